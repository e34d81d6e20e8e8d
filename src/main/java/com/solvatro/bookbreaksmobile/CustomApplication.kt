/*
 * Application entry point that builds the dependency graph, injects itself, publishes static
 * handles to itself and its context, and restores the stored device token into shared app data.
 * Once, gated by a preference, it also resets stored books whose current chapter is 1 to chapter
 * 0. The device token lives in default shared preferences and is saved through saveDeviceToken,
 * which also updates the app data on the main thread.
 */
package com.solvatro.bookbreaksmobile

import android.content.Context
import android.os.Handler
import android.preference.PreferenceManager
import androidx.multidex.MultiDex
import com.solvatro.bookbreaksmobile.dagger.components.AppComponent
import com.solvatro.bookbreaksmobile.dagger.components.DaggerAppComponent
import com.solvatro.bookbreaksmobile.dagger.modules.AppModule
import com.solvatro.bookbreaksmobile.dagger.utils.Utilities
import com.solvatro.bookbreaksmobile.models.AppData
import com.solvatro.bookbreaksmobile.models.Book
import com.orm.SugarApp
import com.orm.SugarRecord
import java.lang.ref.WeakReference
import javax.inject.Inject

class CustomApplication : SugarApp() {
    private lateinit var appComponent : AppComponent

    @Inject
    lateinit var appData: AppData

    companion object {
        /**
         * It is lateinit, so reading it before onCreate throws; saveDeviceToken and getDeviceToken
         * both depend on it.
         */
        lateinit var context: WeakReference<Context>
        @JvmStatic
        var instance : CustomApplication? = null

        const val DEVICE_TOKEN_KEY = "device_token"
        const val LOG_TAG = "book_breaks_mobile"
    }

    val component: AppComponent
        get() = appComponent

    override fun onCreate() {
        super.onCreate()
        MultiDex.install(this);

        appComponent = DaggerAppComponent.builder()
            .appModule(
                AppModule(
                    WeakReference(applicationContext)
                )
            )
            .build()
        // Must run before appData is read below, since this call fills the injected field.
        appComponent.inject(this)

        // sets current instance
        instance = this
        // Set before the token is read below, because getDeviceToken goes through this reference.
        context = WeakReference(applicationContext)
        Utilities.markNewSessionPref(applicationContext)

        // updates device token
        appData.deviceToken.value = getDeviceToken()

        // one-time reset of books stored with current chapter 1
        if (Utilities.getContinueReadingBugfixed(applicationContext) == 0){
            var bookList = SugarRecord.find(Book::class.java, "current_chapter = 1")
            bookList?.forEach {
                it.currentChapter = 0
                it.save()
            }

            Utilities.markContinueReadingBugFixedPref(applicationContext)
        }
    }

    fun saveDeviceToken(token: String?) {
        PreferenceManager.getDefaultSharedPreferences(context.get())
            .edit()
            .apply {
                putString(DEVICE_TOKEN_KEY, token)
                // Inside this block apply() is the editor's own method: the change is visible at
                // once and written to disk in the background, and a null token removes the key.
                apply()
            }

        // the value is set on the main thread
        Handler(mainLooper)
            .post {
                appData.deviceToken.value = token
            }
    }

    fun getDeviceToken(): String? {
        return PreferenceManager.getDefaultSharedPreferences(context.get())
            .getString(DEVICE_TOKEN_KEY, null)
    }
}
