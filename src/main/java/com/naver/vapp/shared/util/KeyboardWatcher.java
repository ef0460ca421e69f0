package com.naver.vapp.shared.util;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.vapp.shared.RxActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Reports the soft keyboard as visible when the window's visible frame is more than
 * minKeyboardHeight shorter than the display, re-checking on every decor view layout.
 */
public class KeyboardWatcher {
    /**
     * A display-to-frame gap of 150dp or less (status bar, navigation bar) does not count as a
     * keyboard.
     */
    public static final int minKeyboardHeight = DimenCalculator.dpToPxCached(150);

    private final CompositeDisposable disposables;
    private final Listener listener;

    private Activity activity;
    private int keyboardHeight;
    private boolean keyboardVisible = false;
    private boolean initialized;

    private Rect lastFrame;
    private Rect visibleFrame;
    private Point displaySize;

    public KeyboardWatcher(Activity activity, KeyboardWatcherListener listener) {
        this(activity, new ListenerAdapter(listener));
    }

    public KeyboardWatcher(Activity activity, Listener listener) {
        this(activity, listener, true);
    }

    public KeyboardWatcher(Activity activity, Listener listener, boolean startNow) {
        this.activity = activity;
        this.listener = listener;

        disposables = new CompositeDisposable();
        lastFrame = new Rect();
        visibleFrame = new Rect();
        displaySize = new Point();

        // An RxActivity disposes this watcher through its lifecycle, so callers of other
        // activities must call dispose() themselves.
        if (activity instanceof RxActivity) {
            ((RxActivity) activity).lifecycle().doOnDestroy(this::dispose);
        }

        if (startNow) {
            start();
        }
    }

    private void updateKeyboardState(Rect windowRect) {
        if (activity == null) {
            return;
        }

        activity.getWindowManager().getDefaultDisplay().getSize(displaySize);

        // While the frame and display disagree in orientation the height gap is meaningless, so
        // the update is skipped and the previous state is kept.
        if (isRotatedWindow(windowRect, displaySize)) {
            return;
        }

        int rectHeight = windowRect.bottom - windowRect.top;
        // Example: display height 2000 and frame height 1100 give a diff of 900, which counts as a
        // keyboard of 900px.
        int diff = displaySize.y - rectHeight;
        boolean visible = minKeyboardHeight < diff;

        // A height change while visible is reported again; a hidden-to-hidden change is not, even
        // if diff moves.
        boolean changed = keyboardVisible != visible
                || (visible && this.keyboardHeight != diff);

        keyboardVisible = visible;
        keyboardHeight = diff;

        if (changed && listener != null) {
            listener.onKeyboardVisibilityChanged(visible, diff);
        }
    }

    /**
     * Rotation is inferred only when one display side equals the opposite frame side; a square
     * display or frame always reads as not rotated.
     */
    private boolean isRotatedWindow(Rect rect, Point displaySize) {
        int disX = displaySize.x, disY = displaySize.y;
        int rectX = rect.width(), rectY = rect.height();

        // 정사각형이면 회전 여부를 판단할 수 없음.
        if (disX == disY || rectX == rectY) {
            return false;
        }

        // display와 rect의 가로/세로가 뒤바뀌어 있으면 회전 중인 것으로 봄.
        if (disX == rectY || disY == rectX) {
            return true;
        }

        return false;
    }

    private boolean isActivityAlive(Object o) throws Exception {
        return !activity.isFinishing();
    }

    private Rect getVisibleFrame(Object o) throws Exception {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        decorView.getWindowVisibleDisplayFrame(visibleFrame);
        return visibleFrame;
    }

    /**
     * Until the first frame is accepted every frame passes, so the first layout always sets the
     * initial state.
     */
    private boolean isFrameChanged(Rect r) throws Exception {
        return !initialized || !lastFrame.equals(r);
    }

    private void onVisibleFrameChanged(Rect r) throws Exception {
        initialized = true;
        lastFrame.set(r);
        updateKeyboardState(r);
    }

    public boolean isKeyboardVisible() {
        return keyboardVisible;
    }

    /** @deprecated  Use dispose() instead. */
    @Deprecated
    public void stop() {
        dispose();
    }

    /**
     * Subscribes once; a second call is ignored while initialized, and nothing starts after
     * dispose() has cleared the activity.
     */
    public void start() {
        if (initialized || activity == null) {
            return;
        }
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        Disposable disposable = RxView.globalLayouts(decorView)
                .filter(this::isActivityAlive)
                .map(this::getVisibleFrame)
                .filter(this::isFrameChanged)
                .subscribe(this::onVisibleFrameChanged);
        disposables.add(disposable);
    }

    /**
     * The activity is released here, so after this start() does nothing and pending updates return
     * early.
     */
    public void dispose() {
        initialized = false;
        activity = null;
        disposables.clear();
    }

    public interface Listener {
        void onKeyboardVisibilityChanged(boolean visible, int keyboardHeight);
    }

    public interface KeyboardWatcherListener {
        void onKeyboardShown();

        void onKeyboardHidden();
    }

    /**
     * Converts height-aware callbacks into shown/hidden calls; a height change while visible calls
     * onKeyboardShown again.
     */
    public static class ListenerAdapter implements Listener {
        private final KeyboardWatcherListener delegate;

        public ListenerAdapter(KeyboardWatcherListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onKeyboardVisibilityChanged(boolean visible, int keyboardHeight) {
            if (delegate != null) {
                if (visible) {
                    delegate.onKeyboardShown();
                } else {
                    delegate.onKeyboardHidden();
                }
            }
        }
    }
}
