package com.naver.vapp.network.analytics.google;

@Deprecated
public interface GAConstant
{
    /**
     * Screen names below are sent verbatim as the tracker screen name; reports group by the exact
     * string, so changing any value starts a new series.
     */
    String SCREEN_SPLASH = "splash";

    /**
     * Custom dimension index for the user type, reported with one of the USER_ values below. It
     * shares index 1 with ENTRY_DIMENSION, so both cannot be set on the same hit without one
     * overwriting the other.
     */
    int USER_TYPE_DIMENSION = 1;

    /**
     * Values for USER_TYPE_DIMENSION. These strings are sent as-is, so renaming one splits the
     * reports between the old and new value.
     */
    String USER_GUEST = "guest";
    String USER_FOLLOWER = "follower";
    String USER_UNFOLLOWER = "unfollower";

    /**
     * Values for ENTRY_DIMENSION, sent as-is like the user type values.
     */
    String ENTRY_DIRECT = "direct";
    String ENTRY_PUSH = "push";
    String ENTRY_SCHEME = "scheme";

    /**
     * Custom dimension index for how the app was entered, reported with one of the ENTRY_ values.
     * Same index as USER_TYPE_DIMENSION; changing either number changes which dimension the
     * analytics property files the value under.
     */
    int ENTRY_DIMENSION = 1;
    int MEMBERSHIP_DIMENSION = 2;

    // <screen>
    String SCREEN_MEMBERSHIP = "membership";
    String SCREEN_AD = "ad";
    String SCREEN_CHANNEL = "channel";
    String SCREEN_MAIN = "main";
    String SCREEN_NAV = "nav";
    String SCREEN_COIN = "coin";
    String SCREEN_VCOIN = "vcoin";
    String SCREEN_PRODUCT = "product";
    String SCREEN_ARCHIVE = "archive";
    String SCREEN_STICKER = "sticker";
    String SCREEN_STICK = "stick";
    String SCREEN_FANSHIP = "fanship";
    String SCREEN_TAG = "tag";
    String SCREEN_BROADCAST = "broadcast";
    String SCREEN_CHART = "chart";
    String SCREEN_SEARCH = "search";
    String SCREEN_VIDEO = "video";
    String SCREEN_PREMIUM = "premium";
    String SCREEN_PROFILE = "profile";
    // </screen>

    // <action>
    String ACTION_REQUIRED = "required";
    String ACTION_QUIT = "quit";
    String ACTION_LOGIN = "login";
    String ACTION_LOGOUT = "logout";
    String ACTION_FOLLOW = "follow";
    String ACTION_UNFOLLOW = "unfollow";
    String ACTION_SEARCH = "search";
    String ACTION_START = "start";
    String ACTION_PROGRESS = "progress";
    String ACTION_CLICK = "click";
    String ACTION_SKIP = "skip";
    String ACTION_SCROLL = "scroll";
    String ACTION_CLICK_MENU = "click_menu";
    String ACTION_CLICK_BANNER = "click_banner";
    String ACTION_PLAY = "play";
    String ACTION_STOP = "stop";
    String ACTION_ERROR = "error";
    String ACTION_SEEK = "seek";
    String ACTION_COMMENT = "comment";
    String ACTION_LIKE = "like";
    String ACTION_REPORT_COMMENT = "report_comment";
    String ACTION_SHARE = "share";
    String ACTION_VISIT = "visit";
    String ACTION_BROADCAST = "broadcast";
    // </action>

    // <label>
    String LABEL_TAB_VIDEOS = "tab_videos";
    String LABEL_TAB_CHANNELS = "tab_channels";
    String LABEL_TAB_PREMIUM = "tab_premium";
    String LABEL_CLICK_CHANNEL = "click_channel";
    String LABEL_SELECT_PERIOD = "select_period";
    String LABEL_SELECT_COUNTRY = "select_country";
    String LABEL_CLICK_TRENDTAG = "click_trendtag";
    String LABEL_CLICK_FIXEDTAG = "click_fixedtag";
    String LABEL_CLICK_TAG = "click_tag";
    String LABEL_CLICK_UPCOMING = "click_upcoming";
    String LABEL_CANCEL = "cancel";
    String LABEL_CLICK_HOME = "click_home";
    String LABEL_TAB_TAG = "tab_tag";
    String LABEL_SEARCH_CHANNEL = "search_channel";
    String LABEL_SELECT_TYPE = "select_type";
    String LABEL_SELECT_ORDER = "select_order";
    String LABEL_SHARE_CHANNEL = "share_channel";
    String LABEL_SHARE_VIDEO = "share_video";
    String LABEL_CLICK_VLIVEPLUS = "click_vliveplus";
    String LABEL_VISIT_STORE = "visit_store";
    String LABEL_SEARCH_PRODUCT = "search_product";
    String LABEL_CLICK_BANNER_PRODUCT = "click_banner_product";
    String LABEL_CLICK_COIN = "click_coin";
    String LABEL_CLICK_COIN_BY_POPUP = "click_coin_by_popup";
    String LABEL_BUY_COIN = "buy_coin";
    String LABEL_BUY_VLIVEPLUS = "buy_vliveplus";
    String LABEL_CLICK_CHANNELPLUS = "click_channelplus";
    String LABEL_BUY_CHANNELPLUS = "buy_channelplus";
    String LABEL_CLICK_STICKER = "click_sticker";
    String LABEL_BUY_STICKER = "buy_sticker";
    String LABEL_CLICK_PURCHASES = "click_purchases";
    String LABEL_SELECT_CAPTIONS = "select_captions";
    String LABEL_SELECT_RESOLUTION = "select_resolution";
    String LABEL_ON_COMMENT = "on_comment";
    String LABEL_OFF_COMMENT = "off_comment";
    String LABEL_CLICK_PREVIEW = "click_preview";
    String LABEL_POP_PERSONAL = "pop_personal";
    String LABEL_POP_PERSONAL_OK = "pop_personal_ok";
    String LABEL_POP_PERSONAL_CANCEL = "pop_personal_cancel";
    String LABEL_CLICK_EMAIL = "click_email";
    String LABEL_CLICK_BIRTH = "click_birth";
    String LABEL_POP_REPRESENTATIVE = "pop_representative";
    String LABEL_POP_REPRESENTATIVE_OK = "pop_representative_ok";
    String LABEL_POP_REPRESENTATIVE_CANCEL = "pop_representative_cancel";
    String LABEL_POP_NO_UNDER_FOURTEEN = "pop_no_under_fourteen";
    String LABEL_CLICK_CONTINUE = "click_continue";
    String LABEL_CLICK_CLOSE = "click_close";
    String LABEL_PROGRESS = "progress";
    String LABEL_DETAIL = "detail";
    String LABEL_CPC = "cpc";
    String LABEL_CPV = "cpv";
    String LABEL_VCOIN = "vcoin";
    String LABEL_MINIMIZED = "minimized";
    String LABEL_MAXIMIZED = "maximized";
    // </label>
}
