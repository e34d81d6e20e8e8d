/*
 * Gives the settings screen its global navigation actions by forwarding each of four factory
 * methods to NavRootDirections; the private constructor leaves the companion calls as the only way
 * in.
 */
package com.solvatro.bookbreaksmobile.ui.screens.settings

import androidx.navigation.NavDirections

import com.solvatro.bookbreaksmobile.NavRootDirections

class SettingsFragmentDirections private constructor() {
    companion object {
        fun actionGlobalHome(): NavDirections = NavRootDirections.actionGlobalHome()
        fun actionGlobalFavourites(): NavDirections = NavRootDirections.actionGlobalFavourites()
        fun actionGlobalSearch(): NavDirections = NavRootDirections.actionGlobalSearch()
        fun actionGlobalBookDetails(): NavDirections = NavRootDirections.actionGlobalBookDetails()
    }
}
