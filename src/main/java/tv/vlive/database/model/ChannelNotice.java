package tv.vlive.database.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class ChannelNotice {
    @NonNull
    @PrimaryKey
    public String channelId;
    public long timestamp;

    /**
     * Room uses this constructor to build rows, so its parameter names must keep matching the
     * column fields.
     */
    public ChannelNotice(@NonNull String channelId, long timestamp) {
        this.channelId = channelId;
        this.timestamp = timestamp;
    }

    public static class Builder {

        private String channelId;
        private long timestamp;

        /**
         * The channel id is the primary key and is required; timestamp stays 0 unless set.
         */
        public Builder(@NonNull String channelId) {
            this.channelId = channelId;
        }

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public ChannelNotice build() {
            return new ChannelNotice(channelId, timestamp);
        }
    }
}
