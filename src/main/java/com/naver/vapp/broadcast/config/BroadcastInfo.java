/*
 * Describes a broadcast and is built with the nested Builder: the setters may be called in any
 * order, and build copies the current values into final fields. Nothing is validated, so unset
 * fields stay null or 0. The array and Date objects are stored as passed, so later changes to them
 * show through the built object.
 */
package com.naver.vapp.broadcast.config;

import com.naver.vapp.model.v.common.ScreenOrientationType;

import java.util.Date;

/**
 * What a broadcast is started with: video, channels, title, thumbnail, time window, orientation.
 */
public class BroadcastInfo {
    public final int videoSeq;
    /**
     * One seq per channel the broadcast belongs to; kept as the caller's array.
     */
    public final int[] channelSeqs;
    public final String title;
    public final String thumbnailUrl;
    public final Date startDate;
    public final Date endDate;
    public final ScreenOrientationType orientation;

    /**
     * Private, so instances only come from Builder.build.
     */
    private BroadcastInfo(Builder builder) {
        this.videoSeq = builder.videoSeq;
        this.channelSeqs = builder.channelSeqs;
        this.title = builder.title;
        this.thumbnailUrl = builder.thumbnailUrl;
        this.startDate = builder.startDate;
        this.endDate = builder.endDate;
        this.orientation = builder.orientation;
    }

    /**
     * Each setter returns the builder for chaining. build can run more than once, and each call
     * makes a new object from the values current at that moment.
     */
    public static class Builder {
        private int videoSeq;
        private int[] channelSeqs;
        private String title;
        private String thumbnailUrl;
        private Date startDate;
        private Date endDate;
        private ScreenOrientationType orientation;

        public Builder setVideoSeq(int videoSeq) {
            this.videoSeq = videoSeq;
            return this;
        }

        public Builder setChannelSeqs(int[] channelSeqs) {
            this.channelSeqs = channelSeqs;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
            return this;
        }

        public Builder setStartDate(Date startDate) {
            this.startDate = startDate;
            return this;
        }

        public Builder setEndDate(Date endDate) {
            this.endDate = endDate;
            return this;
        }

        public Builder setOrientation(ScreenOrientationType orientation) {
            this.orientation = orientation;
            return this;
        }

        public BroadcastInfo build() {
            return new BroadcastInfo(this);
        }
    }
}
