/*
 * Tests the search screen reached from the main activity: text search, theme and time filters
 * shown as chips, paging offsets, returning from a book, and searching saved books when the server
 * cannot be reached. useServer swaps in a GetBooksUseCase on a Retrofit client whose interceptor
 * records each request's query in sent, and expectSent checks and clears that record. results
 * waits until the heading count, the adapter's loading state and the listed ids all match, so most
 * steps act first and then wait. Taps perform the click of the first view with a click listener
 * found inside the given view.
 */
package com.solvatro.bookbreaksmobile.search

import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.solvatro.bookbreaksmobile.R
import com.solvatro.bookbreaksmobile.TestSupport
import com.solvatro.bookbreaksmobile.TestSupport.waitUntil
import com.solvatro.bookbreaksmobile.network.ApiService
import com.solvatro.bookbreaksmobile.network.Services
import com.solvatro.bookbreaksmobile.ui.dialogs.OfflineDialog
import com.solvatro.bookbreaksmobile.ui.screens.MainActivity
import com.solvatro.bookbreaksmobile.ui.screens.search.SearchViewModel
import com.solvatro.bookbreaksmobile.ui.screens.search.VerticalBookListAdapter
import com.solvatro.bookbreaksmobile.usecases.GetBooksUseCase
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {
    /**
     * Set at the start of each test; every view helper reads it.
     */
    private lateinit var activity: MainActivity
    /** Query of each book/readlist request sent, without the fixed limit, keys sorted. */
    private val sent = CopyOnWriteArrayList<String>()

    /**
     * An unchecked cast to the caller's type; a nullable T lets a wait poll for a view that may
     * not exist yet.
     */
    private fun <T : View?> v(id: Int): T = activity.findViewById<View>(id) as T
    /**
     * Depth-first: returns the view itself if it has click listeners, then the first clickable
     * descendant, and null if there is none.
     */
    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
    private fun tap(view: View) { clickable(view)!!.performClick(); waitUntil { true } }
    /**
     * Tab i of the shared tab layout, tapped through its button.
     */
    private fun tab(i: Int) = tap(v<LinearLayout>(ca.elvitix.reusable.R.id.tabLayout).getChildAt(i).findViewById(ca.elvitix.reusable.R.id.tabButton))
    /**
     * Time filters are tapped on their inner clickView.
     */
    private fun time(id: Int) = tap(v<View>(id).findViewById(R.id.clickView))
    /**
     * With submit false the text is only typed; with true it is also submitted.
     */
    private fun search(text: String, submit: Boolean = true) = v<SearchView>(R.id.searchView).setQuery(text, submit)
    private val adapter get() = v<RecyclerView>(R.id.searchResultsList).adapter as VerticalBookListAdapter
    private val chips get() = v<ChipGroup>(R.id.chipGroup)

    /** Waits for the results of a search: the heading, and the rows with these book ids. */
    private fun results(vararg ids: Int) = waitUntil {
        // Called with no ids, results expects SEARCH RESULTS (0) and an empty list.
        v<TextView>(R.id.searchResultsText).text == "SEARCH RESULTS (${ids.size})" && !adapter.showLoading &&
            adapter.currentList.map { it.bookId }.sorted() == ids.toList()
    }

    private fun expectSent(vararg queries: String) {
        // Matches the last requests sent, then clears the record so the next check sees only new
        // ones; earlier requests may sit ahead of these.
        waitUntil { sent.takeLast(queries.size) == queries.toList() }
        sent.clear()
    }

    /** Gives the search screen's view model a use case on this server, recording what it asks. */
    private fun useServer(url: String) {
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!
        // The same view model instance the fragment uses, because the provider is scoped to that
        // fragment.
        val viewModel = ViewModelProvider(fragment)[SearchViewModel::class.java]
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val u = chain.request().url()
            // A request with search=promise, offset=2, any limit and length=0 is recorded as
            // length=0&offset=2&search=promise.
            sent.add(u.queryParameterNames().minus("limit").sorted().joinToString("&") { "$it=${u.queryParameter(it)}" })
            chain.proceed(chain.request())
        }.build()
        val api = Retrofit.Builder().baseUrl(url).client(client).addConverterFactory(ScalarsConverterFactory.create())
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }.build().create(ApiService::class.java)
        // Replacing getBooksUC on the live screen sends only later searches to this server.
        viewModel.getBooksUC = GetBooksUseCase(viewModel.appData, Services(api))
    }

    @Test
    fun searchByTextOpensDetailsAndHomeTimeFilters() {
        activity = TestSupport.launchMain().get()
        tab(2)
        val grid = v<TableLayout>(R.id.tableLayout)
        waitUntil { grid.childCount == 4 }
        val lastRow = grid.getChildAt(3) as TableRow
        // The last grid row holds one theme and an invisible placeholder, as an odd number of
        // themes leaves.
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), (0..1).map { lastRow.getChildAt(it).visibility })
        assertEquals(View.VISIBLE, v<View>(R.id.searchMenuContainer).visibility)
        search("moon", false)
        // Typing alone hides the search menu; submitting afterwards runs the search.
        assertEquals(View.GONE, v<View>(R.id.searchMenuContainer).visibility)
        search("moon")
        // Only book 12 matches the text.
        results(12)
        tap(v<RecyclerView>(R.id.searchResultsList).getChildAt(0))
        waitUntil { v<TextView?>(R.id.titleText)?.text == "Moonlit Promises" }
        assertEquals(R.id.book_details_fragment, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)

        tab(0)
        waitUntil { v<View?>(R.id.sixtyMin) != null }
        time(R.id.sixtyMin)
        // The 60-minute filter on home opens search with books 3, 6 and 10 and one chip.
        results(3, 6, 10)
        assertEquals("60 minutes", (chips.getChildAt(0) as Chip).text)
        // Leaving while a search runs: its answer comes to a screen without a view.
        search("zzz")
        tab(0)
        // Home must still fill its featured list after the late answer arrives.
        waitUntil { v<RecyclerView?>(R.id.featuredList)?.adapter?.itemCount == 4 }
    }

    @Test
    fun oneFilterChipClearingLengthAndPageOffsets() {
        activity = TestSupport.launchMain().get()
        val themes = v<RecyclerView>(R.id.themeList)
        waitUntil { themes.childCount > 2 }
        // The third theme gives its books and a chip in its own color.
        tap(themes.getChildAt(2))
        results(1, 3, 10, 12)
        val themeChip = chips.getChildAt(0) as Chip
        assertEquals("Fall in Love", themeChip.text)
        assertEquals(ContextCompat.getColor(activity, R.color.in_love), themeChip.chipBackgroundColor!!.defaultColor)

        // Two filters picked before any answer: one chip, and only the last search's rows.
        useServer(TestSupport.backend().baseUrl())
        time(R.id.thirtyMin)
        time(R.id.sixtyMin)
        // Only the 60-minute search's rows remain, although the 30-minute search was sent first.
        results(3, 6, 10)
        assertEquals(listOf("60 minutes"), (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text })
        // The next page starts at the rows loaded.
        expectSent("length=60&offset=0", "length=60&offset=3")
        // Back from a book, the screen keeps the filter picked, not the one it was opened with.
        tap(v<RecyclerView>(R.id.searchResultsList).getChildAt(0))
        waitUntil { v<TextView?>(R.id.titleText) != null }
        activity.onSupportNavigateUp()
        results(3, 6, 10)
        assertEquals(listOf("60 minutes"), (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text })
        // Returning runs the kept filter again and sends the same two requests.
        expectSent("length=60&offset=0", "length=60&offset=3")

        // With no text, clearing the chip shows the options and searches nothing.
        tap(chips.getChildAt(0))
        assertEquals(0, chips.childCount)
        assertEquals(View.VISIBLE, v<View>(R.id.searchMenuContainer).visibility)
        // No loading state is left behind.
        assertFalse(adapter.showLoading)

        search("promise")
        results(1, 12)
        // No filter is sent as length 0, and with two rows loaded the second page starts at offset
        // 2.
        expectSent("length=0&offset=0&search=promise", "length=0&offset=2&search=promise")
        // Infinite (-1) sends no length; a new search pages from its own rows again.
        time(R.id.infiniteMin)
        results(1, 12)
        assertEquals("Infinite", (chips.getChildAt(0) as Chip).text)
        expectSent("offset=0&search=promise", "offset=2&search=promise")
        // With text, clearing the chip searches again with no filter.
        tap(chips.getChildAt(0))
        results(1, 12)
        expectSent("length=0&offset=0&search=promise", "length=0&offset=2&search=promise")

        search("zzz")
        // A text with no match shows zero results.
        results()
    }

    @Test
    fun backendDownSearchesSavedBooks() {
        activity = TestSupport.launchMain().get()
        // Home must save its featured and newest books first, since the search below can only find
        // saved rows.
        waitUntil { v<RecyclerView>(R.id.featuredList).adapter!!.itemCount == 4 && v<RecyclerView>(R.id.newestReleaseList).adapter!!.itemCount == 4 }
        tab(2)
        // The port comes from a socket that is closed again, so requests to it fail and the screen
        // answers from saved books.
        useServer("http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        val grid = v<TableLayout>(R.id.tableLayout)
        waitUntil { grid.childCount == 4 }
        // The first theme in the grid's second row.
        tap((grid.getChildAt(1) as TableRow).getChildAt(0))
        results(1, 3, 10, 12) // saved books of theme 3
        time(R.id.thirtyMin)
        results(1, 5, 8) // saved books of 30 minutes
        tap(chips.getChildAt(0))
        search("quill")
        results(1, 12) // author
        search("VELVET")
        // Text matches author or title, whatever its case.
        results(5) // title

        val cm = activity.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).networkCallbacks.forEach { it.onLost(cm.activeNetwork!!) }
        waitUntil { v<View>(R.id.noNetworkLayout).visibility == View.VISIBLE }
        // The banner's learn-more button opens OfflineDialog among the nav host's child fragments.
        tap(v(R.id.learnMoreButton))
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.any { it is OfflineDialog } }
    }
}
