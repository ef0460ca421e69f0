package com.naver.vapp.base.photopicker.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Picker item that is parcelled field by field; ordering and String equality both use path only.
 */
public class AttachedPhotoItem implements Parcelable, Comparable<AttachedPhotoItem>, Serializable {

    public String path;
    public String editedData;
    public int position;
    public int rotation;
    public boolean gifImage;
    public boolean video;

    public AttachedPhotoItem() {
    }

    public static Creator<AttachedPhotoItem> getCreator() {
        return CREATOR;
    }

    public void setEditedData(String editedData) {
        this.editedData = editedData;
    }

    public void setGifImage(boolean gifImage) {
        this.gifImage = gifImage;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    @Override
    public int compareTo(AttachedPhotoItem o) {

        // Null paths sort before all non-null paths, and two null paths compare equal.
        if(getPath() == null && o.getPath() == null) return 0;
        if(getPath() == null) return -1; ;
        if(o.getPath() == null) return 1;

        return getPath().compareTo(o.getPath());
    }

    public static final Parcelable.Creator<AttachedPhotoItem> CREATOR = new Parcelable.Creator<AttachedPhotoItem>() {

        @Override
        public AttachedPhotoItem createFromParcel(Parcel in) {
            // Reads fields in exactly the order writeToParcel writes them; both must change
            // together.
            AttachedPhotoItem data = new AttachedPhotoItem();
            data.setPath(in.readString());
            data.setEditedData(in.readString());
            data.setPosition(in.readInt());
            data.setRotation(in.readInt());
            // Booleans travel as ints, where 1 means true and any other value means false.
            data.setGifImage(in.readInt() == 1);
            data.setVideo(in.readInt() == 1);
            return data;
        }

        @Override
        public AttachedPhotoItem[] newArray(int size) {
            return new AttachedPhotoItem[size];
        }
    };

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object obj) {
        // An item can equal a plain path String; any other argument falls back to identity.
        if(obj instanceof String) {
            String val = (String)obj;
            // Reference check catches the case where both are null, or both are the same instance.
            if(getPath() == val) {
                return true;
            } else if(getPath() == null) {
                return false;
            } else {
                return getPath().equals(val);
            }
        }
        return super.equals(obj);
    }

    public String getEditedData() {
        return editedData;
    }

    public int getRotation() {
        return rotation;
    }

    public int getPosition() {
        return position;
    }

    public boolean isGifImage() {
        return gifImage;
    }

    public boolean isVideo() {
        return video;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match createFromParcel.
        dest.writeString(getPath());
        dest.writeString(getEditedData());
        dest.writeInt(getPosition());
        dest.writeInt(getRotation());
        dest.writeInt(isGifImage() ? 1 : 0);
        dest.writeInt(isVideo() ? 1 : 0);
    }
}
