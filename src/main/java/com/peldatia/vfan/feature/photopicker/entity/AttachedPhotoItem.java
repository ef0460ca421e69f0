package com.peldatia.vfan.feature.photopicker.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Picked media item passed between screens as a Parcelable; compareTo orders items by path.
 */
public class AttachedPhotoItem implements Parcelable, Comparable<AttachedPhotoItem>, Serializable {

    String path;
    String name;
    int position;
    int order;

    /**
     * GIF 사진/영상 여부확인
     */
    boolean isGif;

    /**
     * 선택 여부
     */
    boolean selected;

    /**
     * Path of the edited (rotated or trimmed) copy, the path it was made from, and the rotation in
     * degrees that the picker applied.
     */
    String editedPath;
    String originalPath;
    int rotateDegree;

    /**
     * Must read fields in the same order writeToParcel writes them: path, name, position, order,
     * the two flags as 1 or 0, then the edited path, original path and rotation.
     */
    public static final Creator<AttachedPhotoItem> CREATOR = new Creator<AttachedPhotoItem>() {
        public AttachedPhotoItem createFromParcel(Parcel in) {
            AttachedPhotoItem item = new AttachedPhotoItem();
            item.setPath(in.readString());
            item.setName(in.readString());
            item.setPosition(in.readInt());
            item.setOrder(in.readInt());
            item.setGif(in.readInt() == 1);
            item.setSelected(in.readInt() == 1);
            item.setEditedPath(in.readString());
            item.setOriginalPath(in.readString());
            item.setRotateDegree(in.readInt());
            return item;
        }

        public AttachedPhotoItem[] newArray(int size) {
            return new AttachedPhotoItem[size];
        }
    };

    public static Creator<AttachedPhotoItem> getCreator() {
        return CREATOR;
    }

    public String getPath () {
        return this.path;
    }

    public String getName () {
        return this.name;
    }

    public void setSelected (boolean selected){
        this.selected = selected;
    }

    @Override
    public boolean equals (Object o){
        if(o instanceof String) {
            // Same reference, or both null, counts as a match.
            if(getPath() == o) return true;
            if(getPath() == null) return false;
            return getPath().equals(o);
        }
        return super.equals(o);
    }

    public int getPosition () {
        return this.position;
    }

    public int getOrder() { return order;}

    public boolean isGif() { return isGif; }

    public boolean isSelected() { return selected; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getPath ());
        dest.writeString(getName ());
        dest.writeInt(getPosition ());
        dest.writeInt(getOrder ());
        dest.writeInt(isGif() ? 1 : 0);
        dest.writeInt(isSelected() ? 1 : 0);
        dest.writeString(getEditedPath());
        dest.writeString(getOriginalPath());
        dest.writeInt(getRotateDegree());
    }

    public void setPath (String path) {
        this.path = path;
    }

    public void setName (String name) {
        this.name = name;
    }

    public void setPosition (int position) {
        this.position = position;
    }

    public void setOrder (int order) {
        this.order = order;
    }

    /**
     * A null path sorts before any non-null path; two null paths are equal.
     */
    @Override
    public int compareTo(AttachedPhotoItem another) {

        if(this.getPath () == null && another.getPath () == null)
            return 0;

        if(this.getPath () == null)
            return -1;

        if(another.getPath () == null)
            return 1;

        return this.getPath ().compareTo (another.getPath ());
    }

    public void setGif(boolean isGif) {
        this.isGif = isGif;
    }

    public String getEditedPath() {
        return editedPath;
    }

    public void setEditedPath(String editedPath) {
        this.editedPath = editedPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public int getRotateDegree() {
        return rotateDegree;
    }

    public void setRotateDegree(int rotateDegree) {
        this.rotateDegree = rotateDegree;
    }
}
