package com.naver.vapp.base.util.keyboard;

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

import com.naver.vapp.shared.V;
import com.naver.vapp.shared.VfanPreferences;
import com.naver.vapp.shared.util.CurrentScreen;

/**
 * Watches global layout changes of the attached root view to infer keyboard visibility and
 * remembers the last keyboard height seen per orientation.
 */
public class KeyBoardDetectorImpl implements KeyboardDetector {

    /**
     * A layout height difference up to and including this many pixels counts as closed, which
     * filters out small inset changes that are not the keyboard.
     */
    private static final int minKeyboardHeight = 200;
    private boolean keyboardOpen = false;
    private OnKeyBoardVisibilityChangeListener listener;
    private View rootView;
    private Point screenSize;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            int keyboardHeight = computeKeyboardHeight();
            boolean orientation = isLandscapeMode();
            // Heights are saved only while shown, so a closed keyboard never overwrites a
            // remembered height with zero.
            boolean isShown = keyboardHeight > minKeyboardHeight;
            if (isShown) {
                if (orientation) {
                    VfanPreferences.getInstance().setKeyboardLandscapeHeight(keyboardHeight);
                } else {
                    VfanPreferences.getInstance().setKeyboardPortraitHeight(keyboardHeight);
                }
            }

            // The listener fires only on a change of state, not on every layout pass.
            if (listener != null && keyboardOpen != isShown) {
                keyboardOpen = isShown;
                listener.onVisibilityChanged(keyboardOpen);
            }

            // The state is also kept up to date when no listener is set, so isOpen stays right.
            keyboardOpen = isShown;
        }
    };

    /**
     * Fallback when no height was ever saved: half the shorter screen side in landscape, half the
     * longer side in portrait, e.g. 1080x1920 gives 540 landscape and 960 portrait.
     */
    private int getDefaultHeight() {
        if (screenSize != null) {
            if (isLandscapeMode()) {
                return screenSize.x < screenSize.y ? screenSize.x / 2 : screenSize.y / 2;
            } else {
                return screenSize.x > screenSize.y ? screenSize.x / 2 : screenSize.y / 2;
            }
        }

        // Fixed fallbacks used only when the screen size is unknown.
        if (isLandscapeMode()) {
            return 480;
        } else {
            return 640;
        }
    }

    /**
     * Also refreshes screenSize as a side effect, which getDefaultHeight later reads.
     */
    private int computeKeyboardHeight() {
        WindowManager windowManager = (WindowManager) rootView.getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        screenSize = new Point();
        Point realScreenSize = new Point();

        display.getSize(screenSize);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(realScreenSize);
        }

        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);

        int heightDiff = 0;
        if (V.Config.marshmallowOrAboveX) {
            // 하단 인셋 차이로 높이 계산
            final WindowInsets rootWindowInsets = getRootInsets();
            // Without root insets, for example before the view is attached, the height is 0 and
            // the keyboard counts as closed.
            if (rootWindowInsets != null) {
                heightDiff = (rootWindowInsets.getSystemWindowInsetBottom() - rootWindowInsets.getStableInsetBottom());
            }
        } else {
            // The visible frame height is subtracted from the display height, and the status bar
            // height is then removed so it is not taken for keyboard.
            heightDiff = screenSize.y - (r.bottom - r.top);
            int resourceId = rootView.getResources()
                    .getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                heightDiff -= rootView.getResources().getDimensionPixelSize(resourceId);
            }
        }

        return heightDiff;
    }

    private int getSavedLandscapeHeight() {
        int result = VfanPreferences.getInstance().getKeyboardLandscapeHeight();

        // Zero or negative means nothing was saved for this orientation yet.
        if (result <= 0) {
            result = getDefaultHeight();
        }

        return result;
    }

    private int getSavedPortraitHeight() {
        int result = VfanPreferences.getInstance().getKeyboardPortraitHeight();

        if (result <= 0) {
            result = getDefaultHeight();
        }

        return result;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private WindowInsets getRootInsets() {
        return rootView.getRootWindowInsets();
    }

    private boolean isLandscapeMode() {
        return rootView.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void setListener(OnKeyBoardVisibilityChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Must be called before any other method that reads rootView; getHeight and isOpen depend on
     * layout passes after this.
     */
    @Override
    public void attach(final View viewToBeRootView) {
        this.rootView = viewToBeRootView;
        CurrentScreen.init(rootView.getContext());
        screenSize = CurrentScreen.getInstance().getScreenSize();
        viewToBeRootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public int getHeight() {
        int result = 0;
        boolean orientation = isLandscapeMode();
        if (orientation) {
            result = getSavedLandscapeHeight();
        } else {
            result = getSavedPortraitHeight();
        }

        return result;
    }

    @Override
    public boolean isOpen() {
        return keyboardOpen;
    }

    @Override
    public void release() {
        if (this.rootView != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        listener = null;
    }
}
