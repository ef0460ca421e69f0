package com.naver.vapp.base.store

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast

import androidx.core.os.bundleOf

import app.stick.util.StickUtils
import app.analytics.tracking.GaTracker

import com.naver.vapp.R
import com.naver.vapp.VApplication
import com.naver.vapp.base.extension.checkNetwork
import com.naver.vapp.base.push.PushHelperLeftover
import com.naver.vapp.base.util.DirectPaymentUrlUtil
import com.naver.vapp.base.util.findActivity
import com.naver.vapp.base.util.SecurityUtils
import com.naver.vapp.model.Channelplus
import com.naver.vapp.model.EmailModel
import com.naver.vapp.model.PersonalInfoModel
import com.naver.vapp.model.PushSettingInfoModel
import com.naver.vapp.model.TermsAgree
import com.naver.vapp.model.TermsAgrees
import com.naver.vapp.model.TermsType
import com.naver.vapp.model.UserInfoModel
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.model.store.Coin
import com.naver.vapp.model.store.GiftCoin
import com.naver.vapp.model.store.IabCoin
import com.naver.vapp.model.store.IabProduct
import com.naver.vapp.model.store.IabPurchase
import com.naver.vapp.model.store.Payload
import com.naver.vapp.model.store.PaymentStatus
import com.naver.vapp.model.store.Product
import com.naver.vapp.model.store.Purchase
import com.naver.vapp.model.store.SubsReceipt
import com.naver.vapp.model.store.TicketSaleStatus
import com.naver.vapp.model.store.TicketV2
import com.naver.vapp.model.store.UserCoin
import com.naver.vapp.model.store.common.StoreChannel
import com.naver.vapp.model.store.fanship.Trade
import com.naver.vapp.model.store.main.RentPurchasable
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.model.store.sticker.V2StickerPack
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.api.exception.VStoreApiException
import com.naver.vapp.shared.api.managers.ApiManager
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.manager.PushManager
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.settings.VSettings
import com.naver.vapp.shared.util.DeviceInfoUtil
import com.naver.vapp.shared.util.ListUtils
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.shared.util.RxUtil
import com.naver.vapp.ui.globaltab.more.store.fanship.hasPreTicketing
import com.naver.vapp.model.store.common.ProductChannelInfo
import com.naver.vapp.ui.home.GlobalViewModel
import com.naver.vapp.ui.successive.JobFactory
import com.naver.vapp.ui.successive.common.AgreementJob
import com.naver.vapp.ui.successive.common.AgreementJobStarter
import com.naver.vapp.ui.web.WebViewFragment

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter

class MarketLogic(language: String, private val gcc: String?) {
    enum class Flow { Start, Next, Complete }

    private val api = MarketApi(language, gcc)
    val dialog = MarketDialog()

    lateinit var userCoin: UserCoin

    val networkUtil = NetworkUtil.getInstance()

    fun getApi(): MarketApi {
        return api
    }

    /**
     * Coin
     */
    fun getIabCoinList(
        activity: Activity,
        currency: String?
    ): Observable<List<IabCoin>> {
        // Coins from the store are matched to billing products by SKU; a coin with no matching
        // product is dropped, and the result keeps the store's coin order.
        return api.getIabCoins(currency)
            .map { response -> response.results }
            .flatMap { coins: List<Coin> ->
                connectCoinToTicket(activity, coins)
            }
    }

    // Observable <List<Coin>> getIabCoinList 에서 사용
    private fun connectCoinToTicket(
        activity: Activity,
        coins: List<Coin>
    ): Observable<List<IabCoin>> {
        return Iab.getInstance(activity)
            .getProducts(collectCoinItemIds(coins))
            .flatMap { products: List<IabProduct> ->
                val coinProducts: MutableList<IabCoin> = ArrayList()
                // Nested loop over coins and products, so a SKU listed twice in products yields
                // the coin twice.
                for (coin in coins) {
                    for (product in products) {
                        if (product.sku == coin.coinItemId) {
                            coinProducts.add(IabCoin(coin, product))
                        }
                    }
                }
                Observable.just<List<IabCoin>>(coinProducts)
            }
    }

    private fun collectCoinItemIds(coins: List<Coin>): List<String> {
        val ids: MutableList<String> = ArrayList()
        for (coin in coins) {
            ids.add(coin.coinItemId)
        }
        return ids
    }

    fun fetchUserCoin(): Observable<UserCoin> {
        return api.userCoin
            .subscribeOn(RxSchedulers.io())
            .flatMap { response -> loadUserCoin(response) }
    }

    fun giftCoin(gift: GiftCoin): Observable<Coin> {
        MarketLog.log("Market", "giftCoin")
        return networkUtil.checkNetwork()
            .flatMap { api.requestGiftCoin(gift) }
            .flatMap { response: VApi.StoreResponse<Coin> ->
                if (ListUtils.isEmptyOrNull(response.results)) {
                    Observable.error<Coin>(mapThrowable(VStoreApiException(response)))
                } else {
                    Observable.just(response.results[0])
                }
            }
            .onErrorResumeNext { e: Throwable ->
                LogManager.log("Market", "giftCoin")
                Observable.error(mapThrowable(e))
            }
    }

    /**
     * Common
     */
    fun checkValidAndroidVersion(): Observable<Flow> {
        MarketLog.log("Market", "checkValidAndroidVersion")
        // The check runs once at assembly time, not on subscribe.
        return Observable.just(SecurityUtils.isValidAndroidVersion())
            .flatMap { valid ->
                if (valid) {
                    Observable.just(Flow.Next)
                } else {
                    Observable.error<Flow>(MarketError.Unknown())
                }
            }
    }

    /**
     * Fails with NoNetworkException when there is no connection; otherwise the flow goes on.
     */
    fun checkNetworkAvailable(): Observable<Flow> {
        LogManager.logEvent("Market", "checkNetworkAvailable")
        return networkUtil.checkNetwork().map { Flow.Next }
    }

    fun checkDeviceRootedOrEmulator(context: Context): Observable<Flow> {
        LogManager.logEvent("Market", "checkDeviceRootedOrEmulator")
        // Evaluated when this method is called, so a later subscription reuses the same answer.
        return Observable.just(DeviceInfoUtil.isRootedOrEmulator(context))
            .flatMap { rooted ->
                if (rooted) {
                    Observable.error<Flow>(MarketError.Unknown())
                } else {
                    Observable.just(Flow.Next)
                }
            }
    }

    /**
     * Completes at once with true when both paid terms and purchase privacy are agreed. Otherwise,
     * with a network, the simple agreement jobs are started and the emitter is handed to the store
     * object, which emits the result once those screens finish.
     */
    fun checkAgreed(globalViewModel: GlobalViewModel): Observable<Boolean> {
        return Observable.create { emitter ->
            MarketLog.log("Market", "checkAgreed")
            val personalInfo = LoginManager.getPersonalInfo()
            // Missing personal info is treated as not agreed, so the agreement screens are shown.
            val purchasePrivacyAgreed = personalInfo?.purchasePrivacyAgree ?: false
            val paidTerms = LoginManager.isPaidTerms()

            when {
                paidTerms && purchasePrivacyAgreed -> {
                    emitter.onNext(true)
                }
                networkUtil.isNetworkAvailable().not() -> {
                    emitter.onError(MarketError.NoNetworkException())
                }
                else -> {
                    val jobs = JobFactory.createSimpleJobs()
                    globalViewModel.startSuccessiveJob(jobs)
                    globalViewModel.storeObject.emitter = emitter
                }
            }
        }
    }

