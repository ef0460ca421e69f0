package tv.vlive.ui.v2Playback

import com.naver.support.util.ListUtils
import java.util.Comparator
import tv.vlive.model.ModelComparators

internal object StickListComparator : Comparator<V2PlaybackContext.StickList?> {
    override fun compare(first: V2PlaybackContext.StickList?, second: V2PlaybackContext.StickList?): Int {
        // Delegates null handling and ordering to the shared list helper, comparing items by
        // sequence with count.
        return ListUtils.compare(first, second, ModelComparators.STICK_SEQ_WITH_COUNT)
    }
}
