package com.peldatia.vfan.entity.board;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableBoolean;

import com.peldatia.vfan.entity.Role;
import com.peldatia.vfan.feature.board.detail.MemberReferTagUtil;
import com.peldatia.vfan.feature.board.detail.PostViewType;
import com.peldatia.vfan.feature.board.detail.PostViewUsable;
import com.peldatia.vfan.util.StringUtility;

import java.util.List;

import tv.vlive.application.LocaleManager;

/**
 * A comment or reply shown in the post view; divider and fold flags are observable for data
 * binding, and translation state is held alongside.
 */
public class Comment implements PostViewUsable, Parcelable {
    public static final String ORIGIN_TYPE_COMMENT = "comment";
    public static final String ORIGIN_TYPE_POST = "post";

    private String commentId;
    private String postId;
    protected String body;
    protected Author author;
    private Emotion emotionByViewer;
    private int emotionCount;
    private int commentCount;
    private long createdAt;
    private boolean isRestricted;
    private Comment origin;
    private String originType;
    protected Sticker[] sticker;
    private List<Comment> subset1;
    public ObservableBoolean shortDivider = new ObservableBoolean(false);
    public ObservableBoolean longDivider = new ObservableBoolean(false);
    public ObservableBoolean upDivider = new ObservableBoolean(false);
    public ObservableBoolean liveIsFold = new ObservableBoolean(false);
    private boolean fold;

    protected CharSequence spannableBody;

    protected Comment() {
    }

    public Author getAuthor() {
        return author;
    }

    public String getBody() {
        return body;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public long getCreatedAt() {
        return createdAt;
    }


    public Emotion getEmotionByViewer() {
        return emotionByViewer;
    }

    public int getEmotionCount() {
        return emotionCount;
    }

    public Comment getOrigin() {
        return origin;
    }

    public String getOriginType() {
        return originType;
    }

    @Override
    public PostViewType getPostDetailViewType() {
        // A comment whose origin type is "comment" is treated as a reply; either way, celeb or
        // agency authors get the celeb variant of the view type.
        return ORIGIN_TYPE_COMMENT.equals(getOriginType())
                ? isCelebComment() ? PostViewType.REPLY_CELEB : PostViewType.REPLY
                : isCelebComment() ? PostViewType.COMMENT_CELEB : PostViewType.COMMENT;
    }

    public String getPostId() {
        return postId;
    }


    /**
     * Rebuilds the spans on every call, from the translated body when the translation is being
     * shown and from the original body otherwise.
     */
    public CharSequence getSpannableBody() {
        if (isShowingTranslated()) {
            spannableBody = StringUtility.unescapeHtml(
                        MemberReferTagUtil.getInstance().buildClickableSpans(postTranslateInfo.getTranslatedBody(), isCelebComment()));
        } else {
            spannableBody = StringUtility.unescapeHtml(
                        MemberReferTagUtil.getInstance().buildClickableSpans(body, isCelebComment()));
        }
        return spannableBody;
    }

    /**
     * Only the first sticker is exposed; null or empty arrays give null.
     */
    public Sticker getSticker() {
        if (sticker != null && sticker.length != 0) {
            return sticker[0];
        }
        return null;
    }

    public List<Comment> getSubset1() {
        return subset1;
    }

    public boolean hasLevel() {
        // The isMemberComment check runs first, so author is known to be non-null before it is
        // dereferenced.
        return isMemberComment() && author.hasLevel();
    }

    public boolean isCelebComment() {
        return author != null && (author.getRole() == Role.AGENCY || author.getRole() == Role.CELEB);
    }

    public boolean isFold() {
        return fold;
    }

    public boolean isLiked() {
        return emotionByViewer != null;
    }

    @Override
    public boolean isLongClickableInPostView() {
        return true;
    }

    public boolean isLongDivider() {
        return longDivider.get();
    }

    public boolean isMemberComment() {
        return author != null && author.getRole() == Role.MEMBER;
    }

    public boolean isReplyOrigin() {
        return isReplyOrigin;
    }

    public boolean isRestricted() {
        return isRestricted;
    }

    public boolean isShortDivider() {
        return shortDivider.get();
    }

    public boolean isUpDivider() {
        return upDivider.get();
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setEmotionByViewer(Emotion emotionByViewer) {
        this.emotionByViewer = emotionByViewer;
    }

    public void setEmotionCount(int emotionCount) {
        this.emotionCount = emotionCount;
    }

    public void setFold(boolean fold) {
        this.fold = fold;
        this.liveIsFold.set(fold);
    }

    public void setLastComment() {
        this.shortDivider.set(false);
        this.longDivider.set(false);
    }

    /**
     * Liking keeps an existing emotion instead of replacing it; unliking always clears it.
     */
    public void setLiked(boolean liked) {
        if (liked && emotionByViewer == null) {
            this.emotionByViewer = new Emotion(ORIGIN_TYPE_COMMENT, this.commentId);
        } else if (!liked) {
            this.emotionByViewer = null;
        }
    }

    public void setLongDivider() {
        this.shortDivider.set(false);
        this.longDivider.set(true);
    }

    public void setNoDivider() {
        shortDivider.set(false);
        longDivider.set(false);
    }

    public void setOrigin(Comment origin) {
        this.origin = origin;
    }

    public void setOriginType(String originType) {
        this.originType = originType;
    }

    private boolean isReplyOrigin;

    public void setReplyOrigin(boolean replyOrigin) {
        this.isReplyOrigin = replyOrigin;
    }

    public void setShortDivider() {
        this.shortDivider.set(true);
        this.longDivider.set(false);
    }

    public void setSticker(Sticker[] sticker) {
        this.sticker = sticker;
    }

    public void setSubset1(List<Comment> subset1) {
        this.subset1 = subset1;
    }

    public void setUpDivider() {
        upDivider.set(true);
    }

    /**
     * Field list sent as a request parameter naming what the server should return for each
     * comment.
     */
    public static final String FIELDS =
                "comment_id,author,body,emotion_count,emotion_by_viewer,created_at,post_id,sticker,origin_type,comment_count,written_in";

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only part of the state is parcelled; origin, subset1, fold, divider and translation state
     * are lost. Stickers are written as a count followed by the typed array, and a null or empty
     * array is written as a count of 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(commentId);
        dest.writeString(postId);
        dest.writeString(body);
        dest.writeParcelable(author, flags);
        dest.writeParcelable(emotionByViewer, flags);
        dest.writeInt(emotionCount);
        dest.writeInt(commentCount);
        dest.writeLong(createdAt);
        dest.writeInt(isRestricted ? 1 : 0);
        dest.writeString(originType);
        if (sticker != null && sticker.length > 0) {
            dest.writeInt(sticker.length);
            dest.writeTypedArray(sticker, flags);
        } else {
            dest.writeInt(0);
        }
    }

    /**
     * Replaces only the first slot and reuses an existing array, so any extra stickers in it are
     * kept.
     */
    public void setSticker(Sticker stickerInfo) {
        if (sticker == null || sticker.length < 1) {
            sticker = new Sticker[1];
        }
        sticker[0] = stickerInfo;
    }

    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };

