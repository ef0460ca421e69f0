package com.naver.zentemex.player

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.video.MediaCodecVideoDecoderException
import com.naver.zentemex.Feature

class DecoderErrorInterceptor @JvmOverloads constructor(
    private val delayList: List<Long> = listOf(500, 1000, 2_000),
) : ErrorInterceptor {

    /**
     * Checks the whole cause chain via toList(); any decoder init or video decoder exception
     * counts.
     */
    private fun isDecoderFailure(e: Throwable): Boolean = when {
        e.toList().any { it is MediaCodecRenderer.DecoderInitializationException } -> true
        e.toList().any { it is MediaCodecVideoDecoderException } -> true
        else -> {
            val cause = e.toList().firstOrNull {
                // An IllegalStateException wrapped in ExoPlaybackException counts only when its
                // stack shows a surface-setting call.
                it is ExoPlaybackException && it.cause is IllegalStateException
            }
            // Only counts when the failure happened while setting the output surface
            cause?.cause?.stackTrace?.any {
                it.methodName == "native_setSurface" || it.methodName == "setOutputSurface"
            } ?: false
        }
    }

    override fun intercept(
        e: Throwable,
        retryCount: Int,
        errorStateDurationMs: Long,
        player: Player
    ): ErrorInterceptor.Result? = if (isDecoderFailure(e) && retryCount < delayList.size) {
        // The retry count picks the delay: retries 0, 1, 2 wait 500, 1000, 2000 ms by default;
        // retries past the list end give null.
        val delayMs = delayList[retryCount]
        when (retryCount) {
            // The first retry disables only chunkless preparation; later retries also disable the
            // hardware video decoder feature.
            0 -> ErrorInterceptor.retry(delayMs, true, setOf(Feature.CHUNKLESS_PREPARATION))
            else -> ErrorInterceptor.retry(delayMs, true, setOf(Feature.CHUNKLESS_PREPARATION, Feature.VIDEO_HW_DECODER))
        }
    } else null
}
