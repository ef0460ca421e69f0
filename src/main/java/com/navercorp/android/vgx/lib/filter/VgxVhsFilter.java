package com.navercorp.android.vgx.lib.filter;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.navercorp.android.vgx.lib.VgxSprite;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

import java.util.Map;

/**
 * VHS look made from a fixed chain: noise, delayed colour, alpha blend, line distortion and
 * jitter.
 */
public class VgxVhsFilter extends VgxFilter {

    private AlphaBlendFilter alphaBlendFilter = null;
    private NoiseFilter noiseFilter = null;
    private VgxDelayColorEffectFilter delayColorFilter = null;
    private LineDistortFilter lineDistortFilter = null;
    private VgxFilter passthroughFilter = null;
    private JitterFilter jitterFilter = null;

    /**
     * Two intermediate framebuffers alternate as source and destination across the chain's passes.
     */
    private VgxSprite sprites[] = null;
    private VgxSprite outputSprite = null;

    public VgxVhsFilter() {
        super();
        this.filterName = "Vhs";

        alphaBlendFilter = new AlphaBlendFilter();
        noiseFilter = new NoiseFilter();
        delayColorFilter = new VgxDelayColorEffectFilter();
        lineDistortFilter = new LineDistortFilter();
        passthroughFilter = new VgxFilter();
        jitterFilter = new JitterFilter();

        this.sprites = new VgxSprite[2];
        for (int index = 0; index < this.sprites.length; index++) {
            this.sprites[index] = new VgxSprite();
        }
        outputSprite = new VgxSprite();
    }

    public void setJitterAmount(float amount) {
        this.jitterFilter.setWaveIntensity(amount);
    }

    public void setDelayColorPath(String path) {
        this.delayColorFilter.setTexturePath(path);
    }

    public void setDelayColorRatio(float ratio) {
        this.delayColorFilter.setIntensity(ratio);
    }

    public void setNoiseX(float amount) {
        this.noiseFilter.setSize(amount);
    }

    public void setNoiseY(float amount) {
        this.noiseFilter.setAmount(amount);
    }

    public void setAlphaBlendPath(String path) {
        this.alphaBlendFilter.setBlendPath(path);
    }

    public void setAlphaBlendRatio(float ratio) {
        this.alphaBlendFilter.setRatio(ratio);
    }

    public void setLineDistortMode(int distortMode) {
        this.lineDistortFilter.setLineCount(distortMode);
    }

    public void setLineDistortX(float distortX) {
        this.lineDistortFilter.setLineIntensity(distortX);
    }

    public void setLineDistortY(float distortY) {
        this.lineDistortFilter.setNoiseIntensity(distortY);
    }

    public void setJitterX(float jitterX) {
        this.jitterFilter.setDistortionIntensity1(jitterX);
    }

    public void setJitterY(float jitterY) {
        this.jitterFilter.setDistortionIntensity2(jitterY);
    }

    @Override
    public void load(VgxResourceManager resourceManager) {
        alphaBlendFilter.load(resourceManager);
        noiseFilter.load(resourceManager);
        delayColorFilter.load(resourceManager);
        lineDistortFilter.load(resourceManager);
        passthroughFilter.load(resourceManager);
        jitterFilter.load(resourceManager);
        for (int index = 0; index < sprites.length; index++) {
            // Starts as 1x1 placeholders; drawSprites resizes both to the input texture size
            // before use.
            sprites[index].initFramebuffer(resourceManager, 1, 1);
        }
        // Stored after the sub-filters load so drawSprites can reallocate framebuffers with it.
        this.resourceManager = resourceManager;
    }

    @Override
    public void drawSprites(@Nullable VgxSprite prevSprite, @NonNull Map<Integer, VgxSprite> textureSprites, @NonNull Rect targetRect) {

        VgxSprite sprite = textureSprites.get(0);
        // Both intermediates must match the input size; on a change each is released and recreated
        // at width x height.
        for (int index = 0; index < this.sprites.length; index++) {
            if (this.sprites[index].getTextureWidth() != sprite.getTextureWidth()
                    || this.sprites[index].getTextureHeight() != sprite.getTextureHeight()) {
                this.sprites[index].release();
                this.sprites[index].initFramebuffer(this.resourceManager, sprite.getTextureWidth(), sprite.getTextureHeight());
            }
        }

        // ping-pong between the two intermediate sprites, last pass draws to the target
        Rect intermediateRect = new Rect(0, 0, sprite.getTextureWidth(), sprite.getTextureHeight());
        noiseFilter.drawSprite(sprites[0], sprite, intermediateRect);
        delayColorFilter.drawSprite(sprites[1], sprites[0], intermediateRect);
        alphaBlendFilter.drawSprite(sprites[0], sprites[1], intermediateRect);
        lineDistortFilter.drawSprite(sprites[1], sprites[0], intermediateRect);
        // Only the final jitter pass writes to prevSprite, the caller's destination; earlier
        // passes never touch it.
        jitterFilter.drawSprite(prevSprite, sprites[1], targetRect);
    }

    @Override
    public void release() {
        alphaBlendFilter.release();
        noiseFilter.release();
        delayColorFilter.release();
        lineDistortFilter.release();
        passthroughFilter.release();
        jitterFilter.release();
        for (int index = 0; index < sprites.length; index++) {
            sprites[index].release();
        }
        outputSprite.release();
    }

    /**
     * 0 selects YELLOW_BLUE and 1 RED_BLUE; any other value leaves the current effect type
     * unchanged.
     */
    public void setMovieEffectType(int effectType) {
        switch (effectType) {
            case 0 : {
                this.delayColorFilter.setEffectType(VgxDelayedFilter.MOVIE_EFFECT_TYPE.YELLOW_BLUE);
            } break;
            case 1 : {
                this.delayColorFilter.setEffectType(VgxDelayedFilter.MOVIE_EFFECT_TYPE.RED_BLUE);
            } break;
            default: {
                // nothing to do
            }
        }
    }

    /**
     * The mode number is passed straight through as the delay count.
     */
    public void setDelayColorMode(int mode) {
        this.delayColorFilter.setDelayCount(mode);
    }

    public void setJitterStrength(float strength) {
        this.jitterFilter.setDistortionSpeed(strength);
    }

    public void setJitterSpeed(float speed) {
        this.jitterFilter.setScrollSpeed(speed);
    }
}
