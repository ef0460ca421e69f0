package com.naver.exoplayer.preloader

import androidx.annotation.CallSuper
import java.util.concurrent.BlockingQueue
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Thread pool whose workers block before each task while paused; tasks already running keep going,
 * and queued tasks stay queued until resume.
 */
open class PausableThreadPoolExecutor : ThreadPoolExecutor {

    private val pauseLock = ReentrantLock()
    private val resumeCondition = pauseLock.newCondition()

    private var paused = false

    constructor(
            corePoolSize: Int,
            maximumPoolSize: Int,
            keepAliveTime: Long,
            unit: TimeUnit,
            workQueue: BlockingQueue<Runnable>) : super(
        corePoolSize,
        maximumPoolSize,
        keepAliveTime,
        unit,
        workQueue
    )

    constructor(
        corePoolSize: Int,
        maximumPoolSize: Int,
        keepAliveTime: Long,
        unit: TimeUnit,
        workQueue: BlockingQueue<Runnable>,
        threadFactory: ThreadFactory
    ) : super(
            corePoolSize,
            maximumPoolSize,
            keepAliveTime,
            unit,
            workQueue,
            threadFactory
        )

    constructor(
        corePoolSize: Int,
        maximumPoolSize: Int,
        keepAliveTime: Long,
        unit: TimeUnit,
        workQueue: BlockingQueue<Runnable>,
        handler: RejectedExecutionHandler
    ) : super(
            corePoolSize,
            maximumPoolSize,
            keepAliveTime,
            unit,
            workQueue,
            handler
        )

    constructor(
        corePoolSize: Int,
        maximumPoolSize: Int,
        keepAliveTime: Long,
        unit: TimeUnit,
        workQueue: BlockingQueue<Runnable>,
        threadFactory: ThreadFactory,
        handler: RejectedExecutionHandler
    ) : super(
            corePoolSize,
            maximumPoolSize,
            keepAliveTime,
            unit,
            workQueue,
            threadFactory,
            handler
        )

    @CallSuper
    open fun pause() {
        pauseLock.withLock {
            paused = true
        }
    }

    @CallSuper
    open fun resume() {
        pauseLock.withLock {
            paused = false
            // signalAll, not signal, because every worker waiting in beforeExecute must be
            // released.
            resumeCondition.signalAll()
        }
    }

    @CallSuper
    public override fun beforeExecute(t: Thread, r: Runnable) {
        super.beforeExecute(t, r)
        // The pause check runs under pauseLock so a resume between the check and await cannot be
        // missed.
        pauseLock.withLock {
            try {
                // Loop rather than a single await, since await can return spuriously or another
                // pause can follow the signal.
                while (paused) {
                    resumeCondition.await()
                }
            } catch (ie: InterruptedException) {
                // The interrupt flag is restored instead of thrown so the worker goes on to run
                // the task and the pool sees the interrupt.
                t.interrupt()
            }
        }
    }
}
