/*
 * Converts between dp and pixels using the density from the context's resource display metrics,
 * rounding to the nearest int. It also measures the screen in either unit.
 */
package com.naver.gfpsdk.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class DimensionUtils {

    private DimensionUtils() {}

    public static float density(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * At density 2.75, 10 dp gives 27.5, which rounds to 28 px.
     */
    public static int dipsToIntPixels(@NonNull Context context, float dips) {
        return Math.round(dips * density(context));
    }

    /**
     * At density 2.75, 1080 px gives about 392.7, which rounds to 393 dp. The screen-size helpers
     * below use this conversion.
     */
    public static int pixelsToIntDips(@NonNull Context context, float pixels) {
        return Math.round(pixels / density(context));
    }

    public static int screenWidthAsIntDips(@NonNull Context context) {
        return pixelsToIntDips(context, context.getResources().getDisplayMetrics().widthPixels);
    }

    public static int screenHeightAsIntDips(@NonNull Context context) {
        return pixelsToIntDips(context, context.getResources().getDisplayMetrics().heightPixels);
    }

    /**
     * Width and height in pixels: of the area the app may use when appAreaOnly is set, else of the
     * whole display.
     */
    @NonNull
    public static int[] measureScreenSize(@NonNull Context context, boolean appAreaOnly) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The resource metrics are used when only the app area is wanted, or when no WindowManager
        // is available. getRealMetrics fills the new object with the full physical display size.
        if (appAreaOnly || windowManager == null) {
            metrics = context.getResources().getDisplayMetrics();
        } else {
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
        }
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
