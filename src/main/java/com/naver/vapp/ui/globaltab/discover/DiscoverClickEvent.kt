package com.naver.vapp.ui.globaltab.discover

import android.os.Bundle
import com.naver.vapp.model.common.VideoModel

/**
 * Each subclass carries the payload its click handler needs: a video, a chart bundle, or a channel
 * string.
 */
sealed class DiscoverClickEvent {

    data class VideoItemClickEvent(val data: VideoModel) : DiscoverClickEvent()

    data class MoreClickEvent(val data : VideoModel) : DiscoverClickEvent()

    data class PlaylistClickEvent(val data : VideoModel) : DiscoverClickEvent()

    data class ChartViewAllClickEvent(val data: Bundle) : DiscoverClickEvent()

    data class ChannelClickEvent(val data: String) : DiscoverClickEvent()
}
