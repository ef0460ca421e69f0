package com.naver.vapp.iab.model;

import com.naver.vapp.iab.helper.IabConstant;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class Product {

    private String price;

    private String title;
    private String description;

    private String type;
    private String json;

    private String productId;
    private String productType;
    private String priceCurrencyCode;
    private String subscriptionPeriod;

    private String freeTrialPeriod;
    private String introductoryPrice;
    private String introductoryPricePeriod;
    private String introductoryPriceCycles;

    private long priceAmountMicros;
    private long introductoryPriceAmountMicros;

    /**
     * Defaults the item type to inapp.
     */
    public Product(String jsonProductDetails) throws JSONException {
        this(IabConstant.inappType, jsonProductDetails);
    }

    /**
     * Missing keys do not throw: optString yields an empty string and optLong yields 0. Only
     * malformed JSON raises JSONException.
     */
    public Product(String type, String json) throws JSONException {
        this.type = type;
        this.json = json;

        JSONObject o = new JSONObject(this.json);

        // @formatter:off
        productId = o.optString("productId");
        // productType comes from the JSON "type" key and can differ from the type argument stored
        // in the type field.
        productType = o.optString("type");
        price = o.optString("price");
        title = o.optString("title");

        priceCurrencyCode = o.optString("price_currency_code");
        description = o.optString("description");

        subscriptionPeriod = o.optString("subscriptionPeriod");
        freeTrialPeriod = o.optString("freeTrialPeriod");

        introductoryPrice = o.optString("introductoryPrice");
        introductoryPricePeriod = o.optString("introductoryPricePeriod");
        introductoryPriceCycles = o.optString("introductoryPriceCycles");

        // Price in micros, so 1,500,000 means 1.5 in the currency unit; it is 0 when the key is
        // absent.
        priceAmountMicros = o.optLong("price_amount_micros");
        introductoryPriceAmountMicros = o.optLong("introductoryPriceAmountMicros");
        // @formatter:on
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public String getDescription() {
        return description;
    }

    public String getFreeTrialPeriod() {
        return freeTrialPeriod;
    }

    public String getIntroductoryPrice() {
        return introductoryPrice;
    }

    public long getIntroductoryPriceAmountMicros() {
        return introductoryPriceAmountMicros;
    }

    public String getIntroductoryPriceCycles() {
        return introductoryPriceCycles;
    }

    public String getIntroductoryPricePeriod() {
        return introductoryPricePeriod;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getProductId() {
        return productId;
    }

    public String getSubscriptionPeriod() {
        return subscriptionPeriod;
    }

    public String getTitle() {
        return title;
    }

    public String getProductType() {
        return productType;
    }

    @Override
    public String toString() {
        // Prints the raw JSON, not the parsed fields.
        return "Product:" + json;
    }

}
