/*
 * Robolectric test of the favourites tab. After Home has loaded the four featured books, it marks
 * saved books as on my list, switches tabs, and checks the grid's ids, their order, the lock
 * icons, and that tapping a cell opens its details.
 */
package com.solvatro.bookbreaksmobile.favourites

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.orm.SugarRecord
import com.solvatro.bookbreaksmobile.R
import com.solvatro.bookbreaksmobile.TestSupport
import com.solvatro.bookbreaksmobile.TestSupport.waitUntil
import com.solvatro.bookbreaksmobile.models.Book
import com.solvatro.bookbreaksmobile.ui.screens.MainActivity
import com.solvatro.bookbreaksmobile.ui.screens.favourites.GridBookListAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavouritesFragmentTest {
    private lateinit var activity: MainActivity

    private fun tab(i: Int) {
        activity.findViewById<LinearLayout>(ca.elvitix.reusable.R.id.tabLayout).getChildAt(i)
            .findViewById<View>(ca.elvitix.reusable.R.id.tabButton).performClick()
        // An always-true condition makes waitUntil run the main looper once, which lets the tab
        // switch take effect.
        waitUntil { true }
    }
    /**
     * Indexing [0] needs the row to exist already, which is why the test first waits for the
     * featured books 1, 10, 5 and 2 to load.
     */
    private fun onMyList(id: Int) = SugarRecord.find(Book::class.java, "book_id = ?", "$id")[0].apply { onMyList = true }.save()

    @Test
    fun gridShowsBooksOnMyListAndOpensDetails() {
        activity = TestSupport.launchMain().get()
        waitUntil { activity.findViewById<RecyclerView>(R.id.featuredList).adapter!!.itemCount == 4 }
        onMyList(2) // locked
        onMyList(10)
        tab(1)
        val grid = activity.findViewById<RecyclerView>(R.id.favoritesList)
        waitUntil { grid.childCount == 2 }
        // The grid shows 2 before 10; after 5 is added it becomes 2, 5, 10, in ascending book id.
        assertEquals(listOf(2, 10), (grid.adapter as GridBookListAdapter).currentList.map { it.bookId })
        val locks = (0..1).map { grid.getChildAt(it).findViewById<View>(R.id.lockedImage).visibility }
        // Book 2 is locked and book 10 is not, so only the first cell shows the lock.
        assertEquals(listOf(View.VISIBLE, View.GONE), locks)

        tab(0)
        onMyList(5)
        tab(1)
        // The list is looked up again, since the tab's views may have been rebuilt after leaving
        // it.
        val again = activity.findViewById<RecyclerView>(R.id.favoritesList)
        waitUntil { (again.adapter as GridBookListAdapter).currentList.map { it.bookId } == listOf(2, 5, 10) }
        // Child 1 is now book 5, whose details title is checked next.
        again.getChildAt(1).performClick()
        waitUntil { activity.findViewById<TextView?>(R.id.titleText)?.text == "The Velvet Wager" }
    }
}
