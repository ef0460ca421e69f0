package com.naver.vapp.base.store

import android.app.Activity
import android.text.TextUtils
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.naver.vapp.model.store.IabProduct
import com.naver.vapp.model.store.IabPurchase
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.manager.LoginManager
import org.json.JSONException

class GoogleBillingV3(activity: Activity) : IabHelper(activity) {

    companion object {
        private const val publicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY"
    }

    private val tag = GoogleBillingV3::class.java.simpleName

    private val billingClient: BillingClient

    private var listener: OnIabListener? = null

    init {
        // Every purchase update from this client, for any flow, is routed to
        // handlePurchaseResult2.
        val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
            handlePurchaseResult2(billingResult, purchases)
        }
        billingClient = BillingClient.newBuilder(activity)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
    }

    override fun connect(listener: IabConnectionListener) {
        ensureConnected(listener)
    }

    override fun dispose() {
        // endConnection is called only when the client is ready, so disposing an unconnected
        // helper does nothing.
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    override fun queryProductDetails(productIds: List<String>, listener: OnIabListener) {
        querySkuDetails(BillingClient.SkuType.INAPP, productIds, listener)
    }

    override fun querySubscriptions(subscriptionIds: List<String>, listener: OnIabListener) {
        querySkuDetails(BillingClient.SkuType.SUBS, subscriptionIds, listener)
    }

    override fun queryPurchases(itemType: String, listener: OnIabListener) {
        listener.onIabResult(getPurchasedItems2(itemType))
    }

    @Throws(JSONException::class)
    override fun launchPurchaseFlow(payload: String, product: IabProduct, listener: OnIabListener) {
        launchBillingFlow(product, listener)
    }

    override fun consumePurchase2(product: IabPurchase, listener: OnIabListener) {
        // In-app items are consumed, while subscriptions are acknowledged instead. Any other item
        // type is answered with -1006 and no billing call is made.
        when (product.mItemType) {
            BillingClient.SkuType.INAPP -> {
                consumeInAppPurchase(product, listener)
            }
            BillingClient.SkuType.SUBS -> {
                consumeSubscriptionPurchase2(product, listener)
            }
            else -> {
                LogManager.error(tag, "consumePurchase() - invalid SKU type")
                listener.onIabResult(IabResult(-1006))
            }
        }
    }

    /**
     * Each purchase reports to the same listener on its own, so the listener is called once per
     * item, in the order the calls complete. An empty list never calls it.
     */
    override fun consumePurchases(products: List<IabPurchase>, listener: OnIabListener) {
        products.forEach {
            consumePurchase2(it, listener)
        }
    }

    private fun ensureConnected(listener: IabConnectionListener) {
        // An already ready client answers at once without starting a new connection.
        if (billingClient.isReady) {
            listener.onResult(true)
            return
        }

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        listener.onResult(true)
                    }
                    else -> {
                        LogManager.error(tag,
                                "IAB Connection failed.\n" +
                                        "errorCode : ${billingResult.responseCode}\n" +
                                        "errorMsg : ${billingResult.debugMessage}")
                        listener.onResult(false)
                    }
                }
            }

            // This can fire after a successful setup, so the same listener may receive true and
            // later false.
            override fun onBillingServiceDisconnected() {
                MarketLog.log(tag, "Iab Service disconnected.")
                listener.onResult(false)
            }
        })
    }

    private fun querySkuDetails(type: String, products: List<String>, listener: OnIabListener) {
        val params = SkuDetailsParams.newBuilder()
                .setSkusList(products)
                .setType(type)
                .build()

        billingClient.querySkuDetailsAsync(params, object : SkuDetailsResponseListener {
            override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailList: MutableList<SkuDetails>?) {
                val responseCode = billingResult.responseCode

                val result = when (responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        // A null detail list on OK yields a result whose product list is null
                        // rather than empty.
                        IabResult(responseCode, skuDetailList?.map {
                            IabProduct(type, it.originalJson)
                        }, null)
                    }
                    else -> {
                        LogManager.error(tag, "fail to query SkuDetails.\n" +
                                "errorCode:$responseCode\n" +
                                "reason:${billingResult.debugMessage}")
                        IabResult(responseCode)
                    }
                }
                listener.onIabResult(result)
            }

        })
    }

    private fun getPurchasedItems2(itemType: String): IabResult {
        val validPurchases = ArrayList<IabPurchase>()
        val invalidPurchases = ArrayList<IabPurchase>()

        // This is a synchronous query that runs on the calling thread, so queryPurchases reports
        // to its listener before it returns.
        val result = billingClient.queryPurchases(itemType)
        val responseCode = result.responseCode
        val purchaseList = result.purchasesList
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            val billingResult = result.billingResult
            LogManager.error(tag, "getPurchasedItems() - fail to query purchases. \n" +
                    "errorCode : $responseCode\n" +
                    "errorMsg : ${billingResult.debugMessage}")
            return IabResult(responseCode)
        }

        purchaseList?.forEach {
            // Purchases with an empty SKU are skipped and counted as neither valid nor invalid, so
            // they cannot cause the -1003 failure.
            if (it.skus.isEmpty()) {
                return@forEach
            }

            val iabPurchase = IabPurchase(itemType, it.originalJson, it.signature)
            // Each purchase's original JSON is checked against its signature with the embedded
            // public key, and the result decides which list it joins.
            when (Security.verifyPurchase(publicKey, it.originalJson, it.signature)) {
                true -> validPurchases.add(iabPurchase)
                false -> invalidPurchases.add(iabPurchase)
            }
        }

        // A single purchase with a bad signature fails the whole query with -1003, and the valid
        // purchases found with it are not returned.
        return when (invalidPurchases.isNotEmpty()) {
            true -> {
                LogManager.error(tag, "getPurchasedItems() - invalid verifications exists : " + TextUtils.join(
                        ",",
                        invalidPurchases.map { it.mOrderId }))
                IabResult(-1003)
            }
            false -> IabResult(responseCode, validPurchases)
        }
    }

    private fun consumeInAppPurchase(purchase: IabPurchase, listener: OnIabListener) {
        val token = purchase.token
        // A missing token is answered with -1007 before the billing client is used.
        if (token.isNullOrEmpty()) {
            LogManager.error(tag, "consumeItemPurchase() - token is empty.")
            listener.onIabResult(IabResult(-1007))
            return
        }

        val params = ConsumeParams.newBuilder()
                .setPurchaseToken(token)
                .build()

        billingClient.consumeAsync(params, object : ConsumeResponseListener {
            override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
                // On success the result carries the caller's IabPurchase, not the token the client
                // returns. Every failure is collapsed to -1010.
                val result = when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        IabResult(BillingClient.BillingResponseCode.OK, purchase)
                    }
                    else -> {
                        LogManager.error(tag,
                                     "consumeItemPurchase() - fail to consume product. \n" +
                                             "errorCode : ${billingResult.responseCode}\n" +
                                             "errorMsg : ${billingResult.debugMessage}")
                        IabResult(-1010)
                    }
                }

                listener.onIabResult(result)
            }
        })
    }

    private fun consumeSubscriptionPurchase2(purchase: IabPurchase, listener: OnIabListener) {
        val originalJson = purchase.mOriginalJson
        val signature = purchase.signature

        // The purchase is rebuilt from its receipt, so both the JSON and the signature must be
        // present before Purchase can be constructed.
        if (originalJson.isNullOrEmpty() || signature.isNullOrEmpty()) {
            LogManager.error(tag, "consumeSubscriptionPurchase() - receipt(signature) is empty")
            listener.onIabResult(IabResult(-1010))
            return
        }

        val billingPurchase = Purchase(originalJson, signature)
        // Only subscriptions that are PURCHASED and not yet acknowledged are acknowledged. Pending
        // or already acknowledged ones get -1010 without a billing call.
        if (billingPurchase.purchaseState != Purchase.PurchaseState.PURCHASED || billingPurchase.isAcknowledged) {
            LogManager.error(tag, "consumeSubscriptionPurchase() - try to consume incorrect subscription")
            listener.onIabResult(IabResult(-1010))
            return
        }

        val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(billingPurchase.purchaseToken)
                .build()

        billingClient.acknowledgePurchase(params, object : AcknowledgePurchaseResponseListener {
            override fun onAcknowledgePurchaseResponse(it: BillingResult) {
                val result = when (it.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        MarketLog.log(tag, originalJson)
                        IabResult(BillingClient.BillingResponseCode.OK, purchase)
                    }
                    else -> {
                        LogManager.error(tag,
                                     "consumeSubscriptionPurchase() - fail to consume subscription. \n" +
                                             "errorCode : ${it.responseCode}\n" +
                                             "errorMsg : ${it.debugMessage}")
                        IabResult(-1010)
                    }
                }

                listener.onIabResult(result)
            }

        })
    }

    @Throws(JSONException::class)
    private fun launchBillingFlow(product: IabProduct, listener: OnIabListener) {
        // product.sku must hold the SKU details JSON; if it cannot be parsed, a JSONException
        // propagates from here.
        val skuDetails = SkuDetails(product.sku)
        val flowParams = BillingFlowParams.newBuilder()
                .setObfuscatedAccountId(LoginManager.getUserId() ?: "")
                .setSkuDetails(skuDetails)
                .build()

        billingClient.launchBillingFlow(activity, flowParams)
        // The listener is kept so that handlePurchaseResult2, which runs from the client's update
        // callback, can report the outcome. The safe calls there drop results that arrive while no
        // listener is stored.
        this.listener = listener
    }

    private fun handlePurchaseResult2(billingResult: BillingResult, purchases: List<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // An OK response with no purchases is reported as the same -1002 failure as any
                // other error.
                if (purchases.isNullOrEmpty()) {
                    LogManager.error(tag, "handlePurchaseResult() - purchases is empty.")
                    listener?.onIabResult(IabResult(-1002))
                    return
                }

                // Only the first purchase in the update is verified and reported; any further
                // purchases in the same callback are not reported.
                verifyPurchase2(purchases[0])
            }
            // A cancellation gets its own -1005 code so callers can tell it apart from a failure
            // (-1002).
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                MarketLog.log(tag, "handlePurchaseResult() - user canceled.")
                listener?.onIabResult(IabResult(-1005))
            }
            else -> {
                LogManager.error(tag,
                             "handlePurchaseResult() - purchase failed. \n" +
                                     "errorCode : ${billingResult.responseCode}\n" +
                                     "errorMsg : ${billingResult.debugMessage}")
                listener?.onIabResult(IabResult(-1002))
            }
        }
    }

    private fun verifyPurchase2(purchase: Purchase) {
        val signature = purchase.signature
        val originalJson = purchase.originalJson

        if (Security.verifyPurchase(publicKey, originalJson, signature)) {
            // A verified purchase from the purchase flow is always reported with the subscription
            // item type, whatever type was bought.
            listener?.onIabResult(IabResult(0, IabPurchase(BillingClient.SkuType.SUBS, originalJson, signature)))
        }
        else {
            LogManager.error(tag, "verifyPurchase() - verification is failed.")
            listener?.onIabResult(IabResult(-1003))
        }
    }
}
