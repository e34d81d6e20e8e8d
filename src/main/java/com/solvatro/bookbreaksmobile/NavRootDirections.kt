/*
 * Static factories that wrap each global navigation action id in an ActionOnlyNavDirections with
 * no arguments; the private constructor leaves the companion as the only way to use the class.
 */
package com.solvatro.bookbreaksmobile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavRootDirections private constructor() {
    companion object {
        fun actionGlobalHome(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_home)
        }

        fun actionGlobalFavourites(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_favourites)
        }

        fun actionGlobalSearch(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_search)
        }

        fun actionGlobalBookDetails(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_book_details)
        }
    }
}
