/*
 * Factory that hands the AppComponent to a new NotificationsViewModel on every create call,
 * whatever modelClass says; other classes get the wrong type back.
 */
package com.solvatro.bookbreaksmobile.ui.screens.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solvatro.bookbreaksmobile.dagger.components.AppComponent

class NotificationsViewModelFactory(private val appComponent: AppComponent) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = NotificationsViewModel(appComponent) as T
}
