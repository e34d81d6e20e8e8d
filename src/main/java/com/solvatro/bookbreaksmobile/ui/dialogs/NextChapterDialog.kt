/*
 * Shows a full-screen dialog that displays a release date string for the next chapter. The
 * companion show puts the date in the arguments and keeps the listener behind a weak reference
 * before committing the dialog. onCreateView writes the date into the layout, and the close button
 * dismisses the dialog. onStart makes the window transparent and full-screen, and every dismissal
 * reports back through the listener if it is still reachable.
 */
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

    /**
     * Weak, so the dialog does not keep its listener alive; it is not kept in the arguments,
     * unlike the date.
     */
    var listener: WeakReference<Listener>? = null
    /**
     * Shown as is in subheader2. It is kept in the arguments, so a dialog re-created with its
     * activity still shows it; "N/A" without a date.
     */
    val releaseDate: String get() = arguments?.getString(ARG_DATE) ?: "N/A"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DialogNextChapterBinding.inflate(inflater, container, false)
        binding.closeButton.setOnClickListener {
            // Allowing state loss lets the close button work even after the host has saved its
            // state.
            dismissAllowingStateLoss()
        }
        // The date is read here; show puts it in the arguments before committing.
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
        // Matching the parent in both directions lets the layout cover the whole screen.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, not only the close button; a collected or absent listener is
        // skipped.
        listener?.get()?.onNextChapterDialogClosed()
    }

    interface Listener {
        fun onNextChapterDialogClosed()
    }

    companion object {
        private const val ARG_DATE = "release_date"

        fun show(fragmentManager: FragmentManager, listener: Listener?, date: String): NextChapterDialog {
            val dialog = NextChapterDialog()
            dialog.arguments = Bundle().apply { putString(ARG_DATE, date) }
            dialog.listener = if (listener != null) WeakReference(listener) else null
            dialog.show(fragmentManager, null)
            return dialog
        }
    }
}
