package com.naver.gfpsdk;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.naver.gfpsdk.model.type.LinearAdType;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoAdSchedule implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<AdBreak> adBreaks;
    /**
     * When this is set, the schedule operation treats the whole response as failed, even on an
     * HTTP success.
     */
    private Error error;
    private Header head;
    private String requestId;
    private String videoAdScheduleId;

    public List<AdBreak> getAdBreaks() {
        return adBreaks;
    }

    public Error getError() {
        return error;
    }

    public Header getHead() {
        return head;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getVideoAdScheduleId() {
        return videoAdScheduleId;
    }

    public void setAdBreaks(@NonNull List<AdBreak> adBreaks) {
        this.adBreaks = adBreaks;
    }

    public void setError(@NonNull Error error) {
        this.error = error;
    }

    public void setHead(@NonNull Header head) {
        this.head = head;
    }

    public void setRequestId(@NonNull String requestId) {
        this.requestId = requestId;
    }

    public void setVideoAdScheduleId(@NonNull String videoAdScheduleId) {
        this.videoAdScheduleId = videoAdScheduleId;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AdBreak implements Serializable {
        private List<AdSource> adSources;
        private String adUnitId;
        private String id;
        private long preFetch;      // seconds
        private long startDelay;    // seconds

        public List<AdSource> getAdSources() {
            return adSources;
        }

        public String getAdUnitId() {
            return adUnitId;
        }

        public String getId() {
            return id;
        }

        /**
         * The type depends only on startDelay. 0 is pre-roll and -2 is post-roll. Every other
         * value, including other negatives, is mid-roll.
         */
        public LinearAdType getLinearAdType() {
            if (startDelay == 0) {
                return LinearAdType.PRE_ROLL;
            } else if (startDelay == -2) {
                return LinearAdType.POST_ROLL;
            } else {
                return LinearAdType.MID_ROLL;
            }
        }

        public long getPreFetch() {
            return preFetch;
        }

        /**
         * Converts seconds to milliseconds, with zero or negative prefetch giving 0. For example,
         * 5 becomes 5000.
         */
        public long getPreFetchMillis() {
            return preFetch > 0 ? (preFetch * 1000) : 0;
        }

        public long getStartDelay() {
            return startDelay;
        }

        /**
         * Pre- and mid-rolls use startDelay, so 30 gives 30000. Post-rolls ignore it and use
         * contentDuration in seconds, so 600 gives 600000.
         */
        public long getTimeOffsetMillis(long contentDuration) {
            if (getLinearAdType() == LinearAdType.PRE_ROLL || getLinearAdType() == LinearAdType.MID_ROLL) {
                return startDelay * 1000;
            } else {
                return contentDuration * 1000;
            }
        }

        public void setAdSources(@NonNull List<AdSource> adSources) {
            this.adSources = adSources;
        }

        public void setAdUnitId(@NonNull String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public void setId(@NonNull String id) {
            this.id = id;
        }

        public void setPreFetch(long preFetch) {
            this.preFetch = preFetch;
        }

        public void setStartDelay(long startDelay) {
            this.startDelay = startDelay;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AdSource implements Serializable {
        private String id;

        /**
         * Boxed, so a missing value reads as null rather than 0.
         */
        private Integer withRemindAd;

        public String getId() {
            return id;
        }

        public Integer getWithRemindAd() {
            return withRemindAd;
        }

        public void setId(@NonNull String id) {
            this.id = id;
        }

        public void setWithRemindAd(@NonNull Integer withRemindAd) {
            this.withRemindAd = withRemindAd;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Header implements Serializable {
        private String description;
        private String version;

        public String getDescription() {
            return description;
        }

        public String getVersion() {
            return version;
        }

        public void setDescription(@NonNull String description) {
            this.description = description;
        }

        public void setVersion(@NonNull String version) {
            this.version = version;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Error implements Serializable {
        /**
         * Boxed, so callers must handle a null code, as the schedule operation does.
         */
        private Integer code;
        private String message;

        public Integer getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public void setCode(@NonNull Integer code) {
            this.code = code;
        }

        public void setMessage(@NonNull String message) {
            this.message = message;
        }
    }
}
