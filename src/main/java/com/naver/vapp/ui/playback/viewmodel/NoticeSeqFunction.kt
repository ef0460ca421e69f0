package com.naver.vapp.ui.playback.viewmodel

import com.naver.vapp.shared.playback.model.IVideoModel

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object NoticeSeqFunction : Function<IVideoModel<*>, ObservableSource<out Int>> {
    /**
     * A missing notice or seq throws, which the stream delivers as an error instead of an item.
     */
    override fun apply(it: IVideoModel<*>) = if (it.notice?.seq == null) {
        throw IllegalArgumentException("notice seq is null")
    } else {
        // The null check above guarantees that seq is present here.
        Observable.just(it.notice!!.seq)
    }
}
