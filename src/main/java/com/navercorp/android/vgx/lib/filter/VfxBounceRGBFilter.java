package com.navercorp.android.vgx.lib.filter;

import android.graphics.Rect;
import android.os.SystemClock;
import android.renderscript.Matrix4f;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.navercorp.android.vgx.lib.VgxSprite;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class VfxBounceRGBFilter extends VgxFilter {

    private VgxSprite sprites[];
    private VgxFilter passFilter;
    private TransformFilter transformFilter;
    private CyanMagentaSplitFilter colorSplitFilter;
    private AlphaBlendFilter feedbackFilter;
    private KeyframeTimeline timeline;
    private float scale, translateX, translateY, colorSplitX, colorSplitY;
    private float scaleFactor;
    private float colorSplitAmount;
    private float elapsedSeconds;
    /**
     * Timeline clock limit in seconds; elapsed time stops advancing once it exceeds duration *
     * speed.
     */
    private float duration = 10f;
    private float speed;
    private long lastTimeMillis;
    /**
     * Starts true so the first draw rebuilds the keyframes after any setter changes.
     */
    private boolean dirty = true;

    public VfxBounceRGBFilter() {
        passFilter = new VgxFilter();
        transformFilter = new TransformFilter();
        colorSplitFilter = new CyanMagentaSplitFilter();
        feedbackFilter = new AlphaBlendFilter();

        sprites = new VgxSprite[2];
        for (int i = 0; i < sprites.length; ++i) {
            sprites[i] = new VgxSprite();
        }

        timeline = new KeyframeTimeline();
        buildKeyframes();

        scaleFactor = 2f;
        colorSplitAmount = 15f;
        speed = 1f;
        filterName = "BounceRGBFilter";
    }

    @Override
    public void load(VgxResourceManager manager) {
        resourceManager = manager;
        passFilter.load(resourceManager);
        transformFilter.load(resourceManager);
        colorSplitFilter.load(resourceManager);
        feedbackFilter.load(resourceManager);
        feedbackFilter.setRatio(0.3f);
    }

    @Override
    public void drawSprites(@Nullable VgxSprite dest, @NonNull Map<Integer, VgxSprite> sprites, @NonNull Rect rect) {
        // Setters only mark dirty, so the keyframes are rebuilt on the render thread before use.
        if (dirty) {
            buildKeyframes();
            dirty = false;
        }

        long currentTimeMillis = SystemClock.uptimeMillis();

        // A negative value is set by reset(), so the first frame after a reset adds zero elapsed
        // time.
        if (lastTimeMillis < 0) {
            lastTimeMillis = currentTimeMillis;
        }

        // Uptime milliseconds scaled by speed; e.g. a 33 ms frame at speed 2 adds 0.066 s.
        float elapsed = Math.abs(currentTimeMillis - lastTimeMillis);
        if (elapsedSeconds <= duration * speed) {
            elapsedSeconds += elapsed * speed / 1000f;
        }

        VgxSprite source = sprites.get(0);

        // Both work sprites must match the source size; a size change or an unready sprite
        // reallocates its framebuffer.
        for (int i = 0; i < this.sprites.length; ++i) {
            if (!this.sprites[i].isReady()
                    || this.sprites[i].getTextureWidth() != source.getTextureWidth()
                    || this.sprites[i].getTextureHeight() != source.getTextureHeight()) {
                this.sprites[i].release();
                this.sprites[i].initFramebuffer(resourceManager, source.getTextureWidth(), source.getTextureHeight());
            }
        }

        // Each keyframe name overwrites its field in list order, so when two keyframes of the same
        // name are active the later one wins.
        List<Keyframe> activeKeyframes = timeline.getActiveKeyframes(elapsedSeconds);
        Iterator<Keyframe> iterator = activeKeyframes.iterator();

        while (iterator.hasNext()) {
            Keyframe keyframe = iterator.next();
            String keyframeName = keyframe.getName();
            float[] values = keyframe.interpolate(elapsedSeconds);

            if ("Scale".equals(keyframeName)) {
                scale = values[0];
            } else if ("Translate".equals(keyframeName)) {
                // Translate values are in pixels and become texture-relative; e.g. -10 on a 1000
                // px wide source gives -0.01.
                translateX = values[0] / source.getTextureWidth();
                translateY = values[1] / source.getTextureHeight();
            } else if ("ColorSplit".equals(keyframeName)) {
                colorSplitX = values[0];
                colorSplitY = values[1];
            }
        }

        Matrix4f transform = new Matrix4f();
        transform.scale(scale, scale, 1f);
        transform.translate(translateX, translateY, 0f);

        // The source model matrix is swapped only for the transform pass and restored straight
        // after, so later users of the source see it unchanged.
        float[] oldModelMatrix = source.getModelMatrix();
        source.setModelMatrix(transform.getArray());

        transformFilter.drawSprite(this.sprites[0], source, this.sprites[0].getBounds());

        source.setModelMatrix(oldModelMatrix);

        // With no split offset a plain pass copies the frame; the split filter is used only when
        // an offset is present.
        if (colorSplitX == 0 && colorSplitY == 0) {
            passFilter.drawSprite(this.sprites[1], this.sprites[0], this.sprites[1].getBounds());
        } else {
            colorSplitFilter.setCyanOffset(colorSplitX, colorSplitY);
            colorSplitFilter.setMagentaOffset(-colorSplitX, -colorSplitY);
            colorSplitFilter.drawSprite(this.sprites[1], this.sprites[0], this.sprites[1].getBounds());
        }

        feedbackFilter.setBlendSprite(this.sprites[1]);
        feedbackFilter.drawSprites(dest, sprites, rect);

        // Updated last so the next frame measures from this frame's start time.
        lastTimeMillis = currentTimeMillis;
    }

    @Override
    public void release() {
        resourceManager = null;

        passFilter.release();
        transformFilter.release();
        colorSplitFilter.release();

        for (int i = 0; i < sprites.length; ++i) {
            sprites[i].release();
        }
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        markDirty();
    }

    public void markDirty() {
        this.dirty = true;
    }

    /**
     * Keyframes are appended on every call and never removed, so each rebuild adds a fresh set
     * after the existing ones; because later keyframes win, the newest set sets the values.
     */
    public void buildKeyframes() {
        float duration = 0.15f;
        float delay = 0.03f;
        float timeOffset = 0.1f;

        // Times are in seconds; with the values below, two bounces run from 0.1 s to 0.76 s (each
        // bounce takes 0.15 + 0.03 + 0.03 + 0.15 = 0.36 s).
        timeline.addKeyframe(new Keyframe("ColorSplit", timeOffset, timeOffset + 0.09f, new float[] { 0, 0 }, new float[] { 0, colorSplitAmount }));

        int iterations = 2;
        for (int i = 0; i < iterations; i++) {

            timeline.addKeyframe(new Keyframe("Scale", timeOffset, timeOffset + duration, new float[] { 1 }, new float[] { scaleFactor }));
            timeOffset += duration;

            timeline.addKeyframe(new Keyframe("Translate", timeOffset, timeOffset + delay, new float[] { 0, 0 }, new float[] { -10, 10 }));
            timeOffset += delay;

            timeline.addKeyframe(new Keyframe("Translate", timeOffset, timeOffset + delay, new float[] { -10, 10 }, new float[] { 0, 0 }));
            timeOffset += delay;

            timeline.addKeyframe(new Keyframe("Scale", timeOffset, timeOffset + duration, new float[] { 1 }, new float[] { 1 }));
            timeOffset += duration;
        }

        // A 1 ms final segment snaps the scale back to 1 at the end.
        float endOffset = (float) (timeOffset + 0.001);

        timeline.addKeyframe(new Keyframe("Scale", timeOffset, endOffset, new float[] { scaleFactor * 1 }, new float[] { 1 }));

        // Fades the split back to zero over the last 0.09 s.
        timeline.addKeyframe(new Keyframe("ColorSplit", endOffset - 0.089999996f, endOffset, new float[] { 0, colorSplitAmount }, new float[] { 0, 0 }));

        // Clears elapsed time and the done flags so the new keyframes start from zero.
        reset();
    }

    public void reset() {
        lastTimeMillis = -1;
        elapsedSeconds = 0;

        scale = 1f;
        translateX = 0f;
        translateY = 0f;
        colorSplitX = 0f;
        colorSplitY = 0f;

        timeline.resetKeyframes();
    }

    public void setColorSplitAmount(float colorSplitAmount) {
        this.colorSplitAmount = colorSplitAmount;
        markDirty();
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
        markDirty();
    }

    /** =========================================================================================
     * Keyframe class
     * ========================================================================================= */
    public class Keyframe {
        private String name;
        private float start, end;
        private float from[], to[];
        private boolean done;

        /**
         * The from and to arrays are stored by reference and must have the same length.
         */
        public Keyframe(String name, float start, float end, float from[], float to[]) {
            this.name = name;
            this.start = start;
            this.end = end;
            this.from = from;
            this.to = to;
            reset();
        }

        public String getName() {
            return name;
        }

        public void setDone(boolean done) {
            this.done = done;
        }

        /**
         * Linear blend from "from" to "to"; time is clamped to end, so results past the end stay
         * at "to". A zero-length span returns "to".
         */
        public float[] interpolate(float elapsedSeconds) {
            float[] out = new float[from.length];
            float a, b;

            float t = Math.min(elapsedSeconds, end);

            if (end - start == 0) {
                a = 0f;
                b = 1f;
            } else {
                b = (t - start) / (end - start);
                a = (end - t) / (end - start);
            }

            for (int i = 0; i < from.length; i++) {
                out[i] = from[i] * a + to[i] * b;
            }

            return out;
        }

        public float getStart() {
            return start;
        }

        public float getEnd() {
            return end;
        }

        public boolean isDone() {
            return this.done;
        }

        public void reset() {
            this.done = false;
        }
    }

    /** =========================================================================================
     * KeyframeTimeline class
     * ========================================================================================= */
    public class KeyframeTimeline {
        private List<Keyframe> keyframes;

        public KeyframeTimeline() {
            keyframes = new ArrayList<>();
        }

        public List<Keyframe> getActiveKeyframes(float elapsedSeconds) {
            Iterator<Keyframe> iterator = keyframes.iterator();
            List<Keyframe> activeKeyframes = new LinkedList<>();

            while (iterator.hasNext()) {
                Keyframe keyframe = iterator.next();

                // A keyframe is active inside its span, or once more after its end so its final
                // value is applied even if a frame skipped past it.
                if ((keyframe.getStart() <= elapsedSeconds && keyframe.getEnd() >= elapsedSeconds)
                        || (keyframe.getEnd() < elapsedSeconds && !keyframe.isDone())) {
                    if (keyframe.getEnd() <= elapsedSeconds) {
                        keyframe.setDone(true);
                    }

                    activeKeyframes.add(keyframe);
                }
            }

            return activeKeyframes;
        }

        public void resetKeyframes() {
            Iterator<Keyframe> iterator = keyframes.iterator();
            while (iterator.hasNext()) {
                Keyframe keyframe = iterator.next();
                keyframe.reset();
            }
        }

        public void addKeyframe(Keyframe keyframe) {
            keyframes.add(keyframe);
        }
    }
}
