/*
 * Opens a Google Play Store search for the given ISBN in the books category, in whatever app
 * handles the view intent.
 */
package com.solvatro.bookbreaksmobile.usecases

import android.app.Activity
import android.content.Intent
import android.net.Uri

class ViewURLUseCase {
    fun goToGooglePlayBooksPage(bookIsbn: String, activity: Activity) {
        val url = "https://play.google.com/store/search?q=${bookIsbn}&c=books&hl=en"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        activity.startActivity(intent)
    }
}
