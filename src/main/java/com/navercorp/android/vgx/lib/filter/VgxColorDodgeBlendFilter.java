package com.navercorp.android.vgx.lib.filter;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.navercorp.android.vgx.lib.VgxSprite;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

import java.util.Map;

/**
 * Blend filter that reads a second texture from uSampler1, loaded from a file, an asset or a
 * bitmap.
 */
public class VgxColorDodgeBlendFilter extends VgxFilter {
    private int sampler1Location = -1;

    private String resourcePath;
    private String filePath;
    private Bitmap bitmap;

    private boolean dirty = false;
    private boolean ownsBitmap = false;

    private VgxSprite sprite;

    public VgxColorDodgeBlendFilter() {
        filterName = "ColorDodgeBlend";
        // The sprite is created eagerly, so release() and draw never see null unless
        // setSprite(null) is called.
        sprite = new VgxSprite();
    }

    @Override
    public void initUniforms() {
        super.initUniforms();

        sampler1Location = getProgram().getUniformLocation("uSampler1");
    }

    @Override
    public void onPrepareDraw(final VgxSprite frameBuffer, final Map<Integer, VgxSprite> inputs,
                              Rect viewport) {
        super.onPrepareDraw(frameBuffer, inputs, viewport);

        // Each branch releases the old texture before loading, but if no source is set, the
        // previous texture is kept.
        if (dirty) {
            if (filePath != null) {
                sprite.release();
                sprite.initFromFile(resourceManager, filePath);
            } else if (resourcePath != null) {
                sprite.release();
                sprite.initFromAsset(resourceManager, resourceManager.getTextureCache().getAssetManager(),
                        resourcePath);
            } else if (bitmap != null && !bitmap.isRecycled()) {
                sprite.release();
                sprite.initFromBitmap(resourceManager, bitmap, true);
            }

            dirty = false;
        }

        if (sampler1Location >= 0) {
            useTexture(sampler1Location, sprite);
        }
    }

    @Override
    public void onPostDraw(final VgxSprite frameBuffer, final Map<Integer, VgxSprite> inputs,
                           Rect viewport) {
        super.onPostDraw(frameBuffer, inputs, viewport);

        // Unbinds the extra texture only if it was bound in onPrepareDraw.
        if (sampler1Location >= 0) {
            recycleSprite(sprite);
        }
    }

    @Override
    public void load(final VgxResourceManager resourceManager) {
        super.loadFromFiles(resourceManager, "glsl/default_vs.glsl",
                "glsl/color_dodge_blend_fs.glsl");
    }

    @Override
    public void release() {
        super.release();
        // Also frees the extra texture, which the base release does not know about.
        sprite.release();
    }

    public void setResourcePath(String path) {
        this.filePath = null;
        this.resourcePath = path;

        // Only a bitmap handed over with autoDispose is recycled here.
        if (ownsBitmap && bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        bitmap = null;
        ownsBitmap = false;
        dirty = true;
    }

    public void setBitmap(Bitmap bitmap, boolean autoDispose) {
        this.filePath = null;
        this.resourcePath = null;

        if (ownsBitmap && this.bitmap != null && !this.bitmap.isRecycled()) {
            this.bitmap.recycle();
        }

        // When autoDispose is true, this filter recycles the bitmap on the next source change.
        this.bitmap = bitmap;
        ownsBitmap = autoDispose;
        dirty = true;
    }

    public void setFilePath(String path) {
        this.filePath = path;
        this.resourcePath = null;

        if (ownsBitmap && bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        bitmap = null;
        ownsBitmap = false;
        dirty = true;
    }

    /**
     * Replaces the sprite without releasing the old one, and the dirty flag is left as it is.
     */
    public void setSprite(VgxSprite sprite) {
        this.sprite = sprite;
    }
}
