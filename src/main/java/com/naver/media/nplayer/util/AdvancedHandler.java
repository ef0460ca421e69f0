package com.naver.media.nplayer.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.SparseArray;

/**
 * {@link AdvancedHandler} is a {@link android.os.Handler} variant that keeps at most one pending
 * {@link Message} per {@link Message#what} value. The following methods are implemented conveniently:
 * <ul>
 * <li>{@link #sendEmptyDelayed(int, long)}</li>
 * <li>{@link #sendImmediately(Message)}</li>
 * <li>{@link #replaceEmptyAtTime(int, long)}</li>
 * <li>{@link #replaceAtTime(Message, long)}</li>
 * </ul>
 * Differing from {@link android.os.Handler}, {@link #sendRepeating(Message, long)} is
 * implemented here. Always, you can cancel all {@link Message}s by calling {@link #cancelAll()}.
 */
public class AdvancedHandler extends Handler {
    /**
     * Repeat interval in milliseconds per what value; a key present here makes dispatchMessage
     * re-send that what after every delivery.
     */
    private final SparseArray<Long> delays = new SparseArray<>();

    /**
     * Removes all pending Runnables and Messages of this Handler.
     */
    public void cancelAll() {
        delays.clear();
        removeCallbacksAndMessages(null);
    }

    /**
     * Sends the message now and, after each dispatch, sends a copy of it again
     * {@code delay} milliseconds later.
     */
    public void sendRepeating(Message msg, long delay) {
        // Drops the old schedule and any pending message for this what, so one what never has two
        // repeat chains running.
        if (delays.get(msg.what) != null) {
            delays.remove(msg.what);
        }
        removeMessages(msg.what);
        delays.put(msg.what, delay);
        sendMessage(msg);
    }

    /**
     * It delegates to {@link #sendEmptyDelayed(int, long)}. The delay is {@code 0}.
     *
     * @param what The {@link Message#what} field of {@link Message}.
     */
    public final boolean sendEmpty(int what) {
        return sendEmptyDelayed(what, 0);
    }

    /**
     * Delivers an {@link Message} only with {@link Message#what} field to {@link #handleMessage(Message)}.
     * <p>
     * The {@link Message} kept in the message queue each {@link Handler} is unique
     * using the {@code what} field of it. Thus if the {@code what} field of message you have added
     * is equal to that of message already added, previous message will be removed from queue and
     * new one to be kept in it.
     * </p>
     * <p>
     * Because this is final method, conditions over messages must be implemented
     * in {@link #handleMessage(Message)}.
     * </p>
     *
     * @param what  The {@link Message#what} field of {@link Message}.
     * @param delay The absolute time, in the {@link SystemClock#uptimeMillis()} time base,
     *              at which the message is delivered.
     * @return {@code true} if the message was successfully placed in the message queue.
     * {@code false} on failure, usually because the looper processing the message queue is exiting.
     * @see #handleMessage(Message)
     * @see #replaceAtTime(Message, long)
     */
    public final boolean replaceEmptyAtTime(int what, long delay) {
        Message msg = Message.obtain();
        msg.what = what;
        return replaceAtTime(msg, delay);
    }

    /**
     * The handler runs first, so it can stop the repeat before the next copy is queued.
     */
    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        Long delay = delays.get(msg.what);
        if (delay != null) {
            // Sends a fresh copy because the dispatched message is recycled after this call. Only
            // what, arg1, arg2 and obj carry over; data set with setData is lost.
            sendMessageDelayed(obtainMessage(msg.what, msg.arg1, msg.arg2, msg.obj), delay);
        }
    }

    public final boolean sendEmptyDelayed(int what, long delay) {
        Message msg = Message.obtain();
        msg.what = what;
        return sendDelayed(msg, delay);
    }

    public final boolean sendImmediately(Message msg) {
        return sendDelayed(msg, 0);
    }

    /**
     * The delay here is an absolute uptimeMillis time, not a relative delay. Removing first keeps
     * at most one pending message per what.
     */
    public final boolean replaceAtTime(Message msg, long delay) {
        removeMessages(msg.what);
        return sendMessageAtTime(msg, delay);
    }

    public final boolean sendDelayed(Message msg, long delay) {
        // A negative delay is clamped so the target time is never earlier than now.
        if (delay < 0) {
            delay = 0;
        }
        return replaceAtTime(msg, SystemClock.uptimeMillis() + delay);
    }
}
