package com.naver.vapp.model.store

/**
 * String keys and values used to talk to the Play Store in-app billing service through intents and
 * bundles.
 */
class IabConstant {

    companion object {

        const val IAB_PACKAGE_NAME = "com.android.vending"

        /**
         * Intent action for binding the billing service, paired with IAB_PACKAGE_NAME as the
         * target package.
         */
        const val INTENT_BIND_IAB = "com.android.vending.billing.InAppBillingService.BIND"

        const val ITEM_TYPE_INAPP = "inapp"

        /**
         * Compared against an item type to switch on subscription-only handling, such as
         * autoRenewing and skipping consumption.
         */
        const val ITEM_TYPE_SUBS = "subs"

        const val RESPONSE_CODE = "RESPONSE_CODE"

        const val RESPONSE_INAPP_ITEM_LIST = "INAPP_PURCHASE_ITEM_LIST"

        const val RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST"

        const val RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA"

        const val RESPONSE_INAPP_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST"

        const val RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE"

        const val INAPP_CONTINUATION_TOKEN = "INAPP_CONTINUATION_TOKEN"

        const val GET_SKU_DETAILS_ITEM_LIST = "ITEM_ID_LIST"

        const val GET_SKU_DETAILS_ITEM_TYPE_LIST = "ITEM_TYPE_LIST"

        const val RESPONSE_GET_SKU_DETAILS_LIST = "DETAILS_LIST"

        const val RESPONSE_BUY_INTENT = "BUY_INTENT"

    }
}
