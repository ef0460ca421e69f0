package com.naver.vapp.ui.gfp;

import androidx.annotation.NonNull;

import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.util.ShareUrlHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Describes one ad slot: its type, an area tag that selects the ad unit, and optional channel and
 * clip data sent as targeting params.
 */
public class AdDisplay {
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_VIDEO = 4;
    public static final int TYPE_VIDEO_AFTER = 5;
    private String channelCode;
    private String channelSeq;
    private String channelName;
    private String clipId;
    private String cpId;

    private String tag;

    private int type;

    private int gap = 0;

    public static final String AREA_HOME = "home";
    public static final String AREA_DISCOVER_1ST = "discover_1st";
    public static final String AREA_DISCOVER_2ND = "discover_2nd";
    public static final String AREA_HOME_1ST = "home_1st";
    public static final String AREA_HOME_2ND = "home_2nd";
    public static final String AREA_STARBOARD_ALL = "starboard_all";
    public static final String AREA_STARBOARD_CLIP = "starboard_clip";
    public static final String AREA_FANBOARD_ALL = "fanboard_all";
    public static final String AREA_CLIPEND = "clipend";
    public static final String AREA_HOME_NA = "home_NA";

    /**
     * Held as a boxed Long, so it can be passed where a nullable value is expected.
     */
    public static final Long DEFAULT_TIMEOUT = 300L;
    /**
     * Duration in ms of the height animation when an ad loads or fails.
     */
    public static final long NO_AD_DELAY = 300L;

    @Retention(RetentionPolicy.SOURCE )
    public @interface AdTag {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AdType {
    }


    /**
     * Same as the full constructor with no channel code or name, so getShareUrl returns "" and no
     * channel-name keyword is added.
     */
    public AdDisplay(@AdType @NonNull int type, @AdTag @NonNull String tag, String cpId, Integer channelSeq) {
        this( type, tag, cpId, channelSeq, null, null );
    }

    public AdDisplay(@AdType @NonNull int type, @AdTag @NonNull String tag, String cpId, Integer channelSeq, String channelCode, String channelName) {
        this.type = type;
        this.tag = tag;
        this.cpId = cpId;
        // The sequence is kept as a decimal string, or null when none was given, so callers can
        // test it with TextUtils.isEmpty.
        this.channelSeq = channelSeq != null ? String.valueOf( channelSeq ) : null;
        this.channelCode = channelCode;
        this.channelName = channelName;
        LogManager.debug( "GlobalAd", "displayAd type:" + type +
                                      " tag:" + tag + " cpid:" + cpId + " channelSeq:" + channelSeq );
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelSeq() {
        return channelSeq;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getClipId() {
        return clipId;
    }

    public String getCpId() {
        return cpId;
    }

    public int getGap() {
        return gap;
    }

    /**
     * Gives "" rather than null when no channel code is set, so string callers never see null.
     */
    public String getShareUrl() {
        if ( channelCode == null ) {
            return "";
        }

        return ShareUrlHelper.buildChannelUrl( channelCode );
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    /**
     * Only positive ids are stored; zero or a negative id leaves any earlier value, so a clip id
     * cannot be cleared through this setter.
     */
    public void setClipId(long clipId) {
        if( clipId > 0 ) {
            this.clipId = String.valueOf( clipId );
        }
    }

    public void setGap(int gap) {
        this.gap = gap;
    }
}