    /**
     * Passes only when the email status is DONE and, in the Korean region, a birthday is saved;
     * otherwise the essential-info screen is started and its result arrives through the registered
     * emitter.
     */
    fun checkEmailVerifiedAndBirthdaySaved(globalViewModel: GlobalViewModel): Observable<Boolean> {
        MarketLog.log("Market", "checkEmailVerifiedAndBirthdaySaved")
        return Observable.create { emitter: ObservableEmitter<Boolean> ->
            val personalInfo = LoginManager.getPersonalInfo()
            // A missing birthday only matters in the Korean region
            if (personalInfo != null
                && personalInfo.email?.status == EmailModel.Status.DONE
                && !(isKoreaRegion() && TextUtils.isEmpty(personalInfo.birthday))
            ) {
                emitter.onNext(true)
            } else {
                if (NetworkUtil.getInstance().isNetworkAvailable().not()) {
                    emitter.onError(MarketError.NoNetworkException())
                    return@create
                }
                MarketLog.log("Market", "Screen.Essential.modal")
                // The emitter is registered before the jobs start so the screen's result cannot be
                // delivered before anyone is listening.
                globalViewModel.storeObject.emitter = emitter
                val jobs = JobFactory.createTargetJobs(R.id.essentialFragment, bundleOf())
                globalViewModel.startSuccessiveJob(jobs)
            }
        }
    }

    /**
     * The age dialog is shown only when gcc is "KR" (any case) and allowedAge is above zero. In
     * every other case Cancel is emitted, and Cancel counts as allowed just like Positive, so only
     * a non-positive answer from the dialog stops the flow with Ignore.
     */
    fun checkAllowedAge(context: Context, gcc: String?, allowedAge: Int): Observable<Flow> {
        LogManager.logEvent("Market", "checkAllowedAge")

        // This gcc parameter shadows the constructor's gcc and is compared directly, so a null
        // value here counts as not Korea, unlike isKoreaRegion.
        return Observable.just("KR".equals(gcc, ignoreCase = true) && allowedAge > 0)
            .flatMap {
                if (it) {
                    dialog.showAgeDialog(context, allowedAge)
                } else {
                    Observable.just(MarketDialog.Answer.Cancel)
                }
            }
            .subscribeOn(RxSchedulers.ui())
            .map { answer -> answer == MarketDialog.Answer.Positive || answer == MarketDialog.Answer.Cancel }
            .flatMap { allowed ->
                if (allowed) {
                    Observable.just(Flow.Next)
                } else {
                    Observable.error<Flow>(MarketError.Ignore())
                }
            }
    }

    /**
     * Product
     */
    fun checkExistPricePolicy(product: Product): Observable<Flow> {
        LogManager.logEvent("Market", "checkExistPricePolicy")
        return if (ListUtils.isEmptyOrNull(product.pricePolicies)) {
            MarketLog.log("Market", "MarketError.MissingPricePolicy")
            Observable.error(MarketError.MissingPricePolicy())
        } else {
            Observable.just(Flow.Next)
        }
    }

    /**
     * The price shown is the first price policy's standard price, or 0 when there is none.
     */
    fun confirmProductPurchase(context: Context, product: Product): Observable<Flow> {
        return Observable.create { emitter: ObservableEmitter<Flow> ->
            dialog.showProductDialog(
                context,
                product.title,
                product.pricePolicies?.firstOrNull()?.standardPrice?.toInt() ?: 0
            )
                .subscribe { answer ->
                    if (networkUtil.isNetworkAvailable().not()) {
                        emitter.onError(MarketError.NoNetworkException())
                        return@subscribe
                    }
                    if (answer === MarketDialog.Answer.Positive) {
                        // GA Event
                        GaTracker.getEvent()
                            .premiumBuyVliveplusAlt(product.productId, product.productName)
                        emitter.onNext(Flow.Next)
                    } else {
                        MarketLog.log("Market", "MarketError.Ignore")
                        emitter.onError(MarketError.Ignore())
                    }
                }
        }
    }

    fun askToBuyProduct(context: Context, product: Product): Observable<Flow> {
        MarketLog.log("Market", "askToBuyProduct")

        if (product.pricePolicies.isNullOrEmpty()) {
            return Observable.error(MarketError.Unknown())
        }

        // Safe to force here only because the empty check above returned early.
        val standardPrice = product.pricePolicies?.first()!!.standardPrice
        return Observable.create { emitter: ObservableEmitter<Flow> ->
            dialog.showProductDialog(context, product.title, standardPrice.toInt())
                .subscribeOn(RxSchedulers.ui())
                .subscribe({ answer: MarketDialog.Answer ->
                    if (answer === MarketDialog.Answer.Positive) {
                        emitter.onNext(Flow.Next)
                    } else {
                        MarketLog.log("Market", "MarketError.Ignore")
                        emitter.onError(MarketError.Ignore())
                    }
                }, { e: Throwable -> emitter.onError(e) })
        }
    }

    fun orderProduct(
        product: Product,
        chargingFlag: Boolean = false,
        globalViewModel: GlobalViewModel
    ): Observable<Boolean> {
        LogManager.logEvent("Market", "orderProduct")
        return networkUtil.checkNetwork()
            .flatMap { api.orderProduct(product, chargingFlag) }
            .subscribeOn(RxSchedulers.io())
            .observeOn(RxSchedulers.ui())
            .map { response: VApi.StoreResponse<Purchase> -> response.results[0] }
            .flatMap { Observable.just(true) }
            .onErrorResumeNext { e: Throwable ->
                LogManager.log("Market", "orderProduct")
                Observable.error(mapThrowable(e))
            }
    }

    /**
     * Unlike orderProduct, an empty result is mapped through the response status code instead of
     * failing on the index.
     */
    private fun orderProductSimple(product: Product, isRental: Boolean): Single<Purchase> {
        LogManager.logEvent("Market", "orderProductSimple")
        return Single.fromObservable(networkUtil.checkNetwork())
            .flatMap { Single.fromObservable(api.orderProduct(product, isRental)) }
            .flatMap { response: VApi.StoreResponse<Purchase> ->
                if (ListUtils.isEmptyOrNull(response.results)) {
                    Single.error<Purchase>(mapThrowable(VStoreApiException(response)))
                } else {
                    Single.just(response.results[0])
                }
            }
    }

    fun showRentDialogOnPlayback(
        context: Context,
        video: IVideoModel<*>,
        product: Product,
        purchasable: RentPurchasable
    ): Single<RentPurchasable> {

        MarketLog.log("Market", "checkPaidPreviewRentAvailable")
        return Single.create(RentDialogOnPlaybackSubscriber(purchasable, product, context, video))
    }

    fun checkPaidPreviewRentAvailable(product: Product): Single<RentPurchasable> {
        MarketLog.log("Market", "checkPaidPreviewRentAvailable")

        return api.getPaidPreviewRentAvailable(product.productId)
            .map { response: VApi.Response<RentPurchasable> -> response.result }
            .doOnSuccess { purchasable: RentPurchasable ->
                MarketLog.log("Market", "checkPaidPreviewRentAvailable : ${product.productId}")
                purchasable
            }
    }

    fun orderProductWrapper(product: Product, isRental: Boolean): Single<Purchase> {
        return orderProductSimple(product, isRental)
            .doOnSuccess { purchase: Purchase ->
                MarketLog.log("Market", "orderProductWrapper : ${product.productId}")
                purchase
            }
    }

