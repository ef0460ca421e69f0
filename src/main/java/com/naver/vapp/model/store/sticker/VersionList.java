package com.naver.vapp.model.store.sticker;

/**
 * Gives the packVersion for each pack, looked up by packSeq and packCode.
 */
public class VersionList {
    public int packSeq;
    public String packCode;
    public int packVersion;
}
