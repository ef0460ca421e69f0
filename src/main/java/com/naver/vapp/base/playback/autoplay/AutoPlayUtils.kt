@file:JvmName("AutoPlayUtils")

package com.naver.vapp.base.playback.autoplay

import androidx.recyclerview.widget.RecyclerView
import com.naver.support.autoplay.AutoPlay
import com.naver.vapp.ui.playback.widget.AutoPlayVideoView

/**
 * Both chains use a 200 ms delay, and selection is mirrored onto each view through isSelected.
 */
fun createAutoPlay(recyclerView: RecyclerView): AutoPlay {
    return AutoPlay.s(recyclerView)
        .a(AutoPlay.d(AutoPlayVideoView::class.java).b("AutoPlay"))
        .k {
            // Views are matched by AutoPlayVideoView class and the "AutoPlay" tag.
            it.a()
                .d()
                .f(true)
                .j(200L)
                .c()
        }
        .h {
            it.a()
                .d()
                .f(true)
                .j(200L)
                .c()
        }
        .f { view, selected -> view.isSelected = selected }
        .b()
}

/**
 * Differs from createAutoPlay only in the first chain, which starts with b() instead of a(), and
 * in the second chain, which adds i(true).
 */
fun createAutoPlayWithWindowStrategy(recyclerView: RecyclerView): AutoPlay {
    return AutoPlay.s(recyclerView)
        .a(AutoPlay.d(AutoPlayVideoView::class.java).b("AutoPlay"))
        .k {
            it.b()
                .d()
                .f(true)
                .j(200L)
                .c()
        }
        .h {
            it.a()
                .d()
                .f(true)
                .j(200L)
                .i(true)
                .c()
        }
        .f { view, selected -> view.isSelected = selected }
        .b()
}
