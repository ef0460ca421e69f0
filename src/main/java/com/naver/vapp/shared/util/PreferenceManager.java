package com.naver.vapp.shared.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.naver.vapp.shared.V;
import com.naver.vapp.shared.log.LogManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Typed wrappers over the single "GlobalV_Policy" preferences file, plus a shared stream of keys
 * that changed.
 */
public class PreferenceManager {

    /**
     * Ensures the change listener is registered only once, on the first load of the preferences.
     */
    private static final AtomicBoolean listenerRegistered = new AtomicBoolean(false);
    private static final Subject<PreferenceChange> changeSubject = PublishSubject.create();
    /**
     * The listener is held in a static field because SharedPreferences keeps listeners weakly.
     * Registering an unreferenced lambda could let it be collected.
     */
    private static final SharedPreferences.OnSharedPreferenceChangeListener changeListener =
            (sharedPreferences, key) -> {
                if (sharedPreferences != null && key != null) {
                    changeSubject.onNext(new PreferenceChange(key));
                }
            };

    public static class PreferenceChange {
        public final String key;

        public PreferenceChange(String key) {
            this.key = key;
        }
    }

    public static abstract class Preference<T> {
        public final String key;
        public T defaultValue;
        private final Observable<PreferenceChange> changes;

        public Preference(String key, Observable<PreferenceChange> changes) {
            this.key = key;
            this.changes = changes;
        }

        /**
         * Emits this preference each time its own key changes. Null keys, such as those from a
         * clear on newer platforms, are filtered out first.
         */
        public Observable<Preference<T>> observeKey() {
            return changes
                    .filter(keyPresent -> keyPresent.key != null)
                    .map(keyChange -> keyChange.key)
                    .filter(key::equals)
                    .map(changedKey -> (Preference<T>) checkedSelf(changedKey));
        }


        /**
         * With initial set, emits this preference once right away, then on every later change.
         */
        public Observable<Preference<T>> observe(boolean initial) {
            if (! initial) {
                return observeKey();
            }

            return Observable.merge(
                    Observable.just(this),
                    observeKey()
            );
        }

        public Observable<Preference<T>> observeChangesWithInitial(boolean initial) {
            return observe(initial);
        }

        /**
         * Emits this preference on every later change of its key, without an initial emission.
         */
        public Observable<Preference<T>> changes() {
            return observeKey();
        }

        private Preference toSelf(String changedKey) throws Exception {
            return this;
        }

        public Preference checkedSelf(String changedKey) {
            try {
                toSelf(changedKey);
                return this;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows the given throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
            throw (E) thrown;
        }
    }

    public static class StringPreference extends Preference<String> {

        public StringPreference(String key,
                                String defaultValue) {
            super(key, observeChanges());
            this.defaultValue = defaultValue;
        }

        public boolean isSet(Context context) {
            return getPreferences(context).contains(key);
        }

        public String get(Context context) {
            return getOrDefault(context, defaultValue);
        }

        public String getOrDefault(Context context, String defValue) {
            return PreferenceManager.getString(context, key, defValue);
        }

        public void set(Context context, String value) {
            PreferenceManager.putString(context, key, value);
        }

        public void clear(Context context) {
            removeValue(context, key);
        }

        // The same reads and writes under the names other callers use.
        public String get(Context context, String defValue) {
            return getOrDefault(context, defValue);
        }

        public String getString(Context context) {
            return get(context);
        }

        public void putString(Context context, String value) {
            set(context, value);
        }

        public void setString(Context context, String value) {
            set(context, value);
        }

        public void put(Context context, String value) {
            set(context, value);
        }

        public void remove(Context context) {
            clear(context);
        }

        public Observable<Preference<String>> observe() {
            return observeKey();
        }
    }

    public static class BooleanPreference extends Preference<Boolean> {

        public BooleanPreference(String key,
                                 boolean defaultValue) {
            super(key, observeChanges());
            this.defaultValue = defaultValue;
        }

        /**
         * Reads through the application context from V rather than a caller's context. The source
         * argument is not used.
         */
        private Boolean loadDefault(boolean overrideValue, Preference<Boolean> source) throws Exception {
            return getOrDefault(V.getContext(), overrideValue);
        }

        public boolean isSet(Context context) {
            return getPreferences(context).contains(key);
        }

        public boolean get(Context context) {
            return getOrDefault(context, defaultValue);
        }

        public boolean getOrDefault(Context context, boolean defValue) {
            return PreferenceManager.getBoolean(context, key, defValue);
        }

        public void set(Context context, boolean value) {
            putBoolean(context, key, value);
        }

        public void clear(Context context) {
            removeValue(context, key);
        }

