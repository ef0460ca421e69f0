package com.naver.vapp.shared;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Singleton store of app settings kept in the "vfan_default" preference file; each getter supplies
 * its own default when a key has never been written.
 */
public class VfanPreferences extends BaseSharedPreferences {

	/**
	 * Lazy creation with no lock, so two threads calling this at the same time can each build an
	 * instance; only the last one assigned is kept.
	 */
	public static VfanPreferences getInstance() {
		if (instance == null) {
			VfanPreferences prefs = new VfanPreferences();
			instance = prefs;
		}
		return instance;
	}

	private VfanPreferences() {
	}

	@Override
	public String getPreferenceName() {
		return "vfan_default";
	}

	@Override
	public int getPreferenceMode() {
		return Context.MODE_PRIVATE;
	}

	// key format
	public static final String noticeKeyFormat = "notice.%s";
	public static final String videoKeyFormat = "video.%s";
	public static final String boardKeyFormat = "board.%s";
	/**
	 * Builds the same format string as boardKeyFormat ("board.%s"), so keys made from either one
	 * match.
	 */
	public static final String boardKeyFormatAlt = "board." + "%s";
	public static final String chatKeyFormat = "chat.%s";
	public static final String storeKeyFormat = "store.%s";

	// default value
	private static final String emptyString = "";

	// keys
	private static final String noticeLastReadTime = "notice_last_read_time";

	private static final String fanboardLastSelectedId = "fanboard_last_selected_id";
	private static final String lastJoinedDefaultChatName = "last_joined_default_chat_name";
	private static final String lastAddedChannelTab = "last_added_channel_tab";

	private static final String keyboardPortraitHeight = "keyboard_portrait_height";
	private static final String keyboardLandscapeHeight = "keyboard_landscape_height";

	private static final String translatableLanguages = "translatable_languages";
	private static final String translatableLanguagesApiCallTimeMills = "translatable_languages_api_call_time_mills";

	private static final String channelHomeBanner = "channel_home_banner";

	private static final String keyLastSelectedVideoResolutionSos = "key_last_selected_video_resolution_sos";
	private static final String keyLastSelectedVideoResolutionV = "key_last_selected_video_resolution_v";

	private static VfanPreferences instance;

	// ----- keyboard

	public void setKeyboardPortraitHeight(int keyboardPortraitHeight) {
		putInt(VfanPreferences.keyboardPortraitHeight, keyboardPortraitHeight);
	}

	public int getKeyboardPortraitHeight() {
		// -1 marks that no keyboard height has been recorded yet for portrait; callers have to
		// treat it as unknown rather than as a height.
		return getWithDefault(VfanPreferences.keyboardPortraitHeight, -1);
	}

	public void setKeyboardLandscapeHeight(int keyboardLandscapeHeight) {
		putInt(VfanPreferences.keyboardLandscapeHeight, keyboardLandscapeHeight);
	}

	public int getKeyboardLandscapeHeight() {
		return getWithDefault(VfanPreferences.keyboardLandscapeHeight, -1);
	}

	// ----- notice
	public void setNoticeLastReadTime(long time) {
		putLong(VfanPreferences.noticeLastReadTime, time);
	}

	public long getNoticeLastReadTime() {
		// 0 means the notice has never been read, so any real timestamp compares as newer.
		return getWithDefault(VfanPreferences.noticeLastReadTime, 0L);
	}

	// ----- vchat
	public String getLastJoinedDefaultChatName(int channelSeq) {
		// The key is the prefix joined directly to the sequence number with no separator, e.g.
		// channel 12 reads "last_joined_default_chat_name12"; returns "" when nothing is stored.
		return getWithDefault((lastJoinedDefaultChatName + channelSeq), emptyString);
	}

	public void setLastJoinedDefaultChatName(int channelSeq, String objectId) {
		putString((lastJoinedDefaultChatName) + channelSeq, objectId);
	}

	// ----- fanboard
	public void setFanboardLastSelectedId(int value) {
		putInt(fanboardLastSelectedId, value);
	}

	public int getFanboardLastSelectedId() {
		return getWithDefault(fanboardLastSelectedId, 0);
	}

	// ----- channel tab
	public void setLastAddedChannelTab(String channelTabId, long lastAddedAt) {
		// Key is the prefix with the tab id appended directly, one entry per tab; a tab never
		// written reads back as 0.
		putLong((lastAddedChannelTab + channelTabId), lastAddedAt);
	}

	public long getLastAddedChannelTab(String channelTabId) {
		return getWithDefault((lastAddedChannelTab + channelTabId), 0L);
	}

	public void setChannelHomeBanner(boolean show) {
		putBoolean(VfanPreferences.channelHomeBanner, show);
	}

	public boolean isChannelHomeBanner() {
		return getWithDefault(VfanPreferences.channelHomeBanner, false);
	}

	public boolean isDummyBannerEnabled() {
		return isChannelHomeBanner();
	}

	public void setKeyLastSelectedVideoResolutionSos(int resolution) {
		putInt(VfanPreferences.keyLastSelectedVideoResolutionSos, resolution);
	}

	public int getKeyLastSelectedVideoResolutionSos() {
		// -1 means no resolution has been chosen yet for this player.
		return getWithDefault(VfanPreferences.keyLastSelectedVideoResolutionSos, -1);
	}

	public void setKeyLastSelectedVideoResolutionV(int resolution) {
		putInt(VfanPreferences.keyLastSelectedVideoResolutionV, resolution);
	}

	public int getKeyLastSelectedVideoResolutionV() {
		return getWithDefault(VfanPreferences.keyLastSelectedVideoResolutionV, -1);
	}

	/**
	 * Stored as one JSON string because preferences cannot hold nested lists; a null list is
	 * written as Gson's JSON null.
	 */
	public void setTranslatableLanguages(List<List<String>> languages) {
		Gson gson = new Gson();
		String jsonString = gson.toJson(languages);
		putString(translatableLanguages, jsonString);
	}

	/**
	 * The anonymous TypeToken keeps the generic List<List<String>> type for Gson, which a plain
	 * List.class would drop. If nothing is stored, the result depends on what get returns for a
	 * missing key and on Gson's handling of that value.
	 */
	@SuppressWarnings("unchecked")
	public List<List<String>> getTranslatableLanguages() {
		Gson gson = new Gson();
		String jsonString = get(translatableLanguages);
		TypeToken<List<List<String>>> ttList = new TypeToken<List<List<String>>>() {
		};
		Type list = ttList.getType();
		return gson.fromJson(jsonString, list);
	}

	public void setTranslatableLanguagesApiCallTimeMills(long time) {
		putLong(translatableLanguagesApiCallTimeMills, time);
	}

	public long getTranslatableLanguagesApiCallTimeMills() {
		return getWithDefault(VfanPreferences.translatableLanguagesApiCallTimeMills, 0L);
	}
}
