package com.navercorp.android.vgx.lib.filter;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.opengl.GLES20;

import com.navercorp.android.vgx.lib.VgxSprite;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

import java.nio.ByteBuffer;
import java.util.Map;

@SuppressWarnings("unused")
public class VfxMultiLutFilter extends VgxFilter {

    private int valueLocation0 = -1;
    private int valueLocation1 = -1;
    private int valueLocation2 = -1;
    private int sampler1Location = -1;
    private int sampler2Location = -1;

    private VgxSprite dataSprite;
    private int intensity;
    private String lutFilePath;
    private String lutAssetPath;
    private Bitmap lutBitmap;
    private boolean lutDirty = false;
    private boolean ownsBitmap = false;
    private byte[] lutData;
    private boolean dataDirty = false;
    private VgxSprite lutSprite;
    private int[] textureSize;

    private int[] layoutSize;

    private int[] lutDimensions;

    /**
     * width and height give the data texture size, stored as [height, width].
     */
    public VfxMultiLutFilter(int width, int height) {
        super();

        filterName = "MultiLut";

        dataSprite = new VgxSprite();
        intensity = 16;

        textureSize = new int[2];
        textureSize[0] = 512;
        textureSize[1] = 512;

        layoutSize = new int[2];
        layoutSize[0] = 256;
        layoutSize[1] = 16;

        lutDimensions = new int[2];
        lutDimensions[0] = height;
        lutDimensions[1] = width;

        setAssetPath("luts/multiplelutset.png");
        generateIdentityLut(true);
    }

    public void setBitmap(Bitmap bitmap, boolean owns) {
        // Synchronized because the source can be changed while a draw is reading it; a bitmap is
        // recycled only if this filter owns it.
        synchronized (this) {
            lutFilePath = null;
            lutAssetPath = null;
            dropOwnedBitmap();
            lutBitmap = bitmap;
            ownsBitmap = owns;
        }
    }

    public void setFilePath(String lutFilePathA) {
        synchronized (this) {
            lutFilePath = lutFilePathA;
            lutAssetPath = null;
            dropOwnedBitmap();
        }
    }

    public void setLutData(byte[] data) {
        synchronized (this) {
            lutData = data;
            dataDirty = true;
        }
    }

    /**
     * Resizing the grid invalidates the old data, so new random data sized to the grid is made.
     */
    public synchronized void setDimensions(int redLevels, int blueLevels) {
        lutDimensions[0] = blueLevels;
        lutDimensions[1] = redLevels;
        generateRandomLut(64);
    }

    @Override
    public void initUniforms() {
        super.initUniforms();

        valueLocation0 = getProgram().getUniformLocation("uValue0");
        valueLocation1 = getProgram().getUniformLocation("uValue1");
        valueLocation2 = getProgram().getUniformLocation("uValue2");

        sampler1Location = getProgram().getUniformLocation("uSampler1");
        sampler2Location = getProgram().getUniformLocation("uSampler2");
    }

