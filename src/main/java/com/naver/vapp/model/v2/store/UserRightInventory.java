package com.naver.vapp.model.v2.store;

import com.fasterxml.jackson.annotation.JsonSetter;

public class UserRightInventory {
    public RightType rightType;
    public int userRightNo;
    public int rightAmount;
    public int priority;
    public String rightInventoryStatus;
    public String rightStartYmdt;
    public String rightEndYmdt;
    public String rightExpireYmdt;

    @JsonSetter("rightType")
    public void setRightType(String value) {
        // Parsed through RightType.safeParsing instead of default enum mapping.
        rightType = RightType.safeParsing(value);
    }

    @JsonSetter("rightEndYmdt")
    public void setRightEndYmdt(String value) {
        // Date strings are stored as received; nothing here parses or checks them.
        rightEndYmdt = value;
    }

    @JsonSetter("rightExpireYmdt")
    public void setRightExpireYmdt(String value) {
        rightExpireYmdt = value;
    }

    @JsonSetter("rightStartYmdt")
    public void setRightStartYmdt(String value) {
        rightStartYmdt = value;
    }
}
