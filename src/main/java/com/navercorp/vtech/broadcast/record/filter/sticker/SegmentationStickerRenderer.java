package com.navercorp.vtech.broadcast.record.filter.sticker;

import android.opengl.GLES20;

import androidx.annotation.NonNull;

import com.navercorp.vtech.broadcast.record.gles.GlTexture;
import com.navercorp.vtech.facedetectionlib.SegmentationInfo;
import com.navercorp.vtech.util.opengl.BufferFactory;
import com.navercorp.vtech.util.opengl.Drawable2d;
import com.navercorp.vtech.util.opengl.GLUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

/**
 * Draws a full-screen quad from an input texture, subtracting a single-channel segmentation mask
 * from its alpha. Must be built, used and released on a thread with a current GLES 2 context.
 */
public class SegmentationStickerRenderer {

    private final Drawable2d quad = new Drawable2d(Drawable2d.Prefab.FULL_RECTANGLE);

    /**
     * Both the input and the mask are bound to this target, so the input must be a GL_TEXTURE_2D
     * texture, not an external one.
     */
    private int textureTarget = GLES20.GL_TEXTURE_2D;

    public int outputWidth, outputHeight;


    private int aPositionLocation, aTextureCoordLocation;
    private int uMvpMatrixLocation, uTexMatrixLocation, uSegTexMatrixLocation;
    private int segmentationTextureLocation, sTexture0Location;

    private GlTexture segTexture;
    private ByteBuffer segBuffer;

    private int segWidth, segHeight;

    public int program;

    public SegmentationStickerRenderer() {
        String vertexShader =
                        "uniform mat4 uMVPMatrix;\n"
                        + "uniform mat4 uTexMatrix;\n"
                        + "uniform mat4 uSegTexMatrix;\n"
                        + "attribute vec4 aPosition;\n"
                        + "attribute vec4 aTextureCoord;\n"
                        + "varying vec2 vTextureCoord;\n"
                        + "varying vec2 vSegTextureCoord;\n"
                        + "void main() {\n"
                        + "    gl_Position = uMVPMatrix * aPosition;\n"
                        + "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n"
                        + "    vSegTextureCoord = (uSegTexMatrix * aTextureCoord).xy;\n"
                        + "}\n";

        // The mask's red channel is subtracted from the input alpha: a mask value of 1.0 makes the
        // pixel fully transparent, 0.0 leaves it unchanged. With GL_LUMINANCE, red equals the
        // stored byte over 255.
        String fragmentShader =
                "precision mediump float;\n" +
                        "uniform sampler2D segmentationTexture;\n" +
                        "uniform sampler2D sTexture0;\n" +
                        "varying vec2 vTextureCoord;\n" +
                        "varying vec2 vSegTextureCoord;\n" +
                        "void main()\n" +
                        "{\n" +
                        "    highp vec4 segmentationTextureColor = texture2D(segmentationTexture, vSegTextureCoord);\n" +
                        "    highp float alpha = segmentationTextureColor.r;\n" +
                        "\n" +
                        "    highp vec4 originalTextureColor = texture2D(sTexture0, vTextureCoord);\n" +
                        "    mediump vec4 result = vec4(originalTextureColor.rgb, originalTextureColor.a - alpha);\n" +
                        "\n" +
                        "        gl_FragColor = result;\n" +
                        "\n" +
                        "}";

        // A zero program means compile or link failed; failing here keeps every later location
        // lookup from running against an invalid program.
        program = GLUtil.createProgram(vertexShader, fragmentShader);
        if (program == 0) {
            throw new RuntimeException("Unable to create program");
        }

        aPositionLocation = GLES20.glGetAttribLocation(program, "aPosition");
        GLUtil.checkLocation(aPositionLocation, "aPosition");
        aTextureCoordLocation = GLES20.glGetAttribLocation(program, "aTextureCoord");
        GLUtil.checkLocation(aTextureCoordLocation, "aTextureCoord");
        uMvpMatrixLocation = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        GLUtil.checkLocation(uMvpMatrixLocation, "uMVPMatrix");
        uTexMatrixLocation = GLES20.glGetUniformLocation(program, "uTexMatrix");
        GLUtil.checkLocation(uTexMatrixLocation, "uTexMatrix");
        uSegTexMatrixLocation = GLES20.glGetUniformLocation(program, "uSegTexMatrix");
        GLUtil.checkLocation(uSegTexMatrixLocation, "uSegTexMatrix");
        segmentationTextureLocation = GLES20.glGetUniformLocation(program, "segmentationTexture");
        GLUtil.checkLocation(segmentationTextureLocation, "segmentationTexture");
        sTexture0Location = GLES20.glGetUniformLocation(program, "sTexture0");
        GLUtil.checkLocation(sTexture0Location, "sTexture0");
    }

    public void setOutputSize(int outputWidth, int outputHeight) {
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
    }

