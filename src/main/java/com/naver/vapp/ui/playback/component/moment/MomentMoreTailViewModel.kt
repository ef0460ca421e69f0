package com.naver.vapp.ui.playback.component.moment

import android.content.Context
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import app.analytics.tracking.GaTracker
import com.naver.zentemex.player.ZenteMex
import com.naver.vapp.base.util.Null
import com.naver.vapp.model.common.IVideo
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.V
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.extension.toLiveData
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.ui.playback.PlaybackContext
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class MomentMoreTailViewModel @ViewModelInject constructor(
    private val playbackContext: PlaybackContext,
) : DisposableViewModel() {

    /**
     * Either flag changing re-emits, and both current values are read so one snapshot always holds
     * both.
     */
    val viewInfoLiveData: LiveData<PlayerViewInfo> = Observable.merge(playbackContext.watchMode.asObservable(), playbackContext.maximized.asObservable())
        .map { PlayerViewInfo(playbackContext.isMaximized, playbackContext.isWatchMode) }
        .toLiveData(this)

    val slideOffsetLiveData: LiveData<Float> = playbackContext.popupPlayerSlideOffset.toLiveData(this)

    private var playbackDisposable: Disposable? = null

    fun trackTailTap() {
        playbackContext.onMomentTailClick()
        GaTracker.getEvent().videoClickPopupMoment(
            playbackContext.video.getValue().channelSeq,
            playbackContext.video.getValue().channelName,
            playbackContext.video.getValue().title,
            playbackContext.video.getValue().videoSeq,
        )
    }

    fun markTailHidden() {
        playbackContext.momentTailClosed.setValue(true)
    }

    /**
     * The cast to T is unchecked: any IVideoModel is returned whatever its element type, and
     * anything else gives null.
     */
    fun <T : IVideo> getCurrentVideoModel(): IVideoModel<T>? = playbackContext.currentVideoModel().run {
        if (this is IVideoModel<*>) this as IVideoModel<T>
        else null
    }

    fun observePlayback(context: Context) {
        // Each new view starts with the tail reported as open.
        playbackContext.momentTailClosed.setValue(false)
        val appContext = context.applicationContext
        playbackDisposable?.dispose()
        playbackContext.playbackState
            .subscribe {
                if (it == ZenteMex.State.FINISHED) {
                    // The tail is shown only after playback finishes, when the feature and both
                    // moment and continuous-playback preferences are on, and a real source is
                    // loaded.
                    if (V.Config.supportsFeatureV &&
                            V.Preference.moment.get(appContext) &&
                            V.Preference.settingContinuousPlayback.get(appContext)
                    ) {
                        if (playbackContext.playerSource.getValue() != Null.nullVideoSource) {
                            playbackContext.showComponent(
                                PlaybackContext.UiComponent.MOMENT_TAIL
                            )
                        }
                    }
                }
            }.also { playbackDisposable = it }.bind(this)
    }

    fun trackTailPlay() {
        GaTracker.getEvent().videoClosePopupMoment(
            playbackContext.video.getValue().channelSeq,
            playbackContext.video.getValue().channelName,
            playbackContext.video.getValue().title,
            playbackContext.video.getValue().videoSeq,
        )
        // A swipe dismissal is tracked and also marks the tail closed, like markTailHidden.
        playbackContext.momentTailClosed.setValue(true)
    }
}
