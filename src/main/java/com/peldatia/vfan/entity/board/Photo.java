package com.peldatia.vfan.entity.board;

import android.os.Parcel;
import android.os.Parcelable;

import com.peldatia.vfan.feature.board.detail.PostViewType;
import com.peldatia.vfan.feature.board.list.slice.FeedPreview;
import com.peldatia.vfan.feature.board.write.entity.DragDropItemViewType;
import com.peldatia.vfan.util.StringUtility;

/**
 * Feed preview item for a post photo; photoNo and key are transient, so Java serialization and
 * Gson skip them, but parceling keeps them.
 */
public class Photo extends FeedPreview {

    private String photoId;
    private transient long photoNo;

    private String url;

    private int width;
    private int height;

    private transient String key;

    public Photo() {
    }

    public Photo(String photoId) {
        this.photoId = photoId;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void setKey(String key) {
        this.key = key;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public void setPhotoNo(long photoNo) {
        this.photoNo = photoNo;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public String getKey() {
        return key;
    }

    public String getPhotoId() {
        return photoId;
    }

    public long getPhotoNo() {
        return photoNo;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getPhotoId());
        // Order must match createFromParcel: photoId, photoNo, url, width, height, key.
        dest.writeLong(this.getPhotoNo());
        dest.writeString(this.getUrl());
        dest.writeInt(this.getWidth());
        dest.writeInt(this.getHeight());
        dest.writeString(this.getKey());
    }

    public static final Parcelable.Creator<Photo> CREATOR = new Parcelable.Creator<Photo>() {
        public Photo createFromParcel(Parcel in) {
            Photo photo = new Photo();
            photo.setPhotoId(in.readString());
            photo.setPhotoNo(in.readLong());
            photo.setUrl(in.readString());
            photo.setWidth(in.readInt());
            photo.setHeight(in.readInt());
            photo.setKey(in.readString());
            return photo;
        }

        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    public static Parcelable.Creator<Photo> getCreator() {
        return CREATOR;
    }

    public boolean isNew() {
        // A photo with no photoId is treated as not yet uploaded.
        return StringUtility.isEmpty((CharSequence) photoId);
    }

    @Override
    public DragDropItemViewType getEditViewType() {
        return DragDropItemViewType.POST_PHOTO;
    }

    @Override

    public PostViewType getPostDetailViewType() {
        return PostViewType.PHOTO;
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        // Equality prefers photoId plus photoNo when the id is non-blank, then photoNo alone when
        // positive, else identity. hashCode follows the same rules.
        if (o instanceof Photo) {
            if (photoId != null && photoId.trim().length() != 0) {
                return photoNo == ((Photo) o).photoNo
                        && photoId.equals(((Photo) o).photoId);
            } else if (photoNo > 0) {
                return photoNo == ((Photo) o).photoNo;
            } else {
                return super.equals(o);
            }
        } else {
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        if ((photoId != null && photoId.trim().length() != 0) || photoNo > 0) {
            return (int) (photoNo ^ (photoNo >>> 32));
        }
        return super.hashCode();
    }

    @Override
    public String convertToBandTag() {
        // Builds an attachment tag such as <v:attachment type="NAME" id="KEY" />; a null key
        // becomes the text "null".
        return String.format("<v:attachment type=\"%1$s\" id=\"%2$s\" />", getEditViewType().getName(), getKey());
    }

    @Override
    public boolean isLongClickableInPostView() {
        return true;
    }
}
