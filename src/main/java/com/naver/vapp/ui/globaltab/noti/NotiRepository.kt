package com.naver.vapp.ui.globaltab.noti

import android.content.Context
import com.naver.vapp.model.message.NotiModel
import com.naver.vapp.model.message.ReadNotiParam
import com.naver.vapp.shared.api.managers.ApiManager
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.rx.RxSchedulers
import io.reactivex.Completable
import io.reactivex.Single

class NotiRepository(
    private val context: Context
) {
    /**
     * The fanship API is resolved on first use, not when the repository is built.
     */
    private val fanshipApiLazy = lazy {
        ApiManager.from(context).fanshipApi
    }

    /**
     * Every call runs on the computation scheduler and delivers on the main scheduler, so
     * subscribers may touch LiveData directly.
     */
    fun loadNotiList(): Single<NotiModel> {
        return api.getNotiList()
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
    }

    /**
     * Sends an empty ReadNotiParam for the given activity.
     */
    fun markAsRead(activityId: String): Completable {
        return api.readActivity(activityId, ReadNotiParam())
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)

    }

    fun deleteNoti2(activityId: String): Completable {
        return api.deleteNoti(activityId)
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
    }

    private val api: RxFanship
        get() = fanshipApiLazy.value
}
