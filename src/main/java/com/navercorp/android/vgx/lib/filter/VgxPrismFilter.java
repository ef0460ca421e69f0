package com.navercorp.android.vgx.lib.filter;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.navercorp.android.vgx.lib.VgxSprite;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

import java.util.Map;

/**
 * Two-pass effect: a LUT pass into a temporary framebuffer, then a colour-dodge blend with a
 * spectrum texture onto the target.
 */
public class VgxPrismFilter extends VgxFilter {

    private LutFilter lutFilter;
    private VgxColorDodgeBlendFilter blendFilter;

    public VgxPrismFilter() {
        super();
        this.filterName = "Prism";

        this.lutFilter = new LutFilter();
        this.blendFilter = new VgxColorDodgeBlendFilter();
    }

    public void setLutPath(String path) {
        lutFilter.setFilePath(path);
    }

    public void setLutBitmap(Bitmap bitmap, boolean autoRecycle) {
        lutFilter.setBitmap(bitmap, autoRecycle);
    }

    public void setLutResource(String filePath) {
        lutFilter.setResourceName(filePath);
    }

    /**
     * Installs default LUT and blend textures; setters called before load are overwritten here, so
     * custom sources must be set afterwards.
     */
    @Override
    public void load(VgxResourceManager resourceManager) {
        this.resourceManager = resourceManager;

        lutFilter.load(resourceManager);
        lutFilter.setResourceName("luts/LUT_PRISM.png");

        blendFilter.load(resourceManager);
        blendFilter.setResourcePath("blend/spectrum.png");
    }

    @Override
    public void drawSprites(@Nullable VgxSprite prevSprite, @NonNull Map<Integer, VgxSprite> textureSprites, @NonNull Rect targetRect) {

        // The intermediate framebuffer matches the input texture size, so the LUT pass runs at
        // source resolution.
        VgxSprite sprite = textureSprites.get(0);

        // LUT pass goes into a temporary framebuffer, then the blend pass draws to the target
        VgxSprite framebufferSprite = new VgxSprite();
        framebufferSprite.initFramebuffer(resourceManager, sprite.getTextureWidth(), sprite.getTextureHeight());

        lutFilter.drawSprite(framebufferSprite, sprite, framebufferSprite.getBounds());

        blendFilter.drawSprite(prevSprite, framebufferSprite, targetRect);

        // The framebuffer is created and released on every draw, so no intermediate GPU memory is
        // kept between frames.
        framebufferSprite.release();
    }

    @Override
    public void release() {
        lutFilter.release();
        blendFilter.release();
        resourceManager = null;
    }

    public void setBlendPath(String path) {
        blendFilter.setFilePath(path);
    }

    public void setBlendBitmap(Bitmap bitmap, boolean autoRecycle) {
        blendFilter.setBitmap(bitmap, autoRecycle);
    }

    public void setBlendResource(String filePath) {
        blendFilter.setResourcePath(filePath);
    }

    public void setBlendSprite(VgxSprite sprite) {
        blendFilter.setSprite(sprite);
    }
}
