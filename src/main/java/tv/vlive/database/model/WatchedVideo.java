package tv.vlive.database.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row per video id, so saving the same video again targets the existing row.
 */
@Entity
public class WatchedVideo {
    @PrimaryKey
    public int videoId;
    public long watchedAt;
    public long watchedTime;
    public int progress;
    public boolean finished;

    /**
     * Room builds rows through this constructor, so parameter names must keep matching the fields.
     */
    public WatchedVideo(int videoId, long watchedAt, long watchedTime, int progress, boolean finished) {
        this.videoId = videoId;
        this.watchedAt = watchedAt;
        this.watchedTime = watchedTime;
        this.progress = progress;
        this.finished = finished;
    }

    public static class Builder {
        private int videoId;
        private long watchedAt;
        private long watchedTime;
        private int progress;
        private boolean finished;

        /**
         * Only the video id is required; unset fields stay 0 or false, which reads as an
         * unwatched, unfinished entry.
         */
        public Builder(int videoId) {
            this.videoId = videoId;
        }

        public Builder setWatchedTime(long watchedTime) {
            this.watchedTime = watchedTime;
            return this;
        }

        public Builder setWatchedAt(long watchedAt) {
            this.watchedAt = watchedAt;
            return this;
        }

        public Builder setProgress(int progress) {
            this.progress = progress;
            return this;
        }

        public Builder setFinished(boolean finished) {
            this.finished = finished;
            return this;
        }

        public WatchedVideo build() {
            return new WatchedVideo(videoId, watchedAt, watchedTime, progress, finished);
        }
    }
}
