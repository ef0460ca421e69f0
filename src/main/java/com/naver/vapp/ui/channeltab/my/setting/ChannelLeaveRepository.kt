package com.naver.vapp.ui.channeltab.my.setting

import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.rx.RxSchedulers
import io.reactivex.Completable
import javax.inject.Inject

class ChannelLeaveRepository @Inject constructor(private val api: RxFanship) {

    fun leaveChannel(channelCode: String): Completable {
        // The call is subscribed on the io scheduler, so callers can observe on any thread without
        // blocking the main thread.
        return api.leaveChannel(channelCode).subscribeOn(RxSchedulers.io())
    }
}
