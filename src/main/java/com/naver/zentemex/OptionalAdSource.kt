/*
 * Wraps another source with ad-handling hints, copying its id, title, description and cover URL.
 */
package com.naver.zentemex

import com.naver.zentemex.player.Snapshot

class OptionalAdSource(
        val source: Source,
        val isSkipAd: Boolean = false,
        val snapshot: Snapshot? = null
) : Source(source.id, title = source.title, description = source.description, coverUrl = source.coverUrl)
