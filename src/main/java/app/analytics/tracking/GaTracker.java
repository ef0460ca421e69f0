package app.analytics.tracking;

import android.text.TextUtils;

import com.naver.vapp.model.ChannelModel;
import com.naver.vapp.model.MomentModel;
import com.naver.vapp.model.vfan.post.OfficialVideo;
import com.naver.vapp.shared.analytics.google.GA;
import com.naver.vapp.shared.analytics.google.Geeay;
import com.naver.vapp.shared.extension.ChannelModelExKt;
import com.naver.vapp.shared.playback.model.IVideoModel;
import com.naver.vapp.shared.util.ObjectUtils;

import io.reactivex.functions.Predicate;

public final class GaTracker {
    /**
     * Lowercases the constant name, e.g. Live becomes "live"; non-enum values, including null,
     * give null.
     */
    public static String enumName(Object value) {
        return (value instanceof Enum) ? ((Enum) value).name().toLowerCase() : null;
    }

    public static boolean isCurrentScreen(String screenName) {
        return ObjectUtils.objectsEqual(screenName, getCurrentScreenName());
    }

    public static String getCurrentScreenName() {
        return GA.Manager.getCurrentScreenName();
    }

    public static void logScreenEvent(String screenName) {
        getScreen()
            .sendScreenName(screenName);
    }

    public static void sendScreen(String screenName) {
        GA.Manager.popScreen2(screenName);
    }

    /**
     * Any exception from reading the screen name, the predicate or the send is swallowed, so
     * tracking never breaks the caller.
     */
    public static void sendCurrentScreenIf(Predicate<String> condition) {
        try {
            String screenName = getCurrentScreenName();
            if (condition.test(screenName)) {
                sendScreen(screenName);
            }
        } catch (Exception ignored) {}
    }

    public static void setProperty(String screenName) {
        GA.Manager.removeScreen2(screenName);
    }

    public static GA.Screen getScreen() {
        return GA.Manager
            .getScreen();
    }

    public static GA.Event getEvent() {
        return GA.Manager
            .getEvent();
    }

    public static GA.Event event() {
        return getEvent();
    }

    public static GA.Screen screen() {
        return getScreen();
    }

    private static final GaTracker INSTANCE = new GaTracker();

    public static GaTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Sends a watch screen hit (e.g. "Watch", "Watch_cast") with the video's dimensions and the
     * cast type, null when not casting.
     */
    public void sendEvent(String screenName, IVideoModel<?> video, GA.CastType castType) {
        getScreen().sendScreenWithVideoCast(screenName, video, castType);
    }

    public void trackStickDetail(String productId) {
        getScreen().showWatchLightstickDetail(productId);
    }

    public void sendPurchase(String productId, String productName) {
        getEvent().premiumBuyVliveplusAlt(productId, productName);
    }

    /**
     * Skips sending when the name equals the current screen, which avoids duplicate screen events;
     * null equals null here.
     */
    public static void logScreenEventIfChanged(String screenName) {
        if (!isCurrentScreen(screenName)) {
            logScreenEvent(screenName);
        }
    }

    /**
     * Accepts a String as is, a GA.ChannelType, or a Boolean where true means "fanship". Any other
     * GA.ChannelType maps to "normal", and unsupported types give null.
     */
    public static String toChannelTypeString(Object be) {
        if (be == null) {
            return null;
        }

        if (be instanceof String) {
            return (String) be;
        }

        if (be instanceof GA.ChannelType) {
            switch ((GA.ChannelType) be) {
                case Fanship:
                    return "fanship";

                default:
                    return "normal";
            }
        }

        if (be instanceof Boolean) {
            return Boolean.TRUE.equals(be) ? "fanship" : "normal";
        }

        return null;
    }

    /**
     * The order of checks decides precedence: Boolean true means live, strings pass through, and
     * known enum types map to fixed names. An IVideoModel is classified by its flags, and any
     * other enum falls back to its lowercased name.
     */
    public static String videoTypeName(Object video) {
        if (video == null) {
            return null;
        }

        if (video instanceof Boolean) {
            return Boolean.TRUE.equals(video) ? "live" : "vod";
        }
        if (video instanceof String) {
            return (String) video;
        }

        if (video instanceof OfficialVideo.VideoType) {
            return (video == OfficialVideo.VideoType.LIVE) ? "live" : "vod";
        }
        if (video instanceof GA.VideoType) {
            switch ((GA.VideoType) video) {
                case Live:
                    return "live";

                case Upcoming:
                    return "upcoming";

                case Preview:
                    return "preview";

                default:
                    return "vod";
            }
        }
        if (video instanceof IVideoModel) {
            return toVideoTypeString((IVideoModel) video);
        }

        return enumName(video);
    }

    /**
     * Coming soon wins over preview, and preview over live, so a live preview reports "preview".
     */
    private static String toVideoTypeString(IVideoModel video) {
        return video.isComingSoon() ? "upcoming"
                : video.getVodPreviewYn() ? "preview"
                    : video.isLive() ? "live"
                        : "vod";
    }

    public static String toStringValue(Object value) {
        return (value instanceof String) ? (String) value
                : enumName(value);
    }

