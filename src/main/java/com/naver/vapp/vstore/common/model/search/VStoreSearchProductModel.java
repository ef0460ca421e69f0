package com.naver.vapp.vstore.common.model.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.naver.vapp.vstore.common.model.card.VStoreCardModel;

/**
 * One product in a search section, used as a card.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VStoreSearchProductModel extends VStoreCardModel {
    public String packageName;
    public String name;
    public String productId;
    public String packageProductId;
    public String storeName;
    public String image;
    public int videoCount;
    public boolean isLast;
    public int seasonNumber;
    public String seasonName;
}
