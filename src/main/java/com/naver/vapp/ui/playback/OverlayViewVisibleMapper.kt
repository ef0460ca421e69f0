package com.naver.vapp.ui.playback

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

object OverlayViewVisibleMapper : Function<Boolean, ObservableSource<out Boolean>> {

    override fun apply(visible: Boolean): ObservableSource<out Boolean> {
        // Shows at once but delays hiding 300 ms, so the timer emits once and then false follows.
        return if (visible) {
            Observable.just(visible)
        } else {
            // visible이 false 이면 딜레이 적용
            Observable.timer(300, TimeUnit.MILLISECONDS).map(VisibilityAfterDelay(visible))
        }
    }
}
