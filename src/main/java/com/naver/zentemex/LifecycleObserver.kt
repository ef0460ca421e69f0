package com.naver.zentemex

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.naver.zentemex.logger.Logger
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference

internal object LifecycleObserver : Application.ActivityLifecycleCallbacks {

    internal const val TAG = "LifecycleObserver"

    private val activities = mutableListOf<ActivityInfo>()
    /**
     * Starts as DESTROYED so lifecycle is never null before the first activity is created.
     */
    internal val lifecycleSubject = BehaviorSubject.createDefault(Lifecycle.DESTROYED)
    internal val activitySubject = PublishSubject.create<ActivityInfo>()

    private fun findInfo(activity: Activity?): ActivityInfo? = if (activity == null) {
        null
    } else {
        // Matches by identity through the weak reference; an activity already collected never
        // matches.
        activities.firstOrNull { it.activityRef.get() == activity }
    }

    private fun findInfoByClass(clazz: Class<*>): ActivityInfo? {
        return activities.firstOrNull { clazz.isInstance(it.activityRef.get()) }
    }

    /**
     * Emits the per-activity change first, then recomputes the aggregate. Priority is STARTED over
     * CREATED over STOPPED, so one visible activity keeps the app STARTED even if others are
     * stopped.
     */
    private fun updateLifecycle(info: ActivityInfo, isChangingConfigurations: Boolean) {

        this.activitySubject.onNext(info)

        var started = 0
        var created = 0
        var stopped = 0

        activities.forEach { activity ->
            when (activity.state) {
                Lifecycle.CREATED -> created++
                Lifecycle.STARTED -> started++
                Lifecycle.STOPPED -> stopped++
                else -> {}

            }
        }
        val newLifecycle = when {
            activities.isEmpty() -> Lifecycle.DESTROYED
            started > 0 -> Lifecycle.STARTED
            created > 0 -> Lifecycle.CREATED
            stopped > 0 -> Lifecycle.STOPPED
            else -> Lifecycle.DESTROYED
        }
        // Set before the equality check, so the flag changes even when no new value is emitted.
        newLifecycle.isChangingConfigurations = isChangingConfigurations

        // Suppresses duplicate emissions; subscribers to lifecycleChanges only see real
        // transitions.
        if (newLifecycle == lifecycleSubject.value) {
            return
        }
        Logger.info(TAG, "lifecycle=$newLifecycle")
        lifecycleSubject.onNext(newLifecycle)
    }

    internal class ActivityInfo(activity: Activity) {
        val activityRef = WeakReference<Activity>(activity)
        var state: Lifecycle = Lifecycle.CREATED
    }

    val lifecycle: Lifecycle
        get() = lifecycleSubject.value!!

    // Emits lifecycle changes only, without the current value.
    val lifecycleChanges: Observable<Lifecycle>
        get() = lifecycleSubject.skip(1)

    fun getLifecycleFor(clazz: Class<*>): Lifecycle {
        // An activity class that is not tracked is reported as DESTROYED.
        return findInfoByClass(clazz)?.state ?: Lifecycle.DESTROYED
    }

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        Logger.error(TAG, "onActivityCreated : ${activity?.localClassName} ${activity?.isChangingConfigurations}")
        if (activity != null) {
            ActivityInfo(activity).also {
                it.state = Lifecycle.CREATED
                activities.add(it)
                updateLifecycle(it, activity.isChangingConfigurations)
            }
        }
    }

    override fun onActivityPaused(activity: Activity?) {
        Logger.error(TAG, "onActivityPaused : ${activity?.localClassName} ${activity?.isChangingConfigurations}")
    }

    override fun onActivityResumed(activity: Activity?) {
        Logger.error(TAG, "onActivityResumed : ${activity?.localClassName} ${activity?.isChangingConfigurations}")
    }

    override fun onActivityStarted(activity: Activity?) {
        Logger.error(TAG, "onActivityStarted : ${activity?.localClassName} ${activity?.isChangingConfigurations}")
        if (activity != null) {
            findInfo(activity)?.let {
                it.state = Lifecycle.STARTED
                updateLifecycle(it, activity.isChangingConfigurations)
            }
        }
    }

    override fun onActivityStopped(activity: Activity?) {
        Logger.error(TAG, "onActivityStopped : ${activity?.localClassName} ${activity?.isChangingConfigurations}")
        if (activity != null) {
            findInfo(activity)?.let {
                it.state = Lifecycle.STOPPED
                updateLifecycle(it, activity.isChangingConfigurations)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity?) {
        Logger.error(TAG, "onActivityDestroyed : ${activity?.localClassName} ${activity?.isChangingConfigurations}")
        if (activity != null) {
            // The DESTROYED state is published before removal, so per-activity subscribers see it
            // and the aggregate ignores it; once the last entry is removed the next recompute
            // gives DESTROYED through the empty-list rule.
            findInfo(activity)?.let {
                it.state = Lifecycle.DESTROYED
                updateLifecycle(it, activity.isChangingConfigurations)
                activities.removeAll { remove -> remove == it }
            }
            // Runs for every destroyed activity; disposeWithLog itself checks whether everything
            // is gone.
            disposeAll("All activities are destroyed.")
        }
    }

}
