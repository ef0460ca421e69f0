package tv.vlive.log.ba.constants

/**
 * Scene names for analytics. Many share their string with a BAClassifier constant, so keep the two
 * in step when changing a value.
 */
object BAScene {
    const val TUTORIAL = "tutorial"
    const val CHANNEL_HOME_CHAT = "channel_home_chat"
    const val TAB_HOME = "tab_home"
    const val CHANNEL_HOME_POST_WRITE = "channel_home_post_write"
    const val CHANNEL_HOME_FAN_WRITE = "channel_home_fan_write"
    const val VIDEO_UPLOAD_PREPARE = "video_upload_prepare"
    const val LIVE_PREPARE = "live_prepare"
    const val BROADCAST_MENU = "broadcast_menu"
    const val LIVE_END = "live_end"
    const val VIDEO_END = "video_end"
    const val POST_END = "post_end"
    const val FAN_END = "fan_end"
    const val STORE = "store"
    const val CELEB_STORE = "celeb_store"
    const val STORE_PRODUCTS = "store_products"
    const val MYPAGE = "mypage"
    const val REGISTER = "register"
    /**
     * This is "push" here, while BAClassifier uses "push_receive".
     */
    const val PUSH = "push"
    const val TAB_DISCOVER = "tab_discover"
    const val DISCOVER_CHARTS = "discover_charts"
    const val DISCOVER_SCHEDULE = "discover_schedule"
    const val DISCOVER_SEARCH = "discover_search"
    const val CHANNEL_HOME = "channel_home"
    const val CHANNEL_HOME_SCHEDULE = "channel_home_schedule"
    const val CHANNEL_HOME_SEARCH = "channel_home_search"
}
