package com.naver.vapp.base.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.util.ContextUtil;
import com.naver.vapp.shared.util.DimensionUtils;
import com.naver.vapp.shared.util.ToastUtil;
import com.naver.vapp.ui.home.HomeActivity;

public class Keyboard {
    private static final String TAG = "Keyboard";

    public static void hideKeyboard(@Nullable EditText editText) {
        if (editText == null) {
            return;
        }
        // ADJUST_NOTHING stops the window from resizing for the input method while the keyboard
        // goes away.
        if (editText.getContext() instanceof Activity) {
            ((Activity) editText.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        final InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        editText.clearFocus();
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        // The hide is posted once more to the view's queue, so it also runs after work that was
        // queued ahead of it.
        editText.post(() -> imm.hideSoftInputFromWindow(editText.getWindowToken(), 0));
    }

    /**
     * Same steps as hideKeyboard, except focus is cleared only when clearFocus is true.
     */
    public static void hideKeyboardOptionalFocus(@Nullable EditText editText, boolean clearFocus) {
        if (editText == null) {
            return;
        }
        if (editText.getContext() instanceof Activity) {
            ((Activity) editText.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        final InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (clearFocus) {
            editText.clearFocus();
        }
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        editText.post(() -> imm.hideSoftInputFromWindow(editText.getWindowToken(), 0));
    }

    /**
     * Hide keyboard that is being displayed from an Activity.
     *
     * @param activity The activity which displayed the keyboard.
     */
    public static void hideKeyboardFromActivity(@Nullable Activity activity) {
        if (activity == null) {
            return;
        }
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();

        // If no view currently has focus, there is nothing to hide
        if (view == null) {
            // Without a focused view there is no window token to pass, so nothing is hidden.
            return;
        }

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(@Nullable EditText editText) {
        if (editText == null) {
            return;
        }
        if (editText.getContext() instanceof Activity) {
            ((Activity) editText.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        final InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        editText.requestFocus();
        // showSoftInput is posted so that it runs after requestFocus has been handled.
        editText.post(() -> imm.showSoftInput(editText, 0));
    }

    public static boolean hasHardKeyboard(Context context) {
        Configuration config = context.getResources().getConfiguration();
        // Any keyboard type other than KEYBOARD_NOKEYS counts as a hard keyboard.
        return (config.keyboard != Configuration.KEYBOARD_NOKEYS);
    }

    public static int getKeyboardHeight(Context context) {
        final Configuration config = context.getResources().getConfiguration();
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Returns a fixed dimension for each orientation, not a measured keyboard height.
            return context.getResources().getDimensionPixelSize(R.dimen.k2);
        } else {
            return context.getResources().getDimensionPixelSize(R.dimen.j2);
        }
    }

    /**
     * Always uses the non-fullscreen base height.
     */
    public static int getKeyboardHeightWithStick(Context context, boolean isStickActive) {
        return getKeyboardHeightFor(context, isStickActive, false);
    }

    public static int getKeyboardHeightFor(Context context, boolean isStickActive, boolean fullScreen) {
        // Result is a base height chosen by fullScreen plus a second dimension chosen by
        // isStickActive.
        int keyboardHeight = DimensionUtils.getDimenPixelSize(context, fullScreen ? R.dimen.z5 : R.dimen.A5);
        return keyboardHeight + (isStickActive ? DimensionUtils.getDimenPixelSize(context, R.dimen.M5) : DimensionUtils.getDimenPixelSize(context, R.dimen.J5));
    }

    public static void goStickerPurchasedList(Context context) {
        Activity activity = ContextUtil.INSTANCE.findActivity(context);
        if (activity instanceof HomeActivity) {
            final HomeActivity homeActivity = (HomeActivity) activity;
            // When navigation is blocked the call returns with no toast and no log.
            if (homeActivity.playbackContext.isChannelNavigationBlocked()) {
                return;
            }

            homeActivity.getNavigator().openPurchases(3);

        } else {
            // Navigation needs a HomeActivity. Any other context only gets a warning log and a
            // toast.
            LogManager.warn(TAG, "goStickerPurchasedList error - no homeActivity");
            ToastUtil.showShortResourceToast(context, R.string.rh);
        }
    }

    public static void goStickerStore(Context context) {
        LogManager.debug(TAG, "goStickerStore");
        Activity activity = ContextUtil.INSTANCE.findActivity(context);
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).getNavigator().openStore(3);
        } else {
            LogManager.warn(TAG, "goStickerStore error - no homeActivity");
            ToastUtil.showShortResourceToast(context, R.string.rh);
        }
    }

    public static void goSuggestionStickerEnd(Context context, int stickerPackSeq) {
        LogManager.debug(TAG, "goSuggestionStickerEnd packSeq:" + stickerPackSeq);
        Activity activity = ContextUtil.INSTANCE.findActivity(context);
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).getNavigator().openPack(stickerPackSeq, null);
        } else {
            LogManager.warn(TAG, "goSuggestionStickerEnd error - no homeActivity");
            ToastUtil.showShortResourceToast(context, R.string.rh);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public static boolean isSoftKeyboardVisible(@Nullable Activity activity, @Nullable View rootView) {
        if (activity == null || rootView == null) {
            return false;
        }

        final int decorViewHeight = rootView.getMeasuredHeight();

        Rect rect = new Rect();
        Window win = activity.getWindow();
        win.getDecorView().getWindowVisibleDisplayFrame(rect);

        // Get statusBar height
        final int statusBarHeight = rect.top;

        // Get screen height and calculate the difference with the useable area from the rect
        final int height;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(size);
            height = size.y;
        } else {
            height = activity.getWindowManager().getDefaultDisplay().getHeight();
        }

        // Example: display height 1920, status bar 72, root view 1100 gives diff 748, which is
        // over 200, so the keyboard counts as visible. With a root view of 1848 the diff is 0. The
        // threshold is in raw pixels.
        final int diff = height - statusBarHeight - decorViewHeight;

        // More than 200px hidden below the view means a soft keyboard is shown
        return diff > 200;
    }
}
