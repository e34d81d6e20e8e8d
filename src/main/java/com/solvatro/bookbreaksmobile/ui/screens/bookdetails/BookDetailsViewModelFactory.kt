/*
 * Factory that ignores the requested class and always builds a BookDetailsViewModel from the
 * shared AppComponent; a request for any other type fails at the caller's use site.
 */
package com.solvatro.bookbreaksmobile.ui.screens.bookdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solvatro.bookbreaksmobile.dagger.components.AppComponent

class BookDetailsViewModelFactory(private val appComponent: AppComponent) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = BookDetailsViewModel(appComponent) as T
}