    /**
     * Orders a ticket and hands back the purchase, whose isComplete tells the caller whether the
     * payment went through.
     */
    fun orderCompleteResponse(ticket: TicketV2): Observable<Purchase> {
        MarketLog.log("Market", "orderCompleteResponse")
        return networkUtil.checkNetwork()
            .flatMap { api.orderTicketV2(ticket) }
            .subscribeOn(RxSchedulers.io())
            .observeOn(RxSchedulers.ui())
            .map { response: VApi.StoreResponse<Purchase> -> response.results[0] }
            .onErrorResumeNext { e: Throwable ->
                LogManager.log("Market", "orderCompleteResponse")
                Observable.error(mapThrowable(e))
            }
    }

    /**
     * Orders a sticker pack at its price policy and hands back the purchase.
     */
    fun orderV2Sticker(pack: V2StickerPack): Observable<Purchase> {
        LogManager.logEvent("Market", "orderV2Sticker")
        return networkUtil.checkNetwork()
            .flatMap { api.orderProductWithPolicy(pack.productId, pack.getPolicy(), false) }
            .map { response: VApi.StoreResponse<Purchase> -> response.results[0] }
            .onErrorResumeNext { e: Throwable ->
                LogManager.log("Market", "orderV2Sticker")
                Observable.error(mapThrowable(e))
            }
    }

    /**
     * Shows the bought dialog after an order; the channel name, when known, is named in it.
     */
    fun showBuyCompletedDialog(
        context: Context,
        purchase: Purchase,
        globalViewModel: GlobalViewModel,
        productChannelInfo: ProductChannelInfo?
    ) {
        MarketLog.log("Market", "showBuyCompletedDialog : ${purchase.paymentNo}")
        dialog.showBoughtDialog(context, null, globalViewModel, productChannelInfo?.channel?.name)
            .subscribe({ }, { e: Throwable -> LogManager.log("Market", "showBuyCompletedDialog ${e.message}") })
    }

    fun orderStickerProduct(
        pack: V2StickerPack,
        globalViewModel: GlobalViewModel
    ): Observable<Boolean> {
        LogManager.logEvent("Market", "orderProduct")
        return networkUtil.checkNetwork()
            .flatMap { api.orderProductWithPolicy(pack.productId, pack.getPolicy(), false) }
            .map { response: VApi.StoreResponse<Purchase> -> response.results[0] }
            .flatMap { Observable.just(true) }
            .onErrorResumeNext { e: Throwable ->
                LogManager.log("Market", "orderProduct")
                Observable.error(mapThrowable(e))
            }
    }

    fun askToBuySticker(context: Context, stickerPack: V2StickerPack?): Observable<Flow> {
        MarketLog.log("Market", "askToBuySticker")
        return Observable.create { emitter: ObservableEmitter<Flow> ->
            dialog.showStickerPackDialog(context, stickerPack)
                .subscribeOn(RxSchedulers.ui())
                .subscribe({ answer: MarketDialog.Answer ->
                    if (answer === MarketDialog.Answer.Positive) {
                        emitter.onNext(Flow.Next)
                    } else {
                        emitter.onError(MarketError.Ignore())
                    }
                }, { e: Throwable -> emitter.onError(e) })
        }
    }

    fun checkExistPolicy(pack: V2StickerPack): Observable<Flow> {
        LogManager.logEvent("Market", "checkExistPolicy")
        return if (pack.getPolicy() == null) {
            Observable.error(MarketError.Unknown())
        } else {
            Observable.just(Flow.Next)
        }
    }

    /**
     * Ticket
     */
    fun checkNotSaleFanship(ticket: TicketV2): Observable<Flow> {
        MarketLog.log("Market", "checkNotSaleFanship")
        return if (ticket.saleStatus == TicketSaleStatus.SALE && ticket.getPurchaseCodeType() != Channelplus.Item.PurchaseCode.SALE_STOPPED) {
            Observable.just(Flow.Next)
        } else {
            MarketLog.log("Market", "MarketError.FanshipStopTicket")
            Observable.error(MarketError.MembershipStopItem())
        }
    }

    /**
     * A PURCHASABLE code always passes. Otherwise an existing purchase takes priority and reports
     * its title; without one the code picks the error, and any unlisted code ends as Unknown.
     */
    fun checkMembershipNoConvert(ticket: TicketV2, purchasedTicket: TicketV2?): Observable<Flow> {
        MarketLog.log("Market", "checkMembershipNoConvert")
        when {
            ticket.getPurchaseCodeType() == Channelplus.Item.PurchaseCode.PURCHASABLE -> return Observable.just(Flow.Next)
            purchasedTicket != null -> {
                MarketLog.log("Market", "MarketError.MembershipConvertSub")
                return Observable.error(MarketError.MembershipConvertSub(purchasedTicket.title))
            }
        }

        when (ticket.getPurchaseCodeType()) {
            Channelplus.Item.PurchaseCode.DUPLICATED, Channelplus.Item.PurchaseCode.EXCHANGE_DENIED -> {
                MarketLog.log("Market", "MarketError.MembershipConvertSub")
                return Observable.error(MarketError.MembershipConvertSub(null))
            }
            Channelplus.Item.PurchaseCode.ALREADY_SUBSCRIBED -> {
                MarketLog.log("Market", "MarketError.ALREADY_SUBSCRIBED")
                return Observable.error(MarketError.AlreadySubscribed())
            }
            Channelplus.Item.PurchaseCode.COUNTRY_BLOCKED -> {
                MarketLog.log("Market", "MarketError.COUNTRY_BLOCKED")
                return Observable.error(MarketError.RestrictedCountry())
            }
            else -> {
            }
        }

        MarketLog.log("Market", "MarketError.Unknown")
        return Observable.error(MarketError.Unknown())
    }

    /**
     * Paid tickets pass at once. A free ticket is fetched again and passes only if the first
     * result holds a right to one of its products; an empty result counts as no right.
     */
    fun checkHasEventRight(ticket: TicketV2): Observable<Flow> {
        MarketLog.log("Market", "checkHasEventRight")
        return if (ticket.ticketPrice != 0f) {
            Observable.just(Flow.Next)
        } else {
            api.getTickets(ticket.ticketId, ticket.ticketPriceCurrency)
                .map { response: VApi.StoreResponse<TicketV2> ->
                    !ListUtils.isEmptyOrNull(response.results) && response.results[0].hasRightOfOneOfProducts()
                }
                .flatMap { hasRight ->
                    if (hasRight) {
                        Observable.just(Flow.Next)
                    } else {
                        Observable.error<Flow>(MarketError.NoServiceRights())
                    }
                }
                .onErrorResumeNext { throwable: Throwable ->
                    LogManager.log("Market", "checkHasEventRight")
                    Observable.error(mapThrowable(throwable))
                }
        }
    }

    fun checkValidCountry(ticket: TicketV2): Observable<Flow> {
        MarketLog.log("Market", "checkValidCountry")
        return if (ticket.getPurchaseCodeType() == Channelplus.Item.PurchaseCode.COUNTRY_BLOCKED) {
            MarketLog.log("Market", "MarketError.COUNTRY_BLOCKED")
            Observable.error(MarketError.RestrictedCountry())
        } else {
            Observable.just(Flow.Next)
        }
    }

