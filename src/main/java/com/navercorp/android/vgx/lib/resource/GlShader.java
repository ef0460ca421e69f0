package com.navercorp.android.vgx.lib.resource;

import android.opengl.GLES20;

// 설명)
//   OpenGL Shader 리소스를 다루기 위한 클래스
//
// 용도)
//   OpenGL Shader 리소스를 다루기 위한 클래스의 생성, 삭제
//
public class GlShader extends GlResource {
    public static int maxId = -1;
    private String source;

    public GlShader() {
        super("SHADER");
    }

    /**
     * Resets the id and target so compile() can be called again on the same object.
     */
    @Override
    public void delete() {
        if (isCreated()) {
            GLES20.glDeleteShader(getGlId());

            setGlId(-1);
            setTarget(-1);
        }
    }

    public String getSource() {
        return source;
    }

    /**
     * Target is the shader type passed to glCreateShader. A second compile without delete()
     * throws.
     */
    public void compile(int target, String source) {
        if (isCreated()) {
            throw new RuntimeException("Shader is already created.");
        }

        setTarget(target);
        int shader = GLES20.glCreateShader(getTarget());

        if (shader <= 0) {
            throw new RuntimeException("Failed to create shader.");
        }

        // The id is set before compiling, so on compile failure the object stays created and holds
        // the GL shader.
        setGlId(shader);

        // Pass in the shader source.
        this.source = source;
        GLES20.glShaderSource(getGlId(), this.source);

        // Compile the shader.
        GLES20.glCompileShader(getGlId());

        // Get the compilation status.
        int[] compileStatus = new int[1];
        GLES20.glGetShaderiv(getGlId(), GLES20.GL_COMPILE_STATUS, compileStatus, 0);

        // If the compilation failed, throw with the info log.
        if (compileStatus[0] == 0) {
            throw new RuntimeException("Failed to compile shader: " + GLES20.glGetShaderInfoLog(getGlId()));
        }

        maxId = Math.max(maxId, getGlId());
    }
}
