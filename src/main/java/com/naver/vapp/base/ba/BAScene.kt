package com.naver.vapp.base.ba

/**
 * Scene names sent as analytics labels; the string values are what gets recorded, so renaming a
 * constant is safe but changing a value changes the data.
 */
object BAScene {
    const val CHANNEL_LIVE_SETTING = "channel_live_setting"
    const val CHANNEL_LIVE_BROADCAST_PRE = "channel_live_broadcast_pre"

    const val CH_MY = "ch_my"
    const val CH_MY_SETTING = "ch_my_setting"
    const val CH_MY_FANSHIP_MENU = "ch_my_fanship_menu"
    const val GLOBAL_SEARCH_RESULTS = "global_search_results"

    const val CH_INFO = "ch_info"
    const val CH_JOIN = "ch_join"
    const val CHANNELS_LIST = "channels_list"
    const val ARTICLE_LIST = "article_list"
    const val CHANNEL_DRAWER = "channel_drawer"
    const val MYPAGE = "mypage"
    const val CH_LEAVE = "ch_leave"

    const val TAG_PAGE = "tag_page"

    const val ARTICLE_DETAIL = "article_detail"
    const val COMMENT_DETAIL = "comment_detail"
    const val STARPICK_DETAIL = "starpick_detail"
    const val NOTIFICATIONS = "notifications"
    const val CH_WRITE = "ch_write"
    const val MY_MENU_COIN = "my_menu_coin"

    const val APPINIT = "appinit"
    const val TUTORIAL = "tutorial"

    const val CHANNEL_HOME_CHAT = "channel_home_chat"
    const val TAB_HOME = "tab_home"
    const val CHANNEL_HOME_POST_WRITE = "channel_home_post_write"
    const val CHANNEL_HOME_FAN_WRITE = "channel_home_fan_write"
    const val LIVE_END = "live_end"
    const val VIDEO_END = "video_end"
    const val VIDEO_REPLY_SCREEN = "video_reply_screen"
    const val POST_END = "post_end"
    const val FAN_END = "fan_end"

    // store
    const val STORE = "store"
    const val CELEB_STORE = "celeb_store"
    const val STORE_PRODUCTS = "store_products"
    /**
     * Same value as MYPAGE, so the two scenes cannot be told apart by value.
     */
    const val MYPAGE_SHORTCUT = "mypage"

    const val REGISTER = "register"
    const val PUSH = "push"
    const val TAB_DISCOVER = "tab_discover"
    const val DISCOVER_CHARTS = "discover_charts"
    const val DISCOVER_SCHEDULE = "discover_schedule"
    const val DISCOVER_SEARCH = "discover_search"
    const val CHANNEL_HOME = "channel_home"
    const val CHANNEL_HOME_SCHEDULE = "channel_home_schedule"
    const val CHANNEL_HOME_SEARCH = "channel_home_search"

    // channel search results
    const val CHANNEL_SEARCH_RESULTS = "channel_search_results"

    const val CHANNEL_LIVE_START = "channel_live_start"
}
