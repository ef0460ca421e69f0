package com.naver.vapp.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 기준 resource 정보를 기반으로 약식으로 픽셀값 계산
 */
public class DimenCalculator {
    /**
     * -1 means the width scale has not been computed yet. Once set, it is kept even after
     * rotation.
     */
    private static float widthScale = -1f;

    private static void computeWidthScale(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        float displayWidth = display.getWidth();
        float baseDisplayWidth = context.getResources().getDimension(R.dimen.base_display_width);

        // Current display width over the base_display_width resource. For example 1080 / 360 gives
        // 3.0.
        widthScale = displayWidth / baseDisplayWidth;
    }

    public static double getScaledDimension(Context context, int id) {
        if (widthScale == -1) {
            computeWidthScale(context);
        }
        return context.getResources().getDimension(id) * widthScale;
    }

    public static int getScaledHeightDimension(Context context, int id) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        float displayHeight = display.getHeight();
        float baseDisplayWidth = context.getResources().getDimension(R.dimen.base_display_width);

        // The height is deliberately scaled against the base width too, so that both axes share
        // the same reference.
        float heightScale = displayHeight / baseDisplayWidth;
        return (int)(context.getResources().getDimension(id) * heightScale);
    }

    public static int getScaledDimensionPx(Context context, int id) {
        if (widthScale == -1) {
            computeWidthScale(context);
        }
        return (int) (context.getResources().getDimension(id) * widthScale);
    }

    private static Map<Float, Integer> dpToPxCache = new HashMap<>();
    /**
     * Read once when the class loads, so the application context must already exist at that point.
     */
    private static DisplayMetrics displayMetrics = VApplication.getAppContext().getResources().getDisplayMetrics();

    /**
     * @param dp
     * @return caching된 dp to px 결과를 반환한다.
     */
    public static int dpToPxCached(float dp) {
        // A cached 0 cannot be told apart from a miss, so values that round to 0 px are recomputed
        // each time.
        int result = dpToPxCache.containsKey(dp) ? dpToPxCache.get(dp) : 0;

        if (result == 0) {
            // Truncates toward zero, unlike dpToPx, which rounds. 25 dp at density 2.625 gives 65
            // here but 66 in dpToPx.
            result = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
            dpToPxCache.put(dp, result);
        }

        return result;
    }

    /**
     * @param dp
     * @return dp to px 결과를 반환한다.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * displayMetrics.density + 0.5f);
    }

    public static int getDisplayWidthPixels() {
        return displayMetrics.widthPixels;
    }

    /***
     * ex: use when measuring config change value.
     * @param startRefId : R.dimen.defaultWidth
     * @param targetValue : double value
     * @param endRefId : R.dimen.ExpctedWidth
     */
    public static double scaleDimensionRatio(Context context, int startRefId, double targetValue,  int endRefId) {
        double resultValue;
        if (widthScale == -1) {
            computeWidthScale(context);
        }

        // Ratio of targetValue to the scaled start dimension, applied to the scaled end dimension
        // and truncated to an int.
        resultValue = targetValue / getScaledDimension(context,startRefId);
        return (int)(resultValue * getScaledDimension(context,endRefId));
    }


}
