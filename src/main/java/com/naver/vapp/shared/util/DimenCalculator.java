package com.naver.vapp.shared.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.naver.vapp.shared.R;

import java.util.HashMap;
import java.util.Map;

public class DimenCalculator {

    /**
     * -1 means not yet computed. Once set from the first context, it is kept for the life of the
     * process. For example, display width 1080 over an A0 of 360px gives a scale of 3.
     */
    private static float scale = -1;
    private static DisplayMetrics systemDisplayMetrics = Resources.getSystem().getDisplayMetrics();
    private static Map<Float, Integer> dpCache = new HashMap<>();

    /**
     * 화면 너비 / R.dimen.A0 비율로 스케일한 dimen 값.
     */
    public static int getScaledDimenPx(Context context, int idDimens) {
        if(scale == -1){
            initScale(context);
        }

        return (int) (context.getResources().getDimension(idDimens) * scale);
    }

    /**
     * 화면 너비 / R.dimen.A0 비율로 스케일한 dimen 값.
     */
    public static double getScaledDimenExact(Context context, int idDimens) {
        if(scale == -1){
            initScale(context);
        }

        return context.getResources().getDimension(idDimens) * scale;
    }

    /**
     * 화면 높이 / R.dimen.A0 비율 기준
     */
    public static int getHeightScaledDimen(Context context, int idDimens) {
        // Computed fresh on each call from display height, using a local variable that does not
        // touch the cached width-based scale.
        float scale = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getHeight()
                / context.getResources().getDimension(R.dimen.A0);

        return (int) (context.getResources().getDimension(idDimens) * scale);
    }

    /**
     * 전체 Display Width 사이즈를 기준으로 스케일된 dimen 값들의 비율을 구한다.
     *
     * @param idDefaultScreenBaseDimen   기준이 되는 dimen 리소스 id
     * @param itemDimenRawWidthInPx      아이템 객체의 width 실 값. (단위: px)
     * @param idCurrentAttachableDimen   결과에 곱할 dimen 리소스 id
     * @return (int)(itemDimenRawWidthInPx / 스케일된 기준 dimen * 스케일된 대상 dimen)
     */
    public static double getWidthRatioScaledDimen(Context context, int idDefaultScreenBaseDimen,
                                                  double itemDimenRawWidthInPx, int idCurrentAttachableDimen) {
        if(scale == -1){
            initScale(context);
        }
        // Converts the item width into a fraction of the scaled base dimen, then applies that to
        // the scaled target dimen. The result is truncated to an int before being returned as a
        // double.
        double itemDimenScaledWidth = itemDimenRawWidthInPx / getScaledDimenExact(context, idDefaultScreenBaseDimen);
        return (int)(itemDimenScaledWidth * getScaledDimenExact(context, idCurrentAttachableDimen));
    }

    public static int dpToPx(float dips) {
        // Adding 0.5 rounds to the nearest pixel. Uses system metrics, not a context's metrics.
        return (int) (dips * systemDisplayMetrics.density + 0.5f);
    }
    public static int dpToPxCached(float dp) {
        // 0 doubles as "not cached", so dp values that convert to 0px are recomputed on every
        // call. The result is truncated, not rounded.
        int dimension = dpCache.containsKey(dp) ? dpCache.get(dp) : 0;
        if (dimension == 0) {
            dimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, systemDisplayMetrics);
            dpCache.put(dp, dimension);
        }

        return dimension;
    }

    public static int getSystemWidthPixels() {
        return systemDisplayMetrics.widthPixels;
    }

    private static void initScale(Context context) {
        scale =
                ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                        .getWidth() / context.getResources().getDimension(R.dimen.A0);
    }
}
