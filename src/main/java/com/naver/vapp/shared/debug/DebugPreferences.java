package com.naver.vapp.shared.debug;

import android.content.Context;
import android.content.SharedPreferences;

import com.naver.vapp.shared.V;

/**
 * Debug-only settings store; in release builds, or when the first caller passes a null context,
 * nothing is backed by storage and every read returns the caller's default.
 */
public final class DebugPreferences {

    private static volatile DebugPreferences instance;
    private final SharedPreferences preferences;

    /**
     * The choice is made once per process, because the instance is cached and the field is final.
     */
    private DebugPreferences(Context context) {
        if (!V.Build.isRelease && context != null) {
            preferences = context.getSharedPreferences("DebugPreferences", Context.MODE_PRIVATE);
        }
        else {
            preferences = null;
        }
    }

    /**
     * The context passed on the first call decides the backing store for the whole process;
     * contexts passed on later calls are ignored.
     */
    public static DebugPreferences getInstance(Context context) {
        synchronized (DebugPreferences.class) {
            if (instance == null) {
                instance = new DebugPreferences(context);
            }

            return instance;
        }
    }

    public boolean contains(String key) {
        return preferences != null && preferences.contains(key);
    }

    public boolean readBoolean(String key, boolean defaultValue) {
        return (preferences != null) ? preferences.getBoolean(key, defaultValue) : defaultValue;
    }

    public float readFloat(String key, float defaultValue) {
        return (preferences != null) ? preferences.getFloat(key, defaultValue) : defaultValue;
    }

    public int readInt(String key, int defaultValue) {
        return (preferences != null) ? preferences.getInt(key, defaultValue) : defaultValue;
    }

    public long readLong(String key, long defaultValue) {
        return (preferences != null) ? preferences.getLong(key, defaultValue) : defaultValue;
    }

    public String readString(String key, String defaultValue) {
        return (preferences != null) ? preferences.getString(key, defaultValue) : defaultValue;
    }

    /**
     * Writes use apply, so they are queued asynchronously, and any exception is swallowed, leaving
     * the old value in place.
     */
    public void remove(String key) {
        if (preferences != null) {
            try {
                preferences.edit().remove(key).apply();
            }
            catch (Exception ignored) {
                // Failures are ignored.
            }
        }
    }

    public void writeBoolean(String key, boolean value) {
        if (preferences != null) {
            try {
                preferences.edit().putBoolean(key, value).apply();
            }
            catch (Exception ignored) {
                // Failures are ignored.
            }
        }
    }

    public void writeFloat(String key, float value) {
        if (preferences != null) {
            try {
                preferences.edit().putFloat(key, value).apply();
            }
            catch (Exception ignored) {
                // Failures are ignored.
            }
        }
    }

    public void writeInt(String key, int value) {
        if (preferences != null) {
            try {
                preferences.edit().putInt(key, value).apply();
            }
            catch (Exception ignored) {
                // Failures are ignored.
            }
        }
    }

    public void writeLong(String key, long value) {
        if (preferences != null) {
            try {
                preferences.edit().putLong(key, value).apply();
            }
            catch (Exception ignored) {
                // Failures are ignored.
            }
        }
    }

    public void writeString(String key, String value) {
        if (preferences != null) {
            try {
                preferences.edit().putString(key, value).apply();
            }
            catch (Exception ignored) {
                // Failures are ignored.
            }
        }
    }

    public static abstract class Preference {
        public final String key;

        public Preference(String key) {
            this.key = key;
        }

        /**
         * Always false in release builds, even if the key happens to exist in storage.
         */
        public boolean isSet(Context context) {
            return !V.Build.isRelease && DebugPreferences.getInstance(context).contains(key);
        }

        /**
         * Unlike isSet, this does not check the build type; it relies on preferences being null in
         * release.
         */
        public void clear(Context context) {
            DebugPreferences.getInstance(context).remove(key);
        }
    }

    public static class DebugBooleanPreference extends Preference {

        private final boolean effectiveDefault;

        public DebugBooleanPreference(String key, boolean defaultValue) {
            this(key, defaultValue, defaultValue);
        }

        /**
         * The release default is chosen once, at construction time, from the build flag.
         */
        public DebugBooleanPreference(String key, boolean defaultValue, boolean defaultValueInRelease) {
            super(key);
            effectiveDefault = (V.Build.isRelease) ? defaultValueInRelease : defaultValue;
        }

        /**
         * Release builds never touch storage and return the fixed release default.
         */
        public boolean readValue(Context context) {
            if (!V.Build.isRelease) {
                return DebugPreferences.getInstance(context).readBoolean(key, effectiveDefault);
            }
            else {
                return effectiveDefault;
            }
        }

        /**
         * Ignored in release builds, so a value written there is never stored.
         */
        public void writeValue(Context context, boolean value) {
            if (!V.Build.isRelease) {
                DebugPreferences.getInstance(context).writeBoolean(key, value);
            }
        }
    }
}
