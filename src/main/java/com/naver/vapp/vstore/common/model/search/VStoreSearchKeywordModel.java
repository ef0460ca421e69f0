package com.naver.vapp.vstore.common.model.search;

/**
 * Plain holder for one saved search keyword.
 */
public class VStoreSearchKeywordModel {
    public String userId;
    public int seq;
    public String keyword;
    public long timestamp;
}
