package com.navercorp.android.vgx.lib.filter;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.opengl.GLES20;

import com.navercorp.android.vgx.lib.VgxSprite;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

import java.util.Map;

/**
 * Filter that feeds a second texture to uSampler1 and the blind count to uValue0; the texture
 * source is one of a file, an asset or a bitmap.
 */
public class VgxBlindsFilter extends VgxFilter {
    private int blindCount;

    private int sampler1Location = -1;
    private int value0Location = -1;

    private String resourcePath;
    private String filePath;
    private Bitmap bitmap;

    private boolean dirty = false;
    private boolean ownsBitmap = false;

    private VgxSprite sprite;

    public VgxBlindsFilter() {
        // Defaults to 18 blinds.
        this(18);
    }

    public VgxBlindsFilter(int blindCount) {
        filterName = "Blinds";
        setBlindCount(blindCount);
    }

    public void setBlindCount(final int count) {
        blindCount = count;
    }

    @Override
    public void initUniforms() {
        super.initUniforms();

        sampler1Location = getProgram().getUniformLocation("uSampler1");
        value0Location = getProgram().getUniformLocation("uValue0");
    }

    @Override
    public void onPrepareDraw(final VgxSprite frameBuffer, final Map<Integer, VgxSprite> inputs,
                              Rect viewport) {
        super.onPrepareDraw(frameBuffer, inputs, viewport);

        // The texture is rebuilt lazily here, on the draw path, because the setters may run when
        // no resource manager or GL context is available.
        if (dirty) {
            if (sprite == null) {
                sprite = new VgxSprite();
            }
            // Frees the old texture first, so switching source does not leak it; if no source is
            // set the sprite stays released.
            sprite.release();

            if (filePath != null) {
                sprite.initFromFile(resourceManager, filePath);
            } else if (resourcePath != null) {
                sprite.initFromAsset(resourceManager, resourceManager.getTextureCache().getAssetManager(),
                        resourcePath);
            } else if (bitmap != null && !bitmap.isRecycled()) {
                // The last argument is passed as true for every bitmap source, whatever
                // autoDispose the caller gave.
                sprite.initFromBitmap(resourceManager, bitmap, true);
            }

            dirty = false;
        }

        if (sampler1Location >= 0) {
            useTexture(sampler1Location, sprite);
        }

        if (value0Location >= 0) {
            // The count is sent as a float, so 18 becomes 18.0 in the shader.
            GLES20.glUniform1f(value0Location, (float)blindCount);
        }
    }

    @Override
    public void onPostDraw(final VgxSprite frameBuffer, final Map<Integer, VgxSprite> inputs,
                           Rect viewport) {
        super.onPostDraw(frameBuffer, inputs, viewport);

        // Unbinds the extra texture only when it was bound in onPrepareDraw.
        if (sampler1Location >= 0) {
            recycleSprite(sprite);
        }
    }

    @Override
    public void load(final VgxResourceManager resourceManager) {
        super.loadFromFiles(resourceManager, "glsl/default_vs.glsl", "glsl/blinds_fs.glsl");
    }

    @Override
    public void onDispose() {
        super.onDispose();
        // Also frees the extra texture and an owned bitmap, which the base release does not know
        // about.
        if (sprite != null) {
            sprite.release();
        }
        if (ownsBitmap && bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        dirty = true;
    }

    public int getBlindCount() {
        return blindCount;
    }

    /**
     * Each setter clears the other two sources so that exactly one is live, and marks the texture
     * for rebuild on the next draw.
     */
    public void setResourcePath(String path) {
        this.filePath = null;
        this.resourcePath = path;

        // A bitmap is recycled only if this filter was given ownership through setBitmap with
        // autoDispose.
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

        // The filter recycles this bitmap later only when autoDispose is true; otherwise the
        // caller keeps ownership.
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
}
