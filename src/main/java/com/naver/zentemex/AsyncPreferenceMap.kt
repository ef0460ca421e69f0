package com.naver.zentemex

import com.naver.zentemex.scheduler.runOnIoThread
import com.naver.zentemex.utils.SimpleHashMap
import com.naver.zentemex.utils.SimpleMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Serves reads and writes from an in-memory cache and writes them back to the base map later on an
 * IO thread.
 */
internal class AsyncPreferenceMap(
    private val baseMap: SimpleMap<String, String>
) : SimpleMap<String, String> {

    private val lock = Any()

    private val cache = SimpleHashMap<String, String>()

    private var flushed = AtomicBoolean(false)

    private val syncScheduled = AtomicBoolean(false)

    // Copies the base map into the cache on first use only.
    private fun flushOnce(reason: String) {
        // The flag is set under the lock only after the copy, so no caller reads a partly filled
        // cache.
        if (flushed.get()) return
        synchronized(lock) {
            if (flushed.get()) return
            cache.putAll(baseMap)
            flushed.set(true)
        }
    }

    private fun syncNow(now: Boolean = false) {
        if (now) {
            synchronized(lock) {
                baseMap.putAll(cache)
                syncScheduled.set(false)
            }
        } else {
            // Coalesces writes so at most one pending write-back is queued at a time.
            if (syncScheduled.compareAndSet(false, true)) {
                runOnIoThread { syncNow(true) }
            }
        }
    }

    init {
        runOnIoThread {
            flushOnce("init")
        }
    }

    override fun get(key: String): String? {
        flushOnce("get")
        return synchronized(lock) {
            cache.get(key)
        }
    }

    override fun toPairs(): List<Pair<String, String>> {
        flushOnce("entries")
        return synchronized(lock) {
            cache.toPairs()
        }
    }

    override fun set(key: String, value: String?) {
        // Setting syncKey stores nothing; it only forces the cache into the base map at once.
        if (key == syncKey) {
            syncNow(now = true)
        } else {
            flushOnce("set")
            synchronized(lock) {
                cache.set(key, value)
            }
            syncNow()
        }
    }

    /**
     * Clears both maps under the lock so a pending write-back cannot restore cleared entries.
     */
    override fun clear() {
        synchronized(lock) {
            baseMap.clear()
            cache.clear()
        }
    }

    companion object {
        /**
         * Internal dummy key. Setting it writes the cached entries to the base map immediately.
         */
        const val syncKey: String = "AsyncPreferenceMap.SYNC"
    }
}
