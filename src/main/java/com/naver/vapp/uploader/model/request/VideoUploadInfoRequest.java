package com.naver.vapp.uploader.model.request;

/**
 * Asks for encoding and preview details of an uploaded file under its key.
 */
public class VideoUploadInfoRequest {
    private String key;
    private String userId;
    private String fn;
    private String encodeType;
    private int preview;
    private int sid;

    public String getEncodeType() {
        return encodeType;
    }

    public String getFn() {
        return fn;
    }

    public String getKey() {
        return key;
    }

    public int getPreview() {
        return preview;
    }

    public int getSid() {
        return sid;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Plain setters; preview and sid default to 0 when not set.
     */
    public static class Builder {
        String key;
        String userId;
        String fn;
        String encodeType;
        int preview;
        int sid;

        /**
         * No field is checked, so a missing encodeType is sent as null.
         */
        public VideoUploadInfoRequest build() {
            VideoUploadInfoRequest request = new VideoUploadInfoRequest();
            request.userId = userId;
            request.fn = fn;
            request.key = key;
            request.encodeType = encodeType;
            request.preview = preview;
            request.sid = sid;
            return request;
        }

        public Builder setEncodeType(String encodeType) {
            this.encodeType = encodeType;
            return this;
        }

        public Builder setFn(String fn) {
            this.fn = fn;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setPreview(int preview) {
            this.preview = preview;
            return this;
        }

        public Builder setSid(int sid) {
            this.sid = sid;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }
    }
}
