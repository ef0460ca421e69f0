/*
 * Creates and destroys the EGL contexts a GLSurfaceView draws with. Each context asks for client
 * version 2 and shares no objects with another context. When requireSecureContext is set, the
 * protected-content attribute is added so the context can work with protected buffers.
 */
package com.naver.zentemex.gl

import android.opengl.EGL14
import android.opengl.GLSurfaceView
import com.naver.zentemex.logger.Logger
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLDisplay

/**
 * Creates OpenGL ES 2 contexts for a GLSurfaceView, protected (secure) ones when asked.
 */
class ExtendedEGLContextFactory(
        private val requireSecureContext: Boolean = false
) : GLSurfaceView.EGLContextFactory {

    override fun createContext(egl: EGL10, display: EGLDisplay, eglConfig: EGLConfig): EGLContext {
        val attribList = mutableListOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2)
        if (requireSecureContext) {
            // EGL_PROTECTED_CONTENT_EXT
            attribList.add(0x32C0)
            attribList.add(EGL14.EGL_TRUE)
        }
        // EGL reads the attribute list up to EGL_NONE, so it must come after the optional
        // protected-content pair.
        attribList.add(EGL10.EGL_NONE)
        return egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, attribList.toIntArray())
    }

    override fun destroyContext(egl: EGL10, display: EGLDisplay, context: EGLContext) {
        // A failed destroy is only logged with the EGL error code, never thrown.
        if (!egl.eglDestroyContext(display, context)) {
            Logger.warn(TAG, "eglDestroyContext failed: ${egl.eglGetError()}")
        }
    }

    companion object {
        const val TAG = "ExtendedEGLContextFactory"
    }
}
