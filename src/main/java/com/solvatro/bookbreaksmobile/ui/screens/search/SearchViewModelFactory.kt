/*
 * Factory that gives every create request a SearchViewModel holding the AppComponent, whatever
 * class is asked for; it only suits that view model.
 */
package com.solvatro.bookbreaksmobile.ui.screens.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solvatro.bookbreaksmobile.dagger.components.AppComponent

class SearchViewModelFactory(private val appComponent: AppComponent) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SearchViewModel(appComponent) as T
}
