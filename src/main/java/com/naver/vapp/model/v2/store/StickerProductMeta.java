package com.naver.vapp.model.v2.store;

/**
 * Sticker pack metadata.
 */
public class StickerProductMeta {
    public String packCode;
    public int packSeq;
    public String type;
    public int version;
    public StickerMeta sticker;
    public String representedImageUrl;
}
