package com.naver.vapp.model.v2.v.sticker;

/**
 * Identifies a pack and its version, used to compare against local copies.
 */
public class VersionList {
    public String packCode;
    public int packVersion;
    public int packSeq;
}
