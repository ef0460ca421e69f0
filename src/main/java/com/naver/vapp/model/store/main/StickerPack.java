package com.naver.vapp.model.store.main;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import androidx.annotation.NonNull;

import com.naver.vapp.model.store.sticker.DisplayChannel;
import com.naver.vapp.model.store.sticker.PackListItem;
import com.naver.vapp.model.store.sticker.StickerPaidType;

import java.io.Serializable;
import java.util.List;

/**
 * Sticker pack model; the constants name the table and columns where packs are stored.
 */
public class StickerPack implements Serializable {

    public static final String TABLE_NAME = "sticker_pack_list";

    public static final String COLUMN_PACK_SEQ = "packSeq";

    public static final String COLUMN_PACK_CODE = "packCode";

    public static final String COLUM_OBJECT_BLOB = "blob";

    private static final int MAX_BYTES = 1048576;

    /**
     * sizeOf defers to the default, so the 1048576 limit counts entries here, not bytes.
     */
    private static final LruCache<String, Bitmap> CACHES = new LruCache<String, Bitmap>(MAX_BYTES) {
        @Override
        public int sizeOf(final String key, final Bitmap value) {
            return super.sizeOf(key, value);
        }
    };

    public int packOrder;

    public int packSeq;

    public String packTitle;

    public String packCode;

    public StickerPaidType paidType;

    public List<DisplayChannel> displayChannels;

    public boolean saleYn;

    public boolean displayYn;

    public boolean newYn;

    public int stickerCount;

    public boolean promotionYn;

    public String promotionRelatedProductId;

    public String productId;

    public long createAt;

    public long lastModifiedAt;

    public boolean animationYn;

    public boolean expiredYn;

    public String representedImageUrl;

    public String zipUrl;

    public String zipCheckSum;

    public StickerPackDownInfo downInfo;

    /**
     * 스티커 패키지에 대한 초기값으로 최신정보를 업데이트한다.
     */
    private void init(final PackListItem packList) {
        initCommonData(packList);
    }

    public boolean available() {
        return displayYn;
    }

    public String availableChannelNames() {
        // Null or empty channel list gives an empty string.
        if (displayChannels == null || displayChannels.size() < 1) {
            return "";
        }

        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < displayChannels.size(); ++i) {
            // Separator goes before every name but the first, e.g. "A, B, C".
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(displayChannels.get(i).getChannelName());
        }
        return builder.toString();
    }

    public Bitmap getTabBitmap() {
        final String key = this.packCode + "::" + String.valueOf(this.packSeq);

        Bitmap bitmap = CACHES.get(key);
        if (bitmap != null) {
            return bitmap;
        }

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inJustDecodeBounds = false;
        try {
            // Throws NullPointerException into the catch if downInfo is null; a null bitmap is
            // still cached.
            bitmap = BitmapFactory.decodeFile(downInfo.tabUrl, options);
            CACHES.put(key, bitmap);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static void clearCache() {
        CACHES.evictAll();
    }

    /**
     * Always creates downInfo so initCommonData can write packVersion into it.
     */
    public StickerPack() {
        downInfo = new StickerPackDownInfo();
    }

    public StickerPack(@NonNull final PackListItem packList) {
        this();
        init(packList);
    }

    /**
     * A null argument is replaced with a fresh instance, so downInfo is never null from this
     * constructor.
     */
    public StickerPack(final StickerPackDownInfo downInfo) {
        this.downInfo = downInfo == null ? new StickerPackDownInfo() : downInfo;
    }

    /**
     * Copies server fields over the current values; download state other than packVersion is kept.
     */
    public void initCommonData(final PackListItem packList) {
        packOrder = packList.packOrder;
        packSeq = packList.packSeq;
        packTitle = packList.packTitle;
        packCode = packList.packCode;
        paidType = StickerPaidType.Companion.safeParsing(packList.paidType);
        stickerCount = packList.stickerCount;
        zipUrl = packList.zipUrl;
        zipCheckSum = packList.zipCheckSum;
        saleYn = packList.saleYn;
        animationYn = packList.animationYn;
        expiredYn = packList.expiredYn;
        displayYn = packList.displayYn;
        displayChannels = packList.displayChannels;
        representedImageUrl = packList.representedImageUrl;

        //downInfo
        downInfo.packVersion = packList.packVersion;
    }
}
