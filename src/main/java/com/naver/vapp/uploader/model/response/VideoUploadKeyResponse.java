package com.naver.vapp.uploader.model.response;

public class VideoUploadKeyResponse extends VideoUploadResponse {
    /**
     * Upload key stored in history and used by every later request of the process.
     */
    public String key;
}
