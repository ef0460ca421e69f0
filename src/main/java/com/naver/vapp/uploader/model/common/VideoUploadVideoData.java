package com.naver.vapp.uploader.model.common;

import com.naver.vapp.uploader.protocol.VideoUploadWatermark;

/**
 * Video metadata and watermark settings returned by the server for an upload.
 */
public class VideoUploadVideoData {
    public String videoId;
    public VideoUploadWatermark          watermark;
    public long     fileSize;
    public float    audioBitrate;
    public String   inKey;
    public int      sourceWidth;
    public int      sourceHeight;
    public float    fps;
    public String   logoImage;
    public float    playTime;
    public float    videoBitrate;
}
