package tv.vlive.log.ba.constants

/**
 * Keys for the extra parameters attached to analytics events. Their string values are what get
 * logged.
 */
object BAExtras {
    const val CHANNEL_ID = "channel_id"
    const val IS_SUBSCRIBER = "is_subscriber"
    const val IS_CELEB = "is_celeb"
    const val CONTENTS_TYPE = "contents_type"
    const val CONTENTS_ID = "contents_id"
    const val VIDEO_ID = "video_id"
    const val MORE_TYPE = "more_type"
    const val POST_ID = "post_id"
    const val FANPOST_ID = "fanpost_id"
    const val FROM_SOURCE = "from_source"
    const val MODE_TYPE = "mode_type"
    const val CP_ID = "cp_id"
    const val STORE_TAB_NAME = "store_tab_name"
    const val PRODUCT_ID = "product_id"
    const val PRODUCT_TYPE = "product_type"
    const val MENU_NAME = "menu_name"
    const val COIN_UNIT = "coin_unit"
    const val SOCIAL_NAME = "social_name"
    const val BANNER_ID = "banner_id"
    const val BANNER_TYPE = "banner_type"
}
