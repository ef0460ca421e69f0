package com.naver.zentemex.video

infix fun Int.isFlagSet(flag: Int): Boolean = testFlag(flag)

/**
 * Stores deep copies, so later edits to the passed sprites do not affect this list.
 */
fun MutableList<GlRenderView.GlObject>.overwrite(glVideoSprites: List<GlRenderView.GlObject>) {
    clear()
    addAll(glVideoSprites.map {
        it.deepCopy()
    })
}

/**
 * Uses a greater-than-zero test, so a flag using the sign bit, such as Int.MIN_VALUE, always reads
 * as not set.
 */
private fun Int.testFlag(flag: Int): Boolean = this and flag > 0
