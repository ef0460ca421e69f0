package com.navercorp.vtech.broadcast.record.filter.particle.system.sprite;

import android.content.Context;

import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property.ParticleSpriteProperty;
import com.navercorp.vtech.broadcast.record.filter.texture.TextureItem;
import com.navercorp.vtech.broadcast.util.StickerFileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-frame sprite animation: every frame is its own texture, and every particle uses the full
 * 0..1 texture quad.
 */
public class ParticleAnimation {
    private int bufferSize;
    private final int frameCount;
    public List<TextureItem> frames;
    private float[] vertices;

    /**
     * Frame textures are loaded in the sorted file order, so index i in frames is the i-th image
     * file of the folder.
     */
    public ParticleAnimation(Context context, int maxParticleCnt, ParticleSpriteProperty particleSpriteProperty) {
        String fullPath = particleSpriteProperty.getFullPath();
        boolean isUseAsset = particleSpriteProperty.isFromAsset();
        List<String> fileList = StickerFileUtils.filterByExtension(fullPath, StickerFileUtils.listSortedFiles(fullPath, isUseAsset ? context.getAssets() : null), StickerFileUtils.imageFilter);
        this.frames = new ArrayList<>();
        for (String fileName : fileList) {
            TextureItem frame = new TextureItem(fileName, isUseAsset);
            frame.load();
            this.frames.add(frame);
        }
        // frameCount comes from the property, not from the number of loaded files, so the two can
        // differ.
        this.frameCount = particleSpriteProperty.getFrameCount();
        // 4 vertices with 2 texture coordinates each per particle
        this.bufferSize = maxParticleCnt * 8;
        this.vertices = new float[this.bufferSize];
    }

    public void release() {
        List<TextureItem> list = this.frames;
        if (list != null) {
            for (TextureItem release : list) {
                release.release();
            }
            this.frames = null;
        }
    }

    public int getBufferSize() {
        return this.bufferSize;
    }

    public int getFrameCount() {
        return this.frameCount;
    }

    /**
     * Only the first particleCnt * 8 floats are rewritten; particleCnt must not exceed the
     * maxParticleCnt given to the constructor or arraycopy throws.
     */
    public float[] fillVertices(int particleCnt) {
        float[] fullQuad = new float[]{0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f};
        for (int j = 0; j < particleCnt; j++) {
            System.arraycopy(fullQuad, 0, this.vertices, j * 8, 8);
        }
        return this.vertices;
    }

    /**
     * Throws after release() because frames is set to null there.
     */
    public int getFrameTexture(int frameIndex) {
        return this.frames.get(frameIndex).load();
    }
}
