package com.solvatro.bookbreaksmobile.models

import com.orm.SugarRecord

/**
 * Categories object designed for use with the SugarORM 'Database'
 */
class Category : SugarRecord() {
    @JvmField
    var categoryId = 0
    @JvmField
    var name = ""

    // Used to order the results of sortCategories
    @JvmField
    var sortPosition = 0
    override fun save(): Long {
        return super.save()
    }

    companion object {
        /**
         * Keeps only categories whose sortPosition is in 1..size, in that order. Positions 1 and 3
         * in a list of two keep just position 1. A shared position keeps the first match.
         */
        fun sortCategories(categories: List<Category>): List<Category> {
            val sortedCategories: MutableList<Category> = ArrayList()
            for (i in categories.indices) {
                val category = categories.firstOrNull { it.sortPosition == i + 1 }
                if (category != null) {
                    sortedCategories.add(category)
                }
            }
            return sortedCategories
        }
    }
}
