package com.naver.vapp.model.upload;

/**
 * Holds a single image string.
 */
public class UploadImage {
    public String image;
}