        // The same reads and writes under the names other callers use.
        public boolean get(Context context, boolean defValue) {
            return getOrDefault(context, defValue);
        }

        public boolean getBoolean(Context context) {
            return get(context);
        }

        public boolean getBoolean(Context context, boolean defValue) {
            return getOrDefault(context, defValue);
        }

        public void setBoolean(Context context, boolean value) {
            set(context, value);
        }

        public void put(Context context, boolean value) {
            set(context, value);
        }

        public boolean isEnabled(Context context) {
            return get(context);
        }

        public void remove(Context context) {
            clear(context);
        }

        public Observable<Boolean> observe() {
            return observeDefault();
        }

        public Observable<Boolean> observeDefault() {
            return observeWithDefault(false, defaultValue);
        }

        public Observable<Boolean> observeWith(boolean instant) {
            return observeWithDefault(instant, defaultValue);
        }

        public Observable<Boolean> observeWithDefault(boolean instant, boolean overrideValue) {
            return observe(instant).map(preference -> loadDefault(overrideValue, preference));
        }
    }

    public static class IntPreference extends Preference<Integer> {

        public IntPreference(String key,
                             int defaultValue) {
            super(key, observeChanges());
            this.defaultValue = defaultValue;
        }

        private Integer loadDefault(final int overrideValue, final Preference<Integer> source) throws Exception{
            return getOrDefault(V.getContext(), overrideValue);
        }

        public boolean isSet(Context context) {
            return getPreferences(context).contains(key);
        }

        public int get(Context context) {
            return getOrDefault(context, defaultValue);
        }

        public int getOrDefault(Context context, int defValue) {
            return PreferenceManager.getInt(context, key, defValue);
        }

        public void set(Context context, int value) {
            PreferenceManager.putInt(context, key, value);
        }

        public void clear(Context context) {
            removeValue(context, key);
        }

        // The same reads and writes under the names other callers use.
        public int get(Context context, int defValue) {
            return getOrDefault(context, defValue);
        }

        public int getInt(Context context, int defValue) {
            return getOrDefault(context, defValue);
        }

        public void setInt(Context context, int value) {
            set(context, value);
        }

        public void putInt(Context context, int value) {
            set(context, value);
        }

        public void putNumber(Context context, int value) {
            set(context, value);
        }

        public void remove(Context context) {
            clear(context);
        }

        public Observable<Integer> observeDefault() {
            return observeWithDefault(false, defaultValue);
        }

        public Observable<Integer> observeWith(boolean instant) {
            return observeWithDefault(instant, defaultValue);
        }

        public Observable<Integer> observeWithDefault(boolean instant, int overrideValue) {
            return observe(instant).map(preference -> loadDefault(overrideValue, preference));
        }
    }

    public static class LongPreference extends Preference<Long> {

        public LongPreference(String key,
                              long defaultValue) {
            super(key, observeChanges());
            this.defaultValue = defaultValue;
        }

        private Long loadDefault(final long overrideValue, final Preference<Long> source) throws Exception{
            return getOrDefault(V.getContext(), overrideValue);
        }

        public boolean isSet(Context context) {
            return getPreferences(context).contains(key);
        }

        public long get(Context context) {
            return getOrDefault(context, defaultValue);
        }

        public long getOrDefault(Context context, long defValue) {
            return getLong(context, key, defValue);
        }

        public void set(Context context, long value) {
            putLong(context, key, value);
        }

        public void clear(Context context) {
            removeValue(context, key);
        }

        // The same write under the name other callers use.
        public void putNumber(Context context, long value) {
            set(context, value);
        }

        public Observable<Long> observeDefault() {
            return observeWithDefault(false, defaultValue);
        }

        public Observable<Long> observeWith(boolean instant) {
            return observeWithDefault(instant, defaultValue);
        }

        public Observable<Long> observeWithDefault(boolean instant, long overrideValue) {
            return observe(instant).map(preference -> loadDefault(overrideValue, preference));
        }
    }

    /**
     * Unlike the other types, this one takes its change stream from the caller instead of the
     * shared one.
     */
    public static class FloatPreference extends Preference<Float> {

        public FloatPreference(String key,
                               float defaultValue,
                               Subject<PreferenceChange> changes) {
            super(key, changes);
            this.defaultValue = defaultValue;
        }

        private Float loadDefault(final float overrideValue, final Preference<Float> source) throws Exception{
            return getOrDefault(V.getContext(), overrideValue);
        }

        public boolean isSet(Context context) {
            return getPreferences(context).contains(key);
        }

        public float get(Context context) {
            return getOrDefault(context, defaultValue);
        }

