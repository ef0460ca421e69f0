package com.naver.vapp.vstore.common.model.common;

/**
 * Points to another season by sequence and number.
 */
public class VStoreOtherSeasonModel {
    public String name;
    public int seasonSeq;
    public int seasonNumber;
}
