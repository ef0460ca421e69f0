package com.naver.vapp.network.analytics.google;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.IntDef;

import com.naver.support.util.ListUtils;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.ChannelModelKt;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Locale;

import com.naver.vapp.shared.analytics.google.GA;
import tv.vlive.model.Badge;

/**
 * One Google Analytics custom dimension, an index plus a string value. Indexes 17, 22 and 26 have
 * no constant.
 */
public class CustomDimension {

    public static final int UNDEFINED = -1;
    public static final int CHANNEL_NAME = 1;
    public static final int VIDEO_NAME = 2;
    public static final int LOGIN_TYPE = 3;
    public static final int FOLLOWING = 4;
    public static final int ENTRY_POINT = 5;
    public static final int PLAYLIST_NAME = 6;
    public static final int TICKET_ID = 7;
    public static final int PRODUCT_ID = 8;
    public static final int CHANNEL_SEQ = 9;
    public static final int CHANNEL_TYPE = 10;
    public static final int VIDEO_SEQ = 11;
    public static final int VIDEO_TYPE = 12;
    public static final int TICKET_NAME = 13;
    public static final int PRODUCT_NAME = 14;
    public static final int COIN = 15;
    public static final int BANNERTYPE_NAME = 16;
    public static final int BROWSE_VIDEO_TYPE = 18;
    public static final int CHANNELSEARCH_KEYWORD_NAME = 19;
    public static final int VOTE_NAME = 20;
    public static final int PIP_OPTION = 21;
    public static final int CAST_TYPE = 23;
    public static final int FANTAB_CATEGORY_TYPE = 24;
    public static final int FANTAB_CATEGORYPOST_SORTING = 25;
    public static final int MOMENT_NAME = 27;
    public static final int MOMENT_SEQ = 28;
    public static final int MOMENT_START_TIME = 29;
    public static final int MOMENT_STOP_TIME = 30;
    public static final int MOMENT_TOTAL_TIME = 31;
    public static final int MOMENT_ENTRY_POINT = 32;
    public static final int MOMENT_PREPARE_TIME = 33;
    public static final int MOMENT_USER_TYPE = 34;

    /**
     * 알수없는 {@code Custom Dimension} 으로 처리하기 위해 인덱스(-1)를 대신사용한다
     */
    private static final int UNDEFINED_INDEX = -1;

    // 빈 dimension
    private static final CustomDimension EMPTY = new CustomDimension(UNDEFINED_INDEX, null);

