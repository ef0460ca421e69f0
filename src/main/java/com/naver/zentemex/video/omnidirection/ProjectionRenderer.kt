package com.naver.zentemex.video.omnidirection

import android.view.MotionEvent
import android.view.View
import com.naver.zentemex.video.CameraMode
import com.naver.zentemex.video.DisplayMode
import com.naver.zentemex.video.SurfaceCallback

/**
 * Contract for omnidirectional renderers; init must run before the other calls.
 */
interface ProjectionRenderer {
    fun init(baseView: View, projectionConfig: ProjectionConfig)
    fun setSurfaceCallback(surfaceCallback: SurfaceCallback?)
    fun setDisplayMode(displayMode: DisplayMode)
    /**
     * Returns whether the touch event was consumed; a null event is allowed.
     */
    fun handleTouchEvent(event: MotionEvent?): Boolean
    /**
     * Returns whether the camera mode was applied.
     */
    fun setCameraMode(cameraMode: CameraMode): Boolean
    fun isRendering(): Boolean
    fun resume()
    fun pause()
    fun release()
}
