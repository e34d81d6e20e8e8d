/*
 * Loads book lists, categories and chapters from the server through Services, saves each parsed
 * book and chapter with SugarRecord, and publishes the results into AppData's values. The private
 * getBooks parses the shared list response and serves the featured, new-release and search
 * methods, which each pass a success and a failure callback; on failure most of them fall back to
 * what is already stored locally. Methods that take a DispatchGroup call enter before the request
 * and leave once on each completion path. Search results accumulate in appData.searchedBooks,
 * which offset 0 clears and later pages append to.
 */
package com.solvatro.bookbreaksmobile.usecases

import android.util.Log
import com.solvatro.bookbreaksmobile.models.AppData
import com.solvatro.bookbreaksmobile.models.Book
import com.solvatro.bookbreaksmobile.models.Category
import com.solvatro.bookbreaksmobile.models.CategoryBook
import com.solvatro.bookbreaksmobile.models.Chapter
import com.solvatro.bookbreaksmobile.models.DispatchGroup
import com.solvatro.bookbreaksmobile.models.PaidBook
import com.solvatro.bookbreaksmobile.network.Services
import com.orm.SugarRecord
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call

/**
 * Holds the AppData that results are written to and the Services used for every network request;
 * neither is reassigned after construction.
 */
class GetBooksUseCase(private val appData: AppData, private val services: Services) {
    /**
     * Callback used by the featured and new-release loads to report a failure that locally stored
     * books could not cover.
     */
    interface BookDownloadInterface{
        fun downloadError(errorMessage: String)
    }

    /**
     * The latest search request, kept so searchForBook can cancel it before starting another;
     * volatile so a write from one thread is visible to the others.
     */
    @Volatile
    private var currSearchBookCall: Call<String>? = null

    /**
     * Requests books flagged featured; on success they are ordered by sortBooksByEndDate, and on
     * failure stored books are filtered to those whose featured window contains the current time.
     */
    fun getFeaturedBooks(bdi: BookDownloadInterface, dispatchGroup: DispatchGroup? = null){
        dispatchGroup?.enter()
        val params = HashMap<String, Any>()
        params["featured"] = "1"
        getBooks(params, { books, _ ->
            appData.featuredBooks.value = sortBooksByEndDate(true, books)
            dispatchGroup?.leave()
        }, { errorMessage ->
            val featuredBooks = SugarRecord.find(Book::class.java, "featured_start_date IS NOT NULL")

            // Offline fallback: only rows with a featured start date are loaded, and each is kept
            // if now lies inside its window.
            val currentDate = Calendar.getInstance()

            // search local db
            if(featuredBooks != null && featuredBooks.isNotEmpty()){
                val validBooks = ArrayList<Book>()

                featuredBooks.forEach{
                    val startDate = Calendar.getInstance()
                    startDate.timeInMillis = it.featuredStartDate!!.time
                    val endDate = Calendar.getInstance()
                    // One day is added so the window covers the whole end day if the end date is
                    // stored at midnight, e.g. an end of midnight on day 10 closes at midnight on
                    // day 11. Both dates use !!, so a stored book with a start date must also have
                    // an end date.
                    endDate.timeInMillis = it.featuredEndDate!!.time + 86400000L

                    // Both comparisons are strict, so a book whose start equals the current
                    // instant is not yet included.
                    if(currentDate.after(startDate) && currentDate.before(endDate)){
                        validBooks.add(it)
                    }
                }

                appData.featuredBooks.value = sortBooksByEndDate(true, validBooks)

                dispatchGroup?.leave()
            }
            else{
                // The network error reaches bdi only when no stored featured book exists; if
                // stored books exist but none is in its window, an empty list is published without
                // an error.
                bdi.downloadError(errorMessage)
                dispatchGroup?.leave()
            }
        })
    }

