package tv.vlive.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.peldatia.vfan.entity.board.Author;
import com.peldatia.vfan.entity.board.Emotion;
import com.peldatia.vfan.entity.board.ObjectCreationForSubset1;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.naver.support.util.ListUtils;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.ChannelModelKt;
import com.naver.vapp.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.vlive.ui.channelhome.ContentVersion;

/**
 * A post as returned by the v2 API; toVPost converts it into the older Post model for screens that
 * still use that type.
 */
public class PostV2 implements Parcelable {

    @JsonProperty("post_id")
    @SerializedName("post_id")
    public String postId;

    @SerializedName("title")
    public String title;

    @SerializedName("content")
    public String content;

    @JsonProperty("notice_status")
    @SerializedName("notice_status")
    public boolean noticeStatus;

    @JsonProperty("board_ids")
    @SerializedName("board_ids")
    public List<Integer> boardIds;

    @JsonProperty("is_restricted")
    @SerializedName("is_restricted")
    public boolean isRestricted;

    @JsonProperty("is_visible_to_authorized_users")
    @SerializedName("is_visible_to_authorized_users")
    public boolean isVisibleToAuthorizedUsers;

    @JsonProperty("is_best")
    @SerializedName("is_best")
    public boolean isBest;

    public Author author;

    @JsonProperty("comment_count")
    @SerializedName("comment_count")
    public int commentCount;

    @JsonProperty("emotion_count")
    @SerializedName("emotion_count")
    public int emotionCount;

    public Emotion emotionByViewer;

    @JsonProperty("object_creation_for_subset1")
    @SerializedName("object_creation_for_subset1")
    public ObjectCreationForSubset1 objectCreationForSubset1;

    public ChannelInfo channel;

    @JsonProperty("created_at")
    @SerializedName("created_at")
    public long createdAt;

    @JsonProperty("written_in")
    @SerializedName("written_in")
    public String writtenIn;

    @JsonProperty("content_version")
    @SerializedName("content_version")
    public ContentVersion contentVersion = ContentVersion.BASIC;


    public List<String> includedCountries;

    public List<String> excludedCountries;

    public String category;

    public long deletedAt = -1L;

    @JsonProperty("is_event")
    @SerializedName("is_event")
    public boolean isEvent;

    public EventInfo eventInfo;

    @JsonProperty("image_list")
    @SerializedName("image_list")
    public List<Post.Image> imageList;

    @JsonProperty("post_categories")
    @SerializedName("post_categories")
    public Map<Integer, Integer> postCategories;


    public boolean offTopLine;

    public boolean getOffTopLine() {
        return offTopLine;
    }

    /**
     * Copies only the fields ChannelInfo keeps; a channel with no type is recorded as MEMBER, so
     * type is never null after this call.
     */
    public PostV2 setChannelInfo(ChannelModel channelModel) {
        ChannelInfo channelInfo = new ChannelInfo();
        channelInfo.channelSeq = channelModel.getChannelSeq();
        channelInfo.channelCode = channelModel.getChannelCode();
        channelInfo.channelName = channelModel.getName();
        if (channelModel.getType() == null) {
            channelInfo.type = ChannelModel.CelebType.MEMBER.name();
        } else {
            channelInfo.type = channelModel.getType().name();
        }
        channelInfo.mediaChannel = ChannelModelKt.isMediaChannel(channelModel);
        this.channel = channelInfo;

        return this;
    }

    public void setOffTopLine() {
        offTopLine = true;
    }