    /**
     * Reads the fields in writeToParcel's order; for a count of 0 sticker stays null instead of an
     * empty array.
     */
    protected Comment(Parcel in) {
        commentId = in.readString();
        postId = in.readString();
        body = in.readString();
        author = in.readParcelable(Author.class.getClassLoader());
        emotionByViewer = in.readParcelable(Emotion.class.getClassLoader());
        emotionCount = in.readInt();
        commentCount = in.readInt();
        createdAt = in.readLong();
        isRestricted = in.readInt() == 1;
        originType = in.readString();

        int stickerCount = in.readInt();
        if (stickerCount > 0) {
            sticker = new Sticker[stickerCount];
            in.readTypedArray(sticker, Sticker.CREATOR);
        }
    }


    //TRANSLATION

    private PostTranslateInfo postTranslateInfo;
    private boolean isTranslated;
    private boolean isTranslating;
    private boolean isShowingTranslated;

    public void setTranslating(boolean is) {
        isTranslating = is;
    }

    public boolean isTranslated() {
        return isTranslated;
    }

    public void setTranslated(PostTranslateInfo postTranslateInfo) {
        isTranslated = true;
        this.postTranslateInfo = postTranslateInfo;
        isTranslating = false;
    }

    public String getTranslatedBody() {
        return postTranslateInfo.getTranslatedBody();
    }

    /**
     * Only celeb or agency comments whose language is known and differs from the viewer's can be
     * translated. This assumes author is non-null once writtenIn is set.
     */
    public boolean isTranslatable(String myLanguage) {
        if (writtenIn == null) {
            return false;
        }

        boolean containsCeleb = false;
        if (this.author.getRole() == Role.CELEB || this.author.getRole() == Role.AGENCY) {
            containsCeleb = true;
        }

        return containsCeleb && !writtenIn.equals(myLanguage) && LocaleManager.isTranslatable(writtenIn, myLanguage);
    }

    public boolean isShowingTranslated() {
        return isShowingTranslated;
    }

    public void setShowingStatus(boolean showingStatus) {
        isShowingTranslated = showingStatus;
    }

    private String writtenIn;
}
