package com.navercorp.android.vgx.lib.filter;

import android.graphics.Rect;
import android.opengl.GLES20;

import com.navercorp.android.vgx.lib.VgxSprite;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

import java.util.Map;

/**
 * Radial blur toward blurCenter, in texture coordinates, using nine taps along the line to the
 * centre.
 */
public class ZoomBlurFilter extends VgxFilter {

    /**
     * Tap weights sum to 0.18 + 2 × (0.15 + 0.12 + 0.09 + 0.05) = 1.0, so overall brightness is
     * kept; coordinates outside 0..1 output transparent black.
     */
    public final static String[] fragmentShader3 = {
            "ZOOM_BLUR_FRAGMENT_SHADER",
                    "precision mediump float;\n" +
                    "varying vec2 vTextureCoord;\n" +
                    "uniform sampler2D uSampler0;\n" +
                    "uniform vec2 blurCenter;\n" +
                    " uniform float blurSize;\n" +
                    " \n" +
                    " void main() {\n" +
                    "    if(vTextureCoord.x < 0.0 ||\n" +
                    "        vTextureCoord.y < 0.0 ||\n" +
                    "        vTextureCoord.x > 1.0 ||\n" +
                    "        vTextureCoord.y > 1.0) {\n" +
                    "        gl_FragColor = vec4(0, 0, 0, 0);\n" +
                    "    } else {\n" +
                    "vec2 samplingOffset = 1.0/100.0 * (blurCenter - vTextureCoord) * blurSize;\n" +
                    "vec4 fragmentColor = texture2D(uSampler0, vTextureCoord) * 0.18;\n" +
                    " fragmentColor += texture2D(uSampler0, vTextureCoord + samplingOffset) * 0.15;\n" +
                    " fragmentColor += texture2D(uSampler0, vTextureCoord + (2.0 * samplingOffset)) *  0.12;\n" +
                    " fragmentColor += texture2D(uSampler0, vTextureCoord + (3.0 * samplingOffset)) * 0.09;\n" +
                    " fragmentColor += texture2D(uSampler0, vTextureCoord + (4.0 * samplingOffset)) * 0.05;\n" +
                    " fragmentColor += texture2D(uSampler0, vTextureCoord - samplingOffset) * 0.15;\n" +
                    " fragmentColor += texture2D(uSampler0, vTextureCoord - (2.0 * samplingOffset)) *  0.12;\n" +
                    " fragmentColor += texture2D(uSampler0, vTextureCoord - (3.0 * samplingOffset)) * 0.09;\n" +
                    " fragmentColor += texture2D(uSampler0, vTextureCoord - (4.0 * samplingOffset)) * 0.05;\n" +
                    "gl_FragColor = fragmentColor;\n" +
                    "    }\n" +
                    "}"};

    private int blurCenterHandle = -1;
    private int blurSizeHandle = -1;
    private float[] blurCenter;
    private float blurSize;

    public ZoomBlurFilter() {
        super();
        this.filterName = "ZoomBlurFilter";

        this.blurCenter = new float[2];
        // The default centre (0.5, 0.5) is the middle of the texture.
        blurCenter[0] = blurCenter[1] = 0.5f;
        blurSize = 1.0f;
    }

    @Override
    public void onPrepareDraw(VgxSprite prevSprite, Map<Integer, VgxSprite> textureSprites, Rect targetRect) {
        super.onPrepareDraw(prevSprite, textureSprites, targetRect);

        if (blurCenterHandle >= 0) {
            GLES20.glUniform2f(blurCenterHandle, blurCenter[0], blurCenter[1]);
        }
        if (blurSizeHandle >= 0) {
            GLES20.glUniform1f(blurSizeHandle, blurSize);
        }
    }

    @Override
    public void load(VgxResourceManager resourceManager) {
        super.loadFromSources(resourceManager, VgxFilter.defaultVertexShader, fragmentShader3);

        blurCenterHandle = getProgram().getUniformLocation("blurCenter");
        blurSizeHandle = getProgram().getUniformLocation("blurSize");
    }

    /**
     * The step per tap is blurSize/100 of the distance to the centre; blurSize 0 disables the
     * blur.
     */
    public void setBlurSize(float size) {
        this.blurSize = size;
    }
}
