package com.navercorp.vtech.broadcast.encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Handler;
import android.util.Log;

import com.navercorp.vtech.broadcast.util.MediaCodecs;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * AAC encoder. Input buffers are filled and queued on the caller's thread, and output is drained
 * on an EncoderThread looper.
 */
public class MediaEncoder {
    private static final String TAG = "AudioEncoder";
    private MediaCodec codec;
    private EncoderThread encoderThread;
    private ByteBuffer[] inputBuffers;
    private AtomicBoolean running = new AtomicBoolean(false);

    public MediaEncoder(final String sessionId, int bitRate, int channelCount, int sampleRate,
                        final int audioFrameSize, AudioFrameSink callback) throws IOException {
        MediaFormat format =
                MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate,
                        channelCount);

        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        // Forces mono, overriding the channelCount passed to createAudioFormat.
        format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 1);
        format.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        // Largest input, in bytes, that a caller may queue in one buffer.
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, audioFrameSize);

        codec = MediaCodecs.createAudioEncoder(format);
        inputBuffers = codec.getInputBuffers();

        // encoder type 0 is passed through to the callback
        encoderThread = new EncoderThread(sessionId, codec, 0, callback);
        encoderThread.start();
        // Blocks until the looper's handler exists, so requestDrain and stopEncoder get a non-null
        // handler.
        encoderThread.awaitReady();

        running.set(true);
    }

    private void requestDrain() {
        EncoderHandler handler = encoderThread.getHandler();
        handler.sendMessage(handler.obtainMessage(EncoderHandler.DRAIN_ENCODER));
    }

    public ByteBuffer[] getInputBuffers() {
        return inputBuffers;
    }

    /**
     * Returns -1 when stopped. That matches MediaCodec's try-again value, so callers treat both as
     * "no buffer now". Waits up to 10 ms.
     */
    public int dequeueInputIndex() {
        if (!running.get()) {
            Log.e(TAG, "Audio Encoder stopped");
            return -1;
        }
        final int TIMEOUT_USEC = 10000;
        return codec.dequeueInputBuffer(TIMEOUT_USEC);
    }

    public void stopEncoder() {
        // Cleared first so feeders stop queueing before the codec goes away.
        running.set(false);
        EncoderHandler handler = encoderThread.getHandler();
        if (handler == null) {
            Log.w(TAG, "Handler is null.");
            return;
        } else {
            handler.sendMessage(handler.obtainMessage(EncoderHandler.SHUTDOWN_LOOPER));
            try {
                // Waits for the looper to quit, so no drain is running when the codec is stopped
                // and released.
                encoderThread.join();
            } catch (InterruptedException ie) {
                Log.w(TAG, "Encoder thread join() was interrupted", ie);
            }
        }

        if (codec != null) {
            codec.stop();
            codec.release();
            codec = null;
        }
    }

    public void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        if (!running.get()) {
            Log.e(TAG, "Audio Encoder stopped");
            return;
        }
        codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
        // Each queued input posts one drain pass to the encoder thread.
        requestDrain();
    }
}
