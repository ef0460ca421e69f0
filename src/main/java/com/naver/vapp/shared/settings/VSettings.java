/*
 * Reads and writes typed preferences through V.getContext() in static methods, so the app context
 * must exist before any of them runs, including when the class first loads. Several public names
 * are aliases that share one stored key: the language getters, and the mobile data playable and
 * allowed pair. Values kept in V.Preference are reached here as well. The translation language is
 * also cached in a static field.
 */
package com.naver.vapp.shared.settings;

import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.naver.vapp.shared.V;
import com.naver.vapp.shared.api.managers.LocaleManager;
import com.naver.vapp.shared.util.PreferenceManager;

/**
 * The user's settings, each kept in the app's preferences: languages, push, translation and
 * playback options.
 */
public class VSettings {
    /**
     * A null default means nothing is saved; the getters treat null and an empty string alike as
     * unset.
     */
    private static final PreferenceManager.StringPreference LANGUAGE_CODE =
            new PreferenceManager.StringPreference("setting_language_code", null);
    private static final PreferenceManager.StringPreference TRANSLATION_LANGUAGE =
            new PreferenceManager.StringPreference("setting_translation_language", null);
    private static final PreferenceManager.BooleanPreference TRANSLATION_ENABLED =
            new PreferenceManager.BooleanPreference("setting_translation_enabled", true);
    private static final PreferenceManager.BooleanPreference PUSH_ENABLED =
            new PreferenceManager.BooleanPreference("setting_push_enabled", true);
    private static final PreferenceManager.BooleanPreference MOBILE_DATA_PLAYABLE =
            new PreferenceManager.BooleanPreference("setting_mobile_data_playable", false);
    private static final PreferenceManager.BooleanPreference HTTPS_ENABLED =
            new PreferenceManager.BooleanPreference("setting_https_enabled", true);
    private static final PreferenceManager.BooleanPreference PRISM_TEST_MODE =
            new PreferenceManager.BooleanPreference("setting_prism_test_mode", false);

    /**
     * The translation language, kept equal to getTranslationLanguage() by its setters.
     */
    public static String translationLanguage = getTranslationLanguage();

    /**
     * The saved language, or the device's comment language when none was saved.
     */
    public static String getLanguageCode() {
        String code = LANGUAGE_CODE.get(V.getContext());
        // With nothing saved, or "" saved, the device's comment language is returned. With "ko"
        // saved, the result is "ko".
        return TextUtils.isEmpty(code) ? LocaleManager.getLanguageCodeForComment() : code;
    }

    public static String getLanguage() {
        return getLanguageCode();
    }

    public static String getAppLanguage() {
        return getLanguageCode();
    }

    /**
     * The language that content is translated into; the app language until one is chosen.
     */
    public static String getTranslationLanguage() {
        String code = TRANSLATION_LANGUAGE.get(V.getContext());
        // Falls back in three steps: the saved translation language, then the saved app language,
        // then the device's comment language.
        return TextUtils.isEmpty(code) ? getLanguageCode() : code;
    }

    public static String getTranslationLanguageCode() {
        return getTranslationLanguage();
    }

    public static void setTranslationLanguage(String code) {
        TRANSLATION_LANGUAGE.set(V.getContext(), code);
        // Re-reads after writing so that the cached field matches the stored value. Passing null
        // or "" clears the choice, and the field then follows the app language.
        translationLanguage = getTranslationLanguage();
    }

    public static void setTranslationLanguageCode(String code) {
        setTranslationLanguage(code);
    }

    /**
     * Whether content is shown translated (the translation switch of settings and chat).
     */
    public static boolean isTranslationEnabled() {
        return TRANSLATION_ENABLED.get(V.getContext());
    }

    public static boolean isLoginPushEnabled() {
        return isTranslationEnabled();
    }

    public static void setLoginPushEnabled(boolean enabled) {
        TRANSLATION_ENABLED.set(V.getContext(), enabled);
    }

    public static void setPushEnabled(boolean enabled) {
        PUSH_ENABLED.set(V.getContext(), enabled);
    }

    /**
     * Needs both the in-app push switch and the system's notification permission.
     */
    public static boolean isPushAvailable() {
        // With the in-app switch on but notifications blocked in the system settings, the result
        // is false.
        return PUSH_ENABLED.get(V.getContext())
                && NotificationManagerCompat.from(V.getContext()).areNotificationsEnabled();
    }

    /**
     * Sending push logs (the switch offered to white-listed users).
     */
    public static boolean isServiceEnabled() {
        // Kept in V.Preference rather than in one of this class's own keys.
        return V.Preference.sendPushLogByNelo.get(V.getContext());
    }

    public static void setServiceEnabled(boolean enabled) {
        V.Preference.sendPushLogByNelo.set(V.getContext(), enabled);
    }

    /**
     * Whether videos may play over mobile data.
     */
    public static boolean isPlayable() {
        return MOBILE_DATA_PLAYABLE.get(V.getContext());
    }

    public static void setPlayable(boolean playable) {
        MOBILE_DATA_PLAYABLE.set(V.getContext(), playable);
    }

    /**
     * setPlayable, setIsPlayable and setMobileDataAllowed all write MOBILE_DATA_PLAYABLE. Its
     * default is false, so playback over mobile data stays off until one of them sets it.
     */
    public static void setIsPlayable(boolean playable) {
        setPlayable(playable);
    }

    public static boolean isMobileDataAllowed() {
        return isPlayable();
    }

    public static void setMobileDataAllowed(boolean allowed) {
        setPlayable(allowed);
    }

    /**
     * The auto play value is stored in V.Preference and has no key of its own in this class.
     */
    public static boolean isAutoPlayAllowed() {
        return V.Preference.AUTO_PLAY.get(V.getContext());
    }

    public static void setAutoPlayEnabled(boolean enabled) {
        V.Preference.AUTO_PLAY.set(V.getContext(), enabled);
    }

    /**
     * Defaults to true when nothing has been saved.
     */
    public static boolean isHttpsEnabled() {
        return HTTPS_ENABLED.get(V.getContext());
    }

    public static void setIsHttpsEnabled(boolean enabled) {
        HTTPS_ENABLED.set(V.getContext(), enabled);
    }

    /**
     * This class only reads the value and offers no setter for it; it defaults to false.
     */
    public static boolean isPrismTestMode() {
        return PRISM_TEST_MODE.get(V.getContext());
    }
}
