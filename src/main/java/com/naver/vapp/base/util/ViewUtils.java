package com.naver.vapp.base.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * View helpers of the app under the names its screens call; the work is done by
 * com.naver.support.util.ViewUtils.
 */
public class ViewUtils {

    public static void setVisible(@NonNull View view, boolean visible) {
        com.naver.support.util.ViewUtils.setVisible(view, visible);
    }

    /**
     * Left of the view within the given ancestor (sum of lefts up the chain).
     */
    public static int getLeftInAncestor(@NonNull View view, @NonNull View ancestor) {
        return com.naver.support.util.ViewUtils.getLeftOffset(view, ancestor);
    }

    /**
     * Top of the view within the given ancestor (sum of tops up the chain).
     */
    public static int getTopInAncestor(@NonNull View view, @NonNull View ancestor) {
        return com.naver.support.util.ViewUtils.getTopOffset(view, ancestor);
    }

    /**
     * Makes the view take touches without acting on them, so they do not reach the views below.
     */
    public static void dispatchNoClickTouchEvents(@NonNull View view) {
        com.naver.support.util.ViewUtils.disableClick(view);
    }

    /**
     * Whether the view is laid out in portrait (portrait when it can't be told).
     */
    public static boolean checkLayoutState(View view) {
        return com.naver.support.util.ViewUtils.isPortraitByDefault(view);
    }

    public static void setMargins(ViewGroup.MarginLayoutParams params, Integer l, Integer t, Integer r, Integer b) {
        com.naver.support.util.ViewUtils.setMargins(params, l, t, r, b);
    }
}
