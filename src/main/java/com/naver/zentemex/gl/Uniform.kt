package com.naver.zentemex.gl

import android.opengl.GLES11Ext
import android.opengl.GLES20.*

class Uniform(program: Int, index: Int) {
    // Holds a GL enum such as GL_FLOAT, GL_FLOAT_MAT4 or a sampler type. This value decides which
    // branch bind() takes.
    private val type: Int
    private val location: Int
    private var samplerTexId = 0
    private var samplerUnit = 0
    // Sized for one 4x4 matrix (16 floats). A float uniform uses only index 0.
    private val value = FloatArray(4 * 4)

    val name: String

    init {
        val maxNameLength = IntArray(1)
        glGetProgramiv(program, GL_ACTIVE_UNIFORM_MAX_LENGTH, maxNameLength, 0)

        val type = IntArray(1)
        val size = IntArray(1)
        // The buffer is sized from GL_ACTIVE_UNIFORM_MAX_LENGTH, which counts the trailing NUL.
        val nameBuffer = ByteArray(maxNameLength[0])
        val length = IntArray(1)
        glGetActiveUniform(program, index, maxNameLength[0], length, 0, size, 0, type, 0, nameBuffer, 0)

        // The name is cut at the first NUL, so the rest of the buffer is ignored.
        name = String(nameBuffer, 0, nameBuffer.cStringLength(), Charsets.UTF_8)
        location = glGetUniformLocation(program, name)
        this.type = type[0]
    }

    fun setFloat(x: Float) {
        value[0] = x
    }

    fun setFloats(v: FloatArray) {
        // Copies v.size floats, so an array longer than 16 throws.
        System.arraycopy(v, 0, value, 0, v.size)
    }

    fun setSampler(id: Int, unit: Int) {
        samplerTexId = id
        samplerUnit = unit
    }

    fun bind() {
        if (type == GL_FLOAT) {
            glUniform1fv(location, 1, value, 0)
            checkGlError()
        } else if (type == GL_FLOAT_MAT4) {
            glUniformMatrix4fv(location, 1, false, value, 0)
            checkGlError()
        } else {
            // A texture id of 0 means setSampler was never called.
            check(samplerTexId != 0) { "call setSamplerTexId before bind" }
            glActiveTexture(GL_TEXTURE0 + samplerUnit)
            when (type) {
                GL_SAMPLER_2D -> glBindTexture(GL_TEXTURE_2D, samplerTexId)
                GLES11Ext.GL_SAMPLER_EXTERNAL_OES -> glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, samplerTexId)
                else -> throw IllegalStateException("unexpected uniform type: $type")
            }
            glUniform1i(location, samplerUnit)
            // These parameters apply to the texture bound to GL_TEXTURE_2D on the active unit. For
            // an external OES sampler they do not touch the bound external texture.
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR)
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR)
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE)
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE)
            checkGlError()
        }
    }
}
