package com.naver.vapp.base.store

import com.naver.vapp.model.EmptyResponse
import com.naver.vapp.shared.api.VApi

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * A completed agreement request always maps to true; the response body is ignored.
 */
object RequestAgreementMapper : Function<VApi.Response<EmptyResponse>, ObservableSource<out Boolean>> {
    override fun apply(t: VApi.Response<EmptyResponse>): ObservableSource<out Boolean> = Observable.just(true)
}
