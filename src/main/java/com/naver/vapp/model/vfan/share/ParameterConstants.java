package com.naver.vapp.model.vfan.share;

public interface ParameterConstants {
    String PARAM_MY_INFORMATION = "my_information";

    String PARAM_FROM_WHERE = "from_where";
    /**
     * Values for PARAM_FROM_WHERE telling a screen which entry point opened it; they only need to
     * differ from one another.
     */
    int FROM_CUSTOM_SCHEME = 1;
    int FROM_CHANNEL_HOME = 2;
    int FROM_CHANNEL_POST = 3;
    int FROM_CHANNEL_FAN = 4;

    String PARAM_POSTING_OBJECT = "postingData";

    String BROADCAST_POSTING_COMPLETED = "com.naver.vapp.channel.posting.COMPLETED";

    String PARAM_POSTING_SERVICE_ACTION = "posting_service_action";

    /**
     * Request codes share one space per calling activity, so a new code must not reuse a value
     * already handled by the same onActivityResult.
     */
    int REQ_CODE_PHOTO_UPLOAD = 201;
    int REQ_CODE_PHOTO_VIEWER = 202;
    int REQ_CODE_VIDEO_VIEWER = 203;

    int REQ_CODE_EDIT_CAPTURED = 220;
    int REQ_CODE_EXTEND_MULTI_CAMERA = 231;

    /**
     * This code is far above the rest; keep it distinct from the others when adding more.
     */
    int REQ_CODE_VIDEO_CAPTURED = 3012;

    int REQ_CODE_ALBUM_UPLOAD = 213;
    int REQ_CODE_VIDEO = 210;
    int REQ_CODE_CHEMI = 101;

    int REQ_CODE_POST_VIEW = 300;
    int REQ_CODE_PHOTO_VIEW = 301;
    int REQ_CODE_COMMENT_EDIT = 310;

    String PARAM_OPEN_GRID_DIRECTLY = "grid_directly";

    String PARAM_PHOTO_SELECT_TYPE = "photo_select_type";

    String PARAM_REQUEST_VIDEO_CAPTURE = "request_video_capture";

    String PARAM_PHOTO_EDITED_LIST = "photo_photo_edited_list";

    String PARAM_PHOTO_OBJ_LIST = "photo_photo_obj_list";

    String PARAM_PHOTO_ATTACH_SELECTED_LIST = "photo_attach_selected_list";

    String PARAM_PHOTO_ATTACH_SELECTED_COUNT = "photo_attach_selected_count";

    String PARAM_PHOTO_ATTACH_MAX_COUNT = "photo_attach_max_count";

    String PARAM_PHOTO_ATTACH_SELECTED_GIF_COUNT = "photo_attach_selected_gif_count";

    String PARAM_PHOTO_ATTACH_MAX_GIF_COUNT = "photo_attach_max_gif_count";

    String PARAM_VIDEO_ATTACH_SELECTED_LIST = "video_attach_selected_list";

    String PARAM_VIDEO_ATTACH_SELECTED_COUNT = "video_attach_selected_count";

    String PARAM_ENABLE_GIF_IMPORT = "enable_gif_import";

    String PARAM_PHOTO_ATTACH_ORIGINAL = "photo_attach_original";

    String PARAM_PHOTO_ATTACH_LABEL = "photo_attach_label";

    String PARAM_IMAGE_ATTACH_VIDEO = "image_attach_video";
    String PARAM_IMAGE_ATTACH_UPDATE = "image_attach_update";
    String PARAM_IMAGE_PHOTO_EDIT_DATA = "image_photo_edit_data";

    String PARAM_IMAGE_CROP_TARGET_PATH = "image_crop_target_path";

    String PARAM_PHOTO_QUERY_BUCKET_ID = "photo_query_bucket_id";

    String PARAM_PHOTO_UPLOAD_MODE = "photo_upload_mode";
    String PARAM_PHOTO_LIST_START_INDEX = "photo_list_start_index";

    String PARAM_PHOTO_FIND_VIDEO = "photo_find_video";

    String PARAM_POST_OBJ = "post_obj";
    String PARAM_POST_ID = "post_id";
    String PARAM_POST_CATEGORY_MAP = "postCategoryMap";
    String PARAM_BOARD = "board";

    String PARAM_VIDEO_ID = "video_id";
    String PARAM_VIDEO_SEEK_POS = "video_seek_pos";
    String PARAM_VIDEO_AUTOPLAY = "autoplay";
    String PARAM_DOWNLOAD_ITEM = "download_item";

    /*
     * 광고
     */

    String PARAM_BANNER_AD_ENABLED = "bannerAdEnabled";

