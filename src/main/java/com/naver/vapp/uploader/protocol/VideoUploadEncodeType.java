package com.naver.vapp.uploader.protocol;

public enum VideoUploadEncodeType {
    Normal("normal"),
    VR("360"),
    Mtv("mtv"),
    UHD("uhd");

    String encodeType;

    VideoUploadEncodeType(String encodeType) {
        this.encodeType = encodeType;
    }

    @Override
    public String toString() {
        return encodeType;
    }
}
