package com.navercorp.android.vgx.lib.filter;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.navercorp.android.vgx.lib.VgxSprite;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

import java.util.Map;

/**
 * Applies a LUT, then blends scaled copies of the result; scale range and weights are shared
 * static constants.
 */
public class VgxScaleEffectFilter extends VgxFilter {

    private static float scaleMin = 1.2f;
    private static float scaleMax = 1.5f;

    private static float sideWeight = 0.3f;
    private static float edgeWeight = 0.15f;

    private LutFilter lutFilter;
    private ScaleBlendFilter scaleBlend;
    private float strength = 0.0f;

    private VgxSprite[] scaleSprites;

    public VgxScaleEffectFilter() {
        this(1);
    }

    // numLevels is not used; a single intermediate sprite is always kept
    public VgxScaleEffectFilter(int numLevels) {
        super();
        this.filterName = "ScaleEffectFilter";

        this.lutFilter = new LutFilter();
        this.scaleBlend = new ScaleBlendFilter(scaleMin, scaleMax);
        // Centre weight is what remains after side and edge: 1 - (0.3 + 0.15) = 0.55, so the three
        // weights sum to 1.
        this.scaleBlend.setWeights(1.0f - (sideWeight + edgeWeight), sideWeight, edgeWeight);

        this.scaleSprites = new VgxSprite[1];
        for (int index = 0; index < this.scaleSprites.length; index++) {
            this.scaleSprites[index] = new VgxSprite();
        }
    }

    @Override
    public void load(VgxResourceManager resourceManager) {
        this.resourceManager = resourceManager;

        this.lutFilter.load(resourceManager);

        this.scaleBlend.load(this.resourceManager);

        for (int index = 0; index < this.scaleSprites.length; index++) {
            // A 1x1 placeholder framebuffer; drawSprites resizes it to the input on the first
            // frame.
            scaleSprites[index].initFramebuffer(this.resourceManager, 1, 1);
        }
    }

    @Override
    public void drawSprites(@Nullable VgxSprite prevSprite, @NonNull Map<Integer, VgxSprite> textureSprites, @NonNull Rect targetRect) {
        VgxSprite sprite = textureSprites.get(0);

        // Reallocates only when the input size changes, so steady-size frames reuse the same
        // framebuffer.
        for (int index = 0; index < scaleSprites.length; index++) {
            if (scaleSprites[index].getTextureWidth() != sprite.getTextureWidth()
                    || scaleSprites[index].getTextureHeight() != sprite.getTextureHeight()) {
                scaleSprites[index].release();
                scaleSprites[index].initFramebuffer(resourceManager, sprite.getTextureWidth(), sprite.getTextureHeight());
            }
        }

        lutFilter.drawSprite(scaleSprites[0], sprite, scaleSprites[0].getBounds());

        // Strength is pushed to the blend filter on every draw, so setStrength takes effect on the
        // next frame.
        scaleBlend.setOpacity(strength);
        scaleBlend.drawSprite(prevSprite, scaleSprites[0], targetRect);
    }

    @Override
    public void release() {
        super.release();

        for (int index = 0; index < scaleSprites.length; index++) {
            scaleSprites[index].release();
        }
        lutFilter.release();
        scaleBlend.release();
    }

    public void setScaleBlendPath(String path) {
        scaleBlend.setBlendImagePath(path);
    }

    public void setLutPath(String path) {
        lutFilter.setFilePath(path);
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }
}
