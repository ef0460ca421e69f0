package com.naver.vapp.model.v2.store;

import com.fasterxml.jackson.annotation.JsonSetter;
import com.google.gson.annotations.JsonAdapter;
import com.naver.vapp.utils.TimeUtils;

import java.util.Date;
import java.util.Objects;

import tv.vlive.util.gson.VDateSerializer;

/**
 * Store policy model. Enum and date fields go through the lenient setters below, so unknown enum
 * text never fails parsing and bad dates become null.
 */
public class Policy {
    public RightType rightType;
    public int rightAmount;
    public int extraRightAmount;
    public PeriodUnit periodUnit;
    public int periodAmount;
    @JsonAdapter(VDateSerializer.class)
    public Date rightExpireYmdt;
    @JsonAdapter(VDateSerializer.class)
    public Date policyStartYmdt;
    @JsonAdapter(VDateSerializer.class)
    public Date policyEndYmdt;
    public String policyGroupId;

    @JsonSetter("rightType")
    public void setRightType(String value) {
        // Empty or unknown text maps to STREAM_DOWN, so rightType is never null after this setter
        // runs.
        this.rightType = RightType.safeParsing(value);
    }

    @JsonSetter("periodUnit")
    public void setPeriodUnit(String value){
        this.periodUnit = PeriodUnit.safeParsing(value);
    }

    @JsonSetter("rightExpireYmdt")
    public void setRightExpireYmdt(String value){
        // Unparseable or missing dates become null rather than throwing; equals and hashCode
        // handle null through Objects.
        this.rightExpireYmdt = TimeUtils.parseDateOrNull(value);
    }

    @JsonSetter("policyStartYmdt")
    public void setPolicyStartYmdt(String value){
        this.policyStartYmdt = TimeUtils.parseDateOrNull(value);
    }

    @JsonSetter("policyEndYmdt")
    public void setPolicyEndYmdt(String value){
        this.policyEndYmdt = TimeUtils.parseDateOrNull(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses exact class comparison, not instanceof, so a subclass instance never equals a
        // Policy.
        if (o == null || Policy.class != o.getClass()) return false;
        Policy policy = (Policy) o;
        // Compares every field. hashCode below must hash the same set of fields or hash-based
        // collections break.
        return rightAmount == policy.rightAmount
                && extraRightAmount == policy.extraRightAmount
                && periodAmount == policy.periodAmount
                && rightType == policy.rightType
                && periodUnit == policy.periodUnit
                && Objects.equals(rightExpireYmdt, policy.rightExpireYmdt)
                && Objects.equals(policyStartYmdt, policy.policyStartYmdt)
                && Objects.equals(policyEndYmdt, policy.policyEndYmdt)
                && Objects.equals(policyGroupId, policy.policyGroupId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(rightType, rightAmount, extraRightAmount, periodUnit, periodAmount, rightExpireYmdt, policyStartYmdt, policyEndYmdt, policyGroupId);
    }
}
