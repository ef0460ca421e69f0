package com.navercorp.vtech.broadcast.record.filter;

import android.opengl.GLES20;

import com.navercorp.vtech.util.opengl.Drawable2d;
import com.navercorp.vtech.util.opengl.GLFrameBuffer;
import com.navercorp.vtech.util.opengl.GLUtil;

import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Single-input filter that draws a texture into its own frame buffer and returns that buffer's
 * texture, so several filters can be chained.
 */
public class ShaderFilter2 implements Renderer2 {

    public int width;
    public int height;
    public int program;
    private int textureTarget;

    private final Drawable2d quad = new Drawable2d(Drawable2d.Prefab.FULL_RECTANGLE);
    private int mvpMatrixLocation;
    private int texMatrixLocation;
    private int positionLocation;
    private int texCoordLocation;

    private int outputTexture = -1;
    private GLFrameBuffer frameBuffer = new GLFrameBuffer();

    private Map<String, Float> floatUniforms = new HashMap<String, Float>();

    public ShaderFilter2() {
        // The default shader copies the input. uFlipHorz and uFlipVert start at 0, so nothing
        // flips until setFloatUniform sets one above 0.5. If both are set, only the horizontal
        // flip applies.
        this("uniform mat4 uMVPMatrix;\nuniform mat4 uTexMatrix;\nattribute vec4 aPosition;\nattribute vec4 aTextureCoord;\nvarying vec2 vTextureCoord;\nvoid main() {\n    gl_Position = uMVPMatrix * aPosition;\n    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n}\n",
                "precision mediump float;\nuniform sampler2D sTexture;\nvarying highp vec2 vTextureCoord;\nuniform float uFlipHorz[1];\nuniform float uFlipVert[1];\nvoid main() {\nhighp vec2 vEditCord = vTextureCoord;\nif (uFlipHorz[0] > 0.5){vEditCord.x = 1.0 - vEditCord.x;}else if (uFlipVert[0] > 0.5){vEditCord.y = 1.0 - vEditCord.y;}vec4 resultVec = texture2D(sTexture,vEditCord);\ngl_FragColor = resultVec;\n}\n");
    }

    public ShaderFilter2(final String vertexShader, final String fragmentShader) {
        initProgram(vertexShader, fragmentShader);
    }

    private void deleteProgram() {
        if (program != -1) {
            GLES20.glDeleteProgram(program);
            program = -1;
        }
    }

    /**
     * Any previous program is deleted first so that re-initialising does not leak it. A result of
     * 0 from createProgram means compile or link failed.
     */
    public void initProgram(final String vertexShader, final String fragmentShader) {
        deleteProgram();

        textureTarget = GLES20.GL_TEXTURE_2D;
        program = GLUtil.createProgram(vertexShader, fragmentShader);
        if (program == 0) {
            throw new RuntimeException("Unable to create program");
        }

        positionLocation = GLES20.glGetAttribLocation(program, "aPosition");
        GLUtil.checkLocation(positionLocation, "aPosition");
        texCoordLocation = GLES20.glGetAttribLocation(program, "aTextureCoord");
        GLUtil.checkLocation(texCoordLocation, "aTextureCoord");
        mvpMatrixLocation = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        GLUtil.checkLocation(mvpMatrixLocation, "uMVPMatrix");
        texMatrixLocation = GLES20.glGetUniformLocation(program, "uTexMatrix");
        GLUtil.checkLocation(texMatrixLocation, "uTexMatrix");
    }

    @Override
    public void setSize(final int width, final int height) {
        this.width = width;
        this.height = height;
        frameBuffer.createFrameBuffer(width, height);
    }

    @Override
    public int renderTexture(int textureId) {
        drawQuad(frameBuffer, GLUtil.IDENTITY_MATRIX, quad.getVertexArray(), 0, quad.getVertexCount(),
                quad.getCoordsPerVertex(), quad.getVertexStride(),
                GLUtil.IDENTITY_MATRIX, quad.getTexCoordArray(), textureId, quad.getTexCoordStride());
        outputTexture = frameBuffer.getFrameBufferTexture();
        return outputTexture;
    }

    private void drawQuad(GLFrameBuffer frameBuffer, float[] mvpMatrix, FloatBuffer vertexArray, int vertexOffset,
                          int vertexCount, int coordsPerVertex, int vertexStride, float[] texMatrix,
                          FloatBuffer texArray, int textureId, int texStride) {
        // The viewport follows the frame buffer's own size, not the width and height fields.
        GLES20.glViewport(0, 0, frameBuffer.getWidth(), frameBuffer.getHeight());
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer.getFrameBuffer());

        // The program must be current before any glUniform call below, since uniforms are written
        // to the current program.
        GLES20.glUseProgram(program);
        GLUtil.checkGlError("glUseProgram");

        // Extra float uniforms are looked up by name on every draw. A name the shader lacks yields
        // -1, and GL ignores writes to location -1.
        for (Map.Entry<String, Float> entry : floatUniforms.entrySet()) {
            int loc = GLES20.glGetUniformLocation(program, entry.getKey());
            GLES20.glUniform1f(loc, entry.getValue());
        }

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(textureTarget, textureId);

        GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, mvpMatrix, 0);
        GLUtil.checkGlError("glUniformMatrix4fv");
        GLES20.glUniformMatrix4fv(texMatrixLocation, 1, false, texMatrix, 0);
        GLUtil.checkGlError("glUniformMatrix4fv");

        GLES20.glEnableVertexAttribArray(positionLocation);
        GLUtil.checkGlError("glEnableVertexAttribArray");
        GLES20.glVertexAttribPointer(positionLocation, coordsPerVertex, GLES20.GL_FLOAT, false, vertexStride, vertexArray);
        GLUtil.checkGlError("glVertexAttribPointer");
        GLES20.glEnableVertexAttribArray(texCoordLocation);
        GLUtil.checkGlError("glEnableVertexAttribArray");
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, texStride, texArray);
        GLUtil.checkGlError("glVertexAttribPointer");

        // Hook for subclasses to bind extra textures or uniforms while the program and attributes
        // are in place.
        onBeforeDraw();

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, vertexOffset, vertexCount);
        GLUtil.checkGlError("glDrawArrays");

        onAfterDraw();

        // Everything is unbound so the next filter in a chain starts from default GL state.
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(texCoordLocation);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glUseProgram(0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public void onBeforeDraw() {

    }

    public void onAfterDraw() {

    }

    @Override
    public void reset() {
        deleteProgram();
        outputTexture = -1;
        frameBuffer.release();
    }

    /**
     * Values persist and are reapplied on every draw. Setting the same name again overwrites the
     * earlier value.
     */
    public void setFloatUniform(String locName, float value) {
        floatUniforms.put(locName, value);
    }

    @Override
    public int getOffset(int texture, int secondTexture) {
        return -1;
    }
}
