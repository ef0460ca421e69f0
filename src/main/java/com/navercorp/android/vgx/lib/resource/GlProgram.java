package com.navercorp.android.vgx.lib.resource;

import android.opengl.GLES20;
import android.util.Log;

// 설명)
//   OpenGL Program 리소스를 다루기 위한 클래스
//
// 용도)
//   OpenGL Program 리소스를 다루기 위한 클래스의 생성, 삭제, 프로그램 적용
//
public class GlProgram extends GlResource {
    public static int maxId = -1;

    public GlProgram() {
        super("PROGRAM");
    }

    /**
     * After deletion, isCreated() is false, so use() and the location lookups throw until the
     * program is linked again.
     */
    @Override
    public void delete() {
        if (isCreated()) {
            GLES20.glDeleteProgram(getGlId());
            setGlId(-1);
            setTarget(-1);
        }
    }

    /**
     * A missing or optimized-out attribute throws rather than returning -1.
     */
    public int getAttribLocation(String name) {
        if (!isCreated()) {
            throw new RuntimeException("Program is not created. " + getGlId());
        }

        int ret = GLES20.glGetAttribLocation(getGlId(), name);

        if (ret < 0) {
            throw new RuntimeException("Attribute variable (" + name + ") is not exists.");
        }

        return ret;
    }

    public void use() {
        if (!isCreated()) {
            throw new RuntimeException("Program is not created. " + getGlId());
        }

        GLES20.glUseProgram(getGlId());
    }

    /**
     * Silently does nothing if either object is not created.
     */
    public void attachShader(GlShader shader) {
        if (isCreated() && shader.isCreated()) {
            GLES20.glAttachShader(getGlId(), shader.getGlId());
        }
    }

    /**
     * The program id is set before linking, so on link failure this object still counts as
     * created. A retry of linkShaders() then throws "already created".
     */
    public void linkShaders(GlShader vglVertexShader, GlShader vglFragmentShader) {
        if (isCreated()) {
            throw new RuntimeException("Program is already created.");
        }

        if (!vglVertexShader.isCreated() || !vglFragmentShader.isCreated()) {
            throw new RuntimeException("Shader is not created.");
        }

        int tempProgram = GLES20.glCreateProgram();

        if (tempProgram <= 0) {
            throw new RuntimeException("Failed to create program.");
        }

        setGlId(tempProgram);
        attachShader(vglVertexShader);
        attachShader(vglFragmentShader);
        GLES20.glLinkProgram(getGlId());

        // Get the link status.
        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(getGlId(), GLES20.GL_LINK_STATUS, linkStatus, 0);

        // If the link failed, log the shader sources and throw.
        if (linkStatus[0] == 0) {
            Log.e("VGX", "Program.create() >> Failed to link program. " + vglVertexShader.getSource());
            Log.e("VGX", "Program.create() >> Failed to link program. " + vglFragmentShader.getSource());
            throw new RuntimeException("Failed to link program: " + GLES20.glGetProgramInfoLog(getGlId()));
        }

        maxId = Math.max(maxId, getGlId());
    }

    /**
     * Like attributes, an unused uniform that GL removed throws here.
     */
    public int getUniformLocation(String name) {
        if (!isCreated()) {
            throw new RuntimeException("Program is not created.");
        }

        int ret = GLES20.glGetUniformLocation(getGlId(), name);

        if (ret < 0) {
            throw new RuntimeException("Uniform variable (" + name + ") is not exists.");
        }

        return ret;
    }

    public void unuse() {
        if (isCreated()) {
            GLES20.glUseProgram(0);
        }
    }
}
