package com.naver.vapp.shared.playback.model

/**
 * The kind of model reported by IVideoModel.videoModelType.
 */
enum class VideoModelType {
    Post,
    OfficialVideo,
    VideoModel
}
