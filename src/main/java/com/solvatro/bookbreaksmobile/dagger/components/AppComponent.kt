/*
 * Root Dagger graph built from AppModule and NetModule; its @Singleton scope lets the scoped
 * bindings in those modules be shared for the component's life.
 */
package com.solvatro.bookbreaksmobile.dagger.components

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvatro.bookbreaksmobile.CustomApplication
import com.solvatro.bookbreaksmobile.dagger.modules.AppModule
import com.solvatro.bookbreaksmobile.dagger.modules.NetModule
import com.solvatro.bookbreaksmobile.models.AppData
import com.solvatro.bookbreaksmobile.network.Services
import dagger.Component
import java.lang.ref.WeakReference
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, NetModule::class])
interface AppComponent {
    /**
     * Fills CustomApplication's injectable members, which in this graph is only appData.
     */
    fun inject(app: CustomApplication)

    // Exposed to UseCaseComponent, which depends on this component.
    fun exposeAppData(): AppData
    fun exposeServices(): Services
    /**
     * Gives out the context only through a WeakReference, so get() can return null once the
     * referent is collected.
     */
    fun exposeContext(): WeakReference<Context>
    fun exposeFirebase(): FirebaseAnalytics
}
