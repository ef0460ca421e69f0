package com.naver.vapp.ui.moment.exception

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.google.gson.reflect.TypeToken
import com.naver.vapp.R
import com.naver.vapp.model.ChannelModel
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.api.gson.GsonUtil
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.ui.error.UIException
import com.naver.vapp.ui.moment.MomentFragment.MomentMode

/**
 * Carries the channel, mode and optional video into the error screen; VIDEO and MORE modes require
 * a non-null video when shown.
 */
class MomentEmptyException(
    private val channel: ChannelModel,
    private val mode: MomentMode,
    private val video: IVideoModel<*>? = null
) : UIException() {

    companion object {
        const val PARAM_CHANNEL = "PARAM_CHANNEL"
    }

    override fun showError(fm: FragmentManager, errorResId: Int) {
        val args = Bundle()
        val channelJson = GsonUtil.toJson(channel)
        args.putString(PARAM_CHANNEL, channelJson)
        args.putString("PARAM_MOMENT_MODE", mode.name)
        // Only VIDEO and MORE pass a video; other modes leave PARAM_MOMENT_VIDEO unset.
        if (mode == MomentMode.VIDEO || mode == MomentMode.MORE) {
            // The generic type is chosen from the wrapped model so Gson serializes it as
            // VideoModel or Post.
            val type = if (video?.model is VideoModel)
                object : TypeToken<IVideoModel<VideoModel>?>() {}.type
            else
                object : TypeToken<IVideoModel<Post>?>() {}.type
            // Throws IllegalStateException if a VIDEO or MORE exception was built without a video.
            val videoJson = GsonUtil.toJson(checkNotNull(video), type)
            args.putString("PARAM_MOMENT_VIDEO", videoJson)
        }
        showErrorFragment(fm, errorResId, R.id.full_screen_dock_view, args)
    }

}
