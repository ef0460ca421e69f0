package com.naver.vapp.ui.moment.repository

import com.naver.vapp.model.MomentListModel
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.api.service.RxContentCompat
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.ui.moment.MomentSharedContext
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MomentEntryRepository @Inject constructor(
        private val api: RxContentCompat
) {
    /**
     * Paging position comes from MomentSharedContext rather than arguments, so the shared cursor
     * and page number must be updated between calls or the same page is requested again. The page
     * size is 12, as in the other list loads.
     */
    fun loadChannelMoments(channelSeq: Long): Single<VApi.Response<MomentListModel>> {
        return api.requestChannelMoments(channelSeq, MomentSharedContext.getRecentBefore(), MomentSharedContext.getPageNo(), 12)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Mutations subscribe on RxSchedulers.io() while list loads use Schedulers.io(); results are
     * always delivered on the main thread.
     */
    fun deleteMoment(momentSeq: Long): Single<VApi.Response<Void>> {
        return api.deleteMoment(momentSeq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(RxSchedulers.io())
    }

    fun deleteSavedMoment(momentSeq: Long): Single<VApi.Response<Void>> {
        return api.deleteSavedMoment(momentSeq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(RxSchedulers.io())
    }

    /**
     * Pages by the recent-before cursor only, with no page number.
     */
    fun loadMyOwnMoments(): Single<VApi.Response<MomentListModel>> {
        return api.getMoreMyOwnMomentList(MomentSharedContext.getRecentBefore(), 12)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    fun loadMySavedMoments(): Single<VApi.Response<MomentListModel>> {
        return api.getMoreMySavedMomentList(MomentSharedContext.getRecentBefore(), 12)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    fun saveMoment(momentSeq: Long): Single<VApi.Response<Void>> {
        return api.saveMoment(momentSeq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(RxSchedulers.io())
    }

    fun loadVideoMoments(videoSeq: Long): Single<VApi.Response<MomentListModel>> {
        return api.requestVideoMoments(videoSeq, MomentSharedContext.getRecentBefore(), 12)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }
}
