package com.naver.vapp.base.navigation

import android.app.Activity
import com.naver.vapp.R
import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.playback.zentemex.source.PlayerSource
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.shared.util.ToastUtil
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject

@ActivityScoped
class PlaybackNavigator @Inject constructor(
    private val playerManager: PlayerManager,
) {
    fun openVideo(activity: Activity, video: IVideoModel<*>) {
        // Every video started here has make-moment mode switched on.
        playSource(activity, PlayerSource.createFromVideo(video).withMakeMomentMode(true))
    }

    /**
     * Online, playback streams through the player manager. Offline, it tries a saved copy by
     * videoSeq and shows a short toast only when that returns false.
     */
    fun playSource(activity: Activity, source: PlayerSource<*>) {
        if (NetworkUtil.getInstance().isNetworkAvailable()) {
            playerManager.startPlayback(activity, source)
        } else {
            if (!playerManager.startOfflinePlayback(activity, source.video.videoSeq)) {
                ToastUtil.showShortResourceToast(activity.baseContext, R.string.Ty)
            }
        }
    }
}
