/*
 * Fetches messages from the server, upserts each one into the local Sugar ORM table keyed by
 * message id, and passes the saved list to success. A null response or a JSONException while
 * parsing ends in onError. Request errors from getMessages go to the same onError callback.
 */
package com.solvatro.bookbreaksmobile.usecases

import com.solvatro.bookbreaksmobile.dagger.utils.Utilities
import com.solvatro.bookbreaksmobile.models.Message
import com.solvatro.bookbreaksmobile.network.Services
import com.orm.SugarRecord
import org.json.JSONException
import org.json.JSONObject

class GetNotificationsUseCase(private val services: Services) {
    fun getNotifications(success: ((ArrayList<Message>) -> Unit)?, onError: ((String?) -> Unit)?) {
        // Filled inside the response callback. It reaches success only if every entry parses.
        var results : ArrayList<Message> = ArrayList()

        services.getMessages(
            { response ->
                try {
                    if (response == null) {
                        onError?.invoke("Failed to get notifications")
                        return@getMessages
                    }

                    val json = JSONObject(response)
                    val messageArray = json.getJSONArray("data")
                    for (i in 0 until messageArray.length()) {
                        val messageJson = messageArray.getJSONObject(i)

                        // Looks up an existing row by the server id, so a repeated fetch updates
                        // that row instead of inserting a duplicate. If several rows match, the
                        // first one is used.
                        val oldMessage = SugarRecord.find(Message::class.java, "message_id = ?", messageJson.getString("id"))
                        val message = if (oldMessage.isNotEmpty()) oldMessage.first() else {
                            Message()
                        }

                        message.messageId = messageJson.getString("id")
                        // getString throws JSONException when a key is missing; the catch below
                        // turns that into onError.
                        message.createdDate = Utilities.parseDate(messageJson.getString("created_at"))
                        message.sendDate = Utilities.parseDate(messageJson.getString("send_date"))
                        message.updatedDate = Utilities.parseDate(messageJson.getString("updated_at"))
                        message.title = messageJson.getString("content")
                        message.content = messageJson.getString("content")
                        message.`object` = messageJson.getString("object")
                        message.bookId = messageJson.getString("book_id")

                        // Each message is saved as soon as it is parsed. If a later entry throws
                        // JSONException, the earlier ones stay saved and onError is called.
                        message.save()

                        results.add(message)
                    }
                    // Reached only when the loop finishes; the list keeps the order of the
                    // server's data array.
                    success?.invoke(results)
                } catch (exception: JSONException) {
                    exception.printStackTrace()
                    // The error text passed on is the exception's toString, not a message meant
                    // for users.
                    onError?.invoke(exception.toString())
                }
            }, onError)

    }
}
