package com.naver.zentemex.ui.component.viewgroup

import com.naver.zentemex.video.GlRenderView

/**
 * Every element must be a GlVideoSprite or the cast throws. Sprites with the given name sort after
 * the others, since false comes before true.
 */
class SpriteNameComparator<T>(private val name: String) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
                (o1 as GlRenderView.GlVideoSprite).name == name,
                (o2 as GlRenderView.GlVideoSprite).name == name)
    }
}
