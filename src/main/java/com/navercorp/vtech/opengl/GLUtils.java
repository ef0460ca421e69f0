package com.navercorp.vtech.opengl;

import android.graphics.Rect;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.util.Log;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

/**
 * Utility classes/methods for OpenGL.
 */
public class GLUtils {
    private static final String TAG = "GLUtils";

    private GLUtils() {}

    /**
     * Reads and clears one pending GL error; any other queued errors remain for the next check.
     */
    public static void checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            String msg = op + " : glError " + getGlErrorStringWithHex(error);
            throw new GLException(error, msg);
        }
    }

    /**
     * Create new image texture with {@code width} pixel width and {@code height} pixel height.
     *
     * @param width         width in pixel.
     * @param height        height in pixel.
     * @param format        format in GLES20.GL_xxx
     * @param data          image data (optional). If not null, it must be a direct buffer.
     */
    public static int createImageTexture(
            int width, int height, int format, @Nullable ByteBuffer data) {
        // Sizes must be positive, checked here before any GL object is created.
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("width <= 0 || height <= 0");
        }
        if (data != null) {
            if (!data.isDirect()) {
                throw new IllegalArgumentException("ByteBuffer MUST be direct");
            }
            int bytesPerPixel = getBytesPerPixelByFormat(format);
            // For a 100x50 RGB image at 3 bytes per pixel, data needs at least 15,000 bytes. Large
            // sizes can overflow int, so the product stays within int range only for moderate
            // dimensions.
            if (data.capacity() < width * height * bytesPerPixel) {
                throw new IllegalArgumentException("data.capacity() < width * height * bytesPerPixel");
            }
        }

        // The new texture is left bound to GL_TEXTURE_2D so the upload below goes to it.
        int newTex = createTextureHandle(GLES20.GL_TEXTURE_2D);
        GLES20.glTexImage2D(
            GLES20.GL_TEXTURE_2D, 0, format,
            width, height, 0,
            format, GLES20.GL_UNSIGNED_BYTE, data);
        checkGlError("glTexImage2D");
        return newTex;
    }

    public static int createProgram(String vertSource, String fragSource) {
        int vs = loadShader(GLES20.GL_VERTEX_SHADER, vertSource);
        int fs = loadShader(GLES20.GL_FRAGMENT_SHADER, fragSource);
        // If either stage fails the other is deleted so no shader object leaks; 0 means failure to
        // callers.
        if (vs == 0 || fs == 0) {
            if (vs > 0) { GLES20.glDeleteShader(vs); }
            if (fs > 0) { GLES20.glDeleteShader(fs); }
            return 0;
        }
        int program = GLES20.glCreateProgram();
        checkGlError("glCreateProgram");
        if (program == 0) {
            Log.e(TAG, "Could not create program");
            return program;
        }
        GLES20.glAttachShader(program, vs);
        checkGlError("glAttachShader");
        GLES20.glAttachShader(program, fs);
        checkGlError("glAttachShader");
        // The link result is checked through GL_LINK_STATUS, not glGetError, because a failed link
        // raises no GL error.
        GLES20.glLinkProgram(program);

        int linkStatus[] = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
        if (linkStatus[0] != GLES20.GL_TRUE) {
            Log.e(TAG, "Could not link program: ");
            Log.e(TAG, GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            program = 0;
        }

        // Shaders are detached after a successful link; the linked program keeps working without
        // them.
        if (program != 0) {
            GLES20.glDetachShader(program, vs);
            GLES20.glDetachShader(program, fs);
        }

        // Both shaders are deleted on success and on link failure, so only the program handle
        // survives.
        GLES20.glDeleteShader(vs);
        GLES20.glDeleteShader(fs);

        checkGlError("Could not detach/delete shaders");
        return program;
    }

    /**
     * Create new texture with default texture parameter.
     * <p>
     * Texture parameters are :
     * <ul>
     * <li>GL_TEXTURE_MIN_FILTER: GL_NEAREST</li>
     * <li>GL_TEXTURE_MAG_FILTER: GL_LINEAR</li>
     * <li>GL_TEXTURE_WRAP_S: GL_CLAMP_TO_EDGE</li>
     * <li>GL_TEXTURE_WRAP_T: GL_CLAMP_TO_EDGE</li>
     * </ul>
     * </p>
     * @param texTarget texture target
     * @return new texture handle
     */
    public static int createTextureHandle(int texTarget) {
        // Defaults to nearest minification and linear magnification with edge clamping.
        return createTextureHandle(texTarget, GLES20.GL_NEAREST, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);
    }

    public static String getAttribTypeString(int type) {
        switch (type) {
            case GLES20.GL_FLOAT:
                return "GL_FLOAT";
            case GLES20.GL_FLOAT_VEC2:
                return "GL_FLOAT_VEC2";
            case GLES20.GL_FLOAT_VEC3:
                return "GL_FLOAT_VEC3";
            case GLES20.GL_FLOAT_VEC4:
                return "GL_FLOAT_VEC4";
            case GLES20.GL_FLOAT_MAT2:
                return "GL_FLOAT_MAT2";
            case GLES20.GL_FLOAT_MAT3:
                return "GL_FLOAT_MAT3";
            case GLES20.GL_FLOAT_MAT4:
                return "GL_FLOAT_MAT4";
            default:
                throw new IllegalArgumentException("not an attribute type: " + Integer.toHexString(type));
        }
    }

    /**
     * Bytes per pixel for unsigned-byte data in the given format; any other format is rejected
     * instead of guessed.
     */
    public static int getBytesPerPixelByFormat(int format) {
        switch(format) {
            case GLES20.GL_ALPHA:
            case GLES20.GL_LUMINANCE:
                return 1;
            case GLES20.GL_LUMINANCE_ALPHA:
                return 2;
            case GLES20.GL_RGB:
                return 3;
            case GLES20.GL_RGBA:
                return 4;
            default:
                throw new IllegalArgumentException("Not supported format: " + format);
        }
    }

    public static int getCurrentFramebuffer() {
        int[] handles = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, handles, 0);
        return handles[0];
    }

    /**
     * @return using program id. 0 if no program is used
     */
    public static int getCurrentProgram() {
        int[] val = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_CURRENT_PROGRAM, val, 0);
        return val[0];
    }

    /**
     * @return texture handle bound to active texture unit
     */
    public static int getCurrentTexture2D() {
        int[] val = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_TEXTURE_BINDING_2D, val, 0);
        return val[0];
    }

    public static String getFramebufferStatusString(int status) {
        switch (status) {
            case GLES20.GL_FRAMEBUFFER_COMPLETE:
                return "GL_FRAMEBUFFER_COMPLETE";
            case GLES20.GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT:
                return "GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT";
            case GLES20.GL_FRAMEBUFFER_INCOMPLETE_DIMENSIONS:
                return "GL_FRAMEBUFFER_INCOMPLETE_DIMENSIONS";
            case GLES20.GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT:
                return "GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT";
            case GLES20.GL_FRAMEBUFFER_UNSUPPORTED:
                return "GL_FRAMEBUFFER_UNSUPPORTED";
            default:
                throw new IllegalArgumentException("not a framebuffer status type: " + Integer.toHexString(status));
        }
    }

    public static String getGlErrorStringWithHex(int errcode) {
        return getGlErrorString(errcode) + " (0x" + Integer.toHexString(errcode) + ")";
    }

    public static String getUniformTypeString(int type) {
        switch (type) {
            case GLES20.GL_INT:
                return "GL_INT";
            case GLES20.GL_FLOAT:
                return "GL_FLOAT";
            case GLES20.GL_FLOAT_VEC2:
                return "GL_FLOAT_VEC2";
            case GLES20.GL_FLOAT_VEC3:
                return "GL_FLOAT_VEC3";
            case GLES20.GL_FLOAT_VEC4:
                return "GL_FLOAT_VEC4";
            case GLES20.GL_INT_VEC2:
                return "GL_INT_VEC2";
            case GLES20.GL_INT_VEC3:
                return "GL_INT_VEC3";
            case GLES20.GL_INT_VEC4:
                return "GL_INT_VEC4";
            case GLES20.GL_BOOL:
                return "GL_BOOL";
            case GLES20.GL_BOOL_VEC2:
                return "GL_BOOL_VEC2";
            case GLES20.GL_BOOL_VEC3:
                return "GL_BOOL_VEC3";
            case GLES20.GL_BOOL_VEC4:
                return "GL_BOOL_VEC4";
            case GLES20.GL_FLOAT_MAT2:
                return "GL_FLOAT_MAT2";
            case GLES20.GL_FLOAT_MAT3:
                return "GL_FLOAT_MAT3";
            case GLES20.GL_FLOAT_MAT4:
                return "GL_FLOAT_MAT4";
            case GLES20.GL_SAMPLER_2D:
                return "GL_SAMPLER_2D";
            case GLES11Ext.GL_SAMPLER_EXTERNAL_OES:
                return "GL_SAMPLER_EXTERNAL_OES";
            case GLES20.GL_SAMPLER_CUBE:
                return "GL_SAMPLER_CUBE";
            default:
                throw new IllegalArgumentException("not an uniform type: " + Integer.toHexString(type));
        }
    }

    public static Rect getViewport() {
        int[] val = new int[4];
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, val, 0);
        // GL_VIEWPORT gives x, y, width and height, but Rect takes left, top, right and bottom, so
        // the last two are width and height, not edges.
        return new Rect(val[0], val[1], val[2], val[3]);
    }

    public static int loadShader(int shaderType, String source) {
        // checkGlError right after creation catches an invalid shader type before the source is
        // loaded.
        int shader = GLES20.glCreateShader(shaderType);
        checkGlError("glCreateShader type=" + getShaderTypeString(shaderType));
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        // Compile failure logs the source and the info log, deletes the shader, and returns 0
        // instead of throwing.
        if (compiled[0] != GLES20.GL_TRUE) {
            Log.e(TAG, "Could not compile shader " + getShaderTypeString(shaderType) + ":");
            Log.e(TAG, "Debug source START:\n" + GLES20.glGetShaderSource(shader) + "\nDebug source END");
            Log.e(TAG, "Log START:\n" + GLES20.glGetShaderInfoLog(shader) + "\nLog END");
            GLES20.glDeleteShader(shader);
            shader = 0;
        }
        return shader;
    }

    private static void throwGlException(String op) {
        throwGlException(GLES20.glGetError(), op);
    }

    /**
     * Create new texture and set its parameters with its {@code texTarget} type.
     * @param texTarget type of new texture
     * @param minFilter GL_TEXTURE_MIN_FILTER
     * @param magFilter GL_TEXTURE_MAG_FILTER
     * @param wrapS GL_TEXTURE_WRAP_S
     * @param wrapT GL_TEXTURE_WRAP_T
     * @return new texture handle
     */
    public static int createTextureHandle(int texTarget, int minFilter, int magFilter, int wrapS, int wrapT) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0 /* offset */);
        checkGlError("glGenTextures");
        // A zero name from glGenTextures is treated as failure; the error code used is whatever
        // glGetError returns next, which may be GL_NO_ERROR.
        if (textures[0] <= 0) {
            throwGlException("Failed to gen textures");
        }
        int textureHandle = textures[0];
        // Binding is required before glTexParameteri, which acts on the texture bound to
        // texTarget; the texture stays bound on return.
        GLES20.glBindTexture(texTarget, textureHandle);

        GLES20.glTexParameteri(texTarget, GLES20.GL_TEXTURE_MIN_FILTER, minFilter);
        GLES20.glTexParameteri(texTarget, GLES20.GL_TEXTURE_MAG_FILTER, magFilter);
        GLES20.glTexParameteri(texTarget, GLES20.GL_TEXTURE_WRAP_S, wrapS);
        GLES20.glTexParameteri(texTarget, GLES20.GL_TEXTURE_WRAP_T, wrapT);
        checkGlError("setTextureParameters");
        return textureHandle;
    }

    private static void throwGlException(int glError, String op) {
        throw new GLException(glError, op + ": " + getGlErrorStringWithHex(glError));
    }

    public static String getGlErrorString(int errcode) {
        switch (errcode) {
            case GLES20.GL_NO_ERROR:
                return "GL_NO_ERROR";
            case GLES20.GL_INVALID_ENUM:
                return "GL_INVALID_ENUM";
            case GLES20.GL_INVALID_VALUE:
                return "GL_INVALID_VALUE";
            case GLES20.GL_INVALID_OPERATION:
                return "GL_INVALID_OPERATION";
            case GLES20.GL_INVALID_FRAMEBUFFER_OPERATION:
                return "GL_INVALID_FRAMEBUFFER_OPERATION";
            case GLES20.GL_OUT_OF_MEMORY:
                return "GL_OUT_OF_MEMORY";
            default:
                // Codes outside the GLES 2.0 error set map to UNKNOWN instead of throwing, so
                // error messages can always be built.
                return "UNKNOWN";
        }
    }

    public static String getShaderTypeString(int shaderType) {
        switch (shaderType) {
            case GLES20.GL_VERTEX_SHADER:
                return "GL_VERTEX_SHADER";
            case GLES20.GL_FRAGMENT_SHADER:
                return "GL_FRAGMENT_SHADER";
            default:
                return "UNKNOWN";
        }
    }
}
