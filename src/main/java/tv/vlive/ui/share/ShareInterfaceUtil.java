package tv.vlive.ui.share;

import android.net.Uri;

import com.peldatia.vfan.helper.ShareUrlHelper;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.model.conninfo.ConnInfoManager;
import com.naver.vapp.model.v.common.ActivityType;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.TagModel;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.model.v2.store.Ticket;
import com.naver.vapp.network.analytics.google.CustomDimension;
import com.naver.vapp.network.analytics.google.Event;
import com.naver.vapp.network.analytics.google.GAClientManager;

import tv.vlive.ui.model.MomentModel;

/**
 * Builds the share targets: each factory returns an object giving the link, the share title and an
 * analytics event, and some also give a log action. Every link starts with the contract URL, so
 * the path constants carry no leading slash, while playlistPath, seasonPath and the suffixes do.
 */
public class ShareInterfaceUtil {

    private static final String videoPath = "video/";
    private static final String channelsPath = "channels/";
    private static final String playlistPath = "/playlist/";
    private static final String productPath = "product/";
    private static final String stickerPath = "sticker/";
    private static final String lightStickPath = "lightStick/";
    private static final String vstoreChannelPath = "vstore/ch/";
    private static final String seasonPath = "/season/";
    private static final String stickerSuffix = "/sticker";
    private static final String fanshipSuffix = "/fanship";
    private static final String lightStickSuffix = "/lightStick";
    private static final String tagsPath = "tags/";
    private static final String momentPath = "moment/";

    /**
     * Result is contract URL + "video/" + videoSeq, plus "/playlist/" + playListSeq when
     * playListSeq is positive. For example videoSeq 12 with playListSeq 5 gives
     * "<contract>video/12/playlist/5"; a playListSeq of 0 or -1 leaves the playlist part off.
     */
    public static String buildVideoUrl(int videoSeq, int playListSeq) {
        StringBuilder sbUrl = new StringBuilder();
        sbUrl.append(ConnInfoManager.INSTANCE.getContractUrl());
        sbUrl.append(videoPath);
        sbUrl.append(String.valueOf(videoSeq));
        if (playListSeq > 0) {
            sbUrl.append(playlistPath).append(String.valueOf(playListSeq));
        }
        return sbUrl.toString();
    }

    public static ShareInterface createStickerShare(final int stickerSeq) {
        return new ShareMergeInterface.ShareAndGaInterface() {
            @Override
            public String getUrl() {
                return ConnInfoManager.INSTANCE.getContractUrl() + stickerPath + stickerSeq;
            }

            @Override
            public String getTitle() {
                return VApplication.getContext().getString(R.string.share_sticker_text);
            }

            @Override
            public Event createGaEvent(String eventTrackingId) {
                return new Event("sticker", "share", String.valueOf(stickerSeq), 1L, null, null);
            }
        };
    }

    public static ShareInterface createStoreLightStickShare(final String ch) {
        return new ShareMergeInterface.ShareAndGaInterface() {
            @Override
            public Event createGaEvent(String eventTrackingId) {
                return new Event("archive", "share", ch, 1L, null, null);
            }

            @Override
            public String getUrl() {
                return ConnInfoManager.INSTANCE.getContractUrl() + vstoreChannelPath + ch + lightStickSuffix;
            }

            @Override
            public String getTitle() {
                return VApplication.getContext().getString(R.string.share_store_text);
            }
        };
    }

    public static ShareInterface createStoreStickerShare(final String ch) {
        return new ShareMergeInterface.ShareAndGaInterface() {
            @Override
            public Event createGaEvent(String eventTrackingId) {
                return new Event("archive", "share", ch, 1L, null, null);
            }

            @Override
            public String getUrl() {
                return ConnInfoManager.INSTANCE.getContractUrl() + vstoreChannelPath + ch + stickerSuffix;
            }

            @Override
            public String getTitle() {
                return VApplication.getContext().getString(R.string.share_store_text);
            }
        };
    }