    /**
     * Indices 17, 22, 26, 35, 39, 41, 44, 45, 47 and 58 have no name and fall to the default, e.g.
     * 17 gives "UNKNOWN#17".
     */
    public static String dimensionName(int index) {
        switch (index) {
            case -1: return "UNDEFINED";
            case 1: return "CHANNEL_NAME";
            case 2: return "VIDEO_NAME";
            case 3: return "LOGIN_TYPE";
            case 4: return "FOLLOWING";
            case 5: return "ENTRY_POINT";
            case 6: return "PLAYLIST_NAME";
            case 7: return "TICKET_ID";
            case 8: return "PRODUCT_ID";
            case 9: return "CHANNEL_SEQ";
            case 10: return "CHANNEL_TYPE";
            case 11: return "VIDEO_SEQ";
            case 12: return "VIDEO_TYPE";
            case 13: return "TICKET_NAME";
            case 14: return "PRODUCT_NAME";
            case 15: return "COIN";
            case 16: return "BANNER_TYPE";
            case 18: return "BROWSE_VIDEO_TYPE";
            case 19: return "SEARCH_KEYWORD";
            case 20: return "VOTE_NAME";
            case 21: return "PIP_OPTION";
            case 23: return "CAST_TYPE";
            case 24: return "FANTAB_CATEGORY_TYPE";
            case 25: return "FANTAB_CATEGORYPOST_SORTING";
            case 27: return "MOMENT_NAME";
            case 28: return "MOMENT_SEQ";
            case 29: return "MOMENT_START_TIME";
            case 30: return "MOMENT_STOP_TIME";
            case 31: return "MOMENT_TOTAL_TIME";
            case 32: return "MOMENT_ENTRY_POINT";
            case 33: return "MOMENT_PREPARE_TIME";
            case 34: return "MOMENT_USER_TYPE";
            case 36: return "MOMENT_VIEWING_TIME";
            case 37: return "FANSHIP_TYPE";
            case 38: return "EVENT_NAME";
            case 40: return "PRE_SALE_TICKET_NAME";
            case 42: return "HOMETAB_ITEM_TYPE";
            case 43: return "THUMBNAIL_SEEK";
            case 46: return "COUPONS_NAME";
            case 48: return "CLIPLIST_NAME";
            case 49: return "CATEGORY_NAME";
            case 50: return "PLAYING_TIME";
            case 51: return "WATCHED_VIDEOCOUNT";
            case 52: return "IS_TARGET_FOR_TEST";
            case 53: return "LOGIN_POPUP_TYPE";
            case 54: return "VISIT_COUNT";
            case 55: return "PUSH_TYPE";
            case 56: return "BANNER_NUMBER";
            case 57: return "PEOPLE_SEQ";
            case 59: return "VIDEO_ENTRY_POINT";
            case 60: return "VIDEO_TYPE_TEST";

            default: return "UNKNOWN#" + index;
        }
    }

    // Dimension indices below are those named in dimensionName().
    public static Geeay.DimensionValues videoDimensions(Object data) {
        // Returns null for anything that is not an IVideoModel, so callers must handle a missing
        // dimension set.
        if (!(data instanceof IVideoModel)) {
            return null;
        }

        IVideoModel videoModel = (IVideoModel) data;
        final Geeay.DimensionValues values = new Geeay.DimensionValues();
        // Sequence numbers are always written; title and channel name are only added when
        // non-empty.
        values.putNumber(11, videoModel.getVideoSeq());
        if (!TextUtils.isEmpty(videoModel.getTitle())) {
            values.put(2, videoModel.getTitle());
        }
        String videoType = videoTypeName(videoModel);
        if (videoType != null) {
            values.put(12, videoType);
        }
        if (!TextUtils.isEmpty(videoModel.getChannelName())) {
            values.put(1, videoModel.getChannelName());
        }
        values.putNumber(9, videoModel.getChannelSeq());
        // Dimension 10 is always put, even though toChannelTypeString returns null for inputs
        // other than a String, enum or Boolean.
        values.put(10, toChannelTypeString(videoModel.isChannelPlusChannel()));

        return values;
    }

    public static Geeay.DimensionValues channelDimensions(Object data) {
        if (!(data instanceof ChannelModel)) {
            return null;
        }

        final ChannelModel channelModel = (ChannelModel) data;
        final Geeay.DimensionValues values = new Geeay.DimensionValues();
        if (!TextUtils.isEmpty(channelModel.getName())) {
            values.put(1, channelModel.getName());
        }
        values.putNumber(9, channelModel.getChannelSeq());
        // The Boolean from isChannelPlus maps to "fanship" or "normal".
        values.put(10,
                toChannelTypeString(ChannelModelExKt.isChannelPlus(channelModel)));
        return values;
    }

    public static Geeay.DimensionValues momentDimensions(Object data) {
        if (!(data instanceof MomentModel)) {
            return null;
        }

        final MomentModel momentModel = (MomentModel) data;
        final Geeay.DimensionValues values = new Geeay.DimensionValues();
        // Unlike the video and channel variants, strings are put without empty checks, and
        // momentModel.video must be non-null or this throws.
        values.put(1, momentModel.video.getChannelName());
        values.putNumber(9, momentModel.video.getChannelSeq());
        values.put(2, momentModel.video.getTitle());
        values.putNumber(11, momentModel.video.getVideoSeq());
        values.put(27, momentModel.title);
        values.putNumber(28, momentModel.momentSeq);
        return values;
    }
}
