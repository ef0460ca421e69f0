package com.naver.vapp.shared.database.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row per video sequence number, so saving progress for the same video again addresses the
 * existing row.
 */
@Entity
public class WatchedVideo {
    @PrimaryKey
    public long videoSeq;

    public long position;

    public long duration;

    public long channelSeq;

    public boolean ended;

    /**
     * Position and duration are stored as given; nothing here checks that position stays within
     * duration.
     */
    public WatchedVideo(long videoSeq, long position, long duration, long channelSeq, boolean ended) {
        this.videoSeq = videoSeq;
        this.position = position;
        this.duration = duration;
        this.channelSeq = channelSeq;
        this.ended = ended;
    }

    /**
     * Any setter left uncalled leaves its field at 0 or false, so a video built with only its
     * sequence number reads as unwatched, with no duration and no channel.
     */
    public static class Builder {
        private long videoSeq;
        private long position;
        private long duration;
        private long channelSeq;
        private boolean ended;
        public Builder(long videoSeq) {
            this.videoSeq = videoSeq;
        }
        public Builder setPosition(long position) {
            this.position = position;
            return this;
        }
        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }
        public Builder setChannelSeq(long channelSeq) {
            this.channelSeq = channelSeq;
            return this;
        }

        public Builder setEnded(boolean ended) {
            this.ended = ended;
            return this;
        }

        public WatchedVideo build() {
            return new WatchedVideo(videoSeq, position, duration, channelSeq, ended);
        }
    }
}
