package com.naver.vapp.shared.database.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room table keyed by notice URL, so inserting the same URL again targets the existing row rather
 * than adding a second one.
 */
@Entity
public class ChannelNotice {
    @PrimaryKey
    @NonNull
    public String noticeUrl;

    public long userConfirmDate;

    public ChannelNotice(@NonNull String noticeUrl, long userConfirmDate) {
        this.noticeUrl = noticeUrl;
        this.userConfirmDate = userConfirmDate;
    }

    /**
     * The confirm date defaults to 0 when setUserConfirmDate is never called.
     */
    public static class Builder {
        private String noticeUrl;
        private long userConfirmDate;

        public Builder(@NonNull String noticeUrl) {
            this.noticeUrl = noticeUrl;
        }

        public Builder setUserConfirmDate(long userConfirmDate) {
            this.userConfirmDate = userConfirmDate;
            return this;
        }

        public ChannelNotice build() {
            return new ChannelNotice(noticeUrl, userConfirmDate);
        }
    }
}
