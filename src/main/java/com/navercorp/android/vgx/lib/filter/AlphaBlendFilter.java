package com.navercorp.android.vgx.lib.filter;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.opengl.GLES20;

import com.navercorp.android.vgx.lib.VgxSprite;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

import java.util.Map;

/**
 * Blends the input with a second texture (uSampler1) using uBlendRatio.
 */
public class AlphaBlendFilter extends VgxFilter {

    private int samplerLocation = -1;
    private int ratioLocation = -1;

    private float ratio;
    private VgxSprite blendSprite;

    private boolean needsReload = false;
    private boolean ownsBitmap = false;
    private Bitmap blendBitmap;
    private String blendPath;
    private String blendResource;

    public AlphaBlendFilter() {
        super();
        this.filterName = "AlphaBlend";
        this.ratio = 1.0f;

        this.blendSprite = new VgxSprite();
    }

    @Override
    public void initUniforms() {
        super.initUniforms();

        samplerLocation = getProgram().getUniformLocation("uSampler1");
        ratioLocation = getProgram().getUniformLocation("uBlendRatio");

        // Loading the program resets the ratio to 1.0, so a ratio set before load is lost.
        ratio = 1.0f;
    }

    @Override
    public void onPrepareDraw(VgxSprite prevSprite, Map<Integer, VgxSprite> textureSprites, Rect targetRect) {
        super.onPrepareDraw(prevSprite, textureSprites, targetRect);

        // The blend texture is only released when a new source exists, so a cleared source keeps
        // the old texture.
        if (needsReload) {
            if (blendResource != null) {
                blendSprite.release();
                blendSprite.initFromFile(resourceManager, blendResource);
            } else if (blendPath != null) {
                blendSprite.release();
                blendSprite.initFromAsset(resourceManager, resourceManager.getTextureCache().getAssetManager(), blendPath);
            } else if (blendBitmap != null && !blendBitmap.isRecycled()) {
                blendSprite.release();
                blendSprite.initFromBitmap(resourceManager, blendBitmap, true);
            }
            needsReload = false;
        }

        if (samplerLocation >= 0) {
            useTexture(samplerLocation, blendSprite);
        }

        if (ratioLocation >= 0) {
            GLES20.glUniform1f(ratioLocation, ratio);
        }
    }

    @Override
    public void onPostDraw(VgxSprite prevSprite, Map<Integer, VgxSprite> textureSprites, Rect targetRect) {
        super.onPostDraw(prevSprite, textureSprites, targetRect);

        if (samplerLocation >= 0) {
            recycleSprite(blendSprite);
        }
    }

    @Override
    public void load(VgxResourceManager resourceManager) {
        super.loadFromFiles(resourceManager,
                "glsl/default_vs.glsl",
                "glsl/alpha_blend_fs.glsl");
    }

    @Override
    public void release() {
        super.release();

        blendSprite.release();
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    /**
     * Replaces the sprite without releasing the old one; release() will then free the sprite given
     * here.
     */
    public void setBlendSprite(VgxSprite sprite) {
        this.blendSprite = sprite;
    }

    /**
     * Switching to an asset path recycles a previously owned bitmap and schedules a reload on the
     * next draw.
     */
    public void setBlendPath(String path) {
        this.blendResource = null;
        this.blendPath = path;
        if (ownsBitmap && blendBitmap != null && !blendBitmap.isRecycled()) {
            blendBitmap.recycle();
        }
        this.blendBitmap = null;
        this.ownsBitmap = false;
        this.needsReload = true;
    }
}
