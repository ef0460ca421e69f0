package com.naver.vapp.model.v2.vfan;

@SuppressWarnings({"WeakerAccess", "unused"})
public class CompleteVideoUpload {
    String description;

}
