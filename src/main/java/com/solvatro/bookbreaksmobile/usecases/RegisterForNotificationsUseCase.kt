/*
 * Sends the device token stored in the default preferences to the backend through Services. On
 * success, the returned PushDevice is cached in AppData and its id is saved back to preferences.
 * If the context is gone or no token is stored, neither callback is called.
 */
package com.solvatro.bookbreaksmobile.usecases

import android.content.Context
import android.os.Build
import android.preference.PreferenceManager
import android.util.Log
import com.solvatro.bookbreaksmobile.CustomApplication
import com.solvatro.bookbreaksmobile.models.AppData
import com.solvatro.bookbreaksmobile.models.PushDevice
import com.solvatro.bookbreaksmobile.network.Services
import java.lang.ref.WeakReference

class RegisterForNotificationsUseCase(
        private val context: WeakReference<Context?>,
        private val services: Services,
        private val appData: AppData
) {

    fun registerForPushNotifications(onSuccess: (() -> Unit)?, onFailure: (() -> Unit)?) {
        val ctx = context.get() ?: return

        val prefs = ctx.let { PreferenceManager.getDefaultSharedPreferences(it) }
        val deviceTokenStored = prefs.getString(CustomApplication.DEVICE_TOKEN_KEY, null)

        if (deviceTokenStored != null) {
            // Id from the last successful push; 0 means none has succeeded yet, which is sent as
            // fresh_install.
            val lastDeviceTokenPushed = prefs.getInt("lasdjf9012-0uds", 0)
            Log.d(CustomApplication.LOG_TAG, "found token $deviceTokenStored")
            val pushDevice = PushDevice()
            pushDevice.device_token = deviceTokenStored
            pushDevice.production = 1
            pushDevice.platform = "android"
            pushDevice.device_name = "${Build.DEVICE} - ${Build.MANUFACTURER}"
            pushDevice.os_version = Build.VERSION.RELEASE
            pushDevice.app_version = "1.58"
            pushDevice.fresh_install = lastDeviceTokenPushed == 0

            services.postPushNotificationsDeviceToken(
                pushDevice,
                call@{
                    // Assigned even when the response is null; the id is only saved when a device
                    // is returned.
                    appData.curPushDevice = it

                    if (it != null)
                        prefs.edit().putInt("lasdjf9012-0uds", it.id).apply()
                    onSuccess?.invoke()
                },
                err@{
                    // A null error message is logged with a generic text.
                    Log.e(CustomApplication.LOG_TAG, it ?: "Failed to push device token")
                    onFailure?.invoke()
                })
        }
    }
}
