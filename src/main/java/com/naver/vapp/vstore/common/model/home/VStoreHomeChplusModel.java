package com.naver.vapp.vstore.common.model.home;

import java.util.List;

/**
 * One group of channel-plus items.
 */
public class VStoreHomeChplusModel {
    public List<VStoreHomeChplusItemModel> itemGroups;
}
