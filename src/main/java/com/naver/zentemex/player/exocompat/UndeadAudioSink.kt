package com.naver.zentemex.player.exocompat

import com.naver.zentemex.player.AudioSink
import java.nio.ByteBuffer

/**
 * 한 번 예외가 발생하면 이후의 모든 호출을 무시하는 [AudioSink] 래퍼
 */
class UndeadAudioSink(
    val sink: AudioSink
) : AudioSink {
    /**
     * Guards failed and serializes every delegated call, so sink never runs two calls at once
     * through this wrapper.
     */
    private val lock = Any()
    private var failed = false

    private fun runGuarded(block: () -> Unit) {
        synchronized(lock) {
            if (failed) {
                return
            } else {
                try {
                    block()
                } catch (e: Throwable) {
                    failed = true
                }
            }
        }
    }

    override fun write(buffer: ByteBuffer) {
        runGuarded {
            sink.write(buffer)
        }
    }

    override fun configure(sampleRate: Int, channelCount: Int, encoding: Int) {
        runGuarded {
            sink.configure(sampleRate, channelCount, encoding)
        }
    }

    override fun release() {
        runGuarded {
            sink.release()
        }
    }
}
