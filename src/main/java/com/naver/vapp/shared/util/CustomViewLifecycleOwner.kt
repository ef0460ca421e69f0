package com.naver.vapp.shared.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class CustomViewLifecycleOwner : LifecycleOwner {
    /**
     * The registry uses this owner, so it is created lazily on first use.
     */
    private val lifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    fun dispatchLifecycleEvent(event: Lifecycle.Event) {
        lifecycleRegistry.handleLifecycleEvent(event)
    }

    /**
     * Moving to STARTED or back to CREATED; nothing here reaches RESUMED or DESTROYED.
     */
    fun setVisible(visible: Boolean) {
        lifecycleRegistry.handleLifecycleEvent(
            if (visible) {
                Lifecycle.Event.ON_START
            } else {
                Lifecycle.Event.ON_STOP
            }
        )
    }
}
