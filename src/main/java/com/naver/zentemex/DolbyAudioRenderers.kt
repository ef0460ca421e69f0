package com.naver.zentemex

import android.os.Handler
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.audio.AudioSink

/**
 * Creates the Dolby (DDP/EAC3) audio renderer used by ExtendedRenderersFactory. No Dolby decoder
 * extension is available in this build, so there is no extra renderer: returns null and the
 * factory keeps the renderers built by ExoPlayer.
 */
@Suppress("UNUSED_PARAMETER")
fun createDolbyAudioRenderer(
    eventHandler: Handler?,
    eventListener: AudioRendererEventListener?,
    audioSink: AudioSink
): Renderer? = null
