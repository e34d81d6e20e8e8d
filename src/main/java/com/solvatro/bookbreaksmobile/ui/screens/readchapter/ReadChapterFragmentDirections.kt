/*
 * Exposes the global home, favourites, search and book-details navigation actions for the
 * read-chapter screen, each delegating straight to NavRootDirections; the private constructor
 * leaves only the companion functions usable.
 */
package com.solvatro.bookbreaksmobile.ui.screens.readchapter

import androidx.navigation.NavDirections
import com.solvatro.bookbreaksmobile.NavRootDirections

class ReadChapterFragmentDirections private constructor() {
    companion object {
        fun actionGlobalHome(): NavDirections =
                NavRootDirections.actionGlobalHome()
        fun actionGlobalFavourites(): NavDirections =
                NavRootDirections.actionGlobalFavourites()
        fun actionGlobalSearch(): NavDirections =
                NavRootDirections.actionGlobalSearch()
        fun actionGlobalBookDetails(): NavDirections =
                NavRootDirections.actionGlobalBookDetails()
    }
}
