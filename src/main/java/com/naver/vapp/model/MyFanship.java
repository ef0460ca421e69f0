package com.naver.vapp.model;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.naver.vapp.model.moshi.Fallback;
import com.naver.vapp.model.store.TicketV2;
import com.naver.vapp.model.store.UserRightInventory;
import com.naver.vapp.model.store.main.Fanship;

import java.util.List;

/**
 * Response model for a user's fanships, grouped by channel into product packages and their
 * products.
 */
public class MyFanship {
    public String channelCode;
    public int channelSeq;
    public String fanshipCardImg;
    public String name;
    public List<ProductPackage> productPackageList;

    public static class ProductPackage {
        public String badge;
        public String endAt;
        public int fanshipBundleSeq;
        public String name;
        public List<Product> productList;
        public String startAt;
        public Fanship.ProductPackageType type;
    }
    public static class Product {
        public List<String> benefitBadge;
        public List<Coupon> couponList;
        public List<FanEvent> fanEventApplyList;
        public int fanshipProdSeq;
        public TicketV2 ticket;
        public List<TermsAgree> userAgreedTermsList;
        public GoodsDelivery goodsDelivery;
        public List<PreSaleTicket> preSaleTicketList;
        public UserRightInventory userRightInventory;
    }

    public static class GoodsDelivery {
        public boolean canModify;
        public int channelSeq;
        public DeliveryStatus deliveryStatus;
        public int fanshipKitDeliverySeq;
        public String postId;
        public int productSeq;
        public String title;

        public String applyStartAt;
        public String applyEndAt;
        public String dueStartAt;
        public String dueEndAt;
        public boolean isApply = false;
        public DeliveryInfo fanshipKitDelivery;

    }

    /**
     * Values the server sends that match no constant deserialize to UNKNOWN instead of failing.
     */
    @Fallback(ignoreCase = true, value = "UNKNOWN")
    public static enum CouponType {
        VLIVE_PLUS, STICKER, LIGHT_STICK, FANSHIP, UNKNOWN;

        /**
         * Matches by constant name ignoring case; null, empty or unrecognised input gives UNKNOWN,
         * never null.
         */
        public static CouponType safeParsing(String s) {
            if (TextUtils.isEmpty(s)) {
              return UNKNOWN;
            }
            for (CouponType item : values()) {
                if (item.name().equalsIgnoreCase(s))
                    return item;
            }
            return UNKNOWN;
        }
    }

    public static class Coupon {
        public String accent;
        public String badge;
        public String couponSeq;
        public String description;
        public String endAt;
        public String scheme;
        public String startAt;
        public CouponType type;
        public boolean used;
    }

    public static class PreSaleTicket {
        public String certificateEndAt;
        public String certificateStartAt;
        public int channelSeq;
        public String clientLogoUrl;
        public Fanship.ProductPackageType fanshipType;
        public boolean isLast;
        public String performanceEndAt;
        public String performanceStartAt;
        public String postAppUrl;
        public String preSaleEndAt;
        public String preSaleStartAt;
        public String ticketUrl;
        public String title;
    }

    public static class FanEvent {
        public Long announceAt;
        public AnnounceStatus announceStatus;
        public Long applyAt;
        public String channelCode;
        public Long eventAt;
        public int eventSeq;
        public Fanship.ProductPackageType fanshipType;
        public boolean isLast;
        public String postId;
        public String title;
        public WinStatus winStatus;
        public boolean useQR;
    }

    @Fallback(ignoreCase = true, value = "UNKNOWN")
    public enum Benefit {
        CHANNEL, CONTENTS, CHAT, BOARD, AD_FREE, VLIVE_PLUS, STICKER, LIGHT_STICK, EVENT, TICKETING, GOODS, UNKNOWN;

        /**
         * Same lookup as CouponType.safeParsing: case-insensitive, with UNKNOWN for null, empty or
         * unknown names.
         */
        public static Benefit safeParsing(String s) {
            if (TextUtils.isEmpty(s)) {
                return UNKNOWN;
            }
            for (Benefit item : values()) {
                if (item.toString().equalsIgnoreCase(s))
                    return item;
            }
            return UNKNOWN;
        }
    }

    public static class DeliveryInfo {
        public String address1;
        public String address2;
        public String city;
        public String country;
        public UserDeliveryCompany deliveryCompany;
        public Long fanshipKitDeliverySeq;
        public String hblNo;
        public String shipToEmail;
        public String shipToName;
        public String shipToTelNo;
        public String state;
        public ShippingStatus status;
        public String trackingUrl;
        public int userSeq;
        public String zipCode;
        public boolean _canModify;

        /**
         * Treats null and the empty string as equal, so a field cleared to "" still matches one
         * left null.
         */
        private boolean isEqualWithNullAndEmpty(String value, String other) {
            if (value == null || value.isEmpty()) {
                return other == null || other.isEmpty();
            }
            return value.equals(other);
        }

