package com.naver.vapp.model.store.sticker;

import java.io.Serializable;

/**
 * Serializable so it can travel inside a serialized V2StickerPack.
 */
public class VStoreSticker implements Serializable {
    public int vstoreSeq;
    public int channelSeq;
    public int packSeq;
    public String permanent;
    public String name;
    public boolean representYn;
}
