package com.naver.vapp.shared.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

public class CurrentScreen {
  public static final int MIN_DP = 50;
  public static final int MAX_DP = 150;
  public static final String DENSITY_HDPI = "hdpi";
  public static final String DENSITY_XHDPI = "xhdpi";
  public static final String DENSITY_XXHDPI = "xxhdpi";
  public static final String DENSITY_XXXHDPI = "xxxhdpi";
  private static int cachedWidth = Integer.MIN_VALUE;
  private static int cachedHeight = Integer.MIN_VALUE;
  private static final int TABLET_DP_THRESHOLD = 900;
  private static CurrentScreen instance;
  private Context context;
  private String densityBucket = null;
  private int densityWidth = -1;
  private DisplayMetrics displayMetrics = null;

  /**
   * Metrics are captured on first use and reused, so later display changes such as rotation are
   * not picked up here.
   */
  private DisplayMetrics getDisplayMetrics3() {
    if (displayMetrics == null) {
      displayMetrics = new DisplayMetrics();
      WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      Display display = wm.getDefaultDisplay();
      display.getMetrics(displayMetrics);
    }

    return displayMetrics;
  }

  //============================================================================================
  // Utils
  //============================================================================================

  public CurrentScreen(Context context) {
    this.context = context;
  }

  public static CurrentScreen getInstance() {
    if (instance == null) {
      throw new RuntimeException("CurrentScreen not initialized!!");
    }

    return instance;
  }

  public static void init(Context context) {
    if (instance == null) {
      instance = new CurrentScreen(context);
    }
  }

  public float pxToDp(float px) {
    return pxToDpForDensity(context.getResources().getDisplayMetrics().densityDpi, px);
  }

  public float pxToDpForDensity(int densityDpi, float px) {
    // dp = px × 160 / dpi. For example, 480px at 320dpi gives 240dp.
    return (float) (px * (160.0 / densityDpi));
  }

  public Point getScreenSize() {
    Point result = null;

    try {
      WindowManager manager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
      Display screen = manager.getDefaultDisplay();
      Point point = new Point();
      screen.getSize(point);
      result = point;
    } catch (Exception e) {
      result = null;
    }

    // Falls back to 800x480 in landscape or 480x800 in portrait when the query throws or reports a
    // width under 100px.
    if (result == null || result.x < 100) {
      if (isLandscape()) {
        result = new Point(800, 480);
      } else {
        result = new Point(480, 800);
      }
    }

    return result;
  }

  /**
   * Computed once and cached. Above 480dpi gives 640, above 320 gives 480, above 240 gives 320,
   * and everything else gives 240.
   */
  public int getScreenWidthBucket() {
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

  /**
   * Rounds up, whereas dpToPxRound rounds to nearest. For example, 1dp at density 1.3125 is
   * 1.31px, giving 2 here and 1 there. Both return 0 with no context.
   */
  public int dpToPxCeil(float dp) {
    if (context == null)
      return 0;
    return (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics3()));
  }

  public int dpToPxRound(float dp) {
    if (context == null)
      return 0;
    return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics3()));
  }

  /**
   * Uses the same thresholds as getScreenWidthBucket and is cached the same way.
   */
  public String getDensityBucket() {
    if (densityBucket == null) {
      float density = context.getResources().getDisplayMetrics().densityDpi;
      if (density > DisplayMetrics.DENSITY_XXHIGH) {
        densityBucket = DENSITY_XXXHDPI;

      } else if (density > DisplayMetrics.DENSITY_XHIGH) {
        densityBucket = DENSITY_XXHDPI;

      } else if (density > DisplayMetrics.DENSITY_HIGH) {
        densityBucket = DENSITY_XHDPI;

      } else {
        // Everything at or below hdpi (TV, ldpi, mdpi, ...) is treated as hdpi.
        densityBucket = DENSITY_HDPI;
      }
    }

    return densityBucket;
  }

  public int getScreenHeight() {
    return getScreenSize().y;
  }

  public int getOrientation() {
    return context.getResources().getConfiguration().orientation;
  }

  public int getScreenWidth() {
    return getScreenSize().x;
  }

  public boolean isLandscape() {
    return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
  }

  /**
   * Tablet if the current height exceeds 900dp or the layout is XLARGE. Because height follows
   * orientation, a device can answer differently when rotated. For example, 1920px at 320dpi is
   * 960dp.
   */
  public boolean isTablet() {
    float dp = pxToDp(getScreenSize().y);
    if (dp > TABLET_DP_THRESHOLD) {
      return true;
    }

    return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_XLARGE) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
  }
}
