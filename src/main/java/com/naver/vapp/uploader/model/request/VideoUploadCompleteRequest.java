package com.naver.vapp.uploader.model.request;

import com.naver.vapp.uploader.model.common.VideoUploadSentChunk;

import java.util.List;

/**
 * Final request that closes an upload, listing every chunk that was sent.
 */
public class VideoUploadCompleteRequest {
    private String   key;
    private String   userId;
    private String   fn;
    private List<VideoUploadSentChunk> chunkList;

    public List<VideoUploadSentChunk> getChunkList() {
        return chunkList;
    }

    public String getFn() {
        return fn;
    }

    public String getKey() {
        return key;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Builds a JSON array by hand, with both numbers written as quoted strings. Two chunks give
     * [{"chunkNum":"0", "chunkSize":"100"}, {"chunkNum":"1", "chunkSize":"50"}]; an empty list
     * gives []. A null chunkList throws.
     */
    public String toJsonChunkList() {
        String str = "[";

        for (int i = 0; i < chunkList.size(); i++) {
            VideoUploadSentChunk chunk = chunkList.get(i);
            str +=
                "{\"chunkNum\":\"" + chunk.chunkNum + "\", \"chunkSize\":\"" + chunk.chunkSize +
                    "\"}";
            // No separator after the last element, which keeps the array valid.
            if (i < chunkList.size() - 1) {
                str += ", ";
            }
        }

        str += "]";

        return str;
    }

    private VideoUploadCompleteRequest() {

    }

    public static class Builder {
        String   key;
        String   userId;
        String   fn;
        List<VideoUploadSentChunk> chunkList;

        public VideoUploadCompleteRequest build() {
            VideoUploadCompleteRequest request = new VideoUploadCompleteRequest();
            request.key = key;
            request.fn = fn;
            request.userId = userId;
            // The list is stored by reference, so later changes by the caller show up in the
            // request.
            request.chunkList = chunkList;
            return request;
        }

        public Builder setChunkList(List<VideoUploadSentChunk> chunkList) {
            this.chunkList = chunkList;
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

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }
    }
}
