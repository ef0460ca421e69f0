package com.naver.vapp.base.photopicker.entity;

import android.graphics.Bitmap;

import org.json.JSONObject;

/**
 * Gallery folder entry: bucket id, name, path, item count and thumbnail.
 */
public class FolderData {
    
    private String bucketId = null;

    private String folderName = null;

    private String folderPath = null;

    private int imageCount = 0;

    private String thumbnailUri = null;

    private Bitmap thumbnail = null;

    private boolean isVideo = false;

    public FolderData() {};

    public String getBucketId() { return bucketId; }

    public String getFolderName() { return folderName; }

    public String getFolderPath() { return folderPath; }

    public int getImageCount() { return imageCount; }

    public Bitmap getThumbnail() { return thumbnail; }

    public String getThumbnailUri() { return thumbnailUri; }

    /**
     * Lets the count be built up one item at a time while scanning media.
     */
    public void incrementImageCount() { ++imageCount; }

    public boolean isVideo() { return isVideo; }

    public void setBucketId(String bucketId) { this.bucketId = bucketId; }

    public void setFolderName(String folderName) { this.folderName = folderName; }

    public void setFolderPath(String folderPath) { this.folderPath = folderPath; }

    public void setImageCount(int imageCount) { this.imageCount = imageCount; }

    public void setThumbnail(Bitmap thumbnail) { this.thumbnail = thumbnail; }

    public void setThumbnailUri(String thumbnailUri) { this.thumbnailUri = thumbnailUri; }

    public void setVideo(boolean video) { isVideo = video; }

    /**
     * Missing keys give empty strings and a count of 0; the thumbnail key is read as
     * "thumbnal_uri", so stored JSON must use that spelling.
     */
    public FolderData(JSONObject jsonObject) {
        bucketId = jsonObject.optString("bucket_id");
        imageCount = jsonObject.optInt("image_count");
        thumbnailUri = jsonObject.optString("thumbnal_uri");
        folderName = jsonObject.optString("folder_name");
        folderPath = jsonObject.optString("folder_path");

    }
}
