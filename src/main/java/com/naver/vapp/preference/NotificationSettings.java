/*
 * Gives the old settings screen static getters and setters for its notification and playback
 * flags, each a one-line forward to a settings store or a boolean preference. For the board,
 * comment, chat and event flags, the getter reads a preference handle through V's context while
 * the setter goes through VSettings, so a change only shows on the next read if both sides use the
 * same key. Playback flags go to the second VSettings class in shared.settings.
 */
package com.naver.vapp.preference;

import com.naver.vapp.setting.VSettings;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.util.PreferenceManager;

/**
 * Notification and playback flags of the old settings screen, kept in the stores the current
 * screens use: VSettings and the same preference keys.
 */
public class NotificationSettings {

    /**
     * Each handle below defaults to true, so a flag that was never written reads as on.
     */
    private static final PreferenceManager.BooleanPreference CELEB_POST_NOTIFICATION =
            new PreferenceManager.BooleanPreference("setting_celeb_post_notification", true);
    private static final PreferenceManager.BooleanPreference CELEB_COMMENT_NOTIFICATION =
            new PreferenceManager.BooleanPreference("setting_celeb_comment_notification", true);
    private static final PreferenceManager.BooleanPreference CHAT_CELEB_NOTIFICATION =
            new PreferenceManager.BooleanPreference("setting_chat_celeb_notification", true);
    /**
     * Only isExtraPushEnabled reads this handle; it defaults to true like the others.
     */
    private static final PreferenceManager.BooleanPreference EXTRA_PUSH =
            new PreferenceManager.BooleanPreference("setting_fanship_benefit_notification", true);

    /** The push switch together with the system notification permission. */
    public static boolean isNotificationEnabled() {
        // Differs from isPushEnabled, which returns the stored switch alone.
        return VSettings.isPushAllowed();
    }

    public static boolean isPushEnabled() {
        return VSettings.readPushEnabled();
    }

    public static void setPushEnabled(boolean enabled) {
        VSettings.setPushEnabled(enabled);
    }

    /**
     * The new video alert is the channel notification flag of VSettings; this class adds no key of
     * its own for it.
     */
    public static boolean isNewVideoAlertEnabled() {
        return VSettings.isChannelNotificationEnabled();
    }

    public static void setNewVideoAlertEnabled(boolean enabled) {
        VSettings.setChannelNotificationEnabled(enabled);
    }

    public static boolean isNewBoardAlertEnabled() {
        // Reads the handle directly instead of asking VSettings, so this handle's default of true
        // is what the getter reports for an unset key.
        return CELEB_POST_NOTIFICATION.get(V.getContext());
    }

    public static void setNewBoardAlertEnabled(boolean enabled) {
        VSettings.setCelebPostNotificationEnabled(enabled);
    }

    public static boolean isCommentAlertEnabled() {
        return CELEB_COMMENT_NOTIFICATION.get(V.getContext());
    }

    public static void setCommentAlertEnabled(boolean enabled) {
        VSettings.setCelebCommentNotificationEnabled(enabled);
    }

    public static boolean isChatAlertEnabled() {
        return CHAT_CELEB_NOTIFICATION.get(V.getContext());
    }

    public static void setChatAlertEnabled(boolean enabled) {
        VSettings.setChatCelebNotificationEnabled(enabled);
    }

    public static boolean isReceiveEventEnabled() {
        // The event flag is the shared V.Preference.EVENT_ALARM handle, which also defaults to
        // true.
        return V.Preference.EVENT_ALARM.get(V.getContext());
    }

    public static void setReceiveEventEnabled(boolean enabled) {
        VSettings.setEventAlarm(enabled);
    }

    public static boolean isExtraPushEnabled() {
        return EXTRA_PUSH.get(V.getContext());
    }

    /** Playing over mobile data. */
    public static boolean isDataEnabled() {
        // Written fully qualified because the imported com.naver.vapp.setting.VSettings already
        // holds the simple name VSettings; the playback flags come from the other store.
        return com.naver.vapp.shared.settings.VSettings.isPlayable();
    }

    public static void setDataEnabled(boolean enabled) {
        com.naver.vapp.shared.settings.VSettings.setIsPlayable(enabled);
    }

    public static boolean isAutoPlayEnabled() {
        return com.naver.vapp.shared.settings.VSettings.isAutoPlayAllowed();
    }

    public static void setAutoPlayEnabled(boolean enabled) {
        com.naver.vapp.shared.settings.VSettings.setAutoPlayEnabled(enabled);
    }
}
