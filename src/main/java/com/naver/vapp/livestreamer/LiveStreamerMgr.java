package com.naver.vapp.livestreamer;

import android.content.Context;

import com.naver.vapp.VApplication;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.SoLoader;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Enum singleton wrapping the native streamer; every native call receives the application context
 * as its first argument.
 */
public enum LiveStreamerMgr {

    INSTANCE;

    public static final int LIVE_STATUS_OK = 0;
    public static final int LIVE_STATUS_ERROR_NETWORK = 1;
    public static final int LIVE_STATUS_ERROR_CONTENT = 2;

    private static final String TAG = "LiveStreamerMgr";

    private static Context mContext = null;

    static {
        boolean isSuccess = true;
        try {
            // The system loader is tried first. If that fails, SoLoader is used as a second
            // attempt, and its result is only logged.
            System.loadLibrary("LiveStreamer");
        } catch (UnsatisfiedLinkError e) {
            isSuccess = false;
            LogManager.error(TAG, "failed to loadHome libLiveStreamer.so");
        }

        // Read once when the class loads; every later call relies on the application context being
        // available at that point.
        mContext = VApplication.getAppContext();

        if (isSuccess == false) {

            SoLoader.init(mContext, new SoLoader.OnSoLoadCompleteListener() {

                @Override
                public void onSoLoadComplete(SoLoader.SoLoadResult result, String soname, String version) {
                    if (result == SoLoader.SoLoadResult.FAIL) {
                        LogManager.error(TAG, "failed to loadHome libLiveStreamer.so - 2");
                    } else {
                        LogManager.info(TAG, "loadHome libLiveStreamer.so result:" + result.name());
                    }
                }
            });

            // If both loads fail, later native calls throw UnsatisfiedLinkError; only getTraffic
            // and resetTraffic catch it.
            SoLoader.loadLibrary("LiveStreamer");
            // Reset right after loading, so the listener above applies only to this load.
            SoLoader.reset();
        }
    }

    /**
     * Returns null when the native side returns null or a type other than byte[], String or
     * InputStream.
     */
    public static InputStream decrypt(String credential, byte[] sessionKey, InputStream content) {
        Object arg = LiveStreamerMgr.INSTANCE.decrypt(mContext, credential, sessionKey, content);

        if (arg == null) {
            return null;
        }

        // 네이티브 결과는 byte[], String, InputStream 중 하나로 반환된다.
        if (arg instanceof byte[]) {
            return new ByteArrayInputStream((byte[]) arg);

        } else if (arg instanceof String) {
            // Uses the platform default charset to turn the native text into bytes.
            return new ByteArrayInputStream(((String) arg).getBytes());

        } else if (arg instanceof InputStream) {
            return (InputStream) arg;

        } else {
            return null;

        }
    }

    public static String validateUriForSecureLive(String url, String userAgent, String cookie) {
        return LiveStreamerMgr.INSTANCE.validateUriForSecureLive(mContext, url, userAgent, cookie);
    }

    public boolean destroy(int handle) {
        return destroy(mContext, handle);
    }

    public void enableLog(boolean enable) {
        enableLog(mContext, enable);
    }

    public int getEstimatedBandwidthKbps() {
        return getEstimatedBandwidthKbps(mContext);
    }

    public int getLiveStatus() {
        return getLiveStatus(mContext);
    }

    public String getLog() {
        return getTrace(mContext);
    }

    /**
     * Returns 0 if the native method cannot be linked, which looks the same as zero traffic.
     */
    public long getTraffic() {
        try {
            return getTraffic(mContext);
        } catch (UnsatisfiedLinkError e) {
            LogManager.debug(TAG, e.getMessage(), e);
        }
        return 0;
    }

    public String getUrl(int handle) {
        return getUrl(mContext, handle);
    }

    public void notifyHandOver(int currentNetworkMode) {
        notifyHandOver(mContext, currentNetworkMode);
    }

    public void resetTraffic() {
        try {
            resetTraffic(mContext);
        } catch (UnsatisfiedLinkError e) {
            LogManager.debug(TAG, e.getMessage(), e);
        }
    }

    public boolean startLive(String localSocketUrl, String credential, int mediaType, int contentType) {
        return startLive(mContext, localSocketUrl, credential, mediaType, contentType);
    }

    public boolean startVOD(String context, String credential, byte[] playlist, boolean url) {
        return startVOD(mContext, context, credential, playlist, url);
    }

    public boolean stop(int handle) {
        return stop(mContext, handle);
    }

    private native Object decrypt(Object context, String credential, byte[] sessionKey, InputStream content);

    private native boolean destroy(Object context, int handle);

    private native void enableLog(Object context, boolean enable);

    private native int getEstimatedBandwidthKbps(Object context);

    private native int getLiveStatus(Object context);

    private native String getTrace(Object context);

    private native long getTraffic(Object context);

    private native String getUrl(Object context, int handle);

    private native void notifyHandOver(Object context, int currentNetworkMode);

    private native void resetTraffic(Object context);

    private native boolean startLive(Object context, String localSocketUrl, String credential, int mediaType,
                                     int contentType);

    private native boolean startVOD(Object context, String context2, String credential, byte[] playlist, boolean url);

    private native boolean stop(Object context, int handle);

    private native String validateUriForSecureLive(Object context, String url, String userAgent, String cookie);

}
