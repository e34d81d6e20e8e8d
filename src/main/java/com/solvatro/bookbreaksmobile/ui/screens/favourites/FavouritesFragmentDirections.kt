/*
 * Typed navigation factories for the favourites screen. The fav-to-details action carries no
 * arguments, and each global action passes straight through to NavRootDirections, so every screen
 * shares one definition.
 */
package com.solvatro.bookbreaksmobile.ui.screens.favourites

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solvatro.bookbreaksmobile.NavRootDirections
import com.solvatro.bookbreaksmobile.R

class FavouritesFragmentDirections private constructor() {
  companion object {
    public fun actionFavToBookDetails(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fav_to_book_details)

    public fun actionGlobalHome(): NavDirections = NavRootDirections.actionGlobalHome()

    public fun actionGlobalFavourites(): NavDirections = NavRootDirections.actionGlobalFavourites()

    public fun actionGlobalSearch(): NavDirections = NavRootDirections.actionGlobalSearch()

    public fun actionGlobalBookDetails(): NavDirections = NavRootDirections.actionGlobalBookDetails()
  }
}
