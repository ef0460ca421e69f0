package com.naver.vapp.debug;

import android.content.Context;
import android.content.SharedPreferences;

import com.naver.vapp.shared.V;

/**
 * Debug-only wrapper over a private SharedPreferences file; when V.Config.isDebug is false every
 * setter is a no-op and every getter returns the caller's default.
 */
public class DebugPreferenceMgr
{
    private static final String PREF_NAME = "DPMgr";

    /**
     * Returns null outside debug builds; callers rely on the resulting NullPointerException being
     * caught rather than checking for null.
     */
    private static synchronized SharedPreferences.Editor getEditor(Context context) throws NullPointerException
    {
        if (V.Config.isDebug) {
            return getPreferences(context).edit();
        } else {
            return null;
        }
    }

    /**
     * Returns null outside debug builds, so any dereference by the caller throws
     * NullPointerException.
     */
    private static synchronized SharedPreferences getPreferences(Context context) throws NullPointerException
    {
        if (V.Config.isDebug) {
            return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        } else {
            return null;
        }
    }

    public static synchronized void setBoolean(Context context, String key, boolean value)
    {
        if (V.Config.isDebug) {
            // A null editor from getEditor, or a null context, surfaces here as
            // NullPointerException and the write is silently dropped.
            try {
                SharedPreferences.Editor editor = getEditor(context);
                editor.putBoolean(key, value);
                // commit() writes synchronously on the calling thread; the boolean result is
                // ignored, so a failed write is not reported.
                editor.commit();
            } catch (NullPointerException e) {
            }
        }
    }

    public static synchronized boolean getBoolean(Context context, String key, boolean defaultValue)
    {
        if (V.Config.isDebug) {
            // A null context or null preferences object falls through to the catch and yields
            // defaultValue.
            try {
                SharedPreferences pref = getPreferences(context);
                return pref.getBoolean(key, defaultValue);
            } catch (NullPointerException e) {
                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }

    public static synchronized void setInt(Context context, String key, int value)
    {
        if (V.Config.isDebug) {
            try {
                SharedPreferences.Editor editor = getEditor(context);
                editor.putInt(key, value);
                editor.commit();
            } catch (NullPointerException e) {
            }
        }
    }

    public static synchronized int getInt(Context context, String key, int defaultValue)
    {
        if (V.Config.isDebug) {
            try {
                SharedPreferences pref = getPreferences(context);
                return pref.getInt(key, defaultValue);
            } catch (NullPointerException e) {
                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }

    public static synchronized void setString(Context context, String key, String value)
    {
        if (V.Config.isDebug) {
            try {
                SharedPreferences.Editor editor = getEditor(context);
                editor.putString(key, value);
                editor.commit();
            } catch (NullPointerException e) {
            }
        }
    }

    public static synchronized long getLong(Context context, String key, long defaultValue)
    {
        if (V.Config.isDebug) {
            try {
                SharedPreferences pref = getPreferences(context);
                return pref.getLong(key, defaultValue);
            } catch (NullPointerException e) {
                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }

    public static synchronized void setLong(Context context, String key, long value)
    {
        if (V.Config.isDebug) {
            try {
                SharedPreferences.Editor editor = getEditor(context);
                editor.putLong(key, value);
                editor.commit();
            } catch (NullPointerException e) {
            }
        }
    }

    public static synchronized String getString(Context context, String key, String defaultValue)
    {
        if (V.Config.isDebug) {
            try {
                SharedPreferences pref = getPreferences(context);
                return pref.getString(key, defaultValue);
            } catch (NullPointerException e) {
                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }
}
