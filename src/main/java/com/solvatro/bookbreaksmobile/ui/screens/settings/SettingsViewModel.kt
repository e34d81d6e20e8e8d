/*
 * Backs the settings screen: it builds its use cases through Dagger when constructed, loads the
 * stored User into LiveData the UI observes, and writes toggle changes back. loadConfigurations
 * must run before the setters, because they return early while curUser is null. The chapter toggle
 * is saved locally at once and then queues or cancels notifications for the stored books. The book
 * toggle goes to the server first, and only its callbacks change the LiveData and the record.
 */
package com.solvatro.bookbreaksmobile.ui.screens.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solvatro.bookbreaksmobile.User
import com.solvatro.bookbreaksmobile.dagger.components.AppComponent
import com.solvatro.bookbreaksmobile.dagger.components.DaggerUseCaseComponent
import com.solvatro.bookbreaksmobile.dagger.modules.UseCaseModule
import com.solvatro.bookbreaksmobile.models.Book
import com.solvatro.bookbreaksmobile.usecases.AccountSettingsUseCase
import com.solvatro.bookbreaksmobile.usecases.NewChapterNotifyUseCase
import com.orm.SugarRecord
import javax.inject.Inject

class SettingsViewModel(appComponent: AppComponent) : ViewModel(){

    @Inject
    lateinit var accSettingsUC: AccountSettingsUseCase
    @Inject
    lateinit var newChapNotifyUC: NewChapterNotifyUseCase

    init {
        // Injection runs during construction, so both lateinit use-case fields are set before any
        // method can use them.
        DaggerUseCaseComponent.builder().appComponent(appComponent).useCaseModule(UseCaseModule()).build().inject(this)
    }

    /**
     * Holds true when the current user has a non-empty email; the last line of loadConfigurations
     * sets it.
     */
    var isUnlocked = MutableLiveData<Boolean>()

    var newChapterNotify = MutableLiveData<Boolean>()
    var newBookNotify = MutableLiveData<Boolean>()
    var curUser: User? = null

    fun loadConfigurations() {
        val users = SugarRecord.listAll(User::class.java)
        // With no stored User, a default one is created and saved, and both notification LiveData
        // start as true.
        if(users.size == 0) {
            var newUser = User("", false, true, true)
            newUser.save()
            newUser.newChapters = true
            newChapterNotify.value = true
            newUser.newBooks = true
            newBookNotify.value = true
            curUser = newUser

            isUnlocked.value = false
        } else {
            // Only the first stored User is read; any others are ignored.
            var user = users[0]
            curUser = user
            newChapterNotify.value = user.newChapters
            newBookNotify.value = curUser!!.newBooks

        }

        // This line decides isUnlocked in both branches. A null or empty email gives false, so a
        // newly created user stays locked.
        isUnlocked.value = !(curUser?.email.isNullOrEmpty())
    }

    fun setNewChapterNotify(newValue: Boolean) {
        if (curUser == null) return

        newChapterNotify.value = newValue
        curUser?.newChapters = newValue
        curUser?.save()

        // Turning on passes every stored Book to the use case, which decides whether to queue it.
        // Turning off cancels all queued notifications at once.
        if(newValue) {
            for(book in SugarRecord.findAll(Book::class.java)) {
                newChapNotifyUC.queueBookIfNeeded(book)
            }
        } else {
            newChapNotifyUC.cancelAllQueuedNotifications()
        }
    }

    fun setBookNotify(newValue: Boolean) {
        if (curUser == null) return

        // The LiveData is not changed until the request finishes. The success callback applies
        // newValue to the LiveData and the saved User; the error callback ignores its message.
        accSettingsUC.setHighlightStatus(
            newValue,
            {
                newBookNotify.value = newValue

                curUser?.newBooks = newValue
                curUser?.save()
            },
            {
                // Request failed: revert to the previous setting
                newBookNotify.value = !newValue

                curUser?.newBooks = !newValue
                curUser?.save()
            })
    }
}
