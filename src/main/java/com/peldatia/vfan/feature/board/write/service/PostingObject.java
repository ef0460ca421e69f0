package com.peldatia.vfan.feature.board.write.service;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.peldatia.vfan.entity.MicroChannel;
import com.peldatia.vfan.entity.Role;
import com.peldatia.vfan.entity.board.Photo;
import com.peldatia.vfan.entity.board.Video;
import com.peldatia.vfan.feature.board.write.WriteMode;
import com.peldatia.vfan.feature.board.write.entity.shareoption.CheckChannelShareOptionItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the posting service needs to upload media and create or edit a post. It is passed
 * between components as a Parcelable.
 */
@SuppressLint("UseSparseArrays")
public final class PostingObject implements Parcelable {


    // Constants.
    public static final String POST_SAVE_UNSEND_KEY = "post_save_unsend";

    /**
     * -1 until the service gives this posting its notification id.
     */
    private int notificationId = -1;

    // Posting Type.
    public PostingType postingType = PostingType.CREATE_POST;

    // Posting Phase. (Photo -> Video -> Post, Done or Cancel).
    public PostingPhase postingPhase = PostingPhase.READY;

    // Channel
    private MicroChannel channel;

    // Post ID.
    private int postId;

    // Post Content.
    private String content;

    // Role.
    private Role role = Role.MEMBER;

    // Quality.
    private int quality = 75;

    // Title.
    private String title;

    private List<Integer> targetIds = new ArrayList<>();
    private int sendType = 0;

    /**
     * -1 means no reserved time.
     */
    private int reserveTime = -1;

    // Photos.
    private Map<String, Photo> photos = new HashMap<>();
    private Map<String, Video> videos = new HashMap<>();

    // shareOption data.
    private PostingCountryType countryType = PostingCountryType.PUBLIC;
    private List<String> tags = new ArrayList<>();
    private List<String> fileNames = new ArrayList<>();
    private String description;
    private int mediaCount;

    private boolean saveUnsend;

    private List<CheckChannelShareOptionItem> shareOptions = new ArrayList<>();

    private Map<Integer, Integer> shareCounts = new HashMap<>();

    private WriteMode writeMode = WriteMode.CREATE;

    public PostingObject() {

    }

    public List<CheckChannelShareOptionItem> getShareOptions() {
        return shareOptions;
    }

    public PostingCountryType getCountryType() {
        return countryType;
    }

    public int getReserveTime() {
        return reserveTime;
    }

    public Role getRole() {
        return role;
    }

    public Map<String, Video> getVideos() {
        return videos;
    }

    public WriteMode getWriteMode() {
        return writeMode;
    }

    /**
     * True for every write mode except MOVE_CATEGORY.
     */
    public boolean isNotMoveCategory() {
        return writeMode != WriteMode.MOVE_CATEGORY;
    }

