/*
 * Supplies the navigation directions used from the search screen: a local action to book details
 * built from its resource id, and the global home, favourites, search and book-details actions,
 * which are taken straight from NavRootDirections.
 */
package com.solvatro.bookbreaksmobile.ui.screens.search

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solvatro.bookbreaksmobile.NavRootDirections
import com.solvatro.bookbreaksmobile.R

class SearchFragmentDirections private constructor() {
    companion object {
        fun actionSearchToBookDetails(): NavDirections = ActionOnlyNavDirections(R.id.action_search_to_book_details)

        fun actionGlobalHome(): NavDirections = NavRootDirections.actionGlobalHome()

        fun actionGlobalFavourites(): NavDirections = NavRootDirections.actionGlobalFavourites()

        fun actionGlobalSearch(): NavDirections = NavRootDirections.actionGlobalSearch()

        fun actionGlobalBookDetails(): NavDirections = NavRootDirections.actionGlobalBookDetails()
    }
}
