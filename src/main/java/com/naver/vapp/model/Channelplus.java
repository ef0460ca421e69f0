package com.naver.vapp.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;
import com.naver.vapp.model.moshi.Fallback;
import com.naver.vapp.model.store.Purchase;
import com.naver.vapp.model.store.SaleStatus;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Channel plus page data; converting it always marks the channel as PREMIUM.
 */
public class Channelplus implements Convertible<ChannelModel> {
    public int channelSeq;
    public String channelCode;
    public String name;
    public String profileImg;
    public String coverImg;
    public List<Panel> panels;
    public PurchasedTicket purchasedTicket;
    public List<Product> saleProducts;
    public int productSeq;
    public boolean blacklistedUser = false;

    /**
     * Looks up the region of the product whose productSeq matches the purchased ticket, or null
     * when either side is missing or no product matches.
     */
    public String getPurchasedRegionName() {
        if (saleProducts != null && purchasedTicket != null) {
            for (Product product : saleProducts) {
                // The first matching product wins if several share a productSeq.
                if (product.productSeq == purchasedTicket.productSeq) {
                    return product.regionName;
                }
            }
        }

        return null;
    }

    @NonNull
    @Override
    @JsonIgnore
    public ChannelModel convert(@Nullable ChannelModel model) {
        if (model == null) {
            model = new ChannelModel();
        }

        model.setChannelSeq(channelSeq);
        model.setName(name);
        model.setProfileImg(profileImg);
        // Hardcoded, since this type only describes premium channels.
        model.setChannelPlusType(ChannelPlusType.PREMIUM);
        return model;
    }

    public static class Channel {
        public int channelSeq;
        public String name;
        public String profileImg;
        public String coverImg;
    }

    public static class Product {
        public int productSeq;
        public String regionFlag;
        public String regionName;
    }

    public static class Panel {
        public Template template;
        public List<Item> itemGroups;

        @Fallback(value = "Unknown", ignoreCase = true)
        public enum Template {
            ChannelPlusTicket ("CHANNEL_PLUS_TICKET"),
            TicketInfoList ("TICKET_INFO_LIST"),
            TicketInstructions ("TICKET_INSTRUCTIONS"),
            Unknown ("Unknown"),;

            public String string;

            Template(String string) {
                this.string = string;
            }

            @Override
            public String toString() {
                return this.string;
            }
        }

        /**
         * Any empty or unmatched template string leaves the value as Unknown rather than null.
         */
        @JsonSetter("template")
        public void setTemplate(String templateStr) {
            // Reset first so an earlier value never survives a failed match.
            template = Template.Unknown;
            if (TextUtils.isEmpty(templateStr)) return;

            for (Template e : Template.values()) {
                // Compares with toString, so the wire string is matched, not the constant name;
                // "channel_plus_ticket" gives ChannelPlusTicket.
                if (templateStr.equalsIgnoreCase(e.toString())) {
                    template = e;
                    break;
                }
            }
        }
    }

    /**
     * A sale or ticket entry; the transient fields hold local purchase state and are left out of
     * serialization.
     */
    public static class Item {
        public String ticketId;
        public String name;
        public String title;
        public Payment paymentType;
        public Platform platformType;
        public String country;
        public String currency;
        public float price;
        public float discountRate;
        public String desc;
        public String ticketBgColor;
        public String saleStatusDetail;
        public String list_0;
        public String list_1;
        public String list_2;
        public String list_3;
        public String list_4;
        public String list_5;
        public String list_6;
        public String list_7;
        public String list_8;
        public String list_9;

        public Sale dupSaleType;
        public SaleStatus saleStatus;
        public boolean fanclub;
        public PurchaseCode purchaseCode;

        public transient Purchase reportPurchase = null;
        public transient List<Purchase> purchases = null;
        public transient boolean autoRenewing = true;
        public transient boolean isLast = false;

        public boolean purchased;