    /**
     * Same flow as getFeaturedBooks, but with the new_releases filter, the new-release start and
     * end dates, and sorting by the new-release end date.
     */
    fun getNewlyReleasedBooks(bdi: BookDownloadInterface, dispatchGroup: DispatchGroup? = null){
        dispatchGroup?.enter()
        val params = HashMap<String, Any>()
        params["new_releases"] = "1"
        getBooks(params, { books, _ ->
            appData.newReleasedBooks.value = sortBooksByEndDate(false, books)
            dispatchGroup?.leave()
        }, { errorMessage ->
            val newReleasedBooks = SugarRecord.find(Book::class.java, "new_release_start_date IS NOT NULL")

            val currentDate = Calendar.getInstance()

            // search local db
            if(newReleasedBooks != null && newReleasedBooks.isNotEmpty()){
                val validBooks = ArrayList<Book>()

                newReleasedBooks.forEach{
                    val startDate = Calendar.getInstance()
                    startDate.timeInMillis = it.newReleaseStartDate!!.time
                    val endDate = Calendar.getInstance()
                    endDate.timeInMillis = it.newReleaseEndDate!!.time + 86400000L

                    if(currentDate.after(startDate) && currentDate.before(endDate)){
                        validBooks.add(it)
                    }
                }

                appData.newReleasedBooks.value = sortBooksByEndDate(false, validBooks)

                dispatchGroup?.leave()
            }
            else{
                bdi.downloadError(errorMessage)
                dispatchGroup?.leave()
            }
        })
    }

    /**
     * Fetches up to ten books similar to selectedBook, in random server order, starting at offset.
     * Each entry is merged into any stored Book with the same id and saved before being returned.
     * A null or empty body yields an empty list, and a malformed body reports a generic message.
     */
    fun getSimilarReads(selectedBook: Book, offset: Int, success: ((ArrayList<Book>) -> Unit), error:((String) -> Unit)){
        val params = HashMap<String, Any>()
        params["offset"] = offset
        params["orderby"] = "rand"
        params["limit"] = 10
        val books = ArrayList<Book>()
        services.getSimilarBooks(selectedBook.bookId.toString(), params,{
            try{
                if (it.isNullOrEmpty()){
                    success(books)
                }
                else{
                    val jsonObject = JSONObject(it)

                    val jsonArray = jsonObject.getJSONArray("data")
                    val jsonArrayLength = jsonArray.length()
                    for (i in 0 until jsonArrayLength){
                        val currObject = jsonArray.getJSONObject(i)
                        // Reusing the stored row means save() updates that record instead of
                        // adding a second one for the same book id.
                        val book = getBookById(currObject.getInt("id")) ?: Book()
                        book.applyJsonData(currObject)
                        book.save()
                        books.add(book)
                    }

                    success(books)
                }
            }
            catch (e: JSONException){
                e.printStackTrace()
                error("Failed to get books")
            }
        }, {
            // A null transport message is passed on as an empty string.
            error(it ?: "")
        })
    }

    /**
     * Builds search results from the local database. It is called directly and as the fallback
     * when an online search fails, and it is synchronized on this instance, as searchForBook is.
     */
    @Synchronized
    fun searchForOfflineBook(
        category: Category?,
        length: Int,
        searchTerm: String?,
        offset: Int = 0,
        onSuccess: (() -> Unit)?
    ) {
        var offlineBooks: MutableList<Book> = ArrayList()

        // Offset 0 starts a fresh search: the shared list is created if missing, then emptied, and
        // the total reset to 0.
        if (offset == 0) {
            if (appData.searchedBooks.value == null) {
                appData.searchedBooks.value = ArrayList()
            }

            appData.searchedBooks.value?.clear()
            appData.searchedBooksTotal.value = 0
        }

        // Filters are exclusive: a category takes precedence over length, length is used only when
        // positive, and otherwise every stored book is a candidate.
        if (category != null) {
            // Books are reached through their CategoryBook links; a link without a book is
            // skipped.
            CategoryBook.getBooksInCategory(category).forEach {
                it.book?.let { book ->
                    offlineBooks.add(book)
                }
            }
        }
        else if (length > 0) {
            SugarRecord.find(
                Book::class.java,
                "length = ?",
                length.toString()
            )?.forEach {
                offlineBooks.add(it)
            }
        }
        else {
            val books = SugarRecord.findAll(Book::class.java)

            books?.let {
                // findAll returns an iterator, so it is drained into the candidate list.
                while (it.hasNext()) {
                    offlineBooks.add(it.next())
                }
            }
        }

        if (!searchTerm.isNullOrEmpty()) {
            val searchedBooks = ArrayList<Book>()

            // Matching is a case-insensitive substring test on title or author, e.g. the term
            // "ROSE" matches the author "rosemary". Title and authorName use !!, so every
            // candidate must have both set.
            offlineBooks.forEach { book ->
                val titleMatches = book.title!!.toLowerCase().contains(searchTerm.toLowerCase())
                val authorMatches = book.authorName!!.toLowerCase().contains(searchTerm.toLowerCase())
                if (titleMatches || authorMatches) {

                    searchedBooks.add(book)
                }
            }

            offlineBooks = searchedBooks
        }

        // All matches are appended at once and the total counts them all; offset only decides
        // whether the list was cleared first.
        val totalBooks = offlineBooks.size
        val newList = appData.searchedBooks.value
        newList?.addAll(offlineBooks)
        // Writing the list back to value publishes it again after the in-place append.
        appData.searchedBooks.value = newList
        appData.searchedBooksTotal.value = totalBooks
        onSuccess?.invoke()
    }

