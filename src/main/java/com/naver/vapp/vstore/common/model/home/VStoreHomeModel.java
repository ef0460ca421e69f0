package com.naver.vapp.vstore.common.model.home;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.naver.vapp.vstore.common.model.common.VStorePanelModel;
import com.naver.vapp.vstore.common.model.common.VStoreStickerModel;
import com.naver.vapp.vstore.common.model.common.VStoreTabModel;

import java.util.List;

/**
 * Payload of the home response; any list is null when its key is absent, so readers must check
 * before iterating.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VStoreHomeModel {

    public List<VStoreStickerModel> stickers;
    public List<VStoreHomeChplusModel> channelPlus;
    public List<VStorePanelModel> panels;
    public List<VStoreHomeBannerModel> banners;
    public List<VStoreTabModel> tabs;
}
