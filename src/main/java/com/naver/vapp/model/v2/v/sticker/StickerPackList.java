package com.naver.vapp.model.v2.v.sticker;

public class StickerPackList {
    /**
     * Response wrapper holding a single pack.
     */
    public StickerPack stickerPack;
}
