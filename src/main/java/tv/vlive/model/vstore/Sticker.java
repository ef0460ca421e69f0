package tv.vlive.model.vstore;

import com.fasterxml.jackson.annotation.JsonSetter;
import com.google.gson.annotations.JsonAdapter;
import com.naver.vapp.utils.TimeUtils;

import java.util.Date;
import java.util.List;

import tv.vlive.util.gson.VDateSerializer;

public class Sticker {

    public String productId;
    public String representedImageUrl;
    public String vstoreName;
    public int vstoreSeq;

    public boolean animationYn;
    public boolean promotionYn;
    public boolean isLast;

    public String paidType;
    public String permanent;
    public boolean newYn;
    public int packSeq;
    public String packTitle;

    public List<Store> vStoreStickers;
    public List<PricePolicy> pricePolicies;

    @JsonAdapter(VDateSerializer.class)
    public Date createAt;
    /**
     * Unparseable text leaves createAt null; Gson uses VDateSerializer instead.
     */
    @JsonSetter("createAt")
    public void setCreateAt(String dateText) {
        createAt = TimeUtils.parseDateOrNull(dateText);
    }

    public static class PricePolicy {
        public String rightType;
        public int periodAmount;
        public String periodUnit;
        public int standardPrice;
        public int standardPriceDcAmount;
        public int standardTotalPaymentPrice;

        public int standardCostPrice;
        public int standardTotalPaymentCostPrice;

        /**
         * Policy prices are long while standard prices are int.
         */
        public long policyPrice;
        public int policyPriceDcRate;

        public long policyCostPrice;

        public int standardSettlePrice;

        public String policyPriceCurrency;
        public String standardPriceCurrency = null;
    }

    public static class Store {
        public int vstoreSeq;
        public String name;
        public String permanent;
    }

}
