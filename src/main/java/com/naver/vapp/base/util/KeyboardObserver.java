package com.naver.vapp.base.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.naver.vapp.shared.util.DeviceInfoUtil;
import com.naver.vapp.shared.util.DimensionUtils;
import com.naver.vapp.shared.util.VersionUtil;

/**
 * This utility observes software keyboard changes and takes the navigation bar height into consideration.
 */
public final class KeyboardObserver {
    private static final boolean DEBUG = false;
    private static final String TAG = "KeyboardObserver";

    /**
     * A single Runnable instance lets removeCallbacks cancel a delayed check that is still
     * pending.
     */
    private final Runnable checkRunnable = () -> updateKeyboardHeightUnchecked();
    private final Activity activity;
    private final int minKeyboardHeight;
    private final NavigationBarObserver navigationBarObserver;
    private final int tolerance;

    private Handler handler;
    /**
     * -1 means no keyboard has been seen yet in that orientation. getKeyboardHeight returns -1
     * until one has.
     */
    private int portraitKeyboardHeight = -1;
    private int landscapeKeyboardHeight = -1;
    /**
     * Measured heights are never below 0, so -1 makes the first measurement always count as a
     * change.
     */
    private int lastKeyboardHeight = -1;
    private PopupWindow popupWindow;
    private View contentView;
    private View anchorView;
    private boolean enabled;
    private Listener listener;
    private boolean pendingShow;
    private boolean showing;


