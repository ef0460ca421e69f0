package com.navercorp.vtech.broadcast.encoder;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

/**
 * Created on the EncoderThread, so messages run on that thread's looper. The thread is held
 * weakly; messages arriving after it is collected are dropped with a warning.
 */
public class EncoderHandler extends Handler {
    private static final String TAG = "EncoderHandler";
    public static final int DRAIN_ENCODER = 1;
    public static final int SHUTDOWN_LOOPER = 2;
    private WeakReference<EncoderThread> encoderRef;

    public EncoderHandler(EncoderThread encoderThread) {
        this.encoderRef = new WeakReference<EncoderThread>(encoderThread);
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        EncoderThread encoder = encoderRef.get();
        if (encoder == null) {
            Log.w(TAG, "EncoderHandler.handleMessage: weak ref is null");
            return;
        }
        switch (what) {
            case DRAIN_ENCODER:
                encoder.drain();
                break;
            case SHUTDOWN_LOOPER:
                encoder.quitLooper();
                break;
            default:
                // Any other message code is a programming error and fails on the encoder thread.
                throw new RuntimeException(
                        (new StringBuilder()).append("unknown message ").append(what).toString());
        }
    }
}
