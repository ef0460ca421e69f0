package com.naver.vapp.vstore.common.model.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.naver.vapp.shared.util.TimeUtils;
import com.naver.vapp.vstore.common.constant.VStoreBadge;
import com.naver.vapp.vstore.common.model.card.VStoreCardModel;

import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VStorePanelItemModel extends VStoreCardModel {
    public String productId;
    public String packageProductId;
    public String name;
    public String desc;
    public String image;
    public Date startAt;
    public Date endAt;
    public int price;
    public int discountPrice;
    /**
     * Discount rate is a double, unlike the whole-number price fields.
     */
    public double discountRate;
    public boolean pricePolicies;
    public List<VStoreBadge> badge;
    public String bgColor;
    public String saleStatus;
    public int videoCount;
    public String publicEventTitle;
    public String publicEventSubtitle;
    public String publicEventUrl;

    /**
     * startAt and endAt are parsed from strings by DateUtils.parseDate.
     */
    @JsonSetter("startAt")
    public void setStartAt(String startAt) {
        this.startAt = TimeUtils.parseDate(startAt);
    }

    @JsonSetter("endAt")
    public void setEndAt(String endAt) {
        this.endAt = TimeUtils.parseDate(endAt);
    }

    /**
     * The server sends this as a string. Null leaves the field false. Any other value is true only
     * when it equals "true", ignoring case, so "TRUE" gives true and "yes" gives false.
     */
    @JsonSetter("pricePolicies")
    public void setPricePolicies(String freeShow) {
        if (freeShow == null) {
            return;
        }

        pricePolicies = freeShow.equalsIgnoreCase("true");
    }
}
