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
        return AutoPlay.builder(recyclerView)
            .accept(AutoPlay.filterByClass(AutoPlayVideoView::class.java).andTagValue("AutoPlay"))
            .primaryStrategyFactory {
                it.centerAnchor().enableRelativeBounds().searchChildren(true).delay(200L).build()
            }
            .secondaryStrategyFactory {
                it.centerAnchor().enableRelativeBounds().searchChildren(true).delay(200L).build()
            }
            .selectionListener { view, selected ->
                view.isSelected = selected
            }.build()
    }
}
