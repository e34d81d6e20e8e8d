/*
 * Backs the book details screen. Construction injects the use cases and shared AppData through a
 * Dagger component. loadBook publishes a cached copy of the book at once, then replaces it when
 * the full chapter data arrives. The result is shared through selectedBook, nextReleaseDate and
 * AppData's live data for similar reads, related ebook reads and chapters. The favourite, share,
 * analytics and queue methods all act on selectedBook, so they depend on loadBook having set it.
 */
package com.solvatro.bookbreaksmobile.ui.screens.bookdetails

import android.app.Activity
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.firebase.analytics.FirebaseAnalytics
import com.solvatro.bookbreaksmobile.dagger.components.AppComponent
import com.solvatro.bookbreaksmobile.dagger.components.DaggerUseCaseComponent
import com.solvatro.bookbreaksmobile.dagger.modules.UseCaseModule
import com.solvatro.bookbreaksmobile.models.AppData
import com.solvatro.bookbreaksmobile.models.Book
import com.solvatro.bookbreaksmobile.models.PaidBook
import com.solvatro.bookbreaksmobile.usecases.GetBooksUseCase
import com.solvatro.bookbreaksmobile.usecases.NewChapterNotifyUseCase
import com.solvatro.bookbreaksmobile.usecases.ShareBookUseCase
import com.solvatro.bookbreaksmobile.usecases.ViewURLUseCase

import java.util.Date

import javax.inject.Inject

class BookDetailsViewModel (appComponent: AppComponent) : ViewModel(){

    /**
     * Can be set twice per load, first from the cached book and then from the fetched full book,
     * so observers may see two values.
     */
    var nextReleaseDate: MutableLiveData<Date> = MutableLiveData()

    @Inject
    lateinit var getBookUC: GetBooksUseCase
    @Inject
    lateinit var appData: AppData
    @Inject
    lateinit var shareUC: ShareBookUseCase
    @Inject
    lateinit var newChapNotifyUC: NewChapterNotifyUseCase
    @Inject
    lateinit var viewUrlUC: ViewURLUseCase
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Records whether loadBook found a cached copy, which decides whether the chapter-data
     * callback still has to call success.
     */
    var foundBook: Boolean = false
    var selectedBook: Book? = null

    init {
        // Fills every @Inject field, so it must finish before any method touches the use cases,
        // appData or firebaseAnalytics.
        DaggerUseCaseComponent.builder().appComponent(appComponent).useCaseModule(
            UseCaseModule()
        ).build().inject(this)
    }

    fun getSimilarReads(selectedBook: Book, offset: Int, error: (String?) -> Unit) {
        // Results are not returned; they are published to appData.similarReads, and errors go
        // straight to the caller's callback.
        getBookUC.getSimilarReads(selectedBook, offset, { books ->
            appData.similarReads.value = books
        }, error)
    }

    fun onPaidBookClicked(paidBook: PaidBook, activity: Activity) {
        // A paid book with no ISBN is ignored and nothing opens.
        val isbn = paidBook.isbn ?: return
        viewUrlUC.goToGooglePlayBooksPage(isbn, activity)
    }

    fun onBookShare(activity: Activity) {
        // Requires loadBook to have set selectedBook first.
        shareUC.shareBook(activity, selectedBook!!)
    }

    fun onFavouriteClicked() {
        val selected = selectedBook ?: return
        // Flips the flag and saves it, and the analytics event follows the new state: false
        // becoming true logs my_list_added, and true becoming false logs my_list_removed.
        selected.onMyList = !selected.onMyList
        selected.save()
        if (selected.onMyList) {
            val bundle = Bundle()
            bundle.putString("book_title", selected.title)
            bundle.putString("author_name", selected.authorName)
            firebaseAnalytics.logEvent("my_list_added", bundle)
        } else {
            val bundle = Bundle()
            bundle.putString("book_title", selected.title)
            bundle.putString("author_name", selected.authorName)
            firebaseAnalytics.logEvent("my_list_removed", bundle)
        }
    }

    fun loadBook(
        bookId: Int?,
        success: () -> Unit,
        failure: (String?) -> Unit
    ) {
        // A null id returns at once and leaves the previous book's state as it was.
        if (bookId == null) return
        // Clears the previous book's related reads and chapters so stale lists are not shown while
        // the new data loads.
        appData.ebookReads.value = null
        appData.selectedChapters.value = null
        val book = getBookUC.getBookById(bookId)
        // Reset before the lookup so a missing cached copy leaves success to the callback below.
        foundBook = false
        if (book != null) {
            selectedBook = book
            nextReleaseDate.value = book.nextChapter
            foundBook = true
            success.invoke()
        }
        // Runs even when the cached copy was found. Related reads are published only when present
        // and otherwise stay cleared.
        getBookUC.getChapterData(bookId, { fullBook ->
            val bundle = Bundle()
            bundle.putString("book_title", fullBook.title)
            bundle.putString("author_name", fullBook.authorName)
            firebaseAnalytics.logEvent("book_viewed_book", bundle)
            val bundle2 = Bundle()
            bundle2.putString("author_name", fullBook.authorName)
            firebaseAnalytics.logEvent("book_viewed_author", bundle2)
            val related = fullBook.related
            if (related != null) {
                appData.ebookReads.value = related
            }
            // Orders chapters ascending by chapterNumber, so chapters numbered 3, 1, 2 are shown
            // as 1, 2, 3.
            val chapterList = fullBook.chapters.sortedBy {
                it.chapterNumber
            }
            appData.selectedChapters.value = chapterList
            selectedBook = fullBook
            nextReleaseDate.value = selectedBook?.nextChapter
            // Only report success here if the cached copy was not found earlier
            if (!foundBook) success.invoke()
        }, failure)
    }

    fun onFirstChapterSelected() {
        val selected = selectedBook ?: return
        // book_started is logged only when the book has both a title and an author name.
        selected.title ?: return
        selected.authorName ?: return
        val bundle = Bundle()
        bundle.putString("book_title", selected.title)
        bundle.putString("author_name", selected.authorName)
        firebaseAnalytics.logEvent("book_started", bundle)
    }

    fun queueBookIfNeeded() {
        val selected = selectedBook ?: return
        newChapNotifyUC.queueBookIfNeeded(selected)
    }
}
