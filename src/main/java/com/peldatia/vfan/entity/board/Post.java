package com.peldatia.vfan.entity.board;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.peldatia.vfan.entity.Role;
import com.peldatia.vfan.feature.board.PostItem;
import com.peldatia.vfan.feature.board.PostParser;
import com.peldatia.vfan.feature.board.write.entity.DragDropItem;
import com.peldatia.vfan.feature.board.write.service.PostingCountryType;
import com.google.gson.annotations.SerializedName;
import com.naver.vapp.model.v.common.ChannelModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.vlive.application.LocaleManager;
import tv.vlive.model.EventInfo;
import tv.vlive.model.PostV2;
import tv.vlive.ui.channelhome.ContentVersion;

/**
 * Board post model; Gson maps "photo" and "video" into the maps, and the Parcel form mirrors
 * writeToParcel field by field.
 */
public class Post implements Parcelable {
    public Post() {
    }

    private PostingCountryType selectedCountryType = PostingCountryType.PUBLIC;

    private List<String> includedCountries = new ArrayList<>();

    private List<String> excludedCountries = new ArrayList<>();

    private ContentVersion contentVersion = ContentVersion.BASIC;

    @SerializedName("photo")
    private Map<String, Photo> photoMap = new HashMap<>();

    @SerializedName("video")
    private Map<String, Video> videoMap = new HashMap<>();

    private List<Integer> boardIds;
    private String postId;
    private Author author;

    private String body;
    private String bodySummary;

    private int emotionCount;
    private Emotion emotionByViewer;

    private int commentCount;

    private boolean isRestricted;
    private boolean isVisibleToAuthorizedUsers;

    private long createdAt;

    private List<Photo> photoList = new ArrayList<>();
    private ObjectCreationForSubset1 objectCreationForSubset1;
    private boolean noticeStatus;

    private Map<Integer, Integer> postCategories = new HashMap<>();

    private String writtenIn;

    private String category;

    private boolean isBest;

    private boolean isEvent;

    private EventInfo eventInfo;

    private PostTranslateInfo postTranslateInfo;

    private TranslateStatus translateStatus;


    /**
     * Best posts are always translatable; otherwise only the listed categories qualify, compared
     * without regard to case.
     */
    private boolean isTranslatableCategory() {
        if (isBest) {
            return true;
        } else if (!TextUtils.isEmpty(category) && ("QUESTION".equalsIgnoreCase(category) || "FAN_MADE".equalsIgnoreCase(category)
                || "CHECK_IT".equalsIgnoreCase(category) || "TO".equalsIgnoreCase(category))) {
            return true;
        }
        return false;
    }


    public enum TranslateStatus {
        ORIGINAL, TRANSLATING, TRANSLATED
    }


    /**
     * Clamps at zero, so removing 5 from 3 gives 0, not -2.
     */
    public void decreaseCommentCount(int count) {
        commentCount -= count;
        if (commentCount < 0) {
            commentCount = 0;
        }
    }

    public Author getAuthor() {
        return author;
    }

    public List<Integer> getBoardIds() {
        return boardIds;
    }

    public String getBody() {
        return body;
    }

    public String getBodySummary() {
        return bodySummary;
    }

