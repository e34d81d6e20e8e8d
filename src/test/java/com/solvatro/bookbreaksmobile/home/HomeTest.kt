package com.solvatro.bookbreaksmobile.home

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvatro.bookbreaksmobile.CustomApplication
import com.solvatro.bookbreaksmobile.R
import com.solvatro.bookbreaksmobile.TestSupport
import com.solvatro.bookbreaksmobile.TestSupport.waitUntil
import com.solvatro.bookbreaksmobile.dagger.modules.NetModule
import com.solvatro.bookbreaksmobile.models.Book
import com.solvatro.bookbreaksmobile.network.ApiService
import com.solvatro.bookbreaksmobile.network.Services
import com.solvatro.bookbreaksmobile.usecases.GetBooksUseCase
import java.net.ServerSocket
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric tests of the Home screen. The first test saves reading-progress rows, starts
 * MainActivity against the stub backend, checks each list's book order and theme icons, then taps
 * the time shortcut, a theme and a featured book and reads the destination and its argument from
 * the back stack. The second test points GetBooksUseCase at a closed port so downloads fail, then
 * checks which saved books are chosen by their date windows and in what order.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * currentList is the data submitted to the adapter, so order is checked without relying on
     * laid-out rows.
     */
    private fun ids(list: RecyclerView) = (list.adapter as ListAdapter<*, *>).currentList.map { (it as Book).bookId }

    /** Taps the first view under [view] that takes clicks, as a finger on it would. */
    private fun tap(view: View): Boolean = view.hasOnClickListeners() && view.performClick() ||
        view is ViewGroup && (0 until view.childCount).any { tap(view.getChildAt(it)) }

    @Test
    fun homeListsFromBackendAndTapsOpenSearchOrDetails() {
        val read = { id: Int, chapter: Int, at: Long, finished: Boolean ->
            Book().apply { bookId = id; currentChapter = chapter; lastRead = at; hasFinishedReading = finished }.save()
        }
        // Book 103 is finished and 104 sits at chapter 0, so only 102 and 101 are expected under
        // continue reading, the later lastRead (200) first.
        read(101, 2, 100, false); read(102, 1, 200, false); read(103, 3, 300, true); read(104, 0, 400, false)
        val activity = TestSupport.launchMain().get()
        val nav = activity.findNavController(R.id.nav_host_fragment)
        val list = { id: Int -> activity.findViewById<RecyclerView>(id) }
        waitUntil { ids(list(R.id.featuredList)).size == 4 && ids(list(R.id.newestReleaseList)).size == 4 && list(R.id.themeList).childCount > 0 }
        assertEquals(listOf(1, 10, 5, 2), ids(list(R.id.featuredList)))
        assertEquals(listOf(12, 4, 3, 8), ids(list(R.id.newestReleaseList)))
        assertEquals(listOf(102, 101), ids(list(R.id.continueReadingList)))
        val themes = list(R.id.themeList)
        val icons = listOf(R.drawable.be_seduced, R.drawable.sit_on_the_edge_of_my_seat, R.drawable.fall_in_love)
        // createdFromResId shows which drawable resource each of the first three theme cells
        // loaded.
        assertEquals(icons, (0 until 3).map { shadowOf(themes.getChildAt(it).findViewById<ImageView>(R.id.themeImage).drawable).createdFromResId })

        // This runs the looper once, then pairs the current destination with the Int under key
        // from its arguments; getInt gives 0 if the key is absent.
        val opened = { key: String -> waitUntil { true }; nav.currentDestination?.id to nav.currentBackStackEntry?.arguments?.getInt(key) }
        // Tapping the first tab returns to Home, and the wait lasts until both lists have rows
        // again.
        val home = { activity.findViewById<LinearLayout>(ca.elvitix.reusable.R.id.tabLayout).getChildAt(0)
            .findViewById<View>(ca.elvitix.reusable.R.id.tabButton).performClick(); waitUntil { list(R.id.featuredList).childCount > 0 && list(R.id.themeList).childCount > 0 } }
        tap(activity.findViewById(R.id.fortyFiveMin))
        // The time shortcut opens search with 45 under its key.
        assertEquals(R.id.search_fragment to 45, opened("ADJKSHFH1230H0AHD90GHJA"))
        home()
        tap(list(R.id.themeList).getChildAt(2))
        // The third theme cell opens search with value 3.
        assertEquals(R.id.search_fragment to 3, opened("ADIOSFJAW90FJ320-UFG0-AW"))
        home()
        tap(list(R.id.featuredList).getChildAt(1))
        // Featured child 1 is book 10, given the order 1, 10, 5, 2 asserted above.
        assertEquals(R.id.book_details_fragment to 10, opened("IOADUHFVOIUAWHF90H23"))
    }

    /** Backend down: saved books whose window holds today, unlocked first, by end date then title. */
    @Test
    fun backendDownListsSavedBooksInTheirWindowOrReportsTheError() {
        // The test uses the app's own AppData, so results land where the UI would observe them.
        val appData = (TestSupport.context as CustomApplication).component.exposeAppData()
        // Binding port 0 yields a free port; once the socket is closed nothing listens there, so
        // requests to it fail.
        val closedPort = ServerSocket(0).use { it.localPort }
        // The app's Retrofit setup is kept and only the base URL is swapped.
        val retrofit = NetModule().provideRetrofitClient().newBuilder().baseUrl("http://127.0.0.1:$closedPort/").build()
        val books = GetBooksUseCase(appData, Services(retrofit.create(ApiService::class.java)))
        val errors = ArrayList<String>()
        val listener = object : GetBooksUseCase.BookDownloadInterface {
            override fun downloadError(errorMessage: String) { errors.add(errorMessage) }
        }
        books.getFeaturedBooks(listener)
        books.getNewlyReleasedBooks(listener)
        // Errors arrive asynchronously, and both must be reported before the books are seeded.
        waitUntil { errors.size == 2 }

        // Returns midnight today shifted by d days, so offsets (0, 0) make a window of today only.
        val day = { d: Int -> Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0); add(Calendar.DATE, d) }.time }
        // Each array holds the start and end offsets in days; null leaves that window unset.
        val save = { id: Int, name: String, isLocked: Boolean, featured: IntArray?, new: IntArray? ->
            Book().apply {
                bookId = id; title = name; locked = isLocked
                featured?.let { featuredStartDate = day(it[0]); featuredEndDate = day(it[1]) }
                new?.let { newReleaseStartDate = day(it[0]); newReleaseEndDate = day(it[1]) }
            }.save()
        }
        // Featured windows hold today for 1, 2, 3 and 4; 5 ended yesterday and 6 starts tomorrow.
        // Unlocked books come first by end date: 1 ends today, then 2 and 3 both end at +3 and
        // tie, and "a tie" sorts before "C tie", which needs a comparison that ignores case.
        // Locked 4 comes last.
        save(1, "Today only", false, intArrayOf(0, 0), null)
        save(2, "a tie", false, intArrayOf(-5, 3), intArrayOf(-5, -1))
        save(3, "C tie", false, intArrayOf(-5, 3), intArrayOf(1, 5))
        save(4, "Locked", true, intArrayOf(-1, 1), intArrayOf(0, 0))
        // For new releases, 2 ended and 3 has not started; 5 and 6 tie on end date +2 and sort by
        // title, E before F, ahead of locked 4.
        save(5, "Ended yesterday", false, intArrayOf(-5, -1), intArrayOf(-2, 2))
        save(6, "From tomorrow", false, intArrayOf(1, 5), intArrayOf(-2, 2))
        books.getFeaturedBooks(listener)
        books.getNewlyReleasedBooks(listener)
        waitUntil { appData.featuredBooks.value != null && appData.newReleasedBooks.value != null }
        assertEquals(listOf(1, 2, 3, 4), appData.featuredBooks.value!!.map { it.bookId })
        assertEquals(listOf(5, 6, 4), appData.newReleasedBooks.value!!.map { it.bookId })
        // errors is still 2, so the failed second round was not reported through downloadError
        // once saved books fell in range.
        assertEquals(2, errors.size)
    }
}
