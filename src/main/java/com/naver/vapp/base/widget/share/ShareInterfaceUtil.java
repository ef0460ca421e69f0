package com.naver.vapp.base.widget.share;

import tv.vlive.ui.share.ShareInterface;
import android.net.Uri;
import android.text.TextUtils;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.model.ChannelModel;
import com.naver.vapp.model.MomentModel;
import com.naver.vapp.model.channelhome.ChatInfo;
import com.naver.vapp.model.common.TagModel;
import com.naver.vapp.model.store.TicketV2;
import com.naver.vapp.model.vfan.post.Post;
import com.naver.vapp.shared.analytics.google.CustomDimension;
import com.naver.vapp.shared.analytics.google.Event;
import com.naver.vapp.shared.analytics.google.GAClientManager;
import com.naver.vapp.shared.api.conninfo.ConnInfoManager;
import com.naver.vapp.shared.playback.model.IVideoModel;
import com.naver.vapp.ui.common.ActivityType;

/**
 * Factories for share payloads; each getText builds the landing URL lazily from ConnInfoManager,
 * so a changed landing host is picked up at share time rather than at creation.
 */
public class ShareInterfaceUtil {
    private static final String videoPath = "video/";
    private static final String channelsPath = "channels/";
    /**
     * Leading slash because it is appended after the video sequence, not after the landing URL.
     */
    private static final String playlistPath = "/playlist/";
    private static final String productPath = "product/";
    private static final String stickerPath = "sticker/";
    private static final String lightStickPath = "lightStick/";
    /**
     * Filled with the channel code, e.g. "ABC" gives "channel/ABC/store".
     */
    private static final String storePathFormat = "channel/%s/store";
    private static final String membershipPath = "membership/";
    private static final String schedulePath = "schedule/";
    private static final String postPath = "post/";
    private static final String tagsPath = "tags/";
    private static final String momentPath = "moment/";
    /**
     * Filled with channel code then chat object id, in that order.
     */
    private static final String chatPathFormat = "channel/%s/chat/%s";

    /**
     * Store share; analytics event uses category "archive" with the channel code as label and
     * value 1.
     */
    public static ShareInterface createStoreShare(final String channelCode) {
        return new ShareMergeInterface.ShareAndGaInterface() {
            @Override
            public String getText() {
                String urlSuffix = String.format(storePathFormat, channelCode);
                return ConnInfoManager.getInstance().getShareLandingUrl() + urlSuffix;
            }

            @Override
            public Event createEvent(String sharePakcage) {
                return new Event("archive", "share", channelCode, 1L, null, null);
            }

            @Override
            public String getTitle() {
                return VApplication.getContext().getString(R.string.share_default_title);
            }
        };
    }

    /**
     * Channel share; the event reuses the video category and labels it with the chosen share
     * package rather than the channel code.
     */
    public static ShareInterface createChannelShare(final ChannelModel channel) {
        return new ShareMergeInterface.ShareAndGaInterface() {
            @Override
            public String getText() {
                return ConnInfoManager.getInstance().getShareLandingUrl() + channelsPath + channel.getChannelCode();
            }

            @Override
            public Event createEvent(String sharePakcage) {
                return new Event("video", "share_video", sharePakcage, new CustomDimension.Builder().setChannel(channel).build());
            }

            @Override
            public String getTitle() {
                return VApplication.getContext().getString(R.string.share_channel_title);
            }
        };
    }

    /**
     * Chat share; title is the chat's own title and no analytics event is produced.
     */
    public static ShareInterface createChatShare(final String channelCode, final ChatInfo chatInfo) {
        return new ShareMergeInterface.ShareAndGaInterface() {
            @Override
            public String getTitle() {
                return chatInfo.getTitle();
            }

            @Override
            public String getText() {
                return ConnInfoManager.getInstance().getShareLandingUrl() +
                        String.format(chatPathFormat, channelCode, chatInfo.getObjectId());
            }

            @Override
            public Event createEvent(String sharePakcage) {
                return null;
            }
        };
    }

