package com.naver.vapp.base.store

import android.app.Activity
import com.naver.vapp.model.store.IabProduct
import com.naver.vapp.model.store.IabPurchase
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.RxUtil
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import java.lang.ref.WeakReference

/**
 * In App Billing
 */
class Iab {
    /**
     * Held weakly so the singleton does not keep a finished activity alive; release() clears and
     * nulls it.
     */
    private var activityRef: WeakReference<Activity>?

    private val helper: IabHelper

    /**
     * connects to the billing service, emits true once connected
     */
    private fun connect(): Observable<Boolean> {
        // Every public query calls connect() first, so each call asks the helper to connect again
        // before its own request.
        return Observable.create(ObservableOnSubscribe<Boolean> { s ->
            helper.connect(object : IabConnectionListener {
                override fun onResult(isConnected: Boolean) {
                    if (isConnected) {
                        // Emits only while the subscriber is still active, so a late callback
                        // after disposal is dropped.
                        RxUtil.emitNextAndCompleteIfActive(s, true)
                    } else {
                        LogManager.error(TAG, "google billing service connection failed")
                        // Any failed connection surfaces as NoNetworkException, whatever the
                        // underlying cause.
                        RxUtil.emitErrorIfActive(s, MarketError.NoNetworkException())
                    }
                }
            })
        })
    }

    /**
     * 상품 조회
     *
     * @param productIds product IDs
     * @return Observable IabProduct list
     */
    fun getProducts(productIds: List<String>): Observable<List<IabProduct>> {
        return connect()
            .flatMap {
                Observable.create<List<IabProduct>> { s ->
                    helper.queryProductDetails(productIds, object : OnIabListener {
                        override fun onIabResult(result: IabResult) {
                            // An empty product list counts as an error here, so subscribers never
                            // receive an empty list from this method.
                            if (result.isSuccess && result.products.size > 0) {
                                RxUtil.emitNextAndCompleteIfActive(s, result.products)
                            } else {
                                // The error is emitted before logging; after it the stream is
                                // terminated and later callbacks are ignored.
                                RxUtil.emitErrorIfActive(s, IabError(result))
                                LogManager.error(TAG, "Error products Code" + result.responseCode)
                            }
                        }
                    })
                }
            }
    }

    /**
     * 구매 조회
     *
     * @return Observable IabPurchase list
     */
    fun getPurchases(): Observable<List<IabPurchase>> =
        connect()
            .flatMap {
                Observable.create<List<IabPurchase>> { s ->
                    helper.queryPurchases("inapp", object : OnIabListener {
                        override fun onIabResult(result: IabResult) {
                            // Unlike getProducts, success with no purchases emits an empty list
                            // rather than an error.
                            if (result.isSuccess) {
                                RxUtil.emitNextAndCompleteIfActive(s, result.purchases)
                            } else {
                                RxUtil.emitErrorIfActive(s, IabError(result))
                                LogManager.error(TAG, "Error purchases Code" + result.responseCode)
                            }
                        }
                    })
                }
            }

    /**
     * 구독 상품 조회
     *
     * @param productId product ID
     * @return Observable IabProduct
     */
    fun getSubscription(productId: String): Observable<IabProduct> {
        // Wrapped in a one-element list because querySubscriptions takes a list.
        val productIds = ArrayList<String>()
        productIds.add(productId)
        return connect()
            .flatMap {
                Observable.create<IabProduct> { s ->
                    helper.querySubscriptions(productIds, object : OnIabListener {
                        override fun onIabResult(result: IabResult) {
                            if (result.isSuccess && result.products.size > 0) {
                                // Only the first returned product is emitted; an empty result
                                // becomes an IabError.
                                RxUtil.emitNextAndCompleteIfActive(s, result.products[0])
                            } else {
                                RxUtil.emitErrorIfActive(s, IabError(result))
                                LogManager.error(TAG, "Error subscription Code" + result.responseCode)
                            }
                        }
                    })
                }
            }
    }

    /**
     * 구독 목록 조회
     *
     * @param productIds product IDs
     * @return Observable IabProduct list
     */
    fun getSubscriptions(productIds: List<String>): Observable<List<IabProduct>> {
        return connect()
            .flatMap {
                Observable.create<List<IabProduct>> { s ->
                    helper.querySubscriptions(productIds, object : OnIabListener {
                        override fun onIabResult(result: IabResult) {
                            // Success with no products emits an empty list, unlike
                            // getSubscription.
                            if (result.isSuccess) {
                                RxUtil.emitNextAndCompleteIfActive(s, result.products)
                            } else {
                                RxUtil.emitErrorIfActive(s, IabError(result))
                                LogManager.error(TAG, "Error subscriptions Code" + result.responseCode)
                            }
                        }
                    })
                }
            }
    }

