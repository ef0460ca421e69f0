package com.naver.vapp.ui.globaltab.more.store

import android.app.Activity
import android.content.Context
import com.naver.vapp.base.store.Iab
import com.naver.vapp.base.store.Market
import com.naver.vapp.base.store.RxStore
import com.naver.vapp.base.util.getCurrency
import com.naver.vapp.base.util.getPrice
import com.naver.vapp.model.Channelplus
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.store.GlobalStore
import com.naver.vapp.model.store.IabCoin
import com.naver.vapp.model.store.IabProduct
import com.naver.vapp.model.store.Product
import com.naver.vapp.model.store.TicketSaleStatus
import com.naver.vapp.model.store.TicketSaleType
import com.naver.vapp.model.store.TicketV2
import com.naver.vapp.model.store.UserCoin
import com.naver.vapp.model.store.celeb.CelebStoreHome
import com.naver.vapp.model.store.common.CelebStoreTab
import com.naver.vapp.model.store.common.ProductChannelInfo
import com.naver.vapp.model.store.common.StoreChannel
import com.naver.vapp.model.store.fanship.ChannelBundle
import com.naver.vapp.model.store.fanship.Trade
import com.naver.vapp.model.store.main.CelebStoreList
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.model.store.main.StoreHome
import com.naver.vapp.model.store.main.StoreSearch
import com.naver.vapp.model.store.main.StoreSearchSection
import com.naver.vapp.model.store.main.Tab
import com.naver.vapp.model.store.sticker.V2StickerPack
import com.naver.vapp.shared.api.exception.ServiceException
import com.naver.vapp.shared.api.service.RxContent
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.api.service.RxVhs
import com.naver.vapp.shared.extension.ChannelCode
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.CurrencyUtils
import com.naver.vapp.ui.home.GlobalViewModel
import com.naver.vapp.ui.moment.ChannelManager
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import java.util.Collections
import java.util.Locale
import javax.inject.Inject

