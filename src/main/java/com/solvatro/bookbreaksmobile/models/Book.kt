/*
 * Book is a stored record for one title that holds its reading progress, release and feature
 * windows, and links to categories. applyJsonData fills the fields from a server JSON object,
 * saves a new book so it gets a row id, then finds or creates Category rows and joins them to the
 * book through CategoryBook rows. The query helpers read the same tables with find and listAll,
 * joining on the book's row id. The chapter-progress checks combine nextChapter, currentChapter
 * and the highest stored chapter number, and books sort by dateTime.
 */
package com.solvatro.bookbreaksmobile.models

import android.util.Log
import com.solvatro.bookbreaksmobile.User
import com.solvatro.bookbreaksmobile.dagger.utils.Utilities
import com.solvatro.bookbreaksmobile.network.ApiService
import com.orm.SugarRecord
import com.orm.dsl.Ignore
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class Book : SugarRecord, Comparable<Book>, Serializable {
    /**
     * Set from the JSON "id" field in applyJsonData; the queries in this class join on the row id,
     * not on this value.
     */
    @JvmField
    var bookId = 1
    @JvmField
    var solvatroId = 1
    @JvmField
    var title = ""
    /**
     * applyJsonData always sets this to -1, because authors arrive only as an array of names.
     */
    var authorId = 1
    @JvmField
    var authorName = ""
    @JvmField
    var thumbnailUrl = ""
    @JvmField
    var length = 0
    /**
     * This is the raw flag from "is_locked"; isBookLocked gives the effective state.
     */
    @JvmField
    var locked = true

    // A locked book only counts as locked while no user with an email is stored
    val isBookLocked: Boolean
        get() {
            // Every stored User is loaded, but only the first one is checked.
            val mUsers = User.listAll(User::class.java)
            var isEmpty = true
            // With no users, or a null email on the first user, isEmpty stays true and the raw
            // locked flag decides. For example, locked true with a first user whose email is
            // non-empty gives false.
            if (mUsers.size != 0 && mUsers[0].email != null) {
                isEmpty = mUsers[0].email.isEmpty()
            }
            return locked && isEmpty
        }
    @JvmField
    var onMyList = false
    @JvmField
    var dateTime: Date = Date()
    @JvmField
    var endDate: Date = Date()
    @JvmField
    var lastRead: Long = 0
    /**
     * Release time of the next chapter; null means no chapter is pending.
     */
    @JvmField
    var nextChapter: Date? = null
    @JvmField
    var currentChapter = 0
    @JvmField
    var recommend = false

    @Ignore
    var themes: ArrayList<Category>? = null
    @JvmField
    var excerpts = ""
    @JvmField
    var featuredStartDate: Date? = null
    @JvmField
    var featuredEndDate: Date? = null
    @JvmField
    var newReleaseStartDate: Date? = null
    @JvmField
    var newReleaseEndDate: Date? = null
    var hasFinishedReading = false

    @Ignore
    var related: ArrayList<PaidBook>? = null

    /**
     * Ascending by dateTime, so sorting puts the earliest start first.
     */
    override fun compareTo(book: Book): Int {
        return dateTime.compareTo(book.dateTime)
    }

    fun searchByAuthor(searchTerm: String?): List<Book> {
        // Searches all stored books, whatever this instance holds, with a substring match on both
        // sides of the term.
        return find(Book::class.java, "author_name like ?", "%$searchTerm%")
    }

    /**
     * Chapter rows whose book column holds this book's row id, in the order the query returns
     * them.
     */
    val chapters: List<Chapter>
        get() = find(Chapter::class.java, "book= ?", id.toString())

    fun hasUnreleasedChapter(): Boolean {
        // compare with today's date
        if (nextChapter == null) return false
        val cal = Calendar.getInstance()
        // A chapter counts as unreleased until 10 hours after nextChapter. With nextChapter at
        // midnight, this returns true until 10:00 device time.
        cal.timeInMillis = nextChapter!!.time + (1000 * 60 * 60 * 10).toLong() // 10 hr delay
        val today = Calendar.getInstance()
        return today.before(cal)
    }

    val isOnLastChapter: Boolean
        get() {
            if (hasUnreleasedChapter()) return false
            // Highest chapterNumber among the stored chapters. With no chapters the fallback is 0,
            // so a currentChapter of 0 counts as the last.
            val lastChapter = chapters.maxByOrNull { it.chapterNumber }
            val isCurrentLast = currentChapter == (lastChapter?.chapterNumber ?: 0)
            return !hasUnreleasedChapter() && isCurrentLast
        }
    val nextChapterDateString: String?
        get() {
            if (nextChapter == null) return null
            // Full month name, unpadded day and four-digit year, in the device locale.
            val df = SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())
            return df.format(nextChapter)
        }

    /**
     * Works on the book passed in, not on this instance.
     */
    fun getMoreBooksLikeThis(book: Book): List<Book> {
        val categoryBooks = ArrayList<Book>()

        // Only the first category link of the book is used.
        val mCategoryBooks = find(CategoryBook::class.java, "book= ?", book.id.toString())
        if (mCategoryBooks.size != 0) {
            val firstCategory = mCategoryBooks[0].category
            // Returns every book linked to that category, including the passed book itself, in
            // query order.
            val books = find(
                CategoryBook::class.java, "category= ?",
                firstCategory?.id.toString()
            )
            if (books.isNotEmpty()) {
                for (b in books) {
                    if (b.book != null) {
                        categoryBooks.add(b.book!!)
                    }
                }
            }
        }

        return categoryBooks
    }

    fun getBooksWithTimeLimit(timeLength: Int): List<Book> {
        val books = listAll(Book::class.java)
        val filteredBooks = ArrayList<Book>()

        // 0 means no filter. Any other value must match exactly, so 15 keeps only books whose
        // length is 15.
        if (timeLength == 0) {
            Log.i("length", books.size.toString())
            return books
        }

        for (b in books) {
            if (b.length == timeLength) {
                filteredBooks.add(b)
            }
        }
        Log.i("length", filteredBooks.size.toString())
        return filteredBooks
    }

    /**
     * Loads every book and filters in memory on onMyList.
     */
    fun getBooksOnMyList(): List<Book> {
        val all = listAll(Book::class.java)
        val onMyList = ArrayList<Book>()
        for (b in all) {
            if (b.onMyList) {
                onMyList.add(b)
            }
        }
        return onMyList
    }

    /**
     * The ORM builds rows through this no-argument constructor.
     */
    constructor() {
        themes = ArrayList()
    }

    /**
     * Null arguments fall back to defaults: empty strings, 1 for ids, locked true, length 0, false
     * for flags, and now for the start and end dates. nextChapter and the four feature and release
     * dates stay null. articleId feeds solvatroId and startDate feeds dateTime.
     */
    constructor(
        title: String?, articleId: Int?, authorId: Int?, authorName: String?,
        thumbnailUrl: String?, locked: Boolean?, length: Int?, onMyList: Boolean?, startDate: Date?,
        endDate: Date?, currentChapter: Int?, recommend: Boolean?, nextChapter: Date?, excerpts: String?,
        featuredStartDate: Date?, featuredEndDate: Date?, newReleaseStartDate: Date?, newReleaseEndDate: Date?
    ) {
        this.title = title ?: ""
        solvatroId = articleId ?: 1
        this.authorId = authorId ?: 1
        this.authorName = authorName ?: ""
        this.thumbnailUrl = thumbnailUrl ?: ""
        this.locked = locked ?: true
        this.length = length ?: 0
        this.onMyList = onMyList ?: false
        dateTime = startDate ?: Date()
        this.endDate = endDate ?: Date()
        this.currentChapter = currentChapter ?: 0
        this.recommend = recommend ?: false
        this.nextChapter = nextChapter
        this.excerpts = excerpts ?: ""
        this.featuredStartDate = featuredStartDate
        this.featuredEndDate = featuredEndDate
        this.newReleaseStartDate = newReleaseStartDate
        this.newReleaseEndDate = newReleaseEndDate
    }

    // hasCategory to check if the given category belongs to the book
    private fun hasCategory(cat: Category): Boolean {
        // If there is no id for the category or book, they can't be in the db, so return false
        if (cat.id == null || id == null) {
            // Returning here skips a query that could not match.
            return false
        }
        return find(CategoryBook::class.java, "category = ? and book = ?", cat.id.toString(), id.toString()).isNotEmpty()
    }

    /**
     * Saves a new link at once without checking for duplicates, so callers check hasCategory
     * first.
     */
    private fun addCategory(cat: Category): CategoryBook {
        val newCategory = CategoryBook()
        newCategory.book = this
        newCategory.category = cat
        newCategory.save()
        return newCategory
    }

    @Throws(JSONException::class)
    fun applyJsonData(bookData: JSONObject) {
        // getInt, getString and getJSONArray throw JSONException on a missing key, leaving the
        // fields set so far changed.
        bookId = bookData.getInt("id")
        solvatroId = bookData.getInt("solvatro_id")
        title = bookData.getString("title")
        authorId = -1
        length = bookData.getInt("length")

        // Gather all the authors into a single coherant string
        val authors = bookData.getJSONArray("authors")
        // Joined from each author's "name" field by Utilities.concatStringsFromArray.
        authorName = Utilities.concatStringsFromArray(authors, "name")

        thumbnailUrl = bookData.getString("thumbnail_url")

        //Fill the new values
        excerpts = bookData.optString("excerpts", "")
        // Locale.US keeps the parsing independent of the device locale.
        val dfDate = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        val featuredStartDateStr = bookData.optString("featured_start_date", "")
        val featuredEndDateStr = bookData.optString("featured_end_date", "")
        val nrStartDateStr = bookData.optString("new_release_start_date", "")
        val nrEndDateStr = bookData.optString("new_release_end_date", "")

        // In all four blocks, an absent or unparseable date keeps the field's previous value,
        // which is null on a new book.
        if (featuredStartDateStr.isNotEmpty()) {
            try {
                featuredStartDate = dfDate.parse(featuredStartDateStr)
            } catch (exception: ParseException) {
                // ignore
            }
        }
        if (featuredEndDateStr.isNotEmpty()) {
            try {
                featuredEndDate = dfDate.parse(featuredEndDateStr)
            } catch (exception: ParseException) {
                // ignore
            }
        }
        if (nrStartDateStr.isNotEmpty()) {
            try {
                newReleaseStartDate = dfDate.parse(nrStartDateStr)
            } catch (exception: ParseException) {
                // ignore
            }
        }
        if (nrEndDateStr.isNotEmpty()) {
            try {
                newReleaseEndDate = dfDate.parse(nrEndDateStr)
            } catch (exception: ParseException) {
                // ignore
            }
        }

        // org.json returns the text "null" from getString for a JSON null, and that text is
        // replaced here with the default URL.
        if (thumbnailUrl == "null") {
            thumbnailUrl = ApiService.API_DEFAULT_THUMBNAIL_URL
        }
        // Only 1 means locked; any other number unlocks.
        locked = bookData.getInt("is_locked") == 1

        // Deal with categories: the links need this book's row id, so a new book is saved first
        if (id == null) save()
        // An existing row is not saved here, so its updated fields persist only if the caller
        // saves. A missing "themes" array throws after a new book has already been saved.
        val categories = bookData.getJSONArray("themes")
        val numCats = categories.length()

        // Iterate on all the category in the category array
        for (jj in 0 until numCats) {
            // Lookup the category in our local DB
            val currCategory = categories.getJSONObject(jj)
            val category = currCategory.getString("title")

            val dbCat: Category
            val categoryId = currCategory.getInt("id")
            // Categories are matched on the server id held in categoryId, not on the row id.
            val foundCategory = getCategoryForId(categoryId)

            if (foundCategory == null) {
                // We couldn't find it, so make a new one
                dbCat = Category()
                // A new category keeps a sortPosition of 0.
                dbCat.categoryId = categoryId
                dbCat.name = category
                dbCat.save()
            } else {
                dbCat = foundCategory
            }

            // If the book did not already have a link to the category, add one
            if (!this.hasCategory(dbCat)) {
                this.addCategory(dbCat)
            }
        }
    }

    /**
     * Gives the first row if several share categoryId, or null if none do.
     */
    private fun getCategoryForId(categoryId: Int): Category? {
        val result = find(Category::class.java, "category_id = ?", categoryId.toString())
        return if (result.isNotEmpty()) {
            result[0]
        } else null
    }
}
