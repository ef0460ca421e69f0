package tv.vlive.log.ba.constants

/**
 * Classifier names sent with analytics events. The strings are the logged values, so renaming a
 * constant is fine but changing its value changes what is recorded.
 */
object BAClassifier {
    const val VIDEO_MORE = "video_more"
    const val POST_END = "post_end"
    const val POST_COMMENT = "post_comment"
    const val FAN_END = "fan_end"
    const val FAN_COMMENT = "fan_comment"

    const val STORE = "store"
    const val STORE_TAB = "store_tab"
    const val CELEB_STORE = "celeb_store"
    const val STORE_PRODUCTS = "store_products"

    /**
     * One purchase classifier for each store type in BAStoreType.
     */
    const val FANSHIP_BUY = "fanship_buy"
    const val VLIVEPLUS_BUY = "vliveplus_buy"
    const val STICKER_BUY = "sticker_buy"
    const val LIGHT_STICK_BUY = "light_stick_buy"

    /**
     * Values from here down mostly repeat names in BAScene. Each object keeps its own copy, so a
     * change in one does not carry over to the other.
     */
    const val PUSH_RECEIVE = "push_receive"
    const val TAB_DISCOVER = "tab_discover"
    const val DISCOVER_CHARTS_VIDEO = "discover_charts_video"
    const val DISCOVER_CHARTS_CHANNELS = "discover_charts_channels"
    const val DISCOVER_VIDEO = "discover_video"
    const val DISCOVER_LIVE = "discover_live"
    const val DISCOVER_BANNER = "discover_banner"
    const val DISCOVER_CHARTS = "discover_charts"
    const val DISCOVER_SCHEDULE = "discover_schedule"
    const val DISCOVER_SEARCH = "discover_search"
    const val CHANNEL_HOME = "channel_home"
    const val CHANNEL_HOME_FOLLOW = "channel_home_follow"
    const val CHANNEL_HOME_UNFOLLOW = "channel_home_unfollow"
    const val CHANNEL_HOME_CHAT = "channel_home_chat"
    const val CHANNEL_HOME_LIVE = "channel_home_live"
    const val CELEB_CHAT_SEND = "celeb_chat_send"
    const val CHANNEL_HOME_VIDEO = "channel_home_video"
    const val TAB_HOME = "tab_home"
    const val CHANNEL_HOME_POST = "channel_home_post"
    const val HOME_CHANNELS = "home_channels"
    const val CHANNEL_HOME_FAN = "channel_home_fan"
    const val HOME_BANNER = "home_banner"
    const val CHANNEL_HOME_STORE_PRODUCTS = "channel_home_store_products"
    const val HOME_CONTENTS = "home_contents"
    const val CHANNEL_HOME_SCHEDULE = "channel_home_schedule"
    const val CAMERA_ICON = "camera_icon"
    const val CHANNEL_HOME_SEARCH = "channel_home_search"
    const val CHANNEL_HOME_POST_WRITE = "channel_home_post_write"
    const val POST_WRITE_CONFIRM = "post_write_confirm"
    const val CHANNEL_HOME_FAN_WRITE = "channel_home_fan_write"
    const val FAN_WRITE_CONFIRM = "fan_write_confirm"
    const val VIDEO_UPLOAD_PREPARE = "video_upload_prepare"
    const val VIDEO_UPLOAD = "video_upload"
    const val LIVE_PREPARE = "live_prepare"
    const val GO_LIVE = "go_live"
    const val BROADCAST_MENU = "broadcast_menu"
    const val BROADCAST_MODE = "broadcast_mode"
    const val MYPAGE = "mypage"
    const val MYPAGE_MENU = "mypage_menu"
    const val COIN_BUY = "coin_buy"
    const val REGISTER = "register"
    const val SOCIAL_BUTTON = "social_button"

    /**
     * These values are sent exactly as written, including their case.
     */
    const val TUTORIAL = "tutorial"
    const val LIVE_END = "live_end"
    const val LIVE_MORE = "live_MORE"
    const val VIDEO_END = "video_end"

}
