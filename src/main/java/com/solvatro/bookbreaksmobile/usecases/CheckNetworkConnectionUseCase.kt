/*
 * Checks whether the device has a usable network, then calls one of two optional callbacks and
 * returns. On API 23 and later it inspects the capabilities of the active network. On older
 * versions it uses the connected flag of the active NetworkInfo.
 */
package com.solvatro.bookbreaksmobile.usecases

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.solvatro.bookbreaksmobile.models.AppData

class CheckNetworkConnectionUseCase(private val appData: AppData) {
    fun checkNetworkConnection(success: (() -> Unit)?, failure: (() -> Unit)?) {
        val connectivityManager = appData.context.get()?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Build.VERSION_CODES.M is API 23, the level where activeNetwork and
        // getNetworkCapabilities became available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork == null) {
                failure?.invoke()
                return
            }

            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            if (networkCapabilities == null) {
                failure?.invoke()
                return
            }

            // Any one of these four transports counts as connected. A network with none of them,
            // or with no active network or capabilities at all, goes to failure.
            if(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                success?.invoke()
                return
            } else {
                failure?.invoke()
                return
            }
        } else {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo == null){
                failure?.invoke()
                return
            }

            // On the pre-23 path, a network that exists but is not yet connected, for example
            // still connecting, counts as failure.
            if (activeNetworkInfo.isConnected) {
                success?.invoke()
                return
            } else {
                failure?.invoke()
                return
            }
        }
    }
}
