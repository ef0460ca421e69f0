package tv.vlive.feature.playback.autoplay

import androidx.recyclerview.widget.RecyclerView
import com.naver.support.autoplay.AutoPlay
import tv.vlive.ui.playback.widget.AutoPlayVideoView

/**
 * Builds the auto-play controller for a list whose playable item views are AutoPlayVideoView
 * instances.
 */
object AutoPlayUtils {

    @JvmStatic
    fun createAutoPlay(recyclerView: RecyclerView): AutoPlay {
        return AutoPlay.a(recyclerView)
            .a(AutoPlay.b(AutoPlayVideoView::class.java).a("AutoPlay"))
            .b {
                it.a().d().a(true).a(200L).c()
            }
            .a {
                it.a().d().a(true).a(200L).c()
            }
            .a { view, selected ->
                view.isSelected = selected
            }.a()
    }
}
