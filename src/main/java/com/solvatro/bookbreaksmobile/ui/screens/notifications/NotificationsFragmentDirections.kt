/*
 * Supplies NavDirections for the notifications screen: a local action to book details that carries
 * no arguments, plus global actions that simply delegate to NavRootDirections. The private
 * constructor leaves the companion functions as the only entry points.
 */
package com.solvatro.bookbreaksmobile.ui.screens.notifications

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solvatro.bookbreaksmobile.NavRootDirections
import com.solvatro.bookbreaksmobile.R

class NotificationsFragmentDirections private constructor() {
  companion object {
    fun actionNotificationsToBookDetails(): NavDirections =
        ActionOnlyNavDirections(R.id.action_notifications_to_book_details)

    fun actionGlobalHome(): NavDirections = NavRootDirections.actionGlobalHome()

    fun actionGlobalFavourites(): NavDirections = NavRootDirections.actionGlobalFavourites()

    fun actionGlobalSearch(): NavDirections = NavRootDirections.actionGlobalSearch()

    fun actionGlobalBookDetails(): NavDirections = NavRootDirections.actionGlobalBookDetails()
  }
}
