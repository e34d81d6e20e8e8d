/*
 * Robolectric tests of start-up. The first test clicks tabs on MainActivity's bottom bar and
 * checks the destinations they open, including a search argument given by setSearchSelected that
 * takes effect once. The second test reruns CustomApplication.onCreate over preferences and books
 * left as an older install would leave them. It checks that the session count goes up, that the
 * stored device token is published to appData, and that books at chapter 1 are reset to 0 on the
 * first run only.
 */
package com.solvatro.bookbreaksmobile.start

import android.preference.PreferenceManager
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.orm.SugarRecord
import com.solvatro.bookbreaksmobile.CustomApplication
import com.solvatro.bookbreaksmobile.R
import com.solvatro.bookbreaksmobile.TestSupport
import com.solvatro.bookbreaksmobile.TestSupport.waitUntil
import com.solvatro.bookbreaksmobile.dagger.utils.Utilities
import com.solvatro.bookbreaksmobile.models.Book
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun tabsOpenTheirScreensAndSearchArgumentsServeOnce() {
        val activity = TestSupport.launchMain().get()
        val nav = activity.findNavController(R.id.nav_host_fragment)
        val tabs = activity.findViewById<LinearLayout>(ca.elvitix.reusable.R.id.tabLayout)
        // Clicks the tab at the given index and returns the destination reached. The asserts map 0
        // to home, 1 to favourites and 2 to search.
        val shown = { tab: Int ->
            tabs.getChildAt(tab).findViewById<View>(ca.elvitix.reusable.R.id.tabButton).performClick()
            waitUntil { true }
            nav.currentDestination?.id
        }
        assertEquals(R.id.favourites_fragment, shown(1))
        assertEquals(R.id.search_fragment, shown(2))
        assertEquals(R.id.home_fragment, shown(0))
        // Reads the int argument of the current back stack entry. 0 stands for absent, as getInt
        // gives 0 for a missing key.
        val theme = { nav.currentBackStackEntry?.arguments?.getInt("ADIOSFJAW90FJ320-UFG0-AW") ?: 0 }
        activity.setSearchSelected(bundleOf("ADIOSFJAW90FJ320-UFG0-AW" to 3))
        waitUntil { true }
        // setSearchSelected opens search carrying the value 3.
        assertEquals(R.id.search_fragment to 3, nav.currentDestination?.id to theme())
        shown(0)
        // Leaving and reopening search by its tab brings no argument back, so the 3 was used only
        // once.
        assertEquals(R.id.search_fragment to 0, shown(2) to theme())
    }

    /** A start after an update: an older version left books saved at chapter 1 and a device token. */
    @Test
    fun startCountsSessionPublishesTokenAndResetsChapterOneOnce() {
        val app = TestSupport.context as CustomApplication
        // Empties this preferences file so the next start finds no earlier state in it.
        app.getSharedPreferences("bookBreaksPrefs", 0).edit().clear().commit()
        // The token is written to the default preferences, where the older install had kept it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(CustomApplication.DEVICE_TOKEN_KEY, "tok-1").commit()
        // Saves a Book at the given chapter and returns its generated id.
        val saved = { chapter: Int -> Book().apply { currentChapter = chapter; save() }.id }
        val chapterOf = { id: Long -> SugarRecord.findById(Book::class.java, id).currentChapter }
        val atOne = saved(1)
        val atTwo = saved(2)
        // Called directly a second time, on an application Robolectric has already created.
        app.onCreate()
        // The chapter-1 book is reset to 0, and the chapter-2 book is left alone.
        assertEquals(listOf(0, 2), listOf(chapterOf(atOne), chapterOf(atTwo)))
        assertEquals(1, Utilities.getNewSessCount(app))
        assertEquals("tok-1", app.appData.deviceToken.value)
        val laterAtOne = saved(1)
        // A book saved at chapter 1 after the first start stays at 1, so the reset does not
        // repeat; the session count rises to 2.
        app.onCreate()
        assertEquals(1, chapterOf(laterAtOne))
        assertEquals(2, Utilities.getNewSessCount(app))
    }
}
