package com.naver.vapp.uploader.model.common;

import java.util.List;

/**
 * Server reply listing thumbnails produced for the uploaded video.
 */
public class VideoUploadInfoData {
    public List<String>    thumbnailList;
}
