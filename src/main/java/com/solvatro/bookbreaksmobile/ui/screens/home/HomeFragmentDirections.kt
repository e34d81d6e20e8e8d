/*
 * Supplies the navigation targets the home screen can request. The three home-specific actions are
 * argument-free ActionOnlyNavDirections built from generated action ids, and the four global ones
 * are delegated to NavRootDirections. The private constructor leaves only the companion functions
 * usable.
 */
package com.solvatro.bookbreaksmobile.ui.screens.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.solvatro.bookbreaksmobile.NavRootDirections
import com.solvatro.bookbreaksmobile.R

class HomeFragmentDirections private constructor() {
    companion object {
        fun actionHomeToBookDetails(): NavDirections = ActionOnlyNavDirections(
            R.id.action_home_to_book_details
        )

        fun actionHomeToSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_home_to_settings)

        fun actionHomeToNotifications(): NavDirections = ActionOnlyNavDirections(
            R.id.action_home_to_notifications
        )

        /**
         * Global actions forward to NavRootDirections, so home callers reach app-wide destinations
         * through this one object.
         */
        fun actionGlobalHome(): NavDirections = NavRootDirections.actionGlobalHome()

        fun actionGlobalFavourites(): NavDirections = NavRootDirections.actionGlobalFavourites()

        fun actionGlobalSearch(): NavDirections = NavRootDirections.actionGlobalSearch()

        fun actionGlobalBookDetails(): NavDirections = NavRootDirections.actionGlobalBookDetails()
    }
}