    fun askToBuyTicket(context: Context, ticket: TicketV2): Observable<Flow> {
        MarketLog.log("Market", "askToBuyTicket")
        return Observable.create { emitter: ObservableEmitter<Flow> ->
            dialog.showPriceDialog(context, ticket.title, ticket.standardPrice.toInt(), ticket.hasRightOfOneOfProducts())
                .subscribeOn(RxSchedulers.ui())
                .subscribe({ answer: MarketDialog.Answer ->
                    if (answer === MarketDialog.Answer.Positive) {
                        emitter.onNext(Flow.Next)
                    } else {
                        emitter.onError(MarketError.Ignore())
                    }
                }, { e: Throwable -> emitter.onError(e) })
        }
    }

    fun showFanshipPurchaseCompletedDialog(
        context: Context,
        purchasedTicket: TicketV2?,
        video: VideoModel?
    ): Observable<Flow> {
        return dialog.showVideoTicketDialog(context, purchasedTicket, video)
            .subscribeOn(RxSchedulers.ui())
            .flatMap { Observable.just(Flow.Next) }
    }

    /**
     * With enough coins true is emitted at once. Otherwise a positive answer sends the user home
     * to buy coins and keeps the emitter with the store object, which emits once that flow ends.
     */
    fun checkEnoughCoin(
        userCoin: UserCoin,
        context: Context,
        price: Int,
        globalViewModel: GlobalViewModel
    ): Observable<Boolean> {
        MarketLog.log("Market", "checkEnoughCoin")
        return Observable.create { emitter: ObservableEmitter<Boolean> ->
            if (userCoin.totalAmount < price) {
                dialog.showConfirmDialog(context, R.string.coin_not_enough, R.string.coin_charge, R.string.later)
                    .subscribeOn(RxSchedulers.ui())
                    .subscribe(
                        { answer: MarketDialog.Answer ->
                            if (NetworkUtil.getInstance()
                                    .isNetworkAvailable()
                                    .not()
                            ) {
                                emitter.onError(MarketError.NoNetworkException())
                                return@subscribe
                            }
                            if (answer === MarketDialog.Answer.Positive) {
                                MarketLog.log("Market", "Screen.BuyCoin.modal")
                                globalViewModel.storeObject.emitter = emitter
                                globalViewModel.navigateHome()

                                // GA Event
                                GaTracker.getEvent()
                                    .premiumClickCoin()
                            } else {
                                MarketLog.log("Market", "MarketError.Ignore")
                                emitter.onError(MarketError.Ignore())
                            }
                        },
                        { e: Throwable -> emitter.onError(e) }
                    )
            } else {
                emitter.onNext(true)
            }
        }
    }

    fun orderTicket(ticket: TicketV2, globalViewModel: GlobalViewModel): Observable<Boolean> {
        MarketLog.log("Market", "orderTicket")
        return networkUtil.checkNetwork()
            .flatMap { api.orderTicketV2(ticket) }
            .subscribeOn(RxSchedulers.io())
            .observeOn(RxSchedulers.ui())
            .map { response: VApi.StoreResponse<Purchase> -> response.results[0] }
            .flatMap { Observable.just(true) }
            .onErrorResumeNext { e: Throwable ->
                LogManager.log("Market", "orderTicket")
                Observable.error(mapThrowable(e))
            }
    }

    /**
     * Inapp
     */
    fun getPayload(
        context: Context,
        ticketId: String,
        purchases: List<IabPurchase>?,
        globalViewModel: GlobalViewModel
    ): Observable<String> {
        MarketLog.log("Market", "payload")
        val packageName = context.applicationContext.packageName
        return networkUtil.checkNetwork()
            .flatMap { api.getIabPayload(ticketId, packageName, purchases) }
            .map { response: VApi.StoreResponse<Payload> -> response.results[0] }
            .flatMap { payload: Payload -> Observable.just(payload.payload) }
            .onErrorResumeNext { throwable: Throwable ->
                LogManager.log("Market", "payload")
                Observable.error(mapThrowable(throwable))
            }
    }

    fun getIabSubscriptions(
        iab: Iab,
        ticketId: String
    ): Observable<IabProduct> {
        MarketLog.log("Market", "iabSubscriptions ")
        return NetworkUtil.getInstance().checkNetwork()
            .flatMap { iab.getSubscription(ticketId) }
            .onErrorResumeNext { e: Throwable -> Observable.error(e) }
    }

    fun getIabSubscriptionPurchases(iab: Iab): Observable<List<IabPurchase>> {
        MarketLog.log("Market", "iabSubscriptionPurchases")
        return NetworkUtil.getInstance().checkNetwork()
            .flatMap { iab.getSubscriptionPurchases() }
            .onErrorResumeNext { e: Throwable -> Observable.error(e) }
    }

    fun purchaseIabProduct(
        context: Context,
        iab: Iab,
        payload: String,
        product: IabProduct
    ): Observable<IabPurchase> {
        MarketLog.log("Market", "purchase")
        // The billing callback emits one purchase and completes; a billing error is mapped so some
        // cancel codes end quietly as Ignore.
        return iab.buyProduct(payload, product)
            .onErrorResumeNext { e: Throwable ->
                Observable.error(if (e is IabError) mapIabError(context, e) else e)
            }
    }

    fun consumePurchase(iab: Iab, purchase: IabPurchase): Observable<IabPurchase> {
        MarketLog.log("Market", "consume")
        return NetworkUtil.getInstance().checkNetwork()
            .flatMap { iab.consumePurchase(purchase) }
            .doOnNext { MarketLog.log("Market", "consumed") }
            .onErrorResumeNext { e: Throwable -> Observable.error(e) }
    }

    /**
     * Sends the billing purchase to the store for verification and returns the receipt id from the
     * first result.
     */
    fun verifyReceipt(
        purchase: IabPurchase,
        gatewayCode: String?,
        ticketId: String,
        currency: String,
        productPrice: Double
    ): Observable<String> {
        MarketLog.log("Market", "verifyReceipt")
        return networkUtil.checkNetwork()
            .flatMap {
                api.getIabReceipt(
                    purchase,
                    gatewayCode,
                    ticketId,
                    currency,
                    productPrice
                )
            }
            .map { response: VApi.StoreResponse<SubsReceipt> -> response.results[0] }
            .flatMap { receipt: SubsReceipt -> Observable.just(receipt.paymentNo) }
            .onErrorResumeNext { throwable: Throwable ->
                LogManager.log("Market", "verifyReceipt")
                Observable.error(mapThrowable(throwable))
            }
    }

    fun verifyCoinReceipt(
        purchase: IabPurchase,
        gatewayCode: String?,
        productId: String?,
        productSrl: Int,
        productPrice: Double
    ): Observable<String> {
        MarketLog.log("Market", "verifyCoinReceipt")
        return networkUtil.checkNetwork()
            .flatMap { api.getIabCoinReceipt(purchase, gatewayCode, productId, productSrl, productPrice) }
            .map { response: VApi.StoreResponse<SubsReceipt> -> response.results[0] }
            .flatMap { receipt: SubsReceipt -> Observable.just(receipt.paymentNo) }
            .onErrorResumeNext { throwable: Throwable ->
                Observable.error(mapThrowable(throwable))
            }
    }

