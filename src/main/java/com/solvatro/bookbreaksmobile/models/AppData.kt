/*
 * Each list the screens show sits in its own MutableLiveData, so code that fetches data posts it
 * here and every observer of that field updates. The context is held weakly, so keeping AppData
 * alive does not keep the Context alive.
 */
package com.solvatro.bookbreaksmobile.models

import android.content.Context
import androidx.lifecycle.MutableLiveData
import java.lang.ref.WeakReference

/**
 * App-wide state shared by the screens and use cases.
 */
class AppData(val context: WeakReference<Context>) {
    val deviceToken = MutableLiveData<String?>()
    val featuredBooks = MutableLiveData<List<Book>>()
    val newReleasedBooks = MutableLiveData<List<Book>>()
    val continueReadingBooks = MutableLiveData<List<Book>>()
    val searchedBooks = MutableLiveData<ArrayList<Book>>()
    val searchedBooksTotal = MutableLiveData<Int>()
    val categories = MutableLiveData<List<Category>>()
    val similarReads = MutableLiveData<List<Book>>()
    val ebookReads = MutableLiveData<List<PaidBook>?>()
    val selectedChapters = MutableLiveData<List<Chapter>>()
    /**
     * These are plain fields, not LiveData, so changing the push device or the registration flag
     * notifies no observer.
     */
    var curPushDevice: PushDevice? = null
    var hasRegisteredForPushNotifications = false
}
