package tv.vlive.ui.home.feed

import com.naver.support.zenrorex.UkeCondition
import com.naver.vapp.model.v.common.VideoModel

object NonPlaylistVideoCondition : UkeCondition {
    override fun matches(items: Any?, position: Int, viewType: Int): Boolean {
        // A video whose playlist is null or has an empty video list counts as a plain video; any
        // non-empty playlist is left to another presenter.
        return items is VideoModel && (items.playlist == null || items.playlist!!.videoList.isEmpty())
    }
}
