package com.naver.vapp.ui.channeltab.my.specialmessage.end

import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.specialmessage.SpecialMessage
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.rx.RxSchedulers
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Every call runs on the computation scheduler and delivers results on the UI thread, so callers
 * may touch views directly.
 */
class SpecialMessageRepository @Inject constructor(
    private val api: RxFanship
) {
    fun fetchChannelInfo(channelCode: String): Single<ChannelInfo> {
        return api
            .channelInfo(channelCode, "channelName")
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.ui())
    }

    fun fetchSpecialMessage(messageId: Long): Single<SpecialMessage> {
        return api
            .getSpecialMessage(messageId, "mySpecialMessage_V1")
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.ui())
    }

    fun markAsRead(messageId: Long): Completable {
        return api
            .addSpecialMessageRead(messageId)
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.ui())
    }
}
