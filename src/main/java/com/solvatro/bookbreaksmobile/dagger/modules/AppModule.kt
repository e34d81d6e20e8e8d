/*
 * Supplies the application context, AppData and FirebaseAnalytics, each @Singleton, so the root
 * component builds each only once.
 */
package com.solvatro.bookbreaksmobile.dagger.modules

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvatro.bookbreaksmobile.models.AppData
import dagger.Module
import dagger.Provides
import java.lang.ref.WeakReference
import javax.inject.Singleton

@Module
class AppModule(private val context: WeakReference<Context>) {
    @Provides
    @Singleton
    fun provideAppContext(): WeakReference<Context> = context

    @Provides
    @Singleton
    fun provideAppData(context: WeakReference<Context>): AppData = AppData(context)

    @Provides
    @Singleton
    fun providesFirebaseAnalytics(context: WeakReference<Context>): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context.get()!!)
}
