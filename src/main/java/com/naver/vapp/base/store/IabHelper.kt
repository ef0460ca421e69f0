package com.naver.vapp.base.store

import android.app.Activity
import android.content.Intent
import com.naver.vapp.model.store.IabProduct
import com.naver.vapp.model.store.IabPurchase
import org.json.JSONException
import java.lang.ref.WeakReference

/**
 * In App Billing Helper
 */
open class IabHelper(val activity: Activity) {
    /**
     * Holds the activity weakly, while the activity constructor property keeps a strong reference
     * to the same activity.
     */
    @JvmField
    var activityRef: WeakReference<Activity> = WeakReference(activity)

    /**
     * query products
     *
     * @param productIds id list of products
     * @param listener   result listener
     */
    open fun queryProductDetails(productIds: List<String>, listener: OnIabListener) {}

    /**
     * query subscription products
     *
     * @param subscriptionIds id list of products
     * @param listener        result listener
     */
    open fun querySubscriptions(subscriptionIds: List<String>, listener: OnIabListener) {}

    /**
     * start connection
     *
     * @param listener result listener
     */
    open fun connect(listener: IabConnectionListener) {}

    /**
     * start IABHelper
     */
    @Deprecated("iab.connection process is changed")
    open fun startSetup() {}

    /**
     * dispose IABHelper
     */
    open fun dispose() {}

    /**
     * purchase product
     *
     * @param product  product to buy
     * @param listener result listener
     */
    @Throws(JSONException::class)
    open fun launchPurchaseFlow(payload: String, product: IabProduct, listener: OnIabListener) {}

    /**
     * query purchase
     *
     * @param itemType ItemType
     * @param listener result listener
     */
    open fun queryPurchases(itemType: String, listener: OnIabListener) {}

    /**
     * consume purchase
     *
     * @param product  purchase
     * @param listener result listener
     */
    open fun consumePurchase2(product: IabPurchase, listener: OnIabListener) {}

    /**
     * consume purchase
     *
     * @param products purchases
     * @param listener result listener
     */
    open fun consumePurchases(products: List<IabPurchase>, listener: OnIabListener) {}

    /**
     * No-op by default; subclasses that deliver purchase results through activity results override
     * it.
     */
    open fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent) {}

    open fun setPurchaseListener(listener: OnIabListener) {}

    companion object {
        const val TYPE_AIDL_V3 = 0
        const val TYPE_GOOGLE_V3 = 1

        @JvmStatic
        fun create(activity: Activity, type: Int): IabHelper {
            // Any unknown type falls back to the mock helper instead of throwing.
            return when (type) {
                TYPE_GOOGLE_V3 -> GoogleBillingV3(activity)
                TYPE_AIDL_V3 -> IabAidlV3Helper(activity)
                TYPE_MOCK -> IabMockHelper(activity)
                else -> IabMockHelper(activity)
            }
        }

        /**
         * Kept beside the other type constants; create maps it and unknown values to
         * IabMockHelper.
         */
        const val TYPE_MOCK = 2
    }
}
