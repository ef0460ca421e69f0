package tv.vlive.ui.v2Playback

import com.naver.vapp.model.v.common.NoticeLegacy

import io.reactivex.functions.Consumer

/**
 * Consumer that logs each NoticeLegacy emission under the "Notice" label.
 */
class NoticeLogger(private val context: V2PlaybackContext) : Consumer<NoticeLegacy> {
    override fun accept(notice: NoticeLegacy) {
        context.logMessage("Notice", notice)
    }
}
