package com.naver.vapp.ui.home.search.tagend

import com.naver.vapp.model.common.VideoModel

/**
 * Clicks on a tag-end video row, split by whole-item tap versus more-menu tap.
 */
sealed class TagEndClickEvent {
    data class VideoClickEvent(val data: VideoModel) : TagEndClickEvent()

    data class MoreClickEvent(val data: VideoModel) : TagEndClickEvent()
}
