/*
 * Builds the settings screen, which has two notification switches, a content-access section with
 * an email button, and buttons that open the store listing and a feedback form. Values flow from
 * SettingsViewModel's live data into the views, and switch changes flow back through its setters.
 * loadConfigurations fills that live data and is called again after an unlock. The featured switch
 * is enabled only while a device token exists, and BaseFragment's network callbacks toggle it. The
 * view binding lives from onCreateView until onDestroyView, so each use of it is null-checked.
 */
package com.solvatro.bookbreaksmobile.ui.screens.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.solvatro.bookbreaksmobile.CustomApplication
import com.solvatro.bookbreaksmobile.R
import com.solvatro.bookbreaksmobile.databinding.FragmentSettingsBinding
import com.solvatro.bookbreaksmobile.ui.base.BaseFragment
import com.solvatro.bookbreaksmobile.ui.dialogs.ThanksDialog
import com.solvatro.bookbreaksmobile.ui.dialogs.UnlockDialog

class SettingsFragment : BaseFragment(), UnlockDialog.EmailSubmitListener {

    /**
     * Created lazily on first access, so the activity must already be attached; the factory takes
     * its dependency component from the application object.
     */
    private val viewModel: SettingsViewModel by viewModels {
        SettingsViewModelFactory((requireActivity().application as CustomApplication).component)
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: FragmentSettingsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)

        setupNavBars(binding?.navBar, true, true)
        binding?.navBar
            ?.findViewById<AppCompatTextView>(R.id.navTitle)
            ?.text = getString(R.string.settings_title)

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed; null
        // values from live data that has not loaded yet are skipped.
        viewModel.newChapterNotify.observe(viewLifecycleOwner, Observer  { shouldNotify ->
            if(shouldNotify == null) return@Observer
            // The listener is removed before isChecked is set, so pushing the stored value into
            // the switch does not call setNewChapterNotify back with that same value.
            binding?.newChapterSwitch?.setOnCheckedChangeListener(null)
            binding?.newChapterSwitch?.isChecked = shouldNotify
            binding?.newChapterSwitch?.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setNewChapterNotify(isChecked)
            }
        })

        viewModel.newBookNotify.observe(viewLifecycleOwner, Observer  { shouldNotify ->
            if(shouldNotify == null) return@Observer
            // Uses the same detach, set and reattach order as above, here for the featured-book
            // setting.
            binding?.featuredSwitch?.setOnCheckedChangeListener(null)
            binding?.featuredSwitch?.isChecked = shouldNotify
            binding?.featuredSwitch?.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setBookNotify(isChecked)
            }
        })

        // Redraws the access section whenever the unlock state changes, including after onUnlocked
        // reloads it.
        viewModel.isUnlocked.observe(viewLifecycleOwner, Observer  { unlocked ->
            if(unlocked == null) return@Observer
            updateEmailLayout(unlocked, binding)
        })

        // Without a device token the featured switch stays disabled; the network callbacks and
        // updateEmailLayout check this again later.
        binding?.featuredSwitch?.isEnabled = (requireActivity().application as CustomApplication).getDeviceToken() != null

        // Starts the load that the observers above react to; once values arrive, the observers
        // replace the listeners set below with their own.
        viewModel.loadConfigurations()

        binding?.newChapterSwitch?.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setNewChapterNotify(isChecked)
        }

        binding?.featuredSwitch?.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setBookNotify(isChecked)
        }

        binding?.rateButton?.apply {
            buttonText.text = getString(R.string.rating_button_label)
            // The button is black only when the unlock state is known to be false; a null value,
            // before loading finishes, is not equal to false and gives the red color.
            cardView.setCardBackgroundColor(ResourcesCompat.getColor(resources, if (viewModel.isUnlocked.value == false)  android.R.color.black else R.color.button_red_color, null))
            clickView.setOnClickListener {
                goToReview()
            }
        }

        binding?.feedbackButton?.apply {
            buttonText.text = getString(R.string.report_button_label)
            cardView.setCardBackgroundColor(ResourcesCompat.getColor(resources, android.R.color.black, null))
            clickView.setOnClickListener {
                goToFeedbackForm()
            }
        }

        return binding?.root
    }

    /**
     * Takes the binding as a parameter and returns early if the view is already gone.
     */
    private fun updateEmailLayout(unlocked: Boolean, binding: FragmentSettingsBinding?){
        binding ?: return
        if (unlocked) {
            binding.contentAccessHeader.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.successmdpi, 0, 0, 0)
            binding.contentAccessText.text = getString(R.string.content_access_subtext)
            // Once the content is unlocked the email button is hidden; the locked branch shows it
            // again and rebinds its click handler on every call.
            binding.emailButton.clickView.visibility = View.GONE
            // Still needs a device token and a connection, as in onNetworkConnected and
            // onNetworkDisconnected.
            binding.featuredSwitch.isEnabled = isConnected && (requireActivity().application as CustomApplication).getDeviceToken() != null
        } else {
            binding.contentAccessHeader.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.alertmdpi, 0, 0, 0)
            binding.contentAccessText.text = getString(R.string.content_access_subtext_unlock)
            binding.emailButton.clickView.visibility = View.VISIBLE
            binding.emailButton.buttonText.text = getString(R.string.enter_email_button_label)
            binding.emailButton.clickView.setOnClickListener {
                onEmailButtonClicked()
            }
        }
    }

    private fun onEmailButtonClicked(){
        // Passes this fragment as the listener, so the dialog calls onUnlocked below after it
        // reports a submitted email.
        UnlockDialog.show(parentFragmentManager,this@SettingsFragment)
    }

    override fun onUnlocked() {
        // Reloading updates isUnlocked, whose observer redraws the access section; the rate button
        // is recolored here directly because onCreateView sets its color only once.
        viewModel.loadConfigurations()
        binding?.rateButton?.cardView?.setCardBackgroundColor(ResourcesCompat.getColor(resources, R.color.button_red_color, null))
        ThanksDialog.show(parentFragmentManager)
    }

    override fun onNetworkConnected() {
        super.onNetworkConnected()
        binding?.featuredSwitch?.isEnabled = (requireActivity().application as CustomApplication).getDeviceToken() != null
    }

    override fun onNetworkDisconnected() {
        super.onNetworkDisconnected()
        binding?.featuredSwitch?.isEnabled = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep the destroyed view alive.
        binding = null
    }

    fun goToReview(){
        // Declared outside the try so the catch block can reuse it for the web fallback.
        var packageName: String? = null
        try {
            packageName = requireActivity().packageName?: return
            // Opens the listing through the market URI scheme, which an installed store app
            // handles; if nothing can handle it, startActivity throws ActivityNotFoundException.
            val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            startActivity(marketIntent)
        } catch (e: ActivityNotFoundException) {
            // No store app installed: fall back to the web listing
            packageName ?: return
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    fun goToFeedbackForm() {
        // Builds a prefilled form link by appending query parameters: a fixed platform name, the
        // device's Android release string from Build.VERSION.RELEASE and a fixed value.
        var finalUrl = "https://docs.google.com/forms/d/e/1FAIpQLSeXaH3Mwks7V6uKoRFZ_OlInTD4S75fsPIr66PTfH6Ch0bvvg/viewform?usp=pp_url"
        finalUrl += "&entry.1221296015=Android"
        finalUrl += "&entry.1028897738=${Build.VERSION.RELEASE}"
        finalUrl += "&entry.1519970058=1.58"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl))
        startActivity(intent)
    }

}
