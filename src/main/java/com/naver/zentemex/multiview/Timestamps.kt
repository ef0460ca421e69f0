package com.naver.zentemex.multiview

import java.util.LinkedList

/**
 * Reverse time based searchable timestamps
 *
 * @param maxSize maximum item size
 */
class Timestamps(
    private val maxSize: Int = 20
) {
    /**
     * The pool is shared across all instances, so every access holds itemPool's lock.
     */
    companion object {
        private const val maxPoolSize = 20

        private val itemPool = LinkedList<Item>()

        fun obtain(id: String, time: Long) = synchronized(itemPool) {
            if (itemPool.isEmpty()) {
                Item(id, time)
            } else itemPool.poll()!!.also {
                it.id = id
                it.time = time
            }
        }

        fun Item.recycle() {
            synchronized(itemPool) {
                if (itemPool.size < maxPoolSize) {
                    itemPool.add(this)
                }
            }
        }
    }

    /**
     * Newest first: index 0 holds the latest time, so the first match in idAt is the newest not
     * after the given time.
     */
    private val items = LinkedList<Item>()
    private val lock = Object()

    fun clear() {
        synchronized(lock) {
            items.forEach { it.recycle() }
            items.clear()
        }
    }

    fun firstIdMatching(predicate: (id: String, time: Long) -> Boolean): String? {
        synchronized(lock) {
            val item = items.firstOrNull { predicate(it.id, it.time) } ?: return null
            return item.id
        }
    }

    fun idAt(time: Long) = firstIdMatching { _, itemTime ->
        itemTime <= time
    }

    /**
     * The timestamp is added unless its id is the same as the latest one.
     * A time earlier than the latest one clears all items first.
     */
    fun addTimestamp(id: String, time: Long): Boolean {
        synchronized(lock) {
            // A time earlier than the newest, as after a seek, makes the held history invalid.
            if (items.isNotEmpty() && items.first().time > time) {
                items.forEach { it.recycle() }
                items.clear()
            }
            // Consecutive entries with the same id are collapsed, keeping only the earliest time
            // of that run.
            if (items.isEmpty() || items.first().id != id) {
                items.add(0, obtain(id, time))
                // The oldest entries are dropped once size passes maxSize and returned to the
                // pool.
                while (items.size > maxSize) {
                    items.removeLast().recycle()
                }
                return true
            }
            return false
        }
    }

    class Item internal constructor(var id: String, var time: Long)
}
