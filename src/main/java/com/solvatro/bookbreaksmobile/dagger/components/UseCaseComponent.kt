/*
 * Child Dagger graph that injects use cases into the main activity, two dialogs and the screen
 * view models. It takes AppData, Services, the context and FirebaseAnalytics from AppComponent's
 * expose methods and builds the use cases with UseCaseModule.
 */
package com.solvatro.bookbreaksmobile.dagger.components

import com.solvatro.bookbreaksmobile.dagger.modules.UseCaseModule
import com.solvatro.bookbreaksmobile.ui.dialogs.FinishReadDialog
import com.solvatro.bookbreaksmobile.ui.dialogs.UnlockDialog
import com.solvatro.bookbreaksmobile.ui.screens.MainActivity
import com.solvatro.bookbreaksmobile.ui.screens.bookdetails.BookDetailsViewModel
import com.solvatro.bookbreaksmobile.ui.screens.home.HomeViewModel
import com.solvatro.bookbreaksmobile.ui.screens.notifications.NotificationsViewModel
import com.solvatro.bookbreaksmobile.ui.screens.readchapter.ReadChapterViewModel
import com.solvatro.bookbreaksmobile.ui.screens.search.SearchViewModel
import com.solvatro.bookbreaksmobile.ui.screens.settings.SettingsViewModel
import dagger.Component

/**
 * This component has no scope, so each injection gets freshly built use cases.
 */
@Component(dependencies = [AppComponent::class], modules = [UseCaseModule::class])
interface UseCaseComponent {
    fun inject(mainActivity: MainActivity)
    fun inject(homeViewModel: HomeViewModel)
    fun inject(searchViewModel: SearchViewModel)
    fun inject(bookDetailsViewModel: BookDetailsViewModel)
    fun inject(settingsViewModel: SettingsViewModel)
    fun inject(unlockDialog: UnlockDialog)
    fun inject(notificationsViewModel: NotificationsViewModel)
    fun inject(finishReadDialog: FinishReadDialog)
    fun inject(readChapterViewModel: ReadChapterViewModel)
}
