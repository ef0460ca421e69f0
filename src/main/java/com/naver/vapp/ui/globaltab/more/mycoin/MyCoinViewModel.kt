package com.naver.vapp.ui.globaltab.more.mycoin

import androidx.databinding.ViewDataBinding
import android.content.Context
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.paging.BoundaryCallback
import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.base.store.Market
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.store.GiftCoin
import com.naver.vapp.model.store.OrderResultPurchase
import com.naver.vapp.model.store.PurchasesCoin
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.ui.common.Empty
import com.xwray.groupie.Group
import dagger.hilt.android.qualifiers.ApplicationContext

class MyCoinViewModel @ViewModelInject constructor(@Assisted val bundle: SavedStateHandle,
                                                   @ApplicationContext val context: Context,
                                                   private val repo: MyCoinRepository,
                                                   private val market: Market) : DisposableViewModel() {
    private val tag = MyCoinViewModel::class.java.simpleName
    val errorEvent = SingleLiveEvent<Throwable>()
    /**
     * Emits when the gift coin request completes.
     */
    val completeEvent = SingleLiveEvent<Unit>()
    /**
     * Listener for the user's total coin amount.
     */
    val amountEvent = SingleLiveEvent<Int>()

    /**
     * Re-read on every access, so the text follows the tab selected at the time the empty row
     * binds.
     */
    val emptyMessage: String
        get() = context.getString(if (tabType.value == TabType.EARNED) R.string.coin_earned_empty else R.string.coin_use_empty)

    /**
     * Wrap the actual data handling by Group
     */
    private fun createItem(data: Any?): Group? {
        // Anything not matched maps to null; callers keep whatever the converter returns,
        // including that null.
        return when (data) {
            is PurchasesCoin -> SimpleBindableItem<ViewDataBinding>(R.layout.mycoin_purchase_item, mapOf(109 to data))
            is OrderResultPurchase -> SimpleBindableItem<ViewDataBinding>(R.layout.mycoin_usage_item, mapOf(96 to data))
            is Empty -> SimpleBindableItem<ViewDataBinding>(R.layout.view_mycoin_no_history, mapOf(142 to this))
            is GiftCoin -> SimpleBindableItem<ViewDataBinding>(R.layout.mycoin_giftcoin_item, mapOf(53 to data, 142 to this))
            else -> null
        }
    }

    fun purchaseGiftCoin(giftCoin: GiftCoin) {
        // The subscription is bound to this view model, so it is dropped with it.
        market.getGiftCoin(giftCoin).subscribe({
            /**
             * Gift coin request succeeded.
             */
            completeEvent.clear()
        }, {
            LogManager.error(tag, "fail to get GiftCoin" + it?.message)
            errorEvent.value = it
        }).bind(this)
    }

    /**
     * Currently selected tab.
     */
    val tabType = MutableLiveData<TabType>(TabType.EARNED)

    /**
     * Data source for the list. When the type of tab is changed, create a new data source.
     */
    private val dataSourceResult: LiveData<DataSourceResult<Group>> =
            Transformations.map(tabType) { typeOfTab ->
                repo.invalidate(typeOfTab)
                // The repository is invalidated first, so each tab switch pages from a fresh
                // source instead of the previous tab's list.
                requestCoinList(typeOfTab)
            }
    private fun requestCoinList(typeOfTab: TabType): DataSourceResult<Group> {
        return when (typeOfTab) {
            TabType.EARNED -> repo.requestEarnedCoinList { data ->
                createItem(data)
            }
            else -> repo.requestSpentCoinList { data ->
                createItem(data)
            }
        }
    }

    /**
     * Each switchMap follows the newest data source, so observers move to the new tab's list,
     * state and callback with no re-subscribe.
     */
    val pagedList: LiveData<PagedList<Group>> = dataSourceResult.switchMap { it.data }
    val networkState: LiveData<NetworkState> = dataSourceResult.switchMap { it.networkState }
    /**
     * Throws if a data source result comes without a boundary callback, so every repository result
     * must supply one.
     */
    val boundaryCallback: LiveData<BoundaryCallback> = dataSourceResult.switchMap { it.boundaryCallback!! }

    /**
     * Going back to the earned tab also refreshes the total, since spending or gifting may have
     * changed it.
     */
    fun resetToEarnedTab() {
        tabType.value = TabType.EARNED
        requestUserCoin()
    }

    fun requestUserCoin() {
        repo.checkUserCoin()
                .subscribe({
                    /**
                     * If success, get UserCoin and emit to observer
                     */
                    amountEvent.value = it.totalAmount
                }, {
                    /**
                     * If failed, set UserCoin amount as zero
                     */
                    LogManager.error(tag, "fail to request UserCoinAmount" + it?.message)
                    // On failure the total shows 0 rather than keeping an earlier amount.
                    amountEvent.value = 0
                }).bind(this)
    }
}
