package com.navercorp.android.vgx.lib.filter;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.navercorp.android.vgx.lib.VgxSprite;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

import java.util.Map;

/**
 * Composite filter: it applies a LUT, keeps a ring of earlier frames, and has VgxDelayedFilter mix
 * the current frame with a delayed one.
 */
public class VgxDelayColorEffectFilter extends VgxFilter {
    /**
     * Size of the delay ring; setDelayCount clamps to this value.
     */
    private static int MAX_DELAY = 10;
    private static int DEFAULT_DELAY = 10;
    private static float DEFAULT_INTENSITY = 2.0f;

    private VgxDelayedFilter.MOVIE_EFFECT_TYPE effectType = VgxDelayedFilter.MOVIE_EFFECT_TYPE.YELLOW_BLUE;
    /**
     * Divisor for the size of the delay frames; with 2.0, a 1920x1080 input is stored at 960x540.
     */
    private float scale = DEFAULT_INTENSITY;
    private int frameIndex = 0;
    private boolean ready = true;
    /**
     * Number of ring slots actually cycled; it must stay at least 1 or frameIndex never wraps to
     * 0.
     */
    private int delayCount = 3;

    private LutFilter intensityFilter;
    private VgxDelayedFilter delayedFilter;
    private VgxFilter copyFilter;
    private VgxSprite[] inputFrames;
    private VgxSprite[] delayFrames;

    public VgxDelayColorEffectFilter() {
        this(DEFAULT_DELAY, DEFAULT_INTENSITY);
    }

    public VgxDelayColorEffectFilter(int delayCount, float intensity) {
        filterName = "DelayedColorEffectFilter";

        setEffectType(effectType);
        setDelayCount(delayCount);

        // Here intensity means the downscale of the delay frames, not the LUT strength.
        scale = intensity;

        intensityFilter = new LutFilter();
        // The LUT starts at full strength; setIntensity changes only the LUT strength.
        intensityFilter.setIntensity(1.0f);
        delayedFilter = new VgxDelayedFilter();
        copyFilter = new VgxFilter();

        inputFrames = new VgxSprite[2];
        for (int i = 0 ; i < inputFrames.length ; i++) {
            inputFrames[i] = new VgxSprite();
        }

        delayFrames = new VgxSprite[MAX_DELAY];
        for (int i = 0 ; i < delayFrames.length ; i++) {
            delayFrames[i] = new VgxSprite();
        }
    }

    public void setIntensity(final float intensity) {
        intensityFilter.setIntensity(intensity);
    }

    @Override
    public void load(final VgxResourceManager resourceManager) {
        this.resourceManager = resourceManager;

        intensityFilter.load(this.resourceManager);
        delayedFilter.load(this.resourceManager);
        copyFilter.load(this.resourceManager);

        // Loading restarts the warm-up, so no stale delay frame is shown.
        ready = false;
    }

    @Override
    public void drawSprites(@Nullable final VgxSprite frameBuffer, final @NonNull Map<Integer, VgxSprite> inputs,
                            @NonNull Rect viewport) {
        // Input slot 0 must be present, because its size drives every buffer below.
        VgxSprite input = inputs.get(0);

        int imageWidth = (int) (input.getTextureWidth() / scale);
        int imageHeight = (int) (input.getTextureHeight() / scale);

        // The framebuffers are created or resized to match the current input, so a change in size
        // rebuilds them on the next frame.
        for (int i = 0 ; i < inputFrames.length ; i++) {
            if (!inputFrames[i].isReady() ||
                inputFrames[i].getTextureWidth() != input.getTextureWidth() ||
                inputFrames[i].getTextureHeight() != input.getTextureHeight()) {
                inputFrames[i].release();
                inputFrames[i].initFramebuffer(resourceManager, input.getTextureWidth(),
                        input.getTextureHeight());
            }
        }

        for (int i = 0 ; i < delayFrames.length ; i++) {
            if (!delayFrames[i].isReady() ||
                delayFrames[i].getTextureWidth() != imageWidth ||
                delayFrames[i].getTextureHeight() != imageHeight) {
                delayFrames[i].release();
                delayFrames[i].initFramebuffer(resourceManager, imageWidth, imageHeight);
            }
        }

        // Slot 0 of inputFrames holds the LUT-graded current frame.
        intensityFilter.drawSprite(inputFrames[0], input, inputFrames[0].getBounds());

        // Once warm, the slot at frameIndex holds the frame from delayCount frames back, so it is
        // copied out before it is overwritten with the current one.
        if (ready) {
            copyFilter.drawSprite(inputFrames[1], delayFrames[frameIndex], input.getBounds());
            delayedFilter.setSprite(inputFrames[1]);

            copyFilter.drawSprite(delayFrames[frameIndex], inputFrames[0],
                    delayFrames[frameIndex].getBounds());
        } else {
            // Until the delay frames are filled once, the current frame serves as the delayed one.
            copyFilter.drawSprite(delayFrames[frameIndex], inputFrames[0],
                    delayFrames[frameIndex].getBounds());
            delayedFilter.setSprite(inputFrames[0]);
        }

        delayedFilter.setEffectType(effectType);
        delayedFilter.drawSprite(frameBuffer, inputFrames[0], viewport);

        // Advances the ring; after the first full pass, every slot holds a real frame.
        frameIndex++;

        if (frameIndex >= delayCount) {
            frameIndex = 0;
            ready = true;
        }
    }

    @Override
    public void release() {
        super.release();

        intensityFilter.release();

        for (int i = 0; i < inputFrames.length; i++) {
            inputFrames[i].release();
        }

        for (int i = 0 ; i < delayFrames.length ; i++) {
            delayFrames[i].release();
        }

        delayedFilter.release();
        copyFilter.release();
    }

    public void setEffectType(final VgxDelayedFilter.MOVIE_EFFECT_TYPE type) {
        effectType = type;
    }

    public void setDelayCount(final int count) {
        // Only the upper bound is clamped; zero or negative values pass through.
        delayCount = count > MAX_DELAY ? MAX_DELAY : count;
    }

    public void setTexturePath(String path) {
        intensityFilter.setFilePath(path);
    }

    public void setTextureBitmap(Bitmap bitmap) {
        // The bitmap is passed without ownership, so the caller must recycle it.
        intensityFilter.setBitmap(bitmap, false);
    }
}
