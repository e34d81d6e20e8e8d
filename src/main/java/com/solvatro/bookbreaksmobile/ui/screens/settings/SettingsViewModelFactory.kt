/*
 * Factory that builds a SettingsViewModel from the AppComponent for each create call and ignores
 * the requested class, which must match for the cast to hold.
 */
package com.solvatro.bookbreaksmobile.ui.screens.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solvatro.bookbreaksmobile.dagger.components.AppComponent

class SettingsViewModelFactory(private val appComponent: AppComponent) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SettingsViewModel(appComponent) as T
}
