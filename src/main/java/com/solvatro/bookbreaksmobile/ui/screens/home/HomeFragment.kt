/*
 * Builds the home screen: it inflates the view binding, wires four horizontal lists to the view
 * model's featured, new-release, continue-reading and category LiveData, and turns taps on books,
 * categories and reading-time tiles into navigation or a search request on MainActivity. Network
 * callbacks from the base fragment toggle an offline banner, switch the book adapters between
 * offline and online, and start a reload through loadDataFromAPI. That loader puts the featured,
 * new-release and category requests in a DispatchGroup and keeps isLoadingData true until the
 * group finishes or the category request reports an error, so overlapping triggers start only one
 * load. All view access goes through the nullable binding, which is cleared when the view is
 * destroyed.
 */
package com.solvatro.bookbreaksmobile.ui.screens.home

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.solvatro.bookbreaksmobile.CustomApplication
import com.solvatro.bookbreaksmobile.R
import com.solvatro.bookbreaksmobile.databinding.FragmentHomeBinding
import com.solvatro.bookbreaksmobile.extensions.fromHtml
import com.solvatro.bookbreaksmobile.models.Book
import com.solvatro.bookbreaksmobile.models.Category
import com.solvatro.bookbreaksmobile.models.DispatchGroup
import com.solvatro.bookbreaksmobile.ui.base.BaseFragment
import com.solvatro.bookbreaksmobile.ui.dialogs.OfflineDialog
import com.solvatro.bookbreaksmobile.ui.dialogs.ThanksDialog
import com.solvatro.bookbreaksmobile.ui.dialogs.UnlockDialog
import com.solvatro.bookbreaksmobile.ui.screens.MainActivity
import com.solvatro.bookbreaksmobile.usecases.GetBooksUseCase
import java.lang.ref.WeakReference

/**
 * Implements the listener interfaces of both adapters, the book download callback and the unlock
 * dialog, so this fragment receives all of their events.
 */
