package com.navercorp.android.vgx.lib.filter;

import android.graphics.Rect;
import android.opengl.GLES20;
import android.renderscript.Matrix4f;

import com.navercorp.android.vgx.lib.VgxSprite;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

import java.util.Map;

public class ScaleBlendFilter extends VgxFilter {
    /**
     * Asset path, loaded through the texture cache's AssetManager.
     */
    private static String defaultBlendPath = "blend/Scale_source_image.png";
    private float[] scales = {1.0f, 1.0f};
    private float[] weights = {0.0f, 0.0f, 0.0f};
    private int scaleMatrixLocation1 = -1;
    private int scaleMatrixLocation2 = -1;
    private int weightFactorLocation = -1;
    private int samplerLocation = -1;
    private int valueLocation = -1;
    private String blendImagePath;
    private float opacity = -1.0f;
    private boolean blendPathDirty = false;
    private VgxSprite blendSprite;

    public ScaleBlendFilter() {
        this(1.2f, 1.5f);
    }

    public ScaleBlendFilter(float scale1, float scale2) {
        super();

        this.filterName = "ScaleFilter";

        this.setScales(scale1, scale2);
        // Weights for uWeightFactor; the defaults 0.55, 0.3 and 0.15 add up to 1.0.
        this.setWeights(0.55f, 0.3f, 0.15f);
        this.setOpacity(0.3f);

        this.blendSprite = new VgxSprite();
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public void setScales(float scale1, float scale2) {
        this.scales[0] = scale1;
        this.scales[1] = scale2;
    }

    public void setWeights(float w1, float w2, float w3) {
        this.weights[0] = w1;
        this.weights[1] = w2;
        this.weights[2] = w3;
    }

    public void setBlendImagePath(String path) {
        this.blendImagePath = path;
        this.blendPathDirty = true;
    }

    @Override
    public void initUniforms() {
        super.initUniforms();

        // Each program setup selects the default blend image again, replacing any path set before
        // this point. The asset is loaded on the next draw.
        this.setBlendImagePath(defaultBlendPath);

        this.scaleMatrixLocation1 = this.getProgram().getUniformLocation("uScaleMatrix1");
        this.scaleMatrixLocation2 = this.getProgram().getUniformLocation("uScaleMatrix2");
        this.weightFactorLocation = this.getProgram().getUniformLocation("uWeightFactor");
        this.samplerLocation = this.getProgram().getUniformLocation("uSampler1");
        this.valueLocation = this.getProgram().getUniformLocation("uValue0");
    }

    @Override
    public void onPrepareDraw(VgxSprite sprite, Map<Integer, VgxSprite> referenceMap, Rect inputViewport) {
        super.onPrepareDraw(sprite, referenceMap, inputViewport);

        // The asset is loaded on the draw path. A null path keeps the previous texture but still
        // clears the flag.
        if (this.blendPathDirty) {
            if (this.blendImagePath != null) {
                this.blendSprite.release();
                this.blendSprite.initFromAsset(this.resourceManager, this.resourceManager.getTextureCache().getAssetManager(), this.blendImagePath);
            }
            this.blendPathDirty = false;
        }

        if (this.samplerLocation >= 0) {
            this.useTexture(this.samplerLocation, this.blendSprite);
        }

        // Builds a texture-space scale about the centre (0.5, 0.5): translate, scale by 1/scale,
        // translate back. With a scale of 1.2, coordinate 1.0 maps to 0.5 + 0.5/1.2, which is
        // about 0.917. A scale of 0 would divide by zero, so scales must be non-zero.
        Matrix4f scaleMatrix1 = new Matrix4f();
        scaleMatrix1.translate(0.5f, 0.5f, 0.0f);
        scaleMatrix1.scale(1.0f / this.scales[0], 1.0f / this.scales[0], 1.0f);
        scaleMatrix1.translate(-0.5f, -0.5f, 0f);

        Matrix4f scaleMatrix2 = new Matrix4f();
        scaleMatrix2.translate(0.5f, 0.5f, 0.0f);
        scaleMatrix2.scale(1.0f / this.scales[1], 1.0f / this.scales[1], 1.0f);
        scaleMatrix2.translate(-0.5f, -0.5f, 0f);

        if (this.scaleMatrixLocation1 >= 0) {
            GLES20.glUniformMatrix4fv(this.scaleMatrixLocation1, 1, false, scaleMatrix1.getArray(), 0);
        }

        if (this.scaleMatrixLocation2 >= 0) {
            GLES20.glUniformMatrix4fv(this.scaleMatrixLocation2, 1, false, scaleMatrix2.getArray(), 0);
        }

        if (this.weightFactorLocation >= 0) {
            GLES20.glUniform3f(this.weightFactorLocation, this.weights[0], this.weights[1], this.weights[2]);
        }

        if (this.valueLocation >= 0) {
            GLES20.glUniform1f(this.valueLocation, this.opacity);
        }
    }

    @Override
    public void onDispose() {
        super.onDispose();

        if (this.blendSprite != null) {
            this.blendSprite.release();
            this.blendSprite = null;
        }

        this.blendImagePath = null;
    }

    @Override
    public void onPostDraw(VgxSprite sprite, Map<Integer, VgxSprite> references, Rect inputViewport) {
        super.onPostDraw(sprite, references, inputViewport);

        if (this.samplerLocation >= 0) {
            // Paired with useTexture in onPrepareDraw; the blend texture is bound again on the
            // next draw.
            this.recycleSprite(this.blendSprite);
        }
    }

    @Override
    public void load(VgxResourceManager resourceManager) {
        super.loadFromFiles(resourceManager, "glsl/scale_filter_vs.glsl", "glsl/scale_filter_softlight_fs.glsl");
    }
}
