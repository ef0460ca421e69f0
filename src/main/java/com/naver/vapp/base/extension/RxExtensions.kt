package com.naver.vapp.base.extension

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Looper
import com.naver.vapp.shared.RxActivity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.disposables.Disposables

/**
 * Registers at once and returns the callbacks so the caller can unregister them; null handlers are
 * skipped.
 */
fun Application.addActivityLifecycleCallback(
    onCreated: ((Activity, Bundle?) -> Unit)? = null,
    onResumed: ((Activity) -> Unit)? = null,
    onStarted: ((Activity) -> Unit)? = null,
    onPaused: ((Activity) -> Unit)? = null,
    onStopped: ((Activity) -> Unit)? = null,
    onDestroyed: ((Activity) -> Unit)? = null,
    onSaveInstanceState: ((Activity, Bundle) -> Unit)? =null
): Application.ActivityLifecycleCallbacks {
    return object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            onCreated?.invoke(activity, savedInstanceState)
        }
        override fun onActivityStarted(activity: Activity) {
            onStarted?.invoke(activity)
        }
        override fun onActivityResumed(activity: Activity) {
            onResumed?.invoke(activity)
        }
        override fun onActivityPaused(activity: Activity) {
            onPaused?.invoke(activity)
        }
        override fun onActivityStopped(activity: Activity) {
            onStopped?.invoke(activity)
        }
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            onSaveInstanceState?.invoke(activity, outState)
        }
        override fun onActivityDestroyed(activity: Activity) {
            onDestroyed?.invoke(activity)
        }
    }.also {
        registerActivityLifecycleCallbacks(it)
    }
}

fun <T> Observable<T>.asSingle(): Single<T> {
    return Single.fromObservable(this)
}

/**
 * With a target class, completes only after an instance of it is created and, for an RxActivity,
 * after its lifecycle emits once.
 */
fun activityStartObservable(
    activityClass: Class<*>?,
    context: Context, app: Application,
    intent: Intent, forResult: Boolean = false, requestCode: Int = -1
): Completable {
    val activityCompletable = startActivityCompletable(context, intent, requestCode, forResult)
    // Without a target class, or below Lollipop, it completes as soon as the start call returns.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || activityClass == null)
        return activityCompletable

    // andThen subscribes to this only after the start call returns. The activity is created later
    // on the main thread, so the callback still sees it.
    return Maybe.create<RxActivity> { emitter ->
        var callbacks: Application.ActivityLifecycleCallbacks? = null
        callbacks = app.addActivityLifecycleCallback(
            onCreated = { createdActivity, _ ->
                if (createdActivity.javaClass.canonicalName == activityClass.canonicalName) {
                    if (createdActivity is RxActivity) {
                        emitter.onSuccess(createdActivity)
                    } else {
                        // A matching activity that is not an RxActivity completes empty, so there
                        // is no wait for its lifecycle.
                        emitter.onComplete()
                    }
                    app.unregisterActivityLifecycleCallbacks(callbacks)
                }
            }
        )
    }.let { maybe ->
        Completable.fromMaybe(activityCompletable.andThen(maybe).flatMap { rxActivity ->
            rxActivity.lifecycle().firstElement()
        })
    }
}

/**
 * Off the main thread, calls onSubscribe before onError as the Observer contract requires, and
 * returns false.
 */
fun checkMainThread(observer: Observer<*>): Boolean {
    return if (Looper.myLooper() != Looper.getMainLooper()) {
        observer.onSubscribe(Disposables.empty())
        observer.onError(
            IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name)
        )
        false
    } else {
        true
    }
}

fun Intent.startActivity(
    context: Context, app: Application,
    activityClass: Class<*>? = null
): Completable {
    return activityStartObservable(activityClass, context, app, this, false, -1)
}

fun Intent.startActivityForResult(
    context: Context, app: Application,
    activityClass: Class<*>? = null,
    requestCode: Int
): Completable {
    return activityStartObservable(activityClass, context, app, this, true, requestCode)
}

/**
 * A non-Activity context always uses startActivity, so the request code is dropped. Completes
 * right after the call, not when the activity appears.
 */
fun startActivityCompletable(context: Context, intent: Intent, code: Int = -1, forResult: Boolean = false) = Completable.create { emitter ->
    if (context is Activity && forResult) {
        @Suppress("DEPRECATION")
        context.startActivityForResult(intent, code)
    } else {
        context.startActivity(intent)
    }
    emitter.onComplete()
}
