package com.naver.vapp.model.v2.store;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.List;

import tv.vlive.model.Channelplus;
import tv.vlive.model.vstore.RelatedCoupon;

public class Ticket {
    public String ticketId;
    public String title;
    public String imageUrl;
    public String thumbUrl;
    public String description;
    public String supportDevice;

    // API
    public TicketMeta data; // eposide info
    public int allowAge; // 연령등급
    public String notice;
    public boolean purchased;
    public float ticketPrice; // api will return price as float value. e.g. 0.80 usd
    public String ticketPriceCurrency; // currency code. e.g. usd
    public Channelplus.Item.Platform platformType;
    public float ticketCostPrice;
    public TicketSaleStatus saleStatus;
    public List<Coupon> usableCoupons;
    public List<Product> relatedProducts; // products that associated with this ticket.
    public List<RelatedCoupon> relatedCoupons;
    public List<Ticket> relatedTickets;
    public TicketPaymentType paymentType;
    public String inAppItemId; // in app purchase item id
    public String dupSaleType;  // dup sale type  REPEAT(구독)
    public TicketSubType ticketSubType;
    public TicketSaleType ticketSaleType;
    public float standardPrice;
    public String standardPriceCurrency = null;// standard price currency
    public float standardCostPrice;
    public float standardTotalPaymentPrice;
    public float standardTotalPaymentCostPrice;
    public float standardPriceDcAmount;
    public int ticketPriceDcRate;
    public List<AdditionProduct> additionProducts;
    public List<Policy> policies;
    public List<Category> categories;

    private int purchaseCode;

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Ticket) {
            Ticket another = (Ticket) obj;

            // A ticket missing ticketId, title or description never equals another instance, even
            // one with the same nulls.
            if (another.ticketId == null || another.title == null || another.description == null) {
                return false;
            }

            if (!another.ticketId.equals(this.ticketId)
                    || !another.title.equals(this.title)
                    || !another.description.equals(this.description)
                    || another.purchased != this.purchased
                    || another.purchaseCode != this.purchaseCode
                    || another.ticketCostPrice != this.ticketCostPrice
                    || another.hasAllRelatedProductsRight() != this.hasAllRelatedProductsRight()) {
                return false;
            }

            return true;
        }
        return false;
    }

    @JsonSetter("platformType")
    public void setPlatformType(String value) {
        // Starts from Unknown so a null or unrecognized value still leaves a non-null platform.
        platformType = Channelplus.Item.Platform.Unknown;
        for (Channelplus.Item.Platform ii : Channelplus.Item.Platform.values()) {
            if (String.valueOf(ii).equalsIgnoreCase(value)) {
                platformType = ii;
                break;
            }
        }
    }

    /**
     * The raw int is kept so it round-trips under "purchaseCode"; the enum view below is ignored
     * by Jackson.
     */
    @JsonSetter("purchaseCode")
    public void setPurchaseRawCode(int value) {
        purchaseCode = value;
    }

    @JsonGetter("purchaseCode")
    public int getPurchaseRawCode() {
        return purchaseCode;
    }

    @JsonIgnore
    public Channelplus.Item.PurchaseCode getPurchaseCode() {
        return Channelplus.Item.PurchaseCode.fromJsonValue(purchaseCode);
    }

    @JsonIgnore
    public boolean isRegularPurchase() {
        // The constant comes first, so a null dupSaleType returns false.
        return "REPEAT".equals(dupSaleType);
    }

    /**
     * True only for a non-empty list where every product has a streaming right; a null or empty
     * list gives false.
     */
    public boolean hasAllRelatedProductsRight() {
        if (relatedProducts != null) {
            boolean foundProduct = false;
            for (Product product : relatedProducts) {
                if (product.hasStreamingRight() == false) {
                    return false;  // 비디오 시청권이 있는 회차가 아니면 바로 false 리턴
                }
                foundProduct = true;
            }
            return foundProduct;
        }
        return false;
    }

    /**
     * True as soon as any product has rights; a null or empty list gives false.
     */
    public boolean hasRightOfOneOfProducts() {
        if (relatedProducts != null) {
            for (Product product : relatedProducts) {
                if (product.hasRights()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasJoinEvent() {
        if (data == null) {
            return false;
        }
        // Needs both public event fields. getEventUrl and getEventTitle read eventUrl and
        // eventTitle, which are separate fields.
        return (TextUtils.isEmpty(data.publicEventUrl) == false && TextUtils.isEmpty(data.publicEventTitle) == false);
    }

    @JsonIgnore
    public String getEventUrl() {
        return (data != null) ? data.eventUrl : null;
    }

    @JsonIgnore
    public String getEventTitle() {
        return (data != null) ? data.eventTitle : null;
    }

    // 무료회차 인가?
    @JsonIgnore
    public boolean isFree() {
        // Exact float comparison: 0.0 is free, while 0.80 or any other positive price is not.
        return ticketPrice == 0;
    }

    // 배송비 카테고리가 있는가?
    public boolean isDeliveryFee() {
        // No categories counts as no delivery fee.
        if (categories == null) {
            return false;
        }
        for (Category category : categories) {
            if (category.isDeliveryFee()) {
                return true;
            }
        }
        return false;
    }
}
