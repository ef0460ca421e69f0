package com.navercorp.vlive.uisupport.utils;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.vapp.shared.util.DimenCalculator;
import com.navercorp.vlive.uisupport.base.RxActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Detects the soft keyboard by comparing the window's visible frame with the display height, and
 * reports shown, hidden and height changes.
 */
public class KeyboardWatcher {

    public interface KeyboardWatcherListener {
        void onKeyboardShown();
        void onKeyboardHidden();
    }

    public interface Listener {
        void onKeyboardVisibilityChanged(boolean visible, int height);
    }

    /**
     * Height differences at or below 150dp are treated as no keyboard, e.g. a system bar.
     */
    public static final int minKeyboardHeight = DimenCalculator.dpToPxCached(150.0f);

    private boolean subscribed;

    private final Listener listener;
    private final CompositeDisposable disposables;
    private Rect visibleFrame;
    private Rect displayFrame;
    private Point displaySize;

    private boolean keyboardVisible = false;
    private int keyboardHeight;

    private Activity activity;

    public KeyboardWatcher(Activity activity, KeyboardWatcherListener listener) {
        this(activity, new ListenerAdapter(listener));
    }

    public KeyboardWatcher(Activity activity, Listener listener) {
        this(activity, listener, true);
    }

    public KeyboardWatcher(Activity activity, Listener listener, boolean autoStart) {
        this.activity = activity;
        this.listener = listener;
        this.disposables = new CompositeDisposable();
        this.visibleFrame = new Rect();
        this.displayFrame = new Rect();
        this.displaySize = new Point();

        // Watching stops by itself with the RxActivity lifecycle; other activities must call
        // stopWatching.
        if (activity instanceof RxActivity) {
            ((RxActivity) activity).lifecycle()
                .doOnDestroy(this::stopWatching);
        }
        if (autoStart) {
            startWatching();
        }
    }

    public void startWatching() {
        // The subscribed flag turns true only after the first frame is delivered, so calls made
        // before that can add a second subscription.
        if (subscribed || activity == null) {
            return;
        }

        Disposable disposable = RxView.globalLayouts(activity.getWindow().getDecorView())
            .filter(empty -> !activity.isFinishing())

            .map(empty -> {
                // Reuses one Rect for every layout event rather than allocating.
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(displayFrame);
                return displayFrame;
            })

            .filter(visibleFrame -> (!subscribed || !this.visibleFrame.equals(visibleFrame)))

            .subscribe(visibleFrame -> {
                subscribed = true;
                this.visibleFrame.set(visibleFrame);
                onVisibleFrameChanged(visibleFrame);
            });
        disposables.add(disposable);
    }

    public void stopWatching() {
        subscribed = false;
        // Clearing the activity makes this watcher single use: startWatching returns at once
        // afterwards.
        activity = null;
        disposables.clear();
    }

    // The frame and the display size disagree on orientation (e.g. while rotating)
    private boolean isInvalidFrame(Rect visibleFrame, Point displaySize) {
        // A non-square frame whose width or height equals the other axis of a non-square display
        // is mid-rotation and gets skipped.
        return displaySize.x != displaySize.y &&
            visibleFrame.width() != visibleFrame.height() &&
            (displaySize.x == visibleFrame.height() ||
            displaySize.y == visibleFrame.width());
    }

    @Deprecated
    public void release() {
        stopWatching();
    }

    public boolean isKeyboardVisible() {
        return keyboardVisible;
    }

    private void onVisibleFrameChanged(Rect visibleFrame) {
        if (activity == null) {
            return;
        }
        activity.getWindowManager().getDefaultDisplay().getSize(displaySize);

        if (isInvalidFrame(visibleFrame, displaySize)) {
            return;
        }

        int visibleHeight = visibleFrame.bottom - visibleFrame.top;
        // E.g. a 2000 px display and a 1200 px visible frame give an 800 px keyboard.
        int keyboardHeight = displaySize.y - visibleHeight;
        boolean keyboardVisible = keyboardHeight > minKeyboardHeight;

        // While visible, a height change is reported too; while hidden, height changes are
        // ignored.
        boolean keyboardVisibilityChanged = (this.keyboardVisible != keyboardVisible) ||
            (keyboardVisible && this.keyboardHeight != keyboardHeight);

        this.keyboardVisible = keyboardVisible;
        this.keyboardHeight = keyboardHeight;

        if (keyboardVisibilityChanged) {
            if (listener != null) {
                listener.onKeyboardVisibilityChanged(keyboardVisible, keyboardHeight);
            }
        }
    }

    /**
     * Maps the two-method listener onto Listener and drops the height.
     */
    private static class ListenerAdapter implements Listener {

        private final KeyboardWatcherListener listener;

        ListenerAdapter(KeyboardWatcherListener listener) {
            this.listener = listener;
        }

        @Override
        public void onKeyboardVisibilityChanged(boolean visible, int height) {
            if (listener != null) {
                if (visible) {
                    listener.onKeyboardShown();
                } else {
                    listener.onKeyboardHidden();
                }
            }
        }
    }
}
