package com.navercorp.vtech.broadcast.record.filter;

import android.content.Context;
import android.opengl.GLES20;

/**
 * Filter with two inputs: the first texture goes through the normal draw path on unit 0, and the
 * second is bound on unit 3 as inputImageTexture2.
 */
public class DualInputFilter extends ShaderFilter2 {
    private final InputOrder inputOrder;
    private int secondTexture = -1;
    private int secondTextureLocation;

    public DualInputFilter(Context context, String fragmentShader) {
        this(context,
                "uniform mat4 uMVPMatrix;\n" +
                        "uniform mat4 uTexMatrix;\n" +
                        "attribute vec4 aPosition;\n" +
                        "attribute vec4 aTextureCoord;\n" +
                        "attribute vec4 inputTextureCoordinate2;\n" +
                        " \n" +
                        "varying vec2 vTextureCoord;\n" +
                        "varying vec2 textureCoordinate2;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "    gl_Position = uMVPMatrix * aPosition;\n" +
                        "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n" +
                        "    textureCoordinate2 = (uTexMatrix * inputTextureCoordinate2).xy;\n" +
                        "}",
                fragmentShader,
                InputOrder.OriginAndTarget);
    }

    public DualInputFilter(Context context, String vertexShader, String fragmentShader, InputOrder autoType) {
        super(vertexShader, fragmentShader);
        inputOrder = autoType;
        // This location is not checked. A shader without inputImageTexture2 gets -1, and GL
        // ignores the sampler write.
        secondTextureLocation = GLES20.glGetUniformLocation(program, "inputImageTexture2");
    }

    @Override
    public int getOffset(int firstTexture, int secondTexture) {
        // It must be stored before rendering, because onBeforeDraw reads it during the draw.
        this.secondTexture = secondTexture;
        return super.renderTexture(firstTexture);
    }

    @Override
    public void onBeforeDraw() {
        // Unit 3 keeps the second texture apart from unit 0, which holds the first.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, secondTexture);
        GLES20.glUniform1i(secondTextureLocation, 3);
    }

    @Override
    public void onAfterDraw() {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        // Unit 0 is made active again so that the unbind which follows in drawQuad applies to the
        // first texture's unit.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    }

    public InputOrder getInputOrder() {
        return inputOrder;
    }

    public static enum InputOrder {
        OriginAndTarget, TargetAndOrigin;
    }

}
