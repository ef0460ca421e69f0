package com.naver.vapp.ui.globaltab.more.store.fanship

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import com.naver.vapp.R
import com.naver.vapp.base.AppTimeUtils
import com.naver.vapp.base.store.Iab
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.store.TicketV2
import com.naver.vapp.model.store.fanship.ChannelBundle
import com.naver.vapp.model.store.fanship.FanshipDescription
import com.naver.vapp.model.store.fanship.Trade
import com.naver.vapp.model.store.main.Tab
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.error.NoNetworkException
import com.naver.vapp.ui.error.UnknownException
import com.naver.vapp.ui.globaltab.more.store.StoreRepository
import com.naver.vapp.ui.globaltab.more.store.customview.DeliveryFeeDialog
import com.naver.vapp.ui.globaltab.more.store.fanship.groupie.FanshipAttentionItem
import com.naver.vapp.ui.globaltab.more.store.fanship.groupie.FanshipBottomItem
import com.naver.vapp.ui.globaltab.more.store.fanship.groupie.FanshipNoTicketItem
import com.naver.vapp.ui.globaltab.more.store.fanship.groupie.FanshipTicketItem
import com.naver.vapp.ui.globaltab.more.store.fanship.groupie.FanshipTitleItem
import com.naver.vapp.ui.home.GlobalViewModel
import com.xwray.groupie.Group
import java.util.Calendar
import java.util.Date

