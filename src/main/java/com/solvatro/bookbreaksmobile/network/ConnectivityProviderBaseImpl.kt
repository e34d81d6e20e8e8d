package com.solvatro.bookbreaksmobile.network

import android.os.Handler
import android.os.Looper
import com.solvatro.bookbreaksmobile.network.ConnectivityProvider.ConnectivityStateListener
import com.solvatro.bookbreaksmobile.network.ConnectivityProvider.NetworkState

/**
 * Subscribes to system changes only while at least one listener is registered.
 */
abstract class ConnectivityProviderBaseImpl : ConnectivityProvider {
    private val handler = Handler(Looper.getMainLooper())
    private val listeners = mutableSetOf<ConnectivityStateListener>()
    private var subscribed = false

    override fun addListener(listener: ConnectivityStateListener) {
        listeners.add(listener)
        // The new listener learns the current state at once.
        listener.onStateChange(getNetworkState())
        verifySubscription()
    }

    override fun removeListener(listener: ConnectivityStateListener) {
        listeners.remove(listener)
        verifySubscription()
    }

    private fun verifySubscription() {
        if (!subscribed && listeners.isNotEmpty()) {
            subscribe()
            subscribed = true
        } else if (subscribed && listeners.isEmpty()) {
            unsubscribe()
            subscribed = false
        }
    }

    // System callbacks may arrive on other threads; listeners are told on the main thread.
    protected fun dispatchChange(state: NetworkState) {
        handler.post {
            for (listener in listeners.toList()) {
                listener.onStateChange(state)
            }
        }
    }

    protected abstract fun subscribe()

    protected abstract fun unsubscribe()
}
