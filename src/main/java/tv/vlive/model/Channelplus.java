package tv.vlive.model;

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
import com.naver.support.util.Convertible;
import com.naver.vapp.iab.model.Purchase;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.ChannelPlusType;
import com.naver.vapp.model.v2.store.SaleStatus;
import com.naver.vapp.utils.CurrencyUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Premium channel page data. It converts to a ChannelModel with PREMIUM type.
 */
public class Channelplus implements Convertible<ChannelModel> {
    public String channelCode;
    public String name;
    public int channelSeq;
    public String profileImg;
    public String coverImg;

    //User Info & Purchase History

    public boolean blacklistedUser;
    public int productSeq;
    public PurchasedTicket purchasedTicket;
    public List<Product> saleProducts;
    public List<Panel> panels;

    public Channelplus(){
        this.blacklistedUser = false;
    }

    /**
     * Finds the product whose productSeq equals the purchased ticket's. Returns null when either
     * list or ticket is missing, or when nothing matches.
     */
    public String getPurchasedRegionName() {
        if (saleProducts != null && purchasedTicket != null) {
            for (Product product : saleProducts) {
                if (product.productSeq == purchasedTicket.productSeq) {
                    return product.regionName;
                }
            }
        }
        return null;
    }

    public static class Product {
        public int productSeq;
        public String regionName;
        public String regionFlag;
    }

    public static class Panel {

        public static class TemplateSerializer implements JsonDeserializer<Enum<Template>> {
            @Override
            public Enum<Template> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                for (Template e:Template.values()) {
                    if(e.name().equalsIgnoreCase(json.getAsString())
                            || e.toString().equalsIgnoreCase(json.getAsString())){
                        return e;
                    }
                }
                return Template.Unknown;
            }
        }

        /**
         * Jackson path. This matches against the wire strings from toString(), such as
         * "CHANNEL_PLUS_TICKET". The Gson TemplateSerializer matches wire strings and also constant
         * names such as "ChannelPlusTicket". Empty or unmatched input leaves Unknown.
         */
        @JsonSetter("template")
        public void setTemplate(String template) {
            this.template = Template.Unknown;
            if(TextUtils.isEmpty(template)){return;}
            for (Template type:Template.values()) {
                if(template.equalsIgnoreCase(type.toString())){
                    this.template = type;
                    break;
                }
            }
        }

        /**
         * toString() returns the wire string, not the constant name. Keep this in mind when
         * comparing values.
         */
        @JsonAdapter(TemplateSerializer.class)
        public enum Template{
            ChannelPlusTicket("CHANNEL_PLUS_TICKET"),
            TicketInfoList("TICKET_INFO_LIST"),
            TicketInstructions("TICKET_INSTRUCTIONS"),
            Unknown("Unknown");
            String string;
            Template(String string){
                this.string = string;
            }
            @Override
            public String toString() {
                return this.string;
            }
        }

