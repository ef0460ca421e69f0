package tv.vlive.model.vstore;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.naver.vapp.utils.TimeUtils;

import java.util.Date;
import java.util.List;

import tv.vlive.model.Badge;
import tv.vlive.util.gson.VDateSerializer;

public class Panel {

    public Template template;
    public String title;
    public List<Item> itemGroups;

    /**
     * Each constant carries both Jackson and Gson names so either parser maps the same wire
     * strings.
     */
    public enum Template {
        @JsonProperty("PACKAGE_WIDE") @SerializedName("PACKAGE_WIDE") PackageWide,
        @JsonProperty("PACKAGE_WIDE_LIST") @SerializedName("PACKAGE_WIDE_LIST") PackageWideList,
        @JsonProperty("PACKAGE_LIST") @SerializedName("PACKAGE_LIST") PackageList,
        @JsonProperty("SINGLE_LIST") @SerializedName("SINGLE_LIST") SingleList,
        @JsonProperty("SEASON_DESC") @SerializedName("SEASON_DESC") SeasonDesc,
        @JsonProperty("SEASON_EVENT") @SerializedName("SEASON_EVENT") SeasonEvent,
    }

    public static class Item {

        public String name;
        public String productId;
        public String packageProductId;
        public String image;
        public String desc;
        public String bgColor;

        public List<Badge> badge;
        public String saleStatus;
        public int videoCount;

        public int dcAmountPerEpisode;
        public String dcTypePerEpisode;
        public boolean pricePolicies;
        public int price;
        /**
         * -1 marks a price the server did not send, distinct from a real 0.
         */
        public int pricePerEpisode = -1;
        public int costPricePerEpisode = -1;
        public int rentalVideoCount;

        @JsonAdapter(VDateSerializer.class)
        public Date endAt;
        /**
         * Jackson reads endAt as text; a string that fails to parse leaves the field null. Gson
         * uses VDateSerializer instead.
         */
        @JsonSetter("endAt")
        public void setEndAt(String dateText) {
            endAt = TimeUtils.parseDateOrNull(dateText);
        }

        @JsonAdapter(VDateSerializer.class)
        public Date startAt;
        /**
         * Same as setEndAt: unparseable text gives null.
         */
        @JsonSetter("startAt")
        public void setStartAt(String dateText) {
            startAt = TimeUtils.parseDateOrNull(dateText);
        }

        public String publicEventTitle;
        public String publicEventSubtitle;
        public String publicEventUrl;

        public boolean containsRental;

        public int standardPrice;
        public int standardTotalPaymentPrice;
        public int standardPriceDcAmount;
        public int standardCostPrice;
        public int standardTotalPaymentCostPrice;
        public int standardSettlePrice;
        public String standardPriceCurrency = null;

        //할인율
        public double discountRate;

        //할인율 적용후.
        public int discountPrice;

        //연관쿠폰
        public List<RelatedCoupon> relatedCoupons;
    }
}
