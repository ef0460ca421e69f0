package com.navercorp.vtech.broadcast.publisher;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Static hub that relays native RTMP events to registered listeners, always on the Android main
 * thread.
 */
public class RTMPListener {
    private static String TAG = RTMPListener.class.getSimpleName();


    public static final int RTMP_ERROR_FAILED_CONNECT = 0;
    public static final int RTMP_ERROR_FAILED_SEND_PACKET = 1;
    public static final int RTMP_ERROR_DISCONNECTED = 2;
    public static final int RTMP_ERROR_FAILED_CONNECT_MAX_TRIES = 3;

    /**
     * Error info codes are a separate numbering from the error codes above, so both use 0.
     */
    public static final int RTMP_ERROR_INFO_SUCCESS = 0;

    public static final int RTMP_ERROR_INFO_RTMP_URL = 1;
    public static final int RTMP_ERROR_INFO_SOCKET = 2;
    public static final int RTMP_ERROR_INFO_SOCKET_ADDR_INFO = 3;
    public static final int RTMP_ERROR_INFO_SOCKET_CONNECT = 4;
    public static final int RTMP_ERROR_INFO_HANDSHAKE = 5;
    public static final int RTMP_ERROR_INFO_CONNECT_PACKET = 6;
    public static final int RTMP_ERROR_INFO_CONNECT_STREAM = 7;
    public static final int RTMP_ERROR_INFO_SEND_FLV_META = 8;

    public static final int RTMP_ERROR_INFO_SEND_AVC_SEQ_HEADER = 9;
    public static final int RTMP_ERROR_INFO_SEND_AAC_SEQ_HEADER = 16;


    public static final int RTMP_ERROR_INFO_AUTH_UNKNOWN = 81;
    public static final int RTMP_ERROR_INFO_AUTH_FAILED_ID_PW = 82;
    public static final int RTMP_ERROR_INFO_AUTH_NEED_ID_PW = 83;
    public static final int RTMP_ERROR_INFO_AUTH_FAILED_ID = 84;
    public static final int RTMP_ERROR_INFO_AUTH_FAILED_PW = 85;
    public static final int RTMP_ERROR_INFO_AUTH_UNSUPPORTED = 86;

    public static final int RTMP_ERROR_INFO_UNKNOWN = 153;

    public static final int RTMP_INFO_CONNECTING = 0;
	public static final int RTMP_INFO_CONNECTED = 1;
	public static final int RTMP_INFO_RECONNECTING = 2;
	public static final int RTMP_INFO_BUFFER_DURATION = 3;

    public interface RTMPEventListener {
        void onStart(int handle);
        void onStop(int handle);
        void onError(int handle, int result);
        void onInfo(int result, int value);
        void onProxyStatus(boolean ready, int result);
    }

    /**
     * Copy-on-write list so iteration inside posted runnables sees a stable snapshot even if
     * listeners register or unregister meanwhile.
     */
    private static final List<RTMPEventListener> listeners = new CopyOnWriteArrayList<RTMPEventListener>();
    /**
     * Every callback is posted here, so listeners run on the main looper in posting order, not on
     * the calling native thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    public static List getListeners() {
        return listeners;
    }

    /**
     * Posts asynchronously and returns at once; listeners see the event later on the main thread.
     */
    public static void onStart(final int handle) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (getListeners()) {
                    for (RTMPEventListener listener : (List<RTMPEventListener>) getListeners()) {
                        if (listener != null) {
                            listener.onStart(handle);
                        }
                    }
                }
            }
        });
    }

    public static void onStop(final int handle) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (getListeners()) {
                    for (RTMPEventListener listener : (List<RTMPEventListener>) getListeners()) {
                        if (listener != null) {
                            listener.onStop(handle);
                        }
                    }
                }
                // Destroy runs only after every listener has received onStop for this handle, so
                // listeners still see a live handle during onStop.
                RTMPPublisher.Destroy(handle);
            }
        });
    }

    /**
     * Listeners receive the error code in the handle slot and -1 as the result; the handle itself
     * is not passed on.
     */
    public static void onError(final int handle, final int errorCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (getListeners()) {
                    for (RTMPEventListener listener : (List<RTMPEventListener>) getListeners()) {
                        if (listener != null) {
                            listener.onError(errorCode, -1);
                        }
                    }
                }
            }
        });
    }

    /**
     * Same as the two-argument form, but forwards errorResult as the second value instead of -1.
     */
    public static void onError(final int handle, final int errorCode, final int errorResult) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (getListeners()) {
                    for (RTMPEventListener listener : (List<RTMPEventListener>) getListeners()) {
                        if (listener != null) {
                            listener.onError(errorCode, errorResult);
                        }
                    }
                }
            }
        });
    }

    /**
     * The handle is dropped; listeners get only the info code and its value.
     */
    public static void onInfo(final int handle, final int infoCode, final int result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (getListeners()) {
                    for (RTMPEventListener listener : (List<RTMPEventListener>) getListeners()) {
                        if (listener != null) {
                            listener.onInfo(infoCode, result);
                        }
                    }
                }
            }
        });
    }

    /**
     * The handle is dropped; listeners get the buffer-delay flag and connection count.
     */
    public static void onProxyStatus(final int handle, final boolean isInBufferDelay, final int connectionCount) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (getListeners()) {
                    for (RTMPEventListener listener : (List<RTMPEventListener>) getListeners()) {
                        if (listener != null) {
                            listener.onProxyStatus(isInBufferDelay, connectionCount);
                        }
                    }
                }
            }
        });
    }

    public static void registerListener(RTMPEventListener listener) {
        synchronized (listeners) {
            // Duplicate registration is ignored, so a listener is called once per event.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public static void unregisterListener(RTMPEventListener listener) {
        synchronized (listeners) {
            // Removing an unregistered listener is a no-op.
            listeners.remove(listener);
        }
    }
}
