package com.navercorp.vlive.uisupport.utils

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * Forwards view-lifecycle events of one fragment, the one whose view lifecycle is the owner passed
 * in, to a single replaceable callback.
 */
class CustomFragmentViewLifecycleOwner(fm: FragmentManager, private val viewLifecycleOwner: LifecycleOwner) :
    LifecycleOwner {

    interface OnFragmentLifecycleCallback {
        fun onStopped()
        fun onViewDestroyed()
        fun onViewCreated()
        fun onResumed()
        fun onPaused()
    }

    abstract class LifecycleCallbackAdapter : OnFragmentLifecycleCallback {
        override fun onStopped() {
        }

        override fun onViewDestroyed() {
        }

        override fun onViewCreated() {
        }

        override fun onResumed() {
        }

        override fun onPaused() {
        }
    }

    /**
     * The registry is the view owner's own, so dispatchLifecycleEvent drives that same lifecycle.
     */
    override fun getLifecycle(): Lifecycle {
        return viewLifecycleOwner.lifecycle
    }

    private var lifecycleCallback: OnFragmentLifecycleCallback? = null

    init {
        // Non-recursive registration: only fragments managed directly by fm are seen, not their
        // child fragments.
        fm.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
                // Every fragment in fm reports here; comparing view lifecycles keeps only the one
                // tied to this owner. A fragment with no view yields null and never matches.
                if (getFragmentViewLifecycle(f) == lifecycle) {
                    lifecycleCallback?.onPaused()
                }
            }

            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                if (getFragmentViewLifecycle(f) == lifecycle) {
                    lifecycleCallback?.onResumed()
                }
            }

            override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
                if (getFragmentViewLifecycle(f) == lifecycle) {
                    lifecycleCallback?.onStopped()
                }
            }

            override fun onFragmentViewCreated(
                fm: FragmentManager,
                f: Fragment,
                v: View,
                savedInstanceState: Bundle?
            ) {
                if (getFragmentViewLifecycle(f) == lifecycle) {
                    lifecycleCallback?.onViewCreated()
                }
            }

            override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                if (getFragmentViewLifecycle(f) == lifecycle) {
                    // The callback is dropped after the view is destroyed, so later events from a
                    // recreated view reach nobody until a callback is set again.
                    lifecycleCallback?.onViewDestroyed()
                    lifecycleCallback = null
                }
            }
        }, false)
    }

    /**
     * Fragment.viewLifecycleOwner throws IllegalStateException when the fragment has no view; null
     * stands for that case.
     */
    fun getFragmentViewLifecycle(f: Fragment): Lifecycle? =
        try {
            f.viewLifecycleOwner.lifecycle
        } catch (ex: IllegalStateException) {
            null
        }

    fun dispatchLifecycleEvent(event: Lifecycle.Event) {
        (lifecycle as LifecycleRegistry).handleLifecycleEvent(event)
    }

    /**
     * Replaces any earlier callback, since only one is held at a time.
     */
    fun setLifecycleCallback(callback: OnFragmentLifecycleCallback) {
        this.lifecycleCallback = callback
    }

    /**
     * Each omitted hook defaults to a no-op. Calling this again replaces all five hooks at once.
     */
    fun setCallbacks(onCreated: () -> Unit = {},
                     onResumed: () -> Unit = {},
                     onPaused: () -> Unit = {},
                     onStopped: () -> Unit = {},
                     onDestroyed: () -> Unit = {}) {
        this.lifecycleCallback = object : CustomFragmentViewLifecycleOwner.OnFragmentLifecycleCallback {
            override fun onStopped() {
                onStopped.invoke()
            }

            override fun onViewDestroyed() {
                onDestroyed.invoke()
            }

            override fun onViewCreated() {
                onCreated.invoke()
            }

            override fun onResumed() {
                onResumed.invoke()
            }

            override fun onPaused() {
                onPaused.invoke()
            }
        }
    }
}
