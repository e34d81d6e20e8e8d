/*
 * Tests the chapter reader. Two tests open a book from its details screen and page through
 * chapters with the next, previous and picker controls. They check titles, web view content, saved
 * progress, the ad dialog and its click count, and the dialogs shown at the end of a book or
 * before an unreleased chapter. The second test also recreates the activity, saves and parcels its
 * state, and marks a book finished by scrolling. The third test uses ReadChapterViewModel alone to
 * check the first, last and next-unreleased rules on chapter lists with chosen dates.
 */
package com.solvatro.bookbreaksmobile.readchapter

import android.os.*
import android.view.*
import android.webkit.WebView
import android.widget.*
import androidx.navigation.findNavController
import com.solvatro.bookbreaksmobile.*
import com.solvatro.bookbreaksmobile.TestSupport.waitUntil
import com.solvatro.bookbreaksmobile.bookdetails.*
import com.solvatro.bookbreaksmobile.models.*
import com.solvatro.bookbreaksmobile.ui.dialogs.*
import com.solvatro.bookbreaksmobile.ui.screens.MainActivity
import com.solvatro.bookbreaksmobile.ui.screens.readchapter.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ReadChapterTest {
    /**
     * Set by each UI test before any helper runs, and replaced when the activity is recreated.
     */
    private lateinit var a: MainActivity
    /**
     * Looked up on every call, because navigation or recreation brings a new fragment.
     */
    private fun reader() = screen(a) as ReadChapterFragment
    private fun <T : View> v(id: Int) = reader().requireView().findViewById<T>(id)
    /**
     * Each tap is followed by idle(), so the assertions see its effects.
     */
    private fun tap(id: Int) { v<View>(id).performClick(); idle() }
    private fun shown(id: Int) = v<View>(id).visibility == View.VISIBLE
    private fun title() = v<TextView>(R.id.navTitle).text.toString()
    /**
     * Opens the book's details through openBook, then starts reading from its read button.
     */
    private fun read(book: Int) { openBook(a, book).findViewById<View>(R.id.readButton).performClick(); idle() }
    private fun at() = a.findNavController(R.id.nav_host_fragment).currentDestination?.id

    /** The chapter picker (an androidx PopupMenu): its list as shown in its window. */
    private fun picker(): ListView {
        tap(R.id.selectChapterButton)
        val wm = WindowManagerGlobal.getInstance()
        // Walks the view tree of every window one level at a time, replacing the views with their
        // children until none remain, and takes the last ListView found.
        return generateSequence(wm.viewRootNames.map { wm.getRootView(it) as View }) { vs ->
            vs.flatMap { (it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: listOf() }.ifEmpty { null }
        }.flatten().filterIsInstance<ListView>().last()
    }
    /**
     * The menu titles as shown; a ✓ follows the chapter currently open.
     */
    private fun ListView.items() = (0 until adapter.count).map { (adapter.getItem(it) as MenuItem).title.toString() }

    @Test
    fun readsChaptersWithAdsPickerAndFinishDialog() {
        a = TestSupport.launchMain().get()
        read(3) // summary + chapters 1..3, two paid ebooks
        assertEquals("Summary", title())
        // The summary has no previous chapter.
        assertFalse(shown(R.id.previousChapterButton))
        tap(R.id.nextChapterButton)
        assertEquals("Chapter 1", title())
        assertTrue(shown(R.id.titleLayout))
        assertTrue(shadowOf(v<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data.contains("The first letter smelled of salt."))
        tap(R.id.nextChapterButton)
        // Moving to chapter 2 brings up the ad dialog asynchronously.
        waitUntil { dialog<AdDialog>(a) != null }
        assertEquals("Chapter 2", title())
        // The title layout is shown on chapter 1 but hidden on chapter 2.
        assertFalse(shown(R.id.titleLayout))
        // Progress is saved to the book row, and the book becomes the first of continue reading.
        assertEquals(2, storedBook(3).currentChapter)
        assertEquals(3, reader().viewModel.appData.continueReadingBooks.value!![0].bookId)
        dialog<AdDialog>(a)!!.requireView().findViewById<View>(R.id.adView).performClick()
        // Tapping the ad opens its link in another activity and counts one click for ad-1 on the
        // backend.
        assertEquals("https://example.com/ad", shadowOf(a).nextStartedActivity.dataString)
        waitUntil { TestSupport.backend().adClicks("ad-1") == 1 }
        val picker = picker()
        assertEquals(listOf("Summary", "1", "2 ✓", "3"), picker.items())
        // Position 3 in Summary, 1, 2, 3 is chapter 3.
        picker.performItemClick(null, 3, 0); idle()
        assertEquals("Chapter 3", title())
        tap(R.id.finishText)
        // Finishing a book that has paid ebooks lists them in the finish dialog and resets the
        // saved chapter to 0.
        assertEquals(listOf("Juniper Bay Summers", "The Green Ink Society"), dialog<FinishReadDialog>(a)!!.ebooks!!.map { it.title })
        assertEquals(0, storedBook(3).currentChapter)
        dialog<FinishReadDialog>(a)!!.dismiss(); idle()
        // Dismissing the finish dialog leaves the reader for book details.
        assertEquals(R.id.book_details_fragment, at())
    }

    @Test
    fun unreleasedNextChapterResumedPickerAndFinishingWithoutEbooks() {
        val c = TestSupport.launchMain()
        a = c.get()
        read(4) // chapter 3 comes out in 3 days
        tap(R.id.nextChapterButton)
        // Two taps from the summary reach chapter 2, the last one released.
        tap(R.id.nextChapterButton)
        assertEquals("Chapter 2", title())
        // the activity is re-created (a rotation) while the ad and the release date show
        waitUntil { dialog<AdDialog>(a) != null }
        // Counted as a difference, so only the click made after recreation is checked.
        val clicks = TestSupport.backend().adClicks("ad-1")
        // The ad dialog survives recreation and still reports clicks.
        a = c.recreate().get(); idle()
        dialog<AdDialog>(a)!!.requireView().findViewById<View>(R.id.adView).performClick()
        assertEquals("https://example.com/ad", shadowOf(a).nextStartedActivity.dataString)
        waitUntil { TestSupport.backend().adClicks("ad-1") == clicks + 1 }
        val next = dialog<NextChapterDialog>(a)!!
        // The next-chapter dialog shows the book's release date string.
        assertEquals(storedBook(4).nextChapterDateString, next.requireView().findViewById<TextView>(R.id.subheader2).text)
        next.dismiss(); idle()
        assertEquals(R.id.book_details_fragment, at())
        // resumed at chapter 2: the picker still leads back to it
        read(4)
        tap(R.id.previousChapterButton)
        // Previous moves from chapter 2 to chapter 1; with no summary listed for book 4, position
        // 1 is chapter 2.
        picker().apply { assertEquals(listOf("1 ✓", "2"), items()) }.performItemClick(null, 1, 0); idle()
        assertEquals("Chapter 2", title())
        // the app goes to the background while reading: its state must parcel
        Bundle().also { c.pause().stop().saveInstanceState(it); Parcel.obtain().writeBundle(it) }
        c.start().resume()
        // book 1 has no paid ebooks; scrolling to the end of its last chapter marks it finished
        read(1)
        // A tall web view gives the chapter room to scroll, and two idle seconds alone must not
        // mark it finished.
        v<View>(R.id.webView).minimumHeight = 5000
        tap(R.id.nextChapterButton)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(storedBook(1).hasFinishedReading)
        v<ScrollView>(R.id.scrollView).scrollTo(0, 5000)
        // Reaching the bottom of the scroll sets hasFinishedReading.
        assertTrue(storedBook(1).hasFinishedReading)
        tap(R.id.finishText)
        assertEquals(R.id.book_details_fragment, at())
        // With no paid ebooks, finishing returns to details without the dialog.
        assertNull(dialog<FinishReadDialog>(a))
    }

    @Test
    fun firstLastAndUnreleasedRules() {
        TestSupport.initWorkManager()
        // The view model is built straight from the component, with no screen attached.
        val vm = ReadChapterViewModel((TestSupport.context as CustomApplication).component)
        val hour = 3600_000L
        // A chapter numbered n, released h hours from now; the default of -1 means an hour ago.
        fun ch(n: Int, h: Long = -1) = Chapter("", n, Date(System.currentTimeMillis() + h * hour), Book(), n)
        // Selects chapter n and returns the view model, so each rule can be asked in one
        // expression.
        fun at(n: Int) = vm.apply { selectedChapter.value = n }
        vm.setCurrentBook(Book().apply { nextChapter = Date(System.currentTimeMillis() - 9 * hour) })
        vm.appData.selectedChapters.value = listOf(ch(1), ch(2))
        // Chapters 1 and 2 with no summary: 1 is the first chapter and 2 is the last.
        assertTrue(at(1).isFirstChapter()); assertFalse(at(1).isLastChapter()); assertTrue(at(2).isLastChapter())
        // chapter 3 came out 9 h ago: still unreleased for the book (10 h delay)
        assertTrue(at(2).isNextUnreleased())
        // Moved back to 11 hours ago, chapter 3 now counts as released.
        vm.selectedBook!!.nextChapter = Date(System.currentTimeMillis() - 11 * hour)
        assertFalse(at(2).isNextUnreleased())
        // with a summary chapter 0; a listed chapter decides by its own date, with no delay
        vm.appData.selectedChapters.value = listOf(ch(0), ch(1), ch(2), ch(3), ch(4, 1))
        assertFalse(at(1).isFirstChapter()); assertTrue(at(0).isFirstChapter())
        // Chapter 2's next chapter came out an hour ago, while chapter 3's next is dated an hour
        // ahead.
        assertFalse(at(2).isNextUnreleased()); assertTrue(at(3).isNextUnreleased())
        assertTrue(at(4).isLastChapter()); assertFalse(at(3).isLastChapter())
    }
}