    /**
     * The channelSeq argument is stored on the result as given, and the local channel field is not
     * used for it.
     */
    public Post toVPost(int channelSeq) {
        Post post = new Post();
        post.postId = this.postId;
        // Empty or null content becomes null rather than an empty string, so callers only have to
        // check for null.
        if (TextUtils.isEmpty(content)) {
            post.content = null;
        } else {
            post.content = Post.unescapeXml(this.content);
        }
        post.title = this.title;
        post.imageList = this.imageList;
        // createdAt is epoch milliseconds here and becomes a formatted string on Post.
        post.createdAt = TimeUtils.formatIsoTimestamp(this.createdAt);
        post.channelPlusPublicYn = this.isVisibleToAuthorizedUsers;
        post.notice = this.noticeStatus;
        // Only the first board id is carried over; a null or empty list gives a null boardId.
        post.boardId = ListUtils.isEmpty(boardIds) ? null : String.valueOf(boardIds.get(0));

        if (this.objectCreationForSubset1 != null) {
            Post.Reaction reaction = new Post.Reaction();
            reaction.count = this.objectCreationForSubset1.getCreatorCount();
            // Assumes a latest creator is present whenever the subset object exists.
            reaction.nickname = this.objectCreationForSubset1.getLatestCreator().getNickname();
            List<String> reactionType = new ArrayList<>();
            // Each object type maps to one entry in order: "emotion" becomes LIKE and every other
            // value becomes COMMENT, so the lengths of the two lists always match.
            for (int i = 0; i < this.objectCreationForSubset1.getObjectType().size(); i++) {
                if (this.objectCreationForSubset1.getObjectType().get(i).equals("emotion")) {
                    reactionType.add("LIKE");
                } else {
                    reactionType.add("COMMENT");
                }
            }
            reaction.reactionTypeList = reactionType;
            post.creatorReaction = reaction;
        }

        post.likeCount = this.emotionCount;
        post.commentCount = this.commentCount;
        post.channelSeq = channelSeq;
        if (this.author != null) {
            post.userSeq = this.author.getUserSeq();
            post.userNickname = this.author.getNickname();
            post.userProfileImg = this.author.getProfileImage();
        }
        post.language = this.writtenIn;
        post.contentVersion = this.contentVersion;
        post.category = category;
        post.deletedAt = deletedAt;
        // Falls back to false when no channel info has been set.
        post.mediaChannel = this.channel != null && channel.mediaChannel;
        post.isEvent = this.isEvent;
        post.postCategories = this.postCategories;

        return post;
    }

    /**
     * A static nested class, so its static CREATOR can rebuild one from a parcel without an
     * enclosing PostV2.
     */
    public static class ChannelInfo implements Parcelable {
        @JsonProperty("channel_seq")
        @SerializedName("channel_seq")
        public int channelSeq = Sequence.UNSET;

        @JsonProperty("channel_code")
        @SerializedName("channel_code")
        public String channelCode = "";

        @JsonProperty("channel_name")
        @SerializedName("channel_name")
        public String channelName = "";

        @JsonProperty("channel_profile_img")
        @SerializedName("channel_profile_img")
        public String channelProfileImg;

        @SerializedName("channelplus_type")
        public String channelPlusType;

        public String type = "";

        @JsonProperty("media_channel")
        @SerializedName("media_channel")
        public boolean mediaChannel = false;

        protected ChannelInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Only seq, code, name and type go through the parcel; profile image, channel plus type
         * and mediaChannel come back as null or false.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.channelSeq);
            dest.writeString(this.channelCode);
            dest.writeString(this.channelName);
            dest.writeString(this.type);
        }

        /**
         * Reads must follow the exact order of writeToParcel.
         */
        protected ChannelInfo(Parcel in) {
            this.channelSeq = in.readInt();
            this.channelCode = in.readString();
            this.channelName = in.readString();
            this.type = in.readString();
        }

        public static final Creator<ChannelInfo> CREATOR = new Creator<ChannelInfo>() {
            @Override
            public ChannelInfo createFromParcel(Parcel source) {
                return new ChannelInfo(source);
            }

            @Override
            public ChannelInfo[] newArray(int size) {
                return new ChannelInfo[size];
            }
        };
    }

    public PostV2() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only a subset of fields is parcelled. The author, counts, channel, flags and deletedAt are
     * lost on a round trip, and deletedAt comes back as -1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeTypedList(this.imageList);
        dest.writeString(this.content);
        dest.writeLong(this.createdAt);
        dest.writeString(this.postId);
        // contentVersion must not be null here, or name() throws.
        dest.writeString(this.contentVersion.name());
        dest.writeMap(postCategories);

    }

    protected PostV2(Parcel in) {
        this.title = in.readString();
        // the target collections must exist before the parcel reads into them
        this.imageList = new ArrayList<>();
        in.readTypedList(this.imageList, Post.Image.CREATOR);
        this.content = in.readString();
        this.createdAt = in.readLong();
        this.postId = in.readString();
        // Relies on the string written by name(); an unknown name makes valueOf throw.
        this.contentVersion = ContentVersion.valueOf(in.readString());
        this.postCategories = new HashMap<>();
        // Keys and values are read back as boxed integers, with no type checking against the map's
        // declared types.
        in.readMap(postCategories, Map.class.getClassLoader());

    }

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
}
