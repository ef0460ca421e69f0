package com.naver.vapp.livestreamer;

import android.os.Handler;
import android.os.Looper;

import com.naver.vapp.utils.LogManager;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Native streamer callbacks may arrive on any thread; each one is re-posted to the main looper so
 * listeners always run on the main thread.
 */
public class LiveStreamerListener {

    private static final String TAG = "LiveStreamerListener";
    private static final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write list, so listeners can add or remove themselves during a dispatch without a
     * ConcurrentModificationException.
     */
    private static final CopyOnWriteArrayList<LiveStreamerManagerListener> sLiveStreamerManagerListeners = new CopyOnWriteArrayList<LiveStreamerManagerListener>();

    public static boolean addLiveStreamerManagerListener(LiveStreamerManagerListener listener) {
        return sLiveStreamerManagerListeners.add(listener);
    }

    public static void onError(final int id, final int code) {
        LogManager.debug(TAG, "onError(" + id + "), code : " + code);
        mMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                // The stream is stopped before listeners are told, so by the time a listener sees
                // onError, the handle has already been stopped.
                LiveStreamerMgr.INSTANCE.stop(id);
                for (LiveStreamerManagerListener listener : sLiveStreamerManagerListeners) {
                    listener.onError(id, code);
                }
            }
        });
    }

    public static void onStart(final int id, final boolean result) {
        LogManager.debug(TAG, "onStart(" + id + "), result : " + result);
        mMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                // The URL is read on the main thread after posting, so it reflects the handle's
                // state at run time rather than at callback time.
                LogManager.debug(TAG, "Live Streamer URL: " + LiveStreamerMgr.INSTANCE.getUrl(id));
                for (LiveStreamerManagerListener listener : sLiveStreamerManagerListeners) {
                    listener.onStart(id, result);
                }
            }
        });
    }

    public static void onStop(final int id) {
        LogManager.debug(TAG, "onStop(" + id + ")");
        mMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                // The native handle is destroyed before listeners run, so listeners must not use
                // the handle inside onStop.
                LiveStreamerMgr.INSTANCE.destroy(id);
                for (LiveStreamerManagerListener listener : sLiveStreamerManagerListeners) {
                    listener.onStop(id);
                }
            }
        });
    }

    public static boolean removeLiveStreamerManagerListener(LiveStreamerManagerListener listener) {
        return sLiveStreamerManagerListeners.remove(listener);
    }

    public interface LiveStreamerManagerListener {

        void onStart(int handle, boolean result);

        void onError(int handle, int code);

        void onStop(int handle);

    }

}
