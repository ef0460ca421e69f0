package com.naver.vapp.shared.analytics.google;

import android.text.TextUtils;
import android.util.SparseArray;

import com.naver.vapp.model.ChannelModel;
import com.naver.vapp.shared.playback.model.IVideoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One Google Analytics custom dimension, an index plus a string value, as carried by {@link Screen}
 * and {@link Event} and written into hits by {@link GAClientManager}. The indexes are those of
 * com.naver.vapp.network.analytics.google.CustomDimension.
 */
public class CustomDimension {

    public static final int UNDEFINED = -1;
    public static final int CHANNEL_NAME = 1;
    public static final int VIDEO_NAME = 2;
    public static final int CHANNEL_SEQ = 9;
    public static final int VIDEO_SEQ = 11;
    public static final int VIDEO_TYPE = 12;

    public final int index;
    public final String value;

    public CustomDimension(int index, String value) {
        this.index = index;
        // A null value is stored as an empty string, so value is never null.
        this.value = value == null ? "" : value;
    }

    @Override
    public String toString() {
        return "CD#" + index + ": '" + value + "'";
    }

    /**
     * Collects at most one dimension per index; a later value for the same index replaces the
     * earlier one. {@link #build()} lists them by ascending index.
     */
    public static class Builder {

        private final SparseArray<CustomDimension> dimensions = new SparseArray<>();

        public Builder add(int index, String value) {
            if (index == UNDEFINED || value == null) {
                return this;
            }
            dimensions.put(index, new CustomDimension(index, value));
            return this;
        }

        public Builder videoSeq(long videoSeq) {
            return add(VIDEO_SEQ, Long.toString(videoSeq));
        }

        public Builder channelSeq(long channelSeq) {
            return add(CHANNEL_SEQ, Long.toString(channelSeq));
        }

        /**
         * The video's name, seq, type (live or vod) and its channel's name and seq.
         */
        public Builder setVideo(IVideoModel<?> video) {
            if (video == null) {
                return this;
            }
            if (!TextUtils.isEmpty(video.getTitle())) {
                add(VIDEO_NAME, video.getTitle());
            }
            videoSeq(video.getVideoSeq());
            add(VIDEO_TYPE, video.isLive() ? "live" : "vod");
            add(CHANNEL_NAME, video.getChannelName());
            return channelSeq(video.getChannelSeq());
        }

        /**
         * The channel's name and seq.
         */
        public Builder setChannel(ChannelModel channel) {
            if (channel == null) {
                return this;
            }
            add(CHANNEL_NAME, channel.getName());
            return channelSeq(channel.getChannelSeq());
        }

        public List<CustomDimension> build() {
            List<CustomDimension> list = new ArrayList<>(dimensions.size());
            for (int i = 0; i < dimensions.size(); i++) {
                list.add(dimensions.valueAt(i));
            }
            return list;
        }
    }
}
