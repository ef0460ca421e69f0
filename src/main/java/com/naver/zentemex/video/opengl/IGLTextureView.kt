package com.naver.zentemex.video.opengl

/**
 * A GL texture view hooks its rendering to the host's lifecycle through these calls.
 */
interface IGLTextureView {
    fun onResume()

    fun onPause()
}