    /**
     * Membership share keyed by its sequence number, which is also the event label.
     */
    public static ShareInterface createMembershipShare(final long membershipSeq) {
        return new ShareMergeInterface.ShareAndGaInterface() {
            @Override
            public String getText() {
                return ConnInfoManager.getInstance().getShareLandingUrl() + membershipPath + membershipSeq;
            }

            @Override
            public Event createEvent(String sharePackage) {
                return new Event("membership", "share", String.valueOf(membershipSeq), 1L, null, null);
            }

            @Override
            public String getTitle() {
                return VApplication.getContext().getString(R.string.share_default_title);
            }
        };
    }

    /**
     * Moment share; the log-action fields carry no screen name and zero channel and video
     * sequences.
     */
    public static ShareInterface createMomentShare(final MomentModel moment) {
        return new ShareMergeInterface.ShareAndGaAndLogActionInterface() {
            @Override
            public String getUrlAtTime(long beginMs) {
                return getText();
            }

            @Override
            public ActivityType getActivityType() {
                return ActivityType.SHARE_MOMENT;
            }

            @Override
            public String getScreenName() {
                return null;
            }

            @Override
            public long getChannelSeq() {
                return 0;
            }

            @Override
            public long getVideoSeq() {
                return 0;
            }

            @Override
            public String getText() {
                return ConnInfoManager.getInstance().getShareLandingUrl() + momentPath + moment.momentSeq;
            }

            @Override
            public String getTitle() {
                // Requires moment.video to be non-null, since the channel name fills the title.
                return VApplication.getContext().getString(R.string.share_moment_title, moment.video.getChannelName());
            }

            @Override
            public Event createEvent(String sharePackage) {
                return null;
            }
        };
    }

    /**
     * Post share; a non-empty URL on the post wins over the built landing URL.
     */
    public static ShareInterface createPostShare(final Post post) {
        return new ShareMergeInterface.ShareAndGaInterface() {
            @Override
            public String getText() {
                if (!TextUtils.isEmpty(post.getUrl())) {
                    return post.getUrl();
                }
                return ConnInfoManager.getInstance().getShareLandingUrl() + postPath + post.getPostId();
            }

            @Override
            public Event createEvent(String sharePackage) {
                return new Event("post", "share", post.getPostId(), 1L, null, null);
            }

            @Override
            public String getTitle() {
                return post.getTitle();
            }
        };
    }

    public static ShareInterface createProductShare(final TicketV2 ticket) {
        return new ShareMergeInterface.ShareAndGaInterface() {
            @Override
            public String getText() {
                return ConnInfoManager.getInstance().getShareLandingUrl() + productPath + ticket.getTicketId();
            }

            @Override
            public Event createEvent(String sharePackage) {
                return new Event("product", "share", ticket.getTicketId(), 1L, null, null);
            }

            @Override
            public String getTitle() {
                return VApplication.getContext().getString(R.string.share_product_title);
            }
        };
    }

    /**
     * Schedule share; the title string is formatted with the given schedule title.
     */
    public static ShareInterface createScheduleShare(final String scheduleId, final String title) {
        return new ShareMergeInterface.ShareAndGaInterface() {

            @Override
            public String getTitle() {
                return VApplication.getContext().getString(R.string.share_schedule_title, title);
            }

            @Override
            public String getText() {
                return ConnInfoManager.getInstance().getShareLandingUrl() + schedulePath + scheduleId;
            }

            @Override
            public Event createEvent(String sharePackage) {
                return new Event("schedule", "share", scheduleId, 1L, null, null);
            }
        };
    }

    public static ShareInterface createLightStickShare(final int lightStickId) {
        return new ShareMergeInterface.ShareAndGaInterface() {
            @Override
            public String getText() {
                return ConnInfoManager.getInstance().getShareLandingUrl() + lightStickPath + lightStickId;
            }

            @Override
            public Event createEvent(String sharePackage) {
                return new Event("stick", "share", String.valueOf(lightStickId), 1L, null, null);
            }

            @Override
            public String getTitle() {
                return VApplication.getContext().getString(R.string.share_light_stick_title);
            }
        };
    }

