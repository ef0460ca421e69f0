package com.naver.vapp.shared.util;

import android.content.Context;
import android.util.SparseIntArray;
import android.util.TypedValue;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;

public final class DimensionUtils {
    private static final SparseIntArray pxCache = new SparseIntArray();

    /**
     * -18 marks a cache miss. Only whole dp values are cached, keyed by dp alone, so the first
     * context's density is reused for later calls with the same dp.
     */
    public static int dpToPx(Context context, float dp) {
        // 정수 치수는 캐싱해서 사용. 소수일 경우는 캐시 처리 안됨.
        final int index = (int) dp;
        boolean isInterger = ((dp - index) == 0);

        if (isInterger) {
            final int px = pxCache.get(index, -18);
            if (px != -18) {
                return px;
            }
        }

        final int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        if (isInterger) {
            pxCache.put(index, px);
        }

        return px;
    }

    public static float getDimen(@NonNull Context context, @DimenRes int resId) {
        return context.getResources().getDimension(resId);
    }

    public static int getDimenPixelSize(@NonNull Context context, @DimenRes int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }

    public static float pxToDp(Context context, int px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * 치수문자열을 dp, px, sp 기준의 치수 숫자로 파싱한다.
     * dimens.xml의 정수 dp 표현과 일치하는 변수 체계를 가진다.
     *
     * @return 숫자.파싱하는 도중 에러가 나면 무조건 0 리턴.
     */
    public static int parseDimension(Context context, String dimenString) {
        // A trailing "dp", "dip" or "sp" selects that unit. A "px" suffix or no suffix means
        // pixels. The number must be an integer, so "1.5dp" fails to parse and returns 0, as does
        // null or any other parse failure.
        if (dimenString == null) {
            return 0;
        }

        try {
            float dimen;
            int unit = TypedValue.COMPLEX_UNIT_PX;

            if (dimenString.endsWith("dp")) {
                unit = TypedValue.COMPLEX_UNIT_DIP;
                dimenString = dimenString.substring(0, dimenString.length() - 2);
            } else if (dimenString.endsWith("dip")) {
                unit = TypedValue.COMPLEX_UNIT_DIP;
                dimenString = dimenString.substring(0, dimenString.length() - 3);
            } else if (dimenString.endsWith("sp")) {
                unit = TypedValue.COMPLEX_UNIT_SP;
                dimenString = dimenString.substring(0, dimenString.length() - 2);
            } else if (dimenString.endsWith("px")) {
                dimenString = dimenString.substring(0, dimenString.length() - 2);
            }

            dimen = Integer.parseInt(dimenString);
            dimen = TypedValue.applyDimension(unit, dimen, context.getResources().getDisplayMetrics());
            return (int) dimen;
        } catch (Exception e) {
            return 0;
        }
    }
}
