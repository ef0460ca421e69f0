package com.naver.vapp.uploader.model.request;

/**
 * One chunk upload: cn, cs and ccs describe the chunk, while buffer carries its bytes.
 */
public class VideoUploadUpRequest {
    private int cn;
    private int cs;
    private long fs;
    private String fn;
    private int ccs;
    private String key;
    private String userId;
    private String logoId;
    /**
     * Only the first usableBufferSize bytes are meaningful, so one buffer can be reused for a last
     * chunk that is shorter.
     */
    private byte[] buffer;
    private int usableBufferSize;

    public byte[] getBuffer() {
        return buffer;
    }

    public int getCcs() {
        return ccs;
    }

    public int getCn() {
        return cn;
    }

    public int getCs() {
        return cs;
    }

    public String getFn() {
        return fn;
    }

    public long getFs() {
        return fs;
    }

    public String getKey() {
        return key;
    }

    public String getLogoId() {
        return logoId;
    }

    public int getUsableBufferSize() {
        return usableBufferSize;
    }

    public String getUserId() {
        return userId;
    }

    private VideoUploadUpRequest() {

    }

    public static class Builder {
        int cn;
        int cs;
        long fs;
        String fn;
        int ccs;
        String key;
        String userId;
        String logoId;
        byte[] buffer;
        int usableBufferSize;

        public VideoUploadUpRequest build() {
            VideoUploadUpRequest request = new VideoUploadUpRequest();
            request.cn = cn;
            request.cs = cs;
            request.fs = fs;
            request.fn = fn;
            request.ccs = ccs;
            request.key = key;
            request.userId = userId;
            request.logoId = logoId;
            // The array is shared, not copied, so the caller must not overwrite it until this
            // request has been sent.
            request.buffer = buffer;
            request.usableBufferSize = usableBufferSize;
            return request;
        }

        /**
         * Buffer and its usable length are set together so they always describe the same data.
         */
        public Builder setBuffer(byte[] buffer, int usableBufferSize) {
            this.buffer = buffer;
            this.usableBufferSize = usableBufferSize;
            return this;
        }

        public Builder setCcs(int ccs) {
            this.ccs = ccs;
            return this;
        }

        public Builder setCn(int cn) {
            this.cn = cn;
            return this;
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

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setLogoId(String logoId) {
            this.logoId = logoId;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }
    }
}
