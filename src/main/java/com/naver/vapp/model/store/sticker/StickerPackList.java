package com.naver.vapp.model.store.sticker;

/**
 * Wrapper that holds a single V2StickerPack under the stickerPack key.
 */
public class StickerPackList {
    public V2StickerPack stickerPack;
}
