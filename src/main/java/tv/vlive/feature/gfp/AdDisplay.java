package tv.vlive.feature.gfp;

import androidx.annotation.NonNull;

import com.peldatia.vfan.helper.ShareUrlHelper;
import com.naver.vapp.R;
import com.naver.vapp.utils.LogManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * model to encapsulate network ad loading - where and what we're supposed to load
 */
public class AdDisplay {

    /**
     * Type codes only choose colours and the label drawable; no other behaviour depends on them.
     */
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;

    public static final String AREA_CHANNEL = "channel";
    public static final String AREA_COMMON = "common";
    /**
     * Same value as AREA_COMMON, so the two are interchangeable in equals() checks.
     */
    public static final String AREA_COMMON_ALT = "common";
    public static final String AREA_DISCOVER_VIDEO = "discover_video";
    public static final String AREA_DISCOVER_CHART = "discover_chart";
    public static final String AREA_FEED = "feed";
    public static final String AREA_CHANNELS_HOME = "channels_home";
    public static final String AREA_CHANNELS_VIDEO = "channels_video";
    public static final String AREA_CHANNELS_FAN = "channels_fan";
    public static final String AREA_FEED_NATIVE = "feed_native";
    public static final String AREA_DISCOVER_NATIVE = "discover_native";

    /**
     * The annotations are kept in source only and list no allowed values, so nothing restricts
     * what gets passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AdType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AdAreaId {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AdTag {
    }


    private @AdType
    int type;
    private @AdTag
    String tag;
    private String cpid;
    private String channelSeq;
    private @AdAreaId String area;
    private String shareUrl;
    private String extra;

    /**
     * Defaults to 0, so an error collapses the container to zero height unless setPriority was
     * called.
     */
    private int priority = 0;

    public AdDisplay(@AdType @NonNull int type,
            @NonNull @AdTag String tag,
            String cpid,
            Integer channelSeq,
            @AdAreaId String area) {
        // The shorter form leaves shareUrl and extra null.
        this(type, tag, cpid, channelSeq, null, area, null);
    }

    public String getArea() {
        return area;
    }

    /**
     * Note that this map doesn't match colorForType: e.g. TYPE_0 gives 0xfff1f1f4 here but
     * 0xffffffff there. Types 3, 5 and unknown give opaque white.
     */
    public int getBackgroundColor() {
        if (getType() == TYPE_3) {
            return 0xffffffff;
        }
        if (getType() == TYPE_0) {
            return 0xfff1f1f4;
        }
        if (getType() == TYPE_1) {
            return 0xffd5d5d5;
        }
        if (getType() == TYPE_2) {
            return 0xff28282e;
        }
        if (getType() == TYPE_4) {
            return 0xff202024;
        }
        return 0xffffffff;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getChannelSeq() {
        return channelSeq;
    }

    public String getExtra() {
        return extra;
    }

    public String getCpid() {
        return cpid;
    }

    public int getDrawableRes() {
        // Only TYPE_2 uses the dark label drawable; every other type, TYPE_4 included, uses the
        // light one.
        if (getType() == TYPE_2) {
            return R.drawable.advertisement_dark;
        }
        return R.drawable.advertisement;
    }

    public int getPriority() {
        return priority;
    }

    public String getEncodedShareUrl() {
        // A missing share URL gives an empty string, not null, so callers can add it to text
        // directly.
        if (shareUrl == null) {
            return "";
        }
        return ShareUrlHelper.encodeUrl(shareUrl);
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    /**
     * Static map by raw type; anything that isn't 0, 2, 3 or 4 falls back to 0xfff1f1f4.
     */
    public static int colorForType(@AdType int adType) {
        if (adType == TYPE_3) {
            return 0xfff1f1f4;
        }
        if (adType == TYPE_0) {
            return 0xffffffff;
        }
        if (adType == TYPE_2) {
            return 0xff202024;
        }
        if (adType == TYPE_4) {
            return 0xff28282e;
        }
        return 0xfff1f1f4;
    }

    public AdDisplay(@AdType @NonNull int type,
            @NonNull @AdTag String tag,
            String cpid,
            Integer channelSeq,
            String shareUrl,
            @AdAreaId String area,
            String extra) {
        this.type = type;
        this.tag = tag;
        this.cpid = cpid;
        // Stored as text; a null sequence stays null instead of turning into "null".
        this.channelSeq = channelSeq != null ? String.valueOf(channelSeq) : null;
        this.area = area;
        this.shareUrl = shareUrl;
        this.extra = extra;

        LogManager.debug("GlobalAd", "displayAd type:" + type + " tag:" + tag + " cpid:" + cpid + " channelSeq:" + channelSeq + " area:" + area);
    }

    public void setPriority(int i) {
        this.priority = i;
    }
}
