package tv.vlive.feature.playback.source;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.naver.media.nplayer.source.Source;
import com.naver.vapp.ui.end.model.EndLivePlayInfoModel;
import com.naver.vapp.ui.end.model.EndVodPlayInfoModel;

import tv.vlive.debug.DebugToast;
import tv.vlive.feature.gfp.AdHelper;
import tv.vlive.feature.gfp.GfpAdParam;
import tv.vlive.util.gson.GsonUtil;

/**
 * Source for a single ad slot, keyed by its playback position and whether it belongs to a live
 * video.
 */
@Keep
public class AdSource extends VSource {

    private static final String KEY_POSITION = "ad.position";
    private static final String KEY_LIVE = "ad.live";

    private static final String KEY_VIDEO_SEQ = "ad.videoseq";
    private static final String KEY_CHANNEL_ID = "ad.channel_id";
    private static final String KEY_CP_ID = "ad.cp_id";
    private static final String KEY_VIDEO_TITLE = "ad.video_title";
    private static final String KEY_CHANNEL_NAME = "ad.channel_name";
    private static final String KEY_GFP_AD_PARAM = "ad.gfp_ad_param";
    private static final String KEY_RESOLUTION = "ad.resolution";


    /**
     * Pre-roll ads sit at position 0 and post-roll ads at Long.MAX_VALUE. Any other value is a
     * mid-roll position.
     */
    public static final long POSITION_PRE = 0;
    public static final long POSITION_POST = Long.MAX_VALUE;

    private AdSource(final long position, final boolean live) {
        super("http://global-ad/position/" + position);
        extra(KEY_POSITION, position);
        extra(KEY_LIVE, live);
    }

    public static boolean isLive(final Source source) {
        return source != null ? source.getBooleanExtra(KEY_LIVE, false) : false;
    }

    @Override
    public long getPosition() {
        // A source without a stored position is treated as a pre-roll ad.
        return getLongExtra(KEY_POSITION, POSITION_PRE);
    }

    public int getResolution() {
        // KEY_RESOLUTION is never set by the from methods shown here.
        return getIntExtra(KEY_RESOLUTION);
    }

    public static String getChannelId(final Source source) {
        return source != null ? source.getStringExtra(KEY_CHANNEL_ID, null) : null;
    }

    public static GfpAdParam getGfpAdParam(final Source source) {
        // Unlike the other getters, this one does not accept a null source. Empty or missing JSON
        // gives null.
        final String json = source.getStringExtra(KEY_GFP_AD_PARAM, null);
        if(!TextUtils.isEmpty(json)) {
            return GsonUtil.fromJson(json, GfpAdParam.class);
        }
        return null;
    }

    public static String getChannelName(final Source source) {
        return source != null ? source.getStringExtra(KEY_CHANNEL_NAME, null) : null;
    }

    public static String getCpId(final Source source) {
        return source != null ? source.getStringExtra(KEY_CP_ID, null) : null;
    }

    public static int getVideoSeq(final Source source, final int defValue) {
        return source != null ? source.getIntExtra(KEY_VIDEO_SEQ, defValue) : defValue;
    }

    public static String getVideoTitle(final Source source) {
        return source != null ? source.getStringExtra(KEY_VIDEO_TITLE, null) : null;
    }

    public boolean isPreAd() {
        return getPosition() == POSITION_PRE;
    }

    public boolean isPostAd() {
        return getPosition() == POSITION_POST;
    }

    /**
     * Returns null when play info enables neither pre-roll nor post-roll ads, or when ads are not
     * allowed. The liveAd argument is ignored and the ad is always marked non-live.
     */
    public static AdSource from(final Context context, final int videoSeq, final String videoTitle, final String channelName, final EndVodPlayInfoModel playInfo, final long position, final boolean liveAd) {
        if(!playInfo.videoAdEnabled && !playInfo.videoPostAdEnabled) {
            // The debug toast appears only for the pre-roll position, so it is not repeated for
            // every slot.
            if(position == 0) {
                DebugToast.showShort(context, "No AD (play info)");
            }
            return null;
        }
        if(!AdHelper.isAdAllowed()) {
            return null;
        }

        final AdSource source = new AdSource(position, false);
        source.extra(KEY_VIDEO_SEQ, videoSeq);
        // Extras are stored only when present, so getters return their defaults for missing
        // values.
        if(playInfo.adChannelId != null) {
            source.extra(KEY_CHANNEL_ID, playInfo.adChannelId);
        }
        if(playInfo.adCpId != null) {
            source.extra(KEY_CP_ID, playInfo.adCpId);
        }
        if(!TextUtils.isEmpty(videoTitle)) {
            source.extra(KEY_VIDEO_TITLE, videoTitle);
        }
        if(!TextUtils.isEmpty(channelName)) {
            source.extra(KEY_CHANNEL_NAME, channelName);
        }
        if(playInfo.gfpAdParam != null) {
            // The parameter is stored as JSON so it survives as a string extra. getGfpAdParam
            // parses it back.
            source.extra(KEY_GFP_AD_PARAM, GsonUtil.toJson(playInfo.gfpAdParam));
        }
        return source;
    }

    /**
     * Same rules as the VOD variant, except that the ad is always marked live and liveAd is
     * ignored here too.
     */
    public static AdSource from(final Context context, final EndLivePlayInfoModel playInfo, final int videoSeq, final String videoTitle, final String channelName, final long position, final boolean liveAd) {
        if(!playInfo.videoAdEnabled && !playInfo.videoPostAdEnabled) {
            if(position == 0) {
                DebugToast.showShort(context, "No AD (play info)");
            }
            return null;
        }
        if(!AdHelper.isAdAllowed()) {
            return null;
        }

        final AdSource source = new AdSource(position, true);
        source.extra(KEY_VIDEO_SEQ, videoSeq);

        if(playInfo.adChannelId != null) {
            source.extra(KEY_CHANNEL_ID, playInfo.adChannelId);
        }
        if(playInfo.adCpId != null) {
            source.extra(KEY_CP_ID, playInfo.adCpId);
        }
        if(!TextUtils.isEmpty(videoTitle)) {
            source.extra(KEY_VIDEO_TITLE, videoTitle);
        }
        if(!TextUtils.isEmpty(channelName)) {
            source.extra(KEY_CHANNEL_NAME, channelName);
        }
        if(playInfo.gfpAdParam != null) {
            source.extra(KEY_GFP_AD_PARAM, GsonUtil.toJson(playInfo.gfpAdParam));
        }
        return source;
    }

}
