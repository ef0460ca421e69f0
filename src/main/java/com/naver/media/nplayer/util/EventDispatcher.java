package com.naver.media.nplayer.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners are held in a copy-on-write list, so adding or removing during a dispatch does not
 * affect that loop.
 */
public class EventDispatcher<T> extends CopyOnWriteArrayList<T> {

    private final Handler handler;

    public EventDispatcher() {
        this(Looper.getMainLooper());
    }

    public EventDispatcher(Looper looper) {
        this(new Handler(looper));
    }

    public EventDispatcher(Handler handler) {
        this.handler = handler;
    }

    private void dispatchToAll(Callback callback) {
        for (T event : this) {
            callback.onEvent(event);
        }
    }

    public void dispatch(final Callback<T> callback) {
        // The same Looper indicating current thread
        if (Looper.myLooper() == handler.getLooper()) {
            for (T event : this) {
                callback.onEvent(event);
            }
            return;
        }
        // Otherwise deliver on the thread of the Handler's Looper.
        handler.post(() -> dispatchToAll(callback));
    }

    public interface Callback<T> {
        void onEvent(T event);
    }
}
