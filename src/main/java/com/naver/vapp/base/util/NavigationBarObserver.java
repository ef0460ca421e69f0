package com.naver.vapp.base.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

/**
 * This utility observes navigation bar height changes.
 */
public final class NavigationBarObserver {
    private static final boolean DEBUG = false;
    private static final String TAG = "NavigationBarObserver";
    private final Activity activity;
    private View contentView;
    private PopupWindow popupWindow;
    private View anchorView;
    /**
     * getRealDisplaySize and getDisplaySize hand back these same Points each time, so a reading is
     * overwritten by the next call.
     */
    private Point realSize;
    private Point displaySize;
    private boolean enabled;
    private Listener listener;
    private int navigationBarHeight;
    private int bottomInset;
    private boolean pendingShow;
    private boolean showing;

    public NavigationBarObserver(Activity activity) {
        this.activity = activity;
        this.realSize = new Point();
        this.displaySize = new Point();
        this.enabled = true;
        this.popupWindow = new PopupWindow(activity);
        this.contentView = new LinearLayout(activity);

        // Use transparent background
        this.contentView.setBackgroundColor(Color.TRANSPARENT);
        this.contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.contentView.setFitsSystemWindows(true);

        popupWindow.setContentView(contentView);
        // ADJUST_NOTHING keeps the keyboard from resizing this popup, unlike the one in
        // KeyboardObserver.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        // Zero-width, full-height popup used only to measure the visible frame
        this.anchorView = activity.findViewById(android.R.id.content);
        this.popupWindow.setWidth(0);
        this.popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);


        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this::onGlobalLayout);
    }

    private Point getDisplaySize() {
        // Reset first so that a missing window manager yields (0, 0).
        displaySize.set(0, 0);
        WindowManager wm = activity.getWindowManager();
        if (wm != null) {
            wm.getDefaultDisplay().getSize(displaySize);
        }
        return displaySize;
    }

    private int getNavigationBarHeight() {
        final Point displaySize = getDisplaySize();
        final Point realDisplaySize = getRealDisplaySize();

        // A display narrower than the real screen means the bar is on the side, and height 0 is
        // reported.
        if (displaySize.x < realDisplaySize.x) {
            // Navigation bar is on side
            return 0;
        } else if (displaySize.y < realDisplaySize.y) {
            // Example: real height 2400 and display height 2280 give 120.
            return realDisplaySize.y - displaySize.y;
        }
        return 0;
    }

    @SuppressLint("ObsoleteSdkInt")
    private Point getRealDisplaySize() {
        realSize.set(0, 0);
        WindowManager wm = activity.getWindowManager();
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                display.getRealSize(realSize);
            } else {
                try {
                    // Reflection is used below API 17. Any failure leaves the size at (0, 0).
                    Method mGetRawW = Display.class.getMethod("getRawWidth");
                    Method mGetRawH = Display.class.getMethod("getRawHeight");
                    realSize.x = (Integer) mGetRawW.invoke(display);
                    realSize.y = (Integer) mGetRawH.invoke(display);
                } catch (Exception ignored) {
                }
            }
        }
        return realSize;
    }

    private boolean isPortrait() {
        final Configuration config = activity.getResources().getConfiguration();
        return config.orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    private void onGlobalLayout() {
        // Layout passes in landscape never update the stored values.
        if (contentView != null && isPortrait()) {
            updateNavigationBarHeight();
        }
    }

    private void updateNavigationBarHeight() {
        if (!isEnabled()) {
            return;
        }

        final Rect visibleFrame = new Rect();
        contentView.getWindowVisibleDisplayFrame(visibleFrame);
        final Point size = getDisplaySize();
        final int realHeight = getRealDisplaySize().y;
        // Example: real 2400, display 2280 and visible bottom 2280 give a bar height of 120 and a
        // bottom inset of 120, so the offset is 0.
        final int navigationBarHeight = realHeight - size.y;
        final int contentBottom = realHeight - visibleFrame.bottom;

        // Negative readings are discarded and the previous values kept.
        if (navigationBarHeight < 0 || contentBottom < 0) {
            return;
        }

        if (this.navigationBarHeight == navigationBarHeight && this.bottomInset == contentBottom) {
            // No offset change
            return;
        }

        // The listener fires only when the bottom inset changes. A change in bar height alone is
        // stored without notice.
        final boolean changed = this.bottomInset != contentBottom;
        this.navigationBarHeight = navigationBarHeight;
        this.bottomInset = contentBottom;
        if (changed && listener != null) {
            listener.onNavigationBarHeightChanged(contentBottom);
        }
    }

    private void showWhenReady() {
        if (pendingShow && !showing) {
            if (anchorView.getWindowToken() == null) {
                anchorView.post(this::showWhenReady);
            } else {
                // Both values are seeded from the same measurement, so the offset is 0 right after
                // showing.
                this.bottomInset = getNavigationBarHeight();
                this.navigationBarHeight = getNavigationBarHeight();
                pendingShow = false;
                showing = true;
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
            }
        }
    }

    public int getNavigationBarOffset() {
        // Example: bar height 120 with bottom inset 0 gives an offset of 120.
        return navigationBarHeight - bottomInset;
    }

    public int getBottomInset() {
        return this.bottomInset;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean hasOffset() {
        return getNavigationBarOffset() != 0;
    }

    public void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (enabled) {
                // Re-enabling zeroes both values, so the offset is 0 until the next portrait
                // layout.
                this.navigationBarHeight = 0;
                this.bottomInset = 0;
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void show() {
        if (showing || pendingShow || popupWindow.isShowing()) {
            return;
        }
        pendingShow = true;
        showWhenReady();
    }

    public void dismiss() {
        // Unlike KeyboardObserver.dismiss, this runs even when nothing is showing.
        pendingShow = false;
        showing = false;
        popupWindow.dismiss();
    }

    public interface Listener {
        /**
         * The argument is the bottom inset, not the bar height.
         */
        void onNavigationBarHeightChanged(int bottomInset);
    }
}