        public float getOrDefault(Context context, float defValue) {
            return getFloat(context, key, defValue);
        }

        public void set(Context context, float value) {
            putFloat(context, key, value);
        }

        public void clear(Context context) {
            removeValue(context, key);
        }

        public Observable<Float> observeDefault() {
            return observeWithDefault(false, defaultValue);
        }

        public Observable<Float> observeWith(boolean instant) {
            return observeWithDefault(instant, defaultValue);
        }

        public Observable<Float> observeWithDefault(boolean instant, float overrideValue) {
            return observe(instant).map(preference -> loadDefault(overrideValue, preference));
        }
    }

    public static SharedPreferences getPreferences(Context context)
            throws NullPointerException {
        return loadPreferences(context);
    }

    private static SharedPreferences.Editor edit(Context context)
            throws NullPointerException {
        return loadPreferences(context).edit();
    }

    /**
     * Uses a synchronous commit. Single-value writes use an asynchronous apply.
     */
    public static void clearPreferences(Context context) {
        try {
            edit(context).clear().commit();
        } catch (NullPointerException ignored) {
        }
    }

    public static String getString(Context context, String key,
                                   String defValue) {
        try {
            return loadPreferences(context).getString(key, defValue);
        } catch (NullPointerException ignored) {
        }
        return defValue;
    }

    public static void removeValue(Context context,
                                   String key) {
        try {
            SharedPreferences.Editor edit = edit(context);
            edit.remove(key);
            edit.apply();
        } catch (NullPointerException ignored) {
        }
    }

    /**
     * hide() exposes only the Observable side, so callers cannot push fake changes into the
     * subject.
     */
    public static Observable<PreferenceChange> observeChanges() {
        return changeSubject.hide();
    }

    public static void putBoolean(Context context,
                                  String key,
                                  boolean value) {
        try {
            SharedPreferences.Editor edit = edit(context);
            edit.putBoolean(key, value);
            edit.apply();
        } catch (NullPointerException ignored) {
        }
    }

    public static void putFloat(Context context,
                                String key,
                                float value) {
        try {
            SharedPreferences.Editor edit = edit(context);
            edit.putFloat(key, value);
            edit.apply();
        } catch (NullPointerException ignored) {
        }
    }

    public static void putInt(Context context,
                              String key,
                              int value) {
        try {
            SharedPreferences.Editor edit = edit(context);
            edit.putInt(key, value);
            edit.apply();
        } catch (NullPointerException ignored) {
        }
    }

    public static void putLong(Context context,
                               String key,
                               long value) {
        try {
            SharedPreferences.Editor edit = edit(context);
            edit.putLong(key, value);
            edit.apply();
        } catch (NullPointerException ignored) {
        }
    }

    public static void putString(Context context,
                                 String key,
                                 String value) {
        try {
            SharedPreferences.Editor edit = edit(context);
            edit.putString(key, value);
            edit.apply();
        } catch (NullPointerException ignored) {
        }
    }

    public static float getFloat(Context context,
                                 String key,
                                 float defValue) {
        try {
            return loadPreferences(context).getFloat(key, defValue);
        } catch (NullPointerException ignored) {
        }
        return defValue;
    }

    public static int getInt(Context context,
                             String key,
                             int defValue) {
        try {
            return loadPreferences(context).getInt(key, defValue);
        } catch (NullPointerException ignored) {
        }
        return defValue;
    }

    public static long getLong(Context context,
                               String key,
                               long defValue) {
        try {
            return loadPreferences(context).getLong(key, defValue);
        } catch (NullPointerException ignored) {
        }
        return defValue;
    }

    public static boolean getBoolean(Context context,
                                     String key,
                                     boolean defValue) {
        try {
            return loadPreferences(context).getBoolean(key, defValue);
        } catch (NullPointerException ignored) {
        }
        return defValue;
    }

    /**
     * A null context falls back to the app context on real builds. Other builds throw
     * RuntimeException, which the NullPointerException catches in the callers do not swallow.
     */
    private static SharedPreferences loadPreferences(Context context) throws NullPointerException {
        if (context == null) {
            LogManager.e(PreferenceManager.class.getSimpleName(), "context is null", new Throwable());
            if (V.Config.isReal()) {
                context = V.getContext();
            } else {
                throw new RuntimeException("context must not null");
            }
        }
        final SharedPreferences ret =
                context.getSharedPreferences("GlobalV_Policy", Context.MODE_PRIVATE);
        // getAndSet makes registration happen once even when several threads race on the first
        // load.
        if (! listenerRegistered.getAndSet(true)) {
            ret.registerOnSharedPreferenceChangeListener(changeListener);
        }
        return ret;
    }
}
