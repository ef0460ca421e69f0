package com.naver.vapp.ui.globaltab.more.store.stick

import android.content.Context
import android.os.Bundle

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.base.ba.BAStoreType
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.store.TicketSaleStatus
import com.naver.vapp.model.store.UserCoin
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.error.NoNetworkException
import com.naver.vapp.ui.error.NoStickException
import com.naver.vapp.ui.globaltab.more.store.StoreRepository
import com.naver.vapp.ui.home.GlobalViewModel

import io.reactivex.functions.Consumer

class StickViewModel @ViewModelInject constructor(
    private val storeRepository: StoreRepository,
) : DisposableViewModel() {

    private lateinit var context: Context

    private lateinit var globalViewModel: GlobalViewModel

    private var selectedProduct: Stick.Product? = null

    /**
     * Starts as true, so sendSceneEnterLog returns at once and never sends unless this is reset to
     * false.
     */
    private var sceneEntered = true

    private val mutableStick = MutableLiveData<Stick>()
    val stick: LiveData<Stick> = mutableStick

    private val mutableCoin = MutableLiveData<UserCoin>()
    val coin: LiveData<UserCoin> = mutableCoin

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    val error = SingleLiveEvent<Throwable>()

    val message = SingleLiveEvent<String>()

    /**
     * -1 marks that readArgs has not run or the bundle had no "stickSeq" key.
     */
    private var stickSeq = -1

    fun canBuy(): Boolean {
        return false
    }

    fun getPlaceholderText(): String {
        return ""
    }

    fun readArgs(args: Bundle) {
        // The default here is -1, unlike StickFragmentArgs, which uses 0.
        stickSeq = args.getInt("stickSeq", -1)
    }

    fun attach(globalViewModel: GlobalViewModel, context: Context) {
        this.context = context
        this.globalViewModel = globalViewModel
    }

    fun loadStick() {

        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            error.value = NoNetworkException()
            return
        }
        mutableLoading.value = true

        // The coin balance is fetched first and published before the stick, so prices can use it
        // once the stick arrives.
        val loadStickDisposable = storeRepository.getUserCoinObservable()
            .doOnNext {
                mutableCoin.postValue(it)
            }
            .flatMap {
                storeRepository.loadStick(stickSeq)
            }
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.getMainScheduler())
            .subscribe(
                object : Consumer<Stick> {
                    override fun accept(stick: Stick) {
                        mutableLoading.value = false
                        val products = stick.products
                        // Products are sorted in place by ticket price, cheapest first, before the
                        // sale check.
                        if (products.size > 1) {
                            products.sortWith(Comparator { o1, o2 -> compareValues(o1.ticket.ticketPrice, o2.ticket.ticketPrice) })
                        }
                        val onSaleProduct =
                            stick.products?.filter { it.ticket?.saleStatus == TicketSaleStatus.SALE }
                                ?.map { it }
                        // If no product has SALE status, throwing inside onNext sends
                        // NoStickException to RxJava's error path rather than this subscriber's
                        // error callback, so mutableStick is never set.
                        if ((onSaleProduct?.size ?: 0) == 0) {
                            throw NoStickException()
                        }
                        // The scene log reads stick.value, so it must be sent only after this
                        // assignment.
                        mutableStick.value = stick
                        sendSceneEnterLog()
                    }
                },
                object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        mutableLoading.value = false
                        error.value = throwable
                    }
                }
            )
        loadStickDisposable.bind(this)
    }

    private fun sendSceneEnterLog() {
        if (sceneEntered) {
            return
        }
        sceneEntered = true
        val log = BALog()
            .setSceneId("store_products")
            .setAction(BAAction.SCENE_ENTER)
            .setClassifier("store_products")
            .putExtra("product_id", stickSeq)
            .putExtra("product_type", BAStoreType.LIGHT_STICK.name)

        // When the stick lists channels, only the first channel's id is attached to the log.
        if (stick.value?.channels.isNullOrEmpty()) {
            log.saveAndSend()
        } else {
            log.putExtra("channel_id", stick.value!!.channels!![0].channelSeq)
                .saveAndSend()
        }
    }

    fun loadCoin() {
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            error.value = NoNetworkException()
            return
        }
        mutableLoading.value = true

        // The coin arrives on the io thread; LiveData may only be set on the main thread.
        val loadCoinDisposable = storeRepository.getUserCoinObservable()
            .observeOn(RxSchedulers.getMainScheduler())
            .subscribe(
                object : Consumer<UserCoin> {
                    override fun accept(userCoin: UserCoin) {
                        mutableLoading.value = false
                        mutableCoin.value = userCoin
                    }
                },
                object : Consumer<Throwable> {
                    // Errors clear loading and are passed on to the error event.
                    override fun accept(throwable: Throwable) {
                        mutableLoading.value = false
                        error.value = throwable
                    }
                }
            )

        loadCoinDisposable.bind(this)
    }

    fun buyProduct(product: Stick.Product) {

        // A purchase is skipped without feedback if no stick has loaded yet or the product has no
        // ticket.
        if (mutableStick.value != null && product.ticket != null) {

            if (!NetworkUtil.getInstance().isNetworkAvailable()) {
                error.value = NoNetworkException()
                return
            }

            mutableLoading.value = true
            selectedProduct = product
            // Needs attach to have run first, or the lateinit globalViewModel and context throw.
            val buyStickDisposable = storeRepository.useStickTicket(mutableStick.value!!, product.ticket!!, globalViewModel, context)
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler())
                .subscribe(
                    object : Consumer<Boolean> {
                        override fun accept(t: Boolean) {
                            mutableLoading.value = false
                            // After a successful purchase the stick and coin balance are both
                            // reloaded, which may send the scene log.
                            loadStick()
                        }
                    },
                    object : Consumer<Throwable> {
                        override fun accept(throwable: Throwable) {
                            // A failed purchase only clears loading and does not raise an error or
                            // message event.
                            mutableLoading.value = false
                        }
                    }
                )

            buyStickDisposable.bind(this)
        }
    }

    private fun sendBuyLog() {
        val log = BALog()
            .setSceneId("store_products")
            .setAction(BAAction.OCCUR)
            .setClassifier("light_stick_buy")
            .putExtra("product_id", stickSeq)

        if (stick.value?.channels.isNullOrEmpty()) {
            log.saveAndSend()
        } else {
            log.putExtra("channel_id", stick.value!!.channels!![0].channelSeq)
                .saveAndSend()
        }
    }
}
