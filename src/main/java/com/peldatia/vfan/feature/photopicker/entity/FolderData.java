package com.peldatia.vfan.feature.photopicker.entity;

import android.graphics.Bitmap;

import org.json.JSONObject;

/**
 * One media folder (bucket) as shown in the folder list, with its thumbnail and selection flag.
 */
public class FolderData {

    private String bucketId;
    private String folderName;
    private String folderPath;
    private int imageCount;
    private String thumbnailUri;
    private Bitmap thumbnail;
    private boolean selected;

    public FolderData() {

    }

    /**
     * Keys that are absent read as an empty string or 0, never null, through optString and optInt.
     * The thumbnail bitmap and selected flag are not read from the JSON.
     */
    public FolderData(JSONObject json) {
        bucketId = json.optString("bucket_id");
        imageCount = json.optInt("image_count");
        // The key is spelled "thumbnal_uri"; it must match whatever wrote the JSON.
        thumbnailUri = json.optString("thumbnal_uri");
        folderName = json.optString("folder_name");
        folderPath = json.optString("folder_path");
    }

    public String getBucketId() {
        return bucketId;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public int getImageCount() {
        return imageCount;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public String getThumbnailUri() {
        return thumbnailUri;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public void setThumbnailUri(String thumbnailUri) {
        this.thumbnailUri = thumbnailUri;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
