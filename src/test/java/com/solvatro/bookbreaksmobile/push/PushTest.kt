/*
 * Tests push handling through BaseMessagingService and through the launch intents of MainActivity.
 * The first test hands the service a new token and waits until the device is registered in app
 * data, on the backend and in default preferences. It then delivers a push with a book payload and
 * follows the dialog's View Book button to book details. The other two tests start MainActivity
 * with payload extras. They check that a dismissed dialog does not return after pause, resume or
 * recreation, and that a payload with a notification id opens its book while a later push without
 * a book id changes nothing.
 */
package com.solvatro.bookbreaksmobile.push

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.google.firebase.messaging.RemoteMessage
import com.solvatro.bookbreaksmobile.*
import com.solvatro.bookbreaksmobile.TestSupport.waitUntil
import com.solvatro.bookbreaksmobile.ui.screens.MainActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** FirebaseAnalytics collects nothing here: "notification_opened" is seen only as the path that logs it running. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    /**
     * Built once per test instance; the tests call onNewToken and onMessageReceived on it
     * directly.
     */
    private val service = Robolectric.buildService(BaseMessagingService::class.java).get()
    private fun screen(a: MainActivity) =
        a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
    /** A message as FCM hands it: notification fields under gcm.n.*, data keys as they are. */
    private fun push(vararg data: Pair<String, String>) = service.onMessageReceived(RemoteMessage(bundleOf(*data)))

    @Test
    fun tokenRegistersDeviceAndPushShowsViewBookThenOpensBook() {
        val activity = TestSupport.launchMain().get()
        val appData = (activity.application as CustomApplication).appData
        // Registration runs asynchronously, and curPushDevice being set marks its end.
        service.onNewToken("tok-push")
        waitUntil { appData.curPushDevice != null }
        assertEquals("tok-push", appData.deviceToken.value)
        val id = appData.curPushDevice!!.id
        // The backend stores the device with the same token under the id the app kept.
        assertEquals("tok-push", TestSupport.backend().devices()[id]!!.get("device_token").asString)
        // The same device id is also saved in default shared preferences under that key.
        assertEquals(id, PreferenceManager.getDefaultSharedPreferences(activity).getInt("lasdjf9012-0uds", 0))
        // The gcm.n fields carry the title and body, and the payload names book 4 as the object to
        // open.
        push("gcm.n.e" to "1", "gcm.n.title" to "New chapter", "gcm.n.body" to "Read it now",
            "payload" to """{"id":"4","object":"book"}""", "notification_id" to "77")
        // Runs the work posted to the main thread, so the dialog exists before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val viewBook = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        // The dialog takes the push title and offers a View Book button.
        assertEquals("New chapter" to "View Book", shadowOf(dialog).title to viewBook.text)
        viewBook.performClick()
        waitUntil { activity.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.book_details_fragment }
        assertEquals(4, screen(activity).requireArguments().getInt("IOADUHFVOIUAWHF90H23"))
    }

    @Test
    fun dismissedLaunchPushIsNotShownAgainOnResumeOrRotation() {
        TestSupport.backend()
        // WorkManager is set up before MainActivity starts from the intent.
        TestSupport.initWorkManager()
        val intent = Intent(TestSupport.context, MainActivity::class.java)
            .putExtra("title", "New chapter").putExtra("payload", """{"id":"3","object":"book"}""")
        // setup() takes the activity through create, start and resume, so the dialog for the
        // intent's extras is up when it returns.
        val c = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val shown = ShadowAlertDialog.getLatestAlertDialog()
        // The dialog is dismissed through its negative button.
        shown.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        c.pause().resume()
        c.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The latest dialog is still the same instance, so neither resume nor recreation built a
        // new one, and the app stayed on home.
        assertSame(shown, ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(R.id.home_fragment, c.get().findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }

    @Test
    fun launchIntentWithIdOpensBookAtOnceAndPushWithoutIdDoesNothing() {
        TestSupport.backend()
        TestSupport.initWorkManager()
        val intent = Intent(TestSupport.context, MainActivity::class.java)
            .putExtra("payload", """{"id":"3","object":"book"}""").putExtra("notification_id", "5")
        // The payload's book id leads straight to book details once the activity is set up.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val nav = activity.findNavController(R.id.nav_host_fragment)
        waitUntil { nav.currentDestination?.id == R.id.book_details_fragment }
        assertEquals(3, screen(activity).requireArguments().getInt("IOADUHFVOIUAWHF90H23"))
        // Goes back to home first, so staying there afterwards shows that the push led nowhere.
        nav.navigate(R.id.action_global_home)
        // This payload has an object but no id, so no dialog appears and home stays current.
        push("gcm.n.e" to "1", "gcm.n.title" to "Hello", "payload" to """{"object":"book"}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(R.id.home_fragment, nav.currentDestination?.id)
    }
}
