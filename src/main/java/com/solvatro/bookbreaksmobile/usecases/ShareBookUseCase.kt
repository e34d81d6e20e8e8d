/*
 * Logs an analytics event for the book and then opens the system share sheet with a plain-text
 * link to the story.
 */
package com.solvatro.bookbreaksmobile.usecases

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvatro.bookbreaksmobile.models.Book

class ShareBookUseCase(private val firebaseAnalytics: FirebaseAnalytics) {
    fun shareBook(activity: Activity, book: Book) {
        val bundle = Bundle()
        bundle.putString("book_title", book.title)
        bundle.putString("author_name", book.authorName)
        // The event is named shared_facebook regardless of which app the user later picks.
        firebaseAnalytics.logEvent("shared_facebook", bundle)
        // The link always opens chapter 1, keyed by solvatroId.
        val shareText = String.format("Check out this story on the Book Breaks app!\nhttp://www.bookpublisher.example/articlepage.html?articleId=%d&chapter=1", book.solvatroId)
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, shareText)
        intent.type = "text/plain"
        // The chooser has no title and lists every app that accepts text/plain sends.
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
