/*
 * Tells Dagger how to build each use case from the root component's shared objects. No provider
 * here is scoped, so every request constructs a new use case, while the AppData, Services,
 * FirebaseAnalytics and context it receives are the root component's single instances. Several use
 * cases share those objects, so state kept in AppData is visible to all of them.
 */
package com.solvatro.bookbreaksmobile.dagger.modules

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvatro.bookbreaksmobile.models.AppData
import com.solvatro.bookbreaksmobile.network.Services
import com.solvatro.bookbreaksmobile.usecases.AccountSettingsUseCase
import com.solvatro.bookbreaksmobile.usecases.CheckAccountLockedUseCase
import com.solvatro.bookbreaksmobile.usecases.CheckNetworkConnectionUseCase
import com.solvatro.bookbreaksmobile.usecases.GetBooksUseCase
import com.solvatro.bookbreaksmobile.usecases.GetNotificationsUseCase
import com.solvatro.bookbreaksmobile.usecases.NewChapterNotifyUseCase
import com.solvatro.bookbreaksmobile.usecases.RegisterForNotificationsUseCase
import com.solvatro.bookbreaksmobile.usecases.ShareBookUseCase
import com.solvatro.bookbreaksmobile.usecases.ViewURLUseCase
import dagger.Module
import dagger.Provides
import java.lang.ref.WeakReference

// The context parameters are WeakReference<Context?> to match the use cases; Java callers see
// WeakReference<Context>.
@Module
class UseCaseModule {
    /**
     * Takes no dependencies, so each injection simply constructs a new instance.
     */
    @Provides
    fun provideCheckAccountLockedUseCase(): CheckAccountLockedUseCase = CheckAccountLockedUseCase()

    /**
     * Dagger selects providers by return type, so this method's name has no effect on where
     * CheckNetworkConnectionUseCase is injected.
     */
    @Provides
    fun provideCheckInternetConnectionUseCase(appData: AppData): CheckNetworkConnectionUseCase =
        CheckNetworkConnectionUseCase(appData)

    /**
     * Both arguments are root-component singletons, so every GetBooksUseCase built here works on
     * the same AppData and Services.
     */
    @Provides
    fun provideGetBooksUseCase(appData: AppData, services: Services): GetBooksUseCase =
        GetBooksUseCase(appData, services)

    @Provides
    fun provideRegisterForPushNotificationsUseCase(
        context: WeakReference<Context?>,
        services: Services,
        appData: AppData
    ): RegisterForNotificationsUseCase = RegisterForNotificationsUseCase(context, services, appData)

    @Provides
    fun provideGetNotificationsUseCase(services: Services): GetNotificationsUseCase =
        GetNotificationsUseCase(services)

    /**
     * The constructor gets services before firebaseAnalytics, unlike the parameter order here, so
     * keep that argument order unless the constructor changes.
     */
    @Provides
    fun provideAccountSettingsUseCase(
        context: WeakReference<Context?>,
        firebaseAnalytics: FirebaseAnalytics,
        services: Services,
        appData: AppData
    ): AccountSettingsUseCase = AccountSettingsUseCase(context, services, firebaseAnalytics, appData)

    @Provides
    fun provideViewURLUseCase(): ViewURLUseCase = ViewURLUseCase()

    @Provides
    fun provideShareBookUseCase(firebaseAnalytics: FirebaseAnalytics): ShareBookUseCase =
        ShareBookUseCase(firebaseAnalytics)

    /**
     * Only the weak context is passed; this use case receives no AppData or Services.
     */
    @Provides
    fun provideNewChapterNotifyUseCase(context: WeakReference<Context?>): NewChapterNotifyUseCase =
        NewChapterNotifyUseCase(context)
}
