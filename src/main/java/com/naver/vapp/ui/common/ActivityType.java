package com.naver.vapp.ui.common;

/**
 * Each constant carries a camel-case string in value, but safeParseString matches the constant
 * name, not that string.
 */
public enum ActivityType {

    VISIT_CHANNEL_HOME("visitChannelHome"),
    SHARE_LIVE("shareLive"),
    SHARE_VOD("shareVod"),
    SHARE_CHANNEL_HOME("shareChannelHome"),
    SHARE_RANK("shareRank"),
    SHARE_PRODUCT("shareProduct"),
    SHARE_MOMENT("shareMoment");

    public String value;
    ActivityType (String typeString) {
        value = typeString;
    }

    /**
     * Any name that is not an exact constant name, and null too, falls back to VISIT_CHANNEL_HOME
     * instead of throwing.
     */
    public static ActivityType safeParseString(String typeString) {

        try {
            return ActivityType.valueOf(typeString);
        } catch (RuntimeException runtimeException) {
            // fall through
        }

        return ActivityType.VISIT_CHANNEL_HOME;
    }
}
