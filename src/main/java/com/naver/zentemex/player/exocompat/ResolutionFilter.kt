package com.naver.zentemex.player.exocompat

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist
import kotlin.math.abs

class ResolutionFilter(
    private val resolutionRange: IntRange
) : (HlsMasterPlaylist) -> HlsMasterPlaylist {
    override fun invoke(masterPlaylist: HlsMasterPlaylist): HlsMasterPlaylist {
        if (masterPlaylist.variants.isEmpty()) {
            return masterPlaylist
        }

        // Variants whose minimum dimension is unknown (NO_VALUE) are kept, since they cannot be
        // judged against the range.
        var variants = masterPlaylist.variants.filter {
            val minDimension = it.format.resolution
            minDimension == Format.NO_VALUE || minDimension in resolutionRange
        }
        // Never returns an empty variant list: if the filter removed everything, exactly one
        // variant is kept.
        if (variants.isEmpty()) {
            // Nothing in range: keep only the variant closest to the range's reference value.
            val targetBitrate = resolutionRange.last
            // Picks the smallest distance between a variant's minimum dimension and
            // resolutionRange.c(); on ties the first such variant wins. The fallback to first()
            // only matters if the list were empty, which the early return rules out.
            val nearestVariant = masterPlaylist.variants.minByOrNull {
                abs(it.format.resolution - targetBitrate)
            } ?: masterPlaylist.variants.first()
            variants = listOf(nearestVariant)
        }
        return masterPlaylist.copy(
            variants = variants
        )
    }
}
