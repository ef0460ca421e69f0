package com.naver.gfpsdk;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 초기화 API 응답 데이터
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InitialApiResponse implements Serializable {

    /**
     * Every field may stay null when the response omits it, so callers check for null before use;
     * unknown JSON properties are ignored rather than failing the parse.
     */
    private String uid;
    /**
     * Set only when the server reports a failure; a response can carry an error alongside a null
     * provider list.
     */
    private Error error;
    private List<Provider> providers;
    private LogConfig logConfig;

    /**
     * 에러 모델
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Error implements Serializable {

        /**
         * Boxed Integer so an absent code stays null and is not confused with a real code of 0.
         */
        private Integer code;
        private String message;

        public Integer getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * 로깅 정책 설정 정보
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LogConfig implements Serializable {

        /**
         * A primitive boolean, so a missing property reads as false and crash reporting stays off
         * by default.
         */
        public boolean crashReportEnable;

        public boolean isCrashReportEnable() {
            return crashReportEnable;
        }

        public void setCrashReportEnable(boolean crashReportEnable) {
            this.crashReportEnable = crashReportEnable;
        }
    }

    /**
     * 방출 가능한 광고 타입 정보
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Provider implements Serializable {

        /** 어드 플레이스 아이디 */
        public String initPlaceId;

        /**
         * 소재 타입
         * @see com.naver.gfpsdk.model.type.CreativeType
         */
        public String type;

        /**
         * The type string is kept raw here; it is not checked against CreativeType when parsed, so
         * an unknown value survives deserialization.
         */
        public String getInitPlaceId() {
            return initPlaceId;
        }

        public String getType() {
            return type;
        }

        public void setInitPlaceId(String initPlaceId) {
            this.initPlaceId = initPlaceId;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public Error getError() {
        return error;
    }

    public LogConfig getLogConfig() {
        return logConfig;
    }

    public List<Provider> getProviders() {
        return providers;
    }

    public String getUid() {
        return uid;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public void setLogConfig(LogConfig logConfig) {
        this.logConfig = logConfig;
    }

    public void setProviders(List<Provider> providers) {
        this.providers = providers;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
