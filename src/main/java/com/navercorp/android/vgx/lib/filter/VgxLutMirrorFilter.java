package com.navercorp.android.vgx.lib.filter;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.opengl.GLES20;

import com.navercorp.android.vgx.lib.VgxSprite;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

import java.util.Map;

/**
 * LUT filter: uSampler1 holds the table, uValue0 the intensity, and uValue1 two extra parameters,
 * 0.5 and 1.0 by default.
 */
public class VgxLutMirrorFilter extends VgxFilter {
    private float[] values;
    private float intensity;

    private int sampler1Location = -1;
    private int value0Location = -1;
    private int value1Location = -1;

    private String resourcePath;
    private String filePath;
    private Bitmap bitmap;

    private boolean dirty = false;
    private boolean ownsBitmap = false;

    private VgxSprite lutSprite;

    public VgxLutMirrorFilter() {
        filterName = "LutMirror";
        // setFirstValue and setSecondValue write into this array, so after setValues they change
        // the caller's array.
        values = new float[] { 0.5f, 1.0f };
        intensity = 1.0f;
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

    public void setFirstValue(final float value) {
        values[0] = value;
    }

    public void setSecondValue(final float value) {
        values[1] = value;
    }

    /**
     * The array is kept as given; it must hold at least two entries, or the draw fails.
     */
    public void setValues(final float[] values) {
        this.values = values;
    }

    @Override
    public void initUniforms() {
        super.initUniforms();

        sampler1Location = getProgram().getUniformLocation("uSampler1");
        value0Location = getProgram().getUniformLocation("uValue0");
        value1Location = getProgram().getUniformLocation("uValue1");
    }

    @Override
    public void onPrepareDraw(final VgxSprite frameBuffer, final Map<Integer, VgxSprite> inputs,
                              Rect viewport) {
        super.onPrepareDraw(frameBuffer, inputs, viewport);

        // The table texture is rebuilt on the draw path, where the resource manager is set; if no
        // source is given, the sprite stays released.
        if (dirty) {
            if (lutSprite == null) {
                lutSprite = new VgxSprite();
            }
            lutSprite.release();

            if (filePath != null) {
                lutSprite.initFromFile(resourceManager, filePath);
            } else if (resourcePath != null) {
                lutSprite.initFromAsset(resourceManager, resourceManager.getTextureCache().getAssetManager(),
                        resourcePath);
            } else if (bitmap != null && !bitmap.isRecycled()) {
                // The last argument is passed as true for every bitmap source, whatever
                // autoDispose the caller gave.
                lutSprite.initFromBitmap(resourceManager, bitmap, true);
            }

            dirty = false;
        }

        if (value1Location >= 0) {
            GLES20.glUniform2f(value1Location, values[0], values[1]);
        }

        if (sampler1Location >= 0) {
            // The LUT uses the first free texture unit, since it is bound before uSampler0.
            useTexture(sampler1Location, lutSprite);
        }

        if (value0Location >= 0) {
            GLES20.glUniform1f(value0Location, intensity);
        }
    }

    @Override
    public void onPostDraw(final VgxSprite frameBuffer, final Map<Integer, VgxSprite> inputs,
                           Rect viewport) {
        super.onPostDraw(frameBuffer, inputs, viewport);

        // Unbinds the table only if it was bound in onPrepareDraw.
        if (sampler1Location >= 0) {
            recycleSprite(lutSprite);
        }
    }

    @Override
    public void load(final VgxResourceManager resourceManager) {
        super.loadFromFiles(resourceManager, "glsl/default_vs.glsl",
                "glsl/lookup_mirror_fs.glsl");
    }

    @Override
    public void onDispose() {
        super.onDispose();
        // Also frees the table texture and an owned bitmap, which the base release does not know
        // about.
        if (lutSprite != null) {
            lutSprite.release();
        }
        if (ownsBitmap && bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        dirty = true;
    }

    public float getIntensity() {
        return intensity;
    }

    public void setIntensity(final float intensity) {
        this.intensity = intensity;
    }

    public void setResourcePath(String path) {
        this.filePath = null;
        this.resourcePath = path;

        // Only a bitmap whose ownership was passed in with autoDispose is recycled.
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
}
