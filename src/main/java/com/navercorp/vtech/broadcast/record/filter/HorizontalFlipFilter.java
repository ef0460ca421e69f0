package com.navercorp.vtech.broadcast.record.filter;

import android.opengl.GLES20;

import com.navercorp.vtech.util.opengl.GLFrameBuffer;
import com.navercorp.vtech.util.opengl.GLUtil;

import java.nio.FloatBuffer;

/**
 * Mirrors a texture left-to-right into one of two owned frame buffers. With two buffers, a caller
 * can alternate and read one while drawing into the other.
 */
public class HorizontalFlipFilter {
    private static float[] VERTEX_COORDS  = new float[]{
            +1.0f, +1.0f,
            +1.0f, -1.0f,
            -1.0f, +1.0f,
            -1.0f, -1.0f};

    /**
     * The right-hand vertices sample u = 0 and the left-hand ones u = 1, which gives the
     * horizontal flip. v is unchanged.
     */
    private static float[] TEXTURE_COORDS = new float[]{
            0.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 1.0f,
            1.0f, 0.0f};


    private int lastTexture = -1;

    private final FloatBuffer vertexBuffer = GLUtil.createFloatBuffer(VERTEX_COORDS);
    private final FloatBuffer texCoordBuffer = GLUtil.createFloatBuffer(TEXTURE_COORDS);
    private GLFrameBuffer frameBuffer1 = new GLFrameBuffer();
    private GLFrameBuffer frameBuffer2 = new GLFrameBuffer();
    private int positionLocation;
    private int texCoordLocation;

    public int program;

    /**
     * Compiles and queries the program, so the GL context must be current.
     */
    public HorizontalFlipFilter() {
        loadShaderProgram();
    }

    /**
     * Must run before drawToBuffer. Both buffers share one size.
     */
    public void allocateFrameBuffers(int width, int height) {
        frameBuffer1.createFrameBuffer(width, height);
        frameBuffer2.createFrameBuffer(width, height);
    }

    public void destroy() {
        GLES20.glDeleteProgram(program);
        program = -1;
        lastTexture = -1;

        frameBuffer1.release();
        frameBuffer2.release();
    }

    private void loadShaderProgram() {

        String vertexShader =
                "varying vec2 interp_tc;\n" +
                        "\n" +
                        "attribute vec4 in_pos;\n" +
                        "attribute vec2 in_tc;\n" +
                        "\n" +
                        "void main() {\n" +
                        "  gl_Position = in_pos;\n" +
                        "  interp_tc = in_tc;\n" +
                        "}\n";

        String fragmentShader =
                "precision mediump float;\n" +
                        "varying highp vec2 interp_tc;\n" +
                        "\n" +
                        "uniform sampler2D inputTexture;\n" +
                        "\n" +
                        "uniform float uFlipHorz[1];\n" +
                        "\n" +
                        "void main()\n" +
                        "{\n" +
                        "   gl_FragColor = texture2D(inputTexture, interp_tc);" +
                        "}";

        program = GLUtil.createProgram(vertexShader, fragmentShader);
        if (program == 0) throw new RuntimeException("Unable to create program");

        positionLocation = GLES20.glGetAttribLocation(program, "in_pos");
        GLUtil.checkLocation(positionLocation, "in_pos");

        texCoordLocation = GLES20.glGetAttribLocation(program, "in_tc");
        GLUtil.checkLocation(texCoordLocation, "in_tc");

    }

    /**
     * The input texture must not be the texture of the selected buffer. The return value is that
     * buffer's texture and is valid until the next draw into it. The viewport is left at the
     * buffer size, while program, texture and framebuffer are reset to 0.
     */
    public int drawToBuffer(int texture, boolean useBuffer1) {
        GLFrameBuffer inputFrameBuffer = useBuffer1 ? frameBuffer1 : frameBuffer2;

        GLES20.glViewport(0, 0, inputFrameBuffer.getWidth(), inputFrameBuffer.getHeight());
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, inputFrameBuffer.getFrameBuffer());

        GLES20.glUseProgram(program);

        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);

        GLES20.glEnableVertexAttribArray(positionLocation);
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);

        GLES20.glEnableVertexAttribArray(texCoordLocation);
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);

        // Hooks for subclasses to set extra state while the program and attributes are bound.
        beforeDraw();
        // Vertices run top-right, bottom-right, top-left, bottom-left, giving two triangles that
        // cover the viewport.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        afterDraw();

        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(texCoordLocation);

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glUseProgram(0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        lastTexture = inputFrameBuffer.getFrameBufferTexture();
        return lastTexture;
    }

    public void beforeDraw() {}
    public void afterDraw() {}
}
