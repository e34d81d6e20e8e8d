/*
 * Tracks which chapter of the selected book is being read and saves reading progress as the reader
 * moves through appData.selectedChapters. Navigation methods compare selectedChapter with that
 * list to find the first, last and unreleased chapters, so setCurrentChapter must run before
 * goNextChapter, goPreviousChapter or isNextUnreleased. Each chapter change or finish saves the
 * book and reloads the continue-reading books.
 */
package com.solvatro.bookbreaksmobile.ui.screens.readchapter

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvatro.bookbreaksmobile.dagger.components.AppComponent
import com.solvatro.bookbreaksmobile.dagger.components.DaggerUseCaseComponent
import com.solvatro.bookbreaksmobile.dagger.modules.UseCaseModule
import com.solvatro.bookbreaksmobile.models.AdModel
import com.solvatro.bookbreaksmobile.models.AppData
import com.solvatro.bookbreaksmobile.models.Book
import com.solvatro.bookbreaksmobile.network.Services
import com.solvatro.bookbreaksmobile.usecases.GetBooksUseCase
import javax.inject.Inject

class ReadChapterViewModel(appComponent: AppComponent) : ViewModel() {
    @Inject
    lateinit var service: Services
    @Inject
    lateinit var getBooksUC: GetBooksUseCase
    @Inject
    lateinit var appData: AppData
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    var selectedBook: Book? = null
    var selectedChapter: MutableLiveData<Int> = MutableLiveData()

    init {
        DaggerUseCaseComponent
                .builder()
                .appComponent(appComponent)
                .useCaseModule(UseCaseModule())
                .build()
                .inject(this)
    }

    fun setCurrentBook(book: Book?) {
        book ?: return

        selectedBook = book
    }

    fun setCurrentChapter(num: Int) {
        selectedBook?.currentChapter = num
        selectedChapter.value = num

        // Chapter 0 (the summary) is shown but never stored as the current chapter; chapter 1 is
        // stored instead
        if (num == 0) {
            selectedBook?.currentChapter = 1
        }

        selectedBook?.hasFinishedReading = false
        selectedBook?.lastRead = System.currentTimeMillis()
        // Saves the stored chapter, cleared finished flag and read time together, then reloads the
        // continue-reading books.
        selectedBook?.save()
        getBooksUC.getContinueReadingBooks()
    }

    fun getSelectedChapterText(): String {
        val selectedChapters = appData.selectedChapters.value ?: mutableListOf()
        // Matches the selected number, or 1 when none is selected; an empty list or no match
        // yields an empty string.
        return selectedChapters.firstOrNull { c -> c.chapterNumber == selectedChapter.value ?: 1 }?.text ?: ""
    }

    fun isFirstChapter() : Boolean {
        val selectedChapters = appData.selectedChapters.value ?: mutableListOf()

        val hasChapter0 = selectedChapters.any { it.chapterNumber == 0 }
        val selected = selectedChapter.value ?: 1

        // The first chapter is 0 when a summary chapter 0 exists, otherwise 1: for chapters 0..5
        // only 0 is first, for 1..5 only 1 is.
        return if (hasChapter0) {
            selected == 0
        } else {
            selected == 1
        }
    }

    fun isNextUnreleased() : Boolean {
        val selected = selectedChapter.value!!
        val nextSelected = selected + 1
        val selectedChapters = appData.selectedChapters.value ?: mutableListOf()
        val chapter = selectedChapters.firstOrNull { c -> c.chapterNumber == nextSelected }

        // Elvis binds before ==, so a found next chapter counts as unreleased when not released;
        // with no chapter numbered selected+1, the book's hasUnreleasedChapter decides, and a null
        // book gives false.
        return chapter?.isReleased()?.not() ?: selectedBook?.hasUnreleasedChapter() == true
    }

    fun isLastChapter() : Boolean {
        val selectedChapters = appData.selectedChapters.value ?: mutableListOf()
        // An empty list makes last 0, so then only a selected chapter 0 counts as last.
        val last = selectedChapters.maxByOrNull { it.chapterNumber }?.chapterNumber ?: 0

        return selectedChapter.value ?: 1 == last
    }

    /**
     * The callback gets (false, true) when the next chapter is unreleased, checked first, (true,
     * false) at the last chapter, and (false, false) after advancing.
     */
    fun goNextChapter(result: (Boolean, Boolean) -> Unit) {
        if (isNextUnreleased()) {
            result(false, true)
            return
        }

        if (isLastChapter()) {
            result(true, false)
        } else {
            val selected = selectedChapter.value!!
            setCurrentChapter(selected + 1)
            result(false, false)
        }
    }

    fun goPreviousChapter() {
        if (isFirstChapter()) {
            return
        }

        val selected = selectedChapter.value!!
        setCurrentChapter(selected - 1)
    }

    fun onFinishedReading(hasFinishedReading: Boolean){
        if (selectedBook == null) return

        // Resets the stored chapter to 0; hasFinishedReading is only set to true here, so a false
        // argument keeps its earlier value.
        selectedBook!!.currentChapter = 0
        if (hasFinishedReading) selectedBook!!.hasFinishedReading = true
        selectedBook!!.lastRead = System.currentTimeMillis()
        selectedBook!!.save()
        getBooksUC.getContinueReadingBooks()

        val params = Bundle()
        params.putString("book_title", selectedBook!!.title)
        params.putString("author_name", selectedBook!!.authorName)
        firebaseAnalytics.logEvent("book_finished", params)
    }

    fun shouldDisplayAd(shouldDisplayCallback: ((AdModel) -> Unit)? = null) {
        service.getAd({ ad ->
            if (ad != null) {
                shouldDisplayCallback?.invoke(ad)
            }
        })
    }

    fun onAdClicked(adModel: AdModel) {
        service.postAdClicked(adModel)
    }

    fun logUnreleasedOverlay() {
        val params = Bundle()
        // Needs a selected book, since the non-null assertions read its title and author.
        params.putString("book_title", selectedBook!!.title)
        params.putString("author_name", selectedBook!!.authorName)
        firebaseAnalytics.logEvent("unreleased_chapter_overlay", params)
    }
}
