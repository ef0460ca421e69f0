package com.naver.vapp.uploader.model.request;

/**
 * Attaches a logo image to the upload identified by key.
 */
public class VideoUploadLogoRequest {
    private String key;
    private String userId;
    private String fn;
    private String logoImage;
    private int sid;

    public String getFn() {
        return fn;
    }

    public String getKey() {
        return key;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public int getSid() {
        return sid;
    }

    public String getUserId() {
        return userId;
    }

    private VideoUploadLogoRequest() {

    }

    public static class Builder {
        String key;
        String userId;
        String fn;
        String logoImage;
        int sid;

        /**
         * No validation; logoImage may be null if it was never set.
         */
        public VideoUploadLogoRequest build() {
            VideoUploadLogoRequest request = new VideoUploadLogoRequest();
            request.key = key;
            request.userId = userId;
            request.logoImage = logoImage;
            request.sid = sid;
            request.fn = fn;

            return request;
        }

        public Builder setFn(String fn) {
            this.fn = fn;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setLogoImage(String logoImage) {
            this.logoImage = logoImage;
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
