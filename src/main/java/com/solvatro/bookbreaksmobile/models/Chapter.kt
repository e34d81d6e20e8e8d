/*
 * Chapter is a stored row holding one chapter's text, number and release time, tied to its Book.
 * getSpinnerValue builds the chapter's label from the reader's current chapter, and isReleased
 * compares startDate with now.
 */
package com.solvatro.bookbreaksmobile.models

import com.orm.SugarRecord
import java.util.Calendar
import java.util.Date

/**
 * Chapter class used for ORM
 */
class Chapter : SugarRecord {
    var text = ""
    var chapterNumber = 1
    var startDate: Date = Date()
    var book: Book = Book()
    var chapterId: Int? = null

    constructor(text: String?, chapNum: Int?, chapStart: Date?, book: Book, newChapId: Int?) {
        this.text = text ?: ""
        chapterNumber = chapNum ?: 1
        startDate = chapStart ?: Date()
        this.book = book
        chapterId = newChapId
    }

    constructor() {}

    fun getSpinnerValue(curBook: Book): String {
        // Chapter number 0 is labelled "Summary".
        if (chapterNumber == 0) {
            return "Summary"
        } else if (curBook.currentChapter == chapterNumber) {
            // A currentChapter of 3 with chapterNumber 3 gives "3 ✓".
            return java.lang.Integer.toString(chapterNumber) + " ✓"
        } else {
            return java.lang.Integer.toString(chapterNumber)
        }
    }

    fun isReleased(): Boolean {
        val today = Calendar.getInstance()
        val releaseDate = Calendar.getInstance()
        releaseDate.timeInMillis = startDate.time
        // Released only when startDate is strictly before now, with no added delay.
        return releaseDate.before(today)
    }
}
