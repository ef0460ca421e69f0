package com.naver.zentemex.gl

import android.opengl.EGL14
import android.opengl.GLSurfaceView
import com.naver.zentemex.logger.Logger
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLDisplay
import javax.microedition.khronos.egl.EGLSurface

/**
 * Supplies EGL window surfaces with optional protected-content and BT.2020 PQ colorspace
 * attributes, for use by a GLSurfaceView.
 */
class ExtendedEGLWindowSurfaceFactory(
        private val isBt2020: Boolean = false,
        private val requireSecureContext: Boolean = false
) : GLSurfaceView.EGLWindowSurfaceFactory {

    override fun createWindowSurface(egl: EGL10, display: EGLDisplay, config: EGLConfig, nativeWindow: Any): EGLSurface {
        return runCatching {
            val attribList = mutableListOf<Int>()
            if (requireSecureContext) {
                // EGL_PROTECTED_CONTENT_EXT
                attribList.add(0x32C0)
                attribList.add(EGL14.EGL_TRUE)
            }
            if (this.isBt2020) {
                // EGL_GL_COLORSPACE_KHR
                attribList.add(0x309D)
                // EGL_GL_COLORSPACE_BT2020_PQ_EXT
                attribList.add(0x3340)
            }
            // EGL attribute lists are key/value pairs that must end with EGL_NONE. With neither
            // flag set, the list holds only this terminator.
            attribList.add(EGL10.EGL_NONE)
            // Any failure, including from an unsupported attribute, is logged and then rethrown to
            // the caller.
            egl.eglCreateWindowSurface(display, config, nativeWindow, attribList.toIntArray())
        }.onFailure {
            Logger.warn(TAG, "eglCreateWindowSurface", it)
        }.getOrThrow()
    }

    override fun destroySurface(egl: EGL10?, display: EGLDisplay?, surface: EGLSurface?) {
        // A null egl skips destruction, so nothing is released in that case.
        egl?.eglDestroySurface(display, surface)
    }

    companion object {
        const val TAG = "ExtendedEGLWindowSurfaceFactory"
    }
}
