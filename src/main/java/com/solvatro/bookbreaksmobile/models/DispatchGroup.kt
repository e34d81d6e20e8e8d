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
     * Not synchronized. If count is already zero or below, the runnable runs at once on this
     * thread. Each later leave that keeps count at or below zero runs it again.
     */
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
