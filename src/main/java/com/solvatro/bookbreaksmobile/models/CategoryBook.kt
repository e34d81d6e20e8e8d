package com.solvatro.bookbreaksmobile.models

import com.orm.SugarRecord
import java.util.Date

/**
 * Links a book to a category in the SugarORM database
 */
class CategoryBook : SugarRecord {
    /**
     * Queries match these references by row id, so both must be saved before the link is saved.
     */
    var book: Book? = null

    var category: Category? = null

    constructor(book: Book?, category: Category?) {
        this.book = book
        this.category = category
    }

    constructor()

    /**
     * Throws if book is null.
     */
    fun getDateTime(): Date {
        return book!!.dateTime
    }

    companion object {
        // gets category books with a specific category
        fun getBooksInCategory(category: Category): List<CategoryBook> {
            return find(CategoryBook::class.java, "category = ?", category.id.toString())
        }

        // gets category books with a specific book
        fun getBooksCategory(book: Book): List<CategoryBook> {
            return find(CategoryBook::class.java, "book = ?", book.id.toString())
        }
    }
}
