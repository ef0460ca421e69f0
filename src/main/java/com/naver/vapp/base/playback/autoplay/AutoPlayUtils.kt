@file:JvmName("AutoPlayUtils")

package com.naver.vapp.base.playback.autoplay

import androidx.recyclerview.widget.RecyclerView
import com.naver.support.autoplay.AutoPlay
import com.naver.vapp.ui.playback.widget.AutoPlayVideoView

/**
 * Both chains use a 200 ms delay, and selection is mirrored onto each view through isSelected.
 */
fun createAutoPlay(recyclerView: RecyclerView): AutoPlay {
    return AutoPlay.builder(recyclerView)
        .accept(AutoPlay.filterByClass(AutoPlayVideoView::class.java).andTagValue("AutoPlay"))
        .primaryStrategyFactory {
            // Views are matched by AutoPlayVideoView class and the "AutoPlay" tag.
            it.enableRelativeBounds()
                .centerAnchor()
                .searchChildren(true)
                .delay(200L)
                .build()
        }
        .secondaryStrategyFactory {
            it.enableRelativeBounds()
                .centerAnchor()
                .searchChildren(true)
                .delay(200L)
                .build()
        }
        .selectionListener { view, selected -> view.isSelected = selected }
        .build()
}

/**
 * Differs from createAutoPlay only in the first chain, which starts with disableRelativeBounds()
 * instead of enableRelativeBounds(), and in the second chain, which adds allowEmpty(true).
 */
fun createAutoPlayWithWindowStrategy(recyclerView: RecyclerView): AutoPlay {
    return AutoPlay.builder(recyclerView)
        .accept(AutoPlay.filterByClass(AutoPlayVideoView::class.java).andTagValue("AutoPlay"))
        .primaryStrategyFactory {
            it.disableRelativeBounds()
                .centerAnchor()
                .searchChildren(true)
                .delay(200L)
                .build()
        }
        .secondaryStrategyFactory {
            it.enableRelativeBounds()
                .centerAnchor()
                .searchChildren(true)
                .delay(200L)
                .allowEmpty(true)
                .build()
        }
        .selectionListener { view, selected -> view.isSelected = selected }
        .build()
}
