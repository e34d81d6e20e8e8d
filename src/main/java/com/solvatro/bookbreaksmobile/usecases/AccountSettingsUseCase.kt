/*
 * Provides account-level operations: a stored timestamp for the last notifications check, and two
 * server calls that change the account and then copy the result into the first stored User. The
 * timestamp lives in private SharedPreferences reached through a weakly held Context. Once that
 * Context is collected, reads return 0 and writes are skipped. Both server calls pass onError
 * straight through. success runs only after the local User has been updated.
 */
package com.solvatro.bookbreaksmobile.usecases

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvatro.bookbreaksmobile.User
import com.solvatro.bookbreaksmobile.models.AppData
import com.solvatro.bookbreaksmobile.network.Services
import java.lang.ref.WeakReference

class AccountSettingsUseCase(
    private val context: WeakReference<Context?>,
    private val services: Services,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val appData: AppData) {


    // Timestamp (ms) of the last notifications check, 0 if never checked
    fun lastCheckedNotifications() : Long {
        // A collected Context also gives 0 through the Elvis operator, the same result as never
        // checked.
        return context.get()?.getSharedPreferences(BOOK_BREAKS_PREFS, Context.MODE_PRIVATE)?.getLong("daioufha0ds9f90230-ju0-aejug", 0) ?: 0
    }

    fun updateLastCheckNotifications() {
        // apply() commits in the background; the value written is the current wall-clock time in
        // milliseconds.
        context.get()?.getSharedPreferences(BOOK_BREAKS_PREFS, Context.MODE_PRIVATE)
            ?.edit()?.putLong("daioufha0ds9f90230-ju0-aejug", System.currentTimeMillis())?.apply()
    }

    fun setHighlightStatus(isEnabled: Boolean, success: (() -> Unit)?, onError: ((String?) -> Unit)?) {
        // Without a current push device there is no id to send, so the error callback fires and no
        // request is made.
        if(appData.curPushDevice == null) {
            onError?.invoke("Failed to find push device")
            return
        }

        val input = HashMap<String, Any>()
        input["id"] = appData.curPushDevice?.id!!
        // The server receives the flag as the string "1" or "0", not as a boolean.
        input["content_alert"] = if (isEnabled) "1" else "0"

        services.saveContentHighlightSettings(
            input,
            {
                var user = User.listAll(User::class.java)
                // If no User is stored, the callback returns before success, so the caller gets
                // neither success nor error.
                if(user.size == 0) return@saveContentHighlightSettings

                user[0].newBooks = isEnabled
                user[0].save()

                success?.invoke()
            },
            onError)
    }

    fun submitEmail(email: String, requestPromos: Boolean, success: (() -> Unit)?, onError: ((String?) -> Unit)?) {
        val input = HashMap<String, String>()
        input["email"] = email
        input["request_promos"] = if (requestPromos) "1" else "0"

        services.submitEmail(
            input,
            {
                // On success an analytics event is logged, tagged with the screen name app_start.
                val bundle = Bundle()
                bundle.putString("screen", "app_start")
                firebaseAnalytics.logEvent("email_unlocked", bundle)

                var user = User.listAll(User::class.java)
                // With no stored User a new one is created with the email. Otherwise the first
                // User gets the email, hasSkipped is cleared and both notification flags are
                // turned on.
                if(user.size == 0) {
                    val firstUser = User(email, false, true, true)
                    firstUser.save()
                } else {
                    user[0].hasSkipped = false
                    user[0].email = email
                    user[0].newChapters = true
                    user[0].newBooks = true
                    user[0].save()
                }

                success?.invoke()
            }, onError)
    }
}
