package tv.vlive.model;

import androidx.annotation.Keep;

import com.naver.vapp.model.v.Fanship;

import java.util.List;

/**
 * Kept from shrinking so reflection can still find these field names.
 */
@Keep
public class FanshipProd {
    /**
     * Stays null when the response has no benefitTypes.
     */
    private List<Fanship.BenefitBadge> benefitTypes;
    private int fanshipProdSeq;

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
