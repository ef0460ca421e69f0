package com.naver.vapp.iab.model;

import android.text.TextUtils;

import com.naver.vapp.iab.helper.IabConstant;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 주문한 결제 항목에 관련한 정보를 제공한다.
 */
@SuppressWarnings("unused")
public class Purchase {
    private String itemType;  // inapp or subs
    private String orderId;
    private String packageName;
    private String productId;
    private long purchaseTime;
    private int purchaseState;
    private String developerPayload;
    private String token;
    private String originalJson;
    private boolean autoRenewing;
    private String signature;

    /**
     * itemType must not be null, because equals is called on it below and again in isValid.
     */
    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        this.itemType = itemType;
        this.originalJson = jsonPurchaseInfo;

        JSONObject o = new JSONObject(this.originalJson);
        this.orderId = o.optString("orderId");
        this.packageName = o.optString("packageName");
        this.productId = o.optString("productId");
        this.purchaseTime = o.optLong("purchaseTime");
        this.purchaseState = o.optInt("purchaseState");
        this.developerPayload = o.optString("developerPayload");

        // "token" 키가 없으면 "purchaseToken" 키를 사용한다.
        this.token = o.optString("token", o.optString("purchaseToken"));

        // For inapp items autoRenewing stays false whatever the JSON says.
        if (this.itemType.equals(IabConstant.subsType)) {
            // 구독인 경우에만 자동결제 여부를 넣도록 한다.
            this.autoRenewing = o.optBoolean("autoRenewing");
        }

        this.signature = signature;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getItemType() {
        return itemType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getSignature() {
        return signature;
    }

    public String getProductId() {
        return productId;
    }

    public String getToken() {
        return token;
    }

    /**
     * Subscriptions always count as invalid here. An inapp purchase is valid only with a
     * signature, token and product id that are all non-empty and purchaseState 0.
     */
    public boolean isValid() {
        if (itemType.equals(IabConstant.subsType))
            return false;
        return !TextUtils.isEmpty(signature) && !TextUtils.isEmpty(token)
                && !TextUtils.isEmpty(productId) && purchaseState == 0;
    }
}