        public Template template;
        public List<Item> itemGroups;
    }



    public static class Item {
        public String ticketId;
        public String name;
        public String ticketBgColor;
        public String title;
        public String desc;
        public String country;
        public float price;
        public float discountRate;
        public String currency;
        public Payment paymentType;
        public Platform platformType;
        //내부적으로 필요함
        @JsonIgnore
        public Purchase reportPurchase = null;
        @JsonIgnore
        public List<Purchase> purchases = null;
        @JsonIgnore
        public boolean autoRenewing = true;
        @JsonIgnore
        public boolean isLast = false;

        // BE Item Description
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

        public boolean purchased;
        public String saleStatusDetail;

        public SaleStatus saleStatus;
        public boolean fanclub;
        public Sale dupSaleType;
        public PurchaseCode purchaseCode;

        /**
         * Joins the list_0..list_9 fields with delimeter and no trailing delimiter. Example:
         * "a","b",null gives "a|b" with "|". Collection stops at the first empty field, so list_3
         * is ignored if list_2 is empty.
         */
        public String getDesc(String delimeter) {
            ArrayList<String> list = new ArrayList<>();
            int i = 0;
            for (i = 0; i < 10; i++) {
                String fieldname = "list_" + String.valueOf(i);

                String value = null;
                try {
                    // Reflection on the field name. Renaming the list_N fields or letting
                    // shrinking rename them breaks this silently, because the exception is
                    // swallowed and the field reads as empty.
                    value = (String) getClass().getDeclaredField(fieldname).get(this);
                } catch (Exception e) {
                }

                if (TextUtils.isEmpty(value)) {
                    break;
                } else {
                    list.add(value);
                }
            }

            String finalStr = "";
            for (i = 0; i < list.size(); i++) {
                finalStr += list.get(i);
                finalStr += (i < list.size() - 1) ? delimeter : "";
            }
            return finalStr;
        }

        /**
         * Same first-empty-stops rule as getDesc, returning the items uncombined.
         */
        public List<String> getDescList() {
            ArrayList<String> list = new ArrayList<>();
            int i = 0;
            for (i = 0; i < 10; i++) {
                String fieldname = "list_" + String.valueOf(i);

                String value = null;
                try {
                    value = (String) getClass().getDeclaredField(fieldname).get(this);
                } catch (Exception e) {
                }

                if (TextUtils.isEmpty(value)) {
                    break;
                } else {
                    list.add(value);
                }
            }
            return list;
        }


        /**
         * These values travel as numeric codes, e.g. 6015 maps to DUPLICATED. An unknown number
         * maps to UNKNOWN, which is 0, and serializes back as 0.
         */
        @JsonAdapter(PurchaseCode.PurchaseCodeSerializer.class)
        public enum PurchaseCode {
            PURCHASABLE(2000),
            SALE_STOPPED(6000),
            COUNTRY_BLOCKED(6012),
            DUPLICATED(6015),
            PLATFORM_MISMATCH(6018),
            EXCHANGE_DENIED(6019),
            EXCEED_LIMIT_COUNT(6020),
            OUT_OF_PERIOD(6022),
            ALREADY_SUBSCRIBED(6037),
            RIGHT_CHECK_FAIL(9002),
            NO_SERVICE_RIGHTS(9003),
            UNKNOWN(0);

            int code;

            PurchaseCode(int code) {
                this.code = code;
            }

            /**
             * Codes must stay unique. The lookup returns the first match.
             */
            @JsonCreator
            public static PurchaseCode fromJsonValue(int jsonValue) {
                for (PurchaseCode e : PurchaseCode.values()) {
                    if (e.code == jsonValue) {
                        return e;
                    }
                }
                return UNKNOWN;
            }

            @JsonValue
            public int getValue() {
                return code;
            }

            public static class PurchaseCodeSerializer implements JsonDeserializer<Enum<PurchaseCode>>, JsonSerializer<Enum<PurchaseCode>> {
                @Override
                public Enum<PurchaseCode> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                    for (PurchaseCode e : PurchaseCode.values()) {
                        if (e.code == json.getAsInt()) {
                            return e;
                        }
                    }
                    return UNKNOWN;
                }

                @Override
                public JsonElement serialize(Enum<PurchaseCode> src, Type typeOfSrc, JsonSerializationContext context) {
                    for (PurchaseCode e : PurchaseCode.values()) {
                        if (e.name().equals(src.name())) {
                            return new JsonPrimitive(e.code);
                        }
                    }
                    return new JsonPrimitive(PurchaseCode.UNKNOWN.code);
                }
            }

        }

        public static class SaleTypeSerializer implements JsonDeserializer<Enum<Sale>> {
            @Override
            public Enum<Sale> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                for (Sale e : Sale.values()) {
                    if(e.name().equalsIgnoreCase(json.getAsString())){
                        return e;
                    }
                }
                return Sale.Unknown;
            }
        }

        @JsonAdapter(SaleTypeSerializer.class)
        public enum Sale {
            Possible,
            Impossible,
            Queue,
            Repeat,
            Unknown
        }

        /**
         * Gson matches constant names, e.g. "iOS". The Jackson parse and setPlatformType match the
         * platform string, e.g. "IOS". Only Jackson's parse throws on null input.
         */
        @JsonAdapter(Platform.PlatformSerializer.class)
        public enum Platform {
            Android("ANDROID"),
            iOS("IOS"),
            All("ALL"),
            Unknown(""),
            PC("PC"),
            MOBILE("MOBILE"),
            PC_MOBILE("PC_MOBILE");

            String platform;
            Platform(String platform) {
                this.platform = platform;
            }

            @JsonCreator
            public static Platform parse(String platformString){
                for ( Platform parameter : Platform.values() ) {
                    // A null platformString throws NullPointerException here. An empty string
                    // matches Unknown, because its platform is "".
                    if ( platformString.equalsIgnoreCase(parameter.platform) ) {
                        return parameter;
                    }
                }
                return Unknown;
            }

            public static class PlatformSerializer implements JsonDeserializer<Enum<Platform>> {
                @Override
                public Enum<Platform> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                    for (Platform e:Platform.values()) {
                        if(e.name().equalsIgnoreCase(json.getAsString())){
                            return e;
                        }
                    }
                    return Unknown;
                }
            }

            /**
             * Types payable directly outside a store app: MOBILE, PC_MOBILE and All.
             */
            public static boolean isDirectPaymentType(Platform p){
                return p == Platform.MOBILE || p == Platform.PC_MOBILE || p == Platform.All;
            }
        }

        public static class PaymentSerializer implements JsonDeserializer<Enum<Payment>> {
            @Override
            public Enum<Payment> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                for (Payment e:Payment.values()) {
                    if(e.name().equalsIgnoreCase(json.getAsString())){
                        return e;
                    }
                }
                return Payment.Unknown;
            }
        }

        @JsonAdapter(PaymentSerializer.class)
        public enum Payment {
            /**
             * enabled marks which payment types the client supports. IAP and Unknown report false.
             */
            Coin(true),
            IAB(true),
            IAP(false),
            Unknown(false);

            boolean enabled = false;

            public boolean isEnabled() {
                return enabled;
            }

            Payment(boolean enabled){
                this.enabled = enabled;
            }
        }

        @JsonSetter("dupSaleType")
        public void setDupSaleType(String dupSaleType) {
            // Unmatched or null input is stored as Sale.Unknown, never null.
            this.dupSaleType = Sale.Unknown;
            for (Sale type : Sale.values()) {
                if(type.toString().equalsIgnoreCase(dupSaleType)){
                    this.dupSaleType = type;
                    break;
                }
            }
        }

        @JsonSetter("paymentType")
        public void setPaymentType(String paymentType) {
            this.paymentType = Payment.Unknown;
            for (Payment type : Payment.values()) {
                if(type.toString().equalsIgnoreCase(paymentType)){
                    this.paymentType = type;
                    break;
                }
            }
        }

        @JsonSetter("platformType")
        public void setPlatformType(String platformType) {
            // Compares against the platform string, so "" maps to Unknown and null stays Unknown.
            this.platformType = Platform.Unknown;
            for (Platform type : Platform.values()) {
                if(type.platform.equalsIgnoreCase(platformType)){
                    this.platformType = type;
                    break;
                }
            }
        }

        @JsonSetter("saleStatus")
        public void setSaleStatus(String saleStatus) {
            // Unrecognized status falls back to STOP, so unknown items are treated as not for
            // sale.
            this.saleStatus = SaleStatus.STOP;
            for (SaleStatus type : SaleStatus.values()) {
                if(type.toString().equalsIgnoreCase(saleStatus)){
                    this.saleStatus = type;
                    break;
                }
            }
        }


        @JsonSetter("currency")
        public void setTicketPriceCurrency(String currency) {
            // Currency is normalized on set, so price formatting sees the normalized code.
            this.currency = CurrencyUtils.getInstance().normalizeCurrency(currency);
        }

    }

    public static class PurchasedTicket {
        public String ticketId;
        public int productSeq;
        public String name;
        public Item.Platform platformType;
        public Item.Payment paymentType;

        /**
         * There is no break, so the last matching constant wins. Names are unique, so at most one
         * matches.
         */
        @JsonSetter("paymentType")
        public void setPaymentType(String paymentType) {
            this.paymentType = Item.Payment.Unknown;
            for (Item.Payment type : Item.Payment.values()) {
                if(type.toString().equalsIgnoreCase(paymentType)){
                    this.paymentType = type;
                }
            }
        }
    }

	public static class Channel {
		public int channelSeq;
		public String name;
		public String profileImg;
		public String coverImg;

	}

    @JsonIgnore
    @NonNull
    @Override
    public ChannelModel convert(@Nullable ChannelModel model) {
        // Reuses the given model when present, filling only seq, name, profile image and type.
        // Other fields of a reused model keep their values.
        ChannelModel target = model != null ? model : new ChannelModel();
        target.setChannelSeq(channelSeq);
        target.setName(name);
        target.setProfileImg(profileImg);
        target.setChannelPlusType(ChannelPlusType.PREMIUM);
        return target;
    }
}
