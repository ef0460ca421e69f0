package com.naver.vapp.shared.analytics.google;

@Deprecated
public interface GAConstant {

    /**
     * DIMENSION_INDEX and FIRST_INDEX are both 1, so the two are interchangeable as custom
     * dimension indices.
     */
    int DIMENSION_INDEX = 1;
    int FIRST_INDEX = 1;
    int SECOND_INDEX = 2;

    /**
     * Category, action and label strings for analytics hits. Several names share a value: SEARCH
     * and ACTION_SEARCH are "search", BROADCAST and ACTION_BROADCAST are "broadcast", PROGRESS and
     * LABEL_PROGRESS are "progress", and VCOIN and LABEL_VCOIN are "vcoin". Hits built with either
     * name in a pair look the same in reports.
     */
    String SPLASH = "splash";

    String GUEST = "guest";
    String FOLLOWER = "follower";
    String UNFOLLOWER = "unfollower";
    String DIRECT = "direct";
    String PUSH = "push";
    String SCHEME = "scheme";
    String MEMBERSHIP = "membership";
    String AD = "ad";
    String CHANNEL = "channel";
    String MAIN = "main";
    String NAV = "nav";
    String COIN = "coin";
    String SCHEDULE = "schedule";
    String POST = "post";
    String VCOIN = "vcoin";
    String PRODUCT = "product";
    String ARCHIVE = "archive";
    String STICKER = "sticker";
    String STICK = "stick";
    String FANSHIP = "fanship";
    String TAG = "tag";
    String BROADCAST = "broadcast";

    String CHART = "chart";
    String SEARCH = "search";
    String VIDEO = "video";
    String PREMIUM = "premium";
    String PROFILE = "profile";
    String REQUIRED = "required";
    String QUIT = "quit";

    String LOGIN = "login";
    String LOGOUT = "logout";
    String FOLLOW = "follow";
    String UNFOLLOW = "unfollow";
    /**
     * Holds the same string as SEARCH, so searches logged with either name cannot be told apart.
     */
    String ACTION_SEARCH = "search";

    String START = "start";
    String PROGRESS = "progress";
    String CLICK = "click";
    String SKIP = "skip";
    String SCROLL = "scroll";
    String CLICK_MENU = "click_menu";
    String CLICK_BANNER = "click_banner";
    String PLAY = "play";
    String STOP = "stop";
    String ERROR = "error";
    String SEEK = "seek";

    String COMMENT = "comment";
    String LIKE = "like";
    String REPORT_COMMENT = "report_comment";
    String SHARE = "share";
    String VISIT = "visit";
    /**
     * Holds the same string as BROADCAST.
     */
    String ACTION_BROADCAST = "broadcast";

    String TAB_VIDEOS = "tab_videos";
    String TAB_CHANNELS = "tab_channels";
    String TAB_PREMIUM = "tab_premium";
    String CLICK_CHANNEL = "click_channel";
    String SELECT_PERIOD = "select_period";
    String SELECT_COUNTRY = "select_country";
    String CLICK_TRENDTAG = "click_trendtag";
    String CLICK_FIXEDTAG = "click_fixedtag";
    String CLICK_TAG = "click_tag";
    String CLICK_UPCOMING = "click_upcoming";
    String CANCEL = "cancel";
    String CLICK_HOME = "click_home";

    String TAB_TAG = "tab_tag";
    String SEARCH_CHANNEL = "search_channel";
    String SELECT_TYPE = "select_type";
    String SELECT_ORDER = "select_order";
    String SHARE_CHANNEL = "share_channel";
    String SHARE_VIDEO = "share_video";
    String CLICK_VLIVEPLUS = "click_vliveplus";
    String VISIT_STORE = "visit_store";
    String SEARCH_PRODUCT = "search_product";
    String CLICK_BANNER_PRODUCT = "click_banner_product";
    String CLICK_COIN = "click_coin";

    String CLICK_COIN_BY_POPUP = "click_coin_by_popup";
    String BUY_COIN = "buy_coin";
    String BUY_VLIVEPLUS = "buy_vliveplus";
    String CLICK_CHANNELPLUS = "click_channelplus";
    String BUY_CHANNELPLUS = "buy_channelplus";
    String CLICK_STICKER = "click_sticker";
    String BUY_STICKER = "buy_sticker";
    String CLICK_PURCHASES = "click_purchases";
    String SELECT_CAPTIONS = "select_captions";

    String SELECT_RESOLUTION = "select_resolution";
    String ON_COMMENT = "on_comment";
    String OFF_COMMENT = "off_comment";
    String CLICK_PREVIEW = "click_preview";
    String POP_PERSONAL = "pop_personal";
    String POP_PERSONAL_OK = "pop_personal_ok";
    String POP_PERSONAL_CANCEL = "pop_personal_cancel";
    String CLICK_EMAIL = "click_email";
    String CLICK_BIRTH = "click_birth";
    String POP_REPRESENTATIVE = "pop_representative";
    String POP_REPRESENTATIVE_OK = "pop_representative_ok";
    String POP_REPRESENTATIVE_CANCEL = "pop_representative_cancel";
    String POP_NO_UNDER_FOURTEEN = "pop_no_under_fourteen";
    String CLICK_CONTINUE = "click_continue";
    String CLICK_CLOSE = "click_close";
    /**
     * Holds the same string as PROGRESS.
     */
    String LABEL_PROGRESS = "progress";
    String DETAIL = "detail";

    String CPC = "cpc";
    String CPV = "cpv";
    /**
     * Holds the same string as VCOIN.
     */
    String LABEL_VCOIN = "vcoin";
    String MINIMIZED = "minimized";
    String MAXIMIZED = "maximized";
}
