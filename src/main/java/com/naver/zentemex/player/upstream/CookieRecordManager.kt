package com.naver.zentemex.player.upstream

import androidx.collection.LruCache

internal object CookieRecordManager {

    /**
     * Once more than 50 URIs are stored, the least recently used record is evicted.
     */
    private const val MAX_SIZE = 50

    private val records by lazy {
        LruCache<String, CookieRecord>(MAX_SIZE)
    }

    private val lock = Any()

    fun getRecord(uri: String): CookieRecord? {
        // A read also refreshes recency in the LRU order, so it shares the lock with writes.
        synchronized(lock) { return records[uri] }
    }

    fun putRecord(uri: String, cookieRecord: CookieRecord) {
        synchronized(lock) {
            if (records[uri] != null) {
                records.remove(uri)
            }
            records.put(uri, cookieRecord)
        }
    }

}
