package com.naver.vapp.shared.debug

import android.content.Context
import android.content.SharedPreferences
import com.naver.vapp.shared.V

object DebugPreferenceMgr {

    private const val PREFS_NAME = "DPMgr"

    @Synchronized
    @JvmStatic
    private fun getPreferences(context: Context): SharedPreferences? {
        // Outside debug or non-release builds there is no preferences file at all; callers get
        // null and must treat that as "no stored value".
        return if (V.Config.isDebugOrNonRelease) {
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        } else {
            null
        }
    }

    @Synchronized
    @JvmStatic
    private fun getEditor(context: Context): SharedPreferences.Editor? {
        if (V.Config.isDebugOrNonRelease) {
            val pref = getPreferences(context)
            // The !! holds only because the same V.Config check gated getPreferences just above;
            // if those two conditions ever differ, this throws instead of returning null.
            return pref!!.edit()
        }

        return null
    }

    @Synchronized
    @JvmStatic
    fun getBoolean(
        context: Context,
        key: String?,
        defValue: Boolean
    ): Boolean {
        // Starts at the default so a non-debug build or a swallowed null returns defValue
        // unchanged.
        var returnValue = defValue
        if (V.Config.isDebugOrNonRelease) {
            // The NullPointerException catch turns a missing preferences object into the default
            // value instead of a crash.
            try {
                val pref = getPreferences(context)
                returnValue = pref!!.getBoolean(key, defValue)
            } catch (ignored: NullPointerException) {
                // ignore.
            }
        }
        return returnValue
    }

    @Synchronized
    @JvmStatic
    fun getInt(
        context: Context,
        key: String?,
        defValue: Int
    ): Int {
        var returnValue = defValue
        if (V.Config.isDebugOrNonRelease) {
            try {
                val pref = getPreferences(context)
                returnValue = pref!!.getInt(key, defValue)
            } catch (ignored: NullPointerException) {
                // ignore.
            }
        }
        return returnValue
    }

    @Synchronized
    @JvmStatic
    fun getLong(
        context: Context,
        key: String?,
        defValue: Long
    ): Long {
        var returnValue = defValue
        if (V.Config.isDebugOrNonRelease) {
            try {
                val pref = getPreferences(context)
                returnValue = pref!!.getLong(key, defValue)
            } catch (ignored: NullPointerException) {
                // ignore.
            }
        }
        return returnValue
    }

    @Synchronized
    @JvmStatic
    fun getString(
        context: Context,
        key: String?,
        defValue: String?
    ): String? {
        var returnValue = defValue
        if (V.Config.isDebugOrNonRelease) {
            try {
                val pref = getPreferences(context)
                returnValue = pref!!.getString(key, defValue)
            } catch (ignored: NullPointerException) {
                // ignore.
            }
        }
        return returnValue
    }

    @Synchronized
    @JvmStatic
    fun putBoolean(
        context: Context,
        key: String?,
        value: Boolean
    ) {
        // Writes are silently dropped outside debug or non-release builds, so a later get returns
        // its default.
        if (V.Config.isDebugOrNonRelease) {
            try {
                val editor = getEditor(context)
                editor!!.putBoolean(key, value)
                // commit() writes synchronously under the object lock, so the next get on any
                // thread sees the value; it also blocks the caller until the disk write finishes.
                editor.commit()
            } catch (ignored: NullPointerException) {
                // ignore.
            }
        }
    }

    @Synchronized
    @JvmStatic
    fun putInt(
        context: Context,
        key: String?,
        value: Int
    ) {
        if (V.Config.isDebugOrNonRelease) {
            try {
                val editor = getEditor(context)
                editor!!.putInt(key, value)
                editor.commit()
            } catch (ignored: NullPointerException) {
                // ignore.
            }
        }
    }

    @Synchronized
    @JvmStatic
    fun putLong(
        context: Context,
        key: String?,
        value: Long
    ) {
        if (V.Config.isDebugOrNonRelease) {
            try {
                val editor = getEditor(context)
                editor!!.putLong(key, value)
                editor.commit()
            } catch (ignored: NullPointerException) {
                // ignore.
            }
        }
    }

    @Synchronized
    @JvmStatic
    fun putString(
        context: Context,
        key: String?,
        value: String?
    ) {
        if (V.Config.isDebugOrNonRelease) {
            try {
                val editor = getEditor(context)
                editor!!.putString(key, value)
                editor.commit()
            } catch (ignored: NullPointerException) {
                // ignore.
            }
        }
    }
}
