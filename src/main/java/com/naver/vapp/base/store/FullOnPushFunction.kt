package com.naver.vapp.base.store

import com.naver.vapp.model.UserInfoModel
import com.naver.vapp.model.channelhome.ChannelMyAlarmConfig
import com.naver.vapp.model.store.common.StoreChannel
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.rx.RxSchedulers

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Turns push alarms on for the channel; the user info only triggers the call.
 */
class FullOnPushFunction(
    private val fanship: RxFanship,
    private val channel: StoreChannel
) : Function<UserInfoModel, ObservableSource<out Boolean>> {

    override fun apply(it: UserInfoModel): ObservableSource<out Boolean> {
        return fanship.getAlarmConfigs(channel.channelCode)
            .toObservable()
            .flatMap { config: ChannelMyAlarmConfig ->
                config.pushEnabled = true
                fanship.updateMemberAlarmConfig(channel.channelCode, config).andThen(Observable.just(true))
            }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .map(TrueMapper.trueMapper)
            .onErrorReturnItem(false)
    }
}
