package com.naver.vapp.ui.channeltab.my.chemi

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.naver.vapp.base.extension.observeNetworkChange
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.extension.ChannelCode
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import io.reactivex.Observable

class ChemiViewModel @ViewModelInject constructor(
    private val repository: ChemiRepository
) : DisposableViewModel() {

    private lateinit var channelCode: String
    private var channelSeq = 0
    val loading = MutableLiveData(false)
    val errorEvent = SingleLiveEvent<Throwable>()

    private val mutableChemiData = MutableLiveData<ChemiData>()
    val chemiData: LiveData<ChemiData> = mutableChemiData
    val messageEvent = SingleLiveEvent<String>()

    /**
     * channelCode is stored in every case; for a null or non-positive sequence an error is posted
     * and channelSeq keeps its previous value, 0 at first.
     */
    fun setChannelCode(channelCode: String) {
        this.channelCode = channelCode
        val channelSeq = ChannelCode.toChannelSeq(channelCode)
        if (channelSeq == null || channelSeq <= 0) {
            errorEvent.value = UnknownError()
        } else {
            this.channelSeq = channelSeq
        }
    }

    /**
     * setChannelCode must run first because channelCode is lateinit.
     */
    fun load() {
        loading.value = true
        val items = listOf<Observable<ChemiData>>(
            repository.loadMyActivities(channelSeq),
            repository.loadChannelInfo(channelCode).toObservable(),
            repository.loadChemi(channelSeq),
            repository.loadMyMemberInfo(channelCode).toObservable()
        )
        // Partial results are merged; the status is resolved once every part has arrived
        var data = ChemiData()
        // The first emission of the network-change stream runs all four requests, and results
        // merge into the same data.
        observeNetworkChange(NetworkUtil.getInstance())
            .take(1)
            .flatMap {
                Observable.merge(items)
            }
            .subscribeOn(RxSchedulers.io())
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe(
                { result ->
                    data = data.merge(result)
                },
                { e ->
                    errorEvent.value = e
                    // The error path resets loading as well.
                    loading.value = false
                },
                {
                    loading.value = false
                    val error = data.error
                    if (error != null) {
                        errorEvent.value = error
                        // An error in any part stops status resolution before the presence check.
                        return@subscribe
                    }

                    val chemi = data.chemi
                    val memberInfo = data.memberInfo
                    val channelInfo = data.channelInfo
                    val myActivity = data.myActivity
                    // All four parts must be present; if any is missing an UnknownError is posted.
                    if (chemi != null && memberInfo != null && channelInfo != null && myActivity != null) {
                        data.status = resolveChemiStatus(data)
                        mutableChemiData.value = data
                    } else {
                        errorEvent.value = UnknownError()
                    }
                }
            )
            .bind(this)
    }

    /**
     * isCalc false gives NotAvailable; isCalc true with detailLevel 0.0 gives NoData; detailLevel
     * 2.5 gives Following.
     */
    private fun resolveChemiStatus(data: ChemiData): ChemiStatus {
        return when (val chemi = data.chemi) {
            null -> {
                ChemiStatus.NoData
            }
            else -> {
                if (!chemi.isCalc) {
                    ChemiStatus.NotAvailable
                } else if (chemi.detailLevel == 0.0f) {
                    ChemiStatus.NoData
                } else {
                    ChemiStatus.Following
                }
            }
        }
    }
}