    public KeyboardObserver(Activity activity) {
        // The status bar height is reused as the pixel tolerance for the size comparisons in
        // isRotating.
        this.tolerance = DeviceInfoUtil.getStatusBarHeight(activity);
        // Readings below 100dp are reported as 0, meaning no keyboard.
        this.minKeyboardHeight = DimensionUtils.dpToPx(activity, 100.0f);
        this.activity = activity;
        this.handler = new Handler(Looper.getMainLooper());
        this.enabled = true;
        this.navigationBarObserver = new NavigationBarObserver(activity);
        this.popupWindow = new PopupWindow(activity);
        this.contentView = new LinearLayout(activity);

        // Use transparent background
        this.contentView.setBackgroundColor(Color.TRANSPARENT);
        this.contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        popupWindow.setContentView(contentView);
        // This popup asks for the input method and for resizing, so its visible frame shrinks when
        // the keyboard opens. That frame is what gets measured.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        // Zero-width, full-height popup used only to measure the visible frame
        this.anchorView = activity.findViewById(android.R.id.content);
        this.popupWindow.setWidth(0);
        this.popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);


        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this::onGlobalLayout);
        navigationBarObserver.setListener(this::onNavigationBarHeightChanged);
    }

    private boolean isNearlySquare(int w, int h) {
        int min = Math.min(w, h);
        int max = Math.max(w, h);
        // True when the shorter side is at most 75% of the longer. 1080x1920 gives 1440 >= 1080,
        // which is true. 1000x1200 gives 900 < 1000, which is false.
        return max * 0.75f >= min;
    }

    private void updateKeyboardHeight(boolean delayed) {
        if (!isEnabled()) {
            return;
        }

        // Any delayed check still queued is dropped, so the newest measurement wins.
        handler.removeCallbacks(checkRunnable);

        // Get display window size (except soft menu bar)
        Point usableSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(usableSize);

        // Get visible display frame (except soft menu bar and soft keyboard)
        Rect visibleFrame = new Rect();
        contentView.getWindowVisibleDisplayFrame(visibleFrame);

        final boolean portrait = isPortrait();
        // When a rotation seems to be under way, the measurement is retried after 500 ms with
        // delayed=false. That retry skips the rotation test, so it cannot repost itself.
        if (delayed && isRotating(usableSize, visibleFrame)) {
            handler.postDelayed(checkRunnable, 500);
            return;
        }

        final int keyboardHeight;
        if (VersionUtil.isAtLeastMarshmallow()) {
            int navigationOffset = activity.getWindow()
                                           .getDecorView()
                                           .getRootWindowInsets()
                                           .getSystemWindowInsetBottom();
            Point realSize = DeviceInfoUtil.getRealScreenSize(activity);
            // Example: real height 2340, visible bottom 1400 and bottom inset 130 give 810.
            keyboardHeight = realSize.y - visibleFrame.bottom - navigationOffset;
        } else if (portrait) {
            // Before Marshmallow, in portrait, the navigation bar offset reported by
            // NavigationBarObserver is added back.
            keyboardHeight = usableSize.y - visibleFrame.bottom + navigationBarObserver.getNavigationBarOffset();
        } else {
            keyboardHeight = usableSize.y - visibleFrame.bottom;
        }

        final int newKeyboardHeight = keyboardHeight < minKeyboardHeight ? 0 : keyboardHeight;
        // Listeners only hear about changes. The same height twice in a row is reported once.
        if (lastKeyboardHeight == newKeyboardHeight) {
            return;
        }
        lastKeyboardHeight = newKeyboardHeight;
        // A height of 0 (keyboard hidden) leaves the stored orientation height alone, so
        // getKeyboardHeight keeps the last shown height.
        if (newKeyboardHeight > 0) {
            if (portrait) {
                this.portraitKeyboardHeight = newKeyboardHeight;
            } else {
                this.landscapeKeyboardHeight = newKeyboardHeight;
            }
        }

        // The listener is read once into a local, so the null check and the call use the same
        // reference.
        final Listener callback = this.listener;
        if (callback != null) {
            callback.onKeyboardHeightChanged(newKeyboardHeight, portrait);
        }
    }

    private boolean isPortrait() {
        final Configuration config = activity.getResources().getConfiguration();
        return config.orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    private boolean isRotating(Point usableSize, Rect visibleFrame) {
        if (!isNearlySquare(usableSize.x, usableSize.y)) {
            return false;
        }
        final int pw = visibleFrame.width();
        final int ph = visibleFrame.height();
        if (isPortrait()) {
            if (usableSize.x == pw) {
                return false;
            }
        } else {
            if (Math.abs(usableSize.y - ph) <= tolerance) {
                return false;
            }
        }
        // Treated as rotating when the visible frame still has swapped dimensions: its width is
        // within tolerance of the usable height, or its height is within tolerance of the usable
        // width.
        return Math.abs(pw - usableSize.y) <= tolerance || Math.abs(ph - usableSize.x) <= tolerance;
    }

    private void updateKeyboardHeightUnchecked() {
        updateKeyboardHeight(false);
    }

    private void onGlobalLayout() {
        if (contentView != null) {
            updateKeyboardHeight(true);
        }
    }

    private void onNavigationBarHeightChanged(int navigationBarHeight) {
        if (contentView != null && navigationBarObserver.hasOffset()) {
            updateKeyboardHeight(true);
        }
    }

    private void showWhenReady() {
        if (pendingShow && !showing) {
            // The popup cannot be shown before the anchor has a window token, so it retries on
            // each posted pass until one exists.
            if (anchorView.getWindowToken() == null) {
                anchorView.post(this::showWhenReady);
            } else {
                pendingShow = false;
                showing = true;
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
            }
        }
    }

    public int getKeyboardHeight() {
        return isPortrait() ? portraitKeyboardHeight : landscapeKeyboardHeight;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        // Forwarded on every call, even when this observer's own flag does not change.
        navigationBarObserver.setEnabled(enabled);
        if (this.enabled != enabled) {
            this.enabled = enabled;
            // Reset so the first measurement after toggling is reported, even if it equals the
            // previous one.
            lastKeyboardHeight = -1;
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void show() {
        if (showing || pendingShow || popupWindow.isShowing()) {
            return;
        }
        // The navigation bar popup is shown together with this one, and dismiss hides both.
        navigationBarObserver.show();
        pendingShow = true;
        showWhenReady();
    }

    public void dismiss() {
        if (!pendingShow && !showing) {
            return;
        }
        pendingShow = false;
        showing = false;
        // Cancels a queued delayed check so it does not run after dismiss.
        handler.removeCallbacks(checkRunnable);
        popupWindow.dismiss();
        navigationBarObserver.dismiss();
    }

    public interface Listener {
        void onKeyboardHeightChanged(int keyboardHeight, boolean portrait);
    }
}
