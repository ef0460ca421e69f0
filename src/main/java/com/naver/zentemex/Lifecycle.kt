package com.naver.zentemex

import com.naver.zentemex.utils.DisposableRunnable

/**
 * Aggregate state of the app's tracked activities; also used as the state of a single activity.
 */
enum class Lifecycle {

    CREATED, STARTED, STOPPED, DESTROYED;

    companion object {

        @JvmStatic
        fun from(clazz: Class<*>): Lifecycle = LifecycleObserver.getLifecycleFor(clazz)

        val currentLifecycle get() = LifecycleObserver.lifecycle

        /**
         * Fires for every state change of any activity that is an instance of clazz, not only
         * changes to the aggregate lifecycle.
         */
        @JvmStatic
        fun subscribe(clazz: Class<*>, observer: (Lifecycle) -> Unit): Runnable =
                DisposableRunnable(
                        LifecycleObserver.activitySubject
                                .filter { clazz.isInstance(it.activityRef.get()) }
                                .subscribe {
                                    observer(it.state)
                                })

        @JvmStatic
        fun subscribe(observer: (Lifecycle) -> Unit): Runnable =
                DisposableRunnable(
                        LifecycleObserver
                                .lifecycleChanges
                                .subscribe { lifecycle ->
                                    observer(lifecycle)
                                }
                )
    }

    /**
     * Held on the shared enum constant, so every holder of the same constant sees the value
     * written by the latest update.
     */
    internal var isChangingConfigurations = false

    val isDestroyed
        get() = this == DESTROYED && !isChangingConfigurations

    val isInBackground get() = this == STOPPED && !isChangingConfigurations

    /**
     * A configuration change does not affect this check, unlike isDestroyed and isInBackground.
     */
    val isInForeground get() = this == CREATED || this == STARTED
}
