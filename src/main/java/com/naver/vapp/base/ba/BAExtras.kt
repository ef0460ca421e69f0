package com.naver.vapp.base.ba

/**
 * Parameter keys passed to BALogBuilder.addParam; FULL and NORMAL look like values rather than
 * keys.
 */
object BAExtras {
    const val ARTICLE_NO = "article_no"
    const val BOARD_TYPE = "board_type"
    const val BOARD_ID = "board_id"
    const val SELECTED_OPTION = "selected_option"
    const val PROFILE_TYPE = "profile_type"
    const val PROFILE_ID = "profile_id"
    const val ENTER_TYPE = "enter_type"
    const val TAB_TYPE = "tab_type"
    const val SORT_TYPE = "sort_type"
    const val WRITER_TYPE = "writer_type"
    const val CLICK_POSITION = "click_position"
    const val COMMENT_WRITER_TYPE = "comment_writer_type"
    const val COMMENT_ID = "comment_id"
    /**
     * Shares its string with BAClassifier.COMMENT_WRITE but is used as a parameter key here.
     */
    const val COMMENT_WRITE = "comment_write"
    const val SEARCH_KEYWORD = "search_keyword"
    const val NOTI_TYPE = "noti_type"
    const val VIDEO_TYPE = "video_type"
    const val USER_TYPE = "user_type"
    const val POST_NO = "post_no"
    const val HAS_AUTHINFO = "has_authinfo"
    const val SOURCESTORE = "sourcestore"
    const val PLAYLIST_TYPE = "playlist_type"
    const val VIEW_MODE_TYPE = "view_mode_type"
    const val FULL = "full"
    const val NORMAL = "normal"
    const val VIDEO_COMMENT_LAYER_OFF = "video_comment_layer_off"
    const val CHANNEL_CODE = "channel_code"
    const val VIDEO_COMMENT_LAYER_ON = "video_comment_layer_on"
    const val CHANNEL_ID = "channel_id"
    const val IS_SUBSCRIBER = "is_subscriber"
    const val IS_CELEB = "is_celeb"
    const val CONTENTS_TYPE = "contents_type"
    /**
     * CONTENT_TYPE and CONTENTS_TYPE are different keys and are not interchangeable.
     */
    const val CONTENT_TYPE = "content_type"
    const val CONTENTS_ID = "contents_id"
    const val VIDEO_ID = "video_id"
    const val MORE_TYPE = "more_type"
    const val POST_ID = "post_id"
    const val FANPOST_ID = "fanpost_id"
    const val FROM_SOURCE = "from_source"
    const val MODE_TYPE = "mode_type"
    const val FROM_SOURCE_JOIN = "from_source_join"
    const val CP_ID = "cp_id"
    const val STORE_TAB_NAME = "store_tab_name"
    const val PRODUCT_ID = "product_id"
    const val PRODUCT_TYPE = "product_type"
    const val MENU_NAME = "menu_name"
    const val COIN_UNIT = "coin_unit"
    const val SOCIAL_NAME = "social_name"
    const val BANNER_ID = "banner_id"
    const val BANNER_TYPE = "banner_type"
    const val LIVE_TYPE = "live_type"
    const val EFFECT_TYPE = "effect_type"
    const val SCHEDULE_TYPE = "schedule_type"
}
