package com.naver.support.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;

/**
 * This layout is intended to measure the IME height in a window mode that can be heightChanged with the IME open.
 */
public class KeyboardHeightFrameLayout extends FrameLayout {
    private static final boolean DEBUG = true;
    private static final String TAG = "KeyboardHeightFrame";
    
    public interface Listener {
        void onKeyboardHeightChanged(int height, boolean isLandscape);
    }

    private int lastKeyboardHeight;
    private Listener listener;
    private int statusBarHeight;
    private Point screenSize;
    private Rect windowVisibleFrame;

    public KeyboardHeightFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public KeyboardHeightFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardHeightFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        windowVisibleFrame = new Rect();
        screenSize = new Point();
        int statusBarHeightResourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightResourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightResourceId);
        }

        // Passing null makes updateScreenSize read the current resource configuration.
        updateScreenSize(null);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateScreenSize(newConfig);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        notifyKeyboardHeightChanged();
    }

    /**
     * Calculates the keyboard height.
     * @return keyboard height
     */
    public int getKeyboardHeight() {
        View rootView = getRootView();
        getWindowVisibleDisplayFrame(windowVisibleFrame);
        
        // The status bar is subtracted only when the visible frame starts below it; a frame at top
        // 0 means the window already draws under it.
        int hiddenHeights = (windowVisibleFrame.top != 0 ? statusBarHeight : 0)
                + getStableInsetBottom(rootView);

        // Keyboard height is the root height minus the visible frame and the bars it excludes.
        // Example: root 2000, status bar 60 (frame top non-zero), nav inset 100, visible frame
        // 60..1100 gives 2000 - 160 - 1040 = 800.
        return rootView.getHeight() - hiddenHeights - (windowVisibleFrame.bottom - windowVisibleFrame.top);
    }

    public void setListener(Listener keyboardHeightListener) {
        this.listener = keyboardHeightListener;
    }

    private void notifyKeyboardHeightChanged() {
        if (null == listener) {
            return;
        }
        int keyboardHeight = getKeyboardHeight();
        // Only changes are reported, and the first report needs a height other than 0, the field's
        // starting value.
        if (keyboardHeight != lastKeyboardHeight) {
            lastKeyboardHeight = keyboardHeight;
            // Orientation is judged from the cached screen size, not from the current
            // configuration.
            final boolean isLandscape = screenSize.x > screenSize.y;
            // Posted so the listener runs after this layout pass finishes; the listener is checked
            // again because it may be cleared in between.
            post(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) {
                        listener.onKeyboardHeightChanged(keyboardHeight, isLandscape);
                    }
                }
            });
        }
    }

    private void updateScreenSize(Configuration newConfig) {
        if (null == newConfig) {
            newConfig = getResources().getConfiguration();
        }

        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (null != windowManager) {
            Display display = windowManager.getDefaultDisplay();
            if (null != display) {
                display.getSize(screenSize);
            }
        }

        float density = getResources().getDisplayMetrics().density;
        if (newConfig.screenWidthDp != Configuration.SCREEN_WIDTH_DP_UNDEFINED) {
            // Example: 411 dp at density 2.625 gives ceil(1078.875) = 1079 px.
            int width = (int) Math.ceil(newConfig.screenWidthDp * density);
            // The display size is replaced by the configuration size only when they differ by more
            // than 3 px, so rounding from the dp conversion is ignored.
            if (Math.abs(screenSize.x - width) > 3) {
                screenSize.x = width;
            }
        }
        if (newConfig.screenHeightDp != Configuration.SCREEN_HEIGHT_DP_UNDEFINED) {
            int height = (int) Math.ceil(newConfig.screenHeightDp * density);
            if (Math.abs(screenSize.y - height) > 3) {
                screenSize.y = height;
            }
        }
    }

    /**
     * API 21 or higher.
     */
    private static Field attachInfoField;
    private static Field stableInsetsField;

    public int getStableInsetBottom(View view) {
        int height = 0;
        if (null != view && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // When the root fills the whole screen, or the screen minus the status bar, the bottom
            // inset is treated as not hidden and counted as zero.
            if (view.getHeight() != screenSize.y && view.getHeight() != (screenSize.y - statusBarHeight))
            {
                try {
                    // Field lookups are cached in statics so reflection runs only once per
                    // process; any failure leaves the inset at 0.
                    if (attachInfoField == null) {
                        attachInfoField = View.class.getDeclaredField("mAttachInfo");
                        attachInfoField.setAccessible(true);
                    }
                    Object attachInfo = attachInfoField.get(view);
                    if (attachInfo != null) {
                        if (stableInsetsField == null) {
                            stableInsetsField = attachInfo.getClass().getDeclaredField("mStableInsets");
                            stableInsetsField.setAccessible(true);
                        }
                        // mStableInsets is read through reflection on the view's attach info,
                        // which is null while the view is detached.
                        Rect insets = (Rect) stableInsetsField.get(attachInfo);
                        height = insets.bottom;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return height;
    }
}
