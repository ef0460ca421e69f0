package com.naver.vapp.model.store.main;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sticker entry; bitmaps are shared through a static cache keyed by pack code, pack seq and
 * sticker id.
 */
public class Sticker implements Comparable, Serializable {

    private static final String TAG = Sticker.class.getSimpleName();

    /**
     * Cache is bounded by total bitmap bytes, 12582912 bytes (12 MiB), not by entry count.
     */
    private static final LruCache<String, Bitmap> CACHES = new LruCache<String, Bitmap>(12582912) {
        @Override
        public int sizeOf(final String key, final Bitmap value) {
            return value.getByteCount();
        }
    };


    public boolean isLocalSticker;

    public int stickerId;

    public int packSeq;

    public String packCode;

    public String keyUrl;

    public String orgUrl;

    public boolean animationYn;

    private static final int MAX_BYTES = 12582912;

    private static final String JSON_ID = "id";
    private static final String JSON_ANIMATION = "animation";

    /**
     * Stickers of different packs compare as equal (0); ordering by stickerId holds only within
     * one pack.
     */
    @Override
    public int compareTo(final Object another) {
        if (!(another instanceof Sticker)) {
            return 0;
        }
        final Sticker item = (Sticker) another;
        if (item.packSeq != this.packSeq) {
            return 0;
        }
        if (item.stickerId > this.stickerId) {
            return -1;
        } else if (item.stickerId < this.stickerId) {
            return 1;
        }
        return 0;
    }

    public Bitmap getBitmap() {
        // Example key: pack code "abc", pack 3, sticker 7 gives "abc::3::7".
        final String key = this.packCode + "::" + String.valueOf(this.packSeq) + "::" + stickerId;

        Bitmap bitmap = CACHES.get(key);
        if (bitmap != null) {
            return bitmap;
        }

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inJustDecodeBounds = false;
        try {
            // decodeFile can return null for a missing file; that null is then passed to the
            // cache.
            bitmap = BitmapFactory.decodeFile(orgUrl, options);
            CACHES.put(key, bitmap);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public String getObjectId() {
        return packCode + "/" + stickerId;
    }

    public static Sticker build(final int id, final int packSeq, final String packCode) {
        final Sticker instance = new Sticker();
        instance.stickerId = id;
        instance.packSeq = packSeq;
        instance.packCode = packCode;
        return instance;
    }

    /**
     * Only local stickers expose a URL, taken from orgUrl; others return null.
     */
    public String getUrl() {
        if (isLocalSticker) {
            return orgUrl;
        }
        return null;
    }

    public static void clearCache() {
        CACHES.evictAll();
    }

    /**
     * Returns null instead of throwing when JSON building fails.
     */
    public JSONObject toJSONObject() {
        final JSONObject json = new JSONObject();
        try {
            json.put(JSON_ID, getObjectId());
            json.put(JSON_ANIMATION, animationYn);
        } catch (final JSONException e) {
            return null;
        }
        return json;
    }

    public static Sticker build(JsonParser jsonParser) throws IOException {
        return null;
    }
}
