package com.naver.support.util;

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

/**
 * Tracks the navigation bar with a zero-width popup that fits system windows and does not resize
 * for input.
 */
public final class NavigationBarObserver
{
    private static final String TAG = "NavigationBarObserver";
    private static final boolean DEBUG = false;
    private final Activity activity;
    private PopupWindow popup;
    private View contentView;
    private boolean enabled;
    private View anchorView;
    private Listener listener;
    private boolean showPending;
    private boolean shown;
    private Point realDisplaySize = new Point();
    private Point displaySize = new Point();
    private int navigationHeight;
    private int bottomInset;

    public NavigationBarObserver(Activity activity)
    {
        this.activity = activity;
        enabled = true;
        popup = new PopupWindow(activity);
        contentView = new LinearLayout(activity);
        contentView.setBackgroundColor(Color.TRANSPARENT);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView.setFitsSystemWindows(true);
        popup.setContentView(contentView);

        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        anchorView = activity.findViewById(android.R.id.content);
        popup.setWidth(0);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (contentView != null) {
                // Layout passes only dispatch in portrait.
                if (isPortrait()) {
                    dispatchChange();
                }
            }
        });
    }

    private Point getDisplaySize()
    {
        displaySize.set(0, 0);
        WindowManager windowManager = activity.getWindowManager();
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            display.getSize(displaySize);
        }

        return displaySize;
    }

    private int computeNavigationBarHeight()
    {
        Point display = getDisplaySize();
        Point realDisplay = getRealDisplaySize();
        // A narrower usable width than the real one means the bar sits at the side, so no bottom
        // height is reported.
        if (display.x < realDisplay.x) {
            return 0;
        }
        if (display.y < realDisplay.y) {
            return realDisplay.y - display.y;
        }
        return 0;
    }

    @SuppressLint("ObsoleteSdkInt")
    private Point getRealDisplaySize()
    {
        realDisplaySize.set(0, 0);
        WindowManager windowManager = activity.getWindowManager();
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                display.getRealSize(realDisplaySize);
            } else {
                try {
                    realDisplaySize.x = (Integer) Display.class.getMethod("getRawWidth").invoke(display);
                    realDisplaySize.y = (Integer) Display.class.getMethod("getRawHeight").invoke(display);
                } catch (Exception ignored) {

                }
            }
        }
        return realDisplaySize;
    }

    private boolean isPortrait()
    {
        return this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    private void dispatchChange()
    {
        if (!isEnabled()) {
            return;
        }

        Rect popupRect = new Rect();
        contentView.getWindowVisibleDisplayFrame(popupRect);
        Point display = getDisplaySize();
        Point realDisplay = getRealDisplaySize();
        // Bar height as real minus usable display height; bottomInset also includes whatever
        // covers the frame bottom, such as the keyboard.
        int navigationHeight = realDisplay.y - display.y;
        int bottomInset = realDisplay.y - popupRect.bottom;
        // Negative values come from a frame or display reading that does not match the current
        // size, and are skipped.
        if (navigationHeight < 0 || bottomInset < 0) {
            return;
        }

        if (navigationHeight == this.navigationHeight && bottomInset == this.bottomInset) {
            return;
        }
        // The listener fires only when bottomInset moves; a change in navigationHeight alone is
        // stored silently.
        boolean changed = this.bottomInset != bottomInset;
        this.navigationHeight = navigationHeight;
        this.bottomInset = bottomInset;

        if (changed) {
            if (listener != null) {
                listener.onHeightChanged(bottomInset);
            }
        }
    }

    private void showPopupWhenAttached()
    {
        if (showPending && !shown) {
            if (anchorView.getWindowToken() == null) {
                anchorView.post(() -> showPopupWhenAttached());
            } else {
                // Both fields take the same value here, so getNavigationBarHeight reads 0 until
                // the first layout dispatch.
                bottomInset = computeNavigationBarHeight();
                navigationHeight = computeNavigationBarHeight();
                showPending = false;
                shown = true;
                popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popup.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
            }
        }
    }

    public void setListener(Listener listener)
    {
        this.listener = listener;
    }

    public int getBottomInset()
    {
        return bottomInset;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public boolean hasNavigationBar()
    {
        return getNavigationBarHeight() != 0;
    }

    public void show()
    {
        if (!shown && !showPending && !popup.isShowing()) {
            showPending = true;
            showPopupWhenAttached();
        }
    }

    public void hide()
    {
        showPending = false;
        shown = false;
        popup.dismiss();
    }

    public void setEnabled(boolean enabled)
    {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (enabled) {
                // Re-enabling zeroes the stored values so the next dispatch reports even when the
                // readings have not moved.
                bottomInset = 0;
                navigationHeight = 0;
            }
        }
    }

    public int getNavigationBarHeight()
    {
        // Reads 0 whenever bottomInset has reached the full navigationHeight.
        return navigationHeight - bottomInset;
    }

    public interface Listener
    {
        void onHeightChanged(int bottomInset);
    }
}
