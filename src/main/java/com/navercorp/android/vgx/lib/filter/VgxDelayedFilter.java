package com.navercorp.android.vgx.lib.filter;

import android.graphics.Rect;
import android.opengl.GLES20;

import com.navercorp.android.vgx.lib.VgxSprite;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

import java.util.Map;

/**
 * Mixes the input with a delayed frame in uSampler1, tinted by a per-effect RGB value in
 * uActiveDelay.
 */
public class VgxDelayedFilter extends VgxFilter {
    private float[] effectColor = {
            0.0f, 0.0f, 0.0f
    };

    private VgxSprite sprite = null;

    private int sampler1Location = -1;
    private int activeDelayLocation = -1;

    public VgxDelayedFilter() {
        filterName = "DelayedFilter";
        setEffectType(MOVIE_EFFECT_TYPE.YELLOW_BLUE);
    }

    @Override
    public void initUniforms() {
        super.initUniforms();

        activeDelayLocation = getProgram().getUniformLocation("uActiveDelay");
        sampler1Location = getProgram().getUniformLocation("uSampler1");
    }

    @Override
    public void onPrepareDraw(final VgxSprite frameBuffer, final Map<Integer, VgxSprite> inputs,
                              Rect viewport) {
        super.onPrepareDraw(frameBuffer, inputs, viewport);

        if (activeDelayLocation >= 0) {
            GLES20.glUniform3f(activeDelayLocation, effectColor[0], effectColor[1], effectColor[2]);
        }

        if (sampler1Location >= 0) {
            // If the sprite is missing or not ready, uSampler1 is left unbound for this draw.
            if (sprite != null && sprite.isReady()) {
                useTexture(sampler1Location, sprite);
            }
        }
    }

    @Override
    public void load(final VgxResourceManager resourceManager) {
        super.loadFromFiles(resourceManager, "glsl/default_vs.glsl",
                "glsl/delay_color_filter_fs.glsl");
    }

    @Override
    public void onReset() {
        super.onReset();
    }

    /**
     * Any type other than the two listed keeps the previous colour.
     */
    public void setEffectType(final MOVIE_EFFECT_TYPE type){
        if (type == MOVIE_EFFECT_TYPE.YELLOW_BLUE) {
            effectColor[0] = 0.0f;
            effectColor[1] = 0.0f;
            effectColor[2] = 1.0f;
        }
        if (type == MOVIE_EFFECT_TYPE.RED_BLUE) {
            effectColor[0] = 1.0f;
            effectColor[1] = 0.0f;
            effectColor[2] = 0.0f;
        }
    }

    public void setSprite(VgxSprite sprite) {
        this.sprite = sprite;
    }

    public enum MOVIE_EFFECT_TYPE{
        YELLOW_BLUE, RED_BLUE
    }
}