class FanshipDetailViewModel @ViewModelInject constructor(
    @Assisted private val state: SavedStateHandle,
    private val storeRepository: StoreRepository
) : DisposableViewModel(), OnTicketListener {
    private lateinit var globalViewModel: GlobalViewModel
    private var iab: Iab? = null
    var channelCode: String? = null
    var channelName: String? = null
    var expanded = false
    var tabCode: Tab.Code = Tab.Code.ALL
    var bundleSeq: Long = -1
    val callResult = MutableLiveData<ChannelBundle>()

    private val coverInfo = MutableLiveData<Pair<String?, String?>>()
    val coverInfoState: MutableLiveData<Pair<String?, String?>> get() = coverInfo
    /**
     * Each new ChannelBundle in callResult rebuilds the whole item list and, as a side effect,
     * sets coverInfo, so cover and items always change together.
     */
    val items: LiveData<List<Group>> = Transformations.switchMap(callResult) { convertToItems(it) }
    val bundleTitle: LiveData<String> = Transformations.switchMap(callResult) { MutableLiveData(it.name) }
    val channelIconUrl: LiveData<String?> = Transformations.switchMap(callResult) { MutableLiveData(it?.channel?.profileImage) }

    private var loading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = loading
    val loadError = SingleLiveEvent<Throwable>()
    val purchaseError = SingleLiveEvent<Throwable>()
    val purchaseDone = SingleLiveEvent<Unit>()

    private fun convertToItems(channelBundle: ChannelBundle): LiveData<List<Group>> {
        val items: MutableList<Group> = mutableListOf()

        // An ongoing bundle with no ticket in any trade shows nothing at all, and the cover is
        // cleared to a pair of nulls.
        if (channelBundle.type == ChannelBundle.ChannelBundleType.ONGOING && !hasTickets(channelBundle)) {
            coverInfo.value = null to null
            return MutableLiveData(emptyList())
        }

        // The title item flips expanded to true when tapped, so a rebuild from a later callResult
        // keeps the title expanded.
        items.add(FanshipTitleItem(channelBundle, expanded) { expanded = true })

        // If several trades hold purchased tickets, the last one visited wins, and every such
        // trade is marked hasPurchasedTicket.
        var purchasedTrade: Trade? = null
        channelBundle.trades.forEach { trade ->
            trade.tickets.forEach {
                if (it.storeTicket.purchased) {
                    trade.hasPurchasedTicket = true
                    purchasedTrade = trade
                }
            }
        }

        if (channelBundle.type == ChannelBundle.ChannelBundleType.OFFICIAL) {
            val now = Date()
            val startAt = channelBundle.dateRecruitingStartAt
            val endAt = channelBundle.dateRecruitingEndAt
            // Recruiting that has not started shows a D-day countdown to the start date;
            // Calendar.MONTH is zero-based and is passed as it is.
            if (now.before(startAt)) {
                val calendar = Calendar.getInstance().apply { time = startAt }
                items.add(
                    FanshipNoTicketItem(
                        R.string.fanship_recruiting_not_started,
                        AppTimeUtils.formatDday(
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH)
                        )
                    )
                )
            } else if (now.after(endAt)) {
                // After recruiting ends no ticket items are shown, but attentions and descriptions
                // are still appended below.
                items.add(FanshipNoTicketItem(R.string.fanship_recruiting_ended))
            } else {
                // Within the recruiting window, an official bundle without tickets is treated like
                // an empty ongoing bundle and shows nothing.
                if (!hasTickets(channelBundle)) {
                    coverInfo.value = null to null
                    return MutableLiveData(emptyList())
                }
                channelBundle.trades.forEach { tickets ->
                    val trade = FanshipTicketItem(
                        channelBundle.startAt,
                        tickets,
                        purchasedTrade,
                        storeRepository.getCachedUserCoin(),
                        this@FanshipDetailViewModel
                    )
                    items.add(trade)
                }
            }
        } else {
            channelBundle.trades.forEach { tickets ->
                val trade = FanshipTicketItem(
                    channelBundle.startAt,
                    tickets,
                    purchasedTrade,
                    storeRepository.getCachedUserCoin(),
                    this@FanshipDetailViewModel
                )
                items.add(trade)
            }
        }

        if (!channelBundle.attentions.isNullOrEmpty()) {
            val triple = FanshipAttentionItem(channelBundle.attentions!!)
            items.add(triple)
        }

        // Only NORMAL descriptions are listed here; other description types are dropped.
        channelBundle.descriptions?.filter { it.type == FanshipDescription.DescriptionType.NORMAL }?.forEach {
            items.add(FanshipBottomItem(it))
        }

        channelBundle.commonDescription?.descriptions?.forEach {
            items.add(FanshipBottomItem(it))
        }

        // Cover image and colour are set only when the full list is built; every early return
        // clears them.
        coverInfo.value = channelBundle.coverImg to channelBundle.coverImgColor
        return MutableLiveData(items)
    }

    private fun hasTickets(channelBundle: ChannelBundle): Boolean {
        // True only when at least one trade holds a ticket; a list of trades that are all empty
        // counts as none.
        return if (channelBundle.trades.isEmpty()) {
            false
        } else {
            (channelBundle.trades.firstOrNull { it.tickets.isNotEmpty() } != null)
        }
    }

    /**
     * Fanship구독을 Iab로 결제
     */
    override fun subscribeWithIab(context: Context, trade: Trade) {
        // Ignored while another request runs, or when no Iab was passed to initialize.
        if (loading.value == true || iab == null) return
        loading.value = true
        storeRepository.subscribe(
            context,
            callResult.value!!.purchasedTicket,
            callResult.value!!.channel!!,
            trade,
            iab!!,
            globalViewModel
        )
            .observeOn(RxSchedulers.getMainScheduler())
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .subscribe({
                loading.value = false
                // purchaseDone is cleared rather than set, so its observers get the event without
                // a payload.
                purchaseDone.clear()
                // The shared store object is cleared on both success and failure, so a later
                // purchase starts fresh.
                globalViewModel.storeObject.clearState()
            }, {
                loading.value = false
                purchaseError.value = it
                globalViewModel.storeObject.clearState()
            }).bind(this)
    }

    /**
     * Fanship 구매
     */
    override fun buyWithCoin(context: Context, trade: Trade) {
        // Unlike payDirectly, this returns quietly when no bundle or channel has been loaded yet.
        if (loading.value == true) return
        if (callResult.value?.channel == null) return
        loading.value = true
        storeRepository.buyFanship(
            context,
            callResult.value!!.purchasedTicket,
            callResult.value!!.channel!!,
            trade,
            globalViewModel
        )
            .observeOn(RxSchedulers.getMainScheduler())
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .subscribe({
                loading.value = false
                purchaseDone.clear()
                globalViewModel.storeObject.clearState()
            }, {
                loading.value = false
                purchaseError.value = it
                globalViewModel.storeObject.clearState()
            }).bind(this)
    }

    /**
     * 티켓 구매
     */
    override fun payDirectly(context: Context, trade: Trade) {
        // callResult and its channel are forced non-null here, so calling this before loadBundle
        // delivers a bundle throws.
        if (loading.value == true) return
        loading.value = true
        storeRepository.directPay(
            context,
            callResult.value!!,
            callResult.value!!.channel!!,
            trade,
            globalViewModel,
            channelName ?: ""
        )
            .observeOn(RxSchedulers.getMainScheduler())
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .subscribe({
                loading.value = false
                purchaseDone.clear()
                globalViewModel.storeObject.clearState()
            }, {
                loading.value = false
                purchaseError.value = it
                globalViewModel.storeObject.clearState()
            }).bind(this)
    }

    /**
     * Must run before any purchase call, because globalViewModel is lateinit and is read by every
     * purchase path.
     */
    fun initialize(globalViewModel: GlobalViewModel, iab: Iab?) {
        this.globalViewModel = globalViewModel
        this.iab = iab
    }

    fun readArguments(args: Bundle) {
        args.apply {
            // A missing bundleSeq stays -1, and loadBundle then reports UnknownException.
            bundleSeq = getLong("bundleSeq", -1L)
        }
    }

    fun loadBundle(activity: Activity) {
        // A negative seq means no valid bundle was given, so the error is raised before any
        // network check.
        if (bundleSeq < 0) {
            loadError.value = UnknownException()
            return
        }

        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            loadError.value = NoNetworkException()
            return
        }

        loading.value = true
        storeRepository.loadChannelBundle(bundleSeq, activity)
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.getMainScheduler())
            .subscribe({ bundle ->
                channelCode = bundle.channel?.channelCode
                // channelName is stored before callResult is set, so payDirectly sees the name of
                // the bundle now shown.
                channelName = bundle.channel?.name
                loading.value = false
                callResult.value = bundle
            }, { error -> loading.value = false; loadError.value = error })
            .bind(this)
    }

    override fun showDeliveryFee(context: Context, ticket: TicketV2) {
        // The dialog shares this model's loading flag, so the purchase guards also hold while the
        // fee is loading.
        DeliveryFeeDialog(context, loading, ticket).loadDeliveryFee()
    }
}
