package com.naver.vapp.vstore.common.model.common;

/**
 * Sticker entry within a store, keyed by vstoreSeq.
 */
public class VStoreStickerItemModel {
    public String name;
    public String permanent;
    public int vstoreSeq;
}
