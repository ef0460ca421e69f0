package com.navercorp.android.vgx.lib.filter;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.opengl.GLES20;

import com.navercorp.android.vgx.lib.VgxSprite;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

import java.util.Map;

/**
 * Tone-mapping filter that samples a lookup texture (uSampler1) and passes strength, source
 * texture size and an RGB tone vector to lookup_tone_fs.glsl.
 */
public class VgxLutToneFilter extends VgxFilter {

    private VgxSprite lutSprite;

    private Bitmap lutBitmap;
    private String lutPath;
    private String lutResource;

    private int lutSamplerLocation = -1;
    private int value0Location = -1;
    private int value1Location = -1;
    private int value2Location = -1;
    private int value3Location = -1;

    private float strength;
    private float[] tone;
    /**
     * Set by every LUT setter; the LUT sprite is rebuilt lazily on the next draw, which keeps
     * texture creation on the GL thread.
     */
    private boolean needsReload = false;
    /**
     * True only when the bitmap was handed over with isOwner; then this filter recycles it when a
     * new LUT source replaces it.
     */
    private boolean ownsBitmap = false;

    public VgxLutToneFilter() {
        filterName = "LutMirror";
        strength = 5.0f;
        tone = new float[]{0.0f, 0.0f, 0.0f};
    }

    /**
     * The three LUT sources are mutually exclusive: each setter clears the others and recycles a
     * previously owned bitmap before switching.
     */
    public void setLutPath(String lutPath) {
        this.lutResource = null;
        this.lutPath = lutPath;
        if (ownsBitmap && lutBitmap != null && !lutBitmap.isRecycled()) {
            lutBitmap.recycle();
        }
        this.lutBitmap = null;
        this.ownsBitmap = false;
        this.needsReload = true;
    }

    /**
     * The bitmap is kept by reference; with isOwner false the caller must keep it unrecycled until
     * the next reload has uploaded it.
     */
    public void setLutBitmap(Bitmap bitmap, boolean isOwner) {
        this.lutResource = null;
        this.lutPath = null;
        if (ownsBitmap && lutBitmap != null && !lutBitmap.isRecycled()) {
            lutBitmap.recycle();
        }
        this.lutBitmap = bitmap;
        this.ownsBitmap = isOwner;
        this.needsReload = true;
    }

    public void setLutResource(String resourcePath) {
        this.lutResource = resourcePath;
        this.lutPath = null;
        if (ownsBitmap && lutBitmap != null && !lutBitmap.isRecycled()) {
            lutBitmap.recycle();
        }
        this.lutBitmap = null;
        this.ownsBitmap = false;
        this.needsReload = true;
    }

    @Override
    public void initUniforms() {
        super.initUniforms();
        lutSamplerLocation = getProgram().getUniformLocation("uSampler1");
        value0Location = getProgram().getUniformLocation("uValue0");
        value1Location = getProgram().getUniformLocation("uValue1");
        value2Location = getProgram().getUniformLocation("uValue2");
        value3Location = getProgram().getUniformLocation("uValue3");
    }

    @Override
    public void onPrepareDraw(VgxSprite prevSprite, Map<Integer, VgxSprite> textureSprites, Rect targetRect) {
        super.onPrepareDraw(prevSprite, textureSprites, targetRect);

        VgxSprite sprite = textureSprites.get(0);

        // Source priority on reload is resource file, then asset path, then bitmap; if none is
        // set, the sprite stays released and an empty LUT is bound.
        if (needsReload) {
            if (lutSprite == null) {
                lutSprite = new VgxSprite();
            }
            // Frees the previous LUT texture before re-initialising so a source change does not
            // leak GL textures.
            lutSprite.release();
            
            if (lutResource != null) {
                lutSprite.initFromFile(resourceManager, lutResource);
            } else if (lutPath != null) {
                lutSprite.initFromAsset(resourceManager, resourceManager.getTextureCache().getAssetManager(), lutPath);
            } else if (lutBitmap != null && !lutBitmap.isRecycled()) {
                lutSprite.initFromBitmap(resourceManager, lutBitmap, true);
            }
            needsReload = false;
        }

        if (value2Location >= 0) {
            GLES20.glUniform1f(value2Location, strength);
        }

        if (lutSamplerLocation >= 0) {
            useTexture(lutSamplerLocation, lutSprite);
        }

        // Width and height go to the shader as floats, e.g. 1920 and 1080, so it can convert
        // between pixels and texture coordinates.
        if (value0Location >= 0) {
            GLES20.glUniform1f(value0Location, sprite.getTextureWidth());
        }

        if (value1Location >= 0) {
            GLES20.glUniform1f(value1Location, sprite.getTextureHeight());
        }

        if (value3Location >= 0) {
            GLES20.glUniform3f(value3Location, tone[0], tone[1], tone[2]);
        }
    }

    @Override
    public void onPostDraw(VgxSprite prevSprite, Map<Integer, VgxSprite> textureSprites, Rect targetRect) {
        super.onPostDraw(prevSprite, textureSprites, targetRect);
        
        // Mirrors the useTexture call in onPrepareDraw; skipped when the sampler uniform was not
        // found, because nothing was bound.
        if (lutSamplerLocation >= 0) {
            recycleSprite(lutSprite);
        }
    }

    @Override
    public void load(VgxResourceManager resourceManager) {
        super.loadFromFiles(resourceManager,
                "glsl/default_vs.glsl",
                "glsl/lookup_tone_fs.glsl");
    }

    @Override
    public void onDispose() {
        super.onDispose();
        // Also frees the LUT texture and an owned bitmap, which the base release does not know
        // about.
        if (lutSprite != null) {
            lutSprite.release();
        }
        if (ownsBitmap && lutBitmap != null && !lutBitmap.isRecycled()) {
            lutBitmap.recycle();
        }
        needsReload = true;
    }

    public float[] getTone() {
        return tone;
    }

    public float getStrength() {
        return strength;
    }

    public void setTone(float red, float green, float blue) {
        tone[0] = red;
        tone[1] = green;
        tone[2] = blue;
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }
}
