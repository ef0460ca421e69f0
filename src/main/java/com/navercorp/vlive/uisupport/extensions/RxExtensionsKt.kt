@file:JvmName("RxExtensionsKt")

package com.navercorp.vlive.uisupport.extensions

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Looper
import com.navercorp.vlive.uisupport.base.RxActivity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

fun Intent.startActivity(context: Context, app: Application, c: Class<*>? = null): Completable {
    return startActivityAfterCreated(c, context, app, this, false, -1)
}

fun Intent.startActivityForResult(context: Context, app: Application, c: Class<*>? = null, requestCode: Int): Completable {
    return startActivityAfterCreated(c, context, app, this, true, requestCode)
}

/**
 * With a class on API 21+, completion waits for an activity of that class to be created. An
 * RxActivity then also waits for its first enter animation event; any other activity completes at
 * creation. Otherwise it completes right after the start call.
 */
fun startActivityAfterCreated(activityClass: Class<*>?, context: Context, application: Application, intent: Intent, forResult: Boolean = false, requestCode: Int = -1): Completable {
    val startActivityImmediate = startActivityNow(context, intent, requestCode, forResult)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && activityClass != null) { // need to wait for lifecycle callbacks.
        // andThen subscribes here only after the start call, so the callbacks are registered then.
        return Maybe.create<RxActivity> { emitter ->
            var callbacks: Application.ActivityLifecycleCallbacks? = null
            // callbacks is declared first so the lambda can unregister itself.
            callbacks = application.addActivityLifecycleCallbacks(
                    onCreated = { activity, _->
                        if (activity.javaClass.canonicalName == activityClass.canonicalName) {
                            if (activity is RxActivity) {
                                emitter.onSuccess(activity)
                            } else {
                                emitter.onComplete()
                            }
                            application.unregisterActivityLifecycleCallbacks(callbacks)
                        }
                    }
            )
        }.let {
            Completable.fromMaybe(
                    startActivityImmediate.andThen(it).flatMap(ActivityStartObservable))
        }
    } else {
        return startActivityImmediate
    }

}

/**
 * Nothing is started until subscription. startActivityForResult is used only when context is an
 * Activity and forResult is set; otherwise a plain start.
 */
fun startActivityNow(context: Context, intent: Intent, requestCode: Int = -1, forResult: Boolean = false): Completable {
    return Completable.create {
        if (context is Activity && forResult)
            context.startActivityForResult(intent, requestCode)
        else
            context.startActivity(intent)
        it.onComplete()
    }
}

/**
 * Registers at once; the caller must unregister the returned object. Null handlers are ignored.
 */
fun Application.addActivityLifecycleCallbacks(onCreated: ((Activity, Bundle?)-> Unit)? = null,
                                              onResumed: ((Activity)-> Unit)? = null,
                                              onStarted: ((Activity)-> Unit)? = null,
                                              onPaused: ((Activity)-> Unit)? = null,
                                              onStopped: ((Activity)-> Unit)? = null,
                                              onDestroyed: ((Activity)-> Unit)? = null,
                                              onSaveInstanceState: ((Activity,Bundle?)-> Unit)? = null): Application.ActivityLifecycleCallbacks {
    return object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            onCreated?.invoke(activity, savedInstanceState)
        }

        override fun onActivityResumed(activity: Activity) {
            onResumed?.invoke(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            onStarted?.invoke(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            onPaused?.invoke(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            onDestroyed?.invoke(activity)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {
            onSaveInstanceState?.invoke(activity, outState)
        }

        override fun onActivityStopped(activity: Activity) {
            onStopped?.invoke(activity)
        }
    }.also {
        registerActivityLifecycleCallbacks(it)
    }
}


/**
 * Enables `bag += disposable`.
 */
operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}

/**
 * The observer contract needs onSubscribe before onError. A false return tells the caller to stop.
 */
internal fun checkMainThread(observer: Observer<*>): Boolean {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        observer.onSubscribe(Disposables.empty())
        observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
        return false
    }
    return true
}
