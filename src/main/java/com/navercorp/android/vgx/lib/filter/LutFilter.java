package com.navercorp.android.vgx.lib.filter;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.opengl.GLES20;

import com.navercorp.android.vgx.lib.VgxSprite;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

import java.util.Map;

/**
 * Lookup table filter.
 * This filter uses a look-up table to adjust the colors.
 */
public class LutFilter extends VgxFilter {
    /**
     * Lookup table resource name.
     */
    private String resourceName;

    /**
     * Internal bitmap of the lookup table image.
     */
    private Bitmap bitmap;

    /**
     * A sprite that loads the LUT image as a texture.
     */
    private VgxSprite lookupSprite;

    /**
     * The path of the LUT image file.
     */
    private String filePath;

    /**
     * A flag that marks the lookup texture for reloading.
     */
    private boolean dirty = false;

    /**
     * Internal flag for the internal bitmap. The fact whether the internal bitmap has ownership affects its lifecycle.
     */
    private boolean ownsBitmap = false;

    /**
     * Weight value to be applied to the look-up result color
     */
    private float intensity;

    /**
     * Texture sampler uniform location
     */
    private int samplerLocation = -1;

    /**
     * Weight value uniform location
     */
    private int intensityLocation = -1;

    public LutFilter() {
        this(1.0f);
    }

    /**
     * Create lookup filter
     * @param intensity The value defines how much the input color will be mixed with the result color of the lookup.
     */
    public LutFilter(float intensity) {
        super();

        // Only stored here; it reaches the shader as uValue0 on each draw.
        this.setIntensity(intensity);
        this.filterName = "Lookup";
    }

    @Override
    public void initUniforms() {
        super.initUniforms();

        this.samplerLocation = this.getProgram().getUniformLocation("uSampler1");
        this.intensityLocation = this.getProgram().getUniformLocation("uValue0");
    }

    @Override
    public void onPrepareDraw(VgxSprite sprite, Map<Integer, VgxSprite> referenceMap, Rect inputViewport) {
        super.onPrepareDraw(sprite, referenceMap, inputViewport);

        // The lookup texture is rebuilt lazily on the draw path, where the GL context is current,
        // rather than in the setters. The order of precedence is file path, then asset name, then
        // bitmap, and each setter clears the other sources so normally only one is set.
        if (this.dirty) {
            if (this.lookupSprite == null) {
                this.lookupSprite = new VgxSprite();
            }

            // The earlier texture is released before reloading, so switching tables does not keep
            // the old one allocated.
            this.lookupSprite.release();

            if (filePath != null) {
                this.lookupSprite.initFromFile(resourceManager, filePath);
            } else if (resourceName != null) {
                this.lookupSprite.initFromAsset(resourceManager, resourceManager.getTextureCache().getAssetManager(), resourceName);
            } else if (bitmap != null && !bitmap.isRecycled()) {
                this.lookupSprite.initFromBitmap(this.resourceManager, bitmap, true);
            }

            // Cleared even when no source was set, so an empty filter does not retry the load on
            // every frame.
            this.dirty = false;
        }

        if (this.samplerLocation >= 0) {
            this.useTexture(this.samplerLocation, this.lookupSprite);
        }

        if (this.intensityLocation >= 0) {
            GLES20.glUniform1f(this.intensityLocation, this.intensity);
        }
    }

    @Override
    public void onDispose() {
        super.onDispose();

        if (this.lookupSprite != null) {
            this.lookupSprite.release();
            this.lookupSprite = null;
        }

        // Only a bitmap handed over with owns set to true is recycled; a bitmap the caller still
        // owns is left alone.
        if (this.ownsBitmap) {
            if (this.bitmap != null && !this.bitmap.isRecycled()) {
                this.bitmap.recycle();
                this.bitmap = null;
                this.ownsBitmap = false;
            }
        }

        this.resourceName = null;
        this.filePath = null;
    }

    @Override
    public void onPostDraw(VgxSprite sprite, Map<Integer, VgxSprite> references, Rect inputViewport) {
        super.onPostDraw(sprite, references, inputViewport);
        if (this.samplerLocation >= 0) {
            // Paired with useTexture in onPrepareDraw; the lookup texture is bound again on the
            // next draw.
            this.recycleSprite(this.lookupSprite);
        }
    }

    @Override
    public void load(VgxResourceManager resourceManager) {
        super.loadFromFiles(resourceManager, "glsl/default_vs.glsl", "glsl/lookup_fs.glsl");
    }

    /**
     * Set look-up result intensity
     * @param intensity The value defines how much the input color will be mixed with the result color of the lookup.
     */
    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    /**
     * Set look-up table image bitmap.
     * @param bitmap Look-up table image bitmap.
     * @param owns Take the bitmap ownership if TRUE.
     */
    public void setBitmap(Bitmap bitmap, boolean owns) {
        this.filePath = null;
        this.resourceName = null;

        // The old bitmap is recycled only if this filter owned it. The new one is uploaded on the
        // next draw because dirty is set.
        if (this.ownsBitmap) {
            if (this.bitmap != null && !this.bitmap.isRecycled()) {
                this.bitmap.recycle();
            }
        }

        this.bitmap = bitmap;
        this.ownsBitmap = owns;
        this.dirty = true;
    }

    /**
     * Set look-up table image file path.
     * @param filePath Look-up table image file path.
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
        this.resourceName = null;

        if (this.ownsBitmap) {
            if (this.bitmap != null && !this.bitmap.isRecycled()) {
                this.bitmap.recycle();
            }
        }

        // Dropping the bitmap and its ownership leaves the file path as the only source for the
        // next reload.
        this.bitmap = null;
        this.ownsBitmap = false;

        this.dirty = true;
    }

    /**
     * Set look-up table asset name.
     * @param resourceName Look-up table image resource name.
     */
    public void setResourceName(String resourceName) {
        this.filePath = null;
        this.resourceName = resourceName;

        if (this.ownsBitmap) {
            if (this.bitmap != null && !this.bitmap.isRecycled()) {
                this.bitmap.recycle();
            }
        }

        this.bitmap = null;
        this.ownsBitmap = false;

        this.dirty = true;
    }
}
