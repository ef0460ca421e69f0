package tv.vlive.ui.home.fanship.detail.viewmodel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.model.v.Fanship
import com.naver.vapp.model.v.common.VideoModel
import com.naver.vapp.model.v2.store.TicketSaleStatus
import com.naver.vapp.model.v2.store.UserCoin
import com.naver.vapp.setting.VSettings
import com.naver.vapp.utils.NetworkUtil
import com.navercorp.vlive.uisupport.base.DisposableViewModel
import com.navercorp.vlive.uisupport.base.RxSchedulers
import com.navercorp.vlive.uisupport.base.bind

import io.reactivex.functions.Consumer

import tv.vlive.api.exception.VApiException
import tv.vlive.api.service.RxStore
import tv.vlive.application.ChannelManager
import tv.vlive.application.PushManager
import tv.vlive.feature.store.Market
import tv.vlive.log.analytics.AnalyticsLogger
import tv.vlive.push.PushHelperLeftover
import tv.vlive.ui.error.NoStoreFanshipException
import tv.vlive.ui.home.fanship.detail.FanshipDetailAttention
import tv.vlive.ui.home.fanship.detail.FanshipDetailGnbListener
import tv.vlive.ui.home.fanship.detail.FanshipDetailItemFooter
import tv.vlive.ui.home.fanship.detail.FanshipDetailItemHeader
import tv.vlive.ui.home.fanship.detail.FanshipDetailItemTicket
import tv.vlive.ui.home.fanship.detail.FanshipDetailNoTicket
import tv.vlive.ui.home.fanship.detail.FanshipDetailTicketHeader
import tv.vlive.ui.home.fanship.detail.FanshipDetailTicketInfo
import tv.vlive.ui.home.fanship.detail.FanshipItem
import tv.vlive.ui.home.fanship.detail.OnTicketListener
import tv.vlive.ui.home.fanship.detail.dialog.DeliveryFeeDialog
import tv.vlive.ui.model.Footer
import tv.vlive.ui.presenter.FooterPresenter
import tv.vlive.ui.viewmodel.FooterViewModel
import tv.vlive.util.SingleLiveEvent
import tv.vlive.util.gson.GsonUtil