        /**
         * Joins list_0 onward with the separator between entries and none after the last; with
         * list_0 "a", list_1 "b" and "\n" this gives "a\nb".
         */
        public String getDesc(String lineSeparator) {
            String desc = "";
            ArrayList<String> list = new ArrayList<>();
            // Reads the fields by name, so renaming any list_N field silently drops it.
            for (int i = 0; i < 10; i++) {
                String fieldName = "list_" + String.valueOf(i);
                String value = null;
                try {
                    Field field = this.getClass().getDeclaredField(fieldName);
                    value = (String) field.get(this);
                } catch (Exception e) {
                    // ignore
                }

                // Stops at the first empty entry, so a gap hides every later line, and the result
                // is "" when list_0 is empty.
                if (TextUtils.isEmpty(value)) break;
                list.add(value);
            }

            for (int i = 0; i < list.size(); i++) {
                desc += list.get(i);
                desc += i < list.size() -1 ? lineSeparator : "";
            }

            return desc;
        }

        /**
         * Same reading rule as getDesc, with the entries returned separately.
         */
        public List<String> getDescList() {
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                String fieldName = "list_" + String.valueOf(i);
                String value = null;
                try {
                    Field field = this.getClass().getDeclaredField(fieldName);
                    value = (String) field.get(this);
                } catch (Exception e) {
                    // ignore
                }

                if (TextUtils.isEmpty(value)) break;
                list.add(value);
            }

            return list;
        }

        @JsonAdapter(PurchaseCode.PurchaseCodeSerializer.class)
        @Fallback(value = "UNKNOWN", ignoreCase = true)
        public enum PurchaseCode {
            PURCHASABLE(2000),        // 구매가능
            SALE_STOPPED(6000),	      // 판매종료
            COUNTRY_BLOCKED(6012),    // 판매권한없는 지역 구매
            DUPLICATED(6015),		  // 일회권 중복 구매
            PLATFORM_MISMATCH(6018),  // 플랫폼 다름
            EXCHANGE_DENIED(6019),    // 다른 상품으로 전환불가
            EXCEED_LIMIT_COUNT(6020), // 구매제한횟수 초과
            OUT_OF_PERIOD(6022),	  // 구매가능 날짜가 아님
            ALREADY_SUBSCRIBED(6037), // 이미 구독중인 유료권
            RIGHT_CHECK_FAIL(9002),   // 사용자 권한체크 실패
            NO_SERVICE_RIGHTS(9003),  // 서비스 이용권한 없는 유저
            UNKNOWN(0);

            public int code;

            PurchaseCode(int code) {
                this.code = code;
            }

            @JsonCreator
            public static PurchaseCode fromJsonValue(final int value) {
                for (final PurchaseCode e : PurchaseCode.values()) {
                    if (e.code == value) {
                        return e;
                    }
                }
                return PurchaseCode.UNKNOWN;
            }

            @JsonValue
            public int getValue() {
                return code;
            }

            /**
             * Gson counterpart of the Jackson mapping, so both libraries read and write the number
             * instead of the name.
             */
            public static class PurchaseCodeSerializer implements JsonDeserializer<Enum<PurchaseCode>>,
                    JsonSerializer<Enum<PurchaseCode>> {
                @Override
                public Enum<PurchaseCode> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                    for (final PurchaseCode e : PurchaseCode.values()) {
                        // getAsInt throws when the element is not numeric.
                        if (e.code == json.getAsInt()) return e;
                    }
                    return PurchaseCode.UNKNOWN;
                }

