package com.solvatro.bookbreaksmobile.models

class DispatchGroup {
    private var count = 0
    private var runnable: Runnable? = null

    @Synchronized
    fun enter() {
        count++
    }

    @Synchronized
    fun leave() {
        count--
        notifyGroup()
    }

    /**
     * Synchronized with leave, so a final leave on another thread cannot run the runnable a second
     * time. If count is already zero or below, the runnable runs at once on this thread. Each
     * later leave that keeps count at or below zero runs it again.
     */
    @Synchronized
    fun notify(r: Runnable?) {
        runnable = r
        notifyGroup()
    }

    private fun notifyGroup() {
        if (count <= 0 && runnable != null) {
            runnable!!.run()
        }
    }
}