class HomeFragment : BaseFragment(), HorizontalBookListAdapter.BookClickListener,
    GetBooksUseCase.BookDownloadInterface, HorizontalCategoryListAdapter.CategoryClickListener,
    UnlockDialog.EmailSubmitListener
{

    // Created lazily on first access through a factory given the application's component;
    // requireActivity throws if the fragment is not attached at that moment.
    private val viewModel: HomeViewModel by viewModels {
        HomeViewModelFactory(
            (requireActivity().application as CustomApplication).component
        )
    }

    // The adapters are lateinit and created in onCreateView, so the network and unlock callbacks
    // below must not run before the view has been created.
    private lateinit var featuredAdapter: HorizontalBookListAdapter
    private lateinit var newestReleaseAdapter: HorizontalBookListAdapter
    private lateinit var continueReadingAdapter: HorizontalBookListAdapter
    private lateinit var categoryListAdapter: HorizontalCategoryListAdapter

    // Nullable so it can be dropped in onDestroyView; every access uses safe calls and does
    // nothing once the view is gone.
    private var binding: FragmentHomeBinding ?= null

    // Volatile so a write from a completion callback on another thread is seen by the next guard
    // check in loadDataFromAPI.
    @Volatile private var isLoadingData = false
    @Volatile private var dispatchGroup: DispatchGroup ?= null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeBinding.inflate(inflater, container, false)

        // Set views for nav bar in base fragment
        setupNavBars(
            binding?.navBar,
            true, true, true,
            true, true, false, false,
            R.id.home_fragment
        )
        // buttonClicked is shared with the base fragment and every tap handler here; the first tap
        // sets it, and later taps are ignored while it stays true.
        binding?.navBar?.setNotificationsListener {
            if (buttonClicked) return@setNotificationsListener
            buttonClicked = true
            findNavController().navigate(R.id.action_home_to_notifications)
        }
        binding?.navBar?.setSettingsListener {
            if (buttonClicked) return@setSettingsListener
            buttonClicked = true
            findNavController().navigate(R.id.action_home_to_settings)
        }
        // A null value is skipped, so the badge keeps its current visibility until true or false
        // arrives.
        viewModel.notificationsHasUnread.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            val badge = binding?.navBar?.findViewById<ImageView>(R.id.badge)
            badge?.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.updateNotifications()

        // Set up adapters
        featuredAdapter = HorizontalBookListAdapter(true, WeakReference(this))
        // Only the featured list uses large items; each adapter gets this fragment as its click
        // listener wrapped in a WeakReference.
        newestReleaseAdapter = HorizontalBookListAdapter(useLargeItems = false, WeakReference(this))
        continueReadingAdapter = HorizontalBookListAdapter(useLargeItems = false, WeakReference(this))
        categoryListAdapter = HorizontalCategoryListAdapter(requireContext(), WeakReference(this))
        binding?.featuredList?.adapter = featuredAdapter
        binding?.newestReleaseList?.adapter = newestReleaseAdapter
        binding?.continueReadingList?.adapter = continueReadingAdapter
        binding?.themeList?.adapter = categoryListAdapter

        // Set up observers
        viewModel.appData.featuredBooks.observe(viewLifecycleOwner) {
            // Null and empty lists both hide the whole section; otherwise cached item views are
            // dropped, the list is submitted and notifyDataSetChanged rebinds the visible rows.
            if (it.isNullOrEmpty()) {
                binding?.featuredLayout?.visibility = View.GONE
            }
            else {
                binding?.featuredLayout?.visibility = View.VISIBLE
                binding?.featuredList?.recycledViewPool?.clear()
                featuredAdapter.submitList(it)
                featuredAdapter.notifyDataSetChanged()
            }
        }
        viewModel.appData.newReleasedBooks.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                binding?.newestReleasesLayout?.visibility = View.GONE
            }
            else {
                binding?.newestReleasesLayout?.visibility = View.VISIBLE
                binding?.newestReleaseList?.recycledViewPool?.clear()
                newestReleaseAdapter.submitList(it)
                newestReleaseAdapter.notifyDataSetChanged()
            }
        }
        viewModel.appData.continueReadingBooks.observe(viewLifecycleOwner) {
            // The label is hidden first and shown again only for a non-empty list, so a null value
            // leaves it hidden while the adapter keeps its old list.
            binding?.textContinue?.visibility = View.GONE
            if (it == null) return@observe
            binding?.continueReadingList?.recycledViewPool?.clear()
            continueReadingAdapter.submitList(it)
            continueReadingAdapter.notifyDataSetChanged()
            binding?.textContinue?.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }
        // Unlike the book sections, no layout is hidden here; a null value keeps the previous
        // categories on screen.
        viewModel.appData.categories.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            binding?.themeList?.recycledViewPool?.clear()
            categoryListAdapter.submitList(it)
            categoryListAdapter.notifyDataSetChanged()
        }

        // setup time views
        binding?.thirtyMin?.timeText?.text = "30 minutes"
        binding?.fortyFiveMin?.timeText?.text = "45 minutes"
        binding?.sixtyMin?.timeText?.text = "60 minutes"
        binding?.infiniteMin?.timeText?.text = "Infinite"
        binding?.thirtyMin?.timeIcon?.setImageDrawable(requireContext().resources.getDrawable(R.drawable.thirty_min))
        binding?.fortyFiveMin?.timeIcon?.setImageDrawable(requireContext().resources.getDrawable(R.drawable.forty_five_min))
        binding?.sixtyMin?.timeIcon?.setImageDrawable(requireContext().resources.getDrawable(R.drawable.sixty_min))
        binding?.infiniteMin?.timeIcon?.setImageDrawable(requireContext().resources.getDrawable(R.drawable.infinite_min))
        // Each tile passes its minutes to onTimeClicked, and the Infinite tile passes -1.
        binding?.thirtyMin?.clickView?.setOnClickListener { onTimeClicked(30) }
        binding?.fortyFiveMin?.clickView?.setOnClickListener { onTimeClicked(45) }
        binding?.sixtyMin?.clickView?.setOnClickListener { onTimeClicked(60) }
        binding?.infiniteMin?.clickView?.setOnClickListener { onTimeClicked(-1) }

        // Setup offline layout
        binding?.offlineBanner?.noWifiText?.text = getString(R.string.not_connected_msg).fromHtml()
        // The banner starts hidden; onNetworkDisconnected shows it.
        binding?.offlineBanner?.noNetworkLayout?.visibility = View.GONE
        binding?.offlineBanner?.learnMoreButton?.setOnClickListener {
            OfflineDialog.show(parentFragmentManager)
        }
        binding?.offlineBanner?.reconnectButton?.setOnClickListener {
            // Opens the system Wi-Fi settings screen.
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }

        return binding?.root
    }

    private fun onTimeClicked(time: Int) {
        if (buttonClicked) return
        buttonClicked = true
        Log.d("HOME", "Time clicked: $time")
        val bundle = Bundle()
        // The value is stored under a fixed key that the reader of the bundle must match; for
        // example the 45-minute tile stores 45 and Infinite stores -1.
        bundle.putInt("ADJKSHFH1230H0AHD90GHJA", time)
        (requireActivity() as MainActivity).setSearchSelected(bundle)
    }

    override fun onCategoryClicked(category: Category) {
        if (buttonClicked) return
        buttonClicked = true
        Log.d("HOME", "Category clicked: ${category.categoryId} - ${category.name}")
        val bundle = Bundle()
        // The category id is handed to MainActivity's search selection rather than navigated to
        // from this fragment.
        bundle.putInt("ADIOSFJAW90FJ320-UFG0-AW", category.categoryId)
        (requireActivity() as MainActivity).setSearchSelected(bundle)
    }

    override fun onBookClicked(book: Book) {
        if (buttonClicked) return
        buttonClicked = true
        Log.d("HOME", "Book clicked: ${book.title}")
        val bundle = Bundle()
        bundle.putInt("IOADUHFVOIUAWHF90H23", book.bookId)
        // Book details is reached through the nav graph action, with the book id carried in the
        // bundle.
        findNavController().navigate(R.id.action_home_to_book_details, bundle)
    }

    override fun downloadError(errorMessage: String) {
        // Errors are not shown while offline; getString throws IllegalStateException when the
        // fragment is detached, as a late download callback can find it, and that case is
        // swallowed.
        try {
            if (!isConnected) return
            showMessage(getString(R.string.error_title), errorMessage)
        }
        catch (ignored: IllegalStateException) { }
    }

    // Called through UnlockDialog.EmailSubmitListener; the three book lists are rebound so their
    // items redraw, then a thanks dialog is shown.
    override fun onUnlocked() {
        featuredAdapter.notifyDataSetChanged()
        continueReadingAdapter.notifyDataSetChanged()
        newestReleaseAdapter.notifyDataSetChanged()
        ThanksDialog.show(parentFragmentManager)
    }

    // Reloads, then hides the banner and clears the offline flag on the three book adapters; the
    // category adapter has no such flag and is left as it is.
    override fun onNetworkConnected() {
        super.onNetworkConnected()
        loadDataFromAPI()
        binding?.offlineBanner?.noNetworkLayout?.visibility = View.GONE
        featuredAdapter.isOffline = false
        newestReleaseAdapter.isOffline = false
        continueReadingAdapter.isOffline = false
        featuredAdapter.notifyDataSetChanged()
        newestReleaseAdapter.notifyDataSetChanged()
        continueReadingAdapter.notifyDataSetChanged()
    }

    // Mirrors onNetworkConnected: shows the banner, marks the book adapters offline and rebinds
    // them, and calls loadDataFromAPI, which returns at once if a load is still in progress.
    override fun onNetworkDisconnected() {
        super.onNetworkDisconnected()
        binding?.offlineBanner?.noNetworkLayout?.visibility = View.VISIBLE
        loadDataFromAPI()
        featuredAdapter.isOffline = true
        newestReleaseAdapter.isOffline = true
        continueReadingAdapter.isOffline = true
        featuredAdapter.notifyDataSetChanged()
        newestReleaseAdapter.notifyDataSetChanged()
        continueReadingAdapter.notifyDataSetChanged()
    }

    // @Synchronized makes the check and set of isLoadingData atomic, so two network callbacks
    // arriving together cannot both start a load.
    @Synchronized private fun loadDataFromAPI() {
        if (isLoadingData) return
        isLoadingData = true

        // create dispatch group and the network calls that depend on the group
        dispatchGroup = DispatchGroup()
        // Featured and new-release failures come back through downloadError on this fragment;
        // continue-reading is not in the group, so its completion does not affect isLoadingData.
        viewModel.getFeaturedBooks(this, dispatchGroup)
        viewModel.getNewlyReleasedBooks(this, dispatchGroup)
        viewModel.getContinueReadingBooks()
        // The error callback clears isLoadingData itself, so after a failed category request the
        // next trigger can load again without waiting for the group.
        viewModel.getCategories({
            isLoadingData = false
            try {
                showMessage(getString(R.string.error_title), it)
            }
            catch (ignored: IllegalStateException) { }
        }, dispatchGroup)

        // Push registration waits until a non-null device token is published. The observer of an
        // earlier load is replaced, so each token is registered once.
        viewModel.appData.deviceToken.removeObservers(viewLifecycleOwner)
        viewModel.appData.deviceToken.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            viewModel.registerForPushNotifications()
        }

        // on completion of all the calls in the group, reset isLoadingData
        dispatchGroup?.notify {
            isLoadingData = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy;
        // observers bound to viewLifecycleOwner are removed by the lifecycle.
        binding = null
    }

}
