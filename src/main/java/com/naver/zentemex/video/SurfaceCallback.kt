package com.naver.zentemex.video

import android.view.Surface

/**
 * An interface for the surface rendering callbacks.
 */
interface SurfaceCallback {
    /**
     * The surface may be null, so implementations must accept a null surface.
     */
    fun onSurfaceSizeChanged(surface: Surface?, width: Int, height: Int)
    fun onSurfaceChanged(surface: Surface?)
    fun onSurfaceDestroyed()
}