        /**
         * True only when every address and recipient field plus hblNo matches. Status, trackingUrl
         * and company are not compared. Throws if other is null.
         */
        public boolean isSameAddressDelivery(DeliveryInfo other) {
            return isEqualWithNullAndEmpty(hblNo, other.hblNo) &&
                    isEqualWithNullAndEmpty(country, other.country) &&
                    isEqualWithNullAndEmpty(zipCode, other.zipCode) &&
                    isEqualWithNullAndEmpty(address1, other.address1) &&
                    isEqualWithNullAndEmpty(address2, other.address2) &&
                    isEqualWithNullAndEmpty(city, other.city) &&
                    isEqualWithNullAndEmpty(state, other.state) &&
                    isEqualWithNullAndEmpty(shipToName, other.shipToName) &&
                    isEqualWithNullAndEmpty(shipToTelNo, other.shipToTelNo) &&
                    isEqualWithNullAndEmpty(shipToEmail, other.shipToEmail);
        }

        /**
         * Shallow copy of the address fields: deliveryCompany is the same instance, and status and
         * _canModify keep their defaults.
         */
        public DeliveryInfo copy() {
            DeliveryInfo copied = new DeliveryInfo();
            copied.userSeq = userSeq;
            copied.fanshipKitDeliverySeq = fanshipKitDeliverySeq;
            copied.hblNo = hblNo;
            copied.country = country;
            copied.zipCode = zipCode;
            copied.address1 = address1;
            copied.address2 = address2;
            copied.city = city;
            copied.state = state;
            copied.shipToName = shipToName;
            copied.shipToTelNo = shipToTelNo;
            copied.shipToEmail = shipToEmail;
            copied.trackingUrl = trackingUrl;
            copied.state = state;
            copied.deliveryCompany = deliveryCompany;
            return copied;
        }

    }

    public static class DeliveryAddressModify {
        public boolean canModify = false;
    }

    public static class DeliveryInputResult {
        public int fanshipKitDeliverySeq;
        public String ticketId;
    }

    public static class UserDeliveryCompany {
        public String name;
        public String nameEn;
    }

    /**
     * Unknown or missing values fall back to PROGRESS, not to an UNKNOWN constant.
     */
    @Fallback(ignoreCase = true, value = "PROGRESS")
    public enum WinStatus {
        WIN, FAIL, WAIT, PROGRESS;
        /**
         * Jackson builds the enum through this method, so case differences and unknown strings
         * never throw.
         */
        @JsonCreator
        public static WinStatus safeParsing(String s) {
            if (TextUtils.isEmpty(s)) {
                return PROGRESS;
            }
            for (WinStatus item : values()) {
                if (item.toString().equalsIgnoreCase(s)) return item;
            }
            return PROGRESS;
        }
    }

    @Fallback(ignoreCase = true, value = "UNKNOWN")
    public enum AnnounceStatus {
        COMPLETED, DELAY, READY, UNKNOWN
    }

    /**
     * Carries no fallback annotation, so a value outside this list is not mapped to a default.
     */
    public static enum ShippingStatus {
        APPLY_COMPLETED,
        PAYMENT_COMPLETED,
        CONFIRM_WAREHOUSE,
        WAREHOUSING,
        CONFIRM_SHIPMENT,
        SHIPPING,
        DELIVERY_COMPLETED
    }

    @Fallback(ignoreCase = true, value = "UNKNOWN")
    public static enum DeliveryStatus {
        MAKING,
        DELIVERING,
        COMPLETED,
        NEED_APPLY,
        UNKNOWN;

        public static DeliveryStatus safeParsing(String deliveryStatus) {
            if (TextUtils.isEmpty(deliveryStatus)) {
                return UNKNOWN;
            }
            for (DeliveryStatus value : values()) {
                if (value.toString().equalsIgnoreCase(deliveryStatus)) {
                    return value;
                }
            }
            return UNKNOWN;
        }
    }

    @Fallback(ignoreCase = true, value = "UNKNOWN")
    public enum EventOpenStatus {
        OPEN,
        ANNOUNCED,
        CLOSE,
        UNKNOWN;

        public static EventOpenStatus safeParsing(String eventOpenStatus) {
            if (TextUtils.isEmpty(eventOpenStatus)) {
                return UNKNOWN;
            }
            for (EventOpenStatus value : values()) {
                if (value.toString().equalsIgnoreCase(eventOpenStatus)) {
                    return value;
                }
            }
            return UNKNOWN;
        }
    }

    public static class FanshipBenefit {
        public Benefit benefitType;

        /**
         * Server names map one to one except "PRESALETICKET", which becomes TICKETING. Matching is
         * case-sensitive, anything else gives UNKNOWN, and a null name throws.
         */
        public FanshipBenefit(String benefitName) {
            switch (benefitName) {
                case "CHANNEL":
                    benefitType = Benefit.CHANNEL;
                    break;
                case "CONTENTS":
                    benefitType = Benefit.CONTENTS;
                    break;
                case "CHAT":
                    benefitType = Benefit.CHAT;
                    break;
                case "AD_FREE":
                    benefitType = Benefit.AD_FREE;
                    break;
                case "VLIVE_PLUS":
                    benefitType = Benefit.VLIVE_PLUS;
                    break;
                case "STICKER":
                    benefitType = Benefit.STICKER;
                    break;
                case "LIGHT_STICK":
                    benefitType = Benefit.LIGHT_STICK;
                    break;
                case "BOARD":
                    benefitType = Benefit.BOARD;
                    break;
                case "EVENT":
                    benefitType = Benefit.EVENT;
                    break;
                case "PRESALETICKET":
                    benefitType = Benefit.TICKETING;
                    break;
                case "GOODS":
                    benefitType = Benefit.GOODS;
                    break;
                default:
                    benefitType = Benefit.UNKNOWN;
                    break;
            }
        }

    }

}
