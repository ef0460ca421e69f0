package com.naver.vapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.naver.support.util.EnumUtils;
import com.naver.support.util.ObjectUtils;

import io.reactivex.Observable;

import java.util.concurrent.atomic.AtomicBoolean;

import com.naver.vapp.shared.V;
import tv.vlive.application.Event;

public class PreferenceManager {

    /**
     * Every write to the shared file is rebroadcast as a PreferenceChange event carrying only the
     * key, which is what observeChanges filters on.
     */
    private static final SharedPreferences.OnSharedPreferenceChangeListener changeListener = (sp, key) -> Event.postObject(new PreferenceChange(key));
    /**
     * Guards one-time registration of changeListener; getAndSet(true) lets only the first
     * getPreferences call register, even if several threads race.
     */
    private static AtomicBoolean registeredListener = new AtomicBoolean(false);

    /**
     * Base for typed preferences stored under one key in the "GlobalV_Policy" file; subclasses add
     * typed get/set around the static helpers below.
     */
    public static abstract class Preference  {

        public final String key;

        Preference(String key) {
            this.key = key;
        }

        /**
         * Emits this preference each time its key changes. Matching uses ObjectUtils.equal, so a
         * null key is compared rather than dereferenced. Events only flow once getPreferences has
         * run at least once and registered the listener.
         */
        public Observable<Preference> observeChanges() {
            return Event
                .observe(V.getContext(), PreferenceChange.class)
                .map(pc -> pc.key)
                .filter(key -> ObjectUtils.equal(this.key, key))
                .map(key -> this)
                ;
        }

        /**
         * With immediately true, the first emission is this preference itself, before any change,
         * so subscribers can read the current value at once.
         */
        public Observable<Preference> observeChangesWithInitial(boolean immediately) {
            if (!immediately) {
                return observeChanges();
            }
            // merge subscribes to both sources; just(this) completes at once, so the initial
            // emission comes first.
            return Observable.merge(Observable.just(this), observeChanges());
        }
    }

    public static class BooleanPreference extends Preference {

        public final boolean defaultValue;

        public BooleanPreference(String key, boolean defaultValue) {
            super(key);
            this.defaultValue = defaultValue;
        }

        public void remove(Context context) {
            PreferenceManager.remove(context, key);
        }

        public boolean isSet(Context context) {
            return getPreferences(context).contains(key);
        }

        public boolean get(Context context) {
            return getOrDefault(context, defaultValue);
        }

        /**
         * The passed defaultValue shadows the field, so a caller can override the fallback for
         * this one read.
         */
        public boolean getOrDefault(Context context, boolean defaultValue) {
            return getBoolean(context, key, defaultValue);
        }

        public void set(Context context, boolean value) {
            PreferenceManager.setBoolean(context, key, value);
        }

        /**
         * The read happens in map on each emission, so each value is the stored value at that
         * moment, not the value carried by the event.
         */
        public Observable<Boolean> observeWithFallback(boolean immediately, boolean defaultValue) {
            return observeChangesWithInitial(immediately)
                .map(p -> getOrDefault(V.getContext(), defaultValue));
        }

        /**
         * Change-only stream: nothing is emitted until the key is written or removed.
         */
        public Observable<Boolean> observeDefault() {
            return observeWithFallback(false, defaultValue);
        }

        public Observable<Boolean> observeRefresh(boolean immediately) {
            return observeWithFallback(immediately, defaultValue);
        }

    }

    public static class IntPreference extends Preference {

        public final int defaultValue;

        public IntPreference(String key, int defaultValue) {
            super(key);
            this.defaultValue = defaultValue;
        }

        public void remove(Context context) {
            PreferenceManager.remove(context, key);
        }

        public boolean isSet(Context context) {
            return getPreferences(context).contains(key);
        }

        public int get(Context context) {
            return getOrDefault(context, defaultValue);
        }

        public int getOrDefault(Context context, int defaultValue) {
            return getInt(context, key, defaultValue);
        }

        public void set(Context context, int value) {
            PreferenceManager.setInt(context, key, value);
        }

        public Observable<Integer> observeWithFallback(boolean immediately, int defaultValue) {
            return observeChangesWithInitial(immediately)
                .map(p -> getOrDefault(V.getContext(), defaultValue));
        }

