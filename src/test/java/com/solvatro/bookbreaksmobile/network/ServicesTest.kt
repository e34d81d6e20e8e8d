/*
 * Calls GetBooksUseCase and AccountSettingsUseCase, both built from the app's Dagger component,
 * against the test backend. The tests check what lands in the shared app data and what reaches the
 * error callbacks. Each test calls TestSupport.backend() before any request and uses waitUntil,
 * because results arrive asynchronously.
 */
package com.solvatro.bookbreaksmobile.network

import com.solvatro.bookbreaksmobile.CustomApplication
import com.solvatro.bookbreaksmobile.TestSupport
import com.solvatro.bookbreaksmobile.TestSupport.waitUntil
import com.solvatro.bookbreaksmobile.dagger.modules.UseCaseModule
import com.solvatro.bookbreaksmobile.usecases.AccountSettingsUseCase
import com.solvatro.bookbreaksmobile.usecases.GetBooksUseCase
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's Services and use cases, from its Dagger graph (NetModule), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    private val component get() = (TestSupport.context as CustomApplication).component
    private val appData get() = component.exposeAppData()
    /**
     * A getter, so every read builds a new use case through UseCaseModule; a test keeps one in a
     * local when its calls must share it.
     */
    private val books get() = UseCaseModule().provideGetBooksUseCase(appData, component.exposeServices())

    @Test
    fun featuredListAndSecondPageOfFilteredSearch() {
        TestSupport.backend()
        val useCase = books
        useCase.getFeaturedBooks(object : GetBooksUseCase.BookDownloadInterface {
            // Any download error fails the test with its message.
            override fun downloadError(errorMessage: String) = fail(errorMessage)
        })
        waitUntil { appData.featuredBooks.value != null }
        // The featured order is kept as returned, not sorted.
        assertEquals(listOf(1, 10, 5, 2), appData.featuredBooks.value!!.map { it.bookId })
        var pages = 0
        // Length 30 in pages of 2: offsets 0 and 2 together give the four matching books, and
        // searchedBooksTotal reports the full count of 4.
        useCase.searchForBook(null, 30, null, 0, 2) { pages++ }
        waitUntil { pages == 1 }
        useCase.searchForBook(null, 30, null, 2, 2) { pages++ }
        waitUntil { pages == 2 }
        assertEquals(listOf(1, 5, 8, 11), appData.searchedBooks.value!!.map { it.bookId })
        assertEquals(4, appData.searchedBooksTotal.value)
    }

    @Test
    fun refusedEmailAndUnknownBookFail() {
        val stub = TestSupport.backend()
        val errors = ArrayList<String?>()
        val settings = AccountSettingsUseCase(WeakReference(TestSupport.context), component.exposeServices(), component.exposeFirebase(), appData)
        // The malformed address reaches the error callback with a fixed message, and the backend
        // records no email for it.
        settings.submitEmail("reader@@example", false, { fail("accepted") }) { errors.add(it) }
        books.getChapterData(999, { fail("found") }) { errors.add(it) }
        // Both calls run at once, so the errors are compared as a set and may arrive in either
        // order.
        waitUntil { errors.size == 2 }
        assertEquals(setOf("Submit email error!", "Unable to process"), errors.toSet())
        assertEquals(false, stub.emails().containsKey("reader@@example"))
    }
}
