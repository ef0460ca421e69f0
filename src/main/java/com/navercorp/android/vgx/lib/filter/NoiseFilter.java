package com.navercorp.android.vgx.lib.filter;

import android.graphics.Rect;
import android.opengl.GLES20;

import com.navercorp.android.vgx.lib.util.RandomUtil;
import com.navercorp.android.vgx.lib.VgxSprite;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

import java.util.Map;

/**
 * Random noise overlay. Size and amount are passed to the shader unchanged as uSize and uAmount.
 */
public class NoiseFilter extends VgxFilter {
    private int sizeLocation = -1;
    private float size = 2.0f;
    private int amountLocation = -1;
    private float amount = 0.05f;
    private int seedLocation = -1;

    public NoiseFilter() {
        super();

        this.filterName = "Noise";
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    @Override
    public void initUniforms() {
        super.initUniforms();

        this.sizeLocation = this.getProgram().getUniformLocation("uSize");
        this.amountLocation = this.getProgram().getUniformLocation("uAmount");
        this.seedLocation = this.getProgram().getUniformLocation("uSeed");
    }

    @Override
    public void onPrepareDraw(VgxSprite sprite, Map<Integer, VgxSprite> referenceMap, Rect inputViewport) {
        super.onPrepareDraw(sprite, referenceMap, inputViewport);

        // Uploads are skipped for any location the linked program does not report.
        if (this.sizeLocation >= 0) {
            GLES20.glUniform1f(this.sizeLocation, this.size);
        }

        if (this.amountLocation >= 0) {
            GLES20.glUniform1f(this.amountLocation, this.amount);
        }

        // A fresh seed on each draw makes the noise pattern change every frame.
        if (this.seedLocation >= 0) {
            GLES20.glUniform1f(this.seedLocation, RandomUtil.nextRandomFloat());
        }
    }

    @Override
    public void load(VgxResourceManager resourceManager) {
        super.loadFromFiles(resourceManager, "glsl/default_vs.glsl", "glsl/random_noise_fs.glsl");
    }
}
