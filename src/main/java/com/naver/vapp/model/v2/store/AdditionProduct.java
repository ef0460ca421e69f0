package com.naver.vapp.model.v2.store;

import com.fasterxml.jackson.annotation.JsonSetter;
import com.google.gson.annotations.JsonAdapter;
import com.naver.vapp.utils.TimeUtils;

import java.util.Date;
import java.util.List;

import tv.vlive.util.gson.VDateSerializer;

/**
 * Addition product metadata; the give dates are read by Gson through VDateSerializer and by
 * Jackson through the setters below.
 */
public class AdditionProduct {

    public String productId;
    public String additionProductPolicyId;
    public String categoryId;
    public String title;
    public String description;
    public String notice;
    public String thumbUrl;
    public String imageUrl;
    public String supportDevice;
    public List<RightType> rights;
    public StickerProductMeta data;
    @JsonAdapter(VDateSerializer.class)
    public Date giveStartYmdt;
    @JsonAdapter(VDateSerializer.class)
    public Date giveEndYmdt;

    /**
     * Text that cannot be parsed leaves this date null.
     */
    @JsonSetter("giveStartYmdt")
    public void setGiveStartYmdt(String giveStartYmdt) {
        this.giveStartYmdt = TimeUtils.parseDateOrNull(giveStartYmdt);
    }

    @JsonSetter("giveEndYmdt")
    public void setGiveEndYmdt(String giveEndYmdt) {
        this.giveEndYmdt = TimeUtils.parseDateOrNull(giveEndYmdt);
    }
}
