package com.naver.vapp.uploader.model.response;

import com.naver.vapp.uploader.model.common.VideoUploadInfoData;

public class VideoUploadInfoResponse extends VideoUploadResponse {
    /**
     * Holds thumbnailList; requestLogoImageList uses its first entry and retries when the list is
     * empty.
     */
    public VideoUploadInfoData data;
}
