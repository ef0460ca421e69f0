package com.naver.zentemex.metadata

import com.naver.zentemex.Media
import com.naver.zentemex.player.ZenteMex

/**
 * Implementations push metadata batches to the observer between start and stop.
 */
interface MetadataProvider {
    fun start(player: ZenteMex, media: Media, observer: (List<Metadata>) -> Unit)

    fun stop()
}