    /**
     * Result codes returned to callers; they are compared against resultCode, not requestCode, so
     * they may overlap request values.
     */
    int RES_CODE_POST_UPDATE = 20;
    int RES_CODE_POST_DELETE = 21;
    int RES_CODE_POST_REPORT = 22;
    int RES_CODE_ATTACH_AND_CLOSE = 10;
    int RES_CODE_VIDEO_POS = 40;
    int RES_CODE_COMMENT_EDIT = 30;

    /**
     * Request codes for picker screens, kept in the 1000 range apart from the media codes above.
     */
    int REQ_CODE_SELECT_SHARE_CHANNEL = 1001;
    int REQ_CODE_SELECT_INCLUDED_COUNTRY = 1002;
    int REQ_CODE_SELECT_EXCLUDED_COUNTRY = 1003;
    int REQ_CODE_SELECT_CATEGORY = 1004;

    String PARAM_WRITE_COUNTRY_SELECTED_LIST = "write_country_selected_list";
    String PARAM_WRITE_COUNTRY_SEARCH_TYPE = "write_country_search_type";

    String PARAM_WRITE_MODE_EDIT = "write_mode_edit";
    String PARAM_DOWNLOAD_STATUS = "download_status";
    String PARAM_WRITE_BOARD_IDS = "write_board_ids";
    /**
     * The stored key keeps this exact spelling; senders and readers must use the constant, since
     * typing the key by hand would not match.
     */
    String PARAM_EXTRA_FANSHIP_BUNDLE_SEQ = "fnaship_bundle_seq";
    String PARAM_AD_CPID = "adCpId";

    String PARAM_EXTRA_CHANNEL = "channel";
    String PARAM_EXTRA_CHANNEL_SEQ = "channel_seq";
    String PARAM_EXTRA_CHANNEL_NAME = "channel_name";
    String PARAM_EXTRA_CHANNEL_CODE = "channel_code";
    String PARAM_EXTRA_MEMBER_ID = "member_id";
    String PARAM_EXTRA_IS_REPLY = "is_reply";
    String PARAM_EXTRA_IS_EVENT = "is_event";
    String PARAM_EXTRA_COMMENT_ID = "comment_id";
    String PARAM_EXTRA_IS_MEDIA_CHANNEL = "is_media_channel";
    String PARAM_EXTRA_IS_PLUS_CHANNEL = "is_plus_channel";
    String PARAM_EXTRA_IS_SUBSCRIBE = "is_subscribe";
    /**
     * Same as above: the key text must stay as spelled so existing senders and readers keep
     * matching.
     */
    String PARAM_EXTRA_IS_CELEB_COMMENTED = "is_celeb_commeted";
    String PARAM_EXTRA_MY_INFO = "my_info";
    String PARAM_EXTRA_INITIAL_CHANNEL_TAB = "initial_channel_tab";
    String PARAM_EXTRA_IS_CELEB = "is_celeb";
    String PARAM_EXTRA_EVENT_TYPE = "event_type";
    String PARAM_EXTRA_SELECTED_CHANNEL_LIST = "selected_channel_list";
    String PARAM_EXTRA_CATEGORIES = "categories";

    String PARAM_TRANSLATE_NEED = "translate_need";
    String PARAM_TRANSLATE_LANGUAGE_CODE = "translate_language_code";

    String PARAM_IS_OFFICiAL = "is_official";

    String PARAM_EXTRA_LAST_READ_TIME = "last_read_time";

    String PARAM_EXTRA_TAB_POSITION = "tab_position";
    String PARAM_EXTRA_COUNTRY = "country";

    String PARAM_EXTRA_CHAT = "chat";
    String PARAM_EXTRA_CHAT_OBJECT_ID = "chat_object_id";
    String PARAM_EXTRA_CHAT_PRODUCT_TYPE = "chat_product_type";
    String PARAM_EXTRA_CHAT_CELEB_MODE = "chat_celeb_mode";
    String PARAM_IS_ALBUM_SELECTABLE = "is_album_selectable";
    String PARAM_EXTRA_PROMOTION_CHAT = "promotion_chat";
    String PARAM_EXTRA_LOCALE = "locale";
    String PARAM_EXTRA_USER_NAME = "user_name";
    String PARAM_BOARD_ID = "board_id";


    /**
     * The key text differs from the constant name; code reading this extra must use the constant,
     * not a guessed string.
     */
    String PARAM_EXTRA_IS_FROM_CELEB_EMOTION_ONLY = "is_from_celeb_reaction";

    String PARAM_EXTRA_REFRESH_ENABLED = "is_refresh_enabled";
}
