package com.solvatro.bookbreaksmobile.bookdetails

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.view.*
import android.webkit.WebView
import android.widget.*
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.orm.SugarRecord
import com.solvatro.bookbreaksmobile.*
import com.solvatro.bookbreaksmobile.TestSupport.waitUntil
import com.solvatro.bookbreaksmobile.models.Book
import com.solvatro.bookbreaksmobile.ui.dialogs.*
import com.solvatro.bookbreaksmobile.ui.screens.MainActivity
import com.solvatro.bookbreaksmobile.ui.screens.readchapter.ReadChapterFragment
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Helpers also used by this reader and reminder tests.
internal fun idle() = shadowOf(Looper.getMainLooper()).idle()
internal fun screen(a: MainActivity): Fragment = a.supportFragmentManager
    .findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
internal inline fun <reified T> dialog(a: MainActivity): T? =
    screen(a).parentFragmentManager.fragments.filterIsInstance<T>().lastOrNull()
internal fun storedBook(id: Int): Book = SugarRecord.find(Book::class.java, "book_id = ?", "$id")[0]
/** Opens a book's details as a notification does; waits until Read works unless offline. */
internal fun openBook(a: MainActivity, id: Int, online: Boolean = true): View {
    a.findNavController(R.id.nav_host_fragment).navigate(
        R.id.action_global_book_details, Bundle().apply { putInt("IOADUHFVOIUAWHF90H23", id) })
    idle()
    return screen(a).requireView().also { v ->
        if (online) waitUntil { v.findViewById<View>(R.id.readButton).hasOnClickListeners() }
        else { Thread.sleep(500); idle() }
    }
}

@RunWith(RobolectricTestRunner::class)
class BookDetailsTest {
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    private fun list(v: View, id: Int) = v.findViewById<RecyclerView>(id).apply {
        waitUntil { (adapter?.itemCount ?: 0) > 0 }
        measure(0, 0); layout(0, 0, 2000, 1000)
    }

    @Test
    fun homeTapShowsDetailsAndTheirActions() {
        val c = TestSupport.launchMain()
        val a = c.get()
        list(a.findViewById(android.R.id.content), R.id.newestReleaseList).getChildAt(1).performClick() // book 4
        idle()
        val v = screen(a).requireView()
        assertEquals("A Compass Made of Glass", text(v, R.id.titleText)) // the saved copy, at once
        waitUntil { v.findViewById<View>(R.id.readButton).hasOnClickListeners() }
        assertEquals(listOf(1, 2), storedBook(4).chapters.map { it.chapterNumber })
        assertTrue(text(v, R.id.nextChapterDateLabel).startsWith("Next chapter will be released on "))
        assertTrue(shadowOf(v.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data.contains("mreaves_xl_mod_ot_reg"))
        waitUntil { v.findViewById<ImageView>(R.id.imageView).drawable != null }
        // favourites: no email -> unlock dialog; with one -> added (dialog for 2 s), then removed
        val fav = v.findViewById<View>(R.id.favouriteButton)
        fav.performClick(); idle()
        assertNotNull(dialog<UnlockDialog>(a))
        User("reader@example.com", false, true, true).save()
        fav.performClick(); idle()
        assertTrue(storedBook(4).onMyList)
        assertEquals("Remove from Favorites", text(fav, R.id.buttonText))
        assertNotNull(dialog<AddedDialog>(a))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(dialog<AddedDialog>(a))
        fav.performClick(); idle()
        assertFalse(storedBook(4).onMyList)
        assertEquals("Add to Favorites", text(fav, R.id.buttonText))
        v.findViewById<View>(R.id.shareButton).performClick()
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("articleId=5004"))
        (list(v, R.id.ebooksList).getChildAt(0) as ViewGroup).getChildAt(0).performClick() // paid ebook
        assertTrue(shadowOf(a).nextStartedActivity.dataString!!.contains("q=9780000000035"))
        c.pause().resume() // the store page covered the app
        v.findViewById<View>(R.id.readButton).performClick(); idle()
        assertEquals(1, (screen(a) as ReadChapterFragment).viewModel.selectedChapter.value)
        a.onSupportNavigateUp(); idle()
        list(screen(a).requireView(), R.id.similarReadsList).getChildAt(0).performClick(); idle()
        waitUntil { text(screen(a).requireView(), R.id.titleText) != "A Compass Made of Glass" }
    }

    @Test
    fun lockedBookResumedChapterAndOffline() {
        val a = TestSupport.launchMain().get()
        // a book not saved yet, as from a push: its chapters come first, and Read is ready with them
        assertTrue(SugarRecord.find(Book::class.java, "book_id = ?", "6").isEmpty())
        var v = openBook(a, 6)
        assertEquals(View.GONE, v.findViewById<View>(R.id.progressIcon).visibility)
        v = openBook(a, 2) // locked
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.lockedOverlay).visibility)
        assertEquals(View.GONE, v.findViewById<View>(R.id.nextChapterDateLabel).visibility)
        v.findViewById<View>(R.id.readButton).performClick(); idle()
        assertNotNull(dialog<UnlockDialog>(a))
        assertEquals(R.id.book_details_fragment, a.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        storedBook(3).apply { currentChapter = 2 }.save()
        openBook(a, 3).findViewById<View>(R.id.readButton).performClick(); idle()
        assertEquals(2, (screen(a) as ReadChapterFragment).viewModel.selectedChapter.value)
        // offline, a saved book without saved chapters (the backend does not answer for it)
        shadowOf(a.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        Book().apply { bookId = 99; locked = false }.save()
        v = openBook(a, 99, online = false)
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.offlineImage).visibility)
        assertFalse(v.findViewById<View>(R.id.readButton).hasOnClickListeners())
    }
}
