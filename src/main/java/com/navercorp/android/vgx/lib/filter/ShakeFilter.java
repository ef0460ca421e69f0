package com.navercorp.android.vgx.lib.filter;

import android.graphics.Rect;
import android.opengl.GLES20;
import android.renderscript.Matrix4f;

import com.navercorp.android.vgx.lib.VgxSprite;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

import java.util.Map;

/**
 * Zooms and shifts the image by transforming texture coordinates in the vertex shader rather than
 * moving geometry.
 */
public class ShakeFilter extends VgxFilter {

    private int transMatrixLocation = -1;

    private float shiftX;
    private float shiftY;
    private float scale;

    public ShakeFilter() {
        super();
        this.filterName = "ShakeFilter";

        this.shiftX = 0.0f;
        this.shiftY = 0.0f;
        this.scale = 1.0f;
    }

    @Override
    public void onPrepareDraw(VgxSprite prevSprite, Map<Integer, VgxSprite> textureSprites, Rect targetRect) {
        super.onPrepareDraw(prevSprite, textureSprites, targetRect);

        // scale around the texture center, then shift
        Matrix4f matrix = new Matrix4f();
        matrix.translate(0.5f, 0.5f, 0.0f);
        matrix.scale(1.0f / scale, 1.0f / scale, 0.0f);
        matrix.translate(-0.5f, -0.5f, 0.0f);
        // The shift is in texture units; 0.1 moves the sampled window a tenth of the texture
        // width.
        matrix.translate(shiftX, shiftY, 0.0f);

        if (transMatrixLocation >= 0) {
            GLES20.glUniformMatrix4fv(transMatrixLocation, 1, false, matrix.getArray(), 0);
        }
    }

    public static final String[] vertexShader2 = {
        "SHAKE_FRAGMENT_SHADER",
        "attribute vec4 aVertexPosition;" +
                "attribute vec4 aTextureCoord;" +
                "varying vec2 vTextureCoord;" +
                "uniform mat4 uTransMatrix;" +
                "void main() {" +
                "gl_Position = aVertexPosition;" +
                "vTextureCoord = (uTransMatrix * aTextureCoord).xy;" +
        "}"};

    public static final String[] fragmentShader2 = {
            "SHAKE_FRAGMENT_SHADER",
            "precision mediump float;" +
                    "varying vec2 vTextureCoord;" +
                    "uniform sampler2D uSampler0;" +
                    "void main() {" +
                    "    vec4 originImg = texture2D(uSampler0, vTextureCoord);" +
                    "    gl_FragColor = vec4(originImg);" +
                    "}"};

    @Override
    public void load(VgxResourceManager resourceManager) {
        super.loadFromSources(resourceManager, vertexShader2, fragmentShader2);

        this.transMatrixLocation = getProgram().getUniformLocation("uTransMatrix");
    }

    /**
     * Clamped to 0.1..2.0, so 1/scale stays between 0.5 and 10 and never divides by zero.
     */
    public void setScale(float scale) {
        if (scale > 2.0f) {
            scale = 2.0f;
        } else if (scale < 0.1f) {
            scale = 0.1f;
        }
        this.scale = scale;
    }

    public void setShift(float x, float y) {
        this.shiftX = x;
        this.shiftY = y;
    }
}
