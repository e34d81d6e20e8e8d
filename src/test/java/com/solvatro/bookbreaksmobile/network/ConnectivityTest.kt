/*
 * Drives network changes through Robolectric's ConnectivityManager shadow and checks how the app
 * reacts. The first test launches the main activity and reports the network lost, then back on
 * Wi-Fi, to the registered callbacks. In each state it checks the offline banner, the offline mark
 * on the first featured book, and whether a download error raises an alert; it also checks that
 * the learn-more button opens OfflineDialog. The second test gives the active network one
 * transport at a time and records which callback CheckNetworkConnectionUseCase calls.
 */
package com.solvatro.bookbreaksmobile.network

import android.app.AlertDialog
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_BLUETOOTH
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_VPN
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solvatro.bookbreaksmobile.CustomApplication
import com.solvatro.bookbreaksmobile.R
import com.solvatro.bookbreaksmobile.TestSupport
import com.solvatro.bookbreaksmobile.TestSupport.waitUntil
import com.solvatro.bookbreaksmobile.ui.dialogs.OfflineDialog
import com.solvatro.bookbreaksmobile.ui.screens.home.HomeFragment
import com.solvatro.bookbreaksmobile.usecases.CheckNetworkConnectionUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class ConnectivityTest {
    /**
     * A getter, so every use looks the manager up again from the test context.
     */
    private val cm get() = TestSupport.context.getSystemService(ConnectivityManager::class.java)

    /**
     * Builds capabilities that carry only the given transports; with no arguments, the result has
     * no transport at all.
     */
    private fun capabilities(vararg transports: Int) = ShadowNetworkCapabilities.newInstance().also { c ->
        transports.forEach { shadowOf(c).addTransportType(it) }
    }

    @Test
    fun homeSwitchesOfflineBannerAndBookStatesWithTheNetwork() {
        val activity = TestSupport.launchMain().get()
        val featured = activity.findViewById<RecyclerView>(R.id.featuredList)
        // The featured list fills asynchronously, and its first row must exist before the offline
        // mark can be read.
        waitUntil { featured.childCount > 0 }
        // The home screen is the nav host's primary navigation fragment, so downloadError can be
        // called on it directly.
        val home = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as HomeFragment
        val banner = activity.findViewById<View>(R.id.noNetworkLayout)
        // Book 1 (first, unlocked, no chapters saved) can't be opened offline.
        val offlineMark = { featured.getChildAt(0).findViewById<View>(R.id.offlineImage).visibility }
        // Kept while still online, because the same Network object is later passed to onLost and
        // onCapabilitiesChanged.
        val network = cm.activeNetwork!!
        assertEquals(View.GONE to View.GONE, banner.visibility to offlineMark())

        // The device loses its network: the system tells the registered callbacks.
        shadowOf(cm).setDefaultNetworkActive(false)
        // Only the default-network flag and the callbacks change here; every callback registered
        // with the manager is told in turn.
        shadowOf(cm).networkCallbacks.forEach { it.onLost(network) }
        // Waits for the list to be rebound with rows before the offline mark is read again.
        waitUntil { featured.childCount > 0 }
        assertEquals(View.VISIBLE to View.VISIBLE, banner.visibility to offlineMark())
        home.downloadError("Unable to process")
        // While offline, a download error raises no alert dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        activity.findViewById<View>(R.id.learnMoreButton).performClick()
        waitUntil { home.parentFragmentManager.fragments.any { it is OfflineDialog } }

        shadowOf(cm).setDefaultNetworkActive(true)
        // Recovery is reported as a capability change carrying Wi-Fi, after the default network is
        // marked active again.
        shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities(TRANSPORT_WIFI)) }
        waitUntil { featured.childCount > 0 }
        assertEquals(View.GONE to View.GONE, banner.visibility to offlineMark())
        home.downloadError("Unable to process")
        // Once online again, the same error appears in an alert with its message unchanged.
        assertEquals("Unable to process", shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).message)
    }

    @Test
    fun networkCheckSucceedsOnlyOnWifiCellularEthernetOrBluetooth() {
        val check = CheckNetworkConnectionUseCase((TestSupport.context as CustomApplication).component.exposeAppData())
        // Sets the active network's capabilities to one transport, or to none for null. It returns
        // true or false from whichever callback ran, and null if neither ran before the call
        // returned.
        val connected = { transport: Int? ->
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, transport?.let { capabilities(it) } ?: capabilities())
            var result: Boolean? = null
            check.checkNetworkConnection({ result = true }, { result = false })
            result
        }
        val transports = listOf(TRANSPORT_WIFI, TRANSPORT_CELLULAR, TRANSPORT_ETHERNET, TRANSPORT_BLUETOOTH, TRANSPORT_VPN, null)
        // Wi-Fi, cellular, ethernet and Bluetooth pass; a network with only a VPN transport, or
        // with no transport, fails.
        assertEquals(listOf(true, true, true, true, false, false), transports.map(connected))
        shadowOf(cm).setDefaultNetworkActive(false)
        // With the default network inactive, even Wi-Fi capabilities fail the check.
        assertEquals(false, connected(TRANSPORT_WIFI))
    }
}
