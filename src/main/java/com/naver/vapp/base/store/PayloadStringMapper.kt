package com.naver.vapp.base.store

import com.naver.vapp.model.store.Payload
import com.naver.vapp.shared.util.ListUtils
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Only the first payload's string is emitted; an empty or null list becomes MarketError.Unknown.
 */
object PayloadStringMapper
    : Function<List<Payload>, ObservableSource<out String>> {
    override fun apply(it: List<Payload>): ObservableSource<out String> {
        return if (ListUtils.isEmptyOrNull(it)) {
            Observable.error(MarketError.Unknown())
        } else {
            Observable.just(it[0].payload)
        }
    }
}
