package com.naver.vapp.model.store.sticker;

/**
 * Field names are upper case, so they must match the keys of the locale text exactly.
 */
public class StickerLocaleMeta {
    public String STICKER_TITLE;
    public String STICKER_DESC;
    public String STICKER_NOTICE;
}
