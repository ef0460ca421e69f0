package com.naver.zentemex.video

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.opengl.GLES20
import android.opengl.GLUtils
import com.google.android.exoplayer2.util.GlUtil.Attribute
import com.naver.zentemex.gl.Uniform
import com.naver.zentemex.gl.checkGlError
import com.naver.zentemex.gl.createProgram
import java.util.Locale

/**
 * Video filter that blends an overlay bitmap (showing the frame timestamp in debug mode) over the video frame.
 */
class DefaultVideoFilter(private val debug: Boolean = false) : VideoFilterView.VideoFilter {

    companion object {
        private const val OVERLAY_WIDTH = 512
        private const val OVERLAY_HEIGHT = 256

        private const val VERTEX_SHADER = "" +
                "\nattribute vec4 a_position;\n" +
                "attribute vec4 a_texcoord;\n" +
                "uniform mat4 tex_transform;\n" +
                "varying vec2 v_texcoord;\n" +
                "void main() {\n" +
                " gl_Position = a_position;\n" +
                " v_texcoord = (tex_transform * a_texcoord).xy;\n" +
                "}\n"

        /**
         * The result is source-over blending: where the overlay alpha is 0 the video shows
         * unchanged.
         */
        private const val FRAGMENT_SHADER = "" +
                "\n#extension GL_OES_EGL_image_external : require\n" +
                "precision mediump float;\n" +
                "// External texture containing video decoder output.\n" +
                "uniform samplerExternalOES tex_sampler_0;\n" +
                "// Texture containing the overlap bitmap.\n" +
                "uniform sampler2D tex_sampler_1;\n" +
                "// Horizontal scaling factor for the overlap bitmap.\n" +
                "uniform float scaleX;\n" +
                "// Vertical scaling factory for the overlap bitmap.\n" +
                "uniform float scaleY;\n" +
                "varying vec2 v_texcoord;\n" +
                "void main() {\n" +
                "  vec4 videoColor = texture2D(tex_sampler_0, v_texcoord);\n" +
                "  vec4 overlayColor = texture2D(tex_sampler_1,\n" +
                "                                vec2(v_texcoord.x * scaleX,\n" +
                "                                     v_texcoord.y * scaleY));\n" +
                "  // Blend the video decoder output and the overlay bitmap.\n" +
                "  gl_FragColor = videoColor * (1.0 - overlayColor.a)\n" +
                "      + overlayColor * overlayColor.a;\n" +
                "}\n"
    }

    private var program = 0
    private var attributes: Array<Attribute>? = null
    private var uniforms: Array<Uniform>? = null
    /**
     * Holds one texture name, filled by glGenTextures in initialize().
     */
    private val textures = lazy { IntArray(1) }

    private var overlayScaleX = 1.0f
    private var overlayScaleY = 1.0f
    private val paint = lazy {
        Paint().apply {
            textSize = 32.0f
            isAntiAlias = true
            setARGB(0xff, 0xff, 0xff, 0xff)
        }
    }

    private val overlayBitmap = lazy { Bitmap.createBitmap(OVERLAY_WIDTH, OVERLAY_HEIGHT, Bitmap.Config.ARGB_8888) }
    private val overlayCanvas = lazy { Canvas(overlayBitmap.value) }

    /**
     * Non-positive sizes are ignored so the scale factors never become zero or negative.
     */
    override fun setViewportSize(width: Int, height: Int) {
        if (width <= 0 || height <= 0) {
            return
        }

        // For a 1024x512 viewport the scale is 2.0 on both axes, so the 512x256 overlay spans half
        // the view before its REPEAT wrap tiles it.
        overlayScaleX = width.toFloat() / OVERLAY_WIDTH
        overlayScaleY = height.toFloat() / OVERLAY_HEIGHT
    }

    override fun drawFrame(frameTexture: Int, frameTimestampUs: Long, transformMatrix: FloatArray) {
        // Clearing to transparent every frame keeps the previous timestamp text from piling up.
        overlayBitmap.value.eraseColor(0)

        if (debug) {
            val time = String.format(Locale.US, "%.02f", frameTimestampUs / 1e6f)
            overlayCanvas.value.drawText(time, 32.0f, 130.0f, paint.value)
        }

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures.value[0])
        // texSubImage2D only updates storage that initialize() allocated with texImage2D at the
        // same bitmap size, so initialize() must run before the first frame.
        GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, overlayBitmap.value)
        checkGlError()

        // Both arrays are set in initialize(); drawing before it throws.
        val uniforms = uniforms ?: throw IllegalStateException("Required value was null.")
        val attributes = attributes ?: throw IllegalStateException("Required value was null.")

        GLES20.glUseProgram(program)

        // Values are staged by uniform name first and uploaded in the bind pass below, after the
        // program is in use.
        for (uniform in uniforms) {
            when (uniform.name) {
                "tex_sampler_0" -> uniform.setSampler(frameTexture, 0)
                "tex_sampler_1" -> uniform.setSampler(textures.value[0], 1)
                "tex_transform" -> uniform.setFloats(transformMatrix)
                "scaleX" -> uniform.setFloat(overlayScaleX)
                "scaleY" -> uniform.setFloat(overlayScaleY)
            }
        }

        for (attribute in attributes) {
            attribute.bind()
        }


        for (uniform in uniforms) {
            uniform.bind()
        }


        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        // Four vertices as a triangle strip cover the full screen quad laid out in initialize().
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        checkGlError()
    }

    override fun initialize() {
        program = createProgram(VERTEX_SHADER, FRAGMENT_SHADER)
        val count = IntArray(1)
        GLES20.glGetProgramiv(program, GLES20.GL_ACTIVE_ATTRIBUTES, count, 0)
        // The vertex shader declares exactly a_position and a_texcoord; any other active count
        // means the program did not link as expected.
        if (count[0] != 2) {
            throw IllegalStateException("expected two attributes")
        }

        attributes = Array(count[0]) { Attribute(program, it) }
        val uniformCount = IntArray(1)
        GLES20.glGetProgramiv(program, GLES20.GL_ACTIVE_UNIFORMS, uniformCount, 0)
        uniforms = Array(uniformCount[0]) { Uniform(program, it) }

        attributes?.forEach { a ->
            if (a.name == "a_position") {
                // Clip-space corners in strip order: bottom-left, bottom-right, top-left,
                // top-right, with w = 1.
                a.setBuffer(
                        floatArrayOf(
                                -1.0f, -1.0f, 0.0f, 1.0f,
                                1.0f, -1.0f, 0.0f, 1.0f,
                                -1.0f, 1.0f, 0.0f, 1.0f,
                                1.0f, 1.0f, 0.0f, 1.0f),
                        4)
            } else if (a.name == "a_texcoord") {
                // Texture coordinates in the same corner order, so each vertex maps to the
                // matching texture corner before tex_transform is applied.
                a.setBuffer(
                        floatArrayOf(
                                0.0f, 0.0f, 0.0f, 1.0f,
                                1.0f, 0.0f, 0.0f, 1.0f,
                                0.0f, 1.0f, 0.0f, 1.0f,
                                1.0f, 1.0f, 0.0f, 1.0f),
                        4)
            }
        }

        GLES20.glGenTextures(1, textures.value, 0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures.value[0])
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST.toFloat())
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_REPEAT.toFloat())
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_REPEAT.toFloat())

        // Allocates the texture storage at the overlay size that later texSubImage2D uploads rely
        // on.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, overlayBitmap.value, 0)
    }
}
