package com.naver.vapp.ui.playback.widget

import com.naver.zentemex.Frame

class VLiveMultiViewLayoutBuildVideoSprites1(
    val frames: List<Frame>
) : (Int) -> Frame {

    // Walks back from the given index to the closest frame that exists
    override fun invoke(index: Int): Frame {
        // An index past the end falls back to the last frame; a negative index or empty list
        // throws.
        var i = index
        while (i >= 0) {
            frames.getOrNull(i)?.let { return it }
            i--
        }
        throw IllegalStateException()
    }
}
