package com.naver.vapp.ui.moment;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;

public class MomentConstant {
    public static final long ANIMATION_DURATION_MS = 250;
    public static final String ERROR_TAG = "ERROR_TAG";
    /**
     * Upper bound used for moments; the unit is not stated here.
     */
    public static final int MOMENT_LIMIT = 600;
    public static String MOMENT_CAPTION_POPUP_TAG = "MOMENT_CAPTION_POPUP";
    public static String MOMENT_MORE_POPUP_TAG = "MOMENT_MORE_POPUP";
    public static String MOMENT_PLAYLIST_POPUP_TAG = "MOMENT_PLAYLIST_POPUP";
    public static final String PARAM_MOMENT_END_POSITION_KEY = "PARAM_MOMENT_END_POSITION";
    public static final String PARAM_MOMENT_NUMBER_KEY = "PARAM_MOMENT_NUMBER";
    public static final String PARAM_MOMENT_START_POSITION_KEY = "PARAM_MOMENT_START_POSITION";
    public static final String LAUNCH_MOMENT = "LAUNCH_MOMENT";
    public static final String LAUNCH_TUTORIAL_MOMENT = "LAUNCH_TUTORIAL_MOMENT";
    public static final String PARAM_MOMENT_MODE_KEY = "PARAM_MOMENT_MODE";
    public static final String PARAM_MOMENT_UPLOAD_KEY = "PARAM_MOMENT_UPLOAD";
    public static final String PARAM_MOMENT_SEQ_KEY = "PARAM_MOMENT_SEQ";
    public static final String PARAM_MOMENT_VIDEO_KEY = "PARAM_MOMENT_VIDEO";
    public static final String PARAM_MOMENT_CHANNEL_SEQ_KEY = "PARAM_MOMENT_CHANNEL_SEQ";
    public static final String PARAM_MOMENT_CACHE_DATA_KEY = "PARAM_MOMENT_CACHE_DATA";
    public static final String PARAM_MOMENT_THUMBNAIL_KEY = "PARAM_MOMENT_THUMBNAIL";
    public static final String PARAM_MOMENT_PREVIEW_KEY = "PARAM_MOMENT_PREVIEW";
    public static final String PARAM_MOMENT_INIT_MODELS_KEY = "PARAM_MOMENT_INIT_MODELS";
    public static final String PARAM_MY_MOMENT_LIST_KEY = "PARAM_MY_MOMENT_LIST";
    public static final String PARAM_MOMENT_RECENT_BEFORE_KEY = "PARAM_MOMENT_RECENT_BEFORE";
    public static final String PARAM_HAS_MOMENT_THUMBNAIL_KEY = "PARAM_HAS_MOMENT_THUMBNAIL";
    public static final String PARAM_DELETED_MOMENT_KEY = "PARAM_DELETED_MOMENT";
    public static final String TIMEBAR_TAG = "TIMEBAR_TAG";
    public static final String TITLE_SUFFIX;
    public static final int TITLE_SUFFIX_LENGTH;
    public static final String UI_TAG = "UI_TAG";
    public static final String VIDEO_TAG = "VIDEO_TAG";

    static {
        // Read once, when the class loads, from the application's resources, so a later locale
        // change does not update this value.
        TITLE_SUFFIX = " " + VApplication.getInstance().getString(R.string.ou);
        // For example, a resource string of 3 characters gives a suffix of 4 and a length of 13;
        // the extra 9 is reserved room beyond the suffix itself.
        TITLE_SUFFIX_LENGTH = TITLE_SUFFIX.length() + 9;
    }
}
