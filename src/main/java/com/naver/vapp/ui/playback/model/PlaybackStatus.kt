package com.naver.vapp.ui.playback.model

import com.naver.vapp.base.util.Null
import com.naver.vapp.model.RealLightStick
import com.naver.vapp.model.common.NoticeModel
import com.naver.vapp.model.end.EndLiveStatusModel
import com.naver.vapp.model.play.VodStatus
import com.naver.vapp.model.store.Product
import com.naver.vapp.model.store.main.Stick

data class PlaybackStatus @JvmOverloads constructor(
    val playCount: Long = 0,
    val commentCount: Long = 0,
    val likeCount: Long = 0,
    val product: Product? = null,
    val notice: NoticeModel? = null,
    val realLightStickStatus: RealLightStick? = null,
    val sticks: List<Stick> = emptyList()
) {

    companion object {

        /**
         * A null model yields zero counts and no sticks, and the notice falls back to
         * Null.nullNotice rather than null.
         */
        private fun fromEndLiveStatus(o: EndLiveStatusModel?) = PlaybackStatus(
            playCount = o?.watchedCount ?: 0,
            commentCount = o?.commentCount ?: 0,
            likeCount = o?.likeCount ?: 0,
            sticks = o?.lightSticks ?: emptyList(),
            realLightStickStatus = o?.realLightStick,
            notice = o?.notice ?: Null.nullNotice
        )

        /**
         * VOD status carries no product, notice or real light stick, so those stay null.
         */
        private fun fromVodStatus(o: VodStatus?) = PlaybackStatus(
            playCount = o?.watchedCount ?: 0,
            commentCount = o?.commentCount ?: 0,
            likeCount = o?.likeCount ?: 0,
            sticks = o?.lightSticks ?: emptyList()
        )

        /**
         * Any other type, including null, gives an all-default status instead of failing.
         */
        @JvmStatic
        fun from(o: Any?) = when (o) {
            is VodStatus -> fromVodStatus(o)
            is EndLiveStatusModel -> fromEndLiveStatus(o)
            else -> PlaybackStatus()
        }
    }
}
