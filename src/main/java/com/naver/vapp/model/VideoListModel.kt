package com.naver.vapp.model

import androidx.annotation.Keep
import com.naver.vapp.model.common.VideoModel
import com.squareup.moshi.JsonClass

/**
 * videoList defaults to an empty list only when the key is absent. An explicit JSON null still
 * yields null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class VideoListModel(val videoList: List<VideoModel>? = ArrayList(),
                          val firstVideo: VideoModel?)
