package com.naver.vapp.base.store

import android.app.Activity
import android.content.Intent
import com.naver.vapp.model.store.IabProduct
import com.naver.vapp.model.store.IabPurchase

/**
 * Every override has an empty body, so a caller that waits on an OnIabListener never gets a
 * callback from this class; setup, queries, purchases and consumption all end without reporting a
 * result.
 */
class IabMockHelper(activity: Activity) : IabHelper(activity) {

    override fun dispose() {
    }

    override fun launchPurchaseFlow(payload: String, product: IabProduct, listener: OnIabListener) {
    }

    override fun queryProductDetails(productIds: List<String>, listener: OnIabListener) {
    }

    override fun queryPurchases(itemType: String, listener: OnIabListener) {
    }

    override fun startSetup() {
    }

    override fun querySubscriptions(subscriptionIds: List<String>, listener: OnIabListener) {

    }

    override fun consumePurchases(products: List<IabPurchase>, listener: OnIabListener) {
    }

    override fun consumePurchase2(product: IabPurchase, listener: OnIabListener) {
    }

    /**
     * The Intent is ignored, so a purchase result passed here is dropped.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
    }

    override fun setPurchaseListener(listener: OnIabListener) {
    }
}
