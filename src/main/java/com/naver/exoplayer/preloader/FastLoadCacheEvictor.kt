package com.naver.exoplayer.preloader

import android.util.ArrayMap
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheEvictor
import com.google.android.exoplayer2.upstream.cache.CacheSpan
import java.util.LinkedList
import java.util.TreeSet
import kotlin.math.max

/**
 * Example: maxBytes 100 MiB gives 10 MiB per media; 20 MiB gives max(2 MiB, 5 MiB) = 5 MiB.
 */
internal class FastLoadCacheEvictor @JvmOverloads constructor(
    private val maxBytes: Long,
    private val maxBytesPerMedia: Long = max(maxBytes / 10, 5L * 1024 * 1024),
    private val onCacheInitialized: (() -> Unit)? = null
) : CacheEvictor {

    private var currentBytes = 0L
    /**
     * Oldest-touched span first.
     */
    private val spanTree = TreeSet(AccessTimeComparator)
    private val groups = ArrayMap<String, CacheGroup>()
    private val spansToEvict = LinkedList<CacheSpan>()
    override fun onCacheInitialized() {
        onCacheInitialized?.invoke()
    }

    /**
     * Touches are needed so onSpanTouched can keep spanTree in access order.
     */
    override fun requiresCacheSpanTouches(): Boolean {
        return true
    }

    override fun onStartFile(cache: Cache, key: String, position: Long, maxLength: Long) {
        evictSpans(cache, maxLength)
    }

    override fun onSpanRemoved(cache: Cache, span: CacheSpan) {
        // A span whose key yields no content id has no group, but still counts toward
        // currentBytes.
        val name = CacheKeys.getCacheContentIdFromPath(span.key)
        if (name != null) {
            val group = groups[name]
            group?.removeSpan(span)
        }
        spanTree.remove(span)
        currentBytes -= span.length
    }

    override fun onSpanAdded(cache: Cache, span: CacheSpan) {
        spanTree.add(span)
        val name = CacheKeys.getCacheContentIdFromPath(span.key)
        if (name != null) {
            val group = groups[name] ?: CacheGroup(maxBytesPerMedia).also { groups[name] = it }
            group.addSpan(span)
        }
        currentBytes += span.length
        evictSpans(cache, 0)
    }

    override fun onSpanTouched(cache: Cache, oldSpan: CacheSpan, newSpan: CacheSpan) {
        // A TreeSet does not re-sort an element in place, so the span is removed and re-added
        // under its new timestamp.
        onSpanRemoved(cache, oldSpan)
        onSpanAdded(cache, newSpan)
    }

    private fun evictSpans(cache: Cache, requiredSpace: Long) {
        // Example: currentBytes 95, requiredSpace 10, maxBytes 100 gives 5 bytes to free.
        var bytesMustRemove = currentBytes + requiredSpace - maxBytes
        if (bytesMustRemove <= 0L) {
            return
        }

        val iterator = spanTree.iterator()
        // First pass takes only spans from groups at or over their per-media cap, oldest first.
        while (iterator.hasNext() && bytesMustRemove > 0) { // remove full-cached span
            val span = iterator.next()
            val group = findGroup(span)
            if (group != null && group.isFull && group.canEvict(span)) {
                spansToEvict.add(span)
                bytesMustRemove -= span.length
            }
        }
        while (!spansToEvict.isEmpty()) {
            // Each span is wrapped separately so one failure does not stop the rest.
            runCatching { cache.removeSpan(spansToEvict.poll()) }
        }

        val iterator2 = spanTree.iterator()
        // Second pass takes any span, oldest first, except protected manifests. bytesMustRemove
        // already counts what the first pass took.
        while (iterator2.hasNext() && bytesMustRemove > 0) { // remove not-manifest span
            val span = iterator2.next()
            if (span.isManifest()) {
                val group = findGroup(span)
                if (group != null && !group.canEvict(span)) {
                    continue // keep manifest span
                }
            }
            spansToEvict.add(span)
            bytesMustRemove -= span.length
        }
        while (!spansToEvict.isEmpty()) {
            runCatching { cache.removeSpan(spansToEvict.poll()) }
        }
    }

    private fun findGroup(span: CacheSpan): CacheGroup? {
        return CacheKeys.getCacheContentIdFromPath(span.key)?.let { groups[it] }
    }

    class CacheGroup(private val maxBytes: Long) {
        private var totalBytes = 0L
        private val spans = TreeSet<CacheSpan>()
        private val evictableSpans = LinkedList<CacheSpan>()

        @Volatile
        private var progressive: Boolean? = null

        fun canEvict(span: CacheSpan): Boolean {
            // Protected spans may go only when the group holds nothing else. Example: a group with
            // just its manifest gives 1 >= 1, so it is evictable.
            return span !in evictableSpans || evictableSpans.size >= spans.size
        }

        val isFull: Boolean
            get() = totalBytes >= maxBytes

        fun addSpan(span: CacheSpan) {
            totalBytes += span.length
            spans.add(span)
            // Set by the first span with a known extension; later spans never change it.
            if (progressive == null) {
                when (span.getExtension()) {
                    MP4_EXT -> progressive = true
                    M3U8_EXT, ts -> progressive = false
                    MPD_EXT -> progressive = false
                    else -> Unit
                }
            }
            // For progressive media, the span at offset 0 is protected. Otherwise only manifest
            // spans are.
            if (progressive == true) {
                if (span.position == 0L) {
                    // get 0 page, adds as a manifest
                    evictableSpans.add(span)
                }
            } else if (span.isManifest()) {
                evictableSpans.add(span)
            }
        }

        fun removeSpan(span: CacheSpan) {
            totalBytes -= span.length
            spans.remove(span)
            evictableSpans.remove(span)
        }
    }

    object AccessTimeComparator : Comparator<CacheSpan> {
        override fun compare(lhs: CacheSpan, rhs: CacheSpan): Int {
            val rhsLastTouchTimestamp = rhs.lastTouchTimestamp
            val lhsLastTouchTimestamp = lhs.lastTouchTimestamp
            return if (lhsLastTouchTimestamp == rhsLastTouchTimestamp) {
                // Equal timestamps fall back to CacheSpan order, so distinct spans are not merged
                // as duplicates in the TreeSet.
                lhs.compareTo(rhs)
            } else {
                lhsLastTouchTimestamp.compareTo(rhsLastTouchTimestamp)
            }
        }
    }

    companion object {
        private val TAG = "PreLoader." + FastLoadCacheEvictor::class.java.simpleName
        private const val DEBUG = false
    }

}
