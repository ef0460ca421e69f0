package com.naver.vapp.ui.v2playback

import com.naver.vapp.shared.util.ListUtils
import com.naver.vapp.shared.util.ModelComparators

import java.util.Comparator
import com.naver.vapp.ui.playback.PlaybackContext

object StickListComparator : Comparator<PlaybackContext.StickList?> {
    /**
     * Delegates to ListUtils, comparing element by element with the stick comparator.
     */
    override fun compare(lhs: PlaybackContext.StickList?, rhs: PlaybackContext.StickList?): Int {
        return ListUtils.compareLists(lhs, rhs, ModelComparators.STICK)
    }
}
