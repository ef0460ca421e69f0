package com.naver.vapp.uploader.model.response;

/**
 * Carries only the inherited result flag; success of the complete step leads on to fetching the
 * logo image list.
 */
public class VideoUploadCompleteResponse extends VideoUploadResponse {
}
