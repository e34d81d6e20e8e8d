/*
 * Tracks the default network through a ConnectivityManager callback on API 24 and later.
 * Capability changes and network losses are turned into NetworkState values and passed to the base
 * class's dispatchChange. subscribe and unsubscribe register and remove the one callback instance.
 */
package com.solvatro.bookbreaksmobile.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.N)
class ConnectivityProviderImpl(private val cm: ConnectivityManager) : ConnectivityProviderBaseImpl() {

    private inner class ConnectivityCallback :
            ConnectivityManager.NetworkCallback() {

        override fun onCapabilitiesChanged(network: Network,
                                           capabilities: NetworkCapabilities
        ) {
            dispatchChange(ConnectivityProvider.NetworkState.ConnectedState.Connected(capabilities))
        }

        override fun onLost(network: Network) {
            dispatchChange(ConnectivityProvider.NetworkState.NotConnectedState)
        }
    }

    /**
     * A single callback instance is kept so that unregisterNetworkCallback receives the same
     * object that was registered. Passing a callback that was never registered throws.
     */
    private val networkCallback : ConnectivityCallback = ConnectivityCallback()

    override fun subscribe() {
        cm.registerDefaultNetworkCallback(networkCallback)
    }

    override fun unsubscribe() {
        cm.unregisterNetworkCallback(networkCallback)
    }

    override fun getNetworkState(): ConnectivityProvider.NetworkState {
        // activeNetwork is null when there is no default network, and getNetworkCapabilities then
        // returns null, which gives NotConnectedState.
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
        return if (capabilities != null) {
            ConnectivityProvider.NetworkState.ConnectedState.Connected(capabilities)
        } else {
            ConnectivityProvider.NetworkState.NotConnectedState
        }
    }
}
