package com.navercorp.android.vgx.lib.filter;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.navercorp.android.vgx.lib.VgxSprite;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

import java.util.Map;

@SuppressWarnings("unused")
public class VfxDelayColorEffectSeperateFilter extends VgxFilter {


    private VfxDelayedSeperateFilter separateFilter;
    private LutFilter lutFilter;
    private int delayFrames;
    private VfxDelayedSeperateFilter.MOVIE_EFFECT_TYPE effectType = VfxDelayedSeperateFilter.MOVIE_EFFECT_TYPE.YELLOW_BLUE;
    private VgxFilter blendFilter;

    private VgxSprite[] delayedSprites;
    private VgxSprite[] inputSprites;
    private int loopLength;
    private int writeIndex = 0;
    private int readIndex = 0;
    private boolean firstPass = true;
    private float sizeDivisor;

    private static int defaultDelayFrames = 10;
    private static float defaultSizeDivisor = 2f;
    /**
     * Caps delayFrames; the ring holds two banks of this size, write slots first and read slots
     * offset by this value.
     */
    private static int maxDelayFrames = 10;

    public VfxDelayColorEffectSeperateFilter() {
        this(defaultDelayFrames, defaultSizeDivisor);
    }

    public VfxDelayColorEffectSeperateFilter(int delayFrames, float sizeDivisor) {
        super();
        filterName = "DelayedColorEffectFilter";

        setEffectType(VfxDelayedSeperateFilter.MOVIE_EFFECT_TYPE.CYAN_RED);
        setDelayFrames(delayFrames);
        this.sizeDivisor = sizeDivisor;

        lutFilter = new LutFilter();
        lutFilter.setIntensity(1.0f);

        separateFilter = new VfxDelayedSeperateFilter();
        blendFilter = new VgxFilter();

        inputSprites = new VgxSprite[3];
        for (int i = 0; i < inputSprites.length; ++i) {
            inputSprites[i] = new VgxSprite();
        }

        // Two banks of maxDelayFrames slots, addressed as writeIndex and maxDelayFrames +
        // readIndex.
        delayedSprites = new VgxSprite[maxDelayFrames * 2];
        for (int i = 0; i < delayedSprites.length; ++i) {
            delayedSprites[i] = new VgxSprite();
        }
    }

    @Override
    public void load(VgxResourceManager manager) {
        resourceManager = manager;
        lutFilter.load(resourceManager);
        separateFilter.load(resourceManager);
        blendFilter.load(resourceManager);

        for (int i = 0; i < inputSprites.length; ++i) {
            // 1x1 placeholders; drawSprites resizes them to the real source size on first use.
            inputSprites[i].initFramebuffer(resourceManager, 1, 1);
        }

        for (int i = 0; i < delayedSprites.length; ++i) {
            delayedSprites[i].initFramebuffer(resourceManager, 1, 1);
        }

        firstPass = false;

    }

    @Override
    public void drawSprites(@Nullable VgxSprite dest, @NonNull Map<Integer, VgxSprite> sourceSprites, @NonNull Rect rect) {
        final VgxSprite source = sourceSprites.get(0);

        // Delayed copies are stored at reduced size; e.g. 1920x1080 with divisor 2 gives 960x540.
        final int textureWidth = (int)(source.getTextureWidth() / sizeDivisor);
        final int textureHeight = (int)(source.getTextureHeight() / sizeDivisor);

        for (int i = 0; i < inputSprites.length; ++i) {
            if (inputSprites[i].getTextureWidth() != source.getTextureWidth()
                    || inputSprites[i].getTextureHeight() != source.getTextureHeight()) {
                inputSprites[i].release();
                inputSprites[i].initFramebuffer(resourceManager, source.getTextureWidth(), source.getTextureHeight());
            }
        }

        for (int i = 0; i < delayedSprites.length; ++i) {
            if (delayedSprites[i].getTextureWidth() != textureWidth
                    || delayedSprites[i].getTextureHeight() != textureHeight) {
                delayedSprites[i].release();
                delayedSprites[i].initFramebuffer(resourceManager, textureWidth, textureHeight);
            }
        }

        lutFilter.drawSprite(inputSprites[0], source, inputSprites[0].getBounds());

        // On a pass flagged here, the stored delayed frames are copied out before being
        // overwritten with the current one, and the separate filter samples those old copies.
        if (firstPass) {
            blendFilter.drawSprite(inputSprites[1], delayedSprites[writeIndex], source.getBounds());
            blendFilter.drawSprite(inputSprites[2], delayedSprites[maxDelayFrames + readIndex], source.getBounds());
            separateFilter.setSprites(inputSprites[1], inputSprites[2]);
            blendFilter.drawSprite(delayedSprites[writeIndex], inputSprites[0], delayedSprites[writeIndex].getBounds());
            blendFilter.drawSprite(delayedSprites[maxDelayFrames + readIndex], inputSprites[0], delayedSprites[maxDelayFrames + readIndex].getBounds());
        } else {
            blendFilter.drawSprite(delayedSprites[writeIndex], inputSprites[0], delayedSprites[writeIndex].getBounds());
            blendFilter.drawSprite(delayedSprites[maxDelayFrames + readIndex], inputSprites[0], delayedSprites[maxDelayFrames + readIndex].getBounds());

            separateFilter.setSprite(inputSprites[0]);
        }

        separateFilter.applyEffectType(effectType);
        separateFilter.drawSprite(dest, inputSprites[0], rect);

        // readIndex cycles over loopLength slots while writeIndex cycles over delayFrames, so the
        // two move at different rates.
        readIndex = (readIndex + 1) % loopLength;
        ++writeIndex;

        // Completing a write cycle turns on delayed sampling for the following frames.
        if(writeIndex >= delayFrames) {
            writeIndex = 0;
            firstPass = true;
        }

    }

    @Override
    public void release() {
        super.release();
        lutFilter.release();

        for (int i = 0; i < inputSprites.length; ++i) {
            inputSprites[i].release();
        }

        for (int i = 0; i < delayedSprites.length; ++i) {
            delayedSprites[i].release();
        }

        separateFilter.release();
        blendFilter.release();
    }

    public void setEffectType(VfxDelayedSeperateFilter.MOVIE_EFFECT_TYPE effectType) {
        this.effectType = effectType;
    }

    /**
     * Values above maxDelayFrames are clamped; loopLength is at least 1 so the modulo in
     * drawSprites never divides by zero.
     */
    public void setDelayFrames(int delayFrames) {
        if(delayFrames > maxDelayFrames) {
            delayFrames = maxDelayFrames;
        }

        this.delayFrames = delayFrames;
        // e.g. delayFrames 10 gives a read loop of 8 slots.
        this.loopLength = Math.max(delayFrames - 2, 1);
    }

    public void setLutPath(String lutPath) {
        lutFilter.setFilePath(lutPath);
    }

    public void setLutBitmap(Bitmap bitmap) {
        lutFilter.setBitmap(bitmap, false);
    }
}
