package com.naver.vapp.model;

/**
 * Plain holder with one public field and no behavior or validation.
 */
public class UploadImage {

    public String image;

}
