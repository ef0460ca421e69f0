package com.naver.exoplayer.preloader

import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * {@link ExecutorService} for {@link DownloadTask}.
 *
 * @param maxDownload max download count
 */
class DownloadTaskExecutor @JvmOverloads constructor(
    private val maxDownload: Int = 2) : PausableThreadPoolExecutor(
    maxDownload, maxDownload, 0L, TimeUnit.SECONDS, PriorityBlockingQueue()) {

    /**
     * Guards pendingTasks and runningTasks; the pool's own queue is a PriorityBlockingQueue and
     * needs no lock.
     */
    private val rwLock = ReentrantReadWriteLock()
    private val pendingTasks = ArrayList<DownloadTask>()
    private val runningTasks = ArrayList<DownloadTask>()

    /**
     * Cancels pending and running tasks if exists.
     *
     * @return `true` if a pending task was removed or a running task was cancelled, otherwise `false`.
     */
    fun cancelTask(id: String): Boolean {
        // A queued task counts as cancelled only if this call took it out. If a worker has already
        // taken it, the first branch fails and the task is looked up among running tasks.
        rwLock.write {
            val found = findTask(id)
            if (found != null && removeFromPending(found)) { // if found in queue, cancel and remove it
                found.cancel(true)
                return true
            }
            val running = findRunningTask(id)
            if (running != null) {
                removeFromRunning(running)
                return running.cancel(true)
            }
            return false
        }
    }

    /**
     * A task cancelled while queued can still reach a worker. It is not recorded as running, but
     * it is always dropped from pending.
     */
    override fun beforeExecute(t: Thread, r: Runnable) {
        val task = r.toDownloadTask()
        super.beforeExecute(t, task)
        rwLock.write {
            if (!task.isDone) {
                runningTasks.add(task)
            }
            pendingTasks.remove(task) // ensure to be removed
        }
    }

    /**
     * Runs on the worker thread after the task ends, whether it completed or threw.
     */
    override fun afterExecute(r: Runnable, t: Throwable?) {
        val task = r.toDownloadTask()
        super.afterExecute(task, t)
        rwLock.write {
            runningTasks.remove(task)
        }
    }

    override fun pause() {
        super.pause()
        // Pauses pending segment download jobs
        getExecutor().pause()
    }

    override fun resume() {
        super.resume()
        // Resumes pending segment download jobs
        getExecutor().resume()
    }

    private fun findTask(id: String): DownloadTask? {
        return (queue.find {
            it is DownloadTask && it.id == id
        } as? DownloadTask)
            ?: pendingTasks.find {
                it.id == id
            }
    }

    private fun findRunningTask(id: String): DownloadTask? {
        return runningTasks.find { it.id == id }
    }

    private fun removeFromRunning(task: DownloadTask): Boolean {
        return runningTasks.remove(task)
    }

    private fun removeFromPending(task: DownloadTask): Boolean {
        // both removals always run
        return queue.remove(task) or pendingTasks.remove(task)
    }

    /**
     * Every entry point goes through this, so only DownloadTask reaches the pool. The
     * PriorityBlockingQueue has no comparator, so queued elements must be Comparable.
     */
    private fun Runnable.toDownloadTask(): DownloadTask {
        return this as? DownloadTask ?: throw IllegalArgumentException(
            "'Runnable' other than 'DownloadTask' cannot be executed.")
    }

    fun cancelAll() {
        // Queued tasks are dropped without starting. Those added through enqueue are also in
        // pendingTasks and get cancelled below.
        queue.clear()
        rwLock.write {
            for (task in pendingTasks) {
                task.cancel(true)
            }
            for (task in runningTasks) {
                task.cancel(true)
            }
            pendingTasks.clear()
            runningTasks.clear()
        }
    }

    override fun execute(command: Runnable) {
        super.execute(command.toDownloadTask())
    }

    fun hasTask(id: String): Boolean {
        rwLock.read {
            return findTask(id) != null || findRunningTask(id) != null
        }
    }

    fun submit(source: DownloadSource): Future<DownloadTask.Result>? {
        // Returns null when create yields no task.
        val task: DownloadTask? = DownloadTask.create(source)
        if (task != null) {
            return enqueue(task)
        }
        return null
    }

    fun enqueue(task: DownloadTask): Future<DownloadTask.Result> {
        rwLock.write {
            // Added before execute, because beforeExecute may run at once on a worker and must
            // find the entry to remove it.
            pendingTasks.add(task)
        }
        execute(task)
        return task
    }

    companion object {
        private val TAG = "PreLoader." + DownloadTaskExecutor::class.java.simpleName
        private const val DEBUG = false

        // download executor by priority
        private const val MAX_SEGMENT_THREADS = 5
        /**
         * Held in the companion, so it is shared by all instances: pause or resume on any executor
         * affects segment jobs of all of them.
         */
        private val segmentDownloadExecutor: PausableThreadPoolExecutor by lazy {
            PausableThreadPoolExecutor(
                MAX_SEGMENT_THREADS, MAX_SEGMENT_THREADS, 0L, TimeUnit.MILLISECONDS,
                LinkedBlockingQueue()
            )
        }

        fun getExecutor(): PausableThreadPoolExecutor {
            return segmentDownloadExecutor
        }

    }

}
