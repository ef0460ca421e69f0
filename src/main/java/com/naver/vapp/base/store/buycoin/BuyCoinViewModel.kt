package com.naver.vapp.base.store.buycoin

import android.app.Activity
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.store.IabCoin
import com.naver.vapp.model.store.UserCoin
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.CurrencyUtils
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.error.NoNetworkException
import com.naver.vapp.ui.globaltab.more.store.StoreRepository
import com.naver.vapp.ui.home.GlobalViewModel

// 코인 목록 조회와 코인 구매를 처리합니다.
class BuyCoinViewModel @ViewModelInject constructor(
    private val storeRepository: StoreRepository
) : DisposableViewModel() {
    /**
     * Assigned only when the coin list loads successfully; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userCoinAmount: UserCoin
    /**
     * Must be set before purchaseCoin is called, since it is passed straight to chargeCoin.
     */
    lateinit var globalViewModel: GlobalViewModel

    private val coinListSource: MutableLiveData<List<IabCoin>> = MutableLiveData()
    private val coinListLive: LiveData<List<IabCoin>>
        get() = coinListSource

    private val purchaseResult: MutableLiveData<Boolean> = MutableLiveData()
    private val purchaseResultLive: LiveData<Boolean>
        get() = purchaseResult

    private val loading: MutableLiveData<Boolean> = MutableLiveData()
    private val loadingLive: LiveData<Boolean>
        get() = loading

    private val errorEvent: SingleLiveEvent<Throwable> = SingleLiveEvent()

    fun getPurchaseResultLiveData(): LiveData<Boolean> {
        return purchaseResultLive
    }

    fun getErrorEvent(): SingleLiveEvent<Throwable> {
        return errorEvent
    }

    fun getCoinListLiveData(): LiveData<List<IabCoin>> {
        return coinListLive
    }

    fun getLoadingLiveData(): LiveData<Boolean> {
        return loadingLive
    }

    /**
     * With no network, this emits NoNetworkException and never touches the loading flag.
     */
    fun loadCoinList(activity: Activity) {
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            errorEvent.value = NoNetworkException()
            return
        }

        loading.value = true
        storeRepository.getIabCoins(activity, CurrencyUtils.obtain(activity).getDefaultCurrencyCode())
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe({
                // Read after the coin list request succeeds, so the cached user coin matches this
                // response.
                userCoinAmount = storeRepository.getCachedUserCoin()
                // Loading is cleared before the list is published, so observers see loading=false
                // before new items arrive.
                loading.value = false
                coinListSource.value = it
            }, {
                loading.value = false
                errorEvent.value = it
            })
            .bind(this)
    }

    fun purchaseCoin(iabCoin: IabCoin) {
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            errorEvent.value = NoNetworkException()
            return
        }

        // Blocks a second purchase while a request is still in flight; this also applies while the
        // coin list is loading.
        if (loading.value == true) {
            return
        }

        loading.value = true
        storeRepository.purchaseIabCoin(iabCoin, globalViewModel)
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe({
                loading.value = false
                // A false result is still published so the screen can react, but only true is
                // logged.
                purchaseResult.value = it

                if (it) {
                    logCoinBuy(iabCoin.coin.totalCoinAmount)
                }
            }, {
                // Purchase errors are not sent to errorEvent; only the loading flag is reset.
                loading.value = false
            })
            .bind(this)
    }

    /**
     * The logged coin_unit is the pack's totalCoinAmount, not a price.
     */
    private fun logCoinBuy(coinAmount: Int) {
        BALog().setSceneId("mypage").setAction(BAAction.OCCUR).setClassifier("coin_buy")
            .putExtra("coin_unit", coinAmount).saveAndSend()
    }
}
