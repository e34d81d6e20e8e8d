/*
 * Defines how network state is reported: listeners are added and removed, and getNetworkState
 * returns the current state as a sealed NetworkState. createProvider picks the implementation by
 * API level, using callbacks from API 24 and broadcasts before that.
 */
package com.solvatro.bookbreaksmobile.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build

interface ConnectivityProvider {

    interface ConnectivityStateListener {

        fun onStateChange(state: NetworkState)
    }

    fun addListener(listener: ConnectivityStateListener)

    fun removeListener(listener: ConnectivityStateListener)

    fun getNetworkState(): NetworkState

    sealed class NetworkState {

        object NotConnectedState : NetworkState()

        /**
         * hasInternet comes from the wrapped object: the internet capability for Connected and
         * isConnectedOrConnecting for ConnectedLegacy. A ConnectedState can therefore still report
         * false.
         */
        sealed class ConnectedState(val hasInternet: Boolean) : NetworkState() {

            data class Connected(
                    val capabilities: NetworkCapabilities
            ) : ConnectedState(capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))

            data class ConnectedLegacy(
                    val networkInfo: NetworkInfo
            ) : ConnectedState(networkInfo.isConnectedOrConnecting)
        }
    }

    companion object {

        fun createProvider(context: Context): ConnectivityProvider {

            val service: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Build.VERSION_CODES.N is API 24, the level that registerDefaultNetworkCallback
            // requires.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ConnectivityProviderImpl(service)
            } else {
                ConnectivityProviderLegacyImpl(context, service)
            }
        }
    }
}