    @Override
    public void onPrepareDraw(VgxSprite dest, Map<Integer, VgxSprite> sources, Rect rect) {
        super.onPrepareDraw(dest, sources, rect);

        synchronized (this) {
            // The LUT sprite is rebuilt on the GL thread; the file path wins over the asset path,
            // which wins over the bitmap.
            if (lutDirty) {

                if (lutSprite == null) {
                    lutSprite = new VgxSprite();
                }
                lutSprite.release();

                //Set LUT (from path, asset, or bitmap ref)
                if (lutFilePath != null) {
                    lutSprite.initFromFile(resourceManager, lutFilePath);
                } else if (lutAssetPath != null) {
                    lutSprite.initFromAsset(resourceManager, resourceManager.getTextureCache().getAssetManager(), lutAssetPath);
                } else if (lutBitmap != null && !lutBitmap.isRecycled()) {
                    lutSprite.initFromBitmap(resourceManager, lutBitmap, true);
                }

                lutDirty = false;
            }

            // The data texture is recreated whenever its size differs from lutDimensions, with
            // nearest filtering so cell values are not blended.
            if (!dataSprite.isReady()
                    || dataSprite.getTextureWidth() != lutDimensions[0]
                    || dataSprite.getTextureHeight() != lutDimensions[1]) {
                dataSprite.release();
                dataSprite.initFramebufferWithParams(resourceManager, lutDimensions[0], lutDimensions[1],
                        GLES20.GL_TEXTURE_2D,
                        GLES20.GL_NEAREST, GLES20.GL_NEAREST,
                        GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE, "quad");
            }

            // Uploads the latest bytes once; lutData must hold 4 bytes per cell for the current
            // dimensions.
            if (dataDirty) {

                dataSprite.updateTextureData(ByteBuffer.wrap(lutData));
                dataDirty = false;
            }
        }

        if(valueLocation0 >= 0) {
            GLES20.glUniform2f(valueLocation0, textureSize[0], textureSize[1]);
        }

        if(valueLocation1 >= 0) {
            GLES20.glUniform2f(valueLocation1, layoutSize[0], layoutSize[1]);
        }

        if(valueLocation2 >= 0) {
            GLES20.glUniform1f(valueLocation2, intensity);
        }

        if (sampler1Location >= 0) {
            useTexture(sampler1Location, lutSprite);
        }

        if (sampler2Location >= 0) {
            useTexture(sampler2Location, dataSprite);
        }
    }

    @Override
    public void onPostDraw(VgxSprite dest, Map<Integer, VgxSprite> sources, Rect rect) {
        super.onPostDraw(dest, sources, rect);
        if (sampler1Location >= 0) {
            recycleSprite(lutSprite);
        }

        if (sampler2Location >= 0) {
            recycleSprite(dataSprite);
        }
    }

    @Override
    public void onDispose() {
        super.onDispose();
        synchronized (this) {
            if (dataSprite != null) {
                dataSprite.release();
            }
            if (lutSprite != null) {
                lutSprite.release();
            }
            dropOwnedBitmap();
            dataDirty = true;
        }
    }

    // Callers hold the lock on this filter.
    private void dropOwnedBitmap() {
        if (ownsBitmap && lutBitmap != null && !lutBitmap.isRecycled()) {
            lutBitmap.recycle();
        }
        lutBitmap = null;
        ownsBitmap = false;
        lutDirty = true;
    }

    @Override
    public void load(VgxResourceManager manager) {
        super.loadFromFiles(manager, "glsl/default_vs.glsl", "glsl/index_mask_multi_lut_fs.glsl");
    }

    public void resetIdentity() {
        generateIdentityLut(true);
    }

    /**
     * Every cell gets all four channels set to i + 1, or to numColors - i when decreasing, cast to
     * a byte; e.g. a 16x16 grid gives 256 cells and values 1..256, so the last wraps to 0.
     */
    public void generateIdentityLut(boolean isIncrease) {

        int numColors = lutDimensions[0] * lutDimensions[1];
        byte[] data = new byte[4 * numColors];
        if (isIncrease) {
            for (int i = 0; i < numColors; ++i) {
                byte val = (byte)(i + 1);
                data[i * 4] = val;
                data[i * 4 + 1] = val;
                data[i * 4 + 2] = val;
                data[i * 4 + 3] = val;
            }
        } else {
            for (int i = 0; i < numColors; ++i) {
                byte val = (byte)(numColors - i);
                data[i * 4] = val;
                data[i * 4 + 1] = val;
                data[i * 4 + 2] = val;
                data[i * 4 + 3] = val;
            }
        }
        setLutData(data);
    }

    public void generateRandomLut(int maxValue) {
        int numColors = lutDimensions[0] * lutDimensions[1];
        byte[] data = new byte[4 * numColors];

        for (int i = 0; i < numColors; ++i) {
            // Each cell gets a random value from 1 to maxValue in all four channels.
            byte val = (byte)(1 + (int)(Math.random() * maxValue));
            data[i * 4] = val;
            data[i * 4 + 1] = val;
            data[i * 4 + 2] = val;
            data[i * 4 + 3] = val;
        }
        setLutData(data);
    }

    public void setAssetPath(String assetPath) {
        synchronized (this) {
            lutFilePath = null;
            lutAssetPath = assetPath;
            dropOwnedBitmap();
        }
    }

}
