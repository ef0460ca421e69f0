@file:JvmName("ProjectionRendererKt")

package com.naver.zentemex.video.omnidirection

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import com.naver.zentemex.logger.Logger

private const val TAG = "ProjectionRenderer"

/**
 * Loads GLTextureView by reflection so the class can be absent at runtime.
 */
fun createGLTextureView(context: Context, attributes: AttributeSet? = null): TextureView? {
    try {
        val glTextureClass = Class.forName("com.naver.zentemex.android.apps.muzei.render.GLTextureView")
        val instance = glTextureClass?.getConstructor(
            Context::class.java,
            AttributeSet::class.java
        )?.newInstance(context, attributes)
        // A null or non-TextureView instance fails here and is rethrown below
        val view = instance as TextureView
        Logger.info(TAG, "createGLTextureView : Loaded GLTextView")
        return view
    } catch (e: ClassNotFoundException) {
        return null
    } catch (e : Exception) {
        throw RuntimeException("Error instantiating GLTextureView", e)
    }
}

private const val PROJECTION_RENDERER_CLASS = "com.naver.zentemex.video.omnidirection.md360.MD360ProjectionRenderer"

/**
 * Loads the 360 projection renderer by reflection, like GLTextureView, so it can be absent at
 * runtime; null when it is.
 */
fun Context.newProjectionRenderer(): ProjectionRenderer? {
    return try {
        Class.forName(PROJECTION_RENDERER_CLASS)
            .getConstructor(Context::class.java)
            .newInstance(this) as? ProjectionRenderer
    } catch (e: ClassNotFoundException) {
        null
    } catch (e: Exception) {
        throw RuntimeException("Error instantiating ProjectionRenderer", e)
    }
}

/**
 * Whether a projection renderer can be created in this process.
 */
val isProjectionRendererAvailable: Boolean by lazy {
    runCatching { Class.forName(PROJECTION_RENDERER_CLASS) }.isSuccess
}
