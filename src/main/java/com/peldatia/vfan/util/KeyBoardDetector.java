package com.peldatia.vfan.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.naver.vapp.shared.VfanPreferences;

import com.naver.vapp.shared.V;

/**
 * Watches global layouts on one view to detect the soft keyboard. While the keyboard is shown it
 * saves its height per orientation, and it notifies the listener when visibility changes.
 */
public class KeyBoardDetector {
    private static final int KEYBOARD_THRESHOLD_PX = 200;
    private View rootView;
    private Point screenSize;
    private boolean keyboardVisible = false;
    private OnKeyBoardVisibilityChangeListener listener;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            int diff = computeKeyboardHeight();
            // Differences of 200 px or less count as hidden, which filters out bars that are not a
            // keyboard.
            boolean stillVisible = diff > KEYBOARD_THRESHOLD_PX;
            if (stillVisible) {
                if (isLandscape()) {
                    VfanPreferences.getInstance().setKeyboardLandscapeHeight(diff);
                } else {
                    VfanPreferences.getInstance().setKeyboardPortraitHeight(diff);
                }
            }

            if (listener != null) {
                // The listener fires only when visibility changes; the state below is updated even
                // when no listener is set.
                if (!(keyboardVisible == stillVisible)) {
                    keyboardVisible = stillVisible;
                    listener.onKeyBoardVisibilityChanged(keyboardVisible);
                }
            }
            keyboardVisible = stillVisible;
        }
    };

    private int getSavedPortraitKeyboardHeight() {
        int keyboardHeight = VfanPreferences.getInstance().getKeyboardPortraitHeight();
        if (keyboardHeight <= 0) {
            keyboardHeight = getDefaultKeyboardHeight();
        }

        return keyboardHeight;
    }

    private int getSavedLandscapeKeyboardHeight() {
        int keyboardHeight = VfanPreferences.getInstance().getKeyboardLandscapeHeight();
        if (keyboardHeight <= 0) {
            keyboardHeight = getDefaultKeyboardHeight();
        }

        return keyboardHeight;
    }

    @TargetApi(23)
    private WindowInsets getRootWindowInsets() {
        return rootView.getRootWindowInsets();
    }

    private boolean isLandscape() {
        return rootView.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Fallback height is half the screen's shorter side in landscape and half its longer side in
     * portrait. Example: for 1080x1920 this is 540 in landscape and 960 in portrait. Without a
     * screen size it is 480 or 640.
     */
    private int getDefaultKeyboardHeight() {
        if (screenSize != null) {
            if (isLandscape()) {
                return screenSize.x < screenSize.y ? screenSize.x / 2 : screenSize.y / 2;
            } else {
                return screenSize.x > screenSize.y ? screenSize.x / 2 : screenSize.y / 2;
            }
        } else {
            if (isLandscape()) {
                return 480;
            } else {
                return 640;
            }
        }
    }

    /**
     * Also replaces screenSize with the current display size, which getDefaultKeyboardHeight then
     * uses.
     */
    private int computeKeyboardHeight() {
        Display display = ((WindowManager)rootView.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        screenSize = new Point();
        Point largeSize = new Point();
        display.getSize(screenSize);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(largeSize);
        }

        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);

        int keyboardHeight;
        if (V.Config.useWindowInsets) {
            WindowInsets insets = getRootWindowInsets();
            keyboardHeight = 0;
            if (insets != null) {
                int stableInsetBottom = insets.getStableInsetBottom();
                int systemInsetBottom = insets.getSystemWindowInsetBottom();
                // System inset minus stable inset leaves only the part added by the keyboard.
                int keyboardInsetBottom = systemInsetBottom - stableInsetBottom;
                keyboardHeight = keyboardInsetBottom;
            }
        } else {
            // Screen height minus the visible frame height, less the status bar. Example: 1920 -
            // 1100 - 60 = 760.
            keyboardHeight = this.screenSize.y - (r.bottom - r.top);
            int resourceId = rootView.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = 0;
            if (resourceId > 0) {
                statusBarHeight = rootView.getResources().getDimensionPixelSize(resourceId);
            }

            keyboardHeight = keyboardHeight - statusBarHeight;
        }

        return keyboardHeight;
    }

    public boolean isKeyboardVisible() {
        return keyboardVisible;
    }

    public void attachToView(View view) {
        this.rootView = view;
        this.screenSize = CurrentScreen.getInstance().getScreenSize();
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void setVisibilityChangeListener(OnKeyBoardVisibilityChangeListener listener) {
        this.listener = listener;
    }

    /**
     * A landscape configuration returns the saved portrait height, and portrait returns the
     * landscape height.
     */
    public int getKeyboardHeight() {
        if (isLandscape()) {
            return getSavedPortraitKeyboardHeight();
        } else {
            return getSavedLandscapeKeyboardHeight();
        }
    }

    public interface OnKeyBoardVisibilityChangeListener {
        void onKeyBoardVisibilityChanged(boolean keyboardVisibility);
    }
}