    /**
     * Uploads the mask into a luminance texture, reallocating it and its staging buffer only when
     * the mask size changes. Must run on the GL thread.
     */
    public void uploadSegmentationMask(@NonNull SegmentationInfo segInfo) {
        if (segTexture == null ||
                segWidth != segInfo.getSegImageWidth() ||
                segHeight != segInfo.getSegImageHeight()) {
            segWidth = segInfo.getSegImageWidth();
            segHeight = segInfo.getSegImageHeight();

            if (segTexture != null) {
                segTexture.release();
            }
            // Luminance rows are one byte per pixel, so a width that is not a multiple of 4 relies
            // on the current GL_UNPACK_ALIGNMENT allowing unpadded rows.
            segTexture = new GlTexture(segWidth, segHeight, GLES20.GL_LUMINANCE);
            // One byte per pixel: a 256x144 mask needs 36864 bytes.
            segBuffer = BufferFactory.createByteBuffer(segWidth * segHeight);
        }

        // put advances the position by the image length; the data must fit the buffer, so it may
        // be at most segWidth * segHeight bytes.
        segBuffer.put(segInfo.getImageData());
        ((Buffer) segBuffer).position(0);
        // Resetting to position 0 lets glTexSubImage2D read from the first byte, and the next
        // upload's put start at the beginning again.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, segTexture.getTextureId());
        GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0,
                0, 0, segWidth, segHeight, GLES20.GL_LUMINANCE,
                GLES20.GL_UNSIGNED_BYTE, segBuffer);
    }

    /**
     * Draws the input with the mask applied. segCoordTransform is a column-major 4x4 matrix
     * mapping the quad's texture coordinates into mask coordinates. A mask must have been uploaded
     * first, because segTexture is dereferenced here.
     */
    public void draw(int inputTextureId, float[] segCoordTransform) {
        // Texture ids are positive, so zero or less is treated as having no input and nothing is
        // drawn.
        if (inputTextureId <= 0) return;

        drawQuad(
                GLUtil.IDENTITY_MATRIX,
                quad.getVertexArray(),
                0, // first vertex
                quad.getVertexCount(),
                quad.getCoordsPerVertex(),
                quad.getVertexStride(),
                GLUtil.IDENTITY_MATRIX,
                quad.getTexCoordArray(),
                inputTextureId,
                quad.getTexCoordStride(),
                segTexture.getTextureId(),
                segCoordTransform);
    }

    private void drawQuad(
            float[] mvpMatrix,
            FloatBuffer vertexBuffer,
            int firstVertex,
            int vertexCount,
            int coordsPerVertex,
            int vertexStride,
            float[] texMatrix,
            FloatBuffer texBuffer,
            int textureId,
            int texStride,
            int segTextureId,
            float[] segTexCoordMat) {

        GLES20.glUseProgram(program);
        GLUtil.checkGlError("glUseProgram");

        // Unit 0 carries the input image and unit 1 the mask; the sampler uniforms must name the
        // same unit numbers.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(textureTarget, textureId);
        GLES20.glUniform1i(sTexture0Location, 0);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(textureTarget, segTextureId);
        GLES20.glUniform1i(segmentationTextureLocation, 1);

        GLES20.glUniformMatrix4fv(uMvpMatrixLocation, 1, false, mvpMatrix, 0);
        GLUtil.checkGlError("glUniformMatrix4fv");

        GLES20.glUniformMatrix4fv(uTexMatrixLocation, 1, false, texMatrix, 0);
        GLUtil.checkGlError("glUniformMatrix4fv");

        GLES20.glUniformMatrix4fv(uSegTexMatrixLocation, 1, false, segTexCoordMat, 0);
        GLUtil.checkGlError("glUniformMatrix4fv");

        GLES20.glEnableVertexAttribArray(aPositionLocation);
        GLUtil.checkGlError("glEnableVertexAttribArray");
        GLES20.glVertexAttribPointer(aPositionLocation, coordsPerVertex, GLES20.GL_FLOAT, false, vertexStride, vertexBuffer);
        GLUtil.checkGlError("glVertexAttribPointer");
        GLES20.glEnableVertexAttribArray(aTextureCoordLocation);
        GLUtil.checkGlError("glEnableVertexAttribArray");
        GLES20.glVertexAttribPointer(aTextureCoordLocation, 2, GLES20.GL_FLOAT, false, texStride, texBuffer);
        GLUtil.checkGlError("glVertexAttribPointer");
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, firstVertex, vertexCount);
        GLUtil.checkGlError("glDrawArrays");

        // Unbinds both units and the program so later drawing in the same context does not inherit
        // this state. Unit 0 is left active.
        GLES20.glDisableVertexAttribArray(aPositionLocation);
        GLES20.glDisableVertexAttribArray(aTextureCoordLocation);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glUseProgram(0);
    }

    public void release() {
        if (segTexture != null) {
            segTexture.release();
        }

        // -1 marks the program as already deleted, so calling release twice does not delete it
        // again.
        if (program != -1) {
            GLES20.glDeleteProgram(program);
            program = -1;
        }
    }
}
