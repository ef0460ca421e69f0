package com.naver.vapp.model.vfan;

import androidx.annotation.Keep;

import com.naver.vapp.model.store.main.Fanship;

import java.util.List;

/**
 * Kept as is, so the names of the private fields must not change.
 */
@Keep
public class FanshipProd {

    private int fanshipProdSeq;
    private List<Fanship.BenefitBadge> benefitTypes;

    public List<Fanship.BenefitBadge> getBenefitTypes() {
        return benefitTypes;
    }

    public int getFanshipProdSeq() {
        return fanshipProdSeq;
    }

    public void setBenefitTypes(List<Fanship.BenefitBadge> benefitTypes) {
        this.benefitTypes = benefitTypes;
    }

    public void setFanshipProdSeq(int fanshipProdSeq) {
        this.fanshipProdSeq = fanshipProdSeq;
    }
}
