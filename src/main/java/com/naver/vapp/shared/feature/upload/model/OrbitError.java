package com.naver.vapp.shared.feature.upload.model;

import androidx.annotation.Keep;

/**
 * Orbit API Model
 */
@Keep
public class OrbitError {
    private int code;
    private String codeName;

    private Detail detail;

    /**
     * Holds per-field validation messages; it is null when the error carries no field detail.
     */
    private Field fields;
    private String message;

    public int getCode() {
        return code;
    }
    public String getCodeName() {
        return codeName;
    }
    public Detail getDetail() {
        return detail;
    }
    public Field getFields() {
        return fields;
    }
    public String getMessage() {
        return message;
    }
    public void setCode(int code) {
        this.code = code;
    }
    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }
    public void setDetail(Detail detail) {
        this.detail = detail;
    }
    public void setFields(Field fields) {
        this.fields = fields;
    }
    public void setMessage(String message) {
        this.message = message;
    }

    /*
     * 상세 오류 사항
     */
    public static class Detail {
        private String error;

        private String exception;

        /*
         * 에러 메시지
         */
        private String message;

        private int status;

        private long timestamp;

        public String getError() {
            return error;
        }
        public String getException() {
            return exception;
        }
        /**
         * The getter and setter are named message2 although the field is message, so bean-style
         * mappers see the property as message2.
         */
        public String getMessage2() {
            return message;
        }
        public int getStatus() {
            return status;
        }
        public long getTimestamp() {
            return timestamp;
        }
        public void setError(String error) {
            this.error = error;
        }
        public void setException(String exception) {
            this.exception = exception;
        }
        public void setMessage2(String message) {
            this.message = message;
        }
        public void setStatus(int status) {
            this.status = status;
        }
        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }

    /*
     * 필드별 검증 오류
     */
    public static class Field {
        private String coverThumbnailPath;

        private String datePath;

        private String multiTrackItems;

        private String qualityIdPrefixes;

        private String thumbnailPolicy;

        /*
         * 제목
         */
        private String title;

        public String getCoverThumbnailPath() {
            return coverThumbnailPath;
        }
        public String getDatePath() {
            return datePath;
        }
        public String getMultiTrackItems() {
            return multiTrackItems;
        }
        public String getQualityIdPrefixes() {
            return qualityIdPrefixes;
        }
        public String getThumbnailPolicy() {
            return thumbnailPolicy;
        }
        public String getTitle() {
            return title;
        }
        /**
         * The _NotEmpty and _NotNull parameter suffixes are only names; every setter here stores
         * its argument unchecked, null included.
         */
        public void setCoverThumbnailPath(String coverThumbnailPath_NotEmpty) {
            this.coverThumbnailPath = coverThumbnailPath_NotEmpty;
        }
        public void setDatePath(String datePath_NotEmpty) {
            this.datePath = datePath_NotEmpty;
        }
        public void setMultiTrackItems(String multiTrackItems_NotNull) {
            this.multiTrackItems = multiTrackItems_NotNull;
        }
        public void setQualityIdPrefixes(String qualityIdPrefixes_NotNull) {
            this.qualityIdPrefixes = qualityIdPrefixes_NotNull;
        }
        public void setThumbnailPolicy(String thumbnailPolicy_NotNull) {
            this.thumbnailPolicy = thumbnailPolicy_NotNull;
        }
        public void setTitle(String title_NotEmpty) {
            this.title = title_NotEmpty;
        }
    }
}