        public Observable<Integer> observeDefault() {
            return observeWithFallback(false, defaultValue);
        }

        public Observable<Integer> observeRefresh(boolean immediately) {
            return observeWithFallback(immediately, defaultValue);
        }

    }

    public static class LongPreference extends Preference {

        public final long defaultValue;

        public LongPreference(String key, long defaultValue) {
            super(key);
            this.defaultValue = defaultValue;
        }

        public void remove(Context context) {
            PreferenceManager.remove(context, key);
        }

        public boolean isSet(Context context) {
            return getPreferences(context).contains(key);
        }

        public long get(Context context) {
            return getOrDefault(context, defaultValue);
        }

        public long getOrDefault(Context context, long defaultValue) {
            return getLong(context, key, defaultValue);
        }

        public void set(Context context, long value) {
            PreferenceManager.setLong(context, key, value);
        }

        public Observable<Long> observeWithFallback(boolean immediately, long defaultValue) {
            return observeChangesWithInitial(immediately)
                .map(p -> getOrDefault(V.getContext(), defaultValue));
        }

        public Observable<Long> observeDefault() {
            return observeWithFallback(false, defaultValue);
        }

        public Observable<Long> observeRefresh(boolean immediately) {
            return observeWithFallback(immediately, defaultValue);
        }

    }

    public static class StringPreference extends Preference {

        public final String defaultValue;

        public StringPreference(String key, String defaultValue) {
            super(key);
            this.defaultValue = defaultValue;
        }

        public void remove(Context context) {
            PreferenceManager.remove(context, key);
        }

        public boolean isSet(Context context) {
            return getPreferences(context).contains(key);
        }

        public String get(Context context) {
            return getOrDefault(context, defaultValue);
        }

        public String getOrDefault(Context context, String defaultValue) {
            return getString(context, key, defaultValue);
        }

        /**
         * A null value goes to putString; SharedPreferences treats a null string as removing the
         * key.
         */
        public void set(Context context, String value) {
            PreferenceManager.setString(context, key, value);
        }

    }

    public static class FloatPreference extends Preference {

        public final float defaultValue;

        public FloatPreference(String key, float defaultValue) {
            super(key);
            this.defaultValue = defaultValue;
        }

        public void remove(Context context) {
            PreferenceManager.remove(context, key);
        }

        public boolean isSet(Context context) {
            return getPreferences(context).contains(key);
        }

        public float get(Context context) {
            return getOrDefault(context, defaultValue);
        }

        public float getOrDefault(Context context, float defaultValue) {
            return getFloat(context, key, defaultValue);
        }

        public void set(Context context, float value) {
            PreferenceManager.setFloat(context, key, value);
        }

        public Observable<Float> observeWithFallback(boolean immediately, float defaultValue) {
            return observeChangesWithInitial(immediately)
                .map(p -> getOrDefault(V.getContext(), defaultValue));
        }

        public Observable<Float> observeDefault() {
            return observeWithFallback(false, defaultValue);
        }

        public Observable<Float> observeRefresh(boolean immediately) {
            return observeWithFallback(immediately, defaultValue);
        }

    }

    public static class EnumPreference <T extends Enum<T>> extends Preference {

        public final T defaultValue;
        public final Class<T> valueType;

        /**
         * The value type comes from the default, so the default must be non-null; an enum constant
         * with a body has a subclass as its runtime class, which this cast would then report.
         */
        public EnumPreference(String key, @NonNull T defaultValue) {
            super(key);
            this.defaultValue = defaultValue;
            this.valueType = (Class<T>) defaultValue.getClass();
        }

        /**
         * No default: get returns null when the key is unset.
         */
        public EnumPreference(String key, Class<T> valueType) {
            super(key);
            this.defaultValue = null;
            this.valueType = valueType;
        }

        public void remove(Context context) {
            PreferenceManager.remove(context, key);
        }

        public boolean isSet(Context context) {
            return getPreferences(context).contains(key);
        }

        public T get(Context context) {
            return getOrDefault(context, defaultValue);
        }

        /**
         * The enum is stored by name(). On read, an unset key gives the default's name, or null,
         * which is returned directly. Otherwise findByNameIgnoreCase maps the stored name back to
         * a constant.
         */
        public T getOrDefault(Context context, T defaultValue) {
            String enumName = getString(context, key, defaultValue != null ? defaultValue.name() : null);
            if (enumName == null) {
                return null;
            }
            return EnumUtils.findByNameIgnoreCase(valueType, enumName);
        }

