package com.solvatro.bookbreaksmobile.ui.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.solvatro.bookbreaksmobile.databinding.DialogNextChapterBinding
import java.lang.ref.WeakReference

class NextChapterDialog : DialogFragment() {

    var listener: WeakReference<Listener>? = null
    /**
     * Shown as is in subheader2. It stays "N/A" unless show assigns a date.
     */
    var releaseDate: String = "N/A"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DialogNextChapterBinding.inflate(inflater, container, false)
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // The date is read here, so it must be assigned before the view is created. show sets it
        // before committing.
        binding.subheader2.text = releaseDate
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window: Window? = dialog.window
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
        // Runs in onStart, once the dialog window exists, to stretch it over the whole screen.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener is held weakly, so it is told only if it is still alive.
        listener?.get()?.onNextChapterDialogClosed()
    }

    interface Listener {
        fun onNextChapterDialogClosed()
    }

    companion object {
        fun show(fragmentManager: FragmentManager, listener: Listener?, date: String): NextChapterDialog {
            val dialog = NextChapterDialog()
            dialog.releaseDate = date
            dialog.listener = if (listener != null) WeakReference(listener) else null
            dialog.show(fragmentManager, null)
            return dialog
        }
    }
}
