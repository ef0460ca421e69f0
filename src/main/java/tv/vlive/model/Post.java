package tv.vlive.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;
import com.squareup.moshi.Json;

import java.util.List;
import java.util.Map;

import tv.vlive.ui.channelhome.ContentVersion;

/**
 * Post model of the older tv.vlive screens (their ContentVersion); it can be read by Gson, Jackson or Moshi. In each path title and content are
 * XML-unescaped.
 */
public class Post {
    public String boardId;
    public boolean channelPlusPublicYn;
    public String category;
    public int channelSeq;
    public long commentCount;
    /**
     * Gson path: JSON string values are unescaped, and other JSON types become null.
     */
    @JsonAdapter(ContentSerializer.class)
    public String content;
    public ContentVersion contentVersion = ContentVersion.BASIC;
    public String createdAt;
    public Reaction creatorReaction;
    public long deletedAt;
    public List<Image> imageList;
    public boolean isEvent;
    public String language;
    public long likeCount;
    public boolean mediaChannel;
    public boolean notice;

    public Map<Integer, Integer> postCategories;
    public String postId;
    @JsonAdapter(ContentSerializer.class)
    public String title;
    public String userNickname;
    public String userProfileImg;
    public int userSeq;

    /**
     * Only a JSON string primitive produces a value. null, objects and numbers yield null.
     */
    public static class ContentSerializer implements JsonDeserializer<String> {
        @Override
        public String deserialize(JsonElement json, java.lang.reflect.Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            String s = null;
            if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()) {
                s = json.getAsString();
                if (!TextUtils.isEmpty(s)) s = unescapeXml(s);
            }
            return s;
        }
    }

    public static class Image implements Parcelable {
        public static enum Type { VIDEO, PHOTO }
        @Json(name = "type") public Type type;
        @Json(name = "thumb") public String thumb;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Throws if type is null. The Parcel constructor also fails on any name that is not a
            // Type constant.
            parcel.writeString(this.type.name());
            parcel.writeString(this.thumb);
        }

        public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {
            @Override
            public Image createFromParcel(Parcel source) {
                return new Image(source);
            }

            @Override
            public Image[] newArray(int size) {
                return new Image[size];
            }
        };

        public Image() {
        }

        public Image(Type type, String thumb) {
            this.type = type;
            this.thumb = thumb;
        }

        public Image(Parcel parcel) {
            type = Type.valueOf(parcel.readString());
            thumb = parcel.readString();
        }

    }

    public static class Reaction {
        public int count;
        public String nickname;
        public List<String> reactionTypeList;
    }

    /**
     * "&amp;" is decoded first, so "&amp;lt;" becomes "<" instead of "&lt;". Numeric character
     * references are left as they are.
     */
    public static String unescapeXml(String xml) {
        return xml.replaceAll("&amp;", "&")
                .replaceAll("&gt;", ">")
                .replaceAll("&lt;", "<")
                .replaceAll("&quot;", "\"")
                .replaceAll("&apos;", "'");
    }

    @JsonGetter("content")
    public String getContent() {
        return content;
    }

    /**
     * Jackson path for content: non-empty text is unescaped, and null or empty is stored as given.
     */
    @JsonSetter("content")
    public void setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            this.content = unescapeXml(content);
        } else {
            this.content = content;
        }
    }

    @JsonGetter("title")
    public String getTitle() {
        return title;
    }

    /**
     * Jackson path for title, with the same unescaping rule as setContent.
     */
    @JsonSetter("title")
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            this.title = unescapeXml(title);
        } else {
            this.title = title;
        }
    }
}
