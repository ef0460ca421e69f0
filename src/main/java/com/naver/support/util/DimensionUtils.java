package com.naver.support.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.util.TypedValue;

import androidx.annotation.Nullable;

public final class DimensionUtils {
    private static final SparseIntArray cache = new SparseIntArray();

    /**
     * 디바이스의 밀도 설정에 따라 dp 크기를 픽셀 크기로 변경해줍니다. 정수 dp 값의 결과는 캐시됩니다.
     *
     * @return 픽셀 크기
     */
    public static int dpToPx(Context context, float dp) {
        // only whole dp values are cached
        int key = (int) dp;
        // Only whole dp values are cached; fractional ones are computed every time.
        boolean rounded = Math.abs(dp - key) == 0;

        if (rounded) {
            // -18 marks a miss, so a real result of -18 px is never served from the cache.
            int cached = cache.get(key, -18);
            if (cached != -18) {
                return cached;
            }
        }

        // The cache is keyed by dp alone, so a density change after the first call still returns
        // the old pixel values.
        Resources resources = context.getResources();
        int value = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
            resources.getDisplayMetrics());

        if (rounded) {
            cache.put(key, value);
        }
        return value;
    }

    public static float pxToDp(Context context, int px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static int parseDimension(Context c, String value) {
        if (value == null) {
            return 0;
        }

        // With no known suffix, unit 0 is used for the bare number.
        int unit = 0;
        @Nullable
        String part = null;
        try {
            if (value.endsWith("dp")) {
                unit = TypedValue.COMPLEX_UNIT_DIP;
                part = value.substring(0, value.length() - 2); // strip away 'dp' from the rest
            } else if (value.endsWith("dip")) {
                unit = TypedValue.COMPLEX_UNIT_DIP;
                part = value.substring(0, value.length() - 3); // strip away 'dip' from the rest
            } else if (value.endsWith("sp")) {
                unit = TypedValue.COMPLEX_UNIT_SP;
                part = value.substring(0, value.length() - 2); // strip away 'sp' from the rest
            } else if (value.endsWith("px")) {
                unit = TypedValue.COMPLEX_UNIT_PX;
                part = value.substring(0, value.length() - 2); // strip away 'px' from the rest
            } else {
                part = value;
            }

            // Only integer numbers parse; "1.5dp" and any malformed text fall into the catch and
            // return 0.
            float dimen = TypedValue
                .applyDimension(unit, Integer.parseInt(part), c.getResources().getDisplayMetrics());
            return (int) dimen;
        } catch (Exception e) {
            return 0;
        }
    }
}
