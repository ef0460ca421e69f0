package com.naver.vapp.uploader.model.response;

import com.naver.vapp.uploader.model.common.VideoUploadSentChunk;

import java.util.List;

public class VideoUploadSentResponse extends VideoUploadResponse {
    /**
     * Chunks the server accepted; passed as-is to requestComplete after an upload finishes.
     */
    public List<VideoUploadSentChunk> sentChunkInfo;
}
