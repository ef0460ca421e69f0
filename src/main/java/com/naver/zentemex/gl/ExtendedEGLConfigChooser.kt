/*
 * Asks EGL for one OpenGL ES 2 window-surface config with no depth or stencil buffer. Colour is 10
 * bits per channel with 2-bit alpha when isBt2020 is set, and 8 bits per channel otherwise. Any
 * failure to find a config throws instead of falling back to another format.
 */
package com.naver.zentemex.gl

import android.opengl.EGL14
import android.opengl.GLSurfaceView
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLDisplay

/**
 * Picks an OpenGL ES 2 window config: RGBA 10-10-10-2 for BT.2020 (HDR) output, RGBA 8888 otherwise.
 */
class ExtendedEGLConfigChooser(
        private val isBt2020: Boolean = false
) : GLSurfaceView.EGLConfigChooser {

    override fun chooseConfig(egl: EGL10, display: EGLDisplay): EGLConfig {
        val colorBits = if (isBt2020) 10 else 8
        val alphaBits = if (isBt2020) 2 else 8
        val attribList = intArrayOf(
                EGL10.EGL_RED_SIZE, colorBits,
                EGL10.EGL_GREEN_SIZE, colorBits,
                EGL10.EGL_BLUE_SIZE, colorBits,
                EGL10.EGL_ALPHA_SIZE, alphaBits,
                EGL10.EGL_DEPTH_SIZE, 0,
                EGL10.EGL_STENCIL_SIZE, 0,
                EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL10.EGL_SURFACE_TYPE, EGL10.EGL_WINDOW_BIT,
                EGL10.EGL_NONE
        )
        val configs = arrayOfNulls<EGLConfig>(1)
        val numConfigs = IntArray(1)
        // Only one matching config is requested. A false return or a match count of zero throws,
        // so the GLSurfaceView never receives a null config.
        if (!egl.eglChooseConfig(display, attribList, configs, 1, numConfigs) || numConfigs[0] <= 0) {
            throw IllegalArgumentException("eglChooseConfig failed")
        }
        return configs[0] ?: throw IllegalArgumentException("No EGLConfig found")
    }
}
