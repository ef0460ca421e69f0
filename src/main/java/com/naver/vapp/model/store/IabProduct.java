package com.naver.vapp.model.store;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Product parsed from Google Play SKU details JSON; the raw JSON is kept in mJson.
 */
public class IabProduct {
  private String mJson;
  private String mItemType;
  private String mProductId;
  private String mType;
  private String mPrice;
  private String mTitle;
  private String mCurrency;
  private String mDescription;
  private String mSubscriptionPeriod;
  private String mFreeTrialPeriod;
  private String mIntroductoryPrice;
  private String mIntroductoryPricePeriod;
  private String mIntroductoryPriceCycles;
  private long mPriceAmountMicros;
  private long mIntroductoryPriceAmountMicros;

  /**
   * Defaults the item type to "inapp".
   */
  public IabProduct(String jsonSkuDetails) throws JSONException {
    this("inapp", jsonSkuDetails);
  }

  public String getCurrency() {
    return mCurrency;
  }

  public String getDescription() {
    return mDescription;
  }

  public String getFreeTrialPeriod() {
    return mFreeTrialPeriod;
  }

  public String getIntroductoryPrice() {
    return mIntroductoryPrice;
  }

  public long getIntroductoryPriceAmountMicros() {
    return mIntroductoryPriceAmountMicros;
  }

  public String getIntroductoryPriceCycles() {
    return mIntroductoryPriceCycles;
  }

  public String getIntroductoryPricePeriod() {
    return mIntroductoryPricePeriod;
  }

  public String getItemType() {
    return mItemType;
  }

  public String getPrice() {
    return mPrice;
  }

  public long getPriceAmountMicros() {
    return mPriceAmountMicros;
  }

  public String getProductId() {
    return mProductId;
  }

  /**
   * Returns the raw JSON string, not a product id.
   */
  public String getSku() {
    return mJson;
  }

  public String getSubscriptionPeriod() {
    return mSubscriptionPeriod;
  }

  public String getTitle() {
    return mTitle;
  }

  public String getType() {
    return mType;
  }

  public String toString() {
    return "Product:" + mJson;
  }

  /**
   * Bad JSON throws JSONException. Missing keys don't fail: optString gives "" and optLong gives
   * 0.
   */
  public IabProduct(String itemType, String jsonSkuDetails) throws JSONException {
    mItemType = itemType;
    mJson = jsonSkuDetails;
    JSONObject o = new JSONObject(mJson);
    mProductId = o.optString("productId");
    mType = o.optString("type");
    mPrice = o.optString("price");
    mTitle = o.optString("title");
    mCurrency = o.optString("price_currency_code");
    mDescription = o.optString("description");
    mSubscriptionPeriod = o.optString("subscriptionPeriod");
    mFreeTrialPeriod = o.optString("freeTrialPeriod");
    mIntroductoryPrice = o.optString("introductoryPrice");
    mIntroductoryPricePeriod = o.optString("introductoryPricePeriod");
    mIntroductoryPriceCycles = o.optString("introductoryPriceCycles");
    // Price in micros, so 1,990,000 stands for 1.99 in the currency.
    mPriceAmountMicros = o.optLong("price_amount_micros");
    mIntroductoryPriceAmountMicros = o.optLong("introductoryPriceAmountMicros");
  }
}
