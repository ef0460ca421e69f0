package tv.vlive.ui.home.feed

import com.naver.support.zenrorex.UkeCondition
import com.naver.support.zenrorex.UkeViewModelPresenter
import com.naver.vapp.R

/**
 * Default condition shows this layout only for videos that carry no non-empty playlist.
 */
class FeedVideoPresenter(condition: UkeCondition = NonPlaylistVideoCondition)
    : UkeViewModelPresenter(condition, R.layout.view_feed_item_video, VideoViewModelFactory)