    /**
     * Online search with paging. Offset and limit are sent as strings; themes, length and search
     * are added only when a category is given, length is not -1 and the term is non-empty.
     */
    @Synchronized
    fun searchForBook(category: Category?, length: Int, searchTerm: String?, offset: Int = 0, limit: Int = 20, onSuccess:(() -> Unit)?){
        if (offset == 0) {
            if (appData.searchedBooks.value == null) {
                appData.searchedBooks.value = ArrayList()
            }

            appData.searchedBooks.value?.clear()
            appData.searchedBooksTotal.value = 0
        }

        val params = HashMap<String, Any>()
        params["offset"] = offset.toString()
        params["limit"] = limit.toString()
        if (category != null){
            params["themes"] = category.categoryId.toString()
        }
        if (length != -1){
            params["length"] = length.toString()
        }
        if (!searchTerm.isNullOrEmpty()){
            params["search"] = searchTerm
        }

        // Let's make sure we cancel any pending calls before issuing any
        currSearchBookCall?.let {
            if (!it.isCanceled) {
                it.cancel()
            }
        }

        currSearchBookCall = null

        // The returned Call is kept for cancelling. On success the page is appended and the
        // response total stored; on failure the list is replaced by a new empty one and the
        // offline search runs with the same arguments and onSuccess, so the caller's callback is
        // invoked on both paths.
        currSearchBookCall = getBooks(params, {books, total ->
            val newList = appData.searchedBooks.value
            newList?.addAll(books)
            appData.searchedBooks.value = newList
            appData.searchedBooksTotal.value = total

            onSuccess?.invoke()
        }, {
            appData.searchedBooks.value = ArrayList()
            searchForOfflineBook(category, length, searchTerm, offset, onSuccess)
        })

    }

    /**
     * Shared parser for the reads list. Each entry of the data array is merged into the stored
     * Book with the same id, or a new one, then saved and collected. A null or empty body succeeds
     * with no books and total 0; a JSONException goes to failure with a generic message. The Call
     * is returned so a caller can cancel it.
     */
    private fun getBooks(parameters: HashMap<String, Any>, success:((ArrayList<Book>, Int) -> Unit), failure:((String) -> Unit)): Call<String>{
        val books = ArrayList<Book>()
        return services.getReadsList(parameters, {
            try{

                if (it.isNullOrEmpty()){
                    success(books, 0)
                }
                else{
                    val jsonObject = JSONObject(it)
                    val jsonArray = jsonObject.getJSONArray("data")

                    val jsonArrayLength = jsonArray.length()
                    for (i in 0 until jsonArrayLength){
                        val currObject = jsonArray.getJSONObject(i)
                        val book = getBookById(currObject.getInt("id")) ?: Book()
                        book.applyJsonData(currObject)
                        book.save()
                        books.add(book)
                    }

                    // The total is read from the response, defaulting to 0, rather than taken from
                    // books.size; searchForBook stores it as searchedBooksTotal.
                    success(books, jsonObject.optInt("total", 0))
                }
            }
            catch (e: JSONException){
                e.printStackTrace()
                failure("Failed to get books")
            }
        },{
            failure(it ?: "")
        })
    }

    /**
     * Publishes stored books that have been started (currentChapter above 0) but not finished,
     * most recently read first; no network call is made.
     */
    fun getContinueReadingBooks(){
        val continueReadingBooks = ArrayList<Book>()
        SugarRecord.listAll(Book::class.java).forEach{ book ->
            if(book.currentChapter > 0 && !book.hasFinishedReading){
                continueReadingBooks.add(book)
            }
        }
        
        appData.continueReadingBooks.value = continueReadingBooks.sortedByDescending { it.lastRead }
    }

