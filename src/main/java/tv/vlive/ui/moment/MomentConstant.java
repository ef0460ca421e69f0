package tv.vlive.ui.moment;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;

public class MomentConstant {

    public static final String launchMoment = "LAUNCH_MOMENT";
    public static final String launchTutorialMoment = "LAUNCH_TUTORIAL_MOMENT";
    public static final String paramMomentMode = "PARAM_MOMENT_MODE";
    public static final String paramMomentUpload = "PARAM_MOMENT_UPLOAD";
    public final static String paramMomentNumber = "PARAM_MOMENT_NUMBER";
    public static final String paramMomentSeq = "PARAM_MOMENT_SEQ";
    public static final String paramMomentVideo = "PARAM_MOMENT_VIDEO";
    public static final String paramMomentChannelSeq = "PARAM_MOMENT_CHANNEL_SEQ";
    public static final String paramMomentCacheData = "PARAM_MOMENT_CACHE_DATA";
    public static final String paramMomentStartPosition = "PARAM_MOMENT_START_POSITION";
    public static final String paramMomentEndPosition = "PARAM_MOMENT_END_POSITION";
    public static final String paramMomentThumbnail = "PARAM_MOMENT_THUMBNAIL";
    public static final String paramMomentPreview = "PARAM_MOMENT_PREVIEW";
    public static final String paramMomentInitModels = "PARAM_MOMENT_INIT_MODELS";
    public static final String paramMyMomentList = "PARAM_MY_MOMENT_LIST";
    public static final String paramMomentRecentBefore = "PARAM_MOMENT_RECENT_BEFORE";
    public static final String paramHasMomentThumbnail = "PARAM_HAS_MOMENT_THUMBNAIL";
    public static final String paramDeletedMoment = "PARAM_DELETED_MOMENT";

    public static final String errorTag = "ERROR_TAG";
    /**
     * These popup tags are static but not final, so any class can reassign them; code that finds a
     * popup by tag must read the current value.
     */
    public static String momentMorePopup = "MOMENT_MORE_POPUP";
    public static String momentPlaylistPopup = "MOMENT_PLAYLIST_POPUP";
    public static String momentCaptionPopup = "MOMENT_CAPTION_POPUP";
    /**
     * Delay in milliseconds; tapDelayMillis and tapThreshold are separate values and nothing here
     * ties one to the other.
     */
    public static final long tapDelayMillis = 250L;
    public static final int tapThreshold = 600;

    public static final String videoTag = "VIDEO_TAG";
    public static final String uiTag = "UI_TAG";
    public static final String timebarTag = "TIMEBAR_TAG";

    /**
     * Built once at class initialization from the application context, so the label keeps the
     * language that was active when this class was first loaded. The leading space is part of the
     * label.
     */
    public static final String myMenuLabel = " " + VApplication.getContext().getString(R.string.moment_my_menu);
    /**
     * Always nine characters longer than the label itself, counting its leading space; a
     * four-character menu string gives a label of 5 and a length of 14.
     */
    public static final int myMenuLabelLength = myMenuLabel.length() + 9;
}
