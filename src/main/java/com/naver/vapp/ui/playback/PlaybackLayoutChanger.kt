package com.naver.vapp.ui.playback

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.naver.vapp.model.common.ScreenOrientationType
import com.naver.vapp.shared.DisposeBagAware
import com.naver.vapp.shared.extension.toLiveData
import io.reactivex.Observable

class PlaybackLayoutChanger(
    pc: PlaybackContext,
    disposeBagAware: DisposeBagAware,
    lifecycle: LifecycleOwner,
    layoutChange: OnPlaybackLayoutChange,
    layoutChangeObservables: List<Observable<*>> = emptyList()
) {
    // Any emission from these sources triggers a layout re-evaluation
    private val observables = layoutChangeObservables.plus(listOf(
        pc.maximized.just(),
        pc.orientation
    ))

    /**
     * Every emission recomputes both values from pc's current state, so the emitted payload itself
     * is ignored and repeated emissions resend the same layout.
     */
    private val liveLayout: LiveData<Pair<Boolean, ScreenOrientationType>> = Observable.merge(observables).map {
        // Anything not portrait, including an undetermined orientation, is treated as HORIZONTAL.
        pc.isMaximized() to if (pc.isPortrait()) ScreenOrientationType.VERTICAL else ScreenOrientationType.HORIZONTAL
    }.toLiveData(disposeBagAware)

    /**
     * Observing through LiveData delivers callbacks only while lifecycle is at least started, and
     * replays the latest layout on restart.
     */
    init {
        liveLayout.observe(lifecycle, Observer { (canShowPlayback, orientationType) ->
            if (canShowPlayback) {
                layoutChange.onScreenOrientationChanged(orientationType)
            } else {
                layoutChange.onPlaybackLayoutChanged()
            }
        })
    }
}