    /**
     * Returns the first stored Book whose book_id column equals bookId, or null when none matches.
     */
    fun getBookById(bookId: Int): Book?{
        val books = SugarRecord.find(Book::class.java, "book_id = ?", bookId.toString())

        if (books.size > 0){
            return books[0]
        }
        else{
            return null
        }
    }

    /**
     * Fetches the theme list and replaces the stored categories, then publishes them read back
     * from the table by name and passed through Category.sortCategories. An empty body only leaves
     * the group without publishing. onError is called only on a network failure that leaves no
     * stored categories; a JSON error republishes the stored list silently.
     */
    fun getCategories(onError: ((String)->Unit)?, dispatchGroup: DispatchGroup? = null){
        dispatchGroup?.enter()
        services.getCategoryList(HashMap(),{
            try{
                if (it.isNullOrEmpty()){
                    dispatchGroup?.leave()
                }
                else{
                    val jsonObject = JSONObject(it)

                    val categories = jsonObject.getJSONArray("data")

                    // Cached categories are wiped only when the server sends a non-empty list, so
                    // an empty response keeps the old ones. A theme keeps its row id, which the
                    // saved books' CategoryBook links point at.
                    val rowIds = SugarRecord.listAll(Category::class.java).associate { it.categoryId to it.id }
                    if(categories.length() != 0) {
                        SugarRecord.deleteAll(Category::class.java)
                    }

                    val categoryCount = categories.length()
                    for (i in 0 until categoryCount){
                        val currCategory = categories.getJSONObject(i)

                        val category = Category()
                        category.categoryId = currCategory.getInt("id")
                        // For example, theme 7 previously stored at row 3 is saved again as row 3,
                        // while a theme seen for the first time gets a null id and a new row.
                        category.id = rowIds[category.categoryId]
                        category.name = currCategory.getString("title")
                        category.sortPosition = currCategory.getInt("sort_position")
                        category.save()
                    }

                    appData.categories.value = Category.sortCategories(SugarRecord.listAll(Category::class.java, "name asc"))
                    dispatchGroup?.leave()
                }
            }
            catch(e: JSONException){
                appData.categories.value = Category.sortCategories(SugarRecord.listAll(Category::class.java, "name asc"))
                dispatchGroup?.leave()
            }

        },{
            // On this path leave is called before the categories are republished, unlike the other
            // paths.
            dispatchGroup?.leave()
            appData.categories.value = Category.sortCategories(SugarRecord.listAll(Category::class.java, "name asc"))
            if(appData.categories.value.isNullOrEmpty()) {
                onError?.invoke(it ?: "")
            }
        })
    }

    /**
     * Downloads a book with its chapters and related titles. The book is merged and saved, each
     * chapter whose available date has passed is saved or updated by chapter_id, and the date of
     * the first unreleased chapter in array order becomes nextChapter. A null response or JSON
     * error goes to onError, while a network failure still succeeds if the book has stored
     * chapters.
     */
    fun getChapterData(bookId: Int, onSuccess: ((Book) -> Unit)?, onError: ((String) -> Unit)?) {
        services.getRead(bookId.toString(), {response ->
            try {
                if(response == null) {
                    onError?.invoke("Failed to get chapter")
                }
                else {
                    val jsonObject = JSONObject(response)

                    val book = getBookById(bookId) ?: Book()
                    book.applyJsonData(jsonObject)
                    book.save()

                    val chapters = jsonObject.getJSONArray("chapters")
                    val related = jsonObject.getJSONArray("related")
                    val chapterCount = chapters.length()

                    var afterFirstUnreleased = false
                    for (i in 0 until chapterCount) {
                        val currObject = chapters.getJSONObject(i)

                        val dateString = currObject.getString("available_date")
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                        // If parsing fails, date keeps the time at which it was created, just
                        // before the check below, so the chapter is normally treated as released.
                        var date = Date()
                        val chapterContent = currObject.getString("content")
                        val chapterId = currObject.getInt("id")
                        val chapterNumber = currObject.getInt("number")

                        try {
                            date = dateFormat.parse(dateString)!!
                        }
                        catch (e: ParseException) {
                            e.printStackTrace()
                            Log.i("E11111111111", e.toString())
                        }
                        // Dates parse to local midnight, so a chapter dated today counts as
                        // released from the start of that day.
                        if (Date().after(date)) {
                            val chapterRef = SugarRecord.find(Chapter::class.java, "chapter_id = ?", chapterId.toString())
                            val chapter: Chapter

                            if(chapterRef.isEmpty()){
                                chapter = Chapter()
                            }
                            else{
                                chapter = chapterRef[0]
                            }

                            chapter.text = chapterContent
                            chapter.chapterNumber = chapterNumber
                            chapter.startDate = date
                            chapter.book = book
                            chapter.chapterId = chapterId
                            chapter.save()
                        }
                        else {
                            // Only the first unreleased chapter met in the array sets nextChapter;
                            // the flag skips the later ones.
                            if(!afterFirstUnreleased){
                                book.nextChapter = date
                                book.save()
                                afterFirstUnreleased = true
                            }
                        }
                    }

                    val relatedNovelData = ArrayList<PaidBook>()
                    val relatedCount = related.length()
                    for (i in 0 until relatedCount) {
                        val currObject = related.getJSONObject(i)

                        val relatedNovel = PaidBook()
                        relatedNovel.applyJsonData(currObject)
                        relatedNovelData.add(relatedNovel)
                    }

                    // related is set on the returned object only; the save() calls above ran
                    // before it was assigned.
                    book.related = relatedNovelData

                    onSuccess?.invoke(book)
                }
            }
            catch (e: JSONException) {
                e.printStackTrace()
                onError?.invoke(e.toString())
            }
        },{errorMsg ->

            // Let's see if we have any saved chapters for the book
            // If not, show an error
            val book = getBookById(bookId)

            if(book == null) {
                onError?.invoke(errorMsg ?: "")
            }
            else {
                // Chapters are linked by the book's database row id, not by its bookId.
                val chaps = SugarRecord.find(Chapter::class.java, "book = ?", book.id.toString())

                if(chaps != null && chaps.isNotEmpty()) {
                    onSuccess?.invoke(book)
                }
                else {
                    onError?.invoke(errorMsg ?: "")
                    Log.e("GETCHAP", "Unable to process")
                }
            }
        })
    }

