/*
 * Message is a stored notification with its dates, text and a read flag. hasUnread compares
 * createdDate with a last-check time in milliseconds, and hasUnreadMessages applies that check
 * across a list.
 */
package com.solvatro.bookbreaksmobile.models

import com.orm.SugarRecord
import java.util.Calendar
import java.util.Date

/**
 * Message ORM Class
 */
class Message : SugarRecord {
    @JvmField
    var messageId = ""

    @JvmField
    var createdDate: Date? = null
    @JvmField
    var sendDate: Date? = null
    @JvmField
    var updatedDate: Date? = null
    @JvmField
    var startDate: Date = Date()
    var endDate: Date = Date()
    @JvmField
    var title = ""
    @JvmField
    var content = ""
    @JvmField
    var `object`: String? = null
    @JvmField
    var bookId: String? = null
    @JvmField
    var hasBeenRead = false

    /**
     * Stamps createdDate with now, so a message built this way counts as unread for any earlier
     * check time.
     */
    constructor() {
        createdDate = Date()
        sendDate = Date()
        updatedDate = Date()
        `object` = ""
        bookId = ""
    }
    /**
     * Leaves createdDate null, and hasUnread then uses 0 for it, so such a message is never newer
     * than a check time of 0 or later.
     */
    constructor(
        title: String,
        message: String,
        endDate: Date,
        startDate: Date,
        messageId: String,
        hasBeenRead: Boolean
    ) {
        this.startDate = startDate
        this.title = title
        content = message
        this.messageId = messageId
        this.hasBeenRead = hasBeenRead
        this.endDate = endDate
    }

    fun hasUnread(lastCheckTime: Long): Boolean {
        val dateOfLastCheck = Calendar.getInstance()
        dateOfLastCheck.timeInMillis = lastCheckTime
        val dateOfMessage = Calendar.getInstance()
        dateOfMessage.timeInMillis = createdDate?.time ?: 0L
        // The comparison is strict: a message created at 1000 ms with lastCheckTime 1000 is not
        // unread.
        return dateOfMessage.after(dateOfLastCheck)
    }

    companion object {
        /**
         * Stops at the first unread message; an empty list gives false.
         */
        fun hasUnreadMessages(lastCheckTime: Long, messages: List<Message>): Boolean {
            for (message in messages) {
                if (message.hasUnread(lastCheckTime)) {
                    return true
                }
            }
            return false
        }
    }
}
