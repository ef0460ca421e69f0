package com.naver.zentemex.player.exocompat

import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.audio.AudioProcessor
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.naver.zentemex.player.audio.AudioProcessorCompat

/**
 * Delegates everything to the base chain, and also passes speed and pitch to the extra processors
 * when playback parameters change.
 */
class ExtendedDefaultAudioProcessorChain(
    private val baseAudioProcessorChain: DefaultAudioSink.AudioProcessorChain,
    private val audioProcessors: Array<AudioProcessorCompat>?
) : DefaultAudioSink.AudioProcessorChain {
    override fun getAudioProcessors(): Array<AudioProcessor> {
        return baseAudioProcessorChain.getAudioProcessors()
    }

    override fun applyPlaybackParameters(playbackParameters: PlaybackParameters): PlaybackParameters {
        // The base chain's result is ignored and the requested parameters are returned unchanged,
        // so the extra processors get the same speed and pitch as requested.
        baseAudioProcessorChain.applyPlaybackParameters(playbackParameters)
        audioProcessors?.forEach {
            it.setSpeedPitch(playbackParameters.speed, playbackParameters.pitch)
        }
        return playbackParameters
    }

    override fun applySkipSilenceEnabled(skipSilenceEnabled: Boolean): Boolean {
        return baseAudioProcessorChain.applySkipSilenceEnabled(skipSilenceEnabled)
    }

    override fun getMediaDuration(playoutDurationSinceLastConfigurationUs: Long): Long {
        return baseAudioProcessorChain.getMediaDuration(playoutDurationSinceLastConfigurationUs)
    }

    override fun getSkippedOutputFrameCount(): Long {
        return baseAudioProcessorChain.getSkippedOutputFrameCount()
    }
}
