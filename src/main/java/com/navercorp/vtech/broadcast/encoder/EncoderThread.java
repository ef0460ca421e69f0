package com.navercorp.vtech.broadcast.encoder;

import android.media.MediaCodec;
import android.os.Looper;
import android.util.Log;

import java.nio.ByteBuffer;

/**
 * Looper thread that owns the codec's output side. Every drain runs here, so bufferInfo is only
 * touched on this thread.
 */
public class EncoderThread extends Thread {
    private MediaCodec codec;
    private MediaCodec.BufferInfo bufferInfo;
    private EncoderHandler handler;
    private final Object lock = new Object();
    private volatile boolean ready = false;
    private static final String TAG = "EncoderThread";
    private int encoderType;
    private AudioFrameSink callback;
    private String sessionId;

    public EncoderThread(final String encoderSessionId, MediaCodec mediaCodec, int encoderType, AudioFrameSink callback) {
        this.encoderType = encoderType;
        codec = mediaCodec;
        this.callback = callback;
        this.sessionId = encoderSessionId;

        bufferInfo = new MediaCodec.BufferInfo();
    }

    private void drainOutputBuffers() {
        ByteBuffer[] encoderOutputBuffers = codec.getOutputBuffers();
        while (true) {
            // A zero timeout returns at once. -1 (try again later) means nothing is ready, which
            // ends this drain pass.
            int encoderStatus = codec.dequeueOutputBuffer(bufferInfo, 0L);
            if (encoderStatus == -1)
                return;
            // -3 means output buffers changed: the cached array is stale and must be fetched again
            // before indexing.
            if (encoderStatus == -3) {
                encoderOutputBuffers = codec.getOutputBuffers();
                continue;
            }
            // -2 means the output format changed. It is only logged and never passed to the
            // callback.
            if (encoderStatus == -2) {
                Log.d(TAG, (new StringBuilder()).append("encoder output format changed: ")
                        .append(codec.getOutputFormat()).toString());
                continue;
            }
            if (encoderStatus < 0) {
                Log.w(TAG, (new StringBuilder())
                        .append("unexpected result from encoder.dequeueOutputBuffer: ")
                        .append(encoderStatus).toString());
                continue;
            }
            ByteBuffer encoderOutputBuffer = encoderOutputBuffers[encoderStatus];
            if (encoderOutputBuffer == null) {
                throw new RuntimeException((new StringBuilder())
                        .append("encoderOutputBuffer ").append(encoderStatus)
                        .append(" was null").toString());
            }
            // Empty buffers, such as a bare end-of-stream marker, are released without a callback.
            if (bufferInfo.size != 0) {
                encoderOutputBuffer.position(bufferInfo.offset);
                encoderOutputBuffer.limit(bufferInfo.offset + bufferInfo.size);

                if (callback != null) {
                    callback.drainEncoder(sessionId, encoderType, encoderOutputBuffer, bufferInfo);
                }
            }

            // Released only after the callback returns; the callback must not keep the buffer.
            codec.releaseOutputBuffer(encoderStatus, false);
            // 4 is the end-of-stream flag; draining stops after that buffer.
            if ((bufferInfo.flags & 4) != 0) {
                Log.w(TAG, "reached end of stream unexpectedly");
                break;
            }
        }
    }

    /**
     * Interrupts are swallowed; it keeps waiting until run() sets ready.
     */
    public void awaitReady() {
        synchronized (lock) {
            while (!ready) {
                try {
                    lock.wait();
                } catch (InterruptedException ie) {
                }
            }

        }
    }

    /**
     * Null before run() has prepared the looper and after the looper has quit.
     */
    public EncoderHandler getHandler() {
        synchronized (lock) {
            if (ready) {
                return handler;
            }
        }
        return null;
    }

    public void drain() {
        drainOutputBuffers();
    }

    public void quitLooper() {
        // Uses the calling thread's looper, so it must run on this thread, as it does from
        // EncoderHandler.
        Looper.myLooper().quit();
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new EncoderHandler(this);
        Log.d(TAG, "encoder thread ready");
        synchronized (lock) {
            // Set under the lock after the handler is assigned, so a woken awaitReady always sees
            // a handler.
            ready = true;
            lock.notify();
        }
        Looper.loop();
        synchronized (lock) {
            // Cleared so getHandler returns null instead of a handler whose looper has quit.
            ready = false;
            handler = null;
        }

        Log.d(TAG, "looper quit");
    }

}
