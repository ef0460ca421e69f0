package com.peldatia.vfan.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONObject;

/**
 * Error code and message taken from a server error body; both stay null unless a constructor sets
 * them.
 */
public class ApiError implements Parcelable {
    String errorCode;
    String errorMessage;

    public ApiError() {}

    /**
     * Falls back to an error whose code is the HTTP status as text, e.g. 404 gives "404", when the
     * body is not JSON or has no "error" object.
     */
    public static ApiError create(int httpCode, String errorString) {
        ApiError apiError = null;

        try {
            apiError = new ApiError(new JSONObject(errorString));
        } catch (Exception ignore) {}

        if (apiError == null) {
            apiError = new ApiError("" + httpCode);
        }

        return apiError;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.errorCode);
        dest.writeString(this.errorMessage);
    }

    public ApiError(String errorCode) {
        this.errorCode = errorCode;
    }

    public ApiError(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * Throws when "error" is absent, which is what makes create() fall back; missing fields inside
     * it become empty strings, not null.
     */
    public ApiError(JSONObject result) throws Exception {
        JSONObject error = result.getJSONObject("error");
        errorCode = error.optString("error_code");
        errorMessage = error.optString("message");
    }

    /**
     * Reads only "error_code"; the message stays null, and a null or non-object element leaves
     * both null.
     */
    public ApiError(JsonElement jsonElement) {
        if (jsonElement != null && jsonElement.isJsonObject()) {
            JsonObject errorObj= jsonElement.getAsJsonObject();
            if (errorObj.has("error_code")) {
                errorCode = errorObj.get("error_code").getAsString();
            }
        }
    }

    protected ApiError(Parcel in) {
        this.errorCode = in.readString();
        this.errorMessage = in.readString();
    }

    public static final Creator<ApiError> CREATOR = new Creator<ApiError>() {
        @Override
        public ApiError createFromParcel(Parcel source) {
            return new ApiError(source);
        }

        @Override
        public ApiError[] newArray(int size) {
            return new ApiError[size];
        }
    };
}
