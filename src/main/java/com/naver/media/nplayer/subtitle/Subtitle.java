package com.naver.media.nplayer.subtitle;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Layout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A subtitle carries either a list of texts (TYPE_TEXT) or one image (any other type); the field
 * for the other kind holds an empty placeholder.
 */
public class Subtitle {

    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;

    /**
     * One instance is shared by every text subtitle, so it must not be changed through a text
     * subtitle's image field.
     */
    private static final Image EMPTY_IMAGE = new Image();

    public final int type;
    public final List<Text> texts;
    public final Image image;

    public static class Text implements Parcelable {

        public static final int ANCHOR_TYPE_START = 0;
        public static final int ANCHOR_TYPE_MIDDLE = 1;
        public static final int ANCHOR_TYPE_END = 2;
        public static final int LINE_TYPE_FRACTION = 0;
        public static final int LINE_TYPE_NUMBER = 1;
        public static final int TYPE_UNSET = Integer.MIN_VALUE;
        /**
         * Float.MIN_VALUE is the smallest positive float, not the most negative one, so test this
         * marker by equality only.
         */
        public static final float DIMEN_UNSET = Float.MIN_VALUE;

        public final CharSequence text;

        public final Layout.Alignment textAlignment;
        public final float line;
        public final int lineType;
        public final int lineAnchor;
        public final float position;
        public final int positionAnchor;

        public final float size;

        /**
         * Plain text with no alignment, positioning or size information.
         */
        public Text(CharSequence text) {
            this(text, null, DIMEN_UNSET, TYPE_UNSET, TYPE_UNSET, DIMEN_UNSET, TYPE_UNSET,
                    DIMEN_UNSET);
        }

        @Override
        public String toString() {
            return "'" + text + "'";
        }

        public Text(CharSequence text, Layout.Alignment textAlignment, float line, int lineType, int lineAnchor, float position, int positionAnchor, float size) {
            this.text = text;
            this.textAlignment = textAlignment;
            this.line = line;
            this.lineType = lineType;
            this.lineAnchor = lineAnchor;
            this.position = position;
            this.positionAnchor = positionAnchor;
            this.size = size;
        }

        public static final Creator<Text> CREATOR = new Creator<Text>() {
            @Override
            public Text createFromParcel(Parcel in) {
                return new Text(in);
            }

            @Override
            public Text[] newArray(int size) {
                return new Text[size];
            }
        };

        /**
         * Reads fields in exactly the order writeToParcel writes them. An empty alignment string
         * maps back to null. Unknown alignment names make valueOf throw.
         */
        public Text(Parcel in) {
            text = in.readString();
            String textAlignmentStr = in.readString();
            if (textAlignmentStr == null || textAlignmentStr.trim().isEmpty()) {
                textAlignment = null;
            } else {
                textAlignment = Layout.Alignment.valueOf(textAlignmentStr);
            }
            line = in.readFloat();
            lineType = in.readInt();
            lineAnchor = in.readInt();
            position = in.readFloat();
            positionAnchor = in.readInt();
            size = in.readFloat();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Null text is written as an empty string, so it comes back as "" rather than null.
            // toString() also drops any spans.
            dest.writeString(text == null ? "" : text.toString());
            dest.writeString(textAlignment == null ? "" : textAlignment.name());
            dest.writeFloat(line);
            dest.writeInt(lineType);
            dest.writeInt(lineAnchor);
            dest.writeFloat(position);
            dest.writeInt(positionAnchor);
            dest.writeFloat(size);
        }
    }

    public static class Image implements Parcelable {
        public static final Creator<Image> CREATOR = new Creator<Image>() {
            @Override
            public Image createFromParcel(Parcel parcel) {
                return new Image(parcel);
            }

            @Override
            public Image[] newArray(int size) {
                return new Image[size];
            }
        };
        private float width;
        private float height;
        private Bitmap bitmap;

        /**
         * A width and height of -1 mean no size has been set.
         */
        public Image() {
            this.width = -1;
            this.height = -1;
            this.bitmap = null;
        }

