package com.peldatia.vfan.feature.board.list.slice;

import android.os.Parcel;

import com.peldatia.vfan.entity.board.Post;
import com.peldatia.vfan.feature.board.detail.PostViewType;
import com.peldatia.vfan.feature.board.detail.PostViewUsable;
import com.peldatia.vfan.feature.board.list.FeedViewType;

/**
 * The translate control row, shared by the feed and the post detail view. It caches the post's
 * translation state for a given country code.
 */
public class TranslateSlice implements FeedUsable, PostViewUsable {
    private boolean translatable;
    private boolean translated;
    private boolean translating;
    private int position;

    public TranslateSlice(int position, Post post, String countryCode) {
        this.position = position;
        updateTranslateState(post, countryCode);
    }

    /**
     * Call again whenever the post's translation state changes. The flags are a snapshot and do
     * not follow the post.
     */
    public void updateTranslateState(Post post, String countryCode) {
        this.translatable = post.isTranslatable(countryCode);
        this.translated = post.isTranslated();
        // Only the TRANSLATING status sets this; any other status leaves it false.
        this.translating = post.getTranslateStatus() == Post.TranslateStatus.TRANSLATING;
    }

    public boolean isTranslatable() {
        return translatable;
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
        return FeedViewType.TRANSLATE;
    }

    public boolean isTranslating() {
        return translating;
    }

    @Override
    public PostViewType getPostDetailViewType() {
        return PostViewType.TRANSLATE;
    }

    /**
     * A row of the post itself, so a long click opens the post menu.
     */
    @Override
    public boolean isLongClickableInPostView() {
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(translatable ? (byte) 1 : (byte) 0);
        dest.writeByte(translated ? (byte) 1 : (byte) 0);
        dest.writeByte(translating ? (byte) 1 : (byte) 0);
        dest.writeInt(position);
    }

    /**
     * Reads the three flag bytes and the position in the order they are written above. A nonzero
     * byte means true.
     */
    protected TranslateSlice(Parcel in) {
        this.translatable = in.readByte() != 0;
        this.translated = in.readByte() != 0;
        this.translating = in.readByte() != 0;
        this.position = in.readInt();
    }

    public boolean isTranslated() {
        return translated;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TranslateSlice> CREATOR = new Creator<TranslateSlice>() {
        @Override
        public TranslateSlice createFromParcel(Parcel in) {
            return new TranslateSlice(in);
        }

        @Override
        public TranslateSlice[] newArray(int size) {
            return new TranslateSlice[size];
        }
    };
}
