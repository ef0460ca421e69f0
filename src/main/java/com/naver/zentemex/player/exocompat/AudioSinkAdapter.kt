package com.naver.zentemex.player.exocompat

import com.google.android.exoplayer2.audio.TeeAudioProcessor
import com.naver.zentemex.player.AudioSink
import com.naver.zentemex.utils.isFalse
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Forwards audio buffers and format changes to an optional sink; once released, nothing more is
 * forwarded and a later sink is never configured.
 */
class AudioSinkAdapter : TeeAudioProcessor.AudioBufferSink {
    private var lastSampleRate: Int = -1
    private var lastChannelCount: Int = -1
    private var lastEncoding: Int = -1
    private val released = AtomicBoolean(false)

    var sink: AudioSink? = null
        set(value) {
            // A newly attached sink gets the last known format right away.
            if (lastSampleRate != -1 && released.isFalse && value != null) {
                value.configure(lastSampleRate, lastChannelCount, lastEncoding)
            }
            field = value
        }

    override fun flush(sampleRateHz: Int, channelCount: Int, encoding: Int) {
        if (released.get()) return
        // An unchanged format is not pushed again, so the sink sees configure only when sample
        // rate, channel count or encoding differ.
        if (lastSampleRate == sampleRateHz && lastChannelCount == channelCount && lastEncoding == encoding) return
        lastSampleRate = sampleRateHz
        lastChannelCount = channelCount
        lastEncoding = encoding
        sink?.configure(sampleRateHz, channelCount, encoding)
    }

    override fun handleBuffer(buffer: ByteBuffer) {
        if (released.isFalse) {
            sink?.write(buffer)
        }
    }

    fun release() {
        // getAndSet makes release run once even if called twice; the sink is released before being
        // cleared.
        if (!released.getAndSet(true)) {
            sink?.release()
            sink = null
        }
    }
}
