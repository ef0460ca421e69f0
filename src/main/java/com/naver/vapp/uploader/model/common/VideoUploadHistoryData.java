package com.naver.vapp.uploader.model.common;

import com.naver.vapp.uploader.process.common.VideoUploadProcessStatus;
import com.naver.vapp.uploader.process.common.VideoUploadProcessWhen;

/**
 * Persisted state of one upload, linking the local file, server video data, progress status and
 * ids.
 */
public class VideoUploadHistoryData {
    public String         key;
    public String         userId;
    public VideoUploadFile        uploadFile;
    public VideoUploadVideoData   video;
    public VideoUploadProcessStatus     status;
    public long           uploadId;
    public VideoUploadProcessWhen       when;
}