    public static ShareInterface createFanClubShare(final String fanClub) {
        return new ShareMergeInterface.ShareAndGaInterface() {
            @Override
            public Event createGaEvent(String eventTrackingId) {
                return new Event("fanship", "share", fanClub, 1L, null, null);
            }

            @Override
            public String getUrl() {
                return ShareUrlHelper.getFanshipUrl(fanClub);
            }

            @Override
            public String getTitle() {
                return "";
            }
        };
    }

    public static ShareInterface createVideoShare(final VideoModel videoModel) {
        return new ShareMergeInterface.ShareAndGaAndLogActionInterface() {
            @Override
            public Event createGaEvent(String eventTrackingId) {
                return new Event("video", "share_video", eventTrackingId, new CustomDimension.Builder().fromVideo(videoModel).toList());
            }

            @Override
            public String getUrl() {
                // A video with no playlist passes -1, so buildVideoUrl leaves the playlist part
                // off.
                return buildVideoUrl(videoModel.getVideoSeq(), videoModel.getPlaylist() != null ? videoModel.getPlaylist().getPlaylistSeq() : -1);
            }

            @Override
            public String getShareUrlAt(long millis) {
                // The builder holds only the query, so toString() yields "?begin=N", which is
                // added straight onto the plain URL.
                Uri.Builder uriBuilder = new Uri.Builder();
                String urlStr = getUrl();
                // Zero means "from the start", so no begin parameter is added.
                if (millis != 0) {
                    // The cast binds before the division, so millis is narrowed to int first and
                    // then divided. 90500 ms gives "?begin=90" (whole seconds, rounded down);
                    // values beyond the int range wrap before the division.
                    uriBuilder.appendQueryParameter("begin", String.valueOf((int)millis / 1000));
                    urlStr += uriBuilder.toString();
                }
                return urlStr;
            }

            @Override
            public String getTitle() {
                StringBuilder sb = new StringBuilder();
                // Live videos get the "star" text and everything else gets the "fan" text.
                if (VideoModel.VideoType.LIVE.equals(videoModel.getType())) {
                    sb.append(VApplication.getContext().getString(R.string.watch_share_watching_text_star));
                } else {
                    sb.append(VApplication.getContext().getString(R.string.watch_share_watching_text_fan));
                }
                return sb.toString();
            }

            @Override
            public ActivityType getActivityType() {
                // This uses VideoModelKt.isLive, while getTitle compares the type with LIVE, so
                // the two are separate checks.
                return VideoModelKt.isLive(videoModel) ?  ActivityType.SHARE_LIVE : ActivityType.SHARE_VOD;
            }

            @Override
            public int getContentSeq() {
                return videoModel.getVideoSeq();
            }

            @Override
            public int getChannelSeq() {
                return videoModel.getChannelSeq();
            }

            @Override
            public String getTrackingId() {
                return GAClientManager.INSTANCE.getScreenName();
            }
        };
    }

    public static ShareInterface createMomentShare(final MomentModel moment) {
        return new ShareMergeInterface.ShareAndGaAndLogActionInterface() {
            // Moments send no analytics event. Callers of createGaEvent must handle null here.
            @Override
            public Event createGaEvent(String eventTrackingId) {
                return null;
            }

            @Override
            public ActivityType getActivityType() {
                return ActivityType.SHARE_MOMENT;
            }

            // Moments report 0 for both content and channel; only the activity type identifies
            // them.
            @Override
            public int getContentSeq() {
                return 0;
            }

            @Override
            public int getChannelSeq() {
                return 0;
            }

            // The moment has no time offset, so getShareUrlAt ignores millis and returns this URL.
            @Override
            public String getUrl() {
                return ConnInfoManager.INSTANCE.getContractUrl() + momentPath + String.valueOf(moment.momentSeq);
            }

            @Override
            public String getTitle() {
                return "";
            }

            @Override
            public String getShareUrlAt(long millis) {
                return getUrl();
            }

            @Override
            public String getTrackingId() {
                return null;
            }
        };
    }

    public static ShareInterface createChannelShare(final ChannelModel channel) {
        return new ShareMergeInterface.ShareAndGaInterface() {
            @Override
            public Event createGaEvent(String eventTrackingId) {
                return new Event("video", "share_video", eventTrackingId, new CustomDimension.Builder().fromChannel(channel).toList());
            }

            @Override
            public String getUrl() {
                return ConnInfoManager.INSTANCE.getContractUrl() + channelsPath + channel.getChannelCode();
            }

            @Override
            public String getTitle() {
                return VApplication.getContext().getString(R.string.share_celebhome_text);
            }
        };
    }

