/*
 * Checks the local Book queries after a paged search has saved books through GetBooksUseCase.
 * Three pages of five fill the search results with books 1 to 12, and the categories load
 * afterwards. The test then runs author, time-limit, my-list and similar-book queries against the
 * saved rows, loads chapters for books 1 and 4, and checks isOnLastChapter. Each search page and
 * chapter load is waited for before asserting, because the queries read only rows already saved.
 */
package com.solvatro.bookbreaksmobile.models

import com.orm.SugarRecord
import com.solvatro.bookbreaksmobile.CustomApplication
import com.solvatro.bookbreaksmobile.TestSupport
import com.solvatro.bookbreaksmobile.TestSupport.waitUntil
import com.solvatro.bookbreaksmobile.usecases.GetBooksUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BookQueriesTest {
    /**
     * Sorts the ids, so the assertions do not depend on the order in which a query returns rows.
     */
    private fun ids(books: List<Book>) = books.map { it.bookId }.sorted()
    /**
     * Reads the saved row for a book id; [0] throws if the search saved no such book.
     */
    private fun book(id: Int) = SugarRecord.find(Book::class.java, "book_id = ?", "$id")[0]

    @Test
    fun pagedSearchSavesBooksThatTheQueriesFind() {
        TestSupport.backend()
        val component = (TestSupport.context as CustomApplication).component
        val appData = component.exposeAppData()
        val useCase = GetBooksUseCase(appData, component.exposeServices())
        // Pages of 5: each offset appends to the rows loaded, offset 0 starts again.
        for (offset in listOf(0, 5, 10)) {
            useCase.searchForBook(null, -1, null, offset, 5, null)
            // With 12 books, offsets 0, 5 and 10 expect 5, 10 and 12 rows, since minOf(10 + 5, 12)
            // caps the last page at the two books that remain.
            waitUntil { appData.searchedBooks.value?.size == minOf(offset + 5, 12) }
        }
        assertEquals((1..12).toList(), appData.searchedBooks.value!!.map { it.bookId })
        assertEquals(12, appData.searchedBooksTotal.value)
        // The theme list arrives after the books were saved (as it may on the home screen).
        useCase.getCategories(null)
        waitUntil { appData.categories.value?.size == 7 }

        assertEquals(listOf(1, 12), ids(Book().searchByAuthor("quill")))
        // A limit of 0 returns all 12 saved books, while 60 keeps only three.
        assertEquals(12, Book().getBooksWithTimeLimit(0).size)
        assertEquals(listOf(3, 6, 10), ids(Book().getBooksWithTimeLimit(60)))
        // Each flag is set on a fresh read of the row and saved, so the next query sees it.
        for (id in listOf(5, 11)) book(id).apply { onMyList = true }.save()
        assertEquals(listOf(5, 11), ids(Book().getBooksOnMyList()))
        assertEquals(listOf(9, 10), ids(Book().getMoreBooksLikeThis(book(9))))

        book(7).isOnLastChapter // no saved chapters: must not throw
        var loaded = 0
        // getChapterData reports success through its second argument, and counting those calls
        // lets the test wait for both books.
        for (id in listOf(1, 4)) useCase.getChapterData(id, { loaded++ }, null)
        waitUntil { loaded == 2 }
        // For book 1, chapter 2 counts as the last chapter and chapter 1 does not.
        assertFalse(book(1).apply { currentChapter = 1 }.isOnLastChapter)
        assertTrue(book(1).apply { currentChapter = 2 }.isOnLastChapter)
        assertFalse(book(4).apply { currentChapter = 2 }.isOnLastChapter) // chapter 3 not out yet
    }
}