    /**
     * Error
     */
    fun mapIabError(context: Context, iabError: IabError): Exception {
        val result = iabError.result
        val errorCode = result.responseCode
        return when {
            // Codes of -1000 and above, which include every non-negative billing response code,
            // are passed through IabResult.asResponseCode before being shown in the store dialog;
            // codes below -1000 fall to the following branches unchanged.
            errorCode >= -1000 -> {
                val dialogErrorCode = IabResult.asResponseCode(errorCode)
                MarketLog.log("Market", "MarketError.GoogleDialog | dialogErrorCode : $dialogErrorCode")
                MarketError.GoogleDialog(context, dialogErrorCode)
            }
            // Only reached for codes below -1000; these two codes end the flow silently as Ignore
            // instead of showing a dialog, and any other code below -1000 is shown with its raw
            // value.
            errorCode == -1005 || errorCode == -1012 -> {
                MarketLog.log("Market", "MarketError.Ignore")
                MarketError.Ignore()
            }
            else -> {
                MarketLog.log("Market", "MarketError.GoogleDialog | errorCode : $errorCode")
                MarketError.GoogleDialog(context, errorCode)
            }
        }
    }

    /**
     * Store API failures are turned into typed MarketError values from the response status code;
     * any other throwable, such as a network or billing error, is passed through unchanged so
     * callers still see its original type.
     */
    fun mapThrowable(throwable: Throwable): Throwable {
        return if (throwable is VStoreApiException) {
            mapStoreResponseError(throwable.response)
        } else {
            MarketLog.log("Market", "MarketError.Unknown")
            throwable
        }
    }

    /**
     * A user coin counts as loaded only when the status code is 2000 and the first result is
     * non-null; only then is the userCoin field assigned, so reading userCoin before a successful
     * fetch throws because it is lateinit.
     */
    private fun loadUserCoin(response: VApi.StoreResponse<UserCoin>): Observable<UserCoin> {
        val isSuccess =
            (response.status != null) && (response.status.code == 2000)
        val noData = ListUtils.isEmptyOrNull(response.results) || response.results[0] == null

        return if (isSuccess && !noData) {
            userCoin = response.results[0]
            Observable.just(response.results[0])
        } else {
            Observable.error(MarketError.FailToLoadUserCoin())
        }
    }

    /**
     * The status code decides the error type. A null status always gives Unknown, and any code not
     * listed here also ends as Unknown, whatever the Purchase check below finds.
     */
    @SuppressLint("SwitchIntDef")
    fun mapStoreResponseError(response: VApi.StoreResponse<*>): Throwable {
        if (response.status == null) {
            MarketLog.log("Market", "MarketError.Unknown")
            return MarketError.Unknown()
        }

        when (response.status.code) {
            6035 -> {
                MarketLog.log("Market", "MarketError.FREE_TRIAL")
                return MarketError.FreeTrial(response)
            }
            6700 -> {
                MarketLog.log("Market", "MarketError.NO_GIFT_OR_EXPIRED")
                return MarketError.NoGiftOrExpired()
            }
            9003 -> {
                MarketLog.log("Market", "MarketError.NO_SERVICE_RIGHTS")
                return MarketError.NoServiceRights()
            }
            6012 -> {
                MarketLog.log("Market", "MarketError.RESTRICTED_COUNTRY")
                return MarketError.RestrictedCountry()
            }
            6018 -> {
                MarketLog.log("Market", "MarketError.RESTRICTED_PLATFORM")
                return MarketError.RestrictedPlatform(response.status.message)
            }
            6019 -> {
                MarketLog.log("Market", "MarketError.NOT_ALLOWED_CHANGE")
                return MarketError.NotAllowedChange()
            }
            4171 -> {
                MarketLog.log("Market", "MarketError.BUY_CERTIFICATION_UPDATE")
                return MarketError.BuyCertificationUpdate()
            }
            6037 -> {
                MarketLog.log("Market", "MarketError.ALREADY_SUBSCRIBED")
                return MarketError.AlreadySubscribed()
            }
            3001 -> {
                MarketLog.log("Market", "MarketError.LOGIN_REQUIRED")
                return MarketError.LoginRequired()
            }
            else -> {
            }
        }

        // Both outcomes of this Purchase check return Unknown, so it changes only what is logged,
        // not the error the caller receives.
        if (!response.results.isNullOrEmpty() && response.results[0] is Purchase) {
            val purchase = response.results[0] as Purchase
            if (purchase.purchaseProducts == null || purchase.purchaseProducts.size < 1 || purchase.purchaseProducts[0].rights == null || purchase.purchaseProducts[0].rights.size > 1) {
                MarketLog.log("Market", "MarketError.Unknown")
                return MarketError.Unknown()
            }
        }
        return MarketError.Unknown()
    }

    /**
     * global tab fanship
     */
    fun checkTermsAgrees(agencySeq: Long, trade: Trade): Observable<ArrayList<TermsAgree>> {
        MarketLog.log("Market", "checkTermsAgrees")

        val iterations: MutableList<Observable<TermsAgree?>> = ArrayList()
        iterations.add(
            api.agreeTerms(TermsType.AGENCY, agencySeq)
                .map { response -> response.result }
        )
        if (trade.hasPreTicketing() && trade.tradeSeq > 0) {
            iterations.add(
                api.agreeTerms(TermsType.TICKET_AGENCY, trade.tradeSeq)
                    .map { response -> response.result }
            )
        }

        val termsAgrees = ArrayList<TermsAgree>()

        // iterations always holds at least the agency request, so this empty branch is not taken
        // with the current additions.
        return (if (ListUtils.isEmptyOrNull(iterations)) {
            Observable.just(termsAgrees)
        } else {
            Observable.zip(iterations) { results: Array<Any> ->
                for (result in results) {
                    termsAgrees.add(result as TermsAgree)
                }
                termsAgrees
            }
        })
    }

    /**
     * The agreement jobs are built from the collected terms; if none of them need a screen true is
     * emitted at once, otherwise the result comes back through the registered emitter.
     */
    fun checkOfficialFanshipTerms(
        trade: Trade,
        termsAgrees: List<TermsAgree>,
        smsAgreed: Boolean,
        globalViewModel: GlobalViewModel
    ): Observable<Boolean> {
        MarketLog.log("Market", "checkOfficialFanshipProcess")

        val isPreTicketed = trade.hasPreTicketing()

        return Observable.create<Boolean> { emitter ->
            val jobs: List<AgreementJob>
            if (isKoreaRegion()) {
                jobs = JobFactory.createFanshipUserAuthJobs(
                    TermsAgrees(termsAgrees),
                    LoginManager.isPurchasePrivacyAgreed(),
                    LoginManager.isPaidTerms(),
                    false,
                    smsAgreed || isPreTicketed,
                    true
                )
            } else {
                jobs = JobFactory.createSmsJobs(
                    TermsAgrees(termsAgrees),
                    LoginManager.isPurchasePrivacyAgreed(),
                    LoginManager.isPaidTerms(),
                    false,
                    LoginManager.buildEditPhoneNumberUrl(
                        true, true, VApplication.getContext()
                    ),
                    trade.hasPreTicketing(),
                    true
                )
            }

            if (AgreementJobStarter(jobs, globalViewModel).startRequiredJobs()) {
                globalViewModel.storeObject.emitter = emitter
            } else {
                emitter.onNext(true)
            }
        }
    }

