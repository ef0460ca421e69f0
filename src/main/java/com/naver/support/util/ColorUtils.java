package com.naver.support.util;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;

public class ColorUtils {

  public static int withAlpha(int color, float ratio) {
    // ratio scales the existing alpha rather than replacing it; the result is clamped by nothing
    // here.
    int a = Math.round(Color.alpha(color) * ratio);
    int r = Color.red(color);
    int g = Color.green(color);
    int b = Color.blue(color);
    return Color.argb(a, r, g, b);
  }

  @ColorInt
  public static int blend(@ColorInt int color1, @ColorInt int color2,
      @FloatRange(from = 0.0, to = 1.0) float ratio) {
    // ratio 0 gives color1 and ratio 1 gives color2; channels are truncated, not rounded.
    final float inverseRatio = 1f - ratio;
    float r = (Color.red(color1) * inverseRatio) + (Color.red(color2) * ratio);
    float g = (Color.green(color1) * inverseRatio) + (Color.green(color2) * ratio);
    float b = (Color.blue(color1) * inverseRatio) + (Color.blue(color2) * ratio);
    float a = (Color.alpha(color1) * inverseRatio) + (Color.alpha(color2) * ratio);
    return Color.argb((int) a, (int) r, (int) g, (int) b);
  }
}
