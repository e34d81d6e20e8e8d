/*
 * Tracks connectivity below API 24 by listening for the CONNECTIVITY_ACTION broadcast. Each time,
 * it rebuilds a NetworkState from both the active NetworkInfo and the NetworkInfo carried in the
 * broadcast, and hands the result to the base class's dispatchChange. subscribe registers the
 * receiver with the supplied context and unsubscribe removes it, so the two calls must be paired.
 */
package com.solvatro.bookbreaksmobile.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo

@Suppress("DEPRECATION")
class ConnectivityProviderLegacyImpl(
        private val context: Context,
        private val cm: ConnectivityManager
) : ConnectivityProviderBaseImpl() {

    private inner class ConnectivityReceiver : BroadcastReceiver() {

        override fun onReceive(c: Context,
                               intent: Intent
        ) {
            val activeNetwork = cm.activeNetworkInfo

            val networkParcelable = intent.getParcelableExtra<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO)

            // Order of preference: an active network that is connected or connecting wins. If both
            // infos exist but disagree, the broadcast's info is used, and if they agree, the
            // active one is used. Otherwise whichever info is non-null is used, and with neither
            // the result is NotConnectedState.
            val networkState: ConnectivityProvider.NetworkState = when {
                activeNetwork?.isConnectedOrConnecting == true -> {

                    ConnectivityProvider.NetworkState.ConnectedState.ConnectedLegacy(activeNetwork)
                }
                activeNetwork != null && networkParcelable != null -> {

                    // Reaching this branch means the active network is not connected or
                    // connecting, so a mismatch means the broadcast's network is connected or
                    // connecting.
                    if (activeNetwork.isConnectedOrConnecting != networkParcelable.isConnectedOrConnecting) {
                        ConnectivityProvider.NetworkState.ConnectedState.ConnectedLegacy(networkParcelable)
                    } else {
                        ConnectivityProvider.NetworkState.ConnectedState.ConnectedLegacy(activeNetwork)
                    }
                }
                else -> {
                    when {
                        activeNetwork != null -> {
                            ConnectivityProvider.NetworkState.ConnectedState.ConnectedLegacy(activeNetwork)
                        }
                        networkParcelable != null -> {
                            ConnectivityProvider.NetworkState.ConnectedState.ConnectedLegacy(networkParcelable)
                        }
                        else -> {
                            ConnectivityProvider.NetworkState.NotConnectedState
                        }
                    }
                }
            }
            dispatchChange(networkState)
        }
    }

    private val receiver : ConnectivityReceiver = ConnectivityReceiver()

    override fun subscribe() {
        context.registerReceiver(receiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun unsubscribe() {
        context.unregisterReceiver(receiver)
    }

    override fun getNetworkState(): ConnectivityProvider.NetworkState {
        val activeNetwork = cm.activeNetworkInfo
        // A non-null NetworkInfo is reported as ConnectedLegacy even when it is disconnected, in
        // which case hasInternet is false.
        return if (activeNetwork != null) {
            ConnectivityProvider.NetworkState.ConnectedState.ConnectedLegacy(activeNetwork)
        } else {
            ConnectivityProvider.NetworkState.NotConnectedState
        }
    }
}
