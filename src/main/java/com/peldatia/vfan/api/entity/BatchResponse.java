package com.peldatia.vfan.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of one call in a batch; code -1 means no status was set.
 */
public class BatchResponse<T extends Parcelable> implements Parcelable {
    private int code;

    private ApiError apiError;

    private T body;

    public BatchResponse() {
        this.code = -1;
    }

    public ApiError getApiError() {
        return apiError;
    }

    public T getBody() {
        return body;
    }

    public int getCode() {
        return code;
    }

    /**
     * Only 2xx counts as success, so the initial -1 never does.
     */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public void setApiError(ApiError apiError) {
        this.apiError = apiError;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order code, body, error must match the Parcel constructor.
        dest.writeInt(this.code);
        dest.writeParcelable(this.body, flags);
        dest.writeParcelable(this.apiError, flags);
    }

    protected BatchResponse(Parcel in) {
        this.code = in.readInt();
        // Uses this class's loader for the body, so T must be loadable by it.
        this.body = in.readParcelable(BatchResponse.class.getClassLoader());
        this.apiError = in.readParcelable(ApiError.class.getClassLoader());
    }

    public static final Creator<BatchResponse> CREATOR = new Creator<BatchResponse>() {
        @Override
        public BatchResponse createFromParcel(Parcel source) {
            return new BatchResponse(source);
        }

        @Override
        public BatchResponse[] newArray(int size) {
            return new BatchResponse[size];
        }
    };
}
