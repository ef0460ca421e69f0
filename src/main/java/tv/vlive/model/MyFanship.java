package tv.vlive.model;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;
import com.naver.support.util.ObjectUtils;
import com.naver.support.util.StringUtils;
import com.naver.vapp.model.v.Fanship;
import com.naver.vapp.model.v2.store.Ticket;
import com.naver.vapp.model.v2.store.UserRightInventory;

import java.lang.reflect.Type;
import java.util.List;

import tv.vlive.util.gson.GsonUtil;

/**
 * Response model for a user's fanship in one channel, listing the product packages the user holds.
 * Nested enums fall back to a default value instead of failing on values they do not know.
 */
public class MyFanship {
    public int channelSeq;

    public String channelCode;

    public String name;

    public String fanshipCardImg;

    public List<ProductPackage> productPackageList;


    public static class FanshipBenefit {
        public Benefit benefitType;

        /**
         * Maps a raw benefit string to Benefit. The match is case-sensitive, so "chat" yields
         * UNKNOWN. "PRESALETICKET" maps to TICKETING, so Benefit.safeParsing cannot stand in here.
         * A null type throws NullPointerException from the switch.
         */
        public FanshipBenefit(String type) {
            switch (type) {
                case "CHANNEL":
                    benefitType = Benefit.CHANNEL;
                    break;
                case "CONTENTS":
                    benefitType = Benefit.CONTENTS;
                    break;
                case "CHAT":
                    benefitType = Benefit.CHAT;
                    break;
                case "BOARD":
                    benefitType = Benefit.BOARD;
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
                case "EVENT":
                    benefitType = Benefit.EVENT;
                    break;
                // The wire name differs from the enum constant, so this case is needed to avoid
                // UNKNOWN.
                case "PRESALETICKET":
                    benefitType = Benefit.TICKETING;
                    break;
                case "GOODS":
                    benefitType = Benefit.GOODS;
                    break;
                // Any unlisted or newly added server value lands here rather than throwing.
                default:
                    benefitType = Benefit.UNKNOWN;
                    break;
            }
        }
    }

    public static class ProductPackage {
        public int fanshipBundleSeq;

        public String name;

        public String startAt;

        public String endAt;

        public List<Product> productList;

        public Fanship.ProductPackageType type;

        public String badge;
    }

    public static class Product {
        public int fanshipProdSeq;

        public List<String> benefitBadge;

        public Ticket ticket;

        public GoodsDelivery goodsDelivery;

        public List<FanEvent> fanEventApplyList;

        public UserRightInventory userRightInventory;

        public List<Coupon> couponList;

        public List<TermsAgree> userAgreedTermsList;

        public List<PreSaleTicket> preSaleTicketList;
    }


    public static class FanEvent {
        public int channelSeq;

        public String title;

        public String postId;

        public EventOpenStatus fanEventStatus;

        public Fanship.ProductPackageType fanshipType;

        public int winNo;

        public int waitNo;

        public String announceAt;

        public AnnounceStatus announceStatus;

        public WinStatus winStatus;

        public boolean useQR;

        public int eventSeq;

        public String eventAt;

        public boolean isLast;
    }

    public static enum ShippingStatus {
        APPLY_COMPLETED,
        PAYMENT_COMPLETED,
        CONFIRM_WAREHOUSE,
        WAREHOUSING,
        CONFIRM_SHIPMENT,
        SHIPPING,
        DELIVERY_COMPLETED;
    }

    public static class GoodsDelivery {
        public int fanshipKitDeliverySeq;

        public int channelSeq;

        public String postId;

        public int productSeq;

        public String title;

        public String applyStartAt;

        public String applyEndAt;
        /**
         * Defaults to false when the field is absent from the JSON.
         */
        public boolean isApply = false;

        public String dueStartAt;

        public String dueEndAt;

        public boolean canModify;

        public DeliveryStatus deliveryStatus;

        public DeliveryInfo fanshipKitDelivery;

        /**
         * UI-only state for data binding. Each instance starts with the tooltip hidden.
         */
        public ObservableBoolean _showTooltip = new ObservableBoolean(false);
    }

    public static class Coupon {
        public String couponSeq;

        public CouponType type;

        public String description;

        public String startAt;

        public String endAt;

        public String scheme;

        public boolean used;

        public String badge;

        public String accent;
    }

    public static class DeliveryAddressModify {
        public boolean canModify = false;
    }

    public static class DeliveryInfo {
        public int fanshipKitDeliverySeq;

        public int userSeq;

        public UserDeliveryCompany deliveryCompany;

