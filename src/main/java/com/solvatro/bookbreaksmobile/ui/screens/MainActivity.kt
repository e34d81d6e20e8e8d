/*
 * Hosts the app's single activity. It injects use cases with Dagger, ties a navigation controller
 * to the toolbar and a three-tab bottom bar, and turns tab choices into global navigation actions.
 * Push messages come in either as broadcasts while the activity is resumed or as the launching
 * intent. Both pass through the nested receiver, which reads a book id and type and opens book
 * details. A feedback prompt is driven by a stored feedback type and timestamp in shared
 * preferences: onResume compares elapsed days with per-type thresholds, and the dialog chain
 * records the user's choice.
 */
package com.solvatro.bookbreaksmobile.ui.screens

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import ca.elvitix.vocantas.reusable.botnavview.BotNavTab
import ca.elvitix.vocantas.reusable.botnavview.BotNavView
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvatro.bookbreaksmobile.Constants
import com.solvatro.bookbreaksmobile.CustomApplication
import com.solvatro.bookbreaksmobile.R
import com.solvatro.bookbreaksmobile.dagger.components.DaggerUseCaseComponent
import com.solvatro.bookbreaksmobile.dagger.modules.UseCaseModule
import com.solvatro.bookbreaksmobile.dagger.utils.Utilities
import com.solvatro.bookbreaksmobile.databinding.ActivityMainBinding
import com.solvatro.bookbreaksmobile.network.ConnectivityProvider
import com.solvatro.bookbreaksmobile.usecases.CheckAccountLockedUseCase
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.json.JSONObject

/**
 * Implementing NavBarTabListener lets the bottom bar report the selected tab index to
 * onTabSelected.
 */
class MainActivity : AppCompatActivity(), BotNavView.NavBarTabListener {
	private val TAG = "MAINACT"
	@Inject
	lateinit var checkAccountLockedUC: CheckAccountLockedUseCase

	val provider by lazy { ConnectivityProvider.createProvider(this) }
	/**
	 * One-shot arguments that setSearchSelected hands to the next search navigation; onTabSelected
	 * clears them, so later taps on the search tab open search without them.
	 */
	private var searchArgs: Bundle? = null

	private lateinit var appBarConfig: AppBarConfiguration
	private lateinit var navController: NavController
	/**
	 * Created in onCreate, registered in onResume and unregistered in onPause; it holds only weak
	 * references to this activity and to analytics.
	 */
	private var pushReceiver: PushMessageReceiver? = null

	private var homeTab: BotNavTab? = null
	private var favouriteTab: BotNavTab? = null
	/**
	 * Lateinit because setupTabs always assigns it during onCreate, and setSearchSelected needs a
	 * non-null tab.
	 */
	private lateinit var searchTab: BotNavTab

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
		// Analytics is handed to the receiver so that opening a notification can be logged with
		// its id.
		pushReceiver = PushMessageReceiver(this, firebaseAnalytics)

