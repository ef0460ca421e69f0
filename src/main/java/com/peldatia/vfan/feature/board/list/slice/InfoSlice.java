package com.peldatia.vfan.feature.board.list.slice;

import android.os.Parcel;

import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.entity.MyInfo;
import com.peldatia.vfan.entity.board.Author;
import com.peldatia.vfan.entity.board.Post;
import com.peldatia.vfan.feature.board.BoardConstants;
import com.peldatia.vfan.feature.board.detail.PostViewType;
import com.peldatia.vfan.feature.board.detail.PostViewUsable;
import com.peldatia.vfan.feature.board.list.FeedViewType;
import com.peldatia.vfan.feature.board.write.FanCategoryType;

/**
 * The post header row, shared by the feed list and the post detail view. It holds the author,
 * creation time, flags and channel.
 */
public class InfoSlice implements FeedUsable, PostViewUsable {
    private int position;

    private Author author;

    private long createdAt;

    private boolean ownPost;

    private boolean pinned;

    private boolean showLevel;
    private boolean highlighted;
    private boolean visible;
    private Channel channel;
    /** Category code of the post (fan board), not parcelled. */
    private String category;

    /**
     * Header of the post with the given post key: its author and time, own post when myInfo is the
     * author, pinned for a notice post, author levels on fan (secondary) boards, and visible as the
     * restricted-view marker the caller computed.
     */
    public InfoSlice(int postKey, Post post, MyInfo myInfo, boolean visible, int boardType, Channel channel) {
        this.position = postKey;
        this.author = post.getAuthor();
        this.createdAt = post.getCreatedAt();
        this.ownPost = myInfo != null && author != null && author.getUserSeq() == myInfo.getUserSeq();
        this.pinned = post.isNoticeStatus();
        this.showLevel = boardType == BoardConstants.TYPE_SECONDARY;
        this.visible = visible;
        this.channel = channel;
        this.category = post.getCategory();
    }

    /**
     * Header of a feed post. fanCategory is the category the feed is filtered to (null for all);
     * the row keeps the post's own category.
     */
    public InfoSlice(int postKey, Post post, MyInfo myInfo, boolean visible, FanCategoryType fanCategory, int boardType) {
        this(postKey, post, myInfo, visible, boardType, null);
    }

    public String getCategory() {
        return category;
    }

    /**
     * The flags are read as single bytes in a fixed order (ownPost, pinned, showLevel, visible),
     * matching writeToParcel. highlighted is not part of the parcel.
     */
    protected InfoSlice(Parcel in) {
        position = in.readInt();
        author = in.readParcelable(Author.class.getClassLoader());
        createdAt = in.readLong();
        // A nonzero byte means true, mirroring the 1/0 bytes written below.
        ownPost = in.readByte() != 0;
        pinned = in.readByte() != 0;
        showLevel = in.readByte() != 0;
        visible = in.readByte() != 0;
        channel = in.readParcelable(Channel.class.getClassLoader());
    }

    public static final Creator<InfoSlice> CREATOR = new Creator<InfoSlice>() {
        @Override
        public InfoSlice createFromParcel(Parcel in) {
            return new InfoSlice(in);
        }

        @Override
        public InfoSlice[] newArray(int size) {
            return new InfoSlice[size];
        }
    };

    public Author getAuthor() {
        return author;
    }

    public Channel getChannel() {
        return channel;
    }

    /**
     * The key is the post key this slice was made with (kept as position).
     */
    @Override
    public int getKey() {
        return position;
    }

    @Override
    public FeedViewType getViewType() {
        return FeedViewType.INFO;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getPosition() {
        return position;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    /**
     * The level is shown only when the slice asks for it and the author has one. The author must
     * be non-null when showLevel is true.
     */
    public boolean isLevelDisplayed() {
        return showLevel && getAuthor().hasLevel();
    }

    @Override
    public PostViewType getPostDetailViewType() {
        return PostViewType.INFO;
    }

    /**
     * A row of the post itself, so a long click opens the post menu.
     */
    @Override
    public boolean isLongClickableInPostView() {
        return true;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isPinned() {
        return pinned;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeParcelable(author, flags);
        dest.writeLong(createdAt);
        dest.writeByte((byte) (ownPost ? 1 : 0));
        dest.writeByte((byte) (pinned ? 1 : 0));
        dest.writeByte((byte) (showLevel ? 1 : 0));
        dest.writeByte((byte) (visible ? 1 : 0));
        dest.writeParcelable(channel, flags);
    }
}