    fun checkOfficialFanshipAgreement(globalViewModel: GlobalViewModel): Observable<Boolean> {
        MarketLog.log("Market", "checkOfficialFanshipProcess")
        return Observable.create { emitter: ObservableEmitter<Boolean> ->
            val personalInfo: PersonalInfoModel? = LoginManager.getPersonalInfo()
            val requiredPrivacy =
                personalInfo != null && personalInfo.purchasePrivacyAgree
            val jobs: MutableList<AgreementJob> = ArrayList()
            if (isKoreaRegion()) {
                jobs.addAll(JobFactory.createSimpleUserAuthJobs(requiredPrivacy, true))
            } else {
                jobs.addAll(JobFactory.createOtherRequiredJobs(true))
            }

            val jobStarter = AgreementJobStarter(jobs, globalViewModel)
            val isModalStart = jobStarter.startRequiredJobs()
            if (isModalStart) {
                globalViewModel.storeObject.emitter = emitter
            } else {
                RxUtil.emitNextAndCompleteIfActive(emitter, true)
            }
        }
    }

    fun checkOfficialFanshipProcess(globalViewModel: GlobalViewModel): Observable<Boolean> {
        MarketLog.log("Market", "checkOfficialFanshipProcess")
        return Observable.create<Boolean> { emitter: ObservableEmitter<Boolean> ->
            val personalInfo = LoginManager.getPersonalInfo()
            val requiredPrivacy = personalInfo != null && personalInfo.purchasePrivacyAgree
            val jobs: List<AgreementJob>
            if (isKoreaRegion()) {
                jobs = JobFactory.createSimpleUserAuthJobs(requiredPrivacy, true)
            } else {
                jobs = JobFactory.createRequiredInfoJobs(true)
            }
            if (AgreementJobStarter(jobs, globalViewModel).startRequiredJobs()) {
                globalViewModel.storeObject.emitter = emitter
            } else {
                emitter.onNext(true)
            }
        }
    }

    /**
     * Only checked in the Korean region; any non-empty purchase result for the first ticket means
     * the user already joined and the flow stops with AlreadySubscribed.
     */
    fun checkJoinedUser(trade: Trade): Observable<Flow> {
        MarketLog.log("Market", "checkJoinedUser")
        return if (isKoreaRegion()) {
            api.checkFanshipPurchased(trade.tickets.first().ticketId)
                .map { response -> response.result?.purchased == true }
                .flatMap { joined ->
                    if (joined) {
                        Observable.error<Flow>(MarketError.AlreadySubscribed())
                    } else {
                        Observable.just(Flow.Next)
                    }
                }
        } else {
            Observable.just(Flow.Next)
        }
    }

    fun askToConvertFanship(
        context: Context,
        ticket: TicketV2,
        purchasedTicket: TicketV2?
    ): Observable<Flow> {
        MarketLog.log("Market", "askToConvertFanship")

        // The convert dialog appears only when switching from a different purchased ticket and
        // neither ticket is part of an official bundle; otherwise the flow continues at once.
        val showDialog = (purchasedTicket != null
                && !purchasedTicket.ticketId.equals(
            ticket.ticketId,
            ignoreCase = true
        ))
                && (ticket.data?.fanshipBundleType != Trade.TradeType.OFFICIAL
                && purchasedTicket.data?.fanshipBundleType != Trade.TradeType.OFFICIAL)

        return if (showDialog) {
            dialog.askToFanshipConvertDialog(
                context, purchasedTicket
            )
                .flatMap { answer ->
                    if (answer === MarketDialog.Answer.Positive) {
                        Observable.just(Flow.Next)
                    } else {
                        Observable.error<Flow>(MarketError.Ignore())
                    }
                }
        } else {
            Observable.just(Flow.Next)
        }
    }

    fun orderFanshipTradeWithChannel(
        context: Context,
        trade: Trade,
        channel: StoreChannel?,
        deliverySeq: Int?,
        globalViewModel: GlobalViewModel
    ): Observable<Boolean> {
        val ticket = trade.tickets.first().storeTicket
        // A free ticket is ordered through the store API directly and then shows the warning and
        // alarm dialogs; a paid ticket goes through the direct payment web page instead.
        return if (ticket.ticketPrice == 0f) {
            orderFanship(ticket, globalViewModel)
                .flatMap {
                    dialog.showWarningDialog(context)
                }
                .subscribeOn(RxSchedulers.ui())
                .flatMap {
                    showFanshipAlarmDialog(
                        context,
                        channel
                    )
                }
                .subscribeOn(RxSchedulers.ui())
        } else {
            orderFanshipTrade(context, trade, channel, deliverySeq, globalViewModel)
        }
    }

    /**
     * A paid ticket in a currency other than VCOIN skips the confirmation dialog because the
     * payment page asks for confirmation itself; free or VCOIN tickets are confirmed here.
     */
    fun askToBuyFanship(context: Context, trade: Trade): Observable<Flow> {
        MarketLog.log("Market", "askToBuyFanship")

        // first() throws NoSuchElementException when the trade has no tickets.
        val ticket = trade.tickets.first().storeTicket
        return Observable.create { emitter: ObservableEmitter<Flow> ->
            if (ticket.ticketPrice != 0f && !ticket.ticketPriceCurrency.equals("VCOIN", ignoreCase = true)) {
                emitter.onNext(Flow.Next)
            } else {
                dialog.showTradeDialog(context, trade)
                    .subscribeOn(RxSchedulers.ui())
                    .subscribe({ answer: MarketDialog.Answer ->
                        if (answer === MarketDialog.Answer.Positive) {
                            emitter.onNext(Flow.Next)
                        } else {
                            emitter.onError(MarketError.Ignore())
                        }
                    }, { e: Throwable -> emitter.onError(e) })
            }
        }
    }

    fun orderFanshipTrade(
        context: Context,
        trade: Trade,
        channel: StoreChannel?,
        fanshipKitDeliverySeq: Int?,
        globalViewModel: GlobalViewModel
    ): Observable<Boolean> {
        MarketLog.log("Market", "orderFanshipDirectPayment")
        MarketLog.log("Market", "[directPayment] ticketId : ${trade.tickets.first().ticketId} kit: $fanshipKitDeliverySeq")

        val ticket = trade.tickets.firstOrNull()
        if (ticket != null) {
            val bundle: Bundle?
            if (fanshipKitDeliverySeq != null && fanshipKitDeliverySeq > 0) {
                bundle = WebViewFragment.createArgumentsWithPostData(
                    DirectPaymentUrlUtil.getDirectPaymentUrl(),
                    DirectPaymentUrlUtil.buildFanshipDeliveryUrl(context, ticket.ticketId, fanshipKitDeliverySeq),
                    context.getString(R.string.direct_payment_title)
                )
            } else {
                bundle = WebViewFragment.createArgumentsWithPostData(
                    DirectPaymentUrlUtil.getDirectPaymentUrl(),
                    DirectPaymentUrlUtil.buildFanshipUrl(context, ticket.ticketId),
                    context.getString(R.string.direct_payment_title)
                )
            }

            // The emitter is registered before the web view job starts; the payment page reports
            // back through the store object's result bundle, which handleFanshipPayment then
            // reads.
            return Observable.create { emitter: ObservableEmitter<Boolean> ->
                globalViewModel.storeObject.emitter = emitter
                globalViewModel.startSuccessiveJob(JobFactory.createTargetJobs(R.id.webViewFragment, bundle))
            }
                .flatMap { handleFanshipPayment(context, channel, globalViewModel) }
        } else {
            return Observable.error(MarketError.Ignore())
        }
    }

    fun enterAddressAndConfirmForFanshipKit(
        trade: Trade,
        globalViewModel: GlobalViewModel,
        channelName: String
    ): Observable<Int> {
        MarketLog.log("Market", "checkOfficialFanshipProcess")

        return Observable.create { emitter: ObservableEmitter<Boolean> ->
            val bundle = bundleOf("tradeSeq" to trade.tradeSeq, "channelName" to channelName)
            globalViewModel.storeObject.emitter = emitter
            globalViewModel.startSuccessiveJob(JobFactory.createTargetJobs(R.id.fanshipKitAddressFragment, bundle))
        }.flatMap { handleFanshipDeliverySeq(globalViewModel) }
    }

