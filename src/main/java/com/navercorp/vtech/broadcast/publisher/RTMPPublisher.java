package com.navercorp.vtech.broadcast.publisher;

import com.navercorp.vtech.util.SoLoader;

import java.nio.ByteBuffer;

/**
 * JNI binding for the native RTMP publisher; if the library fails to load, only a message is
 * printed and native calls will throw UnsatisfiedLinkError later.
 */
public class RTMPPublisher {
    static {
        try {
            SoLoader.getSoLoader().loadLibraryStaticInner("RTMPPublisher");
        } catch (UnsatisfiedLinkError e) {
            System.out.println("JNI Can't load libRTMPPublisher.so");
        }
    }

    /**
     * Plain option bag passed to Start and StartHEVC; a_ fields describe audio, v_ video and p_
     * connection and retry behaviour.
     */
    public static class RTMPOptions {
        public int a_bitrate;
        public int a_channels;
        public int a_sampleRate;
        public int a_sampleSize;
        public int v_height;
        public int v_width;
        public int v_bitrate;
        public int v_keyFrameInterval;
        public int v_framerate;

        public int p_retryTimeoutMS     = 60000;
        public int p_retryIntervalMS    = 3000;
        public int p_sendTimeoutMS      = 5000;
        public int p_recvTimeoutMS      = 5000;
        public int p_initialConnectionTimeoutMS        = 2000;
        public int p_maxConnectionTimeoutMS            = 20000;
        /**
         * Default of 1.0 keeps the per-attempt connection timeout unchanged between tries.
         */
        public float p_timeoutMultipler                = 1.0f;
        public int p_maxNumTries                = -1;
    }


    public native void Stop();
    public native void EmptyBuffer();
    public native void EmptyVideoBuffer();
    public native void EmptyAudioBuffer();
    public native int Start(RTMPOptions option, String rtmpUrl, String serviceName, String userName, String password,
                          String liveStaticKey, byte[] sps, byte[] pps);
    public native int StartHEVC(RTMPOptions option, String rtmpUrl, String serviceName, String userName, String password,
                          String liveStaticKey, byte[] vps, byte[] sps, byte[] pps);

    public native int GetEstimatedBandwidthKbps();
    public native int GetSendBytes();

    public native String GetVersion();
    public native int GetBufferDuration();
    public native int GetBufferBytes();
    public native int GetRTT();
    /**
     * Static so RTMPListener can free a handle from its onStop callback without a publisher
     * instance.
     */
    public native static void Destroy(int handle);
    public native void PushBuffer(int handle, ByteBuffer data, int size, int ts, long presentationTimeMs, boolean isVideo);
}
