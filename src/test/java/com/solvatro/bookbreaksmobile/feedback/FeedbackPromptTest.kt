/*
 * Robolectric tests of the rating prompt, which reads session and read-chapter counters and the
 * stored last answer and its date from the app's default SharedPreferences when MainActivity
 * starts or resumes. The first test answers positively twice and checks what gets stored, that the
 * counters reset and that the store page opens. The second test varies the stored answer and its
 * age to check each waiting period.
 */
package com.solvatro.bookbreaksmobile.feedback

import android.app.AlertDialog
import android.os.Looper
import com.solvatro.bookbreaksmobile.Constants
import com.solvatro.bookbreaksmobile.TestSupport
import com.solvatro.bookbreaksmobile.dagger.utils.Utilities
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class FeedbackPromptTest {
    private val context = TestSupport.context
    private val prefs = context.getSharedPreferences(Constants.DEFAULT_PREF, 0)

    /**
     * The helper clicks a button on the newest alert, runs the looper, and returns whichever alert
     * is newest afterwards, which may be a follow-up.
     */
    private fun answer(button: Int): AlertDialog {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    @Test
    fun promptAfterAChapterAndThreeSessionsStoresPositiveAnswer() {
        // The app's start counted one session.
        Utilities.markNewSessionPref(context)
        // With the session from start-up, these two calls make three sessions, and one chapter is
        // marked read.
        Utilities.markNewSessionPref(context)
        Utilities.markReadPref(context)
        val activity = TestSupport.launchMain().get()
        assertEquals("How are we doing?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        // The first positive answer leads to a follow-up titled "Great!" rather than closing the
        // flow.
        assertEquals("Great!", shadowOf(answer(AlertDialog.BUTTON_POSITIVE)).title)
        val before = System.currentTimeMillis()
        // The second positive answer is the one that stores "positive" and the time it was shown.
        answer(AlertDialog.BUTTON_POSITIVE)
        assertEquals("positive", prefs.getString(Constants.DEFAULTS_KEY_FEEDBACK_TYPE_LEFT, null))
        assertTrue(prefs.getLong(Constants.DEFAULTS_KEY_LAST_FEEDBACK_SHOWN_DATE, 0) >= before)
        // Both counters are back to zero after the answer.
        assertEquals(0, Utilities.getNewSessCount(context) + Utilities.getReadChapCount(context))
        // The started activity opens the app's own store page through a market URI.
        assertEquals("market://details?id=com.solvatro.bookbreaksmobile", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun promptWaitsPerStoredAnswer() {
        val controller = TestSupport.launchMain()
        // A fresh start counts only one session and no chapter read, so no prompt appears.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        // The helper stores an answer type dated daysAgo days back, moved plusMs later, then
        // pauses and resumes so the check runs again.
        fun shownOnResume(type: String, daysAgo: Int, plusMs: Long = 0): Boolean {
            ShadowAlertDialog.reset()
            prefs.edit().putString(Constants.DEFAULTS_KEY_FEEDBACK_TYPE_LEFT, type)
                .putLong(Constants.DEFAULTS_KEY_LAST_FEEDBACK_SHOWN_DATE, System.currentTimeMillis() - daysAgo * 86_400_000L + plusMs).commit()
            controller.pause().resume()
            return ShadowAlertDialog.getLatestAlertDialog() != null
        }
        Utilities.markNewSessionPref(context)
        Utilities.markNewSessionPref(context)
        // Three sessions without a chapter read still show no prompt, even for newInstall.
        assertFalse(shownOnResume("newInstall", 0))
        Utilities.markReadPref(context)
        assertTrue(shownOnResume("newInstall", 0))
        // For each answer, a date 60 s short of the wait hides the prompt and the full wait shows
        // it. For example, positive dated 365 days minus 60 000 ms ago is not shown.
        for ((type, days) in listOf("later" to 14, "declined" to 90, "negative" to 30, "positive" to 365)) {
            assertFalse(type, shownOnResume(type, days, 60_000))
            assertTrue(type, shownOnResume(type, days))
        }
    }
}
