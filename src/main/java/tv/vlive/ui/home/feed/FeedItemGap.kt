package tv.vlive.ui.home.feed

import androidx.annotation.DimenRes
import com.naver.vapp.R

/**
 * Vertical spacing below a feed item, resolved from dimension resources; MINUS_GAP's resource is
 * presumably negative so items overlap.
 */
enum class FeedItemGap(@DimenRes val dimenRes: Int) {
    NO_GAP(R.dimen.feed_gap_no), DEFAULT_GAP(R.dimen.feed_gap_default), MINUS_GAP(R.dimen.feed_gap_minus)
}
