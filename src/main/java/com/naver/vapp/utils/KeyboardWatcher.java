package com.naver.vapp.utils;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;

import com.jakewharton.rxbinding2.view.RxView;
import com.navercorp.vlive.uisupport.base.RxActivity;
import com.naver.vapp.VApplication;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * softkeyboard가 열리고 닫히는 것을 감지하여 리스너에 알린다.
 */
public class KeyboardWatcher {

    public static final int KEYBOARD_MIN_HEIGHT = DimenCalculator.dpToPx(150.0F);

    private final Listener listener;
    private final Activity activity;
    private final CompositeDisposable disposables;
    private boolean isWatching;
    private boolean isKeyboardVisible = false;
    private int keyboardHeight;

    private Rect currentFrame;
    private Rect lastFrame;
    private Point displaySize;

    public KeyboardWatcher(final Activity activity, final Listener listener) {
        this(activity, listener, true);
    }

    public KeyboardWatcher(final Activity activity, final Listener listener, boolean autoStart)  {
        this.activity = activity;
        this.listener = listener;
        this.disposables = new CompositeDisposable();

        // Null arguments are rejected only in debug builds; release builds go on and fail later on
        // use.
        if ((activity == null || listener == null) && VApplication.isDebug()) {
            throw new IllegalArgumentException("Argument is null");
        }

        this.lastFrame = new Rect();
        this.currentFrame = new Rect();
        this.displaySize = new Point();

        // An RxActivity stops the watcher on its own destroy; other activities must call
        // stopWatching themselves.
        if (activity instanceof RxActivity) {
            ((RxActivity)activity).lifecycle().onDestroy(this::stopWatching);
        }

        if (autoStart) {
            startWatching();
        }
    }

    public void startWatching() {
        if (isWatching) {
            return;
        }

        // Runs on every global layout of the decor view while the activity is not finishing.
        Disposable dispose = RxView.globalLayouts(activity.getWindow().getDecorView())
        .filter(ignored -> !activity.isFinishing())
        .map(ignored -> {
            // Reuses the same Rect instance for every layout pass.
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(currentFrame);

            return currentFrame;
        })
        .filter(frame -> !isWatching || !lastFrame.equals(frame))
        .subscribe(frame -> {
            isWatching = true;
            lastFrame.set(frame);

            updateKeyboardState(frame);
        });

        disposables.add(dispose);
    }

    public void stopWatching() {
        isWatching = false;
        // Clears the subscriptions but keeps the container usable, so startWatching can subscribe
        // again.
        disposables.clear();
    }

    /**
     * Returns true when the frame looks rotated against the screen
     * (one frame edge matches the other screen edge); such a layout is ignored.
     */
    private boolean isLayoutTransient(Rect frame, Point screen) {
        int screenWidth = screen.x;
        int screenHeight = screen.y;
        int frameWidth = frame.width();
        int frameHeight = frame.height();

        // Example: on a 1080x1920 screen, a frame 1920 wide and 1080 high matches the swapped
        // edges and is skipped.
        return frameHeight != frameWidth && screenWidth != screenHeight &&
               (screenWidth == frameHeight || screenHeight == frameWidth);
    }

    private void updateKeyboardState(Rect frame) {
        activity.getWindowManager().getDefaultDisplay().getSize(displaySize);

        if (isLayoutTransient(frame, displaySize)) return;

        int decorHeight = frame.bottom - frame.top;
        // Height covered by the keyboard.
        int keyboardHeight = displaySize.y - decorHeight;

        boolean isVisible = keyboardHeight > KEYBOARD_MIN_HEIGHT;
        // While the keyboard stays visible, a height change is reported too; while it stays
        // hidden, height changes are not.
        boolean changed = isKeyboardVisible != isVisible || (isVisible && this.keyboardHeight != keyboardHeight);
        isKeyboardVisible = isVisible;
        this.keyboardHeight = keyboardHeight;

        if (changed && this.listener != null) {
            this.listener.onKeyboardVisibilityChanged(isKeyboardVisible, this.keyboardHeight);
        }
    }

    public interface Listener {
        void onKeyboardVisibilityChanged(boolean isKeyboardVisible, int keyboardHeight);
    }

    public interface KeyboardWatcherListener {
        void onKeyboardShown();
        void onKeyboardHidden();
    }

    /**
     * Turns height-aware callbacks into shown and hidden calls; with no listener set, nothing is
     * called.
     */
    private static class ListenerAdapter implements Listener {
        private KeyboardWatcherListener keyboardListener;

        @Override
        public void onKeyboardVisibilityChanged(boolean isKeyboardVisible, int keyboardHeight) {
            if (keyboardListener != null) {
                if (isKeyboardVisible) {
                    keyboardListener.onKeyboardShown();
                } else {
                    keyboardListener.onKeyboardHidden();
                }
            }
        }
    }
}
