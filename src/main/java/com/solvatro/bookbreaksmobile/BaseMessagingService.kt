/*
 * Receives push tokens and messages from Firebase Cloud Messaging. A new token goes to the running
 * application to be saved, and each message is copied into a broadcast limited to this app's
 * package.
 */
package com.solvatro.bookbreaksmobile

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.Random

class BaseMessagingService : FirebaseMessagingService() {

    companion object {
        @JvmField
        val mRandom = Random()
    }

    override fun onNewToken(token: String) {
        // The safe call drops the token if no application instance is set yet.
        CustomApplication.instance?.saveDeviceToken(token)
    }

    // Forwards the push to MainActivity's receiver, which is registered only while it is in the
    // foreground.
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        val intent = Intent("solvatro_push_message").setPackage(packageName)
        intent.putExtra("title", remoteMessage.notification?.title ?: data["title"])
        intent.putExtra("message", remoteMessage.notification?.body ?: data["message"])
        intent.putExtra("payload", data["payload"])
        // The extra is added only for a numeric id: "42" becomes 42, while "abc" or a missing id
        // leaves it out.
        data["id"]?.toIntOrNull()?.let { intent.putExtra("id", it) }
        intent.putExtra("type", data["type"])
        intent.putExtra("notification_id", data["notification_id"])
        sendBroadcast(intent)
    }
}
