package com.naver.zentemex.player.exocompat

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist
import com.google.android.exoplayer2.util.MimeTypes
import kotlin.math.abs

class BringToTopReorderer @JvmOverloads constructor(
    private val resolution: Int = -1,
    private val bandwidth: Long = 0
) : (HlsMasterPlaylist) -> HlsMasterPlaylist {

    private fun List<HlsMasterPlaylist.Variant>.reorder(
        videoHeight: Int,
        bandwidth: Long
    ): List<HlsMasterPlaylist.Variant> {
        // A list of zero or one variant has nothing to reorder and is returned as is.
        if (isEmpty() || size == 1) return this
        val result = toMutableList()
        // With a positive target height, the variant whose smaller dimension is nearest wins, e.g.
        // 720 picks 1280x720 over 854x480; variants without width or height are skipped.
        val videoTrack = if (videoHeight > 0) {
            asSequence()
                .filterNot { it.format.width <= 0 || it.format.height <= 0 }
                .minByOrNull { variant -> abs(variant.format.resolution - videoHeight) }
        } else null
        // Falls back to the nearest bitrate when no height match exists; a negative bandwidth
        // leaves the order untouched.
        val compat = videoTrack ?: if (bandwidth >= 0) {
            minByOrNull { variant -> abs(variant.format.bitrate - bandwidth) }
        } else null
        compat?.let {
            result.remove(it)
            result.add(0, it)
        }
        return result
    }

    override fun invoke(orig: HlsMasterPlaylist): HlsMasterPlaylist {
        // HLS의 VideoVariant가 오디오 Codec만 가진 케이스는 BringToTop 하지 않는다.
        val codecs = orig.variants.firstOrNull()?.format?.codecs
        if (codecs != null && MimeTypes.getTrackTypeOfCodec(codecs) != C.TRACK_TYPE_VIDEO) return orig

        // Variants are reordered within each group separately, so every group keeps its own best
        // match first.
        val variants = orig.variants.groupBy { MimeTypes.getMediaMimeType(it.format.codecs) }
            .map { (_, variants) -> variants.reorder(resolution, bandwidth) }
            .flatten()

        return orig.copy(
            variants = variants
        )
    }
}