    /**
     * Reads the address screen's result. An empty or missing bundle means the user left without
     * confirming and ends as Ignore. The bundle is cleared after reading so a later flow does not
     * pick up a stale value.
     */
    private fun handleFanshipDeliverySeq(globalViewModel: GlobalViewModel): Observable<Int> {
        val bundle = globalViewModel.storeObject.savedState
        if (bundle == null || bundle.isEmpty) {
            return Observable.error(MarketError.Ignore())
        }

        val fanshipDeliverySeq = bundle.getInt("fanshipDeliverySeq", -1)
        val fanshipKitDeliverySeq = bundle.getInt("fanshipKitDeliverySeq", -1)
        globalViewModel.storeObject.savedState = null

        // The plain delivery number wins over the kit delivery number; -1 is the default when a
        // key is absent, so only positive values count, e.g. fanshipDeliverySeq 0 and
        // fanshipKitDeliverySeq 12 yields 12.
        return when {
            fanshipDeliverySeq > 0 -> Observable.just(fanshipDeliverySeq)
            fanshipKitDeliverySeq > 0 -> Observable.just(fanshipKitDeliverySeq)
            else -> Observable.error(MarketError.Ignore())
        }
    }

    /**
     * Payment result handling: no itemId means the payment did not go through and shows an error
     * dialog, a PENDING status emits false after the pending dialog, and any other status counts
     * as joined and emits true.
     */
    private fun handleFanshipPayment(
        context: Context,
        channel: StoreChannel?,
        globalViewModel: GlobalViewModel
    ): Observable<Boolean> {
        val bundle = globalViewModel.storeObject.savedState

        if (bundle == null || bundle.isEmpty) {
            return Observable.error(MarketError.Ignore())
        } else {
            val status = bundle.getString("status")
            val itemId = bundle.getString("itemId")
            // Cleared right after reading so the next payment flow starts with an empty bundle.
            globalViewModel.storeObject.savedState = null
            if (TextUtils.isEmpty(itemId)) {
                dialog.showErrorDialog(context)
                return Observable.error(MarketError.Ignore())
            } else if (!TextUtils.isEmpty(status) && status.equals(PaymentStatus.PENDING.name, ignoreCase = true)) {
                return dialog.pendingPaymentDialog(context)
                    .subscribeOn(RxSchedulers.ui())
                    .flatMap { Observable.just(false) }
            } else {
                return dialog.fanshipOfficialPaymentDialog(context, channel)
                    .flatMap { showFanshipAlarmDialog(context, channel) }
                    .doOnNext { globalViewModel.openChannel(channel) }
                    .flatMap { Observable.just(true) }
                    .subscribeOn(RxSchedulers.ui())
            }
        }
    }

    /**
     * The standard price is truncated to Int before sending, e.g. 4.9 is sent as 4.
     */
    fun orderFanship(ticket: TicketV2, globalViewModel: GlobalViewModel): Observable<Boolean> {
        MarketLog.log("Market", "orderFanship")
        return networkUtil.checkNetwork()
            .flatMap { api.orderTicket(ticket.ticketId, ticket.standardPrice.toInt()) }
            .map { response: VApi.StoreResponse<Purchase> -> response.results[0] }
            .flatMap { Observable.just(true) }
            .onErrorResumeNext { e: Throwable ->
                LogManager.log("Market", "orderFanship")
                Observable.error(mapThrowable(e))
            }
    }

    /**
     * Order of steps: refresh the login info, then run any required agreements, then open the
     * payment page, then read its result; each step starts only after the previous one emits.
     */
    fun orderDeliveryPaymentForItem(
        context: Context,
        type: DirectPaymentUrlUtil.PaymentType,
        itemId: String,
        globalViewModel: GlobalViewModel
    ): Observable<Boolean> {
        MarketLog.log("Market", "orderDeliveryPayment")
        MarketLog.log("Market", "[directPayment] type : $type | itemId : $itemId")
        return checkAuthenticatedOrRefresh(context)
            .toObservable()
            .flatMap { checkOfficialFanshipAgreement(globalViewModel) }
            .flatMap { requestDirectPaymentWebview(context, type, itemId, globalViewModel) }
            .flatMap { handleDirectPayment(context, globalViewModel) }
    }

    fun orderDeliveryPaymentForTicket(
        context: Context,
        ticket: TicketV2,
        deliverySeq: Int,
        globalViewModel: GlobalViewModel
    ): Observable<Boolean> {
        MarketLog.log("Market", "orderDeliveryPayment")
        MarketLog.log("Market", "[directPayment] ticketId : ${ticket.ticketId}")
        // Throws if the ticket has no id, before any screen is opened.
        val ticketId = ticket.ticketId!!
        val bundle = WebViewFragment.createArgumentsWithPostData(
            DirectPaymentUrlUtil.getDirectPaymentUrl(),
            DirectPaymentUrlUtil.buildDeliveryUrl(context, ticketId, deliverySeq),
            context.getString(R.string.direct_payment_title)
        )
        return Observable.create { emitter: ObservableEmitter<Boolean> ->
            globalViewModel.storeObject.emitter = emitter
            globalViewModel.startSuccessiveJob(JobFactory.createTargetJobs(R.id.webViewFragment, bundle))
        }
            .flatMap { handleDeliveryPayment(context, globalViewModel) }
    }

    /**
     * Unlike the other payment handlers, the result bundle is not cleared here after it is read.
     */
    private fun handleDeliveryPayment(context: Context, globalViewModel: GlobalViewModel): Observable<Boolean> {
        val bundle = globalViewModel.storeObject.savedState
        if (bundle == null || bundle.isEmpty) {
            return Observable.error(MarketError.Ignore())
        }

        val itemId = bundle.getString("itemId")
        val status = bundle.getString("status")
        if (TextUtils.isEmpty(itemId)) {
            dialog.showErrorDialog(context)
            return Observable.error(MarketError.Ignore())
        }
        // Status is compared to the enum name ignoring case, so "pending" and "PENDING" both emit
        // false after the pending dialog.
        return if (!TextUtils.isEmpty(status) && status.equals(PaymentStatus.PENDING.name, ignoreCase = true)) {
            dialog.fanshipPendingDeliveryDialog(context)
                .map { false }
                .subscribeOn(RxSchedulers.ui())
        } else {
            dialog.fanshipDeliveryPaymentDialog(context)
                .map { true }
                .subscribeOn(RxSchedulers.ui())
        }
    }

    /**
     * An errorCode from the payment page is turned into a store exception and mapped like an API
     * response; a missing errorCode with a blank itemId uses 9999, which is not in the mapped list
     * and therefore ends as Unknown.
     */
    private fun handleDirectPayment(context: Context, globalViewModel: GlobalViewModel): Observable<Boolean> {
        val bundle = globalViewModel.storeObject.savedState
        if (bundle == null || bundle.isEmpty) {
            return Observable.error(MarketError.Ignore())
        }

        val status = bundle.getString("status")
        val itemId = bundle.getString("itemId")
        val storeCode = bundle.getString("errorCode")
        globalViewModel.storeObject.savedState = null
        // A blank itemId or any non-empty errorCode counts as failure, even when the status reads
        // success.
        if (itemId.isNullOrBlank() || !storeCode.isNullOrEmpty()) {
            LogManager.log("Market", "handleDirectPayment")
            LogManager.log("Market", "[directPayment] itemId : $itemId")
            LogManager.log("Market", "[directPayment] StoreCode : $storeCode")
            // toInt throws NumberFormatException if the page reports a non-numeric errorCode.
            return Observable.error(mapThrowable(VStoreApiException(storeCode?.toInt() ?: 9999, "")))
        } else if (!status.isNullOrEmpty() && status.equals(PaymentStatus.PENDING.name, ignoreCase = true)) {
            return dialog.pendingPaymentDialog(context)
                .flatMap { Observable.just(false) }
        } else {
            return Observable.just(true)
        }
    }

