@file:JvmName("GlUtils")

package com.naver.zentemex.gl

import android.opengl.GLES20
import com.google.android.exoplayer2.util.GlUtil
import com.naver.zentemex.logger.Logger

private const val TAG = "GlUtils"

/**
 * Checks the GL error flag after a GL call (ExoPlayer's GlUtil does the check).
 */
fun checkGlError() = GlUtil.checkGlError()

/**
 * Compiles and links a program from the two shader sources.
 */
fun createProgram(vertexSource: String, fragmentSource: String): Int =
    GlUtil.compileProgram(vertexSource, fragmentSource)

/**
 * Creates an external (OES) texture, as used by a SurfaceTexture.
 */
fun createOesTexture(): Int = GlUtil.createExternalTexture()

/**
 * Length of the NUL-terminated string held in this buffer (the whole buffer if there is no NUL).
 */
fun ByteArray.cStringLength(): Int {
    for (i in indices) {
        if (this[i] == 0.toByte()) return i
    }
    return size
}

fun compileVertexShader(source: String): Int = compileShader(GLES20.GL_VERTEX_SHADER, source)

fun compileFragmentShader(source: String): Int = compileShader(GLES20.GL_FRAGMENT_SHADER, source)

/**
 * Returns 0 if the shader cannot be created or does not compile; a failed shader is deleted.
 */
private fun compileShader(type: Int, source: String): Int {
    val shader = GLES20.glCreateShader(type)
    if (shader == 0) return 0
    GLES20.glShaderSource(shader, source)
    GLES20.glCompileShader(shader)
    val compiled = IntArray(1)
    GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0)
    if (compiled[0] == 0) {
        Logger.error(TAG, "compileShader: ${GLES20.glGetShaderInfoLog(shader)}")
        GLES20.glDeleteShader(shader)
        return 0
    }
    return shader
}

/**
 * Returns 0 if the program cannot be created or does not link; a failed program is deleted.
 */
fun linkProgram(vertexShader: Int, fragmentShader: Int): Int {
    val program = GLES20.glCreateProgram()
    if (program == 0) return 0
    GLES20.glAttachShader(program, vertexShader)
    GLES20.glAttachShader(program, fragmentShader)
    GLES20.glLinkProgram(program)
    val linked = IntArray(1)
    GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0)
    if (linked[0] != GLES20.GL_TRUE) {
        Logger.error(TAG, "linkProgram: ${GLES20.glGetProgramInfoLog(program)}")
        GLES20.glDeleteProgram(program)
        return 0
    }
    return program
}

fun deleteProgram(program: Int) {
    if (program != 0) GLES20.glDeleteProgram(program)
}

fun deleteShaders(vararg shaders: Int) {
    shaders.forEach { if (it != 0) GLES20.glDeleteShader(it) }
}
