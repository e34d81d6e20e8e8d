/*
 * Robolectric test that starts MainActivity through TestSupport.launchMain, which brings up the
 * stub backend and WorkManager first. It then checks the bottom tab titles in order, that
 * navigation starts on the home destination, and that the featured section is visible once its
 * list has items.
 */
package com.solvatro.bookbreaksmobile

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.findNavController
import ca.elvitix.vocantas.reusable.botnavview.BotNavTab
import com.solvatro.bookbreaksmobile.TestSupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startShowsTabsAndHomeFilledFromBackend() {
        val activity = TestSupport.launchMain().get()
        val tabs = activity.findViewById<android.widget.LinearLayout>(ca.elvitix.reusable.R.id.tabLayout)
        // Every tab child is cast to BotNavTab, so any other kind of child in the tab layout fails
        // the test here.
        val titles = (0 until tabs.childCount).map {
            (tabs.getChildAt(it) as BotNavTab).findViewById<TextView>(R.id.tabTitle).text.toString()
        }
        assertEquals(listOf("Home", "Favorites", "Search"), titles)
        assertEquals(R.id.home_fragment, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        val featured = activity.findViewById<RecyclerView>(R.id.featuredList)
        // Home data comes back on other threads, so the main looper is run until the featured
        // adapter has items before visibility is checked.
        waitUntil { (featured.adapter?.itemCount ?: 0) > 0 }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.featuredLayout).visibility)
    }
}
