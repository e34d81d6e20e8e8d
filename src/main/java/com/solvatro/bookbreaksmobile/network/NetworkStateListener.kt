/*
 * Declares separate callbacks for gaining and losing a network connection.
 */
package com.solvatro.bookbreaksmobile.network

interface NetworkStateListener {
    fun onNetworkConnected()
    fun onNetworkDisconnected()
}
