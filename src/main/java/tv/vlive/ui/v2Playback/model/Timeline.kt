package tv.vlive.ui.v2Playback.model

import com.naver.zentemex.Media
import tv.vlive.feature.playback.zentemex.playInfo
import tv.vlive.feature.playback.zentemex.video

enum class Timeline {
    NONE, LOADING, COMING_SOON, AD, PREVIEW, REHEARSAL, LIVE, VOD;

    /**
     * Only states with a video to show count as playable; NONE, LOADING, COMING_SOON and AD do
     * not.
     */
    val isPlayable: Boolean
        get() = when (this) {
            PREVIEW, REHEARSAL, LIVE, VOD -> true
            else -> false
        }
    val isVod: Boolean
        get() = this == VOD

    /**
     * Only live and VOD content can be cast; ad, preview and rehearsal sources are not castable.
     */
    fun supportsCast(): Boolean = this == LIVE || this == VOD

    companion object {
        @JvmStatic
        fun fromMedia(media: Media?): Timeline? {
            // Order matters: rehearsal is checked before preview, and preview before the live
            // flag, so a rehearsal that is also live reports REHEARSAL.
            return when {
                media == null -> NONE
                media.video == null -> NONE
                media.video?.isRehearsal == true -> REHEARSAL
                media.playInfo?.videos?.isPreview == true -> PREVIEW
                media.isLive -> LIVE
                else -> VOD
            }
        }
    }
}