class StoreRepository @Inject constructor(
    private val rxContent: RxContent,
    private val rxVhs: RxVhs,
    private val market: Market,
    private val rxStore: RxStore,
    private val rxFanship: RxFanship
) {

    private fun isDirectPaymentSale(ticket: TicketV2): Boolean =
        run {
            // A direct-payment ticket counts only if it is on sale and has a real, non-coin
            // currency. Blank or VCOIN currencies are excluded.
            Channelplus.Item.Platform.isDirectPaymentType(ticket.platformType) &&
                TicketSaleStatus.SALE == ticket.saleStatus &&
                !ticket.ticketPriceCurrency.isNullOrBlank() &&
                !ticket.ticketPriceCurrency.equals("VCOIN", ignoreCase = true)
        }

    private fun isAndroidOnSale(ticket: TicketV2): Boolean =
        run {
            Channelplus.Item.Platform.Android == ticket.platformType &&
                TicketSaleStatus.SALE == ticket.saleStatus
        }

    private fun isSubscriptionSale(ticket: TicketV2): Boolean =
        run {
            // Only Android tickets sold as a pay-now period subscription or as a season are sent
            // to the store for subscription details.
            Channelplus.Item.Platform.Android == ticket.platformType &&
                TicketSaleStatus.SALE == ticket.saleStatus &&
                (TicketSaleType.SUBSCRIBE_PERIOD_PAYNOW == ticket.ticketSaleType ||
                    TicketSaleType.SEASON == ticket.ticketSaleType)
        }

    enum class ProductItemType {
        VIDEOPACKAGE, VIDEO, MEMBERSHIP
    }

    companion object {
        private val STORE_SYNC_RESULT =
            BiFunction<StoreHome, List<CelebStoreList>, StoreData> { home, list -> StoreData(home, list) }
        private val STORE_STICKER_PACK_RESULT =
            BiFunction<UserCoin, V2StickerPack, StickerPackData> { coin, pack -> StickerPackData(coin, pack) }
        private val TICKET_SYNC_RESULT =
            Function3<UserCoin, TicketV2, ProductChannelInfo, TicketData> { coin, ticket, info ->
                TicketData(coin, ticket, info)
            }
        private val PRODUCT_SYNC_RESULT =
            Function3<UserCoin, Product, ProductChannelInfo, ProductData> { coin, product, info ->
                ProductData(coin, product, info)
            }
    }

    private fun loadSticker(
        packSeq: Int,
        packCode: String?,
        currency: String
    ): Observable<V2StickerPack> {
        // A positive packSeq takes precedence over packCode.
        val stickerPackObservable = if (packSeq > 0) {
            rxContent.stickerProducts(packSeq, currency)
        } else if (!packCode.isNullOrBlank()) {
            rxContent.stickerProducts(packCode, currency)
        } else {
            // This throws while the stream is being built, not as an onError signal, so
            // loadStickerPack throws to its caller.
            throw ServiceException()
        }

        return stickerPackObservable.map { response -> response.result.stickerPack }
    }

    private fun loadProductChannelInfo(
        productId: String,
        productType: String
    ): Single<ProductChannelInfo> =
        rxVhs.getProductChannelInfo(productId, productType).onErrorReturn {
            // Any lookup failure becomes an info with an empty string, so the zip in the load
            // methods is not failed by this source.
            ProductChannelInfo("")
        }

    private fun loadTicket(packageProductId: String): Observable<TicketV2> =
        market.storeApi().loadTicket(packageProductId).map { it.results[0] }

    private fun loadProductItem(productId: String): Observable<Product> =
        market.storeApi().loadProduct(productId).map { it.results[0] }

    /**
     * The store home of one tab together with the celeb store list.
     */
    fun loadStore(tab: Tab.Code): Observable<StoreData> =
        rxContent.storeHome(tab).flatMap { response ->
            rxContent.storeList().map { list -> StoreData(response.result, list) }
        }

    fun loadStoreList(): Single<GlobalStore> =
        rxVhs.storeList().map { GlobalStore(storeList = it) }
            .onErrorReturn {
                // Errors are folded into the GlobalStore value, so this Single never signals
                // onError. Callers must check throwable.
                GlobalStore(error = it)
            }
            .subscribeOn(RxSchedulers.io())

    fun loadGlobalStoreBanners(): Single<GlobalStore> = rxVhs.globalStoreBanners()
        .map { GlobalStore(banners = it.banners.toMutableList()) }
        .onErrorReturn {
            GlobalStore(error = it)
        }
        .subscribeOn(RxSchedulers.io())

    fun loadGlobalStoreStickers(): Single<GlobalStore> =
        rxVhs.globalStoreStickers().map { GlobalStore(stickers = it.stickers) }
            .onErrorReturn {
                GlobalStore(error = it)
            }
            .subscribeOn(RxSchedulers.io())

    fun loadGlobalStoreSticks(): Single<GlobalStore> =
        rxVhs.globalStoreLightSticks().map { GlobalStore(sticks = it.lightSticks) }
            .onErrorReturn {
                GlobalStore(error = it)
            }
            .subscribeOn(RxSchedulers.io())

    fun loadGlobalStoreVideos(): Single<GlobalStore> =
        rxVhs.globalStoreVidoes().map { GlobalStore(videos = it.videos) }
            .onErrorReturn {
                GlobalStore(error = it)
            }
            .subscribeOn(RxSchedulers.io())

    /**
     * page defaults to 1.
     */
    fun loadGlobalStoreMemberships(page: Int = 1): Single<GlobalStore> =
        rxVhs.globalStoreMembershipByPage(page).map { GlobalStore(channelBundles = it.toMutableList()) }
            .onErrorReturn {
                GlobalStore(error = it)
            }
            .subscribeOn(RxSchedulers.io())

    /**
     * zip waits for one item from each source and errors if the coin or ticket request fails.
     */
    fun loadVideoPackageTicket(packageProductId: String): Observable<TicketData> = Observable.zip(
        getUserCoinObservable(),
        loadTicket(packageProductId),
        loadProductChannelInfo(packageProductId, ProductItemType.VIDEOPACKAGE.name.toLowerCase(Locale.ROOT)).toObservable(),
        TICKET_SYNC_RESULT
    )

    fun loadVideoProduct(productId: String): Observable<ProductData> = Observable.zip(
        getUserCoinObservable(),
        loadProductItem(productId),
        loadProductChannelInfo(productId, ProductItemType.VIDEO.name.toLowerCase(Locale.ROOT)).toObservable(),
        PRODUCT_SYNC_RESULT
    )

    fun loadStick(stickSeq: Int): Observable<Stick> = rxStore.fetchStick(stickSeq)

    fun loadStickerPack(
        packSeq: Int,
        packCode: String?,
        currency: String
    ): Observable<StickerPackData> = Observable.zip(
        getUserCoinObservable(),
        loadSticker(packSeq, packCode, currency),
        STORE_STICKER_PACK_RESULT
    )

    fun loadCelebStore(channelCode: String): Single<CelebStoreHome> =
        rxVhs.celebStore(channelCode).flatMap { reorderCelebStoreHome(it) }

    fun loadMyMembership(channelCode: String): Single<Member> {
        // Only these profile fields are requested.
        val fieldSet = "profileImageUrl,memberType,joined"

        return rxFanship.getMyProfile(channelCode, fieldSet)
    }

    private fun reorderCelebStoreHome(celebStoreHome: CelebStoreHome): Single<CelebStoreHome> {
        val tabs = celebStoreHome.tabs.toMutableList()
        // A null or empty tab list passes through unchanged.
        if (tabs.isNullOrEmpty()) {
            return Single.just(celebStoreHome)
        }

        val video = tabs.firstOrNull { it.type == CelebStoreTab.Type.VIDEO }
        val stick = tabs.firstOrNull { it.type == CelebStoreTab.Type.LIGHT_STICK }
        val sticker = tabs.firstOrNull { it.type == CelebStoreTab.Type.STICKER }

        // 동영상 플러스을 첫번째 탭으로 이동합니다.
        if (video != null && tabs.indexOf(video) > 0) {
            // The swap puts the video tab first, and whatever tab was first takes the video tab's
            // old slot. The order of the other tabs is not otherwise kept.
            Collections.swap(tabs, tabs.indexOf(video), 0)
        }

        // 동영상 플러스 > 응원봉 > 스티커 순서입니다.
        if (stick != null && sticker != null) {
            // Indices are read after the video swap, because that swap may have moved either tab.
            val stickIndex = tabs.indexOf(stick)
            val stickerIndex = tabs.indexOf(sticker)
            if (stickIndex > stickerIndex) {
                // Only the relative order of stick before sticker is enforced. The two tabs are
                // not made adjacent.
                Collections.swap(tabs, stickIndex, stickerIndex)
            }
        }

        // 2개 이상일때만 전체를 추가합니다.
        if (tabs.size > 1) {
            // ALL is inserted last so that it sits at index 0 in front of the reordered tabs. A
            // single tab gets no ALL entry.
            tabs.add(0, CelebStoreTab(CelebStoreTab.Type.ALL, 0, true))
        }

        // 다시 리턴하지 않지만 명시적으로 설정합니다.
        celebStoreHome.tabs = tabs

        return Single.just(celebStoreHome)
    }

    fun loadChannelBundle(
        channelCode: Long,
        activity: Activity
    ): Observable<ChannelBundle> = market.checkUserCoin()
        .flatMap { rxVhs.fanshipDetails(channelCode) }
        .flatMap { handleSubscriptionTicket(it, activity) }
        .flatMap { info -> convertCoinToDirectPaymentTicket(info, getCachedUserCoin()) }
        .flatMap { markPurchasedTicket(it) }
        .flatMap { info -> filterTickets(info) }

    private fun getInAppItemIds(iabTickets: List<TicketV2>): Observable<List<String>> {
        val iabProductIds = mutableListOf<String>()
        for (iabTicket in iabTickets) {
            // Blank ids are skipped, so the list can be shorter than the tickets passed in.
            if (!iabTicket.inAppItemId.isNullOrBlank()) {
                iabProductIds += iabTicket.inAppItemId!!
            }
        }
        return Observable.just(iabProductIds)
    }

    private fun findSubscriptions(tickets: List<TicketV2>): Observable<List<TicketV2>> {
        val subscriptionTickets = mutableListOf<TicketV2>()
        for (fanshipTicket in tickets) {
            if (isSubscriptionSale(fanshipTicket)) {
                subscriptionTickets.add(fanshipTicket)
            }
        }
        return Observable.just(subscriptionTickets)
    }

    private fun applyPromotion(
        subscriptionTickets: List<TicketV2>?,
        activity: Activity
    ): Observable<List<IabProduct>> {
        // With no subscription tickets, Iab is never touched and one empty list is emitted.
        if (subscriptionTickets == null || subscriptionTickets.isEmpty()) {
            return Observable.just(emptyList<IabProduct>())
        }

        val iab = Iab.getInstance(activity)
        return getInAppItemIds(subscriptionTickets).flatMap { iabProductIds ->
            iab.getSubscriptions(iabProductIds)
        }.doOnNext { products ->
            for (fanshipTicket in subscriptionTickets) {
                for (product in products) {
                    applyIntroductoryPrice(fanshipTicket, product, activity)
                }
            }
        }
    }

    private fun applyIntroductoryPrice(
        fanshipTicket: TicketV2,
        iabProduct: IabProduct,
        activity: Activity
    ) {
        if (fanshipTicket.inAppItemId.isNullOrBlank()) {
            return
        }

        // Every ticket is compared with every returned product, and only the case-insensitive
        // inAppItemId match changes a ticket.
        if (!fanshipTicket.inAppItemId.equals(iabProduct.productId, ignoreCase = true)) {
            return
        }

        val introductoryPricePeriod = iabProduct.introductoryPricePeriod
        if (!introductoryPricePeriod.isNullOrBlank()) {
            val originalPrice = iabProduct.priceAmountMicros
            val discountedPrice =
                iabProduct.priceAmountMicros - iabProduct.introductoryPriceAmountMicros
            // Percent off the regular price, rounded below. For example, 10_000_000 micros regular
            // and 3_000_000 micros introductory gives a difference of 7_000_000, a rate of 70.0
            // and a stored 70. Despite its name, discountedPrice holds the amount taken off, not
            // the price paid. If priceAmountMicros is 0, the double division gives NaN or Infinity
            // rather than throwing.
            val discountRate = discountedPrice.toDouble() / originalPrice * 100

            fanshipTicket.data?.hasIabPromotion = true
            fanshipTicket.data?.discountRate = Math.round(discountRate).toInt()
            fanshipTicket.data?.promotionPeriod = iabProduct.introductoryPriceCycles.toInt()
        }

        // The ticket's server price and currency are kept unless CurrencyUtils accepts the store
        // currency.
        if (CurrencyUtils.obtain(activity).isSupportedCurrency(iabProduct.currency)) {
            fanshipTicket.ticketPrice =
                iabProduct.priceAmountMicros.toFloat() / 1_000_000f
            fanshipTicket.ticketPriceCurrency = iabProduct.currency
        }
    }

    private fun handleSubscriptionTicket(
        channelBundle: ChannelBundle,
        activity: Activity
    ): Observable<ChannelBundle> {
        val tickets = mutableListOf<TicketV2>()
        for (trade in channelBundle.trades) {
            for (fanshipTicket in trade.tickets) {
                tickets.add(fanshipTicket.storeTicket)
            }
        }

        // The promotion results are discarded. Only the side effects on the tickets matter, and
        // the unchanged bundle is passed on for each emission from applyPromotion.
        return findSubscriptions(tickets).flatMap { applyPromotion(it, activity) }.flatMap {
            Observable.just(channelBundle)
        }
    }

    private fun markPurchasedTicket(channelBundle: ChannelBundle): Observable<ChannelBundle> {
        val tickets = mutableListOf<TicketV2>()
        for (trade in channelBundle.trades) {
            for (fanshipTicket in trade.tickets) {
                tickets.add(fanshipTicket.storeTicket)
            }
        }

        if (tickets.isEmpty()) {
            return Observable.just(channelBundle)
        }

        // 구매한 첫번째 티켓만 설정합니다.
        for (trade in channelBundle.trades) {
            for (fanshipTicket in trade.tickets) {
                if (fanshipTicket.storeTicket.purchased) {
                    channelBundle.purchasedTicket = fanshipTicket.storeTicket
                    return Observable.just(channelBundle)
                }
            }
        }

        return Observable.just(channelBundle)
    }

    private fun convertCoinToDirectPaymentTicket(
        channelBundle: ChannelBundle,
        coin: UserCoin
    ): Observable<ChannelBundle> {
        val tickets = mutableListOf<TicketV2>()
        for (trade in channelBundle.trades) {
            for (fanshipTicket in trade.tickets) {
                tickets.add(fanshipTicket.storeTicket)
            }
        }

        if (tickets.isEmpty()) {
            return Observable.just(channelBundle)
        }

        // Prices are rewritten in place as each ticket passes. The same bundle is then emitted
        // once per ticket, so the later steps of loadChannelBundle run once for each emission.
        return Observable.fromIterable(tickets).doOnNext { ticket ->
            if (!Channelplus.Item.Platform.isDirectPaymentType(ticket.platformType) &&
                ticket.ticketSaleType != TicketSaleType.SUBSCRIBE_PERIOD_PAYNOW &&
                ticket.standardPriceCurrency != null
            ) {
                ticket.ticketPrice = ticket.getPrice(coin)
                ticket.ticketPriceCurrency = ticket.getCurrency(coin)
            }
        }.flatMap {
            Observable.just(channelBundle)
        }
    }

    private fun filterTickets(channelBundle: ChannelBundle): Observable<ChannelBundle> {
        val tickets = mutableListOf<TicketV2>()
        for (trade in channelBundle.trades) {
            for (fanshipTicket in trade.tickets) {
                tickets.add(fanshipTicket.storeTicket)
            }
        }

        if (tickets.isEmpty()) {
            return Observable.just(channelBundle)
        }

        // 직접 결제 또는 안드로이드에서 판매 중인 티켓과 구매한 티켓만 남깁니다.
        for (trade in channelBundle.trades) {
            val purchasedTickets = mutableListOf<Trade.Ticket>()

            for (fanshipTicket in trade.tickets) {
                // A ticket survives if it is sold by direct payment, on sale for Android, or
                // already purchased. A purchased ticket is kept even when it is no longer on sale,
                // so the user can still see it.
                if (isDirectPaymentSale(fanshipTicket.storeTicket) ||
                    isAndroidOnSale(fanshipTicket.storeTicket)
                ) {
                    purchasedTickets += fanshipTicket
                } else if (fanshipTicket.storeTicket.purchased) {
                    purchasedTickets += fanshipTicket
                }
            }

            // Each trade's list is replaced, not filtered in place. A trade can end up with an
            // empty list.
            trade.tickets = purchasedTickets
        }

        return Observable.just(channelBundle)
    }

    fun subscribe(
        context: Context,
        fanshipTicket: TicketV2?,
        channel: StoreChannel,
        trade: Trade,
        iab: Iab,
        globalViewModel: GlobalViewModel
    ): Observable<Boolean> = market.checkUserCoin()
        .flatMap {
            ChannelManager.from(context)
                .getCachedChannel(ChannelCode.toChannelSeq(channel.channelCode) ?: -1)
        }
        .flatMap {
            market.subscribe(
                context,
                trade,
                null,
                fanshipTicket,
                channel,
                iab,
                globalViewModel
            )
        }

    fun buyFanship(
        context: Context,
        fanshipTicket: TicketV2?,
        channel: StoreChannel,
        trade: Trade,
        globalViewModel: GlobalViewModel
    ): Observable<Boolean> = market.checkUserCoin()
        .flatMap {
            ChannelManager.from(context)
                .getCachedChannel(ChannelCode.toChannelSeq(channel.channelCode) ?: -1)
        }
        .flatMap {
            market.buyFanship(
                context,
                trade,
                null,
                fanshipTicket,
                channel,
                globalViewModel
            )
        }

    fun directPay(
        context: Context,
        channelBundle: ChannelBundle,
        channel: StoreChannel,
        trade: Trade,
        globalViewModel: GlobalViewModel,
        channelName: String
    ): Observable<Boolean> = market.checkUserCoin()
        .flatMap {
            ChannelManager.from(context)
                .getCachedChannel(ChannelCode.toChannelSeq(channel.channelCode) ?: -1)
        }
        .flatMap {
            market.directPay(
                context,
                trade,
                channelBundle,
                channel.agencySeq,
                globalViewModel,
                channelName
            )
        }

    fun storeSearch(
        code: Tab.Code,
        query: String?,
        sectionCode: StoreSearchSection.Code?,
        pageCount: Int,
        count: Int
    ): Observable<StoreSearch> =
        rxContent.storeSearch(code, query, sectionCode, pageCount, count).map { it.result }

    fun checkProductPurchase(
        context: Context,
        product: Product,
        globalViewModel: GlobalViewModel,
        channelInfo: ProductChannelInfo?
    ): Observable<Boolean> =
        market.checkUserCoin().flatMap { market.checkProductPurchase(context, product, globalViewModel, channelInfo) }

    fun payForTicket(
        context: Context,
        fanshipTicket: TicketV2,
        globalViewModel: GlobalViewModel,
        channelInfo: ProductChannelInfo?
    ): Observable<Any> =
        market.checkUserCoin().flatMap { market.payForTicket(context, fanshipTicket, globalViewModel, channelInfo) }

    fun payForProduct(
        context: Context,
        product: Product,
        globalViewModel: GlobalViewModel,
        channelInfo: ProductChannelInfo?
    ): Observable<Any> =
        market.checkUserCoin().flatMap { market.payForProduct(context, product, globalViewModel, channelInfo) }

    /**
     * Unlike most purchase methods here, this one does not refresh the user's coin first.
     */
    fun purchaseIabCoin(iabCoin: IabCoin, globalViewModel: GlobalViewModel): Observable<Boolean> =
        market.purchaseIabCoin(iabCoin, globalViewModel)

    fun getUserCoinObservable(): Observable<UserCoin> = market.checkUserCoin()

    fun getIabCoins(activity: Activity, gccCurrency: String): Observable<List<IabCoin>> =
        market.checkUserCoin().flatMap { market.getIabCoins(activity, gccCurrency) }

    fun purchaseStickerPack(
        product: V2StickerPack,
        globalViewModel: GlobalViewModel,
        context: Context
    ): Observable<Boolean> = market.purchaseStickerPack(product, globalViewModel, context)

    fun useStickTicket(
        stick: Stick,
        ticket: TicketV2,
        globalViewModel: GlobalViewModel,
        context: Context
    ): Observable<Boolean> = market.checkUserCoin().flatMap {
        market.useStickTicket(stick, ticket, globalViewModel, context)
    }

    fun getCachedUserCoin(): UserCoin = market.getCachedUserCoin()
}
