package com.naver.vapp.ui.globaltab.more.purchased.lightstick

import androidx.databinding.ViewDataBinding
import android.content.Context
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.store.ItemPurchaseV2
import com.naver.vapp.model.store.PeriodUnit
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.util.TimeUtils
import com.naver.vapp.ui.globaltab.more.purchased.PurchasesRepository
import com.naver.vapp.ui.globaltab.more.purchased.model.PurchaseCategory
import com.xwray.groupie.Group
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date

/**
 * Backs the purchased light stick list: builds one bindable row per loaded model and supplies the
 * text, status and click handling those rows bind to.
 */
class PurchasesLightStickViewModel @ViewModelInject constructor(
        @Assisted val bundle: SavedStateHandle,
        @ApplicationContext private val context: Context,
        private val repo: PurchasesRepository,
) : DisposableViewModel() {
    
    /**
     * Each call to requestLightStickList replaces this value, so observers of pagedList and
     * networkState move to the new source.
     */
    private val result = MutableLiveData<DataSourceResult<Group>>()
    
    val errorEvent = SingleLiveEvent<Throwable>()
    val pagedList: LiveData<PagedList<Group>> = result.switchMap { it.data }
    val networkState: LiveData<NetworkState> = result.switchMap { it.networkState }
    val itemClickEvent = SingleLiveEvent<ItemPurchaseV2>()
    
    // 96 and 142 are data binding variable ids
    private fun buildGroupItem(model: Any): Group =
            when (model) {
                is ItemPurchaseV2 -> {
                    // Binds the view model as well as the item, so this row's layout can call the
                    // getters and emitItemClick below.
                    SimpleBindableItem<ViewDataBinding>(
                            layoutId = R.layout.view_purchase_light_stick_list,
                            bindingVariablesMap = mapOf(
                                    96 to model,
                                    142 to this
                            )
                    )
                }
                
                is PurchaseCategory -> {
                    SimpleBindableItem<ViewDataBinding>(
                            layoutId = R.layout.view_purchase_category,
                            bindingVariablesMap = mapOf(
                                    96 to model
                            )
                    )
                }
                
                else -> {
                    // Any model that is neither a purchase nor a category gets the footer layout
                    // with no bindings.
                    SimpleBindableItem<ViewDataBinding>(
                            layoutId = R.layout.purchases_item_footer
                    )
                }
            }
    
    fun getPeriodText(model: ItemPurchaseV2): String {
        val periodUnit = model.periodUnit
        if (periodUnit != null) {
            // Any unit other than YEAR, including one that fails to parse, gets the day pass
            // wording.
            return when (PeriodUnit.safeParsing(periodUnit.name)) {
                PeriodUnit.YEAR -> {
                    // An amount of 1 uses the singular string; any other amount, including 0, is
                    // formatted into the plural one, e.g. 3 gives the three-year text.
                    if (model.periodAmount == 1) context.getString(R.string.purchases_lightstick_yearpass)
                    else String.format(context.getString(R.string.purchases_lightstick_yearpass_plural), model.periodAmount)
                }
                else -> {
                    if (model.periodAmount == 1) context.getString(R.string.purchases_lightstick_daypass)
                    else String.format(context.getString(R.string.purchases_lightstick_daypass_plural), model.periodAmount)
                }
            }
        }
        // Items without a period unit show no period text rather than failing.
        return ""
    }
    
    fun getExpiryText(model: ItemPurchaseV2): String {
        val endAt = model.endAt
        if (endAt != null) {
            // endAt is read as epoch milliseconds; the leading "~" marks it as the end of the
            // usable range.
            val date = Date(endAt.toLong())
            return "~" + TimeUtils.formatDateText(context, date)
        }
        return ""
    }
    
    fun getImageUrl(model: ItemPurchaseV2): String {
        return model.image ?: ""
    }
    
    fun getStatusLabelRes(model: ItemPurchaseV2): Int {
        // Not started is checked before expired, so a window whose start is still ahead reads as
        // not started even if its end has passed.
        return when {
            isNotStarted(model) -> R.string.commom_not_started
            isExpired(model) -> R.string.purchases_expired
            else -> R.string.purchases_using
        }
    }
    
    fun getBundleName(model: ItemPurchaseV2): String {
        return model.bundle?.name ?: ""
    }
    
    fun isExpired(model: ItemPurchaseV2): Boolean {
        val endAt: Long? = model.endAt
        // A missing end time never counts as expired.
        endAt?.let {
            return Date(System.currentTimeMillis()).after(Date(it))
        }
        return false
    }
    
    fun isNotStarted(model: ItemPurchaseV2): Boolean {
        val startAt: Long? = model.startAt
        // A missing start time never counts as not started.
        startAt?.let {
            return Date(System.currentTimeMillis()).before(Date(it))
        }
        return false
    }
    
    fun emitItemClick(model: ItemPurchaseV2) {
        itemClickEvent.value = model
    }
    
    fun requestLightStickList() {
        result.value = repo.getPurchasesLightStickList { buildGroupItem(it) }
    }
}
