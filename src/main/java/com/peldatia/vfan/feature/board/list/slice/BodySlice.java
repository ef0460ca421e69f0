package com.peldatia.vfan.feature.board.list.slice;

import android.os.Parcel;

import com.peldatia.vfan.feature.board.list.FeedViewType;

/**
 * A feed row showing the body text of a post; hasPreview tells whether the post also shows media
 * previews.
 */
public class BodySlice implements FeedUsable {
    private final int position;
    private final String body;
    private final boolean hasPreview;

    public BodySlice(int postKey, String body, boolean hasPreview) {
        this.position = postKey;
        this.body = body;
        this.hasPreview = hasPreview;
    }

    protected BodySlice(Parcel in) {
        position = in.readInt();
        body = in.readString();
        hasPreview = in.readByte() != 0;
    }

    public static final Creator<BodySlice> CREATOR = new Creator<BodySlice>() {
        @Override
        public BodySlice createFromParcel(Parcel in) {
            return new BodySlice(in);
        }

        @Override
        public BodySlice[] newArray(int size) {
            return new BodySlice[size];
        }
    };

    public String getBody() {
        return body;
    }

    public boolean hasPreview() {
        return hasPreview;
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
        return FeedViewType.BODY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeString(body);
        dest.writeByte((byte) (hasPreview ? 1 : 0));
    }
}
