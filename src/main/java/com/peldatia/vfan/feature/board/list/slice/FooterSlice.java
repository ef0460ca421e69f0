package com.peldatia.vfan.feature.board.list.slice;

import android.os.Parcel;

import com.peldatia.vfan.feature.board.list.FeedViewType;
import com.peldatia.vfan.feature.board.list.PostKeyGenerator;
import com.peldatia.vfan.feature.board.list.base.NextPageStatus;

/**
 * The paging footer row. Its status says what the next-page load is doing.
 */
public class FooterSlice implements FeedUsable {
    private NextPageStatus status;

    /**
     * The status enum travels as a Serializable. The cast is valid only because writeToParcel
     * writes a NextPageStatus here.
     */
    public FooterSlice(NextPageStatus status) {
        this.status = status;
    }

    protected FooterSlice(Parcel in) {
        status = (NextPageStatus) in.readSerializable();
    }

    public static final Creator<FooterSlice> CREATOR = new Creator<FooterSlice>() {
        @Override
        public FooterSlice createFromParcel(Parcel in) {
            return new FooterSlice(in);
        }

        @Override
        public FooterSlice[] newArray(int size) {
            return new FooterSlice[size];
        }
    };

    public NextPageStatus getStatus() {
        return status;
    }

    public void setStatus(NextPageStatus status) {
        this.status = status;
    }

    /**
     * Only one row of this type is in a list, so the key comes from its view type.
     */
    @Override
    public int getKey() {
        return PostKeyGenerator.hashKey(getViewType().name());
    }

    @Override
    public FeedViewType getViewType() {
        return FeedViewType.FOOTER;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(status);
    }
}
