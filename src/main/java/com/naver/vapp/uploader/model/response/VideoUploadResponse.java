package com.naver.vapp.uploader.model.response;

/**
 * Base for all uploader responses; resultCode is a boolean, not a numeric code.
 */
public class VideoUploadResponse {
    public boolean resultCode;
}
