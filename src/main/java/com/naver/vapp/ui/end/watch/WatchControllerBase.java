package com.naver.vapp.ui.end.watch;

import android.os.Handler;
import android.os.Looper;

import com.naver.vapp.model.api.ChemiApi;
import com.naver.vapp.ui.common.PlayerEventListener;

/**
 * Base of the old player screen's watch states: the lifecycle the screen drives (start, stop,
 * reload, rights refresh), the request in flight, and steps queued on the main thread by id.
 * The states override the end-mode hooks.
 */
public abstract class WatchControllerBase {
    /** Main-thread steps, each under an id; clear() drops the ones not run yet. */
    public static class TaskQueue {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public void post(int what, Runnable task) {
            android.os.Message message = android.os.Message.obtain(handler, task);
            message.what = what;
            handler.sendMessage(message);
        }

        public void clear() {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Player listener of a state; it overrides the events it follows.
     */
    public static abstract class AgencyPlayerListener implements PlayerEventListener {
    }

    /** The listener the state hands to the player. */
    protected PlayerEventListener playerListener;
    /** The server request in flight, cancelled by cancelRequests. */
    protected Object pendingRequest;
    protected final TaskQueue taskQueue = new TaskQueue();
    private int layoutMode;
    private int serverIndex;

    public void enterEndMode() {
    }

    /** Leaves the end mode; the states request the end info again here. */
    public void exitEndMode() {
    }

    public void refreshEndType() {
    }

    public void requestValidateRights() {
    }

    public void onEndStateChanged(int state) {
    }

    /** The player was released. */
    public void onReleased() {
    }

    protected void release() {
    }

    public void start() {
        enterEndMode();
    }

    public void stop(boolean clearState, boolean keepPlayer) {
        cancelRequests();
        taskQueue.clear();
        release();
    }

    public void reload() {
        exitEndMode();
    }

    public void cancel() {
        cancelRequests();
    }

    /** Rights changed (a purchase): they are validated again. */
    public void refresh() {
        requestValidateRights();
    }

    public void startStreaming() {
        requestValidateRights();
    }

    public void setStatus(int status) {
        onEndStateChanged(status);
    }

    public void setLayoutMode(int mode) {
        layoutMode = mode;
    }

    /** Index of the server the state's requests start from. */
    public void setServerIndex(int index) {
        serverIndex = index;
    }

    /** The end screen was shown: nothing is pending any more. */
    public void endScreenShown() {
        cancelRequests();
    }

    /** The screen leaves the end state; the steps still queued are dropped. */
    public void onLeaveEnd(boolean showEndView, boolean error) {
        taskQueue.clear();
    }

    protected void sendMessage(int what, Runnable task) {
        taskQueue.post(what, task);
    }

    protected void postMessage(int what, Runnable task) {
        taskQueue.post(what, task);
    }

    protected void runTask(int what, Runnable task) {
        taskQueue.post(what, task);
    }

    protected void execute(int what, Runnable task) {
        taskQueue.post(what, task);
    }

    protected void cancelRequests() {
        if (pendingRequest != null) {
            ChemiApi.cancel(pendingRequest);
            pendingRequest = null;
        }
    }
}
