package tv.vlive.api.parser;

import android.graphics.Color;

import androidx.annotation.ColorInt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ParsingHelper {

  /**
   * SimpleDateFormat is not thread-safe, and these instances are shared by all callers.
   */
  private static SimpleDateFormat FORMAT_TYPE1;
  private static SimpleDateFormat FORMAT_TYPE2;
  private static SimpleDateFormat FORMAT_TYPE3;

  static {
    FORMAT_TYPE1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    // All three formats read times as GMT+9 unless the text carries its own offset.
    FORMAT_TYPE1.setTimeZone(java.util.TimeZone.getTimeZone("GMT+9"));
    FORMAT_TYPE2 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    FORMAT_TYPE2.setTimeZone(java.util.TimeZone.getTimeZone("GMT+9"));

    FORMAT_TYPE3 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    FORMAT_TYPE3.setTimeZone(java.util.TimeZone.getTimeZone("GMT+9"));
  }

  @ColorInt
  public static int parseColor(String color) {
    try {
      return Color.parseColor(color);
    } catch (Exception e) {
      // Any malformed or null color becomes 0, fully transparent black.
      return 0;
    }
  }

  /**
   * Tries full seconds, then minutes only, then ISO with a zone offset, and returns the first
   * match. "2020-01-02 03:04" fails the first format and succeeds with the second. Returns null if
   * none matches.
   */
  public static Date parseDate(String date) {
    Date result = parseDateType1(date);
    if (result != null) {
      return result;
    }
    result = parseDateType2(date);
    if (result != null) {
      return result;
    }
    result = parseDateType3(date);
    if (result != null) {
      return result;
    }
    return null;
  }

  public static Date parseDateType1(String date) {
    try {
      synchronized (FORMAT_TYPE1) {
        return FORMAT_TYPE1.parse(date);
      }
    } catch (Exception e) {
      return null;
    }
  }

  public static Date parseDateType2(String date) {
    try {
      synchronized (FORMAT_TYPE2) {
        return FORMAT_TYPE2.parse(date);
      }
    } catch (Exception e) {
      return null;
    }
  }

  public static Date parseDateType3(String date) {
    try {
      synchronized (FORMAT_TYPE3) {
        return FORMAT_TYPE3.parse(date);
      }
    } catch (Exception e) {
      return null;
    }
  }

  public static <T extends Enum<T>> T parseEnum(final Class<T> enumClass,
      final String value) {
    return parseEnum(enumClass, value, null);
  }

  /**
   * Compares toString() without regard to case, so a null or unmatched value returns defaultValue.
   */
  public static <T extends Enum<T>> T parseEnum(final Class<T> enumClass,
      final String value, final T defaultValue) {
    for (T element : enumClass.getEnumConstants()) {
      if (element.toString().equalsIgnoreCase(value)) {
        return element;
      }
    }
    return defaultValue;
  }
}
