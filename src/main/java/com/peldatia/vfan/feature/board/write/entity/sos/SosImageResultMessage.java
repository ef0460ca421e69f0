package com.peldatia.vfan.feature.board.write.entity.sos;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Image upload result; only url, width and height go into the parcel, so originalSize comes back
 * false and key comes back 0.
 */
public class SosImageResultMessage extends SosResultMessage implements Parcelable {
    int width;
    int height;
    boolean originalSize = false;

    public SosImageResultMessage() {
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setOriginalSize(boolean originalSize) {
        this.originalSize = originalSize;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getUrl());
        dest.writeInt(getWidth());
        dest.writeInt(getHeight());
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    public String toJson() {
        // Every value, numbers and booleans included, is written as a JSON string; size joins
        // width and height, e.g. width 640 and height 480 give "640,480".
        return "{\"url\":\"" + url + "\", \"width\":\"" + width + "\", \"height\":\"" + height + "\", \"is_original_size\":\"" + originalSize + "\", \"size\":\"" + width + "," + height + "\"}";
    }

    SosImageResultMessage(Parcel in) {
        this.url = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
    }


    public static Creator<SosImageResultMessage> getCreator() {
        return CREATOR;
    }

    public static final Creator<SosImageResultMessage> CREATOR = new Creator<SosImageResultMessage>() {
        @Override
        public SosImageResultMessage createFromParcel(Parcel source) {
            return new SosImageResultMessage(source);
        }

        @Override
        public SosImageResultMessage[] newArray(int size) {
            return new SosImageResultMessage[size];
        }
    };

}
