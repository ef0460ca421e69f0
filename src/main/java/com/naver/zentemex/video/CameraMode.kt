package com.naver.zentemex.video

/**
 * Camera projection choices for the rendered video.
 */
enum class CameraMode {
    NORMAL,
    LITTLE_PLANET
}
