package com.naver.vapp.shared.util

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * Adapts a fragment's view lifecycle and forwards FragmentManager callbacks only for the fragment
 * whose view lifecycle is the one wrapped here.
 */
class CustomFragmentViewLifecycleOwner(
    fm: FragmentManager,
    private val viewLifecycleOwner: LifecycleOwner
) : LifecycleOwner {
    override fun getLifecycle(): Lifecycle {
        return viewLifecycleOwner.lifecycle
    }

    interface OnFragmentLifecycleCallback {
        fun onCreated()
        fun onResumed()
        fun onPaused()
        fun onStopped()
        fun onDestroyed()
    }

    abstract class LifecycleCallbackAdapter : OnFragmentLifecycleCallback {
        override fun onCreated() {}
        override fun onResumed() {}
        override fun onPaused() {}
        override fun onStopped() {}
        override fun onDestroyed() {}
    }

    private var lifecycleCallback: OnFragmentLifecycleCallback? = null

    // Returns null when the fragment has no view yet.
    fun getViewLifecycle(f: Fragment): Lifecycle? {
        // Reading viewLifecycleOwner throws IllegalStateException while the fragment has no view,
        // so other fragments without views are skipped rather than crashing.
        return try {
            f.viewLifecycleOwner.lifecycle
        } catch (e: IllegalStateException) {
            null
        }
    }

    /**
     * The cast assumes the wrapped lifecycle is a LifecycleRegistry; any other Lifecycle throws
     * ClassCastException.
     */
    fun dispatchLifecycleEvent(event: Lifecycle.Event) {
        (lifecycle as LifecycleRegistry).handleLifecycleEvent(event)
    }

    /**
     * Only one callback is held; a later call replaces the earlier one.
     */
    fun setLifecycleCallback(callback: OnFragmentLifecycleCallback) {
        lifecycleCallback = callback
    }

    fun setCallbacks(
        onCreated: () -> Unit = {},
        onResumed: () -> Unit = {},
        onPaused: () -> Unit = {},
        onStopped: () -> Unit = {},
        onDestroyed: () -> Unit = {}
    ) {
        // Replaces any callback set before, including one from setLifecycleCallback.
        lifecycleCallback = object : OnFragmentLifecycleCallback {
            override fun onCreated() = onCreated.invoke()
            override fun onResumed() = onResumed.invoke()
            override fun onPaused() = onPaused.invoke()
            override fun onStopped() = onStopped.invoke()
            override fun onDestroyed() = onDestroyed.invoke()
        }
    }

    init {
        // The false argument limits the callbacks to fragments directly in this manager, not their
        // children.
        fm.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
                    // Identity check against the wrapped lifecycle filters out every other
                    // fragment in the same manager.
                    if (getViewLifecycle(f) == lifecycle) {
                        lifecycleCallback?.onPaused()
                    }
                }

                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    if (getViewLifecycle(f) == lifecycle) {
                        lifecycleCallback?.onResumed()
                    }
                }

                override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
                    if (getViewLifecycle(f) == lifecycle) {
                        lifecycleCallback?.onStopped()
                    }
                }

                override fun onFragmentViewCreated(
                    fm: FragmentManager,
                    f: Fragment,
                    v: View,
                    savedInstanceState: Bundle?
                ) {
                    if (getViewLifecycle(f) == lifecycle) {
                        lifecycleCallback?.onCreated()
                    }
                }

                override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                    if (getViewLifecycle(f) == lifecycle) {
                        lifecycleCallback?.onDestroyed()
                        // Cleared after the destroy event so the callback is not kept alive or
                        // fired for a later view.
                        lifecycleCallback = null
                    }
                }
            },
            false
        )
    }
}
