package com.peldatia.vfan.feature.board.list.slice;

import android.os.Parcel;
import android.os.Parcelable;

import com.peldatia.vfan.feature.board.list.FeedViewType;
import com.peldatia.vfan.feature.board.list.PostKeyGenerator;
import com.naver.vapp.ui.end.ErrorView;

/**
 * A feed row shown when loading failed. It keeps the error code and an optional retry listener.
 */
public class ErrorPageSlice implements FeedUsable, Parcelable {
    private final int errorCode;
    /**
     * The listener is not written to the parcel, so a rebuilt instance has a null listener.
     */
    private transient ErrorView.ErrorViewListener retryListener;

    public ErrorPageSlice(int errorCode, ErrorView.ErrorViewListener retryListener) {
        this.errorCode = errorCode;
        this.retryListener = retryListener;
    }

    protected ErrorPageSlice(Parcel in) {
        errorCode = in.readInt();
    }

    public static final Creator<ErrorPageSlice> CREATOR = new Creator<ErrorPageSlice>() {
        @Override
        public ErrorPageSlice createFromParcel(Parcel in) {
            return new ErrorPageSlice(in);
        }

        @Override
        public ErrorPageSlice[] newArray(int size) {
            return new ErrorPageSlice[size];
        }
    };

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * May return null, as it always does after the object is rebuilt from a parcel.
     */
    public ErrorView.ErrorViewListener getRetryListener() {
        return retryListener;
    }

    @Override
    public FeedViewType getViewType() {
        return FeedViewType.ERROR;
    }

    /**
     * Only one error row is in a list, so the key comes from its view type.
     */
    @Override
    public int getKey() {
        return PostKeyGenerator.hashKey(getViewType().name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errorCode);
    }
}
