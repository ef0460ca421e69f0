package com.naver.support.util;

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

import com.naver.vapp.utils.DeviceInfoUtil;

/**
 * Measures the soft keyboard with a zero-width, full-height popup set to resize for input: the gap
 * below its visible frame is read as keyboard height.
 */
public final class KeyboardObserver
{
    private static final String TAG = "KeyboardObserver";
    private static final boolean DEBUG = false;
    private final Runnable checkRunnable = () -> KeyboardObserver.this.dispatchHeight(false);
    private final Activity activity;
    private final int minKeyboardHeight;
    private final int tolerance;
    private final NavigationBarObserver navigationObserver;
    private boolean showPending;
    private boolean keyboardShowing;
    private Handler handler;
    private PopupWindow popup;
    private View popupContent;
    private boolean enabled;
    private View anchorView;
    private int landscapeHeight = -1;
    private int portraitHeight = -1;
    private int lastHeight = -1;
    private Listener listener;

    public KeyboardObserver(Activity activity)
    {
        // Status bar height is the slack allowed when comparing frame sizes against the display.
        this.tolerance = DeviceInfoUtil.getStatusBarHeight(activity);
        this.minKeyboardHeight = DimensionUtils.dpToPx(activity, 100.0f);
        this.activity = activity;
        handler = new Handler(Looper.getMainLooper());
        enabled = true;
        navigationObserver = new NavigationBarObserver(activity);
        popup = new PopupWindow(activity);
        popupContent = new LinearLayout(activity);
        popupContent.setBackgroundColor(Color.TRANSPARENT);
        popupContent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        popup.setContentView(popupContent);
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        anchorView = activity.findViewById(android.R.id.content);
        // Zero width keeps the popup from covering content while its full height still follows the
        // keyboard.
        popup.setWidth(0);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        popupContent.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (popupContent != null) {
                dispatchHeight(true);
            }
        });

        // Navigation bar changes can move the frame bottom without any layout in the popup, so
        // they also trigger a measurement.
        navigationObserver.setListener(bottomInset -> {
            if (popupContent != null) {
                if (navigationObserver.hasNavigationBar()) {
                    dispatchHeight(true);
                }
            }

        });
    }

    private boolean isPortrait()
    {
        return this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * showAtLocation needs an attached anchor; until it has a window token, the attempt is
     * re-posted to the anchor's queue.
     */
    private void showPopupWhenAttached()
    {
        if (showPending && !keyboardShowing) {
            if (anchorView.getWindowToken() == null) {
                anchorView.post(() -> showPopupWhenAttached());
            } else {
                showPending = false;
                keyboardShowing = true;
                popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popup.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
            }
        }
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void show()
    {
        if (!keyboardShowing && !showPending && !popup.isShowing()) {
            navigationObserver.show();
            showPending = true;
            showPopupWhenAttached();
        }
    }

    public void hide()
    {
        if (showPending || keyboardShowing) {
            showPending = false;
            keyboardShowing = false;
            // Drops a pending delayed recheck so it cannot report after the popup is gone.
            handler.removeCallbacks(checkRunnable);
            popup.dismiss();
            navigationObserver.hide();
        }
    }

    private void dispatchHeight(boolean recursiveMode)
    {
        if (!isEnabled()) {
            return;
        }

        handler.removeCallbacks(checkRunnable);
        Point displaySize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(displaySize);
        Rect popupRect = new Rect();
        popupContent.getWindowVisibleDisplayFrame(popupRect);

        boolean isPortrait = isPortrait();
        if (recursiveMode && isTransientLayout(displaySize, popupRect)) {
            // the popup frame has not settled after a rotation yet, check again later
            handler.postDelayed(checkRunnable, 500);
        } else {
            // Portrait adds the navigation bar height because getSize excludes it while the
            // keyboard covers it; e.g. 2000 - 1200 + 120 = 920.
            int height = displaySize.y - popupRect.bottom;
            if (isPortrait) {
                height += this.navigationObserver.getNavigationBarHeight();
            }
            // Gaps under 100dp are read as no keyboard, so stray insets report 0 instead of a
            // small height.
            if (height < minKeyboardHeight) {
                height = 0;
            }
            if (lastHeight == height) {
                return;
            }

            lastHeight = height;
            // Per-orientation heights keep the last nonzero value, so getKeyboardHeight still
            // answers after the keyboard closes.
            if (height > 0) {
                if (isPortrait) {
                    portraitHeight = height;
                } else {
                    landscapeHeight = height;
                }
            }

            if (listener != null) {
                listener.onHeightChanged(height, isPortrait);
            }
        }
    }

    public void setListener(Listener listener)
    {
        this.listener = listener;
    }

    public void setEnabled(boolean enabled)
    {
        navigationObserver.setEnabled(enabled);
        if (this.enabled != enabled) {
            this.enabled = enabled;
            // Resetting lastHeight makes the next measurement report even when it equals the old
            // one.
            lastHeight = -1;
        }
    }

    /**
     * -1 until a keyboard has been measured in the current orientation.
     */
    public int getKeyboardHeight()
    {
        return isPortrait() ? portraitHeight : landscapeHeight;
    }

    /**
     * False for near-square displays, short side above three quarters of the long side, e.g. 1600
     * x 1800; their swapped frames cannot be told apart, so no recheck is made.
     */
    private boolean isAspectRatioValid(int width, int height)
    {
        int min = Math.min(width, height);
        int max = Math.max(width, height);
        float ratio = 0.75f;
        if (max * ratio < min) {
            return false;
        } else {
            return true;
        }
    }

    private boolean isTransientLayout(Point displaySize, Rect popupRect)
    {
        boolean aspectRatioValid = isAspectRatioValid(displaySize.x, displaySize.y);
        if (!aspectRatioValid) {
            return false;
        }

        int width = popupRect.width();
        int height = popupRect.height();

        boolean isPortrait = isPortrait();
        if (isPortrait) {
            if (displaySize.x == width) {
                return false;
            }
        } else {
            if (Math.abs(displaySize.y - height) <= tolerance) {
                return false;
            }
        }

        // the popup frame still has the swapped dimensions of the display
        return Math.abs(width - displaySize.y) <= tolerance || Math.abs(height - displaySize.x) <= tolerance;
    }

    public interface Listener
    {
        void onHeightChanged(int height, boolean isPortrait);
    }
}
