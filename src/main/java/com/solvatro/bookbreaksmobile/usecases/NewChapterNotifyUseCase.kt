/*
 * Schedules one WorkManager reminder per book, set for ten hours after the book's next chapter
 * release, and records which books already have one. Queued reminders are kept as a map from book
 * id to work UUID. The map is stored as JSON in the private preferences file under
 * QUEUED_NOTIFY_KEY. queueBookIfNeeded first prunes finished entries with clearDoneWork, then
 * checks its guards, enqueues the request and writes the updated map back. Every preference read
 * or write goes through the weakly held context: once it is collected, reads yield null and writes
 * are skipped.
 */
package com.solvatro.bookbreaksmobile.usecases

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvatro.bookbreaksmobile.User
import com.solvatro.bookbreaksmobile.models.Book
import com.solvatro.bookbreaksmobile.models.NewChapterWorker
import com.orm.SugarRecord
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.TimeUnit

const val QUEUED_NOTIFY_KEY = "iuh80wh9adhg90haw9egh"
const val BOOK_BREAKS_PREFS = "bookBreaksPrefs"

class NewChapterNotifyUseCase(private val context: WeakReference<Context?>) {
    /**
     * Returns without scheduling if the book is already in the map, has no unreleased chapter, has
     * currentChapter 0, or the user's newChapters setting is off. Pruning runs first, so a book
     * whose reminder already ran can be queued again.
     */
    fun queueBookIfNeeded(book: Book) {
        clearDoneWork()
        if (hasBookBeenQueued(book.bookId)) return
        if (!book.hasUnreleasedChapter()) return
        if (book.currentChapter == 0) return
        if (!doesUserHaveNotifySettings()) return

        // Uses the generic message when chapters is empty; otherwise it names the last chapter,
        // e.g. chapterNumber 7 gives "Start reading chapter 7 now!".
        val progressStringFormat = if (book.chapters.isEmpty())
            "Start reading the new chapter now!"
        else "Start reading chapter %d now!"
        val notifyMsg = if (book.chapters.isEmpty())
            String.format(progressStringFormat) else String.format(progressStringFormat, book.chapters.last().chapterNumber)
        val notifyData = mapOf(
            NewChapterWorker.KEY_BOOK_ID to book.bookId,
            NewChapterWorker.KEY_NOTIFICATION_TITLE to String.format("'%s' has a new chapter available", book.title),
            NewChapterWorker.KEY_NOTIFICATION_MSG to notifyMsg
        )

        val dataBuilder = Data.Builder()
        notifyData.forEach { dataBuilder.put(it.key, it.value) }
        val data = dataBuilder.build()

        // Notify ten hours after the next chapter's release time
        val relaseDate = Calendar.getInstance().apply { timeInMillis = book.nextChapter!!.time + 10 * 60 * 60 * 1000 }
        val todayDate = Calendar.getInstance()
        // Example: release at 12:00 plus ten hours is 22:00, so at 09:00 today the delay is 13
        // hours, which is 46,800,000 ms.
        val diff = relaseDate.timeInMillis - todayDate.timeInMillis

        val request = OneTimeWorkRequest.Builder(NewChapterWorker::class.java).setInputData(data).setInitialDelay(diff, TimeUnit.MILLISECONDS).build()
        val uuid = request.id
        WorkManager.getInstance().enqueue(request)

        // Null here means either no context or nothing stored yet, so an empty map is started.
        var idArray = getQueuedBooks()
        if (idArray == null) idArray = HashMap()
        // Any earlier UUID for the same book is replaced; clearDoneWork later uses this UUID to
        // check the work's state.
        idArray[book.bookId] = uuid
        updateQueuedBooks(idArray)
    }


    /**
     * Reads only the first stored User. If none exists, it saves a default User as a side effect
     * and treats notifications as enabled.
     */
    private fun doesUserHaveNotifySettings(): Boolean {
        var userHasSettings: Boolean = false
        val users = SugarRecord.listAll(User::class.java)
        if (users.size == 0) {
            User("", false, true, true).save()
            userHasSettings = true
        } else {
            userHasSettings = users[0].newChapters
        }

        return userHasSettings
    }

    /**
     * For each stored UUID, get() blocks the calling thread until WorkManager answers. Entries
     * whose work has finished are cancelled and dropped, then the map is written back.
     */
    fun clearDoneWork() {
        var idArray = getQueuedBooks()
        if (idArray != null) {
            val toRemove = arrayListOf<Int>()
            idArray.keys.forEach {
                val uuid = idArray?.get(it)
                if (uuid != null) {
                    val workStatus = WorkManager.getInstance().getWorkInfoById(uuid)
                    // The future's own isDone only says the lookup finished; the work's state says
                    // whether the reminder ran or was cancelled (unknown work counts as finished).
                    if (workStatus.get()?.state?.isFinished != false) {
                        WorkManager.getInstance().cancelWorkById(uuid)
                        toRemove.add(it)
                    }
                }
            }
            // Removal happens after the loop because removing keys while iterating them would
            // throw ConcurrentModificationException.
            toRemove.forEach { idArray?.remove(it) }
            updateQueuedBooks(idArray)
        }
    }

    private fun hasBookBeenQueued(id: Int): Boolean {
        var idArray = getQueuedBooks()
        if (idArray != null) {
            return idArray.containsKey(id)
        }

        return false
    }

    /**
     * Gson returns null for the empty string that clearQueuedBooks stores, so a cleared or
     * never-written key reads as null.
     */
    private fun getQueuedBooks(): HashMap<Int, UUID>? {
        val contextValue = context.get() ?: return null
        val prefs = contextValue.getSharedPreferences(BOOK_BREAKS_PREFS, Context.MODE_PRIVATE)
        if (null != prefs) {
            val storedIds = prefs.getString(QUEUED_NOTIFY_KEY, "") ?: ""
            val type = object : TypeToken<HashMap<Int, UUID>>() {}.type
            return Gson().fromJson(storedIds, type)
        } else return null
    }

    private fun updateQueuedBooks(array: HashMap<Int, UUID>) {
        val contextValue = context.get() ?: return
        val prefs = contextValue.getSharedPreferences(BOOK_BREAKS_PREFS, Context.MODE_PRIVATE)
        if (null != prefs) {
            val arrayString = Gson().toJson(array) ?: ""
            prefs.edit().putString(QUEUED_NOTIFY_KEY, arrayString).apply()
        }
    }

    /**
     * Stores an empty string rather than removing the key; getQueuedBooks reads it back as null.
     */
    private fun clearQueuedBooks() {
        val contextValue = context.get() ?: return
        val prefs = contextValue.getSharedPreferences(BOOK_BREAKS_PREFS, Context.MODE_PRIVATE)
        if (null != prefs) {
            prefs.edit().putString(QUEUED_NOTIFY_KEY, "").apply()
        }
    }

    /**
     * Cancels all of the app's WorkManager work, not only these reminders, then empties the map so
     * later queueing starts fresh.
     */
    fun cancelAllQueuedNotifications() {
        WorkManager.getInstance().cancelAllWork()
        clearQueuedBooks()
    }
}
