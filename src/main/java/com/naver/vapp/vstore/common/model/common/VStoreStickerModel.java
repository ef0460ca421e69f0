package com.naver.vapp.vstore.common.model.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.naver.vapp.shared.util.TimeUtils;
import com.naver.vapp.vstore.common.model.card.VStoreCardModel;

import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VStoreStickerModel extends VStoreCardModel {
    public String productId;
    public int packSeq;
    public String permanent;
    public String packTitle;
    public String paidType;
    public String vstoreName;
    public Date createAt;
    public String representedImageUrl;
    public boolean animationYn;
    public boolean newYn;
    public boolean promotionYn;
    public int vstoreSeq;
    /**
     * Unlike in VStorePanelItemModel, pricePolicies here is a list of policy objects, not a
     * boolean.
     */
    public List<VStorePricePolicyModel> pricePolicies;
    /**
     * isLast is filled straight from JSON; nothing in this class sets it.
     */
    public boolean isLast;
    public List<VStoreStickerItemModel> vStoreStickers;

    /**
     * createAt comes in as a string and is turned into a Date by DateUtils.parseDate.
     */
    @JsonSetter("createAt")
    public void setCreateAt(String createAt) {
        this.createAt = TimeUtils.parseDate(createAt);
    }
}
