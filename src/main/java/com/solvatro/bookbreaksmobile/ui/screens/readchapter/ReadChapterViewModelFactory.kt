/*
 * Factory that always returns a new ReadChapterViewModel built with the AppComponent; modelClass
 * is ignored, so the unchecked cast is right only for that class.
 */
package com.solvatro.bookbreaksmobile.ui.screens.readchapter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solvatro.bookbreaksmobile.dagger.components.AppComponent

class ReadChapterViewModelFactory(private val appComponent: AppComponent) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ReadChapterViewModel(appComponent) as T
}