        public Image(float width, float height, Bitmap bitmap) {
            this.width = width;
            this.height = height;
            this.bitmap = bitmap;
        }

        /**
         * Copies the Bitmap reference, not its pixels.
         */
        public void copyFrom(Image image) {
            this.width = image.width;
            this.height = image.height;
            this.bitmap = image.bitmap;
        }

        public Bitmap getBitmap() {
            return this.bitmap;
        }

        public float getWidth() {
            return this.width;
        }

        public float getHeight() {
            return this.height;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public void setSize(float width, float height) {
            this.width = width;
            this.height = height;
        }

        /**
         * Reads in the same order writeToParcel writes.
         */
        public Image(Parcel in) {
            this.width = in.readFloat();
            this.height = in.readFloat();
            this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(this.width);
            dest.writeFloat(this.height);
            dest.writeParcelable(this.bitmap, flags);
        }
    }

    /**
     * Only the part matching the type is stored. A type other than TEXT or IMAGE stores just
     * "type".
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", this.type);
        if (this.type == TYPE_TEXT) {
            // putParcelableArrayList needs an ArrayList. The Text objects themselves are shared,
            // not copied.
            ArrayList<Text> textsClone = new ArrayList<>();
            for (Text t : this.texts) {
                textsClone.add(t);
            }
            bundle.putParcelableArrayList("texts", textsClone);
        } else if (this.type == TYPE_IMAGE) {
            bundle.putParcelable("image", this.image);
        }
        return bundle;
    }

    /**
     * Any exception during construction yields null instead of propagating.
     */
    public static Subtitle fromBundle(Bundle bundle) {
        try {
            return new Subtitle(bundle);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        // Image subtitles print only the class name.
        String string = getClass().getSimpleName() + ": ";
        if (this.type == TYPE_TEXT) {
            string = string + "[";
            for (Text t : this.texts) {
                string = string + t.toString() + ", ";
            }
            string = string + "]";
        }
        return string;
    }

    public Subtitle(CharSequence text) {
        this(TYPE_TEXT);
        this.texts.add(new Text(text));
    }

    public Subtitle(Image image) {
        this(TYPE_IMAGE);
        // Copies the fields so this subtitle owns its Image object. The bitmap is still shared
        // with the argument.
        this.image.copyFrom(image);
    }

    /**
     * Text subtitles get a mutable list. Every other type gets an immutable empty list and its own
     * Image.
     */
    public Subtitle(int type) {
        this.type = type;
        if (type == TYPE_TEXT) {
            this.texts = new ArrayList<>();
            this.image = EMPTY_IMAGE;
        } else {
            this.texts = Collections.emptyList();
            this.image = new Image();
        }
    }

    public Subtitle(Bundle bundle) {
        // A missing "type" reads as 0, which is TYPE_TEXT.
        this.type = bundle.getInt("type");
        if (this.type == TYPE_TEXT) {
            // Null if the bundle has no "texts" entry.
            this.texts = bundle.getParcelableArrayList("texts");
            this.image = EMPTY_IMAGE;
        } else {
            this.texts = Collections.emptyList();
            // Null if the bundle has no "image" entry.
            this.image = bundle.getParcelable("image");
        }
    }

    public interface Converter<T> {
        Subtitle wrap(T value);

        T extract(Subtitle subtitle);
    }

    public interface ListConveter<T> extends Converter<List<T>> {
    }

    public static final Converter<CharSequence> TEXT_CONVERTER = new Converter<CharSequence>() {
        @Override
        public Subtitle wrap(CharSequence src) {
            return new Subtitle(src);
        }

        @Override
        public CharSequence extract(Subtitle subtitle) {
            // Only the first text's content is returned. Returns null for non-text subtitles or an
            // empty list.
            return subtitle.type == TYPE_TEXT && !subtitle.texts.isEmpty() ? subtitle.texts.get(0).text : null;
        }
    };
}
