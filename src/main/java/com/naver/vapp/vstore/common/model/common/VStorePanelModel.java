package com.naver.vapp.vstore.common.model.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.naver.vapp.vstore.common.model.card.VStoreCardModel;

import java.util.List;

/**
 * A titled panel whose itemGroups are the panel's cards.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VStorePanelModel extends VStoreCardModel {
    public String title;
    public List<VStorePanelItemModel> itemGroups;
}