        public String hblNo;

        public String trackingUrl;

        public ShippingStatus status;

        public String shipToName;

        public String shipToTelNo;

        public String shipToEmail;

        public String country;

        public String zipCode;

        public String address1;

        public String address2;

        public String city;

        public String state;

        /**
         * Local flag kept separate from GoodsDelivery.canModify.
         */
        public boolean _canModify;

        /**
         * Deep copy made by a JSON round trip through GsonUtil. Only fields that serializer writes
         * and reads survive the copy.
         */
        public DeliveryInfo copy() {
            return GsonUtil.fromJson(GsonUtil.toJson(this), DeliveryInfo.class);
        }

        /**
         * Compares tracking number, address and recipient fields with null-aware string equality.
         * deliveryCompany, status, userSeq and trackingUrl are ignored. Throws
         * NullPointerException if info is null.
         */
        public boolean isSameAddressDelivery(DeliveryInfo info) {
            return ObjectUtils.equal(hblNo, info.hblNo) &&
                    ObjectUtils.equal(country, info.country) &&
                    ObjectUtils.equal(zipCode, info.zipCode) &&
                    ObjectUtils.equal(address1, info.address1) &&
                    ObjectUtils.equal(address2, info.address2) &&
                    ObjectUtils.equal(city, info.city) &&
                    ObjectUtils.equal(state, info.state) &&
                    ObjectUtils.equal(shipToName, info.shipToName) &&
                    ObjectUtils.equal(shipToTelNo, info.shipToTelNo) &&
                    ObjectUtils.equal(shipToEmail, info.shipToEmail);
        }
    }

    public static class DeliveryInputResult {
        public int fanshipKitDeliverySeq;

        public String ticketId;
    }

    public static class PreSaleTicket {
        public int channelSeq;

        public String title;

        public Fanship.ProductPackageType fanshipType;

        public String preSaleStartAt;

        public String preSaleEndAt;

        public String performanceStartAt;

        public String performanceEndAt;

        public String certificateStartAt;

        public String certificateEndAt;

        public String clientLogoUrl;

        public String postAppUrl;

        public String ticketUrl;

        public boolean isLast;
    }

    public static class UserDeliveryCompany {
        public String name;

        public String nameEn;
    }

    /**
     * Gson goes through the adapter below and Jackson goes through safeParsing. Both match
     * case-insensitively and fall back to UNKNOWN.
     */
    @JsonAdapter(EventOpenStatus.EventOpenStatusSerializer.class)
    public static enum EventOpenStatus {
        OPEN,
        ANNOUNCED,
        CLOSE,
        UNKNOWN;

        @JsonCreator
        public static EventOpenStatus safeParsing(String value) {
            if (TextUtils.isEmpty(value)) {
                return UNKNOWN;
            }
            for (EventOpenStatus status : values()) {
                if (status.toString().equalsIgnoreCase(value)) {
                    return status;
                }
            }
            return UNKNOWN;
        }

        public static class EventOpenStatusSerializer implements JsonDeserializer<Enum<EventOpenStatus>> {
            @Override
            public Enum<EventOpenStatus> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                EventOpenStatus[] statuses = EventOpenStatus.values();
                int count = statuses.length;

                for (int i = 0; i < count; ++i) {
                    EventOpenStatus status = statuses[i];
                    if (status.name().equalsIgnoreCase(json.getAsString())) {
                        return status;
                    }
                }