    /**
     * A posting is blank only when it has no media and no text.
     */
    public boolean isBlank() {
        return mediaCount == 0 && TextUtils.isEmpty(content);
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isSaveUnsend() {
        return saveUnsend;
    }

    /**
     * Moving past API_CALL yields null, which leaves postingPhase null.
     */
    public void advancePhase() {
        postingPhase = postingPhase.nextPhase();
    }

    public void setChannel(MicroChannel channel) {
        this.channel = channel;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setShareOptions(List<CheckChannelShareOptionItem> shareOptions) {
        this.shareOptions = shareOptions;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setReserveTime(int reserveTime) {
        this.reserveTime = reserveTime;
    }

    public int getMediaCount() {
        return mediaCount;
    }

    public String getTitle() {
        return title;
    }

    public String getChannelName() {
        if (channel == null) {
            return null;
        }

        return channel.getChannelName();
    }

    public int getChannelSeq() {
        if (channel == null) {
            return 0;
        }

        return channel.getChannelSeq();
    }

    public List<String> getFileNames() {
        return fileNames;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getTags() {
        return tags;
    }

    public MicroChannel getChannel() {
        return channel;
    }

    public int getSendType() {
        return sendType;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public int getQuality() {
        return quality;
    }

    public PostingObject(Parcel in) {
        this();
        readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // Fields must be written in exactly the order readFromParcel reads them.
        int temp = 0;
        dest.writeInt(postingType.getCode());
        dest.writeInt(postingPhase.getCode());
        // The value 0 is passed as the parcelable flags.
        dest.writeParcelable(channel, temp);
        dest.writeInt(postId);
        dest.writeString(content);
        dest.writeSerializable(role);
        dest.writeInt(notificationId);
        dest.writeInt(quality);
        dest.writeString(title);
        dest.writeList(targetIds);
        dest.writeInt(reserveTime);
        dest.writeMap(photos);
        dest.writeMap(videos);
        dest.writeSerializable(countryType);
        dest.writeList(tags);
        dest.writeList(fileNames);
        dest.writeString(description);
        dest.writeInt(mediaCount);
        // saveUnsend is encoded as 0 for true and 1 for false. readFromParcel decodes it with ==
        // 0.
        if (saveUnsend) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
        }
        dest.writeInt(sendType);
        // shareCounts is written both before and after shareOptions. The reader consumes both
        // copies in the same order.
        dest.writeMap(shareCounts);
        dest.writeList(shareOptions);
        dest.writeMap(shareCounts);
        // writeValue is used here, so the reader must use readValue.
        dest.writeValue(writeMode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressLint("UseSparseArrays")
    private void readFromParcel(Parcel in) {
        // A null parcel leaves the defaults from the no-argument constructor.
        if (in == null) {
            return;
        }

        postingType = PostingType.fromCode(in.readInt());
        // fromCode throws on an unknown code, so the phase codes must stay stable across writer
        // and reader.
        postingPhase = PostingPhase.fromCode(in.readInt());
        channel = in.readParcelable(MicroChannel.class.getClassLoader());
        postId = in.readInt();
        content = in.readString();
        role = (Role) in.readSerializable();
        notificationId = in.readInt();
        quality = in.readInt();
        title = in.readString();
        targetIds = new ArrayList<>();
        in.readList(targetIds, Long.class.getClassLoader());
        reserveTime = in.readInt();
        photos = new HashMap<>();
        in.readMap(photos, Photo.class.getClassLoader());
        videos = new HashMap<>();
        in.readMap(videos, Video.class.getClassLoader());
        countryType = (PostingCountryType) in.readSerializable();
        tags = new ArrayList<>();
        in.readList(tags, String.class.getClassLoader());
        fileNames = new ArrayList<>();
        in.readList(fileNames, String.class.getClassLoader());
        description = in.readString();
        mediaCount = in.readInt();
        saveUnsend = in.readInt() == 0;
        sendType = in.readInt();
        shareCounts = new HashMap<>();
        in.readMap(shareCounts, Integer.class.getClassLoader());
        shareOptions = new ArrayList<>();
        in.readList(shareOptions, CheckChannelShareOptionItem.class.getClassLoader());
        // The second shareCounts copy replaces the first one.
        shareCounts = new HashMap<>();
        in.readMap(shareCounts, Integer.class.getClassLoader());
        writeMode = (WriteMode) in.readValue(WriteMode.class.getClassLoader());
    }

    public static final Parcelable.Creator<PostingObject> CREATOR = new Parcelable.Creator<PostingObject>() {
        public PostingObject createFromParcel(Parcel in) {
            return new PostingObject(in);
        }

        public PostingObject[] newArray(int size) {
            return new PostingObject[size];
        }
    };


    public Map<String, Photo> getPhotos() {
        return photos;
    }

    public Map<Integer, Integer> getShareCounts() {
        return shareCounts;
    }

    public String getContent() {
        return content;
    }

    public int getPostId() {
        return postId;
    }

    public List<Integer> getTargetIds() {
        return targetIds;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public void setPostId(Integer postId) {
        this.postId = postId;
    }

    public void setSaveUnsend(boolean saveUnsend) {
        this.saveUnsend = saveUnsend;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFileNames(List<String> fileNames) {
        this.fileNames = fileNames;
    }

    public void setTargetIds(List<Integer> targetIds) {
        this.targetIds = targetIds;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    /**
     * The key comes from photo.getKey(), so adding a photo with an existing key replaces the old
     * entry.
     */
    public void addPhoto(Photo photo) {
        if (photos == null) {
            photos = new HashMap<>();
        }
        photos.put(photo.getKey(), photo);
    }

    public void addVideo(Video video) {
        if (videos == null) {
            videos = new HashMap<>();
        }
        videos.put(video.getKey(), video);
    }

    public void setCountryType(PostingCountryType countryType) {
        this.countryType = countryType;
    }

    public void setMediaCount(int mediaCount) {
        this.mediaCount = mediaCount;
    }

    public void setShareCounts(Map<Integer, Integer> shareCounts) {
        this.shareCounts = shareCounts;
    }

    public void setWriteMode(WriteMode writeMode) {
        this.writeMode = writeMode;
    }
}