    public static ShareInterface createStickerShare(final int stickerId) {
        return new ShareMergeInterface.ShareAndGaInterface() {
            @Override
            public String getText() {
                return ConnInfoManager.getInstance().getShareLandingUrl() + stickerPath + stickerId;
            }

            @Override
            public Event createEvent(String sharePackage) {
                return new Event("sticker", "share", String.valueOf(stickerId), 1L, null, null);
            }

            @Override
            public String getTitle() {
                return VApplication.getContext().getString(R.string.share_sticker_title);
            }
        };
    }

    public static ShareInterface createTagShare(final TagModel tag) {
        return new ShareMergeInterface.ShareAndGaInterface() {
            @Override
            public String getText() {
                // Tag names are URI-encoded so spaces or non-ASCII characters survive in the path.
                return ConnInfoManager.getInstance().getShareLandingUrl() + tagsPath + Uri.encode(tag.getTagName());
            }

            @Override
            public Event createEvent(String sharePackage) {
                return new Event("tag", "share", tag.getTagName(), 1L, null, null);
            }

            @Override
            public String getTitle() {
                return VApplication.getContext().getString(R.string.share_tag_title);
            }
        };
    }

    /**
     * Video share with time offset support and action logging.
     */
    public static ShareInterface createVideoShare(final IVideoModel<?> video) {
        return new ShareMergeInterface.ShareAndGaAndLogActionInterface() {
            @Override
            public String getText() {
                // A playlist with no videos is passed as -1 so buildVideoUrl leaves out the
                // playlist segment.
                return buildVideoUrl(video.getVideoSeq(), video.getPlaylist().getVideos().isEmpty() ? -1L : video.getPlaylist().getPlaylistSeq());
            }

            @Override
            public Event createEvent(String sharePackage) {
                return new Event("video", "share_video", sharePackage, new CustomDimension.Builder().setVideo(video).build());
            }

            @Override
            public String getTitle() {
                return "" + VApplication.getContext().getString(R.string.share_video_title, video.getChannelName());
            }

            @Override
            public String getUrlAtTime(long beginMs) {
                // The builder has no scheme or host, so toString yields only "?begin=N" to append
                // to the existing URL.
                Uri.Builder builder = new Uri.Builder();
                String url = getText();
                // A zero position yields the plain URL with no begin parameter.
                if (beginMs != 0L) {
                    // The cast binds before the division, so beginMs is narrowed to int first;
                    // 90500 ms becomes begin=90 seconds.
                    url += builder.appendQueryParameter("begin", String.valueOf((int) beginMs / 1000)).toString();
                }
                return url;
            }

            @Override
            public ActivityType getActivityType() {
                return (video.isLive()) ? ActivityType.SHARE_LIVE : ActivityType.SHARE_VOD;
            }

            @Override
            public String getScreenName() {
                return GAClientManager.INSTANCE.getLastScreenName();
            }

            @Override
            public long getChannelSeq() {
                return video.getChannelSeq();
            }

            @Override
            public long getVideoSeq() {
                return video.getVideoSeq();
            }
        };
    }


    /**
     * Builds "<landing>video/<videoSeq>", adding "/playlist/<playListSeq>" only for a positive
     * playlist sequence, e.g. 123 and 45 give "<landing>video/123/playlist/45".
     */
    public static String buildVideoUrl(long videoSeq, long playListSeq) {
        StringBuilder sb = new StringBuilder();
        sb.append(ConnInfoManager.getInstance().getShareLandingUrl());
        sb.append(videoPath);
        sb.append(videoSeq);
        if (playListSeq > 0) {
            sb.append(playlistPath);
            sb.append(playListSeq);
        }
        return sb.toString();
    }
}
