package com.naver.vapp.ui.common.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.naver.vapp.model.v.common.VideoModel
import java.util.ArrayList

@Keep
class VideoListModel {
    @SerializedName("firstVideo")
    var firstVideo: VideoModel? = null
        private set

    @SerializedName("videoList")
    private var _videoList: List<VideoModel>? = null
    /**
     * Never null, unlike firstVideo; a missing "videoList" reads as a new empty list.
     */
    val videoList: List<VideoModel>
        get() = _videoList ?: ArrayList()
}