    /**
     * Puts unlocked books before locked ones, each group ordered by the featured or new-release
     * end date, earliest first, with ties broken by title ignoring case. The chosen end date uses
     * !!, so every book in list must have it set.
     */
    private fun sortBooksByEndDate(featured: Boolean, list: List<Book>): List<Book> {
        val sortList = object : Comparator<Book?> {
            override fun compare(o1: Book?, o2: Book?): Int {
                if(o1 == null && o2 == null){
                    return 0
                }
                else if (o1 != null && o2 == null){
                    // Non-null entries sort before null ones, although the list type here holds no
                    // nulls.
                    return -1
                }
                else if (o1 == null && o2 != null){
                    return 1
                }

                val book1Date = Calendar.getInstance()
                val book2Date = Calendar.getInstance()

                val book1EndDate: Date
                val book2EndDate: Date

                if(featured){
                    book1EndDate = o1?.featuredEndDate!!
                    book2EndDate = o2?.featuredEndDate!!
                }
                else{
                    book1EndDate = o1?.newReleaseEndDate!!
                    book2EndDate = o2?.newReleaseEndDate!!
                }

                book1Date.timeInMillis = book1EndDate.time
                book2Date.timeInMillis = book2EndDate.time

                if(book1Date.before(book2Date)){
                    return -1
                }
                else if (book1Date.after(book2Date)){
                    return 1
                }

                // Equal end dates fall back to title order ignoring case, e.g. "apple" comes
                // before "Banana"; both titles use !!.
                if (book1Date.timeInMillis == book2Date.timeInMillis){
                    return o1!!.title!!.compareTo(o2!!.title!!, true)
                }

                val book1Ms = book1Date.timeInMillis
                val book2Ms = book2Date.timeInMillis

                return when {
                    book1Ms < book2Ms -> -1
                    book1Ms == book2Ms -> 0
                    else -> 1
                }
            }
        }


        val unlockedNovels = ArrayList<Book>()
        list.forEach {
            if(!it.isBookLocked) {
                unlockedNovels.add(it)
            }
        }

        val sortedUnlockedNovels = unlockedNovels.sortedWith(sortList)

        val lockedNovels = ArrayList<Book>()
        list.forEach {
            if(it.isBookLocked) {
                lockedNovels.add(it)
            }
        }

        val sortedLockedNovels = lockedNovels.sortedWith(sortList)

        // Concatenation keeps the groups apart, so a locked book never precedes an unlocked one,
        // whatever its date.
        return sortedUnlockedNovels + sortedLockedNovels
    }
}
