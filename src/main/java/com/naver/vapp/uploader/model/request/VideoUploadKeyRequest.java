package com.naver.vapp.uploader.model.request;

/**
 * First request of an upload, sending file name fn, size fs and cs before any key exists, which is
 * why it has no key field.
 */
public class VideoUploadKeyRequest {
    private String fn;
    private String userId;
    private long fs;
    private int sid;
    private int cs;

    public int getCs() {
        return cs;
    }

    public String getFn() {
        return fn;
    }

    public long getFs() {
        return fs;
    }

    public int getSid() {
        return sid;
    }

    public String getUserId() {
        return userId;
    }

    private VideoUploadKeyRequest() {

    }

    public static class Builder {
        String fn;
        String userId;
        long fs;
        int sid;
        int cs;

        /**
         * Fields are copied without checks, so fs and cs go out as given, including zero.
         */
        public VideoUploadKeyRequest build() {
            VideoUploadKeyRequest request = new VideoUploadKeyRequest();
            request.sid = sid;
            request.fn = fn;
            request.userId = userId;
            request.fs = fs;
            request.cs = cs;
            return request;
        }

        public Builder setCs(int cs) {
            this.cs = cs;
            return this;
        }

        public Builder setFn(String fn) {
            this.fn = fn;
            return this;
        }

        public Builder setFs(long fs) {
            this.fs = fs;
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
