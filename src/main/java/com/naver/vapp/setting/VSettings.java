package com.naver.vapp.setting;

import android.text.TextUtils;

import com.naver.vapp.VApplication;

import com.naver.vapp.shared.V;
import com.naver.vapp.shared.util.PreferenceManager;
import tv.vlive.application.LocaleManager;
import tv.vlive.push.PushHelperLeftover;

/**
 * Process-wide settings cache: every value is read from preferences once, and each setter updates
 * both the field and the stored preference.
 */
public class VSettings {
	private static boolean pushEnabled;
	private static boolean broadcastAlarm;
	private static boolean commentNotice;
	private static boolean vodAlarm;
	private static boolean liveStartAlarm;
	private static boolean reservationAlarm;
	private static boolean eventAlarm;
	private static boolean marketingAlarm;
	private static boolean shopAlarm;
	private static boolean chatAlarm;
	private static boolean dailyAlarm;
	private static boolean nightMode;
	private static String languageCode;
	private static boolean subtitleEnabled;
	private static boolean autoPlay;
	private static boolean hdEnabled;

	// Channel notification categories, each on by default like the other alarms.
	private static final PreferenceManager.BooleanPreference CHANNEL_NOTIFICATION =
			new PreferenceManager.BooleanPreference("setting_channel_notification", true);
	private static final PreferenceManager.BooleanPreference CELEB_COMMENT_NOTIFICATION =
			new PreferenceManager.BooleanPreference("setting_celeb_comment_notification", true);
	private static final PreferenceManager.BooleanPreference CELEB_POST_NOTIFICATION =
			new PreferenceManager.BooleanPreference("setting_celeb_post_notification", true);
	private static final PreferenceManager.BooleanPreference CHAT_CELEB_NOTIFICATION =
			new PreferenceManager.BooleanPreference("setting_chat_celeb_notification", true);
	private static final PreferenceManager.BooleanPreference FANSHIP_BENEFIT_NOTIFICATION =
			new PreferenceManager.BooleanPreference("setting_fanship_benefit_notification", true);
	private static final PreferenceManager.BooleanPreference CELEB_INFO_NOTIFICATION =
			new PreferenceManager.BooleanPreference("setting_celeb_info_notification", true);
	private static boolean channelNotification;

	private static String pendingLanguageCode;
	private static String pendingLanguageName;

	static {
		// Runs once, on first use of the class, so preferences written by other code after that
		// are not seen through these fields.
		VApplication application = V.getApplication();
		pushEnabled = V.Preference.PUSH_ENABLED.get(application);
        broadcastAlarm = V.Preference.BROADCAST_ALARM.get(application);
        commentNotice = V.Preference.COMMENT_NOTICE.get(application);
        vodAlarm = V.Preference.VOD_ALARM.get(application);
        liveStartAlarm = V.Preference.LIVE_START_ALARM.get(application);
        reservationAlarm = V.Preference.RESERVATION_ALARM.get(application);
        eventAlarm = V.Preference.EVENT_ALARM.get(application);
        marketingAlarm = V.Preference.MARKETING_ALARM.get(application);
        shopAlarm = V.Preference.SHOP_ALARM.get(application);
        chatAlarm = V.Preference.CHAT_ALARM.get(application);
        dailyAlarm = V.Preference.DAILY_ALARM.get(application);
        channelNotification = CHANNEL_NOTIFICATION.get(application);

        nightMode = V.Preference.NIGHT_MODE.get(application);

		languageCode = V.Preference.LANGUAGE_CODE.get(application);
		subtitleEnabled = V.Preference.SUBTITLE_ENABLED.get(application);

		autoPlay = V.Preference.AUTO_PLAY.get(application);
		hdEnabled = V.Preference.HD_ENABLED.get(application);

		// With no saved language, the comment language is chosen and saved, so later starts load
		// it instead of choosing again.
		if (TextUtils.isEmpty(languageCode)) {
			languageCode = LocaleManager.getLanguageCodeForComment();
			setLanguageCode(languageCode);
		}
	}

	/**
	 * Field and preference are set together so the cache and the stored value stay the same.
	 */
	public static void setLanguageCode(final String languageCode) {
		VSettings.languageCode = languageCode;
		V.Preference.LANGUAGE_CODE.set(V.getApplication(), VSettings.languageCode);
	}

	public static boolean isNightMode() {
		return nightMode;
	}

	public static void setDailyAlarm(boolean dailyAlarm) {
		VSettings.dailyAlarm = dailyAlarm;
		V.Preference.DAILY_ALARM.set(V.getApplication(), VSettings.dailyAlarm);
	}

	public static boolean isDailyAlarm() {
		// Off whenever the build config does not support daily alarms, whatever the user chose.
		return V.Config.DAILY_ALARM_SUPPORTED && VSettings.dailyAlarm;
	}

	public static void setChatAlarm(boolean on) {
		VSettings.chatAlarm = on;
		V.Preference.CHAT_ALARM.set(V.getApplication(), VSettings.chatAlarm);
	}

	public static boolean isChatAlarm() {
		return VSettings.chatAlarm;
	}

	public static void setReservationAlarm(boolean on) {
		VSettings.reservationAlarm = on;
		V.Preference.RESERVATION_ALARM.set(V.getApplication(), on);
	}

	public static boolean isReservationAlarm() {
		return isPushAllowed() && reservationAlarm;
	}

	public static void setShopAlarm(boolean on) {
		VSettings.shopAlarm = on;
		V.Preference.SHOP_ALARM.set(V.getApplication(), on);
	}

	public static boolean isShopAlarm() {
		return isPushAllowed() && VSettings.shopAlarm;
	}

