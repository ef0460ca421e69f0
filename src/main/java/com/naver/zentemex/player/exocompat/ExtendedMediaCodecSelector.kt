package com.naver.zentemex.player.exocompat

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.util.MimeTypes
import com.naver.zentemex.Feature
import com.naver.zentemex.logger.Logger

internal class ExtendedMediaCodecSelector(
    val features: Set<Feature>
) : MediaCodecSelector {

    override fun getDecoderInfos(
        mimeType: String,
        requiresSecureDecoder: Boolean,
        requiresTunnelingDecoder: Boolean
    ): MutableList<MediaCodecInfo> {
        val video = MimeTypes.isVideo(mimeType)
        val audio = MimeTypes.isAudio(mimeType)
        val codecInfos = MediaCodecSelector.DEFAULT.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder)
            .toMutableList()
        // Without hardware decoding, the first (primary) decoder is skipped.
        if (video && !features.contains(Feature.VIDEO_HW_DECODER) ||
            audio && !features.contains(Feature.AUDIO_HW_DECODER)
        ) {
            // A single decoder is always kept, even when hardware decoding is off, so at least one
            // decoder remains available.
            if (codecInfos.size > 1) {
                Logger.error("ExoPlayer", "Ignore primary decoder: `${codecInfos[0].name}`")
                codecInfos.removeAt(0)
            }
        }
        return codecInfos
    }
}
