/*
 * Holds the notification list and the last-checked timestamp as LiveData for the fragment to
 * observe. Its three use cases are injected in init from a Dagger component built on the app
 * component. downloadNotifications fills both LiveData values on success, and updateLastCheckTime
 * records a new check time.
 */
package com.solvatro.bookbreaksmobile.ui.screens.notifications

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solvatro.bookbreaksmobile.dagger.components.AppComponent
import com.solvatro.bookbreaksmobile.dagger.components.DaggerUseCaseComponent
import com.solvatro.bookbreaksmobile.dagger.modules.UseCaseModule
import com.solvatro.bookbreaksmobile.models.Book
import com.solvatro.bookbreaksmobile.models.Message
import com.solvatro.bookbreaksmobile.usecases.AccountSettingsUseCase
import com.solvatro.bookbreaksmobile.usecases.GetBooksUseCase
import com.solvatro.bookbreaksmobile.usecases.GetNotificationsUseCase
import javax.inject.Inject

class NotificationsViewModel(appComponent: AppComponent) : ViewModel() {
    @Inject
    lateinit var accSettingsUC: AccountSettingsUseCase
    @Inject
    lateinit var getBooksUC: GetBooksUseCase
    @Inject
    lateinit var getMessagesUC: GetNotificationsUseCase
    val messages = MutableLiveData<List<Message>>()
    val lastCheckedNotifications = MutableLiveData<Long>()

    /**
     * Injection must finish here, before any method runs, because reading an unset lateinit use
     * case throws UninitializedPropertyAccessException.
     */
    init {
        DaggerUseCaseComponent.builder()
                .appComponent(appComponent)
                .useCaseModule(UseCaseModule())
                .build().inject(this)
    }

    fun downloadNotifications(){
        getMessagesUC.getNotifications({
            // Messages are posted before the timestamp, so the fragment's list observer fires
            // first. Setting value directly requires the main thread, so this success callback has
            // to arrive there.
            messages.value = it
            lastCheckedNotifications.value = accSettingsUC.lastCheckedNotifications()
        }, {

        })
    }

    fun getBookForMessage(message: Message, success: (Book)->Unit, failure:(String)->Unit){
        if(message.bookId == null) failure("Failed to find book id in message")
    }

    fun updateLastCheckTime(){
        // Only the stored value changes; lastCheckedNotifications is refreshed on the next
        // download.
        accSettingsUC.updateLastCheckNotifications()
    }
}
