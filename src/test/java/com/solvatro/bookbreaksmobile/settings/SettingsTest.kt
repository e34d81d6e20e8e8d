/*
 * Robolectric tests for the settings screen, the unlock-by-email dialog on a locked book, and
 * CheckAccountLockedUseCase. openSettings launches MainActivity and passes a token to
 * BaseMessagingService.onNewToken. It then waits until appData.curPushDevice is set before opening
 * the settings fragment, so the tests that use it start with a device already known to the app.
 * Assertions read their results from the single saved User row, from WorkManager's queue, from the
 * test backend's devices() and emails() maps, and from the intents Robolectric records as started.
 * Results that appear only after a click are polled with waitUntil instead of being read at once.
 */
package com.solvatro.bookbreaksmobile.settings

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.material.card.MaterialCardView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import com.solvatro.bookbreaksmobile.*
import com.solvatro.bookbreaksmobile.TestSupport.waitUntil
import com.solvatro.bookbreaksmobile.models.*
import com.solvatro.bookbreaksmobile.ui.dialogs.ThanksDialog
import com.solvatro.bookbreaksmobile.ui.dialogs.UnlockDialog
import com.solvatro.bookbreaksmobile.ui.screens.MainActivity
import com.solvatro.bookbreaksmobile.usecases.CheckAccountLockedUseCase
import java.util.Date
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Child fragment manager of the nav host: its primaryNavigationFragment is the screen now
     * shown, and the unlock and thanks dialogs are looked up in its fragments list.
     */
    private fun host(a: MainActivity) = a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
    /**
     * single() throws on zero rows or on more than one, so each call also checks that exactly one
     * User exists.
     */
    private fun user() = User.listAll(User::class.java).single()

    /** Starts the app, hands it a device token as FCM would, waits for the registration and opens settings. */
    private fun openSettings(token: String): View {
        val activity = TestSupport.launchMain().get()
        Robolectric.buildService(BaseMessagingService::class.java).get().onNewToken(token)
        // Waiting for curPushDevice matters because the first test later looks up this device in
        // the backend by its id.
        waitUntil { (activity.application as CustomApplication).appData.curPushDevice != null }
        host(activity).primaryNavigationFragment!!.requireView().findViewById<View>(R.id.settingsButton).performClick()
        waitUntil { activity.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.settings_fragment }
        // Looked up again because after navigating, the primary fragment is the settings screen
        // and no longer the screen that held the button.
        return host(activity).primaryNavigationFragment!!.requireView()
    }

    @Test
    fun switchesRemindersNewBooksContentAccessRateAndFeedback() {
        // Three days of 86,400,000 ms, so 259,200,000 ms from now.
        val soon = Date(System.currentTimeMillis() + 3 * 86_400_000L)
        // Book 99 is started at chapter 2 with its next chapter due. Book 98 keeps the default
        // currentChapter, and the queue check below expects only one reminder from the pair.
        Book().apply { bookId = 99; currentChapter = 2; nextChapter = soon }.save()
        Book().apply { bookId = 98; nextChapter = soon }.save()
        val view = openSettings("tok-settings")
        val activity = view.context as MainActivity
        val chapters = view.findViewById<SwitchMaterial>(R.id.newChapterSwitch)
        val books = view.findViewById<SwitchMaterial>(R.id.featuredSwitch)
        // Both switches start on, matching the user's flags checked on the next line.
        assertTrue(chapters.isChecked && books.isChecked && books.isEnabled)
        assertTrue(user().email.isEmpty() && user().newChapters && user().newBooks)
        // With an empty email the screen shows the unlock subtext and keeps the email button
        // visible.
        assertEquals(activity.getString(R.string.content_access_subtext_unlock), view.findViewById<TextView>(R.id.contentAccessText).text)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.emailButton).visibility)

        // A lambda, so each call queries WorkManager afresh for the ENQUEUED work tagged with the
        // worker's class name.
        val queued = { WorkManager.getInstance(activity).getWorkInfosByTag(NewChapterWorker::class.java.name).get().count { it.state == WorkInfo.State.ENQUEUED } }
        // Off, then on again. Re-enabling is expected to leave exactly one reminder queued, not
        // two.
        chapters.performClick()
        chapters.performClick()
        assertEquals(1, queued())
        // Switching off a third time must cancel the queued reminder and clear the stored flag.
        chapters.performClick()
        assertEquals(0, queued())
        assertFalse(user().newChapters)

        books.performClick()
        // The !! fails the test if the backend holds no device under the id the app stored.
        val device = TestSupport.backend().devices()[(activity.application as CustomApplication).appData.curPushDevice!!.id]!!
        // Polls for both the backend update and the local flag, since either may land after the
        // click.
        waitUntil { device.has("content_alert") && !user().newBooks }
        // 0 is the stored value for new-book alerts turned off.
        assertEquals(0, device.get("content_alert").asInt)
        assertFalse(books.isChecked)

        val rate = view.findViewById<View>(R.id.rateButton)
        rate.performClick()
        assertEquals("market://details?id=com.solvatro.bookbreaksmobile", shadowOf(activity).nextStartedActivity.dataString)
        // No store app: nothing resolves market://, a browser resolves the web page.
        val web = "https://play.google.com/store/apps/details?id=com.solvatro.bookbreaksmobile"
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(web)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        // With this flag on, Robolectric's startActivity throws ActivityNotFoundException for an
        // intent nothing resolves. The second click therefore has to fall back from the store
        // intent to the web address.
        shadowOf(activity.application).checkActivities(true)
        rate.performClick()
        assertEquals(web, shadowOf(activity).nextStartedActivity.dataString)
        // Turned off again so the feedback intent needs no registered resolver.
        shadowOf(activity.application).checkActivities(false)
        view.findViewById<View>(R.id.feedbackButton).performClick()
        // Only the prefix is checked: the form address with its platform field filled.
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.startsWith(
            "https://docs.google.com/forms/d/e/1FAIpQLSeXaH3Mwks7V6uKoRFZ_OlInTD4S75fsPIr66PTfH6Ch0bvvg/viewform?usp=pp_url&entry.1221296015=Android"))
    }

    @Test
    fun newBooksSwitchRevertsWhenBackendRefusesOrNoDeviceIsRegistered() {
        val view = openSettings("tok-revert")
        val books = view.findViewById<SwitchMaterial>(R.id.featuredSwitch)
        val appData = ((view.context as MainActivity).application as CustomApplication).appData
        // An id the backend never issued, so its device-settings route answers 404.
        appData.curPushDevice = PushDevice().apply { id = 9999 }
        books.performClick()
        // The switch flips off at once, before the backend has answered.
        assertFalse(books.isChecked)
        // After the refusal the switch is expected to turn itself back on.
        waitUntil { books.isChecked }
        appData.curPushDevice = null
        // With no device at all, the click must leave the switch on and the stored flag true, with
        // no wait needed.
        books.performClick()
        assertTrue(books.isChecked && user().newBooks)
    }

    @Test
    fun lockedBookUnlocksByEmailAfterARefusedOne() {
        val activity = TestSupport.launchMain().get()
        val nav = activity.findNavController(R.id.nav_host_fragment)
        val fragments = host(activity)
        nav.navigate(R.id.action_global_book_details, Bundle().apply { putInt("IOADUHFVOIUAWHF90H23", 2) })
        // Waits for the details of book 2 to show the locked overlay.
        waitUntil { fragments.primaryNavigationFragment?.view?.findViewById<View>(R.id.lockedOverlay)?.visibility == View.VISIBLE }
        val details = fragments.primaryNavigationFragment!!.requireView()
        val read = details.findViewById<View>(R.id.readButton)
        // The click is made only once a listener is attached, since performClick does nothing
        // before that.
        waitUntil { read.hasOnClickListeners() }
        read.performClick()
        // On a locked book, Read is expected to open UnlockDialog instead of the chapter.
        waitUntil { fragments.fragments.any { it is UnlockDialog } }
        val dialog = fragments.fragments.first { it is UnlockDialog }.requireView()
        val email = dialog.findViewById<EditText>(R.id.textInputEditText)
        val send = dialog.findViewById<View>(R.id.sendButton)
        // Fails the backend's email pattern, which needs an @ and a dot followed by at least two
        // letters.
        email.setText("not-an-email")
        send.performClick()
        waitUntil { dialog.findViewById<TextInputLayout>(R.id.inputLayout).error == "Submit email error!" }
        // On the error, the send card also turns the cardinal red color.
        assertEquals(activity.getColor(R.color.cardinal_red_color), send.findViewById<MaterialCardView>(R.id.cardView).cardBackgroundColor.defaultColor)
        email.setText("reader@example.com")
        // Turning this switch on makes the backend record the address with its promos flag true,
        // as checked below.
        dialog.findViewById<SwitchMaterial>(R.id.settingSwitch).performClick()
        send.performClick()
        // Success replaces the unlock dialog with the thanks dialog.
        waitUntil { fragments.fragments.any { it is ThanksDialog } && fragments.fragments.none { it is UnlockDialog } }
        assertEquals(true, TestSupport.backend().emails()["reader@example.com"])
        assertEquals("reader@example.com", User.listAll(User::class.java).first().email)
        // Unlocking hides the overlay on the details screen that stays open.
        assertEquals(View.GONE, details.findViewById<View>(R.id.lockedOverlay).visibility)
        read.performClick()
        // Read now leads to the chapter screen.
        waitUntil { nav.currentDestination?.id == R.id.read_chapter_fragment }
    }

    @Test
    fun accountLockedWithNoUserOrAUserWhoSkipped() {
        val useCase = CheckAccountLockedUseCase()
        // With no User saved, the account counts as locked.
        assertTrue(useCase.checkForLock())
        val user = User("", true, true, true).apply { save() }
        // The lock holds for this saved user until hasSkipped is cleared below.
        assertTrue(useCase.checkForLock())
        user.hasSkipped = false
        user.save()
        assertFalse(useCase.checkForLock())
    }
}
