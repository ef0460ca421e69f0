package tv.vlive.ui.v2Playback.model

import com.naver.vapp.model.v.common.NoticeLegacy
import com.naver.vapp.model.v2.store.Product
import com.naver.vapp.ui.end.model.EndLiveStatusModel
import tv.vlive.model.Null
import tv.vlive.model.RealLightStickOfStatus
import tv.vlive.model.Stick
import tv.vlive.model.VodStatus

/**
 * Every field has a default so a status with nothing known is all zero counts, no product, notice
 * or light stick state, and an empty stick list.
 */
data class PlaybackStatus @JvmOverloads constructor(
    val playCount: Long = 0,
    val commentCount: Long = 0,
    val likeCount: Long = 0,
    val product: Product? = null,
    val notice: NoticeLegacy? = null,
    val realLightStickStatus: RealLightStickOfStatus? = null,
    val sticks: List<Stick> = emptyList()
) {
    companion object {
        @JvmStatic
        fun create(source: Any?): PlaybackStatus {
            // Only VodStatus and EndLiveStatusModel are mapped; any other type, including null,
            // yields the all-default status.
            return when (source) {
                is VodStatus -> fromVodStatus(source)
                is EndLiveStatusModel -> fromEndLiveStatus(source)
                else -> PlaybackStatus()
            }
        }

        private fun fromVodStatus(status: VodStatus?) = PlaybackStatus(
            playCount = status?.watchedCount ?: 0,
            commentCount = status?.commentCount ?: 0,
            likeCount = status?.likeCount ?: 0,
            sticks = status?.lightSticks ?: emptyList(),
        )

        /**
         * Unlike the VOD mapping, this fills realLightStickStatus and notice; a missing notice
         * becomes Null.NOTICE rather than null.
         */
        private fun fromEndLiveStatus(model: EndLiveStatusModel?) = PlaybackStatus(
            playCount = model?.watchedCount ?: 0,
            commentCount = model?.commentCount ?: 0,
            likeCount = model?.likeCount ?: 0,
            sticks = model?.lightSticks ?: emptyList(),
            realLightStickStatus = model?.realLightStickOfStatus,
            notice = model?.notice ?: Null.NOTICE
        )
    }
}
