/*
 * Robolectric tests of new-chapter reminders. The first test follows a reminder from reading a
 * book, through its queued work and the posted notification, to the book details opened from that
 * notification. The second test calls NewChapterNotifyUseCase.queueBookIfNeeded on books in
 * different states and checks how many works are queued and with what delay. It also checks that
 * cancelAllQueuedNotifications empties the queue, that nothing is queued once the user has turned
 * the notices off, and that NewChapterWorker fails on incomplete input. The works helper reads the
 * WorkManager queue, filtered by state, for both tests.
 */
package com.solvatro.bookbreaksmobile.usecases

import android.app.NotificationManager
import android.content.Context
import android.widget.TextView
import androidx.work.*
import androidx.work.testing.TestWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.solvatro.bookbreaksmobile.*
import com.solvatro.bookbreaksmobile.R
import com.solvatro.bookbreaksmobile.TestSupport.context
import com.solvatro.bookbreaksmobile.TestSupport.waitUntil
import com.solvatro.bookbreaksmobile.bookdetails.*
import com.solvatro.bookbreaksmobile.models.Book
import com.solvatro.bookbreaksmobile.models.NewChapterWorker
import com.solvatro.bookbreaksmobile.ui.screens.MainActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.Executors
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class NewChapterReminderTest {
    /**
     * Returns work in any of the given states, whatever its tag.
     */
    private fun works(vararg states: WorkInfo.State) =
        WorkManager.getInstance(context).getWorkInfos(WorkQuery.fromStates(*states)).get()

    @Test
    fun reminderForAnUnreleasedChapterOpensTheBook() {
        val a = TestSupport.launchMain().get()
        openBook(a, 4).findViewById<android.view.View>(R.id.readButton).performClick(); idle() // chapter 1
        a.onSupportNavigateUp(); idle() // details again: chapter 3 is still to come
        // Exactly one reminder is expected, for the chapter still to come.
        waitUntil { works(WorkInfo.State.ENQUEUED).size == 1 }
        // The test driver treats the initial delay as over, so the worker runs now instead of
        // hours later. The !! covers getTestDriver giving null when WorkManager was not set up for
        // tests.
        WorkManagerTestInitHelper.getTestDriver(context)!!.setInitialDelayMet(works(WorkInfo.State.ENQUEUED)[0].id)
        val posted = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, posted.size)
        assertEquals("'A Compass Made of Glass' has a new chapter available", shadowOf(posted[0]).contentTitle)
        // The intent wrapped by the notification's PendingIntent, as recorded by Robolectric.
        val intent = shadowOf(posted[0].contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // A fresh MainActivity started from that intent, taken through create, start and resume.
        val opened = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitUntil { screen(opened).view?.findViewById<TextView>(R.id.titleText)?.text == "A Compass Made of Glass" }
    }

    @Test
    fun queueingRulesDelayAndCancel() {
        TestSupport.initWorkManager()
        val uc = NewChapterNotifyUseCase(WeakReference(context))
        val hour = 3600_000L
        // Each call saves a new Book, started at chapter 1, whose next chapter is released 2 h
        // from now.
        fun book(id: Int) = Book().apply { bookId = id; currentChapter = 1; nextChapter = Date(System.currentTimeMillis() + 2 * hour); save() }
        uc.queueBookIfNeeded(book(1))
        // A second book with the same bookId adds no second work, so ids 1 and 2 give the 2
        // counted below.
        uc.queueBookIfNeeded(book(1))
        uc.queueBookIfNeeded(book(2))
        uc.queueBookIfNeeded(book(3).apply { currentChapter = 0 }) // not started
        // Released 11 h ago, so release plus the 10 h delay was already 1 h ago, and nothing is
        // queued.
        uc.queueBookIfNeeded(book(4).apply { nextChapter = Date(System.currentTimeMillis() - 11 * hour) }) // out
        val queued = works(WorkInfo.State.ENQUEUED)
        assertEquals(2, queued.size)
        // released 2 h from now + 10 h delay
        queued.forEach { assertTrue(abs(it.initialDelayMillis - 12 * hour) < 60_000) }
        uc.cancelAllQueuedNotifications()
        assertEquals(0, works(WorkInfo.State.ENQUEUED).size)
        User.deleteAll(User::class.java)
        User("", false, false, true).save() // new-chapter notices turned off
        uc.queueBookIfNeeded(book(1))
        assertEquals(0, works(WorkInfo.State.ENQUEUED).size)
        // the worker refuses incomplete input
        fun run(data: Data) = TestWorkerBuilder.from(context, NewChapterWorker::class.java, Executors.newSingleThreadExecutor())
            .setInputData(data).build().doWork()
        assertEquals(ListenableWorker.Result.failure(), run(Data.EMPTY))
        // book_id and notify_title alone still count as incomplete input, so the worker fails.
        assertEquals(ListenableWorker.Result.failure(), run(Data.Builder().putInt("book_id", 4).putString("notify_title", "t").build()))
    }
}