		val binding: ActivityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)

		// Fills checkAccountLockedUC from a component built on the application's component, so the
		// application object must be a CustomApplication or this cast throws.
		DaggerUseCaseComponent.builder().appComponent((application as CustomApplication).component)
				.useCaseModule(UseCaseModule()).build().inject(this)

		//Setup Navigation controller
		navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

		// The graph's start destination becomes the top-level destination, with no drawer; the
		// fallback returns false, so an up press the controller cannot handle goes on to super.
		appBarConfig = AppBarConfiguration.Builder(navController.graph).setOpenableLayout(null)
				.setFallbackOnNavigateUpListener { false }.build()

		//Setup Toolbar
		setSupportActionBar(binding.toolbar)
		setupActionBarWithNavController(navController, appBarConfig)

		setupTabs(binding)

		initFeedbackSharedPrefs()
	}

	override fun onNewIntent(intent: Intent?) {
		super.onNewIntent(intent)
		// Storing the new intent makes it the one onResume replays into the receiver, so a push
		// that arrives while the activity is already running still gets handled.
		setIntent(intent)
	}

	override fun onSupportNavigateUp(): Boolean {
		// The controller pops its back stack first; super runs only when the controller had
		// nothing to navigate up to.
		return navController.navigateUp(appBarConfig) || super.onSupportNavigateUp()
	}

	override fun onPause() {
		super.onPause()
		// Pairs with the registration in onResume, so broadcasts are handled only while the
		// activity is in the foreground.
		if(pushReceiver != null) unregisterReceiver(pushReceiver)
	}

	override fun onResume() {
		super.onResume()
		checkForFeedbackDialog()

		if(pushReceiver != null) {
			// Because the receiver is not exported, only broadcasts with this action sent from
			// inside the app reach it.
			ContextCompat.registerReceiver(this, pushReceiver, IntentFilter("solvatro_push_message"), ContextCompat.RECEIVER_NOT_EXPORTED)
			// Replays the current intent through the same receiver, so push extras on a launch or
			// new intent are handled like a live broadcast. The receiver clears those extras once
			// the push is acted on.
			if (intent != null) pushReceiver?.onReceive(this, intent)
		}
	}

	/**
	 * onTabSelected maps indices 0, 1 and 2 to home, favourites and search, the same order in
	 * which the tabs are added here.
	 */
	private fun setupTabs(binding: ActivityMainBinding) {
		//Tabs
		//Home tab
		homeTab = binding.bottomNavView.createAndAddTab(true, "Home", R.drawable.bot_nav_home)

		// Each tab uses the bold face when selected and the book face otherwise, both loaded from
		// assets. Typeface.createFromAsset throws if an asset file is absent.
		homeTab?.setSelectedTypeface(Typeface.createFromAsset(assets, "mreaves_xl_mod_ot_bold.otf"))
		homeTab?.setUnselectedTypeface(Typeface.createFromAsset(assets, "mreaves_xl_mod_ot_book.otf"))

		homeTab?.isSelected = true

		//Favourite tab
		favouriteTab = binding.bottomNavView.createAndAddTab(false, "Favorites", R.drawable.bot_nav_favourites)
		favouriteTab?.setSelectedTypeface(Typeface.createFromAsset(assets, "mreaves_xl_mod_ot_bold.otf"))
		favouriteTab?.setUnselectedTypeface(Typeface.createFromAsset(assets, "mreaves_xl_mod_ot_book.otf"))

		favouriteTab?.isSelected = false

		//Search tab
		searchTab = binding.bottomNavView.createAndAddTab(false, "Search", R.drawable.bot_nav_search)

		searchTab.setSelectedTypeface(Typeface.createFromAsset(assets, "mreaves_xl_mod_ot_bold.otf"))
		searchTab.setUnselectedTypeface(Typeface.createFromAsset(assets, "mreaves_xl_mod_ot_book.otf"))

		searchTab.isSelected = false

		//Tab select listener
		binding.bottomNavView.setTabSelectedListener(this)
	}

	/**
	 * Drives the bar's own onTabSelected rather than navigating directly, so the bar highlights
	 * search and the callback navigates with the stored args.
	 */
	fun setSearchSelected(args: Bundle) {
		searchArgs = args
		findViewById<BotNavView>(R.id.bottomNavView).onTabSelected(searchTab)
	}

	/**
	 * For example, index 2 with searchArgs set navigates to search with those args and then clears
	 * them. Indices outside 0 to 2 do nothing.
	 */
	override fun onTabSelected(index: Int, view: BotNavTab) {
		when (index) {
			0 -> navController.navigate(R.id.action_global_home)
			1 -> navController.navigate(R.id.action_global_favourites)
			2 -> {
				when {
					searchArgs != null -> {navController.navigate(R.id.action_global_search, searchArgs); searchArgs = null}
					else -> navController.navigate(R.id.action_global_search)
				}
			}
		}
	}

	//Sets a new start destination and rebuilds the app bar configuration
	fun setRootNav(fragId: Int) {
		// Runs on the UI thread so callers on other threads can use it. AppBarConfiguration
		// captures the top-level destinations when it is built, so it is rebuilt and reattached,
		// letting the toolbar treat the new start as a root without an up arrow.
		runOnUiThread{
			val graph = navController.graph
			graph.setStartDestination(fragId)

			appBarConfig = AppBarConfiguration.Builder(navController.graph).setOpenableLayout(null)
					.setFallbackOnNavigateUpListener { false }.build()

			//Re-set action bar with nav controller
			setupActionBarWithNavController(navController, appBarConfig)
		}
	}

	//Shows or hides bottom nav bar
	fun showBottomNav(visible: Boolean) {
		// GONE removes the bar from layout instead of only hiding it.
		runOnUiThread{
			findViewById<BotNavView>(R.id.bottomNavView).visibility = if (visible) View.VISIBLE else View.GONE
		}
	}

	fun showMessage(title: String?, message: String?) {
		//Show alert
		val builder = AlertDialog.Builder(this)
		builder.setTitle(title).setMessage(message)
		builder.setPositiveButton("Ok") { dialog, _ ->
			dialog.dismiss()
		}
		val alert = builder.create()
		alert.show()
	}

	/**
	 * Weak references keep the receiver from holding the activity alive. Every use of the activity
	 * goes through get() and quietly does nothing once it has been collected.
	 */
	private class PushMessageReceiver(act: MainActivity, firebaseAnalytics: FirebaseAnalytics) : BroadcastReceiver() {
		val activity: WeakReference<MainActivity> = WeakReference(act)
		val firebase: WeakReference<FirebaseAnalytics> = WeakReference(firebaseAnalytics)
		override fun onReceive(context: Context?, intent: Intent?) {
			val message = intent?.getStringExtra("message")
			val title = intent?.getStringExtra("title")
			val payload = intent?.getStringExtra("payload")
			var id: Int? = null
			var type: String? = null
			var notificationId: String? = null

			// Payload JSON takes precedence. An id of "42" or 42 gives 42, and an empty string
			// falls back to optInt, giving 0. A non-numeric id throws inside the try, which leaves
			// both id and type null so the extras below are used.
			payload?.let { p ->
				try {
					val payloadJSON = JSONObject(p)
					id = if(payloadJSON.has("id")) {
						val str = payloadJSON.optString("id", "")
						if(str.isEmpty()) payloadJSON.optInt("id", 0) else str.toInt()
					} else null
					type = if(payloadJSON.has("object")) payloadJSON.getString("object") else null
				}
				catch (e: Exception) { e.printStackTrace() }
			}
			// Extras fill only the fields the payload did not supply. getIntExtra defaults to 0,
			// so an id missing everywhere becomes 0 and is rejected below.
			if(id == null) {
				id = intent?.getIntExtra("id", 0)
			}
			if(type == null) {
				type = intent?.getStringExtra("type")
			}
			if(notificationId == null) {
				notificationId = intent?.getStringExtra("notification_id")
			}
			id?.also { _ ->
				if(id != 0 && type == "book") {
					// With a title or a message, the user confirms in a dialog first; with
					// neither, the app navigates straight away.
					if(title != null || message != null) {
						//Show alert
						val res = activity.get()?.resources
						val positive = res?.getString(R.string.view_book)

						val builder = AlertDialog.Builder(activity.get())
						builder.setTitle(title).setMessage(message)
						builder.setPositiveButton(positive) { _, _ ->
							trackNotification(notificationId)
							val bundle = Bundle()
							// Clearing the intent's extras stops the replay in onResume from
							// handling the same push again, also in an activity re-created from it.
							activity.get()?.intent?.replaceExtras(Bundle())
							bundle.putInt("IOADUHFVOIUAWHF90H23", id!!)
							activity.get()?.navController?.navigate(R.id.action_global_book_details, bundle)
						}
						// Dismiss only closes the dialog; the dismiss listener then clears the
						// extras so the push is not replayed on resume.
						builder.setNegativeButton(res?.getString(R.string.dismiss)) { dialog, _ -> dialog.dismiss() }
						// However the dialog goes, the push is handled: it is not replayed on resume.
						builder.setOnDismissListener { activity.get()?.intent?.replaceExtras(Bundle()) }

						val alert = builder.create()
						alert.show()
					} else {
						// Same tracking, clearing and navigation as the dialog's positive button,
						// without a prompt.
						trackNotification(notificationId)
						val bundle = Bundle()
						activity.get()?.intent?.replaceExtras(Bundle())
						bundle.putInt("IOADUHFVOIUAWHF90H23", id!!)
						activity.get()?.navController?.navigate(R.id.action_global_book_details, bundle)
					}
				}
			}
		}

		/**
		 * Logs the event only when the push carried a notification id.
		 */
		private fun trackNotification(notificationId: String?) {
			if(notificationId == null) {
				return
			}
			val bundle = Bundle()
			bundle.putString("notification_id", notificationId)
			firebase.get()?.logEvent("notification_opened", bundle)
		}
	}

	/**
	 * Elapsed time is in whole days through integer division. A choice stored 20 days ago gives
	 * 20, which is at least 14, so a "later" user sees the prompt again. With no timestamp stored,
	 * the default of now gives 0.
	 */
	fun checkForFeedbackDialog() {
		val pref = this.getSharedPreferences(Constants.DEFAULT_PREF, Context.MODE_PRIVATE)

		//Get dates
		val lastShown = pref.getLong(Constants.DEFAULTS_KEY_LAST_FEEDBACK_SHOWN_DATE, System.currentTimeMillis())
		val now = System.currentTimeMillis()
		val lastShownDiff = ((now / 1000) - (lastShown / 1000)) / (24 * 3600)
		val feedbackType = pref.getString(Constants.DEFAULTS_KEY_FEEDBACK_TYPE_LEFT, "none")

		val readChapCount = Utilities.getReadChapCount(applicationContext)
		val newSessCount = Utilities.getNewSessCount(applicationContext)

		//Check last feedback type, and logic for what to do
		when (feedbackType) {
			"newInstall" -> if (readChapCount >= 1 && newSessCount >= 3) {
				showFeedbackDialog()
			}
			"later" -> if (lastShownDiff >= 14) {
				showFeedbackDialog()
			}
			"declined" -> if (lastShownDiff >= 90) {
				showFeedbackDialog()
			}
			"positive" -> if (lastShownDiff >= 365) {
				showFeedbackDialog()
			}
			"negative" -> if (lastShownDiff >= 30) {
				showFeedbackDialog()
			}
			else -> setFeedbackSharedPrefs("newInstall")
		}

	}

	fun showFeedbackDialog() {
		// All three dialogs are non-cancelable and every button of the second dialogs stores a
		// type. Once the chain starts, it therefore ends with a recorded choice and a new
		// timestamp.
		Utilities.clearIncCounts(applicationContext)
		//Show alert
		//Create dialog and and add val's to it
		AlertDialog.Builder(this)
			.setTitle("How are we doing?")
			.setMessage("Thanks for using Book Breaks! Have you enjoyed your experience with the app?")
			.setCancelable(false)
			.setPositiveButton("Yes") { dialog, _ ->
				dialog.dismiss()
				onFeedbackYes()
			}.setNegativeButton("No") { dialog, _ ->
				dialog.dismiss()
				onFeedbackNo()
			}.show()
	}

	//Show alert 2 - positive
	fun onFeedbackYes() {
		//Create dialog and and add val's to it
		AlertDialog.Builder(this)
			.setTitle("Great!")
			.setMessage("We’re so glad you’re enjoying Book Breaks. Please rate the app to help us spread the word.")
			.setCancelable(false)
			.setPositiveButton("Rate the app") { dialog, _ ->
				setFeedbackSharedPrefs("positive")
				// Storing "positive" first means the next prompt waits 365 days, even if the store
				// cannot be opened.
				goToReview()
				dialog.dismiss()
			}
			.setNegativeButton("No thanks") { dialog, _ ->
				setFeedbackSharedPrefs("declined")
				dialog.dismiss()
			}
			.setNeutralButton("Maybe Later") { dialog, _ ->
				setFeedbackSharedPrefs("later")
				dialog.dismiss()
			}
			.show()
	}

	//Show alert 3 - negative
	fun onFeedbackNo() {
		//Create dialog and and add val's to it
		AlertDialog.Builder(this)
			.setTitle("Help us improve!")
			.setMessage("We’re sorry you haven’t enjoyed Book Breaks. Can you take 2 minutes to tell us why so we can improve your experience?")
			.setCancelable(false)
			.setPositiveButton("Give feedback") { dialog, _ ->
				setFeedbackSharedPrefs("negative")
				goToFeedbackForm()
				dialog.dismiss()
			}.setNegativeButton("No thanks") { dialog, _ ->
				setFeedbackSharedPrefs("declined")
				dialog.dismiss()
			}.setNeutralButton("Maybe later") { dialog, _ ->
				setFeedbackSharedPrefs("later")
				dialog.dismiss()
			}.show()
	}

	//Init. shared prefs
	fun initFeedbackSharedPrefs() {
		// A record is written only when either key is missing, so stored choices survive
		// relaunches.
		val pref = this.getSharedPreferences(Constants.DEFAULT_PREF, Context.MODE_PRIVATE)
		if (!pref.contains(Constants.DEFAULTS_KEY_LAST_FEEDBACK_SHOWN_DATE) || !pref.contains(
				Constants.DEFAULTS_KEY_FEEDBACK_TYPE_LEFT
			)
		) {
			setFeedbackSharedPrefs("newInstall")
		}
	}

	//Set shared prefs
	fun setFeedbackSharedPrefs(feedbackType: String?) {
		val pref = this.getSharedPreferences(Constants.DEFAULT_PREF, Context.MODE_PRIVATE)
		val editor = pref.edit()
		editor.putString(Constants.DEFAULTS_KEY_FEEDBACK_TYPE_LEFT, feedbackType)
		// Every write resets the timestamp, so each threshold counts from the user's last choice.
		editor.putLong(Constants.DEFAULTS_KEY_LAST_FEEDBACK_SHOWN_DATE, System.currentTimeMillis())
		editor.apply()
	}

	//Go to google play store apps page for this app
	fun goToReview() {
		val appPackageName = packageName
		try {
			// The market scheme opens the store app. If no activity handles it, the web store page
			// opens in a browser instead.
			startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
		} catch (anfe: ActivityNotFoundException) {
			startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
		}

	}

	//Go to google docs feedback form
	fun goToFeedbackForm() {
		// Builds a prefilled form link whose query entries carry the platform name, the OS release
		// and a fixed string.
		val url = StringBuilder()
				.append("https://docs.google.com/forms/d/e/1FAIpQLSeXaH3Mwks7V6uKoRFZ_OlInTD4S75fsPIr66PTfH6Ch0bvvg/viewform?usp=pp_url")
				.append("&entry.1221296015=Android").append("&entry.1028897738=${Build.VERSION.RELEASE}").append("&entry.1519970058=1.58")
				.toString()

		startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
	}
}
