package com.peldatia.vfan.feature.board.write.entity.sos;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class SosFileResultMessage extends SosResultMessage implements Parcelable {
    private String id;
    private int width;
    private int height;
    private int audioDuration;
    private int extra;


    public String getId() {
        return id;
    }

    /**
     * Built by hand with no escaping, so a quote in id or url gives invalid JSON; a null id or url
     * is written as the text "null" inside quotes. audio_duration appears only when above zero,
     * and width and height only when both are above zero.
     */
    public String toJson() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"id\":");
        sb.append("\"");
        sb.append(id);
        sb.append("\"");
        sb.append(", \"url\":");
        sb.append("\"");
        sb.append(url);
        sb.append("\"");
        if (audioDuration > 0) {
            sb.append(", \"audio_duration\":");
            sb.append(audioDuration);
        }
        if (width > 0 && height > 0) {
            sb.append(", \"width\":");
            sb.append(width);
            sb.append(", \"height\":");
            sb.append(height);
        }
        sb.append("}");

        return sb.toString();
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getAudioDuration() {
        return audioDuration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    SosFileResultMessage() {
    }

    public SosFileResultMessage(String id, String url) {
        setId(id);
        setUrl(url);
    }

    /**
     * A null object leaves every field at its default. Width and height are not read here.
     */
    public SosFileResultMessage(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        setId(jsonObject.optString("id"));
        setUrl(jsonObject.optString("url"));
        setAudioDuration(jsonObject.optInt("audio_duration"));
    }

    public void setAudioDuration(int audioDuration) {
        this.audioDuration = audioDuration;
    }


    /**
     * Blank or unparsable input gives an empty message rather than null or an exception.
     */
    public static SosFileResultMessage fromJson(String jsonString) {
        if (jsonString == null || jsonString.trim().length() == 0) {
            return  new SosFileResultMessage();
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            return new SosFileResultMessage();
        }

        return new SosFileResultMessage(jsonObject);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getUrl());
        dest.writeInt(getAudioDuration());
        dest.writeString(getId());
        dest.writeInt(extra);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    SosFileResultMessage(Parcel in) {
        this.url = in.readString();
        this.audioDuration = in.readInt();
        this.id = in.readString();
        this.extra = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    public static Creator<SosFileResultMessage> getCreator() {
        return CREATOR;
    }

    public static final Creator<SosFileResultMessage> CREATOR = new Creator<SosFileResultMessage>() {
        @Override
        public SosFileResultMessage createFromParcel(Parcel source) {
            return new SosFileResultMessage(source);
        }

        @Override
        public SosFileResultMessage[] newArray(int size) {
            return new SosFileResultMessage[size];
        }
    };
}
