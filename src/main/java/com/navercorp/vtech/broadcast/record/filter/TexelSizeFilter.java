package com.navercorp.vtech.broadcast.record.filter;

import android.content.Context;
import android.opengl.GLES20;

import com.navercorp.vtech.util.opengl.GLUtil;

/**
 * Passes the size of one texel, scaled by size, to the shader as texelWidth and texelHeight.
 */
public class TexelSizeFilter extends DualInputFilter {

    private float size = 1.0f;
    private float texelWidth;
    private float texelHeight;

    private int texelWidthLocation;
    private int texelHeightLocation;

    public TexelSizeFilter(Context context, String fragmentShader) {
        super(context, fragmentShader);
        texelWidthLocation = GLES20.glGetUniformLocation(program, "texelWidth");
        GLUtil.checkLocation(texelWidthLocation, "texelWidth");
        texelHeightLocation = GLES20.glGetUniformLocation(program, "texelHeight");
        GLUtil.checkLocation(texelHeightLocation, "texelHeight");
    }

    @Override
    public void setSize(final int width, final int height) {
        // super runs first so width and height are set before applySize divides by them.
        super.setSize(width, height);
        applySize(size);
    }

    @Override
    public void onBeforeDraw() {
        // super binds the second texture first, and the texel uniforms are then set while the
        // program is current.
        super.onBeforeDraw();

        GLES20.glUniform1f(texelWidthLocation, texelWidth);
        GLUtil.checkGlError("glUniform1f");
        GLES20.glUniform1f(texelHeightLocation, texelHeight);
        GLUtil.checkGlError("glUniform1f");
    }

    private void applySize(final float size) {
        this.size = size;
        // This is one texel in texture coordinates: with size 1 and width 720, texelWidth is
        // 1/720, about 0.00139.
        this.texelWidth = size / width;
        this.texelHeight = size / height;
    }
}
