package com.naver.zentemex.player.exocompat

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.audio.AudioCapabilities
import com.google.android.exoplayer2.audio.AudioProcessor
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.audio.AudioSink
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.google.android.exoplayer2.audio.TeeAudioProcessor
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.naver.android.exoplayer2.metadata.ExtendedMetadataRenderer
import com.google.android.exoplayer2.metadata.MetadataOutput
import com.naver.zentemex.Feature
import com.naver.zentemex.createDolbyAudioRenderer
import com.naver.zentemex.isFeatureEnabled
import com.naver.zentemex.player.audio.AudioProcessorChain
import com.naver.zentemex.utils.CodecUtils

/**
 * Provides a [Renderer] array can be handled by ExoPlayer.
 *
 * @see [DefaultRenderersFactory]
 * @see [AudioSinkAdapter]
 *
 * @param context A [Context].
 */
class ExtendedRenderersFactory(
        context: Context,
        private val audioSink: AudioSinkAdapter? = null,
        private val audioProcessorChain: AudioProcessorChain? = null,
        private val features: Set<Feature>? = null
) : DefaultRenderersFactory(context) {

    companion object {
        const val TAG = "ExtendedRenderersFactory"
    }

    init {
        setEnableDecoderFallback(true)
    }

    /**
     * The audioSink parameter shadows the AudioSinkAdapter property, so the DDP renderer gets the
     * sink passed in here, not the adapter.
     */
    override fun buildAudioRenderers(
            context: Context,
            extensionRendererMode: Int,
            mediaCodecSelector: MediaCodecSelector,
            enableDecoderFallback: Boolean,
            audioSink: AudioSink,
            eventHandler: Handler,
            eventListener: AudioRendererEventListener,
            out: ArrayList<Renderer>
    ) {
        super.buildAudioRenderers(
                context,
                extensionRendererMode,
                mediaCodecSelector,
                enableDecoderFallback,
                audioSink,
                eventHandler,
                eventListener,
                out
        )

        // Use Android's default Ac-4 decoder if supported.
        val isDecoderAvailable = CodecUtils.isDecoderAvailable("audio/ac4")
        // With a platform AC-4 decoder, the renderers added by super are kept as they are and no
        // DDP renderer is added.
        if (isDecoderAvailable) {
            return
        }

        // Skip the DDP renderer unless the DOLBY_DAA feature is enabled.
        if (!isFeatureEnabled(Feature.DOLBY_DAA, this.features)) {
            return
        }

        // If the decoder of DDP(EAC3) is available, it should be used first.
        val ddpAudioRenderer = createDolbyAudioRenderer(eventHandler, eventListener, audioSink)
        // createDolbyAudioRenderer may return null; then the list stays as super built it.
        if (ddpAudioRenderer != null) {
            if (CodecUtils.isDecoderAvailable("audio/eac3")) {
                // Appending keeps the renderers super added ahead of the DDP one.
                out.add(ddpAudioRenderer)
            } else {
                // Otherwise the DDP renderer takes precedence.
                out.add(0, ddpAudioRenderer)
            }
        }
    }

    override fun buildAudioSink(
            context: Context,
            enableFloatOutput: Boolean,
            enableAudioTrackPlaybackParams: Boolean,
            enableOffload: Boolean
    ): AudioSink {
        // The chain's processors go in first and the TeeAudioProcessor last, so the tee receives
        // audio after the chain has processed it. A null or empty chain adds nothing.
        val processors = mutableListOf<AudioProcessor>()
        val processorCompats = audioProcessorChain?.processors

        // input processor
        processorCompats?.let {
            if (it.isNotEmpty()) {
                processors.addAll(it)
            }
        }

        // track processor
        audioSink?.let {
            processors += TeeAudioProcessor(it)
        }

        val audioCapabilities = AudioCapabilities.getCapabilities(context)
        val defaultAudioChain = DefaultAudioSink.DefaultAudioProcessorChain(*processors.toTypedArray())
        // processorCompats is passed even when null, so the extended chain wraps the same
        // processors as the default chain.
        val audioChain = ExtendedDefaultAudioProcessorChain(defaultAudioChain, processorCompats)
        // This local shadows the audioSink property, and a new DefaultAudioSink is built on every
        // call.
        val audioSink = DefaultAudioSink(
                audioCapabilities,
                audioChain,
                enableFloatOutput,
                enableAudioTrackPlaybackParams,
                if (enableOffload) 1 else 0
        )
        return audioSink
    }

    /**
     * super is not called, so this method adds exactly one renderer, the ExtendedMetadataRenderer.
     */
    override fun buildMetadataRenderers(
            context: Context,
            output: MetadataOutput,
            outputLooper: Looper,
            extensionRendererMode: Int,
            out: ArrayList<Renderer>
    ) {
        // Only the extended metadata renderer is added; the default one is not built.
        out.add(ExtendedMetadataRenderer(output, outputLooper))
    }
}
