package com.naver.vapp.uploader.model.common;

/**
 * One chunk that was sent, as reported back when completing the upload.
 */
public class VideoUploadSentChunk {
    public int chunkNum;
    public int chunkSize;
}
