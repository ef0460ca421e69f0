package com.peldatia.vfan.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

/**
 * getInstance returns the one shared object, but the public constructor also allows separate
 * instances. Each caches its own density results and metrics.
 */
public class CurrentScreen {
    public static final int SPACING_SMALL = 50;

    public static final int SPACING_LARGE = 150;

    public static final String DENSITY_HDPI = "hdpi";

    public static final String DENSITY_XHDPI = "xhdpi";

    public static final String DENSITY_XXHDPI = "xxhdpi";
    public static final String DENSITY_XXXHDPI = "xxxhdpi";
    private static int cachedWidth = Integer.MIN_VALUE;

    private static int cachedHeight = Integer.MIN_VALUE;
    private static final int TABLET_MIN_HEIGHT = 900;

    private Context context;

    private static CurrentScreen instance;

    private String densityBucket = null;

    private int densityWidth = -1;

    private DisplayMetrics displayMetrics = null;

    public CurrentScreen(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new CurrentScreen(context);
        }
    }

    /**
     * Read once on first use; later display changes are not picked up.
     */
    private DisplayMetrics getDisplayMetrics2() {
        if (displayMetrics == null) {
            displayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        return displayMetrics;
    }

    public static CurrentScreen getInstance() {
        if (instance == null) throw new RuntimeException("CurrentScreen not initialized!!");
        return instance;
    }

    public int getDensityWidth() {
        // Computed once. Thresholds are strict, so exactly 480 dpi maps to 480, not 640; 420 dpi
        // also maps to 480.
        if (densityWidth < 0) {
            float dpi = context.getResources().getDisplayMetrics().densityDpi;
            if (dpi > DisplayMetrics.DENSITY_XXHIGH) {
                densityWidth = 640;
            } else if (dpi > DisplayMetrics.DENSITY_XHIGH) {
                densityWidth = 480;
            } else if (dpi > DisplayMetrics.DENSITY_HIGH) {
                densityWidth = 320;
            } else {
                densityWidth = 240;
            }
        }
        return densityWidth;
    }

    public String getDensityBucket() {
        // Same strict thresholds as getDensityWidth. Exactly 320 dpi gives xhdpi, and exactly 240
        // dpi gives hdpi.
        if (densityBucket == null) {
            float dpi = context.getResources().getDisplayMetrics().densityDpi;

            if (dpi > DisplayMetrics.DENSITY_XXHIGH) {
                densityBucket = DENSITY_XXXHDPI;
            } else if (dpi > DisplayMetrics.DENSITY_XHIGH) {
                densityBucket = DENSITY_XXHDPI;
            } else if (dpi > DisplayMetrics.DENSITY_HIGH) {
                densityBucket = DENSITY_XHDPI;
            } else {
                densityBucket = DENSITY_HDPI;
            }
        }
        return densityBucket;
    }

    public int getScreenHeight() {
        return getScreenSize().y;
    }

    public int getOrientation() {
        return this.context.getResources().getConfiguration().orientation;
    }

    public int getScreenWidth() {
        return getScreenSize().x;
    }

    public boolean isLandscape() {
        return this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public boolean isTablet() {
        // Height follows the current orientation. Example: 2560 px at 480 dpi is about 853 dp, so
        // this counts as a tablet only through the XLARGE layout.
        return pxToDp(getScreenSize().y) > TABLET_MIN_HEIGHT
                || (this.context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_XLARGE) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    public int dpToPx(float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Width that content is fitted to: the short side of the screen, so a tablet or landscape
     * screen shows it at its portrait width.
     */
    public int getFitWidth() {
        Point size = getScreenSize();
        return Math.min(size.x, size.y);
    }

    public float pxToDp(float px) {
        return pxToDpWithDensity(context.getResources().getDisplayMetrics().densityDpi, px);
    }

    public Point getScreenSize() {
        Point size = null;
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            size = new Point();
            display.getSize(size);
        } catch (Exception e) {
            // ignore
        }

        // The default is used when the size cannot be read or the width is under 100 px, and it is
        // chosen to match the orientation.
        if (size == null || size.x < 100) {
            size = isLandscape() ? new Point(800, 480) : new Point(480, 800);
        }

        return size;
    }

    public int dpToPxCeil(float dp) {
        if (context == null) return 0;
        // Ceil never yields a smaller size than requested; dpToPxRound can round down.
        return (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics2()));
    }

    public int dpToPxRound(float dp) {
        if (context == null) return 0;
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics2()));
    }

    public float pxToDpWithDensity(int density, float px) {
        // px × 160 / density, computed in double to avoid integer division. Example: 300 px at 480
        // dpi gives 100 dp.
        return (float) (px * (DisplayMetrics.DENSITY_DEFAULT / (double) density));
    }

}
