package com.naver.vapp.model.store.main;

/**
 * 스토어 검색 결과 상품
 */
public class StoreSearchProduct {

    public String name;

    public String packageProductId;

    public String productId;

    public String image;

    public String storeName;

    public int seasonNumber;

    public String packageName;

    public String seasonName;

    public int videoCount;

    public boolean containsRental;

    public boolean isLast;
}
