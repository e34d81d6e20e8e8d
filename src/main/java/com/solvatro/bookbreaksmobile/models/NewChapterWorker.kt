/*
 * Posts one notification for a book from WorkManager input data. doWork reads and checks a book
 * id, a title and a message, then sendNotification builds a notification whose tap opens
 * MainActivity with that id. The id used to post the notification is kept in notificationId, so
 * onStopped can cancel that same notification if the work is stopped. Missing input or any
 * exception ends the work as a failure rather than a retry.
 */
package com.solvatro.bookbreaksmobile.models

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.solvatro.bookbreaksmobile.BaseMessagingService
import com.solvatro.bookbreaksmobile.R
import com.solvatro.bookbreaksmobile.ui.screens.MainActivity

class NewChapterWorker(appContext: Context, workerParams: WorkerParameters):
    Worker(appContext, workerParams) {

    /**
     * Set only by sendNotification, so it stays 0 until a notification has been posted.
     */
    private var notificationId =0

    companion object {
        // INPUT DATA KEYS
        const val KEY_BOOK_ID = "book_id"
        const val KEY_NOTIFICATION_TITLE = "notify_title"
        const val KEY_NOTIFICATION_MSG = "notify_msg"
    }



    override fun doWork(): Result {

        return try {

            // A missing key yields the default 0, so 0 means no book id. For example, input
            // without book_id fails at the next check.
            val bookId = inputData.getInt(KEY_BOOK_ID, 0)

            if (bookId == 0) {
                return Result.failure()
            }

            // Title and message are both required, and a null from either key ends the work as a
            // failure.
            val title = inputData.getString(KEY_NOTIFICATION_TITLE) ?: return Result.failure()
            val msg = inputData.getString(KEY_NOTIFICATION_MSG) ?: return Result.failure()

            //POST A NOTIFICATION
            sendNotification(bookId, title, msg)

            Result.success()
        }catch (throwable: Exception){
            Result.failure()
        }
    }

    override fun onStopped() {
        super.onStopped()
        val notifMgr = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        notifMgr?.cancel(notificationId)
    }

    private fun sendNotification(objectId: Int, title: String, msg: String) {
        val intent = Intent(applicationContext, MainActivity::class.java)
        intent.putExtra("id", objectId)
        intent.putExtra("type", "book")
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // The request code comes from BaseMessagingService.mRandom, so notifications posted with
        // different codes get separate PendingIntents rather than sharing one whose extras hold an
        // earlier book id. FLAG_ONE_SHOT lets the intent fire only once.
        val pIntent = PendingIntent.getActivity(applicationContext, BaseMessagingService.mRandom.nextInt(),
                intent, PendingIntent.FLAG_ONE_SHOT)
        val notificationSound: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notif = NotificationCompat.Builder(applicationContext, "BOOK_BREAKS_CHANNEL_ID")
                .setSmallIcon(R.drawable.ic_logo_white)
                .setColor(ResourcesCompat.getColor(applicationContext.resources, R.color.cardinal_red_color, null))
                .setContentTitle(title)
                .setContentText(msg)
                .setAutoCancel(true)
                .setSound(notificationSound)
                .setContentIntent(pIntent)
        val notifMgr = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        notifMgr?.let {
            // Notification channels exist only from API 26. Creating the channel again with the
            // same id on each send still leaves a single channel, and that id must match the one
            // passed to the builder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel("BOOK_BREAKS_CHANNEL_ID", "Book Breaks", NotificationManager.IMPORTANCE_DEFAULT)
                it.createNotificationChannel(channel)
            }
            // The id is stored before notify so that onStopped cancels this exact notification.
            notificationId = BaseMessagingService.mRandom.nextInt()
            it.notify(notificationId, notif.build())
        }
    }
}