        public void set(Context context, T value) {
            // Throws NullPointerException if value is null; unlike the remove method, this does
            // not clear the key.
            PreferenceManager.setString(context, key, value.name());
        }

    }

    /**
     * Event payload that tells observers which key changed.
     */
    private static class PreferenceChange {
        final String key;

        PreferenceChange(String key) {
            this.key = key;
        }

    }

    /**
     * The setters use apply(): the write is asynchronous but the in-memory value changes at once.
     * A NullPointerException, as from a null context in release builds, makes the write a silent
     * no-op.
     */
    public static void setInt(Context context, String key, int value) {
        try {
            SharedPreferences.Editor editor = getEditor(context);
            editor.putInt(key, value);
            editor.apply();
        } catch (NullPointerException e) {
        }
    }

    public static void setBoolean(Context context, String key, boolean value) {
        try {
            SharedPreferences.Editor editor = getEditor(context);
            editor.putBoolean(key, value);
            editor.apply();
        } catch (NullPointerException e) {
        }

    }

    public static void setLong(Context context, String key, long value) {
        try {
            SharedPreferences.Editor editor = getEditor(context);
            editor.putLong(key, value);
            editor.apply();
        } catch (NullPointerException e) {
        }
    }

    public static void setFloat(Context context, String key, float value) {
        try {
            SharedPreferences.Editor editor = getEditor(context);
            editor.putFloat(key, value);
            editor.apply();
        } catch (NullPointerException e) {
        }
    }

    public static void setString(Context context, String key, String value) {
        try {
            SharedPreferences.Editor editor = getEditor(context);
            editor.putString(key, value);
            editor.apply();
        } catch (NullPointerException e) {
        }
    }

    /**
     * commit() writes synchronously, so the cleared file is on disk when this returns.
     */
    public static void clearAll(Context context) {
        try {
            getEditor(context)
                .clear()
                .commit();
        } catch (NullPointerException e) {
        }
    }

    public static void remove(Context context, String key) {
        try {
            SharedPreferences.Editor editor = getEditor(context);
            editor.remove(key);
            editor.apply();
        } catch (NullPointerException e) {
        }
    }

    /**
     * The getters return defValue when getPreferences throws NullPointerException, such as for a
     * null context in release builds.
     */
    public static int getInt(Context context, String key, int defValue) {
        try {
            return getPreferences(context).getInt(key, defValue);
        } catch (NullPointerException e) {
            return defValue;
        }
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        try {
            return getPreferences(context).getBoolean(key, defValue);
        } catch (NullPointerException e) {
            return defValue;
        }
    }

    public static long getLong(Context context, String key, long defValue) {
        try {
            return getPreferences(context).getLong(key, defValue);
        } catch (NullPointerException e) {
            return defValue;
        }
    }

    public static float getFloat(Context context, String key, float defValue) {
        try {
            return getPreferences(context).getFloat(key, defValue);
        } catch (NullPointerException e) {
            return defValue;
        }
    }

    public static String getString(Context context, String key, String defValue) {
        try {
            return getPreferences(context).getString(key, defValue);
        } catch (NullPointerException e) {
            return defValue;
        }
    }

    /**
     * A null context is always logged. Non-release builds fail fast with RuntimeException; release
     * builds go on to context.getSharedPreferences and throw the NullPointerException the callers
     * catch.
     */
    private static SharedPreferences getPreferences(Context context) throws NullPointerException {
        if (context == null) {
            LogManager.error(PreferenceManager.class.getSimpleName(), "context is null", new Throwable());

            if (!V.Config.isRelease()) {
                throw new RuntimeException("context must not null");
            }
        }
        SharedPreferences sp = context.getSharedPreferences("GlobalV_Policy", Context.MODE_PRIVATE);
        // The listener is registered on the first instance obtained, so later writes through any
        // caller of this file still reach Event.
        if (!registeredListener.getAndSet(true)) {
            sp.registerOnSharedPreferenceChangeListener(changeListener);
        }
        return sp;
    }

    private static SharedPreferences.Editor getEditor(Context context) throws NullPointerException {
        return getPreferences(context).edit();
    }

}
