/*
 * Gives the home screen one holder for book, category and notification operations, each forwarded
 * to a use case that Dagger injects when the view model is built. Book and category calls pass the
 * caller's listener, error callback and optional DispatchGroup straight through, so their results
 * reach the caller through those callbacks rather than through this class. Notification state
 * flows the other way: updateNotifications fetches messages and publishes an unread flag through
 * notificationsHasUnread for observers.
 */
package com.solvatro.bookbreaksmobile.ui.screens.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.solvatro.bookbreaksmobile.dagger.components.AppComponent
import com.solvatro.bookbreaksmobile.dagger.components.DaggerUseCaseComponent
import com.solvatro.bookbreaksmobile.dagger.modules.UseCaseModule
import com.solvatro.bookbreaksmobile.models.AppData
import com.solvatro.bookbreaksmobile.models.DispatchGroup
import com.solvatro.bookbreaksmobile.models.Message
import com.solvatro.bookbreaksmobile.usecases.AccountSettingsUseCase
import com.solvatro.bookbreaksmobile.usecases.GetBooksUseCase
import com.solvatro.bookbreaksmobile.usecases.GetNotificationsUseCase
import com.solvatro.bookbreaksmobile.usecases.RegisterForNotificationsUseCase

import javax.inject.Inject

class HomeViewModel(appComponent: AppComponent) : ViewModel() {
    @Inject
    lateinit var accSettingsUC: AccountSettingsUseCase

    @Inject
    lateinit var getBooksUC: GetBooksUseCase

    @Inject
    lateinit var registerForNotificationsUC: RegisterForNotificationsUseCase

    @Inject
    lateinit var appData: AppData

    @Inject
    lateinit var getNotificationsUseCase: GetNotificationsUseCase

    /**
     * Every lateinit field stays unset until inject fills it, so this block must finish before any
     * method runs; it builds a use-case component on top of the given AppComponent.
     */
    init {
        val useCaseComponent = DaggerUseCaseComponent.builder()
            .appComponent(appComponent).useCaseModule(UseCaseModule()).build()
        useCaseComponent.inject(this)
    }

    /**
     * Stays empty until a successful updateNotifications call; errors leave it unchanged because
     * onError is null.
     */
    var notificationsHasUnread = MutableLiveData<Boolean>()

    fun getFeaturedBooks(
        listener: GetBooksUseCase.BookDownloadInterface,
        dispatchGroup: DispatchGroup? = null
    ) = getBooksUC.getFeaturedBooks(listener, dispatchGroup)

    fun getNewlyReleasedBooks(
        listener: GetBooksUseCase.BookDownloadInterface,
        dispatchGroup: DispatchGroup? = null
    ) = getBooksUC.getNewlyReleasedBooks(listener, dispatchGroup)

    fun getContinueReadingBooks() = getBooksUC.getContinueReadingBooks()

    fun getCategories(
        onError: (error: String) -> Unit,
        dispatchGroup: DispatchGroup? = null
    ) = getBooksUC.getCategories(onError, dispatchGroup)

    fun registerForPushNotifications() {
        // The AppData flag prevents repeat registration, and it is set only on success, so a
        // failed attempt is tried again on the next call.
        if(!appData.hasRegisteredForPushNotifications) {
            registerForNotificationsUC.registerForPushNotifications(onSuccess = {
                appData.hasRegisteredForPushNotifications = true
            }, onFailure = null)
        }
    }

    fun updateNotifications() {
        getNotificationsUseCase.getNotifications(
            success = { messages ->
                notificationsHasUnread.value = Message.hasUnreadMessages(
                    accSettingsUC.lastCheckedNotifications(), messages
                )
            },
            onError = null
        )
    }
}