    /**
     * The channel share of createChannelShare for callers that hold only the channel code.
     */
    public static ShareInterface forChannel(final String channelCode) {
        return new ShareInterface() {
            @Override
            public String getUrl() {
                return ConnInfoManager.INSTANCE.getContractUrl() + channelsPath + channelCode;
            }

            @Override
            public String getTitle() {
                return VApplication.getContext().getString(R.string.share_celebhome_text);
            }
        };
    }

    public static ShareInterface createProductShare(final Ticket ticket) {
        return new ShareMergeInterface.ShareAndGaInterface() {
            @Override
            public Event createGaEvent(String eventTrackingId) {
                return new Event("product", "share", ticket.ticketId, 1L, null, null);
            }

            @Override
            public String getUrl() {
                return ConnInfoManager.INSTANCE.getContractUrl() + productPath + ticket.ticketId;
            }

            @Override
            public String getTitle() {
                return VApplication.getContext().getString(R.string.watch_share_watching_text_fan);
            }
        };
    }

    public static ShareInterface createSeasonShare(final String ch, final int ss) {
        return new ShareMergeInterface.ShareAndGaInterface() {
            @Override
            public Event createGaEvent(String eventTrackingId) {
                // The label is the channel string with "ss" + season added when there is a season.
                // For example "abc" with season 3 gives "abcss3".
                String gaLabel = ch;
                // -1 means "no season". It leaves the season out of both the label and the URL.
                if (ss != -1) {
                    gaLabel += "ss" + ss;
                }
                return new Event("archive", "share", gaLabel, 1L, null, null);
            }

            @Override
            public String getUrl() {
                StringBuilder sbUrl = new StringBuilder();
                sbUrl.append(ConnInfoManager.INSTANCE.getContractUrl());
                sbUrl.append(vstoreChannelPath);
                sbUrl.append(ch);
                if (ss != -1) {
                    sbUrl.append(seasonPath).append(ss);
                }
                return sbUrl.toString();
            }

            @Override
            public String getTitle() {
                return VApplication.getContext().getString(R.string.share_store_text);
            }
        };
    }

    public static ShareInterface createStoreFanshipShare(final String ch) {
        return new ShareMergeInterface.ShareAndGaInterface() {
            @Override
            public Event createGaEvent(String eventTrackingId) {
                return new Event("archive", "share", ch, 1L, null, null);
            }

            @Override
            public String getUrl() {
                return ConnInfoManager.INSTANCE.getContractUrl() + vstoreChannelPath + ch + fanshipSuffix;
            }

            @Override
            public String getTitle() {
                return VApplication.getContext().getString(R.string.share_store_text);
            }
        };
    }

    public static ShareInterface createTagShare(final TagModel tagModel) {
        return new ShareMergeInterface.ShareAndGaInterface() {
            @Override
            public Event createGaEvent(String eventTrackingId) {
                return new Event("tag", "share", tagModel.getTagName(), 1L, null, null);
            }

            @Override
            public String getUrl() {
                // The tag name is URL-encoded in the link but sent raw as the analytics label.
                return ConnInfoManager.INSTANCE.getContractUrl() + tagsPath + Uri.encode(tagModel.getTagName());
            }

            @Override
            public String getTitle() {
                return VApplication.getContext().getString(R.string.share_tag_text);
            }
        };
    }

    public static ShareInterface createLightStickShare(final int lightStickSeq) {
        return new ShareMergeInterface.ShareAndGaInterface() {
            @Override
            public Event createGaEvent(String eventTrackingId) {
                return new Event("stick", "share", String.valueOf(lightStickSeq), 1L, null, null);
            }

            @Override
            public String getUrl() {
                return ConnInfoManager.INSTANCE.getContractUrl() + lightStickPath + lightStickSeq;
            }

            @Override
            public String getTitle() {
                return VApplication.getContext().getString(R.string.lightstick_share_text);
            }
        };
    }
}
