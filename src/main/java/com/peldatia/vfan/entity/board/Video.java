package com.peldatia.vfan.entity.board;

import android.os.Parcel;
import android.os.Parcelable;

import com.peldatia.vfan.feature.board.detail.PostViewType;
import com.peldatia.vfan.feature.board.list.slice.FeedPreview;
import com.peldatia.vfan.feature.board.write.entity.DragDropItemViewType;
import com.peldatia.vfan.util.StringUtility;

/**
 * Video attachment in a post. isExpired is never parceled, so it comes back false after a round
 * trip.
 */
public class Video extends FeedPreview {
    public enum UploadType {
        SOS, V
    }

    private String videoId;
    private UploadInfo uploadInfo = new UploadInfo();
    private String uploadType;
    private long createdAt;
    private String key;
    private String path;
    private String encodedPath;
    private long seekPos;
    private boolean isExpired;

    public Video() {
    }

    public Video(String path, UploadType type) {
        this.path = path;
        this.uploadType = type.name();
    }

    @Override
    public String convertToBandTag() {
        // Builds a self-closing attachment tag from the edit view type's name and this item's key,
        // so a null key shows up as the text "null".
        return String.format("<v:attachment type=\"%1$s\" id=\"%2$s\" />", getEditViewType().getName(), getKey());
    }

    public long getCreatedAt() {
        return createdAt;
    }

    @Override
    public DragDropItemViewType getEditViewType() {
        return DragDropItemViewType.POST_VIDEO;
    }

    public String getEncodedPath() {
        return encodedPath;
    }

    /**
     * Falls back to 1 when uploadInfo is null, which the parcel reader can produce; the nonzero
     * fallback keeps width and height usable where they are divided or used as a ratio.
     */
    @Override
    public int getHeight() {
        return uploadInfo != null ? uploadInfo.getHeight() : 1;
    }

    @Override
    public String getKey() {
        return key;
    }

    public String getPath() {
        return path;
    }

    @Override
    public PostViewType getPostDetailViewType() {
        return PostViewType.VIDEO;
    }

    public long getSeekPos() {
        return seekPos;
    }

    /**
     * Unlike getUrl and getWidth, this and the upload setters do not check for a null uploadInfo.
     */
    public String getUploadId() {
        return uploadInfo.getVideoId();
    }

    public UploadInfo getUploadInfo() {
        return uploadInfo;
    }

    public String getUploadType() {
        return uploadType;
    }

    @Override
    public String getUrl() {
        return uploadInfo != null ? uploadInfo.getImageUrl() : null;
    }

    public void setUrl(String url) {
        uploadInfo.setImageUrl(url);

    }

    public String getVideoId() {
        return videoId;
    }

    @Override
    public int getWidth() {
        return uploadInfo != null ? uploadInfo.getWidth() : 1;
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public boolean isExpired() {
        return isExpired;
    }

    /**
     * A video counts as new until the server's videoId is set; the separate upload id lives in
     * uploadInfo.
     */
    public boolean isNew() {
        return StringUtility.isEmpty((CharSequence) videoId);
    }

    /**
     * Compares against UploadType.V by its name, matching the string stored by the constructor.
     */
    public boolean isUploadedFromV() {
        return "V".equals(uploadType);
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setEncodedPath(String encodedPath) {
        this.encodedPath = encodedPath;
    }

    public void setHeight(int height) {
        uploadInfo.setHeight(height);
    }

    @Override
    public boolean isLongClickableInPostView() {
        return true;
    }

    @Override
    public void setKey(String key) {
        this.key = key;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSeekPos(long seekPos) {
        this.seekPos = seekPos;
    }

    public void setUploadId(String uploadId) {
        uploadInfo.setVideoId(uploadId);
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }

    public void setWidth(int width) {
        uploadInfo.setWidth(width);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getVideoId());
        dest.writeParcelable(this.getUploadInfo(), flags);
        dest.writeString(this.getUploadType());
        dest.writeLong(this.getCreatedAt());
        dest.writeString(this.getKey());
        dest.writeString(this.getPath());
        dest.writeString(this.getEncodedPath());
        dest.writeLong(this.getSeekPos());
    }

    public Video(Parcel in) {
        this.videoId = in.readString();
        this.uploadInfo = in.readParcelable(UploadInfo.class.getClassLoader());
        this.uploadType = in.readString();
        this.createdAt = in.readLong();
        this.key = in.readString();
        this.path = in.readString();
        this.encodedPath = in.readString();
        this.seekPos = in.readLong();
    }

    public static final Parcelable.Creator<Video> CREATOR = new Parcelable.Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel source) {
            return new Video(source);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public static class UploadInfo implements Parcelable {
        private String videoId;
        private String imageUrl;
        private int height;
        private int width;
        /**
         * Starts at 1 and is carried through parceling as given.
         */
        private int uploadInfoVersion = 1;

        public UploadInfo() {
        }

        public int getHeight() {
            return height;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getUploadInfoVersion() {
            return uploadInfoVersion;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getVideoId() {
            return videoId;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.videoId);
            dest.writeString(this.getImageUrl());
            dest.writeInt(this.getHeight());
            dest.writeInt(this.getWidth());
            dest.writeInt(this.getUploadInfoVersion());
        }

        public UploadInfo(Parcel in) {
            this.videoId = in.readString();
            this.imageUrl = in.readString();
            this.height = in.readInt();
            this.width = in.readInt();
            this.uploadInfoVersion = in.readInt();
        }

        public static final Creator<UploadInfo> CREATOR = new Creator<UploadInfo>() {
            @Override
            public UploadInfo createFromParcel(Parcel source) {
                return new UploadInfo(source);
            }

            @Override
            public UploadInfo[] newArray(int size) {
                return new UploadInfo[size];
            }
        };
    }

}
