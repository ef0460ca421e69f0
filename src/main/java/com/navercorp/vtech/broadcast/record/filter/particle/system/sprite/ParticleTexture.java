package com.navercorp.vtech.broadcast.record.filter.particle.system.sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.navercorp.vtech.broadcast.record.filter.ImageHelper;
import com.navercorp.vtech.broadcast.record.filter.ar.particle.Particle;
import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property.ParticleSpriteProperty;
import com.navercorp.vtech.util.opengl.GLUtil;

import java.lang.reflect.Array;

/**
 * Sprite-sheet animation: one texture split into a grid of cells, with each frame mapped to one
 * cell.
 */
public class ParticleTexture {
    private int bufferSize;
    private float cellHeight;
    private float cellWidth;
    private int columns;
    private int frameCount;
    private float[][] texCoords;
    private int texture;
    private int textureHeight;
    private int textureWidth;
    private float[] vertices;
    private int rows;

    public ParticleTexture(Context context, int maxParticleCnt, ParticleSpriteProperty particleSpriteProperty) {
        this.frameCount = particleSpriteProperty.getFrameCount();
        this.texture = loadTexture(context, particleSpriteProperty.isFromAsset(), particleSpriteProperty.getFullPath(), particleSpriteProperty.getWidth(), particleSpriteProperty.getHeight());
        // Eight floats per particle: four corners with two texture coordinates each.
        this.bufferSize = maxParticleCnt * 8;
        this.vertices = new float[this.bufferSize];
        initTexCoords();
    }

    private void initTexCoords() {
        // Builds a frameCount by 8 array; each row is the quad for one frame.
        this.texCoords = (float[][]) Array.newInstance(Float.TYPE, new int[]{this.frameCount, 8});
        for (int i = 0; i < this.frameCount; i++) {
            this.texCoords[i] = getCellQuad(i);
        }
    }

    public void release() {
        ImageHelper.deleteTexture(this.texture);
    }

    public int getBufferSize() {
        return this.bufferSize;
    }

    public int getTexture() {
        return this.texture;
    }

    /**
     * Each particle's frame index must be below frameCount or the texCoords lookup throws.
     */
    public float[] fillVertices(Particle[] particles, int particleCnt) {
        for (int i = 0; i < particleCnt; i++) {
            float[] quad = this.texCoords[particles[i].getFrameIndex()];
            System.arraycopy(quad, 0, this.vertices, i * 8, quad.length);
        }
        return this.vertices;
    }

    private int loadTexture(Context context, boolean isUseAsset, String assetFolder, float cellWidth, float cellHeight) {
        Bitmap bitmap;
        if (isUseAsset) {
            bitmap = ImageHelper.loadBitmapFromAsset(context, assetFolder);
        } else {
            bitmap = ImageHelper.loadBitmap(assetFolder);
        }
        this.textureWidth = bitmap.getWidth();
        this.textureHeight = bitmap.getHeight();
        // A non-positive cell width means the whole image is a single cell
        if (0.0f < cellWidth) {
            this.cellWidth = cellWidth;
            this.cellHeight = cellHeight;
        } else {
            this.cellWidth = (float) this.textureWidth;
            this.cellHeight = (float) this.textureHeight;
        }
        // Cell size is truncated to an int here; a cell narrower than one pixel divides by zero.
        this.columns = this.textureWidth / ((int) this.cellWidth);
        this.rows = this.textureHeight / ((int) this.cellHeight);
        int textureId = ImageHelper.bitmapToTexture(bitmap);
        // 3553 is GL_TEXTURE_2D; unbinding leaves no sheet texture bound for later GL calls.
        GLES20.glBindTexture(3553, 0);
        GLUtil.checkGlError("glBindTexture");
        bitmap.recycle();
        return textureId;
    }

    // Texture coordinates of the grid cell that holds the given frame
    private float[] getCellQuad(int frameIndex) {
        // Frames run left to right and then top to bottom, so the row is frameIndex / columns. For
        // example, with 4 columns, frame 5 sits in row 1, column 1. The names colF and rowF are
        // swapped relative to the axes they hold.
        float colF1 = ((float) (frameIndex / this.columns)) * (this.cellHeight / ((float) this.textureHeight));
        float rowF1 = ((float) (frameIndex % this.columns)) * (this.cellWidth / ((float) this.textureWidth));
        float colF2 = (this.cellHeight / ((float) this.textureHeight)) + colF1;
        return new float[]{rowF1, colF1, rowF1, colF2, rowF1 + (this.cellWidth / ((float) this.textureWidth)), colF2, rowF1 + (this.cellWidth / ((float) this.textureWidth)), colF1};
    }
}
