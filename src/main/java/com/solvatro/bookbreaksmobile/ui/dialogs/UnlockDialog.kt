/*
 * A full-screen dialog that collects an email address and a news opt-in, sends them through the
 * injected account-settings use case, and on success notifies a weakly held listener and closes.
 * show() builds the dialog, attaches the listener and displays it. onCreateView injects
 * dependencies before wiring the views. The hasSent flag is set on click and cleared in both the
 * success and failure callbacks, so the button works again after either outcome.
 */
package com.solvatro.bookbreaksmobile.ui.dialogs

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.solvatro.bookbreaksmobile.CustomApplication
import com.solvatro.bookbreaksmobile.R
import com.solvatro.bookbreaksmobile.dagger.components.DaggerUseCaseComponent
import com.solvatro.bookbreaksmobile.dagger.modules.UseCaseModule
import com.solvatro.bookbreaksmobile.databinding.DialogUnlockBinding
import com.solvatro.bookbreaksmobile.usecases.AccountSettingsUseCase
import java.lang.ref.WeakReference
import javax.inject.Inject

class UnlockDialog : DialogFragment() {

    @Inject
    lateinit var accSettingsUC: AccountSettingsUseCase

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            emailSubmitListener: EmailSubmitListener
        ): UnlockDialog {
            val unlockDialog = UnlockDialog()
            // Held weakly so the dialog does not keep the caller alive; if the caller has been
            // collected, onUnlocked is simply skipped.
            unlockDialog.listener = WeakReference(emailSubmitListener)
            unlockDialog.show(fragmentManager, null)
            return unlockDialog
        }
    }

    interface EmailSubmitListener {
        fun onUnlocked()
    }

    var listener: WeakReference<EmailSubmitListener>? = null

    // Guards against submitting the email again while a request is in flight
    @Volatile var hasSent = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection has to come first, because a click reaching accSettingsUC before injection
        // would throw on the uninitialised lateinit.
        DaggerUseCaseComponent.builder()
            .appComponent((requireActivity().application as CustomApplication).component)
            .useCaseModule(UseCaseModule())
            .build()
            .inject(this)

        val binder = DialogUnlockBinding.inflate(inflater, container, false)
        binder.sendButton.buttonText.text = "Send"

        binder.sendButton.clickView.setOnClickListener {

            if (hasSent) return@setOnClickListener

            hasSent = true
            // The grey background marks the button as busy until one of the callbacks runs.
            binder.sendButton.cardView.setCardBackgroundColor(Color.GRAY)

            val email: String = binder.textInputEditText.text.toString()
            val receiveNews: Boolean = binder.settingSwitch.isChecked

            accSettingsUC.submitEmail(
                email,
                receiveNews,
                {
                    hasSent = false
                    listener?.get()?.onUnlocked()
                    // dismissAllowingStateLoss still closes the dialog after state has been saved,
                    // where dismiss() would throw.
                    dismissAllowingStateLoss()
                },
                {
                    hasSent = false
                    // The failure callback can arrive after the dialog is detached, when reading
                    // resources throws IllegalStateException; that exception is swallowed, so a
                    // late error is dropped.
                    try {
                        binder.inputLayout.error = it
                        binder.sendButton.cardView.setCardBackgroundColor(
                            ResourcesCompat.getColor(resources, R.color.cardinal_red_color, null)
                        )
                    } catch (ignored: IllegalStateException) {}
                }
            )
        }

        binder.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binder.inputLayout.hint = "Email"
        binder.closeButton.requestFocus()

        return binder.root
    }

    override fun onStart() {
        super.onStart()
        // These calls run after super.onStart so the window exists: a transparent background lets
        // the layout draw its own backdrop, and MATCH_PARENT sizes the window to the whole screen.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
    }
}
