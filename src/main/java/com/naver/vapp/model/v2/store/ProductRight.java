package com.naver.vapp.model.v2.store;

import com.fasterxml.jackson.annotation.JsonSetter;
import com.google.gson.annotations.JsonAdapter;
import com.naver.vapp.utils.TimeUtils;

import java.io.Serializable;
import java.util.Date;

import tv.vlive.util.gson.VDateSerializer;

/**
 * Entitlement to a product under one policy, with use window dates parsed leniently.
 */
public class ProductRight implements Serializable {
    public String policyId;
    public RightType rightType;
    @JsonAdapter(VDateSerializer.class)
    public Date useStartYmdt;
    @JsonAdapter(VDateSerializer.class)
    public Date useExpireYmdt;
    public long purchaseNo;
    public String ticketId;
    public boolean isInfinite;
    public int priority;
    public boolean isDisplayed;

    public boolean isExpired;
    public boolean expired;
    public boolean displayed;


    @JsonSetter("rightType")
    public void setRightType(String value) {
        this.rightType = RightType.safeParsing(value);
    }

    @JsonSetter("useStartYmdt")
    public void setUseStartYmdt(String value) {
        this.useStartYmdt = TimeUtils.parseDateOrNull(value);
    }

    @JsonSetter("useExpireYmdt")
    public void setUseExpireYmdt(String value) {
        this.useExpireYmdt = TimeUtils.parseDateOrNull(value);
    }

    public boolean hasRight() {
        // VCOIN and VCOIN_EXTRA count as no playback right.
        return hasDownloadRight() || hasStreamingRight();
    }

    public boolean hasDownloadRight() {
        // STREAM_DOWN grants both download and streaming.
        return rightType != null && (rightType.equals(RightType.DOWNLOAD) || rightType.equals(RightType.STREAM_DOWN));
    }

    public boolean hasStreamingRight() {
        return rightType != null && (rightType.equals(RightType.STREAMING) || rightType.equals(RightType.STREAM_DOWN));
    }
}
