package com.naver.zentemex.api.playinfo

import com.google.gson.annotations.Expose

/**
 * {
"videoSlideApp": VideoSlideApp
}
 */
class Addon(
        @Expose val videoSlideApp: VideoSlideApp?
)
