package com.naver.vapp.model.store.main;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Local download state of one sticker pack; stickers starts as an empty list.
 */
public class StickerPackDownInfo implements Serializable {

    public int packVersion;

    public String downloadPath; // zip 파일 저장(unzip)될 경로

    public boolean downloadYn;

    public boolean updateYn;

    public String tabUrl;

    public List<StickerModel> stickers = null;

    public StickerPackDownInfo() {
        this.stickers = new ArrayList<>();
    }

    @JsonIgnore
    public StickerModel getSticker(final int stickerId) {
        if (stickers == null || stickers.size() < 1) {
            return null;
        }

        for (final StickerModel stickerItem : stickers) {
            if (stickerItem.getStickerId() == stickerId) {
                return stickerItem;
            }
        }
        return null;
    }

    /**
     * Equality compares only version and the two flags; path, tabUrl and stickers are ignored.
     */
    @Override
    public boolean equals(@Nullable final Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof StickerPackDownInfo) {
            final StickerPackDownInfo other = (StickerPackDownInfo) obj;

            if (other.packVersion != packVersion || other.downloadYn != downloadYn || other.updateYn != updateYn) {
                return false;
            }

            return true;
        }
        return false;
    }

    @NonNull
    @Override
    public String toString() {
        // Throws if stickers has been set to null.
        return "packVersion :: " + packVersion + " downloadPath :: " + downloadPath + " downloadYn :: " + downloadYn + " size :: " + stickers.size();
    }

}