    /**
     * 구매 상품 소모
     *
     * @param purchase purchase
     * @return Observable IabPurchase
     */
    fun consumePurchase(purchase: IabPurchase): Observable<IabPurchase> {
        return connect()
            .flatMap {
                Observable.create<IabPurchase> { s ->
                    helper.consumePurchase2(purchase, object: OnIabListener {
                        override fun onIabResult(result: IabResult) {
                            if (result.isSuccess) {
                                // Emits the purchase that was passed in, not one returned by the
                                // helper.
                                RxUtil.emitNextAndCompleteIfActive(s, purchase)
                            } else {
                                RxUtil.emitErrorIfActive(s, IabError(result))
                                LogManager.error(TAG, "Error consumePurchase Code" + result.responseCode)
                            }
                        }
                    })
                }
            }
    }

    /**
     * 구매 상품 목록 소모
     *
     * @param purchases purchases
     * @return Observable Boolean
     */
    fun consumePurchases(purchases: List<IabPurchase>): Observable<Boolean> {
        return connect()
            .flatMap {
                Observable.create<Boolean> { s ->
                    helper.consumePurchases(purchases, object : OnIabListener {
                        override fun onIabResult(result: IabResult) {
                            if (result.isSuccess) {
                                // Emits true once for the whole list; the result carries no
                                // per-purchase outcome.
                                RxUtil.emitNextAndCompleteIfActive(s, true)
                            } else {
                                RxUtil.emitErrorIfActive(s, IabError(result))
                                LogManager.error(TAG, "Error consumePurchases Code" + result.responseCode)
                            }
                        }
                    })
                }
            }
    }

    /**
     * 구독 조회
     *
     * @return Observable IabPurchase list
     */
    fun getSubscriptionPurchases(): Observable<List<IabPurchase>> {
        return connect()
            .flatMap {
                Observable.create<List<IabPurchase>> { s ->
                    helper.queryPurchases("subs", object : OnIabListener {
                        override fun onIabResult(result: IabResult) {
                            if (result.isSuccess) {
                                RxUtil.emitNextAndCompleteIfActive(s, result.purchases)
                            } else {
                                RxUtil.emitErrorIfActive(s, IabError(result))
                                LogManager.error(TAG, "Error subscriptionPurchases Code" + result.responseCode)
                            }
                        }
                    })
                }
            }
    }

    /**
     * buy product
     *
     * @param payload memo
     * @param product product
     * @return Observable IabPurchase
     */
    fun buyProduct(payload: String?, product: IabProduct): Observable<IabPurchase> {
        // The purchase flow is launched only after a successful connection.
        return connect()
            .flatMap {
                Observable.create<IabPurchase> { s ->
                    helper.launchPurchaseFlow(payload ?: "", product, object : OnIabListener {
                        override fun onIabResult(result: IabResult) {
                            if (result.isSuccess) {
                                val purchase = result.purchase
                                // A success result without a purchase is still reported as an
                                // error.
                                if (purchase == null) {
                                    RxUtil.emitErrorIfActive(s, IabError(result))
                                    LogManager.error(TAG, "Error products Code" + result.responseCode)
                                } else {
                                    RxUtil.emitNextAndCompleteIfActive(s, purchase)
                                }
                            } else {
                                // This failure path emits an error without logging it.
                                RxUtil.emitErrorIfActive(s, IabError(result))
                            }
                        }
                    })
                }
            }
    }

    /**
     * Releases the helper but leaves INSTANCE set, so getInstance keeps returning this object with
     * a disposed helper.
     */
    fun release() {
        // Errors thrown while disposing are swallowed so release never fails.
        try {
            activityRef?.clear()
            activityRef = null
            helper.dispose()
        } catch (e: Throwable) {
            // failures while releasing are ignored
        }
    }

    companion object {
        private const val TAG = "IAB"

        /**
         * Volatile so the unlocked first read in getInstance sees an instance fully published by
         * another thread.
         */
        @Volatile
        private var INSTANCE: Iab? = null

        @JvmStatic
        fun getInstance(activity: Activity): Iab =
            INSTANCE ?: synchronized(this) {
                // The second null check inside the lock keeps two racing callers from each
                // building an instance; later calls get the first instance and their activity
                // argument is ignored.
                INSTANCE ?: Iab(WeakReference(activity)).also { INSTANCE = it }
            }
    }

    private constructor(activity: WeakReference<Activity>?) {
        activityRef = activity
        // The activity is read back from the weak reference here; if it is already cleared, the !!
        // throws a NullPointerException during construction.
        helper = IabHelper.create(activity?.get()!!, IabHelper.TYPE_GOOGLE_V3)
    }

}
