package com.naver.zentemex.player

import java.nio.ByteBuffer

/**
 * Receives decoded audio: configured with a format, then written buffers, then released.
 */
interface AudioSink {
    fun configure(sampleRateHz: Int, channelCount: Int, encoding: Int)
    fun write(buffer: ByteBuffer)
    fun release()
}