    public String getCategory() {
        return category;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public ContentVersion getContentVersion() {
        return contentVersion;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public Emotion getEmotion() {
        return emotionByViewer;
    }

    public int getEmotionCount() {
        return emotionCount;
    }

    public EventInfo getEventInfo() {
        return eventInfo;
    }

    public List<String> getExcludedCountries() {
        return excludedCountries;
    }

    public List<String> getIncludedCountries() {
        return includedCountries;
    }

    public boolean getIsBest() {
        return isBest;
    }

    public Boolean getIsEvent() {
        return isEvent;
    }

    public ObjectCreationForSubset1 getObjectCreationForSubset1() {
        return objectCreationForSubset1;
    }

    public List<Photo> getPhotoList() {
        return photoList;
    }

    public Map<String, Photo> getPhotoMap() {
        return photoMap;
    }

    public Map<Integer, Integer> getPostCategories() {
        return postCategories;
    }

    public String getPostId() {
        return postId;
    }

    public PostTranslateInfo getPostTranslateInfo() {
        return postTranslateInfo;
    }

    public PostingCountryType getSelectedCountryType() {
        return selectedCountryType;
    }

    public TranslateStatus getTranslateStatus() {
        return translateStatus;
    }

    public Map<String, Video> getVideoMap() {
        return videoMap;
    }

    public String getWrittenIn() {
        return writtenIn;
    }

    public boolean hasEmotion() {
        return emotionByViewer != null;
    }

    public void increaseCommentCount() {
        ++commentCount;
    }

    public boolean isNoticeStatus() {
        return noticeStatus;
    }

    public boolean isRestricted() {
        return isRestricted;
    }

    public boolean isTranslatable(String targetLang) {
        //do not translate if values are not initialized properly!
        if (author == null || TextUtils.isEmpty(writtenIn) || TextUtils.isEmpty(targetLang)) {
            return false;
        }

        // Once translation info exists, the post stays translatable so it can be toggled back to
        // the original.
        if (postTranslateInfo != null) {
            return true;
        }

        // Celebrity or agency authors count as channel posts and are translatable in any category.
        boolean isVLiveChannel = (author.getRole() == Role.CELEB || author.getRole() == Role.AGENCY);
        boolean isTranslatableLanguage = !writtenIn.equals(targetLang);
        return ((isVLiveChannel || isTranslatableCategory()) && isTranslatableLanguage && LocaleManager.isTranslatable(writtenIn, targetLang));
    }

    public boolean isTranslated() {
        return (translateStatus == TranslateStatus.TRANSLATED && postTranslateInfo != null);
    }

    public boolean isVisibleToAuthorizedUsers() {
        return isVisibleToAuthorizedUsers;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public void setBest(boolean isBest) {
        this.isBest = isBest;
    }

    public void setBoardIds(List<Integer> boardIds) {
        this.boardIds = boardIds;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setEmotion(Emotion emotion) {
        emotionByViewer = emotion;
    }

    public void setEmotionCount(int emotionCount) {
        // Negative counts are stored as 0.
        this.emotionCount = Math.max(0, emotionCount);
    }

    public void setEvent(boolean isEvent) {
        this.isEvent = isEvent;
    }

    public void setExcludedCountries(List<String> excludedCountries) {
        this.excludedCountries = excludedCountries;
    }

    public void setIncludedCountries(List<String> includedCountries) {
        this.includedCountries = includedCountries;
    }

    public void setPhotoMap(Map<String, Photo> photoMap) {
        this.photoMap = photoMap;
    }

    public void setPostCategories(Map<Integer, Integer> postCategories) {
        this.postCategories = postCategories;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    /**
     * translateInfo must not be null; it records the current body and writtenIn as the original,
     * so call this before setTranslated(true).
     */
    public void setPostTranslateInfo(String translatedLangCode, PostTranslateInfo translateInfo) {
        postTranslateInfo = translateInfo;
        postTranslateInfo.setOriginalBody(body);
        postTranslateInfo.setTranslatedLanguageCode(translatedLangCode);
        postTranslateInfo.setOriginalLangugageCode(writtenIn);
    }

    public void setRestricted(boolean isRestricted) {
        this.isRestricted = isRestricted;
    }

    public void setSelectedCountryType(PostingCountryType selectedCountryType) {
        this.selectedCountryType = selectedCountryType;
    }

    public void setTranslateStatus(TranslateStatus translateStatus) {
        this.translateStatus = translateStatus;
    }

    /**
     * Swaps body and writtenIn between original and translated values; returns false and changes
     * nothing if no translation info exists.
     */
    public boolean setTranslated(boolean isTranslated) {
        if (postTranslateInfo == null) {
            return false;
        }

        if (isTranslated) {
            setBody(postTranslateInfo.getTranslatedBody());
            setWrittenIn(postTranslateInfo.getTranslatedLanguageCode());
        } else {
            setBody(postTranslateInfo.getOriginalBody());
            setWrittenIn(postTranslateInfo.getOriginalLangugageCode());
        }

        translateStatus = isTranslated ? TranslateStatus.TRANSLATED : TranslateStatus.ORIGINAL;
        return true;
    }

    public void setVideoMap(Map<String, Video> videoMap) {
        this.videoMap = videoMap;
    }

    public void setWrittenIn(String writtenIn) {
        this.writtenIn = writtenIn;
    }

    public PostV2 toV2(ChannelModel mChannelModel) {
        PostV2 postV2 = new PostV2();
        postV2.postId = this.postId;
        postV2.boardIds = this.boardIds;
        postV2.author = this.author;
        // title and content start empty; content is rebuilt from the parsed items below.
        postV2.title = "";
        postV2.content = "";
        postV2.category = this.category;

        postV2.isBest = this.isBest;
        postV2.emotionCount = this.emotionCount;
        postV2.emotionByViewer = this.emotionByViewer;
        postV2.isVisibleToAuthorizedUsers = this.isVisibleToAuthorizedUsers;
        postV2.isRestricted = this.isRestricted;
        // -1 marks the converted post as not deleted.
        postV2.deletedAt = -1;
        postV2.commentCount = this.commentCount;
        postV2.createdAt = this.createdAt;

        postV2.includedCountries = this.includedCountries;
        postV2.excludedCountries = this.excludedCountries;
        postV2.imageList = null;
        postV2.objectCreationForSubset1 = this.objectCreationForSubset1;

        postV2.writtenIn = this.writtenIn;
        postV2.noticeStatus = this.noticeStatus;

        postV2.contentVersion = this.contentVersion;

        // Replaces the null set above with a fresh list, which receives photo and video images.
        postV2.imageList = new ArrayList<tv.vlive.model.Post.Image>();
        postV2.setChannelInfo(mChannelModel);

        List<PostItem> items = PostParser.getInstance().parseItems(this);
        StringBuilder sb = new StringBuilder();
        // Text items are concatenated in order into content; photos and videos become images
        // carrying their URL; other item types are skipped.
        for (DragDropItem item : items) {
            switch (item.getEditViewType()) {
                case POST_CONTENT:
                    sb.append(((PostBody) item).getText().toString());
                    break;

                case POST_PHOTO:
                    Photo photo = (Photo) item;
                    postV2.imageList.add(new tv.vlive.model.Post.Image(tv.vlive.model.Post.Image.Type.PHOTO, photo.getUrl()));
                    break;

                case POST_VIDEO:
                    Video video = (Video) item;
                    postV2.imageList.add(new tv.vlive.model.Post.Image(tv.vlive.model.Post.Image.Type.VIDEO, video.getUrl()));
                    break;
            }
        }
        postV2.content = sb.toString();

        return postV2;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.getBoardIds());
        dest.writeString(this.getPostId());
        dest.writeParcelable(this.getAuthor(), flags);
        dest.writeString(this.getBody());
        dest.writeString(this.getBodySummary());
        dest.writeInt(this.getEmotionCount());
        dest.writeParcelable(this.getEmotion(), flags);
        dest.writeInt(this.getCommentCount());
        dest.writeInt(this.isRestricted() ? 1 : 0);
        dest.writeInt(this.isVisibleToAuthorizedUsers() ? 1 : 0);
        dest.writeLong(this.getCreatedAt());
        dest.writeMap(this.getPhotoMap());
        dest.writeMap(this.getVideoMap());
        dest.writeList(this.getPhotoList());
        dest.writeSerializable(this.getSelectedCountryType());
        dest.writeStringList(this.getIncludedCountries());
        dest.writeStringList(this.getExcludedCountries());
        dest.writeParcelable(this.getObjectCreationForSubset1(), flags);
        dest.writeInt(this.isNoticeStatus() ? 1 : 0);
        dest.writeString(this.getWrittenIn());
        dest.writeString(this.getCategory());
        dest.writeInt(this.getIsBest() ? 1 : 0);
        dest.writeSerializable(this.getContentVersion());
        // Auto-unboxes the Boolean returned by getIsEvent; the backing field is primitive, so it
        // is never null.
        dest.writeInt(this.getIsEvent() ? 1 : 0);
        dest.writeParcelable(this.getEventInfo(), flags);
        dest.writeParcelable(this.getPostTranslateInfo(), flags);
        // translateStatus is stored as its ordinal with -1 for null, so reordering TranslateStatus
        // breaks parcels written before the change.
        dest.writeInt(getTranslateStatus() == null ? -1 : getTranslateStatus().ordinal());
        dest.writeMap(this.getPostCategories());
    }

    Post(Parcel in) {
        // readList fills an existing list, so a null boardIds comes back as an empty list.
        this.boardIds = new ArrayList<>();
        in.readList(this.boardIds, Integer.class.getClassLoader());
        this.postId = in.readString();
        this.author = in.readParcelable(Author.class.getClassLoader());
        this.body = in.readString();
        this.bodySummary = in.readString();
        this.emotionCount = in.readInt();
        this.emotionByViewer = in.readParcelable(Emotion.class.getClassLoader());
        this.commentCount = in.readInt();
        this.isRestricted = in.readInt() == 1 ? true : false;
        this.isVisibleToAuthorizedUsers = in.readInt() == 1 ? true : false;
        this.createdAt = in.readLong();
        // The maps and lists are filled into the instances created by the field initializers,
        // which run before this constructor body.
        in.readMap(this.photoMap, Photo.class.getClassLoader());
        in.readMap(this.videoMap, Video.class.getClassLoader());
        in.readList(this.photoList, Photo.class.getClassLoader());
        selectedCountryType = (PostingCountryType) in.readSerializable();
        in.readStringList(includedCountries);
        in.readStringList(excludedCountries);
        this.objectCreationForSubset1 = in.readParcelable(ObjectCreationForSubset1.class.getClassLoader());
        this.noticeStatus = in.readInt() == 1 ? true : false;
        this.writtenIn = in.readString();
        this.category = in.readString();
        this.isBest = in.readInt() == 1 ? true : false;
        this.contentVersion = (ContentVersion) in.readSerializable();
        this.isEvent = in.readInt() == 1 ? true : false;
        this.eventInfo = in.readParcelable(EventInfo.class.getClassLoader());
        this.postTranslateInfo = in.readParcelable(PostTranslateInfo.class.getClassLoader());
        int translateStatusOuridinal = in.readInt();
        // Reverses the ordinal encoding: -1 gives null, any other value indexes
        // TranslateStatus.values().
        this.translateStatus = translateStatusOuridinal == -1 ? null : TranslateStatus.values()[translateStatusOuridinal];
        in.readMap(this.postCategories, Map.class.getClassLoader());

    }

    public static final Creator<Post> CREATOR = new Creator<Post>() {
        @Override
        public Post createFromParcel(Parcel source) {
            return new Post(source);
        }

        @Override
        public Post[] newArray(int size) {
            return new Post[size];
        }
    };
}