	public static void setLiveStartAlarm(boolean liveStartAlarm) {
		VSettings.liveStartAlarm = liveStartAlarm;
		V.Preference.LIVE_START_ALARM.set(V.getApplication(), liveStartAlarm);
	}

	public static boolean isEventAlarm() {
		return isPushAllowed() && liveStartAlarm;
	}

	public static void setEventAlarm(boolean eventAlarm) {
		VSettings.eventAlarm = eventAlarm;
		V.Preference.EVENT_ALARM.set(V.getApplication(), eventAlarm);
	}

	public static boolean isMarketingAlarm() {
		return isPushAllowed() && eventAlarm;
	}

	@Deprecated
	public static void setVodAlarm(boolean vodAlarm) {
		VSettings.vodAlarm = vodAlarm;
		V.Preference.VOD_ALARM.set(V.getApplication(), VSettings.vodAlarm);
	}

	@Deprecated
	public static boolean isVodAlarmLegacy() {
		return isPushAllowed() && vodAlarm;
	}

	public static void setMarketingAlarm(boolean on) {
		VSettings.marketingAlarm = on;
		V.Preference.MARKETING_ALARM.set(V.getApplication(), on);
	}

	/**
	 * True if any push-gated alarm is on; each check already includes isPushAllowed.
	 */
	public static boolean hasAlarmEnabled() {
		return (isBroadcastAlarmEnabled() || isReservationAlarm() || isEventAlarm()
				|| isMarketingAlarm() || isCommentNoticeLegacy());
	}

	public static void setPushEnabled(boolean pushEnabled) {
		VSettings.pushEnabled = pushEnabled;
		V.Preference.PUSH_ENABLED.set(V.getApplication(), pushEnabled);
	}

	/**
	 * Reads the stored preference directly, not the cached field.
	 */
	public static boolean readPushEnabled() {
		return V.Preference.PUSH_ENABLED.get(V.getApplication());
	}

	/**
	 * Needs both the in-app push switch and system notification permission; turning either off
	 * silences every getter that checks this.
	 */
	public static boolean isPushAllowed() {
		return pushEnabled && PushHelperLeftover.isNotificationEnabled(VApplication.getContext());
	}

	public static boolean isEnabledByDefault() {
		return true;
	}

	public static boolean isCommentNoticeEnabled() {
		return commentNotice;
	}

	public static void setBroadcastAlarm(boolean b) {
		VSettings.broadcastAlarm = b;
		V.Preference.BROADCAST_ALARM.set(V.getApplication(), VSettings.broadcastAlarm);
	}

	public static void setCommentNotice(boolean b) {
		VSettings.commentNotice = b;
		V.Preference.COMMENT_NOTICE.set(V.getApplication(), VSettings.commentNotice);
	}

	@Deprecated
	public static void setCommentNoticeLegacy(boolean b) {
		setCommentNotice(b);
	}

	public static boolean isCommentNoticeLegacy() {
		return isPushAllowed() && marketingAlarm;
	}

	@Deprecated
	public static boolean isCommentNoticeDeprecated() {
		return VSettings.isCommentNoticeEnabled();
	}

	/**
	 * Adds comment notice, which is not gated by push permission.
	 */
	public static boolean isAnyAlarmEnabled() {
		return hasAlarmEnabled() || isCommentNoticeEnabled();
	}

    public static boolean isBroadcastAlarmEnabled() {
        return isPushAllowed() && broadcastAlarm;
    }

	public static boolean isHdEnabled() {
		return hdEnabled;
	}

	public static void setHdEnabled(boolean hdEnabled) {
		VSettings.hdEnabled = hdEnabled;
		V.Preference.HD_ENABLED.set(V.getApplication(), hdEnabled);
	}

	public static void setAutoPlay(boolean autoPlay) {
		VSettings.autoPlay = autoPlay;
		V.Preference.AUTO_PLAY.set(V.getApplication(), VSettings.autoPlay);
	}

	public static boolean isAutoPlay() {
		return VSettings.autoPlay;
	}

	public static String getLanguageCode() {
		return languageCode;
	}

	public static boolean isSubtitleEnabled() {
		return subtitleEnabled;
	}

	public static void setSubtitleEnabled(boolean subtitleEnabled) {
		VSettings.subtitleEnabled = subtitleEnabled;
		V.Preference.SUBTITLE_ENABLED.set(V.getApplication(), VSettings.subtitleEnabled);
	}

	public static void setNightMode(boolean nightMode) {
		VSettings.nightMode = nightMode;
		V.Preference.NIGHT_MODE.set(V.getApplication(), VSettings.nightMode);
	}

	public static boolean isChannelNotificationEnabled() {
		return channelNotification;
	}

	public static void setChannelNotificationEnabled(boolean enabled) {
		VSettings.channelNotification = enabled;
		CHANNEL_NOTIFICATION.set(V.getApplication(), enabled);
	}

	public static void setCelebCommentNotificationEnabled(boolean enabled) {
		CELEB_COMMENT_NOTIFICATION.set(V.getApplication(), enabled);
	}

	public static void setCelebPostNotificationEnabled(boolean enabled) {
		CELEB_POST_NOTIFICATION.set(V.getApplication(), enabled);
	}

	public static void setChatCelebNotificationEnabled(boolean enabled) {
		CHAT_CELEB_NOTIFICATION.set(V.getApplication(), enabled);
	}

	public static void setFanshipBenefitNotificationEnabled(boolean enabled) {
		FANSHIP_BENEFIT_NOTIFICATION.set(V.getApplication(), enabled);
	}

	public static void setCelebInfoNotificationEnabled(boolean enabled) {
		CELEB_INFO_NOTIFICATION.set(V.getApplication(), enabled);
	}
}
