package com.naver.vapp.model.conninfo.utils;

import android.content.Context;

import com.naver.support.gpop.generated.GpopValue;
import com.naver.vapp.shared.V;

import java.util.Map;

/**
 * Typed reads of Gpop config values that {@link GpopValue} has no getter for.
 */
public final class GpopValueUtil {

    private GpopValueUtil() {
    }

    public static float getFloat(GpopValue value, float defaultValue) {
        return (float) value.getDouble(V.getContext(), defaultValue);
    }

    public static long getLong(GpopValue value, long defaultValue) {
        return (long) value.getDouble(V.getContext(), defaultValue);
    }

    /**
     * Image quality values hold a "low", "mid" and "high" string; this picks the one for the
     * screen density: low below 2x, mid below 3x, high from 3x on. Null when the value is absent.
     */
    public static String getStringForDensity(GpopValue value) {
        Context context = V.getContext();
        Map<?, ?> qualities = value.get(context, Map.class);
        if (qualities == null) {
            return null;
        }
        float density = context.getResources().getDisplayMetrics().density;
        String key = density < 2.0f ? "low" : density < 3.0f ? "mid" : "high";
        Object quality = qualities.get(key);
        return quality == null ? null : quality.toString();
    }
}
