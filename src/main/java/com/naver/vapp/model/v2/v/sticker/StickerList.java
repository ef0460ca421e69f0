package com.naver.vapp.model.v2.v.sticker;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.model.v2.store.ProductRight;
import com.naver.vapp.utils.TimeUtils;

import java.util.Date;
import java.util.List;

public class StickerList {
    public String packCode;
    public String packTitle;
    public boolean animationYn;
    public int packVersion;
    public boolean promotionYn;
    public List<ProductRight> rights;
    public String representedImageUrl;
    public int packSeq;
    public String zipUrl;
    public String zipCheckSum;
    public List<VStoreStickerInfo> vStoreStickers;

    private int downloadProgress; // 현재 다운로드 진행 상태
    private boolean isDownloading; // 다운로드 진행 중인가?
    private boolean isDownloaded; // 현재 다운로드 상태

    /**
     * Only the first rights entry is read. A null or empty rights list counts as expired.
     */
    public boolean isExpired() {
        if (rights != null && rights.size() > 0) {
            return rights.get(0).expired;
        } else {
            return true;
        }
    }

    /**
     * Only the first rights entry is read. With no rights, the pack is never reported as infinite.
     */
    public boolean isInfinite() {
        if (rights != null && rights.size() > 0) {
            return rights.get(0).isInfinite;
        } else {
            return false;
        }
    }

    /**
     * Reads the first right's expiry. A null or empty rights list throws inside the try and yields
     * an empty string.
     */
    @JsonIgnore
    public String getExpireDate() {
        try {
            Date date = rights.get(0).useExpireYmdt;
            // A right without an expiry date is shown with the localized unlimited label.
            if(date == null) {
                return VApplication.getInstance().getResources().getString(R.string.unlimited);
            }
            return TimeUtils.formatDateWithOptions(date, false, false);
        } catch (Exception e) {
            return "";
        }
    }

    @JsonIgnore
    public String getChannelName() {
        // The name comes from the first store entry, and is null when there is none.
        if (vStoreStickers != null && vStoreStickers.size() > 0) {
            return vStoreStickers.get(0).name;
        }
        return null;
    }

    /**
     * Packs are compared by packSeq only. newList must not be null.
     */
    public boolean isSameStickerPack(StickerList newList) {
        if (packSeq != newList.packSeq) {
            return false;
        }
        return true;
    }

    @JsonIgnore
    public int getDownloadProgress() {
        return downloadProgress;
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    /**
     * Only values from 0 to 99 are stored, and they also set the downloading flag. 100 or any
     * out-of-range value is ignored and leaves both unchanged.
     */
    @JsonIgnore
    public void setDownloadProgress(int downloadProgress) {
        if (0 <= downloadProgress && downloadProgress < 100) {
            this.isDownloading = true;
            this.downloadProgress = downloadProgress;
        }
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    @JsonIgnore
    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public static class VStoreStickerInfo {
        public int vstoreSeq;
        public String name;
    }

    /**
     * promotionYn maps to free. Only packVersion is written into downloadInfo, so the new pack
     * must already hold a downloadInfo instance.
     */
    public com.naver.vapp.sticker.model.StickerPack toStickerPack() {
        com.naver.vapp.sticker.model.StickerPack sticker = new com.naver.vapp.sticker.model.StickerPack();
        sticker.packSeq = this.packSeq;
        sticker.packCode = this.packCode;
        sticker.packTitle = this.packTitle;
        sticker.animated = this.animationYn;
        sticker.free = this.promotionYn;
        sticker.representedImageUrl = this.representedImageUrl;
        sticker.zipUrl = this.zipUrl;
        sticker.zipCheckSum = this.zipCheckSum;
        sticker.downloadInfo.packVersion = this.packVersion;
        return sticker;
    }
}
