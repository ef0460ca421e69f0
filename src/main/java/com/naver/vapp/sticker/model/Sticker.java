package com.naver.vapp.sticker.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.LruCache;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.conninfo.ConnInfoManager;
import com.naver.vapp.model.v.init.InitModel;
import com.naver.vapp.utils.ImageUtil;

import java.io.IOException;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

@JsonIgnoreProperties
public class Sticker implements Comparable, Serializable {

    private static final String TAG = Sticker.class.getSimpleName();
    private static final String ID_KEY = "id";
    private static final String ANIMATION_KEY = "animation";

    public int stickerSeq;
    public int packSeq;
    public String packCode;
    public String name;
    public boolean animated;
    public String filePath;
    public boolean local;
    private static final int CACHE_SIZE = 1024 * 1024 * 12;
    /**
     * Holds at most 12 MiB of decoded pixels (12 * 1024 * 1024 bytes), shared by every Sticker in
     * the process.
     */
    private static final LruCache<String, Bitmap> BITMAP_CACHE = new LruCache<String, Bitmap>(CACHE_SIZE) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            // Entries are weighed in bytes so the limit counts memory rather than entries; a
            // 100x100 ARGB_8888 bitmap weighs 40,000.
            return value.getByteCount();
        }
    };

    public static Sticker create(int stickerSeq, int packSeq, String packCode) {
        Sticker sticker = new Sticker();
        sticker.stickerSeq = stickerSeq;
        sticker.packSeq = packSeq;
        sticker.packCode = packCode;
        return sticker;
    }

    public static void evictCache() {
        BITMAP_CACHE.evictAll();
    }

    @JsonIgnore
    public String getId() {
        // Same "packCode/stickerSeq" shape that fromJson splits on the first slash, for example
        // "abc/12".
        return packCode + "/" + stickerSeq;
    }

    /**
     * Only the id and the animation flag are written, so packSeq, name and filePath do not survive
     * a toJson/fromJson round trip.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(ID_KEY, getId());
            json.put(ANIMATION_KEY, animated);
        } catch (JSONException e) {
            return null;
        }
        return json;
    }

    @Override
    public int compareTo(Object another) {
        if (another instanceof Sticker) {
            Sticker anotherSticker = (Sticker) another;
            if (anotherSticker.packSeq != packSeq) {
                return 0;
            } else if (anotherSticker.stickerSeq > this.stickerSeq) {
                return -1;
            } else if (anotherSticker.stickerSeq < this.stickerSeq) {
                return 1;
            } else {
                return 0;
            }
        }
        return 0;
    }

    @JsonIgnore
    public String getUrl() {
        // Local stickers return the file path as it stands, without the version suffix.
        if (local) {
            return filePath;
        }
        // A negative stickerSeq or a null packCode yields null, for example on a Sticker that
        // fromJson never filled.
        if (stickerSeq >= 0 && packCode != null) {
            String urlFormat = ConnInfoManager.INSTANCE.getStickerBaseUrl() + "/%1$s/%2$d.png";
            String url = String.format(urlFormat, packCode, stickerSeq);
            if (!animated) {
                url = ImageUtil.buildImageUrl(url, ImageUtil.ImageType.COMMENT_STICKER);
            }
            InitModel initModel = ModelManager.INSTANCE.getInitModel();
            // The pack version is appended as a URL fragment only when the init model knows the
            // pack (version above -1).
            if (null != initModel && initModel.getStickerPackVersion(packCode) > -1) {
                url += "#version=" + initModel.getStickerPackVersion(packCode);
            }
            return url;
        }
        return null;
    }

    public static Sticker fromJson(JsonParser jp) throws IOException {
        if (jp == null) {
            return null;
        }
        int stickerSeq = -1;
        String packCode = null;
        boolean animated = false;
        // Assumes the parser is positioned on the object's START_OBJECT; fields are read until the
        // matching END_OBJECT.
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String name = jp.getCurrentName();
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            // Moves onto the value so that both the known keys and ignoreUnknownField start from
            // the value token.
            JsonToken token = jp.nextToken();
            if (ID_KEY.equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    String id = jp.getText();
                    try {
                        // An id with no "/" gives an index of -1, substring throws, and the
                        // sticker stays unset and is dropped below.
                        int dividerIdx = id.indexOf("/");
                        packCode = id.substring(0, dividerIdx);
                        stickerSeq = Integer.parseInt(id.substring(dividerIdx + 1, id.length()));
                    } catch (Exception e) {
                        // Do nothing.
                    }
                    continue;
                }
            } else if (ANIMATION_KEY.equals(name)) {
                if (token == JsonToken.VALUE_TRUE || token == JsonToken.VALUE_FALSE) {
                    animated = jp.getBooleanValue();
                    continue;
                }
            }
            // Also reached when a known key has an unexpected value type, so that value is skipped
            // as well.
            JsonModel.ignoreUnknownField(jp, token);
        }
        // Returns null unless a usable id was parsed; packSeq is never read from JSON and stays 0.
        if (packCode != null && stickerSeq >= 0) {
            Sticker sticker = new Sticker();
            sticker.stickerSeq = stickerSeq;
            sticker.packCode = packCode;
            sticker.animated = animated;
            return sticker;
        }
        return null;
    }

    @JsonIgnore
    public Bitmap getBitmap() {
        // Keyed by pack code, packSeq and stickerSeq, so the same sticker number in different
        // packs gets separate entries.
        Bitmap bitmap = BITMAP_CACHE.get(packCode + "::" + String.valueOf(packSeq) + "::" + stickerSeq);
        if (bitmap != null) {
            return bitmap;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inJustDecodeBounds = false;
        try {
            bitmap = BitmapFactory.decodeFile(filePath, options);
            // If the decode yields null, put throws on the null value and the catch only logs it;
            // nothing is cached for that key.
            BITMAP_CACHE.put(packCode + "::" + String.valueOf(packSeq) + "::" + stickerSeq, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
