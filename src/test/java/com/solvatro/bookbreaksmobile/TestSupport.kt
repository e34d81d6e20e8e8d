package com.solvatro.bookbreaksmobile

import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BackendStub
import com.solvatro.bookbreaksmobile.ui.screens.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Shared set-up for the Robolectric tests: the backend stand-in, WorkManager, waiting. */
object TestSupport {
    private var backend: BackendStub? = null

    val context: Context get() = RuntimeEnvironment.getApplication()

    /** Starts the backend stand-in once, on the port of the app's api_base_url setting. */
    fun backend(): BackendStub {
        backend?.let { return it }
        val port = Regex(":(\\d+)/").find(context.getString(R.string.api_base_url))!!.groupValues[1].toInt()
        return BackendStub.start(port).also { backend = it }
    }

    /** Does what WorkManager's start-up provider does on a device. */
    fun initWorkManager() {
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    fun waitUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
            Thread.sleep(20)
        }
    }

    fun launchMain(): ActivityController<MainActivity> {
        backend()
        initWorkManager()
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }
}
