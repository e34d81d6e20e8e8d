/*
 * Full-screen thank-you dialog that closes itself when its close button or the surrounding overlay
 * is tapped; show() creates it, displays it and returns the instance.
 */
package com.solvatro.bookbreaksmobile.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.solvatro.bookbreaksmobile.databinding.DialogThanksBinding

class ThanksDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DialogThanksBinding.inflate(inflater, container, false)
        binding.closeButton.setOnClickListener {
            // dismissAllowingStateLoss commits without the state check, so a tap handled after the
            // host saved its state does not throw as dismiss would.
            dismissAllowingStateLoss()
        }
        // Gives the close button the initial focus, so key or accessibility navigation starts on
        // it.
        binding.closeButton.requestFocus()
        // The window fills the screen, so this overlay stands in for tapping outside the dialog.
        binding.backgroundOverlay.setOnClickListener {
            dismissAllowingStateLoss()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window: Window? = dialog.window
            // A transparent background lets the overlay's own drawing replace the default dialog
            // frame.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        // Filling the screen is what lets the overlay catch taps everywhere around the content.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    companion object {
        fun show(fragmentManager: FragmentManager): ThanksDialog {
            val dialog = ThanksDialog()
            dialog.show(fragmentManager, null)
            return dialog
        }
    }
}