class FanshipDetailViewModel(
    private val api: RxStore,
    private val market: Market,
    private val isModal: Boolean
) : DisposableViewModel(), OnTicketListener {

    val closeEvent = SingleLiveEvent<Unit>()
    val onException = SingleLiveEvent<Throwable>()

    private val fanshipData = MutableLiveData<Fanship>()
    val fanshipLiveData: LiveData<Fanship> = fanshipData
    /**
     * Null until the first successful load.
     */
    private val currentFanship get() = fanshipLiveData.value

    val footerFoldEvent = SingleLiveEvent<Boolean>()

    private var channelSeq = 0
    fun getChannelCode(): String? = currentFanship?.channelCode

    /**
     * Returns 0 while no fanship is loaded.
     */
    fun getFanshipChannelSeq(): Int = currentFanship?.channelSeq ?: 0

    private var fromCelebStore = false
    private var video: VideoModel? = null
    /**
     * Set only after market.init() succeeds in refresh(); addTicketPackage reads it, so build
     * items only after a refresh has completed.
     */
    private lateinit var userCoin: UserCoin

    private var pushRegistered = false

    private val purchasing = MutableLiveData<Boolean>()
    val purchasingState: LiveData<Boolean> = purchasing

    val storeEvent = SingleLiveEvent<Unit>()
    val backEvent = SingleLiveEvent<Unit>()

    /**
     * Network check, then market init, then the fanship load, in that order; a failure at any
     * stage goes to onException and the later stages do not run.
     */
    fun refresh() {
        NetworkUtil.observeNetworkAvailable()
            .flatMap { market.fetchUserCoin() }
            .doOnNext { userCoin = it }
            .subscribe(Consumer { loadFanship() }, Consumer { onException.value = it })
            .bind(this)
    }

    @VisibleForTesting
    fun loadFanship() {
        api.fanship(channelSeq)
            .subscribeOn(RxSchedulers.backgroundScheduler())
            .observeOn(RxSchedulers.mainThreadScheduler())
            .subscribe(Consumer {
                setFanship(it.result)
            }, Consumer {
                // 9101: the channel has no fanship store
                if (it is VApiException && it.code == 9101) {
                    onException.value = NoStoreFanshipException()
                } else {
                    onException.value = it
                }
            }).bind(this)
    }

    @VisibleForTesting
    fun setFanship(fanship: Fanship) {
        this.fanshipData.value = fanship
    }

    fun syncPushSettings(context: Context, pushManager: PushManager) {
        val pushEnabled = PushHelperLeftover.isNotificationEnabled(context)
        // Registers only on a change from not registered to enabled; while already registered,
        // nothing is registered again.
        if (!pushRegistered) {
            if (pushEnabled) {
                VSettings.setPushEnabled(true)
                pushManager.register()
            }
        }
        // Always records the current system state, so turning notifications off and back on
        // registers again on the next sync.
        pushRegistered = pushEnabled
    }

    fun updatePushState(context: Context) {
        pushRegistered = PushHelperLeftover.isNotificationEnabled(context)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        market.onActivityResult(requestCode, resultCode, data)
    }

    override fun onTicketSelected(
        context: Context,
        productPackage: Fanship.ProductPackage,
        product: Fanship.Product
    ) {
        // The dialog receives the purchasing LiveData itself, so it can see the same busy state
        // that blocks a second selection here.
        if (purchasing.value == true) return

        DeliveryFeeDialog(context, purchasing, product).loadCountries()
    }

    override fun onTicketPurchased(
        context: Context,
        productPackage: Fanship.ProductPackage,
        product: Fanship.Product
    ) {
        // Guard against a second tap starting a parallel purchase; the flag is cleared on both
        // success and error.
        if (purchasing.value == true) return
        purchasing.value = true

        market.fetchUserCoin()
            .flatMap { ChannelManager.from(context).getCachedChannel(channelSeq) }
            .flatMap { channel ->
                market.purchaseFanshipTicket(
                    product,
                    productPackage.purchasedTicket,
                    video,
                    channel
                )
            }.subscribe(Consumer {
                // Reload so the new purchase state is shown; this reruns market.init() and
                // refreshes userCoin.
                refresh()
                purchasing.value = false
            }, Consumer {
                purchasing.value = false
            }).bind(this)

        // Logged as soon as the flow starts, not when it completes, so it is also recorded for
        // purchases that fail.
        AnalyticsLogger.getInstance().logTicketPurchase(product.ticketId, product.ticket.title)
    }

    override fun onTicketGift(
        context: Context,
        productPackage: Fanship.ProductPackage,
        product: Fanship.Product
    ) {
        if (purchasing.value == true) return
        purchasing.value = true

        market.fetchUserCoin()
            .flatMap { ChannelManager.from(context).getCachedChannel(channelSeq) }
            .flatMap {
                market.purchaseFanshipWithKit(
                    product,
                    productPackage.purchasedTicket,
                    it
                )
            }
            .subscribe(Consumer {
                refresh()
                purchasing.value = false
            }, Consumer {
                purchasing.value = false
            }).bind(this)

        AnalyticsLogger.getInstance().logTicketGift(product.ticketId, product.ticket.title)
    }

    override fun onTicketRefund(
        context: Context,
        productPackage: Fanship.ProductPackage,
        product: Fanship.Product
    ) {
        if (purchasing.value == true) return
        purchasing.value = true

        market.fetchUserCoin()
            .flatMap { ChannelManager.from(context).getCachedChannel(channelSeq) }
            .flatMap {
                market.purchaseFanship(
                    product,
                    productPackage.purchasedTicket,
                    video,
                    it
                )
            }
            .subscribe(Consumer {
                refresh()
                // This flow also sends the fanship_buy log on success, using the current fanship's
                // channel.
                logPurchase(product)
                purchasing.value = false
            }, Consumer {
                purchasing.value = false
            }).bind(this)

        AnalyticsLogger.getInstance().logTicketRefund(product.ticketId, product.ticket.title)
    }

    private fun logPurchase(product: Fanship.Product) {
        BALog()
            .setSceneId("store_products")
            .setAction(BAAction.OCCUR)
            .setClassifier("fanship_buy")
            .putExtra("channel_id", fanshipLiveData.value?.channelSeq)
            .putExtra("product_id", product.ticketId)
            .send()
    }

    fun readArguments(bundle: Bundle?) {
        if (bundle == null) {
            closeEvent.call()
            return
        }

        // A missing key or an explicit -1 both close the screen; any other value, including 0, is
        // accepted as a channel.
        channelSeq = bundle.getInt("Key_Channel_Sequence", -1)
        if (channelSeq == -1) {
            closeEvent.call()
            return
        }

        fromCelebStore = bundle.getBoolean("Key_From_Celeb_Store", false)

        val json = bundle.getString("Key_Video", null)
        // Null or empty JSON leaves video null, and the purchase calls then pass null.
        if (!TextUtils.isEmpty(json))
            video = GsonUtil.fromJson(json, VideoModel::class.java)
    }

    /**
     * Order is fixed: header first, ticket packages in server order, footer last.
     */
    fun buildItems(fanship: Fanship): List<FanshipItem> {
        val items = ArrayList<FanshipItem>()
        addHeader(items, fanship)
        addTicketPackages(items, fanship)
        addFooter(items)
        return items
    }

    private fun addHeader(
        list: MutableList<FanshipItem>,
        fanship: Fanship
    ) {
        // The GNB listener's share goes out as backEvent (share) and close as storeEvent (back press).
        val item = FanshipDetailItemHeader(fanship, fromCelebStore, isModal, object : FanshipDetailGnbListener {
            override fun onShare() {
                backEvent.call()
            }

            override fun onClose() {
                storeEvent.call()
            }
        })
        // Inserted at index 0 so the header stays first even if the list already has items.
        list.add(0, item)
    }

    private fun addTicketPackages(
        list: MutableList<FanshipItem>,
        fanship: Fanship
    ) {
        // Used to tell whether any package was added, so the empty-state item shows only when
        // nothing qualified.
        val oldSize = list.size

        for (productPackage in fanship.productPackageList) {
            val productList = productPackage.productList
            // Packages with a null or empty product list are skipped entirely, with no header.
            if (productList.isNullOrEmpty()) continue

            // A null type also skips the package.
            when (productPackage.type ?: continue) {
                Fanship.ProductPackageType.ONGOING -> {
                    // An ongoing package is shown only while at least one ticket is on sale;
                    // official packages are always shown.
                    val sale = productList.any { it.ticket?.saleStatus == TicketSaleStatus.SALE }
                    if (sale) {
                        addTicketPackage(list, productPackage)
                    }
                }

                Fanship.ProductPackageType.OFFICIAL -> {
                    addTicketPackage(list, productPackage)
                }
                else -> {}
            }
        }

        // For example, with only ongoing packages and none on sale, the list gets a single
        // no-ticket item.
        if (list.size == oldSize) {
            list += FanshipDetailNoTicket()
        }
    }

    private fun addFooter(
        list: MutableList<FanshipItem>
    ) {
        val footer = FooterViewModel()
        footer.setModel(Footer(Footer.Type.Store))
        // Forwards the footer fold state to the view through footerFoldEvent.
        val foldListener = FooterPresenter.OnFooterFoldListener { footerFoldEvent.value = it }
        list.add(FanshipDetailItemFooter(footer, foldListener))
    }

    private fun addTicketPackage(
        list: MutableList<FanshipItem>,
        productPackage: Fanship.ProductPackage
    ) {
        list += FanshipDetailTicketHeader(productPackage)

        for (product in productPackage.productList) {
            // Products without a ticket get no row, but the package header and info rows are still
            // added.
            if (product.ticket != null) {
                list += FanshipDetailItemTicket(product, productPackage, userCoin, this)
            }
        }

        // Attention block only when there is at least one attention; the info row is always last.
        if (!productPackage.attentions.isNullOrEmpty()) {
            list += FanshipDetailAttention(productPackage)
        }

        list += FanshipDetailTicketInfo(productPackage)
    }
}