                return EventOpenStatus.UNKNOWN;
            }
        }
    }

    @JsonAdapter(AnnounceStatus.EventAnnounceStatusSerializer.class)
    public static enum AnnounceStatus {
        COMPLETE,
        DELAY,
        READY,
        UNKNOWN;

        public static class EventAnnounceStatusSerializer implements JsonDeserializer<Enum<AnnounceStatus>> {
            @Override
            public Enum<AnnounceStatus> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                AnnounceStatus[] statuses = AnnounceStatus.values();
                int count = statuses.length;

                for (int i = 0; i < count; ++i) {
                    AnnounceStatus status = statuses[i];
                    if (status.name().equalsIgnoreCase(json.getAsString())) {
                        return status;
                    }
                }

                return AnnounceStatus.UNKNOWN;
            }
        }
    }

    /**
     * No UNKNOWN constant exists, so empty or unknown values fall back to PROGRESS.
     */
    @JsonAdapter(WinStatus.WinStatusSerializer.class)
    public static enum WinStatus {
        WIN,
        FAIL,
        WAIT,
        PROGRESS;

        /**
         * For example, "win" gives WIN, while "" or "lost" gives PROGRESS.
         */
        @JsonCreator
        public static WinStatus safeParsing(String value) {
            if (TextUtils.isEmpty(value)) {
                return PROGRESS;
            }
            for (WinStatus status : values()) {
                if (status.toString().equalsIgnoreCase(value)) {
                    return status;
                }
            }
            return PROGRESS;
        }

        public static class WinStatusSerializer implements JsonDeserializer<Enum<WinStatus>> {
            @Override
            public Enum<WinStatus> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                WinStatus[] statuses = WinStatus.values();
                int count = statuses.length;

                for (int i = 0; i < count; ++i) {
                    WinStatus status = statuses[i];
                    if (status.name().equalsIgnoreCase(json.getAsString())) {
                        return status;
                    }
                }

                return WinStatus.PROGRESS;
            }
        }
    }

    /**
     * Any unrecognised delivery state becomes UNKNOWN under both Gson and Jackson.
     */
    @JsonAdapter(DeliveryStatus.DeliveryStatusSerializer.class)
    public static enum DeliveryStatus {
        MAKING,
        DELIVERING,
        COMPLETED,
        NEED_APPLY,
        UNKNOWN;

        @JsonCreator
        public static DeliveryStatus safeParsing(String value) {
            if (TextUtils.isEmpty(value)) {
                return UNKNOWN;
            }
            for (DeliveryStatus status : values()) {
                if (status.toString().equalsIgnoreCase(value)) {
                    return status;
                }
            }
            return UNKNOWN;
        }

        public static class DeliveryStatusSerializer implements JsonDeserializer<Enum<DeliveryStatus>> {
            @Override
            public Enum<DeliveryStatus> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                DeliveryStatus[] statuses = DeliveryStatus.values();
                int count = statuses.length;

                for (int i = 0; i < count; ++i) {
                    DeliveryStatus status = statuses[i];
                    if (status.name().equalsIgnoreCase(json.getAsString())) {
                        return status;
                    }
                }

                return DeliveryStatus.UNKNOWN;
            }
        }
    }

    @JsonAdapter(CouponType.CouponTypeSerializer.class)
    public static enum CouponType {
        VLIVE_PLUS,
        STICKER,
        LIGHT_STICK,
        FANSHIP,
        UNKNOWN;

        /**
         * Matches on name(), while the other enums use toString(). The two agree only while
         * toString() is not overridden.
         */
        @JsonCreator
        public static CouponType safeParsing(String value) {
            if (TextUtils.isEmpty(value)) {
                return UNKNOWN;
            }
            for (CouponType type : values()) {
                if (type.name().equalsIgnoreCase(value)) {
                    return type;
                }
            }
            return UNKNOWN;
        }

        public static class CouponTypeSerializer implements JsonDeserializer<Enum<CouponType>> {
            @Override
            public Enum<CouponType> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                CouponType[] types = CouponType.values();
                int count = types.length;

                for (int i = 0; i < count; ++i) {
                    CouponType type = types[i];
                    if (type.name().equalsIgnoreCase(json.getAsString())) {
                        return type;
                    }
                }

                return CouponType.UNKNOWN;
            }
        }
    }

    /**
     * Parsing here uses the enum constant names, so "PRESALETICKET" becomes UNKNOWN. The
     * FanshipBenefit constructor handles that alias.
     */
    @JsonAdapter(Benefit.BenefitTypeSerializer.class)
    public static enum Benefit {
        CHANNEL,
        CONTENTS,
        CHAT,
        BOARD,
        AD_FREE,
        VLIVE_PLUS,
        STICKER,
        LIGHT_STICK,
        EVENT,
        TICKETING,
        GOODS,
        UNKNOWN;

        @JsonCreator
        public static Benefit safeParsing(String value) {
            if (TextUtils.isEmpty(value)) {
                return UNKNOWN;
            }
            for (Benefit benefit : values()) {
                if (benefit.toString().equalsIgnoreCase(value)) {
                    return benefit;
                }
            }
            return UNKNOWN;
        }

        public static class BenefitTypeSerializer implements JsonDeserializer<Enum<Benefit>> {
            @Override
            public Enum<Benefit> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                Benefit[] benefits = Benefit.values();
                int count = benefits.length;

                for (int i = 0; i < count; ++i) {
                    Benefit benefit = benefits[i];
                    if (benefit.name().equalsIgnoreCase(json.getAsString())) {
                        return benefit;
                    }
                }

                return Benefit.UNKNOWN;
            }
        }
    }


}
