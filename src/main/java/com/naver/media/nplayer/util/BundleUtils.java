package com.naver.media.nplayer.util;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import static android.os.Build.VERSION.SDK_INT;
import static android.os.Build.VERSION_CODES.HONEYCOMB_MR1;
import static android.os.Build.VERSION_CODES.JELLY_BEAN_MR2;
import static android.os.Build.VERSION_CODES.LOLLIPOP;

public class BundleUtils {
    /**
     * Returns the value of the first key with a non-null value, or null when no key has one or
     * keys is empty.
     */
    public static Object getFirstValue(Bundle bundle, String... keys) {
        Object value = null;
        for (String key : keys) {
            value = bundle.get(key);
            if (value != null) {
                break;
            }
        }
        return value;
    }

    public static int getIntOrDefault(Bundle bundle, int defaultValue, String... keys) {
        Number number = getNumber(bundle, keys);
        return (number == null) ? defaultValue : number.intValue();
    }

    public static long getLongOrDefault(Bundle bundle, long defaultValue, String... keys) {
        Number number = getNumber(bundle, keys);
        return (number == null) ? defaultValue : number.longValue();
    }

    /**
     * A value of a non-numeric type counts as absent rather than throwing, so callers get their
     * default.
     */
    public static Number getNumber(Bundle bundle, String... keys) {
        try {
            return (Number) getFirstValue(bundle, keys);
        } catch (ClassCastException e) {
            return null;
        }
    }

    public static String getStringOrDefault(
            Bundle bundle, String key, String defaultValue) {
        // The getString overload that takes a default exists only from HONEYCOMB_MR1, so older
        // levels do the null check by hand.
        if (SDK_INT >= HONEYCOMB_MR1) {
            return bundle.getString(key, defaultValue);
        } else {
            String value = bundle.getString(key);
            return (value == null) ? defaultValue : value;
        }
    }

    /**
     * Returns false when the value type cannot be stored; the bundle is then left unchanged. A
     * null value is stored as a null String under the key.
     */
    public static boolean putValue(Bundle bundle, String key, Object value) {
        if (value == null) {
            bundle.putString(key, null);
        } else if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Map) {
            // Map, List and SparseArray values are rejected rather than falling through to
            // Serializable or Parcelable, since their element types are unknown.
            return false;
        } else if (value instanceof Bundle) {
            bundle.putBundle(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            // IMPORTANT: Bundle is also a Parcelable, so it is checked first
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Short) {
            bundle.putShort(key, (Short) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            bundle.putFloat(key, (Float) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof CharSequence) {
            bundle.putCharSequence(key, (CharSequence) value);
        } else if (value instanceof List) {
            return false;
        } else if (value instanceof SparseArray) {
            return false;
        } else if (value instanceof boolean[]) {
            bundle.putBooleanArray(key, (boolean[]) value);
        } else if (value instanceof byte[]) {
            bundle.putByteArray(key, (byte[]) value);
        } else if (value instanceof String[]) {
            bundle.putStringArray(key, (String[]) value);
        } else if (value instanceof CharSequence[]) {
            bundle.putCharSequenceArray(key, (CharSequence[]) value);
        } else if (value instanceof IBinder) {
            // putBinder exists only from JELLY_BEAN_MR2.
            if (SDK_INT >= JELLY_BEAN_MR2) {
                bundle.putBinder(key, (IBinder) value);
            } else {
                return false;
            }
        } else if (value instanceof Parcelable[]) {
            bundle.putParcelableArray(key, (Parcelable[]) value);
        } else if (value instanceof int[]) {
            bundle.putIntArray(key, (int[]) value);
        } else if (value instanceof long[]) {
            bundle.putLongArray(key, (long[]) value);
        } else if (value instanceof Byte) {
            bundle.putByte(key, (Byte) value);
        } else if (SDK_INT >= LOLLIPOP && value instanceof Size) {
            bundle.putSize(key, (Size) value);
        } else if (SDK_INT >= LOLLIPOP && value instanceof SizeF) {
            bundle.putSizeF(key, (SizeF) value);
        } else {
            Class<?> clazz = value.getClass();
            // Plain Object arrays are rejected even though arrays are Serializable.
            if (clazz.isArray() && clazz.getComponentType() == Object.class) {
                return false;
            }
            if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else {
                return false;
            }
        }
        return true;
    }
}
