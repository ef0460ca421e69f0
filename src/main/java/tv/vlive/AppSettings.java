/*
 * Static holder of feature switches and stored preferences, split into Config for fixed booleans
 * resolved at class initialization and Preference for toggle objects read and written through
 * PreferenceManager. getContext simply returns V's context.
 */
package tv.vlive;

import android.content.Context;

import com.naver.vapp.shared.V;
import com.naver.vapp.shared.util.PreferenceManager;

/**
 * Build switches and user preferences of the playback screen and the laboratory screen. Switches
 * that V already holds are taken from there; the laboratory toggles are plain stored booleans,
 * off until the user turns them on.
 */
public final class AppSettings {

    /**
     * Private constructors here and on the nested classes keep these as static holders that are
     * never instantiated.
     */
    private AppSettings() {
    }

    public static Context getContext() {
        return V.getContext();
    }

    public static final class Config {
        /**
         * Literal true and false constants are inlined into callers at compile time, so changing
         * one needs the code that reads it recompiled.
         */
        public static final boolean USE_IMMERSIVE_MODE = true;
        public static final boolean USE_POPUP_PLAYER = true;
        public static final boolean USE_PINCH_ZOOM = true;
        public static final boolean USE_TRANSITION = true;
        /**
         * USE_MOMENT and MOMENT_ENABLED both copy V.Config.MOMENT_ENABLED, so they always hold the
         * same value.
         */
        public static final boolean USE_MOMENT = V.Config.MOMENT_ENABLED;
        public static final boolean MOMENT_ENABLED = V.Config.MOMENT_ENABLED;
        public static final boolean USE_PICTURE_IN_PICTURE = V.Config.SUPPORT_PIP;
        public static final boolean TV_ENABLED = false;
        /** Child fragment transactions are logged in debug builds only. */
        public static final boolean LOG_CHILD_FRAGMENTS = V.Config.DEBUG;

        private Config() {
        }

        /**
         * Returns true for every context.
         */
        public static boolean isCountEffectEnabled(Context context) {
            return true;
        }
    }

    public static final class Preference {
        public static final PreferenceManager.BooleanPreference V_2 =
                new PreferenceManager.BooleanPreference("v_2", false);
        /**
         * These are V's own preference objects, not copies, so reading or setting them here is the
         * same as doing so through V.Preference.
         */
        public static final PreferenceManager.BooleanPreference MOMENT_PICK = V.Preference.MOMENT_PICK_ENABLED;
        public static final PreferenceManager.BooleanPreference MOMENT_AUTO_PLAY = V.Preference.MOMENT_AUTO_PLAY;
        public static final PreferenceManager.BooleanPreference LABS_MOMENT =
                new PreferenceManager.BooleanPreference("labs_moment", false);
        public static final PreferenceManager.BooleanPreference LABS_TV =
                new PreferenceManager.BooleanPreference("labs_tv", false);
        public static final PreferenceManager.BooleanPreference LABS_NOTI_CENTER =
                new PreferenceManager.BooleanPreference("labs_noti_center", false);
        public static final PreferenceManager.BooleanPreference LABS_BUFFER =
                new PreferenceManager.BooleanPreference("labs_buffer", false);
        public static final PreferenceManager.BooleanPreference LABS_PORTRAIT =
                new PreferenceManager.BooleanPreference("labs_portrait", false);

        private Preference() {
        }
    }
}
