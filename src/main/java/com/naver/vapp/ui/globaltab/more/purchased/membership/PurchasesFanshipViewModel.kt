package com.naver.vapp.ui.globaltab.more.purchased.membership

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import com.naver.vapp.BR
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.paging.BoundaryCallback
import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.PurchasesChplusBottomOptionItemBinding
import com.naver.vapp.model.store.Currency
import com.naver.vapp.model.store.ItemPurchaseV2
import com.naver.vapp.model.store.fanship.Trade
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.util.CurrencyUtils
import com.naver.vapp.shared.util.TimeUtils
import com.naver.vapp.ui.globaltab.more.purchased.PurchasesRepository
import com.naver.vapp.ui.globaltab.more.purchased.model.PurchaseFanshipFooter
import com.xwray.groupie.Group
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date

class PurchasesFanshipViewModel @ViewModelInject constructor(
    @Assisted bundle: SavedStateHandle,
    @ApplicationContext val context: Context,
    private val repo: PurchasesRepository
) : DisposableViewModel() {

    private val results = MutableLiveData<DataSourceResult<Group>>()

    /**
     * Each new result posted by requestFanshipList swaps every derived stream over to the new data
     * source, so observers never mix pages from two loads.
     */
    val pagedList: LiveData<PagedList<Group>> = results.switchMap { it.data }

    val networkState: LiveData<NetworkState> = results.switchMap { it.networkState }

    /**
     * Throws when a result comes without a boundaryCallback, but only once this LiveData is
     * observed.
     */
    val boundaryCallbacks: LiveData<BoundaryCallback> = results.switchMap { it.boundaryCallback!! }

    val errors = SingleLiveEvent<Throwable>()

    val clickEvents = SingleLiveEvent<PurchasesFanshipClickEvent>()

    private fun formatDate(date: Long?): String {
        // A null timestamp, or a null result from TimeUtils, yields an empty string, so the period
        // text can read "~" with blank sides.
        val time = date ?: return ""
        val formatted = TimeUtils.formatDate(context, Date(time))
        return formatted ?: ""
    }

    private fun formatDateTime(date: Long?): String {
        val time = date ?: return ""
        val formatted = TimeUtils.formatDateTime(context, Date(time))
        return formatted ?: ""
    }

    fun createItem(model: Any): Group {
        return when (model) {
            is ItemPurchaseV2 -> {
                // The ITEM tag is what the item decoration reads to decide where dividers go.
                SimpleBindableItem<ViewDataBinding>(R.layout.view_purchases_fanship_item, mapOf(
                    BR.model to model,
                    BR.viewModel to this
                ), MembershipViewType.ITEM.name)
            }
            is PurchaseFanshipFooter -> footerItem
            else -> SimpleBindableItem<ViewDataBinding>(R.layout.purchases_fanship_empty_item)
        }
    }

    fun getButtonColor(model: ItemPurchaseV2): Int {
        return if (isExpired(model)) {
            ContextCompat.getColor(context, R.color.membership_expired)
        } else {
            ContextCompat.getColor(context, R.color.membership_active)
        }
    }

    fun getStatusText(model: ItemPurchaseV2): String {
        return context.getString(
            if (isExpired(model)) {
                R.string.resubscribe
            } else {
                R.string.subscribing
            }
        )
    }

    fun getIcon(model: ItemPurchaseV2): Drawable? {
        val bundle = model.bundle
        val iconRes = when {
            bundle != null -> {
                // Only an explicit true counts as official. A bundle whose flag is null or false
                // gets the fanship icon, and no bundle gives fan_v2.
                if (bundle.officialFanclub == true) {
                    R.drawable.fanclub
                } else {
                    R.drawable.fanship
                }
            }
            else -> R.drawable.fan_v2
        }
        return ContextCompat.getDrawable(context, iconRes)
    }

    fun getTitle(model: ItemPurchaseV2): String = when {
        model.bundle?.officialFanclub == true -> {
            val channel = model.channel
            val name = channel?.fandomName
            // An empty fandomName falls back to the literal "Fanclub" rather than a localized
            // string.
            if (name.isNullOrEmpty()) {
                "Fanclub"
            } else {
                model.channel?.fandomName ?: ""
            }
        }
        else -> context.getString(R.string.premium_chart)
    }

    fun getImageUrl(model: ItemPurchaseV2) = model.image ?: ""

    fun getPeriodText(model: ItemPurchaseV2): String {
        return when (model.bundle?.type) {
            Trade.TradeType.OFFICIAL -> {
                String.format(
                    "%s~%s",
                    formatDate(model.startAt),
                    formatDate(model.endAt))
            }
            Trade.TradeType.ONGOING -> {
                val subscribeNo = model.subscribeNo ?: -1L
                // A missing subscribeNo becomes -1, so it shows an open-ended "start~" period. Any
                // value of 0 or more shows only the end, as "~end".
                if (subscribeNo < 0) {
                    String.format("%s~", formatDateTime(model.startAt))
                } else {
                    String.format("~%s", formatDateTime(model.endAt))
                }
            }
            else -> ""
        } ?: ""
    }

    fun getPriceText(model: ItemPurchaseV2): String {
        val price = model.purchasePrice ?: 0f
        // A null currency becomes an empty name and a null price becomes 0, which
        // formatPriceOrFree is given to format.
        val currency = model.purchaseCurrency?.name ?: ""
        return CurrencyUtils.obtain(context).formatPriceOrFree(price, currency)
    }

    fun getPriceUnit() = String.format("/ %s", context.getString(R.string.month))

    fun getItemName(model: ItemPurchaseV2) = model.name ?: ""

    fun isVcoinPurchase(model: ItemPurchaseV2): Boolean {
        // A null price counts as non-zero here, so a VCOIN purchase with no price still returns
        // true.
        return model.purchasePrice != 0f && model.purchaseCurrency == Currency.VCOIN
    }

    fun isExpired(model: ItemPurchaseV2): Boolean {
        // With no end time a purchase is never expired, so it gets the active colour and the
        // "subscribing" text.
        val endAt = model.endAt ?: return false
        return endAt < System.currentTimeMillis()
    }

    fun isSubscribed(model: ItemPurchaseV2): Boolean {
        // Throws when subscribeNo is null, unlike getPeriodText, which treats null as -1. A free
        // purchase (price exactly 0) never counts as subscribed, whatever its subscribeNo.
        val subscribeNo = model.subscribeNo!!
        val isFreePurchase = model.purchasePrice == 0f
        return isFreePurchase.not() && subscribeNo > 0
    }

    fun isUpcoming(model: ItemPurchaseV2): Boolean {
        val startAt = model.startAt ?: return false
        return startAt > System.currentTimeMillis()
    }

    private val footerItem: SimpleBindableItem<PurchasesChplusBottomOptionItemBinding> by lazy {
        SimpleBindableItem<PurchasesChplusBottomOptionItemBinding>(
            R.layout.purchases_chplus_bottom_option_item,
            mapOf(BR.viewModel to this),
            MembershipViewType.FOOTER.name
        )
    }

    fun onItemClick(model: ItemPurchaseV2) {
        clickEvents.value = PurchasesFanshipClickEvent.FanshipItemClickEvent(model)
    }

    fun onFaqClick() {
        clickEvents.value = PurchasesFanshipClickEvent.FaqClickEvent
    }

    fun onSubscriptionManageClick() {
        clickEvents.value = PurchasesFanshipClickEvent.SubscriptionManageClickEvent
    }

    fun requestFanshipList() {
        // postValue lets this run off the main thread. Every model the repository pages in goes
        // through createItem.
        results.postValue(repo.getPurchasedFanshipList { model ->
            createItem(model)
        })
    }

}
