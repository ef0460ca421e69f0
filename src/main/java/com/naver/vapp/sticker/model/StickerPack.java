package com.naver.vapp.sticker.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.naver.vapp.model.conninfo.ConnInfoManager;
import com.naver.vapp.model.v2.v.sticker.DisplayChannel;
import com.naver.vapp.model.v2.v.sticker.PackListItem;
import com.naver.vapp.model.v2.v.sticker.StickerPaidType;

import java.io.Serializable;
import java.util.List;

public class StickerPack implements Serializable {

    /**
     * Read once when the class is loaded, so later changes to the base URL do not reach
     * getTabImageUrl.
     */
    private static final String BASE_URL = ConnInfoManager.INSTANCE.getStickerBaseUrl();
    private static final int CACHE_SIZE = 1024 * 1024;
    /**
     * Capacity is 1024 units; sizeOf uses the default count of 1, so this caches up to 1024
     * bitmaps regardless of their size.
     */
    private static final LruCache<String, Bitmap> BITMAP_CACHE = new LruCache<String, Bitmap>(CACHE_SIZE) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return super.sizeOf(key, value);
        }
    };
    public static final String PACK_SEQ_KEY = "packSeq";
    public static final String PACK_CODE_KEY = "packCode";
    public static final String PACK_LIST_KEY = "sticker_pack_list";
    public static final String BLOB_KEY = "blob";

    public int packSeq;
    public int packOrder;
    public String packName;
    public String packCode;
    public String packTitle;
    public StickerPaidType paidType;
    public int stickerCount;
    public String thumbnailUrl;
    public boolean selected;
    public String zipUrl;
    public String zipCheckSum;
    public long startTime;
    public long endTime;
    public boolean onSale;
    public StickerPackDownInfo downloadInfo;
    public boolean animated;
    public boolean free;
    public boolean expired;
    public String representedImageUrl;
    public boolean displayed;
    public List<DisplayChannel> displayChannels;

    public boolean isDisplayed() {
        return displayed;
    }

    public StickerPack() {
        downloadInfo = new StickerPackDownInfo();

    }

    private void init(PackListItem item) {
        updateFrom(item);
    }

    public static void evictCache() {
        BITMAP_CACHE.evictAll();
    }

    public void updateFrom(PackListItem item) {
        packOrder = item.packOrder;
        packSeq = item.packSeq;
        packTitle = item.packTitle;
        packCode = item.packCode;
        // paidType goes through safeParsing instead of being copied from the raw item value.
        paidType = StickerPaidType.safeParsing(item.paidType);
        stickerCount = item.stickerCount;
        zipUrl = item.zipUrl;
        zipCheckSum = item.zipCheckSum;
        onSale = item.saleYn;
        animated = item.animationYn;
        expired = item.expiredYn;
        displayed = item.displayYn;
        displayChannels = item.displayChannels;
        representedImageUrl = item.representedImageUrl;
        // Only packVersion of the download info is refreshed; download paths and flags keep their
        // local state.
        downloadInfo.packVersion = item.packVersion;
    }

    @JsonIgnore
    public Bitmap getBitmap() {
        Bitmap bitmap = BITMAP_CACHE.get(packCode + "::" + String.valueOf(packSeq));
        if (bitmap != null) {
            return bitmap;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inJustDecodeBounds = false;
        try {
            // Reads the pack image from unzipPath, which is null until the download info has been
            // filled in.
            bitmap = BitmapFactory.decodeFile(downloadInfo.unzipPath, options);
            BITMAP_CACHE.put(packCode + "::" + String.valueOf(packSeq), bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @JsonIgnore
    public String getTabImageUrl() {
        return BASE_URL + "/" + packCode + "/tab.png";
    }

    public String getChannelNames() {
        StringBuilder sb = new StringBuilder();
        // A null or empty channel list gives "", otherwise names joined by ", ", for example "A,
        // B".
        if (displayChannels == null || displayChannels.size() < 1) return "";
        for(int i=0; i<displayChannels.size(); i++) {
            if(i > 0) sb.append(", ");
            sb.append(displayChannels.get(i).channelName);
        }
        return sb.toString();
    }

    /**
     * Chains to the no-arg constructor first so downloadInfo exists before updateFrom writes
     * packVersion.
     */
    public StickerPack(@NonNull PackListItem item) {
        this();
        init(item);
    }

    /**
     * Replaces a null argument with a fresh instance, so downloadInfo is never null after
     * construction.
     */
    public StickerPack(StickerPackDownInfo downloadInfo) {
        if (downloadInfo == null) {
            this.downloadInfo = new StickerPackDownInfo();
        } else {
            this.downloadInfo = downloadInfo;
        }
    }

}
