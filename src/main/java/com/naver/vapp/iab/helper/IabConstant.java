package com.naver.vapp.iab.helper;

/**
 * Bundle keys, item types and the bind action used with the Play in-app billing service; the
 * strings must match what the store sends and expects exactly, so changing any of them breaks
 * lookups silently.
 */
public class IabConstant {
    public static final String responseCodeKey = "RESPONSE_CODE";
    public static final String detailsListKey = "DETAILS_LIST";
    public static final String buyIntentKey = "BUY_INTENT";
    public static final String purchaseDataKey = "INAPP_PURCHASE_DATA";
    public static final String purchaseSignatureKey = "INAPP_DATA_SIGNATURE";
    public static final String purchaseItemListKey = "INAPP_PURCHASE_ITEM_LIST";
    public static final String purchaseDataListKey = "INAPP_PURCHASE_DATA_LIST";
    public static final String purchaseSignatureListKey = "INAPP_DATA_SIGNATURE_LIST";
    public static final String continuationTokenKey = "INAPP_CONTINUATION_TOKEN";
    public static final String inappType = "inapp";
    public static final String subsType = "subs";
    /**
     * Bind intent action; it is paired with billingStorePackage so the bind targets the store
     * package only.
     */
    public static final String billingBindAction = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String billingStorePackage = "com.android.vending";
    public static final String itemIdListKey = "ITEM_ID_LIST";
    public static final String itemTypeListKey = "ITEM_TYPE_LIST";
}
