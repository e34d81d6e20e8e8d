/*
 * Base class for screens hosted by MainActivity. It configures the top nav bar and the activity's
 * bottom nav, shows and dismisses a progress dialog and a short-lived confirmation dialog, and
 * passes messages to the activity. Between onResume and onPause the fragment is registered with
 * the activity's connectivity provider, so onStateChange only arrives while the fragment is
 * resumed. onStateChange updates isConnected and then calls the overridable onNetworkConnected or
 * onNetworkDisconnected hooks. Each dialog field keeps the last dialog shown, so showing a new one
 * first dismisses the old one.
 */
package com.solvatro.bookbreaksmobile.ui.base

import android.content.pm.PackageManager
import android.os.Handler
import android.util.Log
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import com.solvatro.bookbreaksmobile.R
import com.solvatro.bookbreaksmobile.network.ConnectivityProvider
import com.solvatro.bookbreaksmobile.network.NetworkStateListener
import com.solvatro.bookbreaksmobile.ui.custom_views.CustomNavBar
import com.solvatro.bookbreaksmobile.ui.dialogs.AddedDialog
import com.solvatro.bookbreaksmobile.ui.dialogs.ProgressDialog
import com.solvatro.bookbreaksmobile.ui.screens.MainActivity

open class BaseFragment : Fragment(), NetworkStateListener,
    ConnectivityProvider.ConnectivityStateListener {

    /**
     * Null when no progress dialog is tracked: showProgress sets it and dismissProgress clears it.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * After a dismissal this still points to the old dialog, because nothing sets it back to null.
     */
    private var alertDialog: AddedDialog? = null
    private var navBar: CustomNavBar? = null
    /**
     * Only a permission result carrying this request code can trigger permissionsCallback.
     */
    private val PERMISSIONS_CODE = 1337
    private var permissionsCallback: (() -> Unit)? = null
    /**
     * Reset to false in every onResume.
     */
    @Volatile
    protected var buttonClicked = false

    @Volatile
    var isConnected = false
        protected set


    /**
     * Back and close buttons both navigate up through the activity. A nonzero rootId marks a root
     * screen and is the only case where the logo can be shown. A background of 0 keeps the current
     * one.
     */
    protected fun setupNavBars(
        curNavBar: CustomNavBar?,
        appBarVisible: Boolean,
        botBarVisible: Boolean,
        logoVisible: Boolean = false,
        settingsVisible: Boolean = false,
        notificationsVisible: Boolean = false,
        shareButtonVisible: Boolean = false,
        closeButtonVisible: Boolean = false,
        rootId: Int = 0,
        background: Int = 0
    ) {
        navBar = curNavBar
        val activity = requireActivity() as MainActivity
        navBar?.setBackButtonVisibility(appBarVisible)
        activity.showBottomNav(botBarVisible)
        // The logo starts hidden, so logoVisible has effect only in the rootId branch below.
        navBar?.setLogoVisibility(false)
        navBar?.setNotficationsVisibility(notificationsVisible)
        navBar?.setSettingsVisibility(settingsVisible)
        navBar?.setShareVisibility(shareButtonVisible)
        navBar?.setCloseVisibility(closeButtonVisible)
        // This must run after the back button's visibility is set above, so that a visible close
        // button always replaces the back button.
        if (closeButtonVisible) navBar?.setBackButtonVisibility(false)
        navBar?.findViewById<AppCompatButton>(R.id.backButton)
            ?.setOnClickListener { activity.onSupportNavigateUp() }

        navBar?.findViewById<ImageView>(R.id.closeButton)
            ?.setOnClickListener { activity.onSupportNavigateUp() }
        if (rootId != 0) {
            activity.setRootNav(rootId)
            navBar?.setBackButtonVisibility(false)
            navBar?.setLogoVisibility(logoVisible)
        }
        if (background != 0)
            navBar?.setNavBackground(background)
    }

    /**
     * Dismissing first means at most one progress dialog is tracked at a time.
     */
    protected fun showProgress() {
        dismissProgress()
        progressDialog = ProgressDialog.show(parentFragmentManager)
    }

    override fun onNetworkConnected() {
        Log.d("NETWORK", "Network is connected")
    }

    override fun onNetworkDisconnected() {
        Log.d("NETWORK", "Network is not connected")
    }

    /**
     * Repeated connected states are ignored, but repeated disconnects each call the hook. For
     * example, connected, connected, lost gives one onNetworkConnected call followed by one
     * onNetworkDisconnected call.
     */
    override fun onStateChange(state: ConnectivityProvider.NetworkState) {
        if (state is ConnectivityProvider.NetworkState.ConnectedState) {
            if (isConnected) return
            isConnected = true
            onNetworkConnected()
        } else if (state is ConnectivityProvider.NetworkState.NotConnectedState) {
            isConnected = false
            onNetworkDisconnected()
        }
    }

    override fun onResume() {
        super.onResume()
        buttonClicked = false
        // requireActivity throws IllegalStateException when the fragment is detached, and catching
        // it skips registration without an error.
        try {
            val activity = requireActivity() as MainActivity
            activity.provider?.addListener(this)
        } catch (e: IllegalStateException) {

        }
    }

    override fun onPause() {
        super.onPause()
        // Mirrors onResume, so the listener is registered only while the fragment is resumed.
        try {
            val activity = requireActivity() as MainActivity
            activity.provider?.removeListener(this)
        } catch (e: IllegalStateException) {

        }
    }

    protected fun showFavouriteAdded() {
        alertDialog?.dismissAllowingStateLoss()
        alertDialog = AddedDialog.show(parentFragmentManager)
        // After 2000 ms this dismisses whatever alertDialog points to at that moment, which can be
        // a newer dialog.
        Handler().postDelayed({
            alertDialog?.dismissAllowingStateLoss()
        }, 2000)
    }

    protected fun dismissProgress() {
        progressDialog?.dismissAllowingStateLoss()
        progressDialog = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSIONS_CODE) {
            // Stays true when permissions is empty, so an empty result still runs the callback.
            // For grants [GRANTED, DENIED] it becomes false.
            var isAllGranted = true
            for (i in permissions.indices) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false
                }
            }
            if (isAllGranted) permissionsCallback?.invoke()
        }
    }

    /**
     * A null title or message is passed to the activity unchanged, and a detached fragment shows
     * nothing.
     */
    protected fun showMessage(title: String?, msg: String?) {

        try {
            val activity = requireActivity() as MainActivity
            activity.showMessage(title, msg)
        } catch (e: IllegalStateException) {

        }
    }
}
