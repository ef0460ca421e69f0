@file:JvmName("Schedulers")

package com.naver.zentemex.scheduler

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.utils.Cancelable
import com.naver.zentemex.utils.DisposableCancelable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit

private val playerThreadLazy = lazy {
    HandlerThread("PlayerThread").also {
        it.start()
    }
}

private val mainHandlerLazy = lazy {
    Handler(Looper.getMainLooper())
}

private val playerHandlerLazy = lazy {
    Handler(playerLooper)
}

private val PLAYER_THREAD: HandlerThread by playerThreadLazy
/**
 * Reading this starts the player thread on first use; the thread is never quit here.
 */
val playerLooper: Looper get() = PLAYER_THREAD.looper

val MAIN_HANDLER: Handler by mainHandlerLazy
val PLAYER_HANDLER: Handler by playerHandlerLazy

/**
 * Built eagerly, so the first use of any top-level member of this file starts the player thread.
 */
val PLAYER_SCHEDULER = AndroidSchedulers.from(playerLooper)

fun currentScheduler(): Scheduler {
    // A thread with no looper falls back to the main looper, so timers set from a plain background
    // thread fire on the main thread.
    val looper = Looper.myLooper() ?: Looper.getMainLooper()

    return when (looper) {
        playerLooper -> PLAYER_SCHEDULER
        Looper.getMainLooper() -> AndroidSchedulers.mainThread()
        else -> AndroidSchedulers.from(looper)
    }
}

// Runs the block right away when already on the handler's looper, otherwise posts it.
fun runOnHandler(handler: Handler, block: () -> Unit) {
    // An inline run can overtake blocks already posted to the same handler, so callers must not
    // count on queue order.
    if (Looper.myLooper() == handler.looper) {
        block()
    } else {
        handler.post(block)
    }
}

fun runOnMainThread(block: Runnable) = runOnMainThread(block::run)

fun runOnMainThread(block: () -> Unit) =
    runOnHandler(MAIN_HANDLER, block)

fun Long.runDelayedSeconds(block: () -> Unit): Disposable =
    when {
        // A negative delay runs the block at once on the calling thread; zero still goes through
        // the timer and runs later.
        this < 0 -> {
            block()
            Disposables.empty()
        }
        else -> {
            Observable.timer(this, TimeUnit.SECONDS, currentScheduler())
                .subscribe {
                    block()
                }
        }
    }

fun Int.runDelayedSeconds(block: () -> Unit): Disposable =
    this.toLong().runDelayedSeconds(block)

fun Long.runDelayedMillis(block: () -> Unit): Disposable =
    when {
        // Same rule as the seconds version: negative runs now, zero runs later.
        this < 0 -> {
            block()
            Disposables.empty()
        }
        else -> {
            Observable.timer(this, TimeUnit.MILLISECONDS, currentScheduler())
                .subscribe {
                    block()
                }
        }
    }

fun Int.runDelayedMillis(block: () -> Unit): Disposable =
    this.toLong().runDelayedMillis(block)

fun runOnIoThread(block: Runnable): Cancelable =
    DisposableCancelable(runOnIoThread(block::run))

fun runOnIoThread(block: () -> Unit): Disposable =
    Completable.create { emitter ->
        try {
            // Disposal is only checked before and after the block, so a running block is not cut
            // short by this check.
            if (!emitter.isDisposed) {
                block()
            }
            if (!emitter.isDisposed) {
                emitter.onComplete()
            }
        } catch (e: Exception) {
            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
        }
    }.subscribeOn(
        io.reactivex.schedulers.Schedulers.io()
    ).subscribe({}, {})

fun runOnPlayerThread(block: Runnable) =
    runOnPlayerThread(block::run)

fun runOnPlayerThread(block: () -> Unit) =
    runOnHandler(PLAYER_HANDLER, block)

fun checkMainThread(throwWhenWrongThread: Boolean = false) {
    if (Thread.currentThread() != Looper.getMainLooper().thread) {
        val message = "not accessed by ui thread. currentThread=${Thread.currentThread().name}"

        Logger.debug("Schedulers", message)

        // Without the flag a wrong thread is only logged.
        if (throwWhenWrongThread) {
            throw java.lang.IllegalThreadStateException(message)
        }
    }
}

/**
 * The block runs on the player thread and the result is delivered on the main thread; a thrown
 * exception is swallowed and result is never called.
 */
fun <R : Any> runOnPlayerThread(block: () -> R, result: ((R) -> Unit)? = null): Cancelable {
    val disposable = Single.create<R> { emitter ->
        if (!emitter.isDisposed) {
            val r = block()
            if (!emitter.isDisposed) {
                emitter.onSuccess(r)
            }
        }
    }.subscribeOn(PLAYER_SCHEDULER).observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            result?.invoke(it)
        }, {})

    return DisposableCancelable(disposable)
}

fun <T> applyOnPlayerThread(value: T, block: (T) -> Unit) =
    runOnPlayerThread {
        block(value)
    }

fun <T> applyOnMainThread(value: T, block: (T) -> Unit) =
    runOnMainThread {
        block(value)
    }
