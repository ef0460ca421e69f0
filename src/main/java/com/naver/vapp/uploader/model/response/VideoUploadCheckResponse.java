package com.naver.vapp.uploader.model.response;

public class VideoUploadCheckResponse extends VideoUploadResponse {
    /**
     * Count of chunks the server reports as received; checkContinue compares it with the locally
     * recorded chunk list to decide what to keep.
     */
    public int uploadedChunkNumber;
}
