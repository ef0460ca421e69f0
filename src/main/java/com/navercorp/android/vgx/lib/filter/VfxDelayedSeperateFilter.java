package com.navercorp.android.vgx.lib.filter;

import android.graphics.Rect;
import android.opengl.GLES20;

import com.navercorp.android.vgx.lib.VgxSprite;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

import java.util.Map;

/**
 * Shader filter that blends two sampled sprites, each weighted by its own RGB uniform.
 */
public class VfxDelayedSeperateFilter extends VgxFilter {

    public static enum MOVIE_EFFECT_TYPE {
        YELLOW_BLUE,
        RED_BLUE,
        CYAN_RED,
    }

    private float[] colorA = { 0.f, 0.f, 0.f };
    private float[] colorB = { 0.f, 0.f, 0.f };

    private VgxSprite primarySprite = null;
    private VgxSprite secondarySprite = null;

    private int delayLocation2 = -1;
    private int sampler1Location = -1;
    private int sampler2Location = -1;
    private int delayLocation = -1;

    public VfxDelayedSeperateFilter() {
        filterName = "DelayedSeparateFilter";
        applyEffectType(MOVIE_EFFECT_TYPE.CYAN_RED);
    }

    @Override
    public void initUniforms() {
        super.initUniforms();
        delayLocation = getProgram().getUniformLocation("uActiveDelay");
        delayLocation2 = getProgram().getUniformLocation("uActiveDelay2");

        sampler1Location = getProgram().getUniformLocation("uSampler1");
        sampler2Location = getProgram().getUniformLocation("uSampler2");
    }

    @Override
    public void onPrepareDraw(VgxSprite dest, Map<Integer, VgxSprite> sources, Rect rect) {
        super.onPrepareDraw(dest, sources, rect);

        // Uniform locations stay -1 when the shader lacks them, so each upload is skipped in that
        // case.
        if(delayLocation >= 0) {
            GLES20.glUniform3f(delayLocation, colorA[0], colorA[1], colorA[2]);
        }
        if(delayLocation2 >= 0) {
            GLES20.glUniform3f(delayLocation2, colorB[0], colorB[1], colorB[2]);
        }

        // A texture is bound only when its sprite is set and ready.
        if(sampler1Location >= 0 && primarySprite != null && primarySprite.isReady()) {
            useTexture(sampler1Location, primarySprite);
        }
        if(sampler2Location >= 0 && secondarySprite != null && secondarySprite.isReady()) {
            useTexture(sampler2Location, secondarySprite);
        }
    }

    @Override
    public void load(VgxResourceManager manager) {
        super.loadFromFiles(manager, "glsl/default_vs.glsl", "glsl/delay_color_filter_seperate_fs.glsl");
    }


    @Override
    public void onReset() {
        super.onReset();

    }

    /**
     * Only CYAN_RED changes the colours; other types keep the current values.
     */
    public void applyEffectType(MOVIE_EFFECT_TYPE effectType) {
        if (effectType == MOVIE_EFFECT_TYPE.CYAN_RED) {
            colorA[0] = 1f;
            colorA[1] = 0f;
            colorA[2] = 0f;

            colorB[0] = 0.f;
            colorB[1] = 1f;
            colorB[2] = 0.f;
        }
    }

    /**
     * Using the same sprite for both samplers gives a frame with no delay.
     */
    public void setSprite(VgxSprite sprite) {
        primarySprite = sprite;
        secondarySprite = sprite;
    }

    public void setSprites(VgxSprite spriteA, VgxSprite spriteB) {
        primarySprite = spriteA;
        secondarySprite = spriteB;
    }
}
