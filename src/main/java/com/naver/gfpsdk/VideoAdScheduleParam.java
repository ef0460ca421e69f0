package com.naver.gfpsdk;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.io.Serializable;
import java.util.Locale;

public class VideoAdScheduleParam implements Serializable {
    @VisibleForTesting
    public static final long DEFAULT_NOTICE_DURATION_SEC = 0L;
    @VisibleForTesting
    public static final String CHANNEL_TYPE = "aos";
    private Param param;

    public long getAdNoticeDurationSec() {
        return param.noticeDurationSec;
    }

    public String getAdScheduleId() {
        return param.adScheduleId;
    }

    /**
     * Locale.US keeps the digits ASCII. The defaults give "pre:1,mid:1,post:1", and
     * setAdSchedulePolicy(true, false, true) gives "pre:1,mid:0,post:1".
     */
    public String getAdSchedulePolicy() {
        return String.format(Locale.US,
                "pre:%d,mid:%d,post:%d",
                param.pre ? 1 : 0,
                param.mid ? 1 : 0,
                param.post ? 1 : 0);
    }

    @NonNull
    public String getChannelType() {
        return CHANNEL_TYPE;
    }

    public long getContentStartOffset() {
        return param.contentStartOffset;
    }

    public long getDuration() {
        return param.duration;
    }

    private VideoAdScheduleParam(@NonNull Param param) {
        this.param = param;
    }

    public static final class Param implements Serializable {
        private final String adScheduleId;
        private final long duration;
        private long contentStartOffset;
        private long noticeDurationSec;
        private boolean pre;
        private boolean mid;
        private boolean post;

        /**
         * All three ad positions start enabled. contentStartOffset starts at 0 and the notice
         * duration at DEFAULT_NOTICE_DURATION_SEC.
         */
        public Param(@NonNull String adScheduleId, long duration) {
            this.pre = true;
            this.mid = true;
            this.post = true;
            this.adScheduleId = adScheduleId;
            this.duration = duration;
            this.noticeDurationSec = DEFAULT_NOTICE_DURATION_SEC;
        }
    }

    public static final class Builder {

        public Param param;

        public Builder(@NonNull String adScheduleId, long duration) {
            param = new Param(adScheduleId, duration);
        }

        /**
         * The built object shares this Param, so builder setters called after build still change
         * it.
         */
        public VideoAdScheduleParam build() {
            return new VideoAdScheduleParam(param);
        }

        public Builder setAdNoticeDurationSec(@IntRange(from = 0) long noticeDurationSec) {
            // The annotation only guides tooling. Negatives are also clamped here, so -5 is stored
            // as 0.
            long validDuration = noticeDurationSec < 0 ? 0 : noticeDurationSec;
            param.noticeDurationSec = validDuration;
            return this;
        }

        public Builder setAdSchedulePolicy(boolean pre, boolean mid, boolean post) {
            param.pre = pre;
            param.mid = mid;
            param.post = post;
            return this;
        }

        public Builder setContentStartOffset(long contentStartOffset) {
            param.contentStartOffset = contentStartOffset;
            return this;
        }
    }
}
