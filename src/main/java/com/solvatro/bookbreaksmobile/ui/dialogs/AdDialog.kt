/*
 * Shows one ad as a full-screen dialog whose layout supplies its own backdrop. The companion show
 * stores the ad model in the arguments, commits the dialog, then sets the click callback.
 * onCreateView loads the ad's phone photo and wires the close button and overlay to dismiss. It
 * also wires a tap on the image to the callback and to a view intent for the ad's link. onStart
 * then clears the window background and stretches the window over the whole screen.
 */
package com.solvatro.bookbreaksmobile.ui.dialogs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.solvatro.bookbreaksmobile.databinding.DialogAdBinding
import com.solvatro.bookbreaksmobile.extensions.isURL
import com.solvatro.bookbreaksmobile.glide.GlideImageLoader
import com.solvatro.bookbreaksmobile.models.AdModel

class AdDialog : DialogFragment() {

    /**
     * Kept in the arguments, so a dialog re-created with its activity still shows the same ad.
     */
    val adModel: AdModel? get() = arguments?.getSerializable(ARG_AD) as? AdModel
    /**
     * Runs on a tap only when the ad has a link, before the link check, so it fires even for a
     * link that fails isURL; it is held only in memory, unlike the ad.
     */
    var onAdClickedCallback: (()->Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DialogAdBinding.inflate(inflater, container, false)
        binding.closeButton.setOnClickListener {
            // Allowing state loss lets the tap dismiss even after the host has saved its instance
            // state.
            dismissAllowingStateLoss()
        }
        binding.closeButton.requestFocus()
        binding.backgroundOverlay.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.glideLoader = GlideImageLoader(binding.adView, binding.imageProgress)
        binding.glideLoader?.load(adModel?.phonePhotoUrl)
        binding.adView.setOnClickListener {
            // An ad without a link ignores taps: no callback and no intent.
            if (adModel?.linkUrl == null) return@setOnClickListener
            onAdClickedCallback?.invoke()
            if (adModel?.linkUrl?.isURL() == true) {
                val url = adModel?.linkUrl ?: throw NullPointerException()
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // Fragment.startActivity throws IllegalStateException when the fragment is not
                // attached to an activity; that case is dropped silently.
                try {
                    startActivity(intent)
                } catch (e: IllegalStateException) { }
            }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window: Window? = dialog.window
            // With a transparent window background only the layout's own overlay shows behind the
            // ad.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    companion object {
        private const val ARG_AD = "ad"

        fun show(fragmentManager: FragmentManager, adModel: AdModel, onAdClickedCallback: (()->Unit)? = null): AdDialog {
            val dialog = AdDialog()
            dialog.arguments = Bundle().apply { putSerializable(ARG_AD, adModel) }
            dialog.show(fragmentManager, null)
            // show() only commits a fragment transaction, so onCreateView runs later and still
            // sees the callback assigned here.
            dialog.onAdClickedCallback = onAdClickedCallback
            return dialog
        }
    }

}