    private fun requestDirectPaymentWebview(
        context: Context,
        type: DirectPaymentUrlUtil.PaymentType,
        itemId: String,
        globalViewModel: GlobalViewModel
    ): Observable<Boolean> {
        return Observable.create { emitter: ObservableEmitter<Boolean> ->
            val bundle = WebViewFragment.createArgumentsWithPostData(
                DirectPaymentUrlUtil.getDirectPaymentUrl(),
                DirectPaymentUrlUtil.buildUrl(context, type, itemId),
                context.getString(R.string.direct_payment_title)
            )
            globalViewModel.storeObject.emitter = emitter
            globalViewModel.startSuccessiveJob(JobFactory.createTargetJobs(R.id.webViewFragment, bundle))
        }
    }

    fun requestParentAgreement(globalViewModel: GlobalViewModel): Observable<Boolean> {
        return Observable.create { emitter: ObservableEmitter<Boolean> ->
            globalViewModel.storeObject.emitter = emitter
            globalViewModel.startSuccessiveJob(JobFactory.createTargetJobs(R.id.parentAgreementFragment, bundleOf()))
        }
    }

    fun checkAuthenticatedOrRefresh(context: Context): Single<VApi.Response<UserInfoModel>> {
        MarketLog.log("Market", "checkAuthenticatedOrRefresh")
        return LoginManager.refreshAuthenticationInfo(context)
    }

    /**
     * Always ends with true; a negative answer or a context with no activity only skips the push
     * setup.
     */
    fun showFanshipAlarmDialog(context: Context, channel: StoreChannel?): Observable<Boolean> {
        return dialog.fanshipAlarmDialog(context)
            .subscribeOn(RxSchedulers.ui())
            .flatMap { answer ->
                if (answer == MarketDialog.Answer.Positive) {
                    val activity = context.findActivity()
                    if (activity != null) {
                        return@flatMap fullOnPush(activity, channel)
                            .flatMap { enabled ->
                                val message = if (enabled) {
                                    context.getString(R.string.fanship_alarm_on)
                                } else {
                                    context.getString(R.string.error_temporary)
                                }
                                Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT)
                                    .show()
                                Observable.just(true)
                            }
                    }
                }
                Observable.just(true)
            }
    }

    /**
     * Push is turned on for the channel only when push is supported and a channel is given. If
     * push is globally unavailable it is switched on and registered, and that path reports true
     * without enabling the channel push.
     */
    private fun fullOnPush(activity: Activity, channel: StoreChannel?): Observable<Boolean> {
        if (!PushHelperLeftover.checkNotificationEnabled(activity) || channel == null) {
            return Observable.just(true)
        } else if (!VSettings.isPushAvailable()) {
            VSettings.setPushEnabled(true)
            PushManager.from(activity)
                .register()

            return Observable.just(true)
        }

        val apiManager = ApiManager.from(activity)
        val fanshipApi = apiManager.fanshipApi
        return LoginManager.fetchUser(activity)
            .flatMapObservable(FullOnPushFunction(fanshipApi, channel))
    }

    /**
     * sticker
     */
    fun orderStick(
        ticket: TicketV2,
        stick: Stick,
        globalViewModel: GlobalViewModel
    ): Observable<Boolean> {
        MarketLog.log("Market", "orderStick")
        return networkUtil.checkNetwork()
            .flatMap { api.orderTicketV2(ticket) }
            .subscribeOn(RxSchedulers.io())
            .observeOn(RxSchedulers.ui())
            .map { response: VApi.StoreResponse<Purchase> -> response.results[0] }
            .flatMap { Observable.just(true) }
            .onErrorResumeNext { e: Throwable ->
                LogManager.log("Market", "orderStick")
                Observable.error(mapThrowable(e))
            }
    }

    fun askToBuyStick(context: Context, ticket: TicketV2): Observable<Flow> {
        MarketLog.log("Market", "askToBuyStick")
        return Observable.create { emitter: ObservableEmitter<Flow> ->
            dialog.showPriceDialog(context, ticket.title, ticket.standardPrice.toInt(), false)
                .subscribeOn(RxSchedulers.ui())
                .subscribe({ answer: MarketDialog.Answer ->
                    if (answer === MarketDialog.Answer.Positive) {
                        emitter.onNext(Flow.Next)
                    } else {
                        emitter.onError(MarketError.Ignore())
                    }
                }, { e: Throwable -> emitter.onError(e) })
        }
    }

    fun checkExtendPeriod(context: Context, stick: Stick): Observable<Boolean> {
        MarketLog.log("Market", "checkExtendPeriod")

        if (StickUtils.hasRight(stick)) {
            val message = context.getString(R.string.extend_purchase, stick.title)
            return dialog.showConfirmMessage(context, message, R.string.extend, R.string.cancel)
                .flatMap { answer ->
                    if (answer === MarketDialog.Answer.Positive) {
                        Observable.just(true)
                    } else {
                        Observable.error<Boolean>(MarketError.Ignore())
                    }
                }
                .onErrorResumeNext { e: Throwable -> Observable.error(e) }
        } else {
            return Observable.just(true)
        }
    }

    /**
     * Other functions
     */

    fun isStoreCode6024Error(throwable: Throwable): Boolean {
        if (throwable is VStoreApiException) {
            val response = throwable.response
            if (response?.status != null && response.status.code == 6024) {
                return true
            }
        }
        return false
    }

    /**
     * Null settings count as disabled; all six flags must be on for true.
     */
    private fun isAllPushEnabled(pushSettingInfoModel: PushSettingInfoModel?): Boolean {
        if (pushSettingInfoModel == null) {
            return false
        }
        return (pushSettingInfoModel.pushYn
                && pushSettingInfoModel.celebPostYn && pushSettingInfoModel.celebCommentYn
                && pushSettingInfoModel.chatCelebYn && pushSettingInfoModel.fanshipBenefitYn
                && pushSettingInfoModel.celebInfoYn)
    }

    /**
     * A null gcc is treated as Korea, so the Korean-only rules (birthday check, joined-user check,
     * Korean agreement jobs) also apply when no country code was given.
     */
    private fun isKoreaRegion(): Boolean {
        return gcc == null || "KR" == gcc
    }

    companion object {
        private const val ERROR_CODE_4000 = 4000
        private const val ERROR_CODE_4001 = 4001
        private const val ERROR_CODE_4002 = 4002
        private const val ERROR_CODE_4003 = 4003
        private const val ERROR_CODE_4004 = 4004
        private const val ERROR_CODE_4006 = 4006
        private const val ERROR_CODE_4007 = 4007
        private const val ERROR_CODE_4008 = 4008
        private const val ERROR_CODE_4009 = 4009
        private const val ERROR_CODE_4010 = 4010
    }
}
