package com.naver.vapp.uploader.model.request;

/**
 * Parameters for checking the state of an upload under an existing key, with file name fn and size
 * fs.
 */
public class VideoUploadCheckRequest {
    private String key;
    private String userId;
    private String fn;
    private long fs;
    private int sid;

    public String getFn() {
        return fn;
    }

    public long getFs() {
        return fs;
    }

    public String getKey() {
        return key;
    }

    public int getSid() {
        return sid;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Builder with no validation; unset fields stay null or zero.
     */
    public static class Builder {
        String key;
        String userId;
        String fn;
        long fs;
        int sid;

        /**
         * Values are copied as given, so callers must set key and userId themselves.
         */
        public VideoUploadCheckRequest build() {
            VideoUploadCheckRequest request = new VideoUploadCheckRequest();
            request.key = key;
            request.sid = sid;
            request.fn = fn;
            request.fs = fs;
            request.userId = userId;
            return request;
        }

        public Builder setFn(String fn) {
            this.fn = fn;
            return this;
        }

        public Builder setFs(long fs) {
            this.fs = fs;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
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
