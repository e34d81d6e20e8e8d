package com.solvatro.bookbreaksmobile.ui.screens.favourites

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solvatro.bookbreaksmobile.dagger.components.AppComponent
import com.solvatro.bookbreaksmobile.models.Book
import com.orm.SugarRecord

class FavouritesViewModel(private val appComponent: AppComponent) : ViewModel() {

    var favouriteBooks = MutableLiveData<List<Book>>()

    // Separate JVM name so it does not clash with the favouriteBooks getter
    @JvmName("loadFavouriteBooks")
    fun getFavouriteBooks() {
        // Query arguments are strings, so the flag is matched against "1".
        val optionsArgs = arrayOf("1")
        // Find all books if the "on_my_list" flag = 1
        val books: List<Book> = SugarRecord.find(Book::class.java, "on_my_list = ?", *optionsArgs)
        // setValue must be called on the main thread, so this query also runs on that thread.
        favouriteBooks.value = books
    }
}