                @Override
                public JsonElement serialize(Enum<PurchaseCode> src, Type typeOfSrc, JsonSerializationContext context) {
                    for (final PurchaseCode e : PurchaseCode.values()) {
                        // Matched by name, so each constant writes back its own code.
                        if (e.name().equals(src.name())) {
                            return new JsonPrimitive(e.code);
                        }
                    }

                    return new JsonPrimitive(PurchaseCode.UNKNOWN.code);
                }
            }
        }

        @Fallback(value = "Unknown", ignoreCase = true)
        public enum Sale {
            Possible,		// 구매가능
            Impossible,		// 구매불가
            Queue,			// 구매대기
            Repeat,			// 중복구매
            Unknown
        }

        @Fallback(value = "Unknown", ignoreCase = true)
        public enum Platform {
            Android("ANDROID"),
            iOS("IOS"),
            All("ALL"),
            Unknown(""),
            PC("PC"),
            MOBILE("MOBILE"),
            PC_MOBILE("PC_MOBILE"),;

            public String platform;

            Platform(String platform) {
                this.platform = platform;
            }

            /**
             * True only for MOBILE, PC_MOBILE and All.
             */
            public static boolean isDirectPaymentType(Platform platform) {
                return platform == Platform.MOBILE || platform == Platform.PC_MOBILE || platform == Platform.All;
            }

            @JsonCreator
            public static Platform parse(String platform) {
                for (Platform p : Platform.values()) {
                    // A null input throws here, unlike setPlatformType, which gives Unknown.
                    if (platform.equalsIgnoreCase(p.platform)) return p;
                }

                return Unknown;
            }
        }

        @Fallback(value = "Unknown", ignoreCase = true)
        public enum Payment {
            Coin(true),
            IAB(true),
            IAP(false),
            Unknown(false),;

            public boolean enabled = false;

            Payment(boolean enabled) {
                this.enabled = enabled;
            }

            public boolean isEnabled() {
                return enabled;
            }

        }

        @JsonSetter("dupSaleType")
        public void setDupSaleType(String dupSaleTypeStr) {
            // Every setter here resets to its fallback before matching, so a null or unknown
            // string never keeps an old value.
            dupSaleType = Sale.Unknown;
            for (Sale e : Sale.values()) {
                if (e.toString().equalsIgnoreCase(dupSaleTypeStr)) {
                    dupSaleType = e;
                    break;
                }
            }
        }

        @JsonSetter("paymentType")
        public void setPaymentType(String paymentTypeStr) {
            paymentType = Payment.Unknown;
            for (Payment e : Payment.values()) {
                if (e.toString().equalsIgnoreCase(paymentTypeStr)) {
                    paymentType = e;
                    break;
                }
            }
        }

        @JsonSetter("platformType")
        public void setPlatformType(String platformTypeStr) {
            platformType = Platform.Unknown;
            for (Platform e : Platform.values()) {
                if (e.platform.equalsIgnoreCase(platformTypeStr)) {
                    platformType = e;
                    break;
                }
            }
        }

        @JsonSetter("saleStatus")
        public void setSaleStatus(String saleStatusStr) {
            // An unmatched sale status defaults to STOP instead of an unknown value.
            saleStatus = SaleStatus.STOP;
            for (SaleStatus e : SaleStatus.values()) {
                if (e.toString().equalsIgnoreCase(saleStatusStr)) {
                    saleStatus = e;
                    break;
                }
            }
        }

        /**
         * Takes the currency key and discards it, so the currency field is never filled from JSON.
         */
        @JsonSetter("currency")
        public void setTicketPriceCurrency(String currency) {
        }
    }


    public static class PurchasedTicket {
        public String ticketId;
        public String name;
        public Item.Payment paymentType;
        public Item.Platform platformType;
        public int productSeq;

        /**
         * No break, so the last case-insensitive match is kept; with distinct names this gives the
         * same result.
         */
        @JsonSetter("paymentType")
        public void setPaymentType(String paymentTypeStr) {
            paymentType = Item.Payment.Unknown;
            for (Item.Payment e : Item.Payment.values()) {
                if (e.toString().equalsIgnoreCase(paymentTypeStr)) {
                    paymentType = e;
                }
            }
        }
    }
}
