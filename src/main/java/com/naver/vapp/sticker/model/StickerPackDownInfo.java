package com.naver.vapp.sticker.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StickerPackDownInfo implements Serializable {

    public int packVersion;

    public String downloadPath;

    public boolean downloaded;

    public boolean installed;

    public String unzipPath;

    public List<Sticker> stickers = null;
    /** Whether this download updates a pack already installed, rather than a first download. */
    public boolean isUpdate;

    public StickerPackDownInfo() {
        stickers = new ArrayList<>();
    }

    @JsonIgnore
    public Sticker findSticker(int stickerSeq) {
        // A null or empty list yields null, the same as no match.
        if (stickers == null || stickers.size() < 1) {
            return null;
        }

        Sticker sticker = null;
        for (Sticker s : stickers) {
            if (s.stickerSeq == stickerSeq) {
                sticker = s;
                break;
            }
        }
        return sticker;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }

        // Compares only version and the downloaded and installed flags; paths and sticker lists
        // are ignored, and hashCode is left as inherited.
        if (obj instanceof StickerPackDownInfo) {
            StickerPackDownInfo info = (StickerPackDownInfo) obj;
            if (info.packVersion != this.packVersion) return false;
            if (info.downloaded != this.downloaded) return false;
            if (info.installed != this.installed) return false;
            return true;
        }
        return false;
    }

    @NonNull
    @Override
    public String toString() {
        // Throws if stickers has been set to null.
        return "packVersion :: " + packVersion + " downloadPath :: " + downloadPath + " downloadYn :: " + downloaded + " size :: " + stickers.size();
    }
}