    public final int index;
    public final String value;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            UNDEFINED, CHANNEL_NAME, VIDEO_NAME, LOGIN_TYPE, FOLLOWING, ENTRY_POINT, PLAYLIST_NAME, TICKET_ID,
            PRODUCT_ID, CHANNEL_SEQ, CHANNEL_TYPE, VIDEO_SEQ, COIN, VIDEO_TYPE, TICKET_NAME, PRODUCT_NAME,
            BANNERTYPE_NAME, BROWSE_VIDEO_TYPE, VOTE_NAME, MOMENT_NAME, MOMENT_ENTRY_POINT, MOMENT_SEQ,
            MOMENT_START_TIME, MOMENT_STOP_TIME, MOMENT_TOTAL_TIME, MOMENT_PREPARE_TIME, MOMENT_USER_TYPE
    })
    public @interface Index {

    }

    public CustomDimension(int index, String value) {
        this.index = index;
        // A null value is stored as an empty string, so value is never null.
        this.value = value == null ? "" : value;
    }

    /**
     * Matching is case-insensitive, but the stored value is the allowed spelling. For example
     * "LIVE" against "live" gives "live", while "clip" gives EMPTY.
     */
    private static CustomDimension fromAllowed(int index, String value, String... allowed) {
        if (value == null) {
            return EMPTY;
        }
        for (String allowedName : allowed) {
            if (allowedName.equalsIgnoreCase(value)) {
                return new CustomDimension(index, allowedName);
            }
        }
        return EMPTY;
    }

    @Override
    public String toString() {
        return "CD#" + index + " " + nameOf(index) + ": '" + value + "'";
    }

    public static String nameOf(int index) {
        switch (index) {
            case UNDEFINED:
                return "UNDEFINED";
            case CHANNEL_NAME:
                return "CHANNEL_NAME";
            case VIDEO_NAME:
                return "VIDEO_NAME";
            case LOGIN_TYPE:
                return "LOGIN_TYPE";
            case FOLLOWING:
                return "FOLLOWING";
            case ENTRY_POINT:
                return "ENTRY_POINT";
            case PLAYLIST_NAME:
                return "PLAYLIST_NAME";
            case TICKET_ID:
                return "TICKET_ID";
            case PRODUCT_ID:
                return "PRODUCT_ID";
            case CHANNEL_SEQ:
                return "CHANNEL_SEQ";
            case CHANNEL_TYPE:
                return "CHANNEL_TYPE";
            case VIDEO_SEQ:
                return "VIDEO_SEQ";
            case VIDEO_TYPE:
                return "VIDEO_TYPE";
            case TICKET_NAME:
                return "TICKET_NAME";
            case PRODUCT_NAME:
                return "PRODUCT_NAME";
            case COIN:
                return "COIN";
            case BANNERTYPE_NAME:
                return "BANNERTYPE_NAME";
            case BROWSE_VIDEO_TYPE:
                return "BROWSE_VIDEO_TYPE";
            case CHANNELSEARCH_KEYWORD_NAME:
                return "CHANNELSEARCH_KEYWORD_NAME";
            case VOTE_NAME:
                return "VOTE_NAME";
            case PIP_OPTION:
                return "PIP_OPTION";
            case CAST_TYPE:
                return "CAST_TYPE";
            case FANTAB_CATEGORY_TYPE:
                return "FANTAB_CATEGORY_TYPE";
            case FANTAB_CATEGORYPOST_SORTING:
                return "FANTAB_CATEGORYPOST_SORTING";
            case MOMENT_NAME:
                return "MOMENT_NAME";
            case MOMENT_ENTRY_POINT:
                return "MOMENT_ENTRY_POINT";
            case MOMENT_SEQ:
                return "MOMENT_SEQ";
            case MOMENT_START_TIME:
                return "MOMENT_START_TIME";
            case MOMENT_STOP_TIME:
                return "MOMENT_STOP_TIME";
            case MOMENT_TOTAL_TIME:
                return "MOMENT_TOTAL_TIME";
            case MOMENT_PREPARE_TIME:
                return "MOMENT_PREPARE_TIME";
            case MOMENT_USER_TYPE:
                return "MOMENT_USER_TYPE";
            default:
                return "UNKNOWN#" + index;
        }
    }

    /**
     * A null value gives EMPTY, which add then ignores; an empty string is still added.
     */
    private static CustomDimension create(@CustomDimension.Index int index, String value) {
        if (value == null) {
            return EMPTY;
        }
        return new CustomDimension(index, value);
    }

    /**
     * Collects at most one dimension per index; a later value for the same index replaces the
     * earlier one.
     */
    public static class Builder {

        private final SparseArray<CustomDimension> dimensions = new SparseArray<>();

        /**
         * The list follows the SparseArray order, which is by ascending index.
         */
        public List<CustomDimension> toList() {
            return ListUtils.toList(dimensions);
        }

        public Builder clear() {
            dimensions.clear();
            return this;
        }

        public boolean isEmpty() {
            return dimensions.size() == 0;
        }

        public Builder channelSearchKeyword(String channelSearchKeyword) {
            return add(create(CHANNELSEARCH_KEYWORD_NAME, channelSearchKeyword));
        }

        public Builder channelType(String channelType) {
            return add(fromAllowed(CHANNEL_TYPE, channelType, "channelPlus", "normal"));
        }

        public Builder coin(String coin) {
            return add(create(COIN, coin));
        }

        public Builder entryPoint(String entryPoint) {
            return add(create(ENTRY_POINT, entryPoint));
        }

        public Builder fantabSorting(String fantabSorting) {
            return add(create(FANTAB_CATEGORYPOST_SORTING, fantabSorting));
        }

        public Builder fantabCategory(String fantabCategory) {
            return add(create(FANTAB_CATEGORY_TYPE, fantabCategory));
        }

        public Builder momentEntryPoint(String momentEntryPoint) {
            return add(create(MOMENT_ENTRY_POINT, momentEntryPoint));
        }

        public Builder momentName(String momentName) {
            return add(create(MOMENT_NAME, momentName));
        }

        public Builder momentUserType(String momentUserType) {
            return add(fromAllowed(MOMENT_USER_TYPE, momentUserType, "user", "nonuser"));
        }

        public Builder pipOption(String pipOption) {
            return add(create(PIP_OPTION, pipOption));
        }

        public Builder productId(String productId) {
            return add(create(PRODUCT_ID, productId));
        }

        public Builder productName(String productName) {
            return add(create(PRODUCT_NAME, productName));
        }

        public Builder ticketId(String ticketId) {
            return add(create(TICKET_ID, ticketId));
        }

        public Builder ticketName(String ticketName) {
            return add(create(TICKET_NAME, ticketName));
        }

        public Builder videoName(String videoName) {
            return add(create(VIDEO_NAME, videoName));
        }

        public Builder videoType(String videoType) {
            return add(fromAllowed(VIDEO_TYPE, videoType, "live", "vod", "preview", "upcoming"));
        }

        public Builder voteName(String voteName) {
            return add(create(VOTE_NAME, voteName));
        }

        public Builder add(CustomDimension dimension) {
            // EMPTY and other UNDEFINED dimensions are dropped so they never reach a hit.
            if (dimension == null || dimension.index == UNDEFINED) {
                return this;
            }
            dimensions.put(dimension.index, dimension);
            return this;
        }

        public Builder setLive(boolean isLive) {
            return videoType(isLive ? "live" : "vod");
        }

        public Builder videoSeq(long videoSeq) {
            return add(new CustomDimension(VIDEO_SEQ, Long.toString(videoSeq)));
        }

        public Builder momentTotalTime(int momentTotalTime) {
            return add(new CustomDimension(MOMENT_TOTAL_TIME, Integer.toString(momentTotalTime)));
        }

        public Builder castType(String castType) {
            return add(create(CAST_TYPE, castType));
        }

        public Builder channelName(String channelName) {
            return add(create(CHANNEL_NAME, channelName));
        }

        public Builder channelSeq(long channelSeq) {
            return add(new CustomDimension(CHANNEL_SEQ, Long.toString(channelSeq)));
        }

        public Builder momentSeq(long momentSeq) {
            return add(new CustomDimension(MOMENT_SEQ, Long.toString(momentSeq)));
        }

        public Builder momentStopTime(int momentStopTime) {
            return add(new CustomDimension(MOMENT_STOP_TIME, Integer.toString(momentStopTime)));
        }

        public Builder momentStartTime(int momentStartTime) {
            return add(new CustomDimension(MOMENT_START_TIME, Integer.toString(momentStartTime)));
        }

        public Builder browseVideoType(String browseVideoType) {
            return add(create(BROWSE_VIDEO_TYPE, browseVideoType));
        }

        public Builder channelPlus(boolean isChannelPlus) {
            return channelType(isChannelPlus ? "channelPlus" : "normal");
        }

        public Builder momentPrepareTime(int momentPrepareTime) {
            return add(new CustomDimension(MOMENT_PREPARE_TIME, Integer.toString(momentPrepareTime)));
        }

        public Builder banner(Badge badge) {
            if (badge == null) {
                return this;
            }
            // The dimension value is the badge enum name in lower case, built with Locale.US so
            // that locale casing rules cannot change it.
            return add(new CustomDimension(CustomDimension.BANNERTYPE_NAME, badge.name().toLowerCase(Locale.US)));
        }

        public Builder browseVideoType(GA.BrowseVideoType browseVideoType) {
            if (browseVideoType == null) {
                return this;
            }
            return browseVideoType(browseVideoType.name().toLowerCase(Locale.US));
        }

        public Builder castType(GA.CastType castType) {
            if (castType == null) {
                return this;
            }
            return castType(castType.name().toLowerCase(Locale.US));
        }

        public Builder pipOption(GA.PipOption pipOption) {
            if (pipOption == null) {
                return this;
            }
            return pipOption(pipOption.name().toLowerCase(Locale.US));
        }

        public Builder videoType(GA.VideoType videoType) {
            if (videoType == null) {
                return this;
            }
            return videoType(videoType.name().toLowerCase(Locale.US));
        }

        /**
         * A null or empty title leaves any earlier video name in place. The video type is checked
         * in a fixed order: upcoming, then preview, then live, then vod.
         */
        public Builder fromVideo(VideoModel video) {
            if (video == null) {
                return this;
            }
            if (!TextUtils.isEmpty(video.getTitle())) {
                videoName(video.getTitle());
            }
            videoSeq(video.getVideoSeq());
            if (VideoModelKt.isComingSoon(video)) {
                videoType("upcoming");
            } else if (video.getVodPreviewYn()) {
                videoType("preview");
            } else if (VideoModelKt.isLive(video)) {
                videoType("live");
            } else {
                videoType("vod");
            }
            channelName(video.getChannelName());
            channelSeq(video.getChannelSeq());
            channelPlus(VideoModelKt.isChannelPlusChannel(video));
            return this;
        }

        /**
         * Sets the same channel name, seq and type dimensions as fromVideo, but from a channel.
         */
        public Builder fromChannel(ChannelModel channel) {
            if (channel == null) {
                return this;
            }
            channelName(channel.getName());
            channelSeq(channel.getChannelSeq());
            channelPlus(ChannelModelKt.isChannelPlus(channel));
            return this;
        }

    }

}
