package com.naver.vapp.model.v2.v.sticker;

import java.io.Serializable;

/**
 * Store entry linking a pack to a store, with the store name used as a channel name.
 */
public class VStoreSticker implements Serializable{
    public int vstoreSeq;
    public String name;
    public boolean representYn;
    public int packSeq;
    public String permanent;
}
