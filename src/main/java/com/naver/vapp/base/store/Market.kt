package com.naver.vapp.base.store

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.naver.vapp.R
import com.naver.vapp.VApplication
import com.naver.vapp.model.UserInfoModel
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.model.store.GiftCoin
import com.naver.vapp.model.store.IabCoin
import com.naver.vapp.model.store.IabProduct
import com.naver.vapp.model.store.IabPurchase
import com.naver.vapp.model.store.Product
import com.naver.vapp.model.store.TicketV2
import com.naver.vapp.model.store.UserCoin
import com.naver.vapp.model.store.common.ProductChannelInfo
import com.naver.vapp.model.store.common.StoreChannel
import com.naver.vapp.model.store.fanship.ChannelBundle
import com.naver.vapp.model.store.fanship.Trade
import com.naver.vapp.model.store.main.RentResult
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.model.store.sticker.V2StickerPack
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.api.common.CountryLanguageSettings
import com.naver.vapp.shared.api.exception.VApiException
import com.naver.vapp.shared.api.exception.VStoreApiException
import com.naver.vapp.shared.api.managers.ModelManager
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.ui.home.GlobalViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.zipWith
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class Market @Inject constructor(
    @ApplicationContext private val context: Context
) {

    private val countryLocale: String = CountryLanguageSettings.getInstance(context).localeString
    /**
     * The country code is read once here, so MarketLogic keeps the value present at construction
     * even if gcc() changes later.
     */
    private val marketLogic: MarketLogic = MarketLogic(countryLocale, gcc())

    /** The purchase logic, read by the buy flows (MarketBuy*). */
    val logic: MarketLogic
        get() = marketLogic
    val dialog = MarketDialog()

    /**
     * True when the country code is null or exactly "KR"; the empty string that gcc() returns
     * without an init model does not count.
     */
    private val isKorea: Boolean
        get() = gcc() == null || "KR" == gcc()

    /**
     * A negative answer emits Complete on the cancel subject as well as returning false.
     */
    private fun checkAgree(cancelSubject: PublishSubject<MarketLogic.Flow>): Observable<Boolean> {
        return this.dialog.showGuideDialog(this.context).flatMap {
            Observable.just(it == MarketDialog.Answer.Positive)
        }.doOnNext {
            if (!it) {
                cancelSubject.onNext(MarketLogic.Flow.Complete)
            }
        }
    }

    private fun checkUserInfo(cancelSubject: PublishSubject<MarketLogic.Flow>): Observable<Boolean> {
        return Observable.just(MarketLogic.Flow.Start)
            .flatMap {
                // Only checks that personal info is cached locally; nothing is fetched.
                Observable.just(LoginManager.getPersonalInfo() != null)
            }.doOnNext {
                if (!it) {
                    cancelSubject.onNext(MarketLogic.Flow.Complete)
                }
            }
    }

    private fun requestAgreement(): Observable<Boolean> {
        // Any response from the consent call maps to true; errors pass through.
        return api().putPurchasePrivacyAgree(true).flatMap {
            Observable.just(true)
        }
    }

    fun subscribe(ctx: Context,
        trade: Trade,
        video: VideoModel?,
        ticket: TicketV2?,
        channel: StoreChannel,
        iab: Iab,
        globalViewModel: GlobalViewModel): Observable<Boolean> {

        // Only the first ticket of the trade is used; an empty ticket list throws, and a first
        // entry that is not a Trade.Ticket throws a cast error.
        val storeTicket = (trade.tickets[0] as Trade.Ticket).storeTicket

        // carries the in-app billing state from one step to the next
        class LoadingContext {
            var purchases: List<IabPurchase>? = null
            var product: IabProduct? = null
        }

        val loadingContext = LoadingContext()

        return Observable.just(MarketLogic.Flow.Start).flatMap {
            marketLogic.checkDeviceRootedOrEmulator(ctx)

        }.flatMap {
            marketLogic.checkNetworkAvailable()

        }.flatMap {
            marketLogic.checkNotSaleFanship(storeTicket)

        }.flatMap {
            marketLogic.checkMembershipNoConvert(storeTicket, ticket)

        }.flatMap {
            marketLogic.askToConvertFanship(ctx, storeTicket, ticket)

        }.flatMap {
            marketLogic.checkAuthenticatedOrRefresh(ctx).toObservable()

        }.flatMap {
            marketLogic.checkTermsAgrees(channel.agencySeq, trade)

        }.flatMap {
            marketLogic.checkOfficialFanshipTerms(trade, it, false, globalViewModel)

        }.flatMap {
            marketLogic.getIabSubscriptionPurchases(iab)

        }.doOnNext {
            // Existing subscription purchases are kept so getPayload can take them into account
            // when building the payload.
            loadingContext.purchases = it

        }.flatMap {
            // Throws if the store ticket has no in-app item id; the same id is used again for the
            // payload and the receipt check.
            marketLogic.getIabSubscriptions(iab, storeTicket.inAppItemId!!)

        }.doOnNext {
            loadingContext.product = it

        }.flatMap {
            marketLogic.getPayload(ctx, storeTicket.inAppItemId!!, loadingContext.purchases, globalViewModel)

        }.flatMap {
            marketLogic.purchaseIabProduct(ctx, iab, it, loadingContext.product!!)

        }.flatMap {
            marketLogic.consumePurchase(iab, it)

        }.doOnNext {
            // From here on only the consumed purchase is kept, replacing the earlier list.
            loadingContext.purchases = listOf(it)

        }.flatMap {
            // A missing currency is sent as an empty string; a missing ticket id throws.
            marketLogic.verifyReceipt(it, storeTicket.inAppItemId, storeTicket.ticketId!!, storeTicket.ticketPriceCurrency ?: "", storeTicket.ticketPrice.toDouble())

        }.flatMap {
            marketLogic.showFanshipPurchaseCompletedDialog(ctx, ticket, video)

        }.flatMap {
            marketLogic.showFanshipAlarmDialog(ctx, channel)

        }.flatMap {
            // Refreshes the coin balance shown elsewhere; the result is not waited for.
            globalViewModel.fetchCoin()
            Observable.just(true)
        }
    }

    fun updateBirthday(birthday: String?): Observable<Boolean> {
        return api().putUserBirthday(birthday).flatMapSingle {
            // The user is fetched again after the change so the cached user shows the new
            // birthday.
            LoginManager.fetchUser(VApplication.getContext())

        }.flatMap {
            Observable.just(true)

        }.onErrorResumeNext(Function {
            Observable.error(MarketError.Unknown())
        })
    }

    fun updateEmail(activity: Activity, email: String): Observable<Boolean> {
        return Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
            api().putUserEmail(email).flatMapSingle {
                LoginManager.fetchUser(VApplication.getContext())

            }.flatMap {
                val message = context.getString(R.string.vg, email)
                // Users whose country code is CN (case ignored) get a blocking dialog with a
                // confirm button; everyone else gets an async message.
                if ("CN".equals(gcc(), true)) {
                    dialog.showDialog(
                        activity,
                        null,
                        message,
                        context.getString(R.string.Ag),
                        R.string.GA,
                        0,
                        true
                    )
                } else {
                    dialog.showMessageAsync(activity, message)
                }

            }.filter {
                // Skips the emit once the subscriber has gone; the dialog above may still have
                // been shown.
                !emitter.isDisposed
            }.subscribe({
                emitter.onNext(true)
            }, {
                // A server error code of 2021 from the email update is reported as a duplicated
                // unique field; any other failure is shown as it arrived.
                val error = if (it is VApiException && it.code == 2021) {
                    MarketError.DuplicatedUniqueField()
                } else {
                    it
                }
                showError(error)
                // Failures end in false rather than an error, so callers always get a Boolean and
                // the error dialog has already been shown here.
                emitter.onNext(false)
            })
        })
    }


    fun refreshAuthenticatedInfo(): Single<VApi.Response<UserInfoModel>> {
        return LoginManager.refreshAuthenticationInfo(context)
    }

    fun api(): MarketApi {
        return marketLogic.getApi()
    }

    fun storeApi(): MarketApi = api()

    fun checkUserCoin(): Observable<UserCoin> = fetchUserCoin()

    fun getCachedUserCoin(): UserCoin = userCoin()

    fun getUser(): Single<VApi.Response<UserInfoModel>> = refreshAuthenticatedInfo()

    fun isAvailable(ctx: Context): Observable<Boolean> = checkPurchasePrivacyAgree(ctx)

    fun verifyEmail(activity: Activity, email: String): Observable<Boolean> = updateEmail(activity, email)

    fun checkBirthday(birthday: String?): Observable<Boolean> = updateBirthday(birthday)

    fun directPay(ctx: Context, trade: Trade, channelBundle: ChannelBundle, agencySeq: Long, globalViewModel: GlobalViewModel, channelName: String): Observable<Boolean> =
        directPaymentForFanship(ctx, trade, channelBundle, agencySeq, globalViewModel, channelName)

    fun checkProductPurchase(ctx: Context, product: Product, globalViewModel: GlobalViewModel, productChannelInfo: ProductChannelInfo?): Observable<Boolean> =
        rent(ctx, product, globalViewModel, productChannelInfo)

    fun payForTicket(ctx: Context, ticket: TicketV2, globalViewModel: GlobalViewModel, productChannelInfo: ProductChannelInfo?): Observable<Any> =
        buyTicket(ctx, ticket, globalViewModel, productChannelInfo)

    fun payForProduct(ctx: Context, product: Product, globalViewModel: GlobalViewModel, productChannelInfo: ProductChannelInfo?): Observable<Any> =
        buyProduct(ctx, product, globalViewModel, productChannelInfo)

    fun purchaseIabCoin(coinProduct: IabCoin, globalViewModel: GlobalViewModel): Observable<Boolean> = chargeCoin(coinProduct, globalViewModel)

    fun purchaseStickerPack(pack: V2StickerPack, globalViewModel: GlobalViewModel, ctx: Context): Observable<Boolean> = buySticker(pack, globalViewModel, ctx)

    fun useStickTicket(stick: Stick, ticket: TicketV2, globalViewModel: GlobalViewModel, ctx: Context): Observable<Boolean> = buyStick(stick, ticket, globalViewModel, ctx)

    fun purchaseTicket(ctx: Context, ticket: TicketV2, seq: Int, globalViewModel: GlobalViewModel): Observable<Boolean> = orderDeliveryPayment(ctx, ticket, seq, globalViewModel)

    fun buyFanship(
        ctx: Context,
        trade: Trade,
        video: VideoModel?,
        ticket: TicketV2?,
        channel: StoreChannel,
        globalViewModel: GlobalViewModel
    ): Observable<Boolean> {

        val storeTicket = (trade.tickets[0] as Trade.Ticket).storeTicket

        // The coin balance is fetched first because checkEnoughCoin below reads
        // marketLogic.userCoin rather than a value passed down the stream.
        return fetchUserCoin().flatMap {
            marketLogic.checkDeviceRootedOrEmulator(ctx)

        }.flatMap {
            marketLogic.checkNetworkAvailable()

        }.flatMap {
            marketLogic.checkNotSaleFanship(storeTicket)

        }.flatMap {
            marketLogic.checkHasEventRight(storeTicket)

        }.flatMap {
            marketLogic.checkMembershipNoConvert(storeTicket, ticket)

        }.flatMap {
            marketLogic.askToConvertFanship(ctx, storeTicket, ticket)

        }.flatMap {
            marketLogic.askToBuyFanship(ctx, trade)

        }.flatMap {
            marketLogic.checkAuthenticatedOrRefresh(ctx).toObservable()

        }.flatMap {
            marketLogic.checkTermsAgrees(channel.agencySeq, trade)

        }.flatMap {
            marketLogic.checkOfficialFanshipTerms(trade, it, false, globalViewModel)

        }.flatMap {
            marketLogic.checkValidCountry(storeTicket)

        }.flatMap {
            // The float ticket price is cut to an int for the coin check, so 9.9 is checked as 9.
            marketLogic.checkEnoughCoin(marketLogic.userCoin, ctx, storeTicket.ticketPrice.toInt(), globalViewModel)

        }.flatMap {
            marketLogic.orderFanship(storeTicket, globalViewModel)

        }.flatMap {
            marketLogic.showFanshipPurchaseCompletedDialog(ctx, ticket, video)

        }.flatMap {
            marketLogic.showFanshipAlarmDialog(ctx, channel)

        }.flatMap {
            globalViewModel.fetchCoin()
            Observable.just(true)
        }
    }

    fun buyProduct(
        ctx: Context,
        product: Product,
        globalViewModel: GlobalViewModel,
        productChannelInfo: ProductChannelInfo?
    ): Observable<Any> {

        val pricePolicy = product.pricePolicies?.firstOrNull()

        return fetchUserCoin().flatMap {
            marketLogic.checkDeviceRootedOrEmulator(ctx)

        }.flatMap {
            marketLogic.checkNetworkAvailable()

        }.flatMap {
            marketLogic.checkExistPricePolicy(product)

        }.flatMap {
            marketLogic.checkAllowedAge(ctx, gcc(), product.allowAge)

        }.flatMap {
            marketLogic.checkAgreed(globalViewModel)

        }.flatMap {
            // A policy price of exactly 0 skips the email and birthday check; a missing price
            // policy still runs it.
            if (pricePolicy != null && pricePolicy.policyPrice == 0f) {
                Observable.just(true)
            } else {
                marketLogic.checkEmailVerifiedAndBirthdaySaved(globalViewModel)
            }

        }.flatMap {
            // The order is placed only after the coin check passes, inside the same step.
            marketLogic.checkEnoughCoin(marketLogic.userCoin, ctx, product.price, globalViewModel)
                .flatMap {
                    marketLogic.orderProductWrapper(product, false).toObservable()
                }

        }.flatMap<Any> { purchase ->
            checkPurchasePrivacyAgree(ctx).map {
                marketLogic.showBuyCompletedDialog(ctx, purchase, globalViewModel, productChannelInfo)
                it
            }
        }
    }

    fun buyStick(
        stick: Stick,
        ticket: TicketV2,
        globalViewModel: GlobalViewModel,
        ctx: Context
    ): Observable<Boolean> {

        return fetchUserCoin()
            .flatMap {
                marketLogic.checkDeviceRootedOrEmulator(ctx)
            }.flatMap {
                marketLogic.checkNetworkAvailable()
            }.flatMap {
                marketLogic.checkAllowedAge(ctx, gcc(), ticket.allowAge)
            }.flatMap {
                marketLogic.checkAgreed(globalViewModel)
            }
            .flatMap {
                marketLogic.checkExtendPeriod(ctx, stick)
            }
            .flatMap {
                // Free sticks (price 0) skip the email and birthday check.
                if (ticket.ticketPrice == 0f) {
                    Observable.just(true)
                } else {
                    marketLogic.checkEmailVerifiedAndBirthdaySaved(globalViewModel)
                }
            }
            .flatMap {
                marketLogic.checkEnoughCoin(marketLogic.userCoin, ctx, ticket.ticketPrice.toInt(), globalViewModel)
                    .flatMap { isRealTimePay ->
                        marketLogic.orderCompleteResponse(ticket).map { orderCompleteResponse ->
                            if (orderCompleteResponse.isComplete) {
                                globalViewModel.fetchCoin()
                            }
                            isRealTimePay
                        }
                    }
            }.flatMap { isRealTimePay ->
                Observable.create(ObservableOnSubscribe<Boolean> {
                    // Free with a standard price of 0 too: true without any dialog.
                    if (ticket.ticketPrice == 0f && ticket.standardPrice == 0f) {
                        it.onNext(true)
                    } else {
                        // Only real-time payments show the confirmation dialog; otherwise the
                        // result is false.
                        if (isRealTimePay) {
                            dialog.showTitledDialog(
                                ctx,
                                R.string.N5,
                                R.string.Ip,
                                R.string.GA
                            )
                            it.onNext(true)
                        } else {
                            it.onNext(false)
                        }
                    }
                })
            }
    }

    fun buySticker(
        pack: V2StickerPack,
        globalViewModel: GlobalViewModel,
        ctx: Context,
    ): Observable<Boolean> {
        return fetchUserCoin()
            .flatMap {
                marketLogic.checkDeviceRootedOrEmulator(ctx)
            }
            .flatMap {
                marketLogic.checkExistPolicy(pack)
            }
            .flatMap {
                marketLogic.checkAgreed(globalViewModel)
            }
            .flatMap {
                // A free pack moves on without the email and birthday check.
                if (pack.policy.policyPrice == 0f) {
                    Observable.just(MarketLogic.Flow.Next)
                } else {
                    marketLogic.checkEmailVerifiedAndBirthdaySaved(
                        globalViewModel
                    )
                }
            }
            .flatMap {
                marketLogic.checkEnoughCoin(
                    marketLogic.userCoin,
                    ctx,
                    pack.policy.policyPrice.toInt(),
                    globalViewModel,
                ).flatMap { isRealTimePay ->
                    marketLogic.orderV2Sticker(pack)
                        .map { orderCompleteResponse ->
                            if (orderCompleteResponse.isComplete) {
                                globalViewModel.fetchCoin()
                            }
                            isRealTimePay
                        }
                }
            }
            .flatMap { isRealTimePay ->
                Observable.create<Boolean> { emitter ->
                    if (pack.policy.policyPrice == 0f && pack.policy.standardPrice == 0f) {
                        emitter.onNext(true)
                        emitter.onComplete()
                    } else {
                        if (isRealTimePay) {
                            // True once the dialog emits, false if it fails; both paths complete
                            // the stream.
                            dialog.createTitledDialog(
                                ctx,
                                R.string.N5,
                                R.string.P5,
                            ).subscribe(
                                {
                                    emitter.onNext(true)
                                    emitter.onComplete()
                                },
                                {
                                    emitter.onNext(false)
                                    emitter.onComplete()
                                },
                            )
                        } else {
                            emitter.onNext(false)
                            emitter.onComplete()
                        }
                    }
                }
            }
    }



    fun buyTicket(
        ctx: Context,
        ticket: TicketV2,
        globalViewModel: GlobalViewModel,
        productChannelInfo: ProductChannelInfo?
    ): Observable<Any> {

        return fetchUserCoin()
            .flatMap {
            marketLogic.checkDeviceRootedOrEmulator(ctx)

        }.flatMap {
            marketLogic.checkNetworkAvailable()

        }.flatMap {
            marketLogic.checkAllowedAge(ctx, gcc(), ticket.allowAge)

        }.flatMap {
            marketLogic.checkAgreed(globalViewModel)

        }.flatMap {
            if (ticket.ticketPrice == 0f) {
                Observable.just(true)
            } else {
                marketLogic.checkEmailVerifiedAndBirthdaySaved(globalViewModel)
            }

        }.flatMap {
            // The coin check uses the int part of the ticket price, so 4.5 is checked as 4.
            marketLogic.checkEnoughCoin(marketLogic.userCoin, ctx, ticket.ticketPrice.toInt(), globalViewModel)
                .flatMap {
                    marketLogic.orderCompleteResponse(ticket)
                }

        }.flatMap<Any> { orderCompleteResponse ->
            checkPurchasePrivacyAgree(ctx).map {
                marketLogic.showBuyCompletedDialog(ctx, orderCompleteResponse, globalViewModel, productChannelInfo)
                // The emitted value is whether the order completed, not the consent answer.
                orderCompleteResponse.isComplete
            }
        }
    }

    fun chargeCoin(coinProduct: IabCoin, globalViewModel: GlobalViewModel): Observable<Boolean> {
        val coinAmount = coinProduct.coin
        val product = coinProduct.product

        // remembers which step of the charge flow is running
        class LoadingContext {
            var message: String? = null
        }

        val loadingContext = LoadingContext()

        // Each step below overwrites the message, so after a failure it names the last step that
        // passed.
        loadingContext.message = ""
        return Observable.just(MarketLogic.Flow.Start).doOnNext {
            loadingContext.message = "start"
        }.doOnNext {
            // Records only whether a product exists; a null product does not stop the flow here.
            loadingContext.message = "checkExistProduct: ${product != null}"
        }.doOnNext {
            loadingContext.message = "prepare: $product"
        }.flatMap {
            marketLogic.checkAgreed(globalViewModel)

        }.doOnNext {
            loadingContext.message = "checkAgreed"
        }.flatMap {
            marketLogic.checkDeviceRootedOrEmulator(context)

        }.doOnNext {
            loadingContext.message = "checkDeviceRootedOrEmulator"
        }.flatMap {
            marketLogic.checkEmailVerifiedAndBirthdaySaved(globalViewModel)

        }.doOnNext {
            loadingContext.message = "checkEmailVerifiedAndBirthdaySaved"
        }
    }

    fun checkPurchasePrivacyAgree(ctx: Context): Observable<Boolean> {
        return Observable.create<Boolean> { emitter ->
            if (!isKorea) {
                emitter.onNext(true)
                emitter.onComplete()
                return@create
            }
            Observable
                .just(MarketLogic.Flow.Start)
                .flatMap {
                    // Fetches the user again first so the consent flag checked below is current
                    // and not the cached one.
                    LoginManager.fetchUser(ctx).toObservable()
                }
                .subscribe(
                    {
                        if (emitter.isDisposed) {
                            return@subscribe
                        }

                        val personalInfo = LoginManager.getPersonalInfo()
                        // Consent is already on record, so no dialog is shown.
                        if (personalInfo != null && personalInfo.purchasePrivacyAgree) {
                            emitter.onNext(true)
                            return@subscribe
                        }

                        dialog.showGuideDialog(ctx).subscribe { answer ->
                            if (emitter.isDisposed) {
                                return@subscribe
                            }
                            if (answer == MarketDialog.Answer.Positive) {
                                // Consent is saved on the server and the user is fetched again, so
                                // later checks in this session see the new flag.
                                api().putPurchasePrivacyAgree(true)
                                    .flatMap {
                                        LoginManager.fetchUser(ctx).toObservable()
                                    }
                                    .subscribe(
                                        { response ->
                                            if (emitter.isDisposed) {
                                                return@subscribe
                                            }
                                            emitter.onNext(true)
                                        },
                                        { error ->
                                            emitter.onNext(false)
                                        })
                            } else {
                                emitter.onNext(false)
                            }
                        }
                    }, {
                        // A failed user fetch counts as no consent; the flow goes on with false
                        // instead of an error.
                        emitter.onNext(false)
                    }
                )
        }
    }

    fun fetchUserCoin(): Observable<UserCoin> {
        return marketLogic.fetchUserCoin()
    }

    fun getIabCoins(activity: Activity, currency: String?): Observable<List<IabCoin>> {
        return marketLogic.getIabCoinList(activity, currency)
    }

    fun orderDeliveryPayment(
        ctx: Context,
        ticket: TicketV2,
        seq: Int,
        globalViewModel: GlobalViewModel
    ): Observable<Boolean> {

        // No coin fetch is done because this flow never checks the coin balance.
        return Observable.just(MarketLogic.Flow.Start).flatMap {
            marketLogic.checkDeviceRootedOrEmulator(ctx)

        }.flatMap {
            marketLogic.checkNetworkAvailable()

        }.flatMap {
            marketLogic.checkAuthenticatedOrRefresh(ctx).toObservable()

        }.flatMap {
            marketLogic.checkOfficialFanshipAgreement(globalViewModel)

        }.flatMap {
            // The country check comes last, right before the order is placed.
            marketLogic.checkValidCountry(ticket)

        }.flatMap {
            marketLogic.orderDeliveryPaymentForTicket(ctx, ticket, seq, globalViewModel)
        }
    }

    fun gcc(): String? {
        // Reads the country code from the shared init model; it may change after this class is
        // built, so it is read on every call.
        val manager = ModelManager.INSTANCE
        // without an init model the country code is unknown
        if (manager.initModel == null) {
            // Marks the app as not initialized, so later startup logic can load the init model
            // again.
            VApplication.setInitialized(false)
            // An empty string, not null, is returned here, so callers see "" rather than null
            // while the init model is missing.
            return ""
        }

        return manager.initModel.gcc
    }

    fun userCoin(): UserCoin {
        return marketLogic.userCoin
    }

    fun getGiftCoin(gift: GiftCoin): Observable<Boolean> {
        // The gift is claimed first, then a 500 ms delay is added before pairing it with the user
        // fetch.
        val giftCoin = Observable.just(MarketLogic.Flow.Start)
            .flatMap {
                marketLogic.checkDeviceRootedOrEmulator(context)
            }.flatMap {
                marketLogic.giftCoin(gift)
            }.delay(500, TimeUnit.MILLISECONDS)
        // The user fetch is built here but only runs when the combined stream is subscribed to.
        val userInfo = LoginManager.fetchUser(VApplication.getContext()).toObservable()
        return giftCoin.zipWith(userInfo)
            .observeOn(RxSchedulers.getMainScheduler())
            .map {
                // Only the gift result is kept; the user fetch is there to refresh the cached
                // user.
                it.first
            }
            .flatMap {
                // The toast is shown on the main scheduler set just above, since toasts need the
                // UI thread.
                val message = context.getString(R.string.ob, it.totalCoinAmount)
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                Observable.just(true)
            }
    }

    fun showError(throwable: Throwable?) {
        LogManager.info(TAG, "onError")
        // Market errors show their own message; every other error gets the generic dialog below.
        if (throwable is MarketError.Base) {
            throwable.showError(context)
            LogManager.error(TAG, "Base", throwable)
        } else {
            var code: String? = null
            if (throwable is VStoreApiException) {
                code = "(Store : ${throwable.code} )"
                LogManager.warn(TAG, code)
            }

            // A later VApiException code replaces the store code, so at most one code line is
            // appended.
            if (throwable is VApiException) {
                code = "(V : ${throwable.code} )"
                LogManager.warn(TAG, code)
            }

            var message = context.getString(R.string.mR) ?: ""
            code?.let {
                // For example a store error with code 500 adds the line "(Store : 500 )" under the
                // message.
                message += "\n$it"
            }

            dialog.showSubMessageDialog(context, R.string.kD, message)
        }
    }


    fun rent(ctx: Context, product: Product, globalViewModel: GlobalViewModel,  productChannelInfo: ProductChannelInfo?):Observable<Boolean> {
        return Observable.just(MarketLogic.Flow.Start).flatMap {
            marketLogic.checkDeviceRootedOrEmulator(ctx)

        }.flatMap {
            marketLogic.checkNetworkAvailable()

        }.flatMap {
            marketLogic.checkExistPricePolicy(product)

        }.flatMap {
            marketLogic.checkAllowedAge(ctx, gcc(), product.allowAge)

        }.flatMap {
            marketLogic.checkAgreed(globalViewModel)

        }.flatMap {
            // Any non-zero price, including a negative one, requires the email and birthday check.
            if (product.price != 0) {
                marketLogic.checkEmailVerifiedAndBirthdaySaved(globalViewModel)
            } else {
                Observable.just(true)
            }

        }.flatMap {
            marketLogic.checkEnoughCoin(marketLogic.userCoin, ctx, product.price, globalViewModel)
                .flatMap { isRealTimePay ->
                    // The rental order runs only after the coin check passes.
                    marketLogic.orderProduct(product, true, globalViewModel).map { isRealTimePay }
                }
        }.flatMap { isRealTimePay ->
            checkPurchasePrivacyAgree(ctx)
                .flatMap {
                    // The rented dialog opens whatever the consent answer is; a real-time payment
                    // decides whether it shows.
                    RentRealTimeMapper(this, ctx, product, globalViewModel, productChannelInfo).apply(isRealTimePay)
                }
        }.flatMap {
            // Whatever the dialog returns, the flow ends with true.
            Observable.just(true)
        }
    }

    fun rentProductOnPlayback(ctx: Context, video: IVideoModel<*>, product: Product, globalViewModel: GlobalViewModel, channelNames: String ): Single<RentResult> {
        // Each check is turned into a Single so the whole rental chain ends in one result.
        return Single.fromObservable(marketLogic.checkDeviceRootedOrEmulator(ctx))
            .flatMap {
            Single.fromObservable(marketLogic.checkNetworkAvailable())
        }.flatMap {
            Single.fromObservable(marketLogic.checkExistPricePolicy(product))
        }
            .flatMap {
            marketLogic.checkPaidPreviewRentAvailable(product)
        }.flatMap {
            marketLogic.showRentDialogOnPlayback(ctx, video, product, it)
        }.flatMap {
            // Passes true here where buyProduct passes false, marking this as the playback rental
            // order.
            marketLogic.orderProductWrapper(product, true)
        }.flatMap {
            dialog.showRentedDialog(ctx, product.eventUrl, globalViewModel, channelNames)
        }.doOnSuccess {
            LogManager.info(TAG, "rented ${product.productId}")
        }.map {
            // Any success maps to RENT_COMPLETE; failures reach the caller as errors.
            RentResult(RentResult.RENT_COMPLETE)
        }
    }
    
    fun directPaymentForFanship(
        ctx: Context,
        trade: Trade,
        channelBundle : ChannelBundle,
        agencySeq: Long,
        globalViewModel: GlobalViewModel,
        channelName : String
    ): Observable<Boolean> {

        val purchasedTicket = channelBundle.purchasedTicket
        val storeTicket = (trade.tickets[0] as Trade.Ticket).storeTicket
        // Trade type name, may be null when the trade has no type.
        val buyType = trade.tradeType?.name
        return Observable.just(MarketLogic.Flow.Start).flatMap {
            marketLogic.checkDeviceRootedOrEmulator(ctx)
        }.flatMap {
            marketLogic.checkNetworkAvailable()
        }.flatMap {
            marketLogic.checkNotSaleFanship(storeTicket)
        }.flatMap {
            marketLogic.checkMembershipNoConvert(storeTicket, purchasedTicket)
        }.flatMap {
            marketLogic.askToConvertFanship(ctx, storeTicket, purchasedTicket)
        }.flatMap {
            marketLogic.askToBuyFanship(ctx, trade)
        }.flatMap {
            marketLogic.checkAuthenticatedOrRefresh(ctx).toObservable()
        }.flatMap {
            marketLogic.checkTermsAgrees(agencySeq, trade)
        }.flatMap {
            // Passes true here where the other fanship flows pass false.
            marketLogic.checkOfficialFanshipTerms(trade, it, true, globalViewModel)
        }.flatMap {
            // Joined-user and country checks run after the terms, just before the direct payment
            // order.
            marketLogic.checkJoinedUser(trade)
        }.flatMap {
            marketLogic.checkValidCountry(storeTicket)
        }.flatMap {
            marketLogic.orderFanshipTradeWithChannel(ctx, trade, channelBundle.channel, null, globalViewModel)
        }.flatMap {
            Observable.just(true)
        }
    }

    companion object {
        const val TAG = "Market"

        @JvmStatic
        fun getLogic(market: Market): MarketLogic = market.marketLogic
    }


}
