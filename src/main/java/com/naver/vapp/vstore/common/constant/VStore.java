package com.naver.vapp.vstore.common.constant;

/**
 * String codes shared with the JSON annotations on the enums, so a value here must match what the
 * server sends.
 */
public class VStore {

    public static final String TAB_ALL = "ALL";
    public static final String TAB_VLIVE_PLUS = "VLIVE_PLUS";
    public static final String TAB_STICKER = "STICKER";
    /**
     * TAB_CHANNELPLUS is "CHANNEL_PLUS" with an underscore, unlike the BADGE_CHPLUS value
     * "channelplus".
     */
    public static final String TAB_CHANNELPLUS = "CHANNEL_PLUS";

    public static final String SEARCH_SECTION_SPECIAL = "SPECIAL";
    public static final String SEARCH_SECTION_PACKAGE = "PACKAGE";
    public static final String SEARCH_SECTION_EPISODE = "EPISODE";
    /**
     * SEARCH_SECTION_STICKER and TAB_STICKER are both "STICKER"; they are told apart only by the
     * enum they map to.
     */
    public static final String SEARCH_SECTION_STICKER = "STICKER";

    public static final String HOME_PANEL_UNKNOWN = "UNKNOWN";
    public static final String HOME_CHPLUS_UNKNOWN = "UNKNOWN";
    public static final String HOME_PANEL_SEASON_DESC = "SEASON_DESC";
    public static final String HOME_PANEL_SEASON_EVENT = "SEASON_EVENT";
    public static final String HOME_PANEL_PACKAGE_LIST = "PACKAGE_LIST";
    public static final String HOME_PANEL_PACKAGE_WIDE_LIST = "PACKAGE_WIDE_LIST";
    public static final String HOME_PANEL_PACKAGE_WIDE = "PACKAGE_WIDE";
    public static final String HOME_PANEL_SINGLE_LIST = "SINGLE_LIST";

    public static final String HOME_CHPLUS_CHANNEL_PLUS = "VSTORE_CHANNEL_PLUS";

    /**
     * Badge values mix case: "NEW" is upper case, the others are lower case.
     */
    public static final String BADGE_NEW = "NEW";
    public static final String BADGE_VLIVE_PLUS = "vliveplus";
    public static final String BADGE_CHPLUS = "channelplus";
    public static final String BADGE_BONUS = "bonus";
}
