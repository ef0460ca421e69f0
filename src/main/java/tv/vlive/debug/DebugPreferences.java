package tv.vlive.debug;

import android.content.Context;
import android.content.SharedPreferences;

import com.naver.vapp.shared.V;

/**
 * Process-wide store for debug settings; in release builds, or with no context, every write is
 * dropped and every read returns the caller's default.
 */
public final class DebugPreferences {
    private static volatile DebugPreferences instance;
    private final SharedPreferences prefs;

    /**
     * prefs stays null in release builds, so every method below must check it before use.
     */
    private DebugPreferences(final Context context) {
        if (!V.Build.IS_RELEASE && context != null) {
            this.prefs = context.getSharedPreferences("DebugPreferences",
                    Context.MODE_PRIVATE);
        } else {
            this.prefs = null;
        }
    }

    /**
     * A null context falls back to the application context. Only the first call's context is used,
     * because later calls return the cached instance.
     */
    public static DebugPreferences getInstance(final Context context) {
        Context context1 = context;
        if (context == null) {
            context1 = V.getContext();
        }

        // Every call takes the lock even after the instance exists; the volatile field keeps the
        // published instance visible across threads.
        synchronized (DebugPreferences.class) {
            if (instance == null) {
                instance = new DebugPreferences(context1);
            }

            return instance;
        }
    }

    /**
     * Writes use apply(), which is asynchronous, so a read right after a write is not a guarantee
     * that the value is on disk. Any error is swallowed.
     */
    public void remove(final String key) {
        if (prefs != null) {
            try {
                prefs.edit().remove(key).apply();
            } catch (final Exception ignored) {
            }
        }
    }

    public void putBoolean(final String key, final boolean value) {
        if (prefs != null) {
            try {
                prefs.edit().putBoolean(key, value).apply();
            } catch (final Exception ignored) {
            }
        }
    }

    public void putInt(final String key, final int value) {
        if (prefs != null) {
            try {
                prefs.edit().putInt(key, value).apply();
            } catch (final Exception ignored) {
            }
        }
    }

    /**
     * Always false in release builds, since prefs is null there.
     */
    public boolean contains(final String key) {
        return prefs != null && prefs.contains(key);
    }

    public void putLong(final String key, final long value) {
        if (prefs != null) {
            try {
                prefs.edit().putLong(key, value).apply();
            } catch (final Exception ignored) {
            }
        }
    }

    public boolean getBoolean(final String key, final boolean defValue) {
        if (prefs != null) {
            return prefs.getBoolean(key, defValue);
        }
        return defValue;
    }

    public void putFloat(final String key, final float value) {
        if (prefs != null) {
            try {
                prefs.edit().putFloat(key, value).apply();
            } catch (final Exception ignored) {
            }
        }
    }

    public int getInt(final String key, final int defValue) {
        if (prefs != null) {
            return prefs.getInt(key, defValue);
        }
        return defValue;
    }

    public void putString(final String key, final String value) {
        if (prefs != null) {
            try {
                prefs.edit().putString(key, value).apply();
            } catch (final Exception ignored) {
            }
        }
    }

    public long getLong(final String key, final long defValue) {
        if (prefs != null) {
            return prefs.getLong(key, defValue);
        }
        return defValue;
    }

    public float getFloat(final String key, final float defValue) {
        if (prefs != null) {
            return prefs.getFloat(key, defValue);
        }
        return defValue;
    }

    public String getString(final String key, final String defValue) {
        if (prefs != null) {
            return prefs.getString(key, defValue);
        }
        return defValue;
    }

    /**
     * Base for a single named debug setting; each call looks up the shared instance using the
     * given context.
     */
    public abstract static class Preference {
        protected final String key;

        public Preference(final String key) {
            this.key = key;
        }

        /**
         * Release builds report no stored value without touching storage.
         */
        public boolean exists(final Context context) {
            if (V.Build.IS_RELEASE) {
                return false;
            }

            final DebugPreferences prefs = DebugPreferences.getInstance(context);
            return prefs.contains(key);
        }

        public void remove(final Context context) {
            final DebugPreferences prefs = DebugPreferences.getInstance(context);
            prefs.remove(key);
        }
    }

    public static class DebugBooleanPreference extends Preference {
        private final boolean enabled;

        /**
         * The same value applies to debug and release builds.
         */
        public DebugBooleanPreference(final String key, final boolean enabled) {
            this(key, enabled, enabled);
        }

        /**
         * The build type picks the fallback once, when the object is created. In debug builds a
         * stored value can still override it.
         */
        public DebugBooleanPreference(final String key, final boolean debugValue,
                                      final boolean releaseValue) {
            super(key);
            if (V.Build.IS_RELEASE) {
                enabled = releaseValue;
            } else {
                enabled = debugValue;
            }
        }

        /**
         * Ignored in release builds, so the release value can never be changed at runtime.
         */
        public void setEnabled(final Context context, final boolean enabled) {
            if (!V.Build.IS_RELEASE) {
                final DebugPreferences prefs = DebugPreferences.getInstance(context);
                prefs.putBoolean(key, enabled);
            }
        }

        public boolean isEnabled(final Context context) {
            if (!V.Build.IS_RELEASE) {
                final DebugPreferences prefs = DebugPreferences.getInstance(context);
                return prefs.getBoolean(key, enabled);
            }
            return enabled;
        }
    }
}
