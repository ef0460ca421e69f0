package com.naver.vapp.ui.channeltab.fanshipplus

import com.naver.vapp.model.store.fanshipplus.FanshipPlus
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.rx.RxSchedulers
import io.reactivex.Single
import javax.inject.Inject

class MyFanshipRepository @Inject constructor(private val api: RxFanship) {

    /**
     * Asks channelInfo for the channelName field only and emits that field.
     */
    fun getChannelName(channelCode: String): Single<String> = api.channelInfo(channelCode, "channelName").map channel@{
        return@channel it.channelName
    }

    /**
     * Network work runs on the io scheduler; the caller chooses where results are observed.
     */
    fun getFanshipPlus(channelCode: String): Single<FanshipPlus> = api.getFanshipPlus(channelCode).subscribeOn(
        RxSchedulers.io()
    )
}
