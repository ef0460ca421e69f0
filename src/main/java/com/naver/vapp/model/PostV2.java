package com.naver.vapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.naver.vapp.model.vfan.post.Emotion;
import com.naver.vapp.model.vfan.post.ObjectCreationForSubset1;
import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only title, images, content, createdAt, postId, contentVersion and postCategories go through the
 * parcel; every other field comes only from JSON and is left at its default after unparceling.
 */
public class PostV2 implements Parcelable {

    public static final Parcelable.Creator<PostV2> CREATOR = new Parcelable.Creator<PostV2>() {
        @Override
        public PostV2 createFromParcel(Parcel source) {
            return new PostV2(source);
        }

        @Override
        public PostV2[] newArray(int size) {
            return new PostV2[size];
        }
    };

    @Json(name = "post_id")
    public String postId;
    public Emotion emotionByViewer;
    @Json(name = "emotion_count")
    public int emotionCount;
    @Json(name = "comment_count")
    public int commentCount;
    @Json(name = "title")
    public String title;

    @Json(name = "content")
    public String content;
    public Author author;
    @Json(name = "created_at")
    public long createdAt;
    @Json(name = "image_list")
    public List<Post.Image> imageList;
    public ChannelInfo channel;
    public String category;
    @Json(name = "post_categories")
    public Map<Integer, Integer> postCategories;
    @Json(name = "board_ids")
    public List<Integer> boardIds;
    public EventInfo eventInfo;
    public List<String> includedCountries;
    public List<String> excludedCountries;
    @Json(name = "is_restricted")
    public boolean isRestricted;
    @Json(name = "is_event")
    public boolean isEvent;
    @Json(name = "is_best")
    public boolean isBest;
    @Json(name = "is_visible_to_authorized_users")
    public boolean isVisibleToAuthorizedUsers;
    @Json(name = "notice_status")
    public boolean noticeStatus;
    @Json(name = "written_in")
    public String writtenIn;
    @Json(name = "object_creation_for_subset1")
    public ObjectCreationForSubset1 objectCreationForSubset1;
    /**
     * -1 marks a post with no deletion time set.
     */
    public long deletedAt = -1;
    public boolean getOffTopLine() {
        return offTopLine;
    }

    public boolean offTopLine;
    
    /**
     * Copies the channel fields this post needs and returns this, so the call can be chained.
     */
    public PostV2 setChannelInfo(ChannelModel channel) {
        ChannelInfo channelInfo = new ChannelInfo();
        channelInfo.channelSeq = channel.getChannelSeq();
        channelInfo.channelCode = channel.getChannelCode();
        channelInfo.channelName = channel.getName();
        // A channel with no type is recorded as MEMBER, so type is never left empty here.
        if(channel.getType() == null) {
            channelInfo.type = ChannelModel.CelebType.MEMBER.name();
        } else {
            channelInfo.type = channel.getType().name();
        }
        channelInfo.mediaChannel = ChannelModelKt.isMediaChannel(channel);
        this.channel = channelInfo;
        return this;
    }

    public void setOffTopLine() {
        this.offTopLine = true;
    }    

    @Json(name = "content_version")
    public ContentVersion contentVersion = ContentVersion.BASIC;

    public static class ChannelInfo implements Parcelable {
        @Json(name = "channel_seq")
        public long channelSeq = Sequence.UNSET;
        @Json(name = "channel_code")
        public String channelCode = "";
        @Json(name = "channel_name")
        public String channelName = "";
        public String type = "";
        @Json(name = "media_channel")
        public boolean mediaChannel = false;
        @Json(name = "channelplus_type")
        public String channelPlusType;
        @Json(name = "channel_profile_img")
        public String channelProfileImg;

        public static final Parcelable.Creator<ChannelInfo> CREATOR = new Parcelable.Creator<ChannelInfo>() {
            @Override
            public ChannelInfo createFromParcel(Parcel in) {
                return new ChannelInfo(in);
            }

            @Override
            public ChannelInfo[] newArray(int size) {
                return new ChannelInfo[size];
            }
        };

        public ChannelInfo(){}

        /**
         * Reads in the same order writeToParcel writes; mediaChannel, channelPlusType and
         * channelProfileImg are not carried and keep their defaults.
         */
        public ChannelInfo(Parcel in) {
            channelSeq = in.readLong();
            channelCode = in.readString();
            channelName = in.readString();
            type = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(channelSeq);
            dest.writeString(channelCode);
            dest.writeString(channelName);
            dest.writeString(type);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the PostV2(Parcel) constructor exactly, or every later field is
     * read from the wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(imageList);
        dest.writeString(content);
        dest.writeLong(createdAt);
        dest.writeString(postId);
        // Written as the enum name and restored with valueOf, so contentVersion must not be null
        // here.
        dest.writeString(contentVersion.name());
        dest.writeMap(postCategories);
    }

    public PostV2() {}

    public PostV2(Parcel in) {
        title = in.readString();
        // the parcel reads fill existing containers, so they must exist first
        imageList = new ArrayList<>();
        in.readTypedList(imageList, Post.Image.CREATOR);
        content = in.readString();
        createdAt = in.readLong();
        postId = in.readString();
        // Throws if the stored name is not a ContentVersion constant.
        contentVersion = ContentVersion.valueOf(in.readString());
        postCategories = new HashMap<>();
        in.readMap(postCategories, Map.class.getClassLoader());
    }
}
