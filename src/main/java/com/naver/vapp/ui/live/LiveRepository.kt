package com.naver.vapp.ui.live

import com.naver.vapp.model.PackageProductList
import com.naver.vapp.model.live.Startable
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.api.service.RxLive
import com.naver.vapp.shared.rx.RxSchedulers
import io.reactivex.Single
import javax.inject.Inject

class LiveRepository @Inject constructor(private val api: RxLive) {
    /**
     * Both fetches run the API call on the computation scheduler and deliver results on the UI
     * thread, so subscribers may touch views directly. Callers must not add another observeOn
     * expecting a background thread.
     */
    fun fetchPackageProductList(channelCode: String, localeStr: String): Single<VApi.Response<PackageProductList>> {
        return api.packageProductList(channelCode, localeStr)
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.ui())
    }

    fun fetchStartables(channelCode: String): Single<List<Startable>> {
        return api.getStartables(channelCode)
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.ui())
    }
}
