package com.naver.vapp.model.v2.v.sticker;

/**
 * Localized texts for a pack. The field names match the upper-case JSON keys.
 */
public class StickerLocaleMeta {
    public String STICKER_TITLE;
    public String STICKER_DESC;
    public String STICKER_NOTICE;
}
