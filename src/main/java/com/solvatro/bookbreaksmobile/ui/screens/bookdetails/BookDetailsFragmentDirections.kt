/*
 * Supplies navigation directions for the book-details screen: two argument-free actions local to
 * this destination, and four global actions forwarded to NavRootDirections so they can be reached
 * from this class too.
 */
package com.solvatro.bookbreaksmobile.ui.screens.bookdetails

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solvatro.bookbreaksmobile.NavRootDirections
import com.solvatro.bookbreaksmobile.R

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class BookDetailsFragmentDirections private constructor() {
    companion object {
        fun actionSimilarReads(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_similar_reads)
        }
        fun actionReadChapter(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_read_chapter)
        }
        fun actionGlobalHome(): NavDirections {
            return NavRootDirections.actionGlobalHome()
        }
        fun actionGlobalFavourites(): NavDirections {
            return NavRootDirections.actionGlobalFavourites()
        }
        fun actionGlobalSearch(): NavDirections {
            return NavRootDirections.actionGlobalSearch()
        }
        fun actionGlobalBookDetails(): NavDirections {
            return NavRootDirections.actionGlobalBookDetails()
        }
    }
}
