package tv.vlive.ui.v2Playback

import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import java.io.Serializable

object BundleUtils {
    /**
     * Returns false when the value's type cannot be stored; the bundle is unchanged in that case.
     */
    fun putValue(bundle: Bundle, key: String, value: Any?): Boolean {
        when {
            // Null is stored as a null String entry so the key still exists.
            value == null -> bundle.putString(key, null)
            value is String -> bundle.putString(key, value)
            value is Int -> bundle.putInt(key, value)
            value is Map<*, *> -> return false
            value is Bundle -> bundle.putBundle(key, value)
            value is Parcelable -> bundle.putParcelable(key, value)
            value is Short -> bundle.putShort(key, value)
            value is Long -> bundle.putLong(key, value)
            value is Float -> bundle.putFloat(key, value)
            value is Double -> bundle.putDouble(key, value)
            value is Boolean -> bundle.putBoolean(key, value)
            value is CharSequence -> bundle.putCharSequence(key, value)
            value is List<*> -> return false
            value is SparseArray<*> -> return false
            value is BooleanArray -> bundle.putBooleanArray(key, value)
            value is ByteArray -> bundle.putByteArray(key, value)
            value is Array<*> && value.isArrayOf<String>() -> {
                @Suppress("UNCHECKED_CAST") bundle.putStringArray(key, value as Array<String>)
            }
            value is Array<*> && value.isArrayOf<CharSequence>() -> {
                @Suppress("UNCHECKED_CAST") bundle.putCharSequenceArray(key, value as Array<CharSequence>)
            }
            value is Array<*> && value.isArrayOf<Parcelable>() ->{
                @Suppress("UNCHECKED_CAST") bundle.putParcelableArray(key, value as Array<Parcelable>)
            }
            value is IBinder -> {
                // putBinder exists only from API 18.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    return false;
                }
                bundle.putBinder(key, value);
            }
            value is IntArray -> bundle.putIntArray(key, value)
            value is LongArray -> bundle.putLongArray(key, value)
            value is Byte -> bundle.putByte(key, value)
            value is Size -> { if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) { bundle.putSize(key, value) } else { return false } }
            value is SizeF -> { if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) { bundle.putSizeF(key, value) } else { return false } }
            else -> {
                // Plain Object arrays are rejected even though arrays are Serializable.
                val objectArray = value::class.java
                if (objectArray.isArray && objectArray.componentType == Any::class.java) {
                    return false
                }
                // Anything else is kept only if it is Serializable.
                if (value is Serializable) {
                    bundle.putSerializable(key, value);
                } else {
                    return false;
                }
            }

        }
        return true
    }

    /**
     * Returns null when the first non-null value found is not a Number.
     */
    fun getNumber(bundle: Bundle, vararg keys: String): Number? {
        return try {
            getFirstValue(bundle, *keys) as Number?
        } catch (e: ClassCastException) {
            null
        }
    }

    /**
     * Returns the value of the first key whose entry is non-null, or null if all are missing or
     * null.
     */
    fun getFirstValue(bundle: Bundle, vararg keys: String): Any? {
        var value : Any? = null
        keys.forEach { key ->
            value = bundle.get(key)
            if (value != null) return value
        }
        return value
    }

    fun getInt(bundle: Bundle, defaultValue: Int, vararg keys: String): Int {
        // Number is narrowed by toInt, so a Long of 2^32 + 5 gives 5.
        return getNumber(bundle, *keys)?.toInt() ?: defaultValue
    }

    fun getLong(bundle: Bundle, defaultValue: Long, vararg keys: String): Long {
        return getNumber(bundle, *keys)?.toLong() ?: defaultValue
    }

    fun getString(bundle: Bundle, key: String, defaultValue: String?): String {
        // The two-argument getString is used only from API 12.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR1) {
            // A key stored with an explicit null still returns null here, so it falls back to "",
            // not defaultValue.
            bundle.getString(key, defaultValue) ?: ""
        } else {
            bundle.getString(key) ?: defaultValue ?: ""
        }
    }
}
