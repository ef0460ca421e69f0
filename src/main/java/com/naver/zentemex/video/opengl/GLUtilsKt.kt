package com.naver.zentemex.video.opengl

import android.content.Context
import android.content.res.Resources
import android.opengl.GLES20
import android.opengl.GLUtils
import com.naver.zentemex.logger.Logger
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.ShortBuffer
import java.nio.charset.Charset

internal const val TAG = "GLUtil"
/**
 * Drains every queued GL error flag, since glGetError returns one at a time; errors are only
 * logged, never thrown.
 */
internal fun checkGlError(op: String) {
    var error = GLES20.glGetError()
    while (error != GLES20.GL_NO_ERROR) {
        Logger.debug(TAG, "$op: glError " + GLUtils.getEGLErrorString(error));
        error = GLES20.glGetError()
    }
}

/**
 * Returns 0 when either shader fails to compile or the link fails; callers must treat 0 as no
 * program.
 */
internal fun createProgram(vertexSource: String, fragmentSource: String): Int {
    val vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, vertexSource)
    if (vertexShader == 0) {
        return 0
    }

    val pixelShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource)
    if (pixelShader == 0) {
        return 0
    }

    val program = GLES20.glCreateProgram()
    if (program != 0) {
        GLES20.glAttachShader(program, vertexShader)
        checkGlError("glAttachShader")
        GLES20.glAttachShader(program, pixelShader)
        checkGlError("glAttachShader")
        GLES20.glLinkProgram(program)
        val linkStatus = IntArray(1)
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0)
        // On link failure the program is deleted so no handle leaks; the shader objects are not
        // deleted here.
        if (linkStatus[0] != GLES20.GL_TRUE) {
            GLES20.glDeleteProgram(program)
            return 0
        }
    }
    return program
}

/**
 * Returns 0 if creation or compilation fails; a failed shader is deleted before returning.
 */
internal fun compileShader(shaderType: Int, source: String): Int {
    var shader = GLES20.glCreateShader(shaderType)
    if (shader != 0) {
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        val compiled = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0)
        if (compiled[0] == 0) {
            GLES20.glDeleteShader(shader)
            shader = 0
        }
    }
    return shader
}

internal fun toFloatBuffer(buffer: FloatArray): FloatBuffer {
    // Four bytes per float, in native order so GL reads the values as written; direct so GL can
    // access it.
    val bb: ByteBuffer = ByteBuffer.allocateDirect(buffer.size * 4)
    bb.order(ByteOrder.nativeOrder())
    val fb = bb.asFloatBuffer()
    fb.put(buffer)
    // Rewinds after put so GL reads from the first element rather than from the end.
    fb.position(0)
    return fb
}

internal fun toShortBuffer(buffer: ShortArray): ShortBuffer {
    // Two bytes per short; same native-order, rewound layout as the float buffer.
    val bb: ByteBuffer = ByteBuffer.allocateDirect(buffer.size * 2)
    bb.order(ByteOrder.nativeOrder())
    val sb = bb.asShortBuffer()
    sb.put(buffer)
    sb.position(0)
    return sb
}

/**
 * When turn is false, drawing goes to the default framebuffer; otherwise renderTexture is attached
 * to framebuffer as its colour target.
 */
internal fun bindFramebufferTexture(x: Int, y: Int, w: Int, h: Int, turn: Boolean, framebuffer: Int, renderTexture: Int) {
    if (!turn) {
        GLES20.glViewport(x, y, w, h)
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        return
    }
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer)
    checkGlError("glBindFramebuffer")
    GLES20.glViewport(x, y, w, h)
    checkGlError("glViewport")
    GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, renderTexture, 0)
    checkGlError("glFramebufferTexture2D")
    val status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER)
    // An incomplete framebuffer throws instead of returning, so rendering never proceeds into it.
    if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
        throw RuntimeException("Could not bind FBO!")
    }
}

/**
 * Defaults to false when the preference is absent.
 */
internal fun isGlTextureViewEnabled(context: Context) = context.getSharedPreferences("DemoPreferences", Context.MODE_PRIVATE)?.getBoolean("glTextureViewEnabled", false) ?: false

/**
 * Reads byte by byte; returns null on any failure, and CRLF sequences become LF.
 */
internal fun readAssetText(fileName: String, r: Resources): String? {
    var ous: OutputStream? = null
    var ins: InputStream? = null
    var data: String? = null
    try {
        val content = ByteArrayOutputStream()
        ous = content
        ins = r.assets.open(fileName)
        var nxt = ins.read()
        while (nxt != -1) {
            content.write(nxt)
            nxt = ins.read()
        }
        data = String(content.toByteArray(), Charset.forName("UTF-8")).replace("\\r\\n".toRegex(), "\n")
    } catch (e: Exception) {
    } finally {
        try {
            ous?.close()
            ins?.close()
        } catch (e: Exception) {
        }
    }
    return data
}

/**
 * Every line, including the last, ends with '\n'; an IOException yields null.
 */
internal fun readRawResourceText(context: Context, rawResId: Int): String? {
    val result = StringBuilder()
    var br: BufferedReader? = null
    try {
        val res = context.resources
        val inputStreamReader = InputStreamReader(res.openRawResource(rawResId))
        val bufferedReader = BufferedReader(inputStreamReader)
        br = bufferedReader
        var line = bufferedReader.readLine()
        while (line != null) {
            result.append(line)
            result.append('\n')
            line = bufferedReader.readLine()
        }
    } catch (e: IOException) {
        return null
    } finally {
        try {
            br?.close()
        } catch (e: Exception) {
        }
    }
    return result.toString()
}
