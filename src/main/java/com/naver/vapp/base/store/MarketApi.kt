package com.naver.vapp.base.store

import com.google.gson.Gson
import com.naver.vapp.VApplication
import com.naver.vapp.model.EmptyResponse
import com.naver.vapp.model.TermsAgree
import com.naver.vapp.model.TermsType
import com.naver.vapp.model.store.CheckPurchased
import com.naver.vapp.model.store.Coin
import com.naver.vapp.model.store.Currency
import com.naver.vapp.model.store.GiftCoin
import com.naver.vapp.model.store.IabPurchase
import com.naver.vapp.model.store.Payload
import com.naver.vapp.model.store.Product
import com.naver.vapp.model.store.ProductPricePolicy
import com.naver.vapp.model.store.Purchase
import com.naver.vapp.model.store.SubsReceipt
import com.naver.vapp.model.store.TicketV2
import com.naver.vapp.model.store.UserCoin
import com.naver.vapp.model.store.main.RentPurchasable
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.api.managers.ApiManager
import com.naver.vapp.shared.api.service.RxContent
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.CurrencyUtils

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * language and gcc are appended to every store request; gcc may be null.
 */
class MarketApi(private val language: String, private val gcc: String?) {
    private val api: RxContent
    /**
     * These first three calls run on the computation scheduler, while the store calls below use
     * Schedulers.io() and the Android main thread.
     */
    fun agreeTerms(type: TermsType?, termsSeq: Long): Observable<VApi.Response<TermsAgree>> {
        return api.agreeTerms(type, termsSeq)
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.ui())
    }

    fun checkFanshipPurchased(ticketId: String?): Observable<VApi.Response<CheckPurchased>> {
        return api.checkFanshipPurchased(ticketId)
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.ui())
            .toObservable()
    }

    fun getPaidPreviewRentAvailable(packageId: String?): Single<VApi.Response<RentPurchasable>> {
        return api.paidPreviewRentAvailable(packageId)
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.ui())
    }

    /**
     * Coin list for the given currency, localized by language and gcc.
     */
    fun getIabCoins(currency: String?): Observable<VApi.StoreResponse<Coin>> {
        return api.iabCoin(currency, language, gcc)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun requestGiftCoin(gift: GiftCoin): Observable<VApi.StoreResponse<Coin>> {
        return api.requestGiftCoin(gift.giftSeq, "ANDROID", "Y", language, gcc)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Always orders in VCOIN; price must already be the coin amount the server expects.
     */
    fun orderTicket(ticketId: String?, price: Int): Observable<VApi.StoreResponse<Purchase>> {
        return api.orderTicket(
            "Y",
            ticketId,
            Currency.VCOIN.name,
            price.toDouble(),
            "ANDROID",
            "Y",
            language,
            gcc
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun orderProduct(
        product: Product,
        isRental: Boolean
    ): Observable<VApi.StoreResponse<Purchase>> {
        // Uses only the first price policy; a product with null or empty pricePolicies throws a
        // NullPointerException here.
        val policy = product.pricePolicies?.firstOrNull()!!
        return api.orderProduct(
            "Y", product.productId, policy.policyId,
            Currency.VCOIN.name, policy.standardPrice.toDouble(), "ANDROID", "Y", isRental,
            language, gcc
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same request as orderProduct, but the caller picks the policy, so products with several
     * policies can be ordered.
     */
    fun orderProductWithPolicy(
        productId: String?,
        policy: ProductPricePolicy,
        isRental: Boolean
    ): Observable<VApi.StoreResponse<Purchase>> {
        return api.orderProduct(
            "Y", productId, policy.policyId,
            Currency.VCOIN.name, policy.standardPrice.toDouble(), "ANDROID", "Y", isRental,
            language, gcc
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Takes the price from the ticket itself rather than from the caller.
     */
    fun orderTicketV2(ticket: TicketV2): Observable<VApi.StoreResponse<Purchase>> {
        return api.orderTicket(
            "Y", ticket.ticketId,
            Currency.VCOIN.name, ticket.standardPrice.toDouble(), "ANDROID", "Y",
            language, gcc
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Wrapper so Gson serializes the list under a "subscriptions" key; a null list is left out by
     * Gson's default settings.
     */
    inner class IabSubs(val subscriptions: List<IabPurchase>?)

    fun getIabPayload(
        ticketId: String?,
        packageName: String?,
        purchases: List<IabPurchase>?
    ): Observable<VApi.StoreResponse<Payload>> {
        /**
         * The serialized JSON is also logged after the response arrives, so it is kept in a local.
         */
        val subs = Gson().toJson(IabSubs(purchases))
        val body = subs.toString().toRequestBody(CONTENT_TYPE_JSON.toMediaType())
        return api.iabPayload(
            "Y", "Y", packageName, ticketId,
            language, gcc, body
        )
            .doOnNext { response: VApi.StoreResponse<Payload> ->
                LogManager.print(
                    "Market",
                    subs.toString()
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getProduct(product: Product): Observable<VApi.StoreResponse<Product>> {
        return api.product(
            product.productId, "Y",
            language, gcc, CurrencyUtils.obtain(VApplication.getContext()).getDefaultCurrencyCode()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getProductById(productId: String?): Observable<VApi.StoreResponse<Product>> {
        return api.product(
            productId, "Y", language, gcc,
            CurrencyUtils.obtain(VApplication.getContext()).getDefaultCurrencyCode()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun putPurchasePrivacyAgree(agreed: Boolean): Observable<VApi.Response<EmptyResponse>> {
        return api.putPurchasePrivacyAgree(agreed, language, gcc)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun putUserBirthday(birthday: String?): Observable<VApi.Response<EmptyResponse>> {
        return api.putUserBirthday(birthday, language, gcc)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun putUserEmail(email: String?): Observable<VApi.Response<EmptyResponse>> {
        return api.putUserEmail(email, language, gcc)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun loadTicket(packageProductId: String?): Observable<VApi.StoreResponse<TicketV2>> = getTicket(packageProductId)

    fun loadProduct(productId: String?): Observable<VApi.StoreResponse<Product>> = getProductById(productId)

    fun getTicket(packageProductId: String?): Observable<VApi.StoreResponse<TicketV2>> {
        return api.ticket(
            packageProductId, "Y", language, gcc,
            true, CurrencyUtils.obtain(VApplication.getContext()).getDefaultCurrencyCode()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getTickets(
        ticketIdsCommaSeparated: String?,
        currency: String?
    ): Observable<VApi.StoreResponse<TicketV2>> {
        return api.tickets(ticketIdsCommaSeparated, language, gcc, currency)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * No schedulers are applied, so the caller picks the threads.
     */
    val userCoin: Observable<VApi.StoreResponse<UserCoin>>
        get() = api.userCoin()

    /**
     * The whole IabPurchase object is serialized by Gson, unlike getIabReceipt, which sends the
     * store's raw JSON.
     */
    fun getIabCoinReceipt(
        purchase: IabPurchase,
        ticketId: String?,
        currency: String?,
        coinAmount: Int,
        price: Double
    ): Observable<VApi.StoreResponse<SubsReceipt>> {
        val body = Gson().toJson(purchase).toString().toRequestBody(
            CONTENT_TYPE_JSON.toMediaType()
        )
        return api.iabCoinReceipt(
            "Y", ticketId, currency, price,
            coinAmount, language, gcc, body
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getIabReceipt(
        purchase: IabPurchase,
        inAppItemId: String?,
        ticketId: String?,
        currency: String?,
        price: Double
    ): Observable<VApi.StoreResponse<SubsReceipt>> {
        // Sends originalJson unchanged, so a server can check it against the store signature; a
        // null originalJson throws here.
        val body =
            RequestBody.create(CONTENT_TYPE_JSON.toMediaType(), purchase.originalJson!!)
        return api.iabReceipt(
            "Y", inAppItemId, ticketId, currency, price,
            language, gcc, body
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        private const val CONTENT_TYPE_JSON = "application/json; charset=utf-8"
    }

    /**
     * The service is taken from the application context, so a MarketApi can be created without an
     * Activity.
     */
    init {
        val api = ApiManager.from(VApplication.getContext())
        this.api = api.getContentService()
    }
}
