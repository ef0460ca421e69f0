package com.naver.vapp.model.v.common;

public enum ActivityType {
	VISIT_CHANNEL_HOME("visitChannelHome"),
	SHARE_LIVE("shareLive"),
	SHARE_VOD("shareVod"),
	SHARE_CHANNEL_HOME("shareChannelHome"),
	SHARE_RANK("shareRank"),
	SHARE_PRODUCT("shareProduct"),
	SHARE_MOMENT("shareMoment");

	public String value;

	ActivityType(String value) {
		this.value = value;
	}

	/**
	 * valueOf matches the enum constant name such as VISIT_CHANNEL_HOME, not the camel-case value;
	 * any other text, including null, yields VISIT_CHANNEL_HOME.
	 */
	public static ActivityType safeParseString(String value) {
		try {
			return ActivityType.valueOf(value);
		} catch (RuntimeException e) {
			return VISIT_CHANNEL_HOME;
		}
	}
}
