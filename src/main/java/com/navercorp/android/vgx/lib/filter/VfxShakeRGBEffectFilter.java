package com.navercorp.android.vgx.lib.filter;

import android.graphics.Rect;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.navercorp.android.vgx.lib.VgxSprite;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Zoom Blur and R,G,B split then shake
 */
public class VfxShakeRGBEffectFilter extends VgxFilter {
    private boolean dirty = true;
    private long lastTime;

    private float elapsedTime;
    private float maxTime = 10;
    private float scale, translateX, translateY, zoomBlurSize, colorSplitX, colorSplitY;
    private float speed = 1.0f;

    // Defaults
    private float maxScale = 1.25f;
    private float minScale = 0.1f;

    private ShakeFilter translateFilter;
    private VgxFilter passFilter;
    private ZoomBlurFilter zoomBlurFilter;
    private CyanMagentaSplitFilter colorSplitFilter;

    private VgxSprite sprites[];
    private Timeline2 timeline;

    public VfxShakeRGBEffectFilter() {
        this.sprites = new VgxSprite[2];
        this.translateFilter = new ShakeFilter();
        this.passFilter = new VgxFilter();
        this.zoomBlurFilter = new ZoomBlurFilter();
        this.colorSplitFilter = new CyanMagentaSplitFilter();

        for (int i = 0; i < sprites.length; i++) {
            sprites[i] = new VgxSprite();
        }

        timeline = new Timeline2();

        buildTimeline();
    }

    private void buildTimeline() {
        // s walks up from minScale in 0.2 steps and is reused at the end, so the final zoom blur
        // fades out from wherever the ramp stopped (minScale 0.1 gives 0.1, 0.3, 0.5, ending at
        // 0.7).
        float s = minScale;
        float e = maxScale;

        timeline.add(new Keyframe("Scale", 0.1f, 0.18f, new float[] { 1.00f }, new float[] { e }));

        // The zoom blur ramp starts at 0.15 s, inside the scale-up window of 0.1 to 0.18, so the
        // two effects overlap.
        float t0 = 0.15f;
        // Zoom Blur
        for (int i = 0; i < 3; i++) {
            // Three 0.03 s steps move t0 from 0.15 to 0.24; the color split and the shake below
            // are placed from that value.
            float t1 = t0 + 0.03f;
            timeline.add(new Keyframe("ZoomBlurSize", t0, t1, new float[] { s }, new float[] { s + 0.2f }));
            s += 0.2f;
            t0 = t1;
        }

        // RGB Color Split
        timeline.add(new Keyframe("ColorSplit", 0.15f, t0 + 0.03f, new float[] { 0, 0 }, new float[] { 0, 8 }));

        // Shake
        for (int i = 0; i < 1; i++) {
            // Four 0.045 s swings, then seven 0.03 s swings, put t11 0.39 s after t0 (0.63 with
            // the defaults).
            float t1 = t0 + 0.044999998f;
            float t2 = t1 + 0.044999998f;
            float t3 = t2 + 0.044999998f;
            float t4 = t3 + 0.044999998f;
            float t5 = t4 + 0.030f;
            float t6 = t5 + 0.030f;
            float t7 = t6 + 0.030f;
            float t8 = t7 + 0.030f;
            float t9 = t8 + 0.030f;
            float t10 = t9 + 0.030f;
            float t11 = t10 + 0.030f;

            timeline.add(new Keyframe("Translate", t0, t1, new float[] { 0, 0 }, new float[] { 50, 0 }));
            timeline.add(new Keyframe("Translate", t1, t2, new float[] { 50, 0 }, new float[] { 0, 50 }));
            timeline.add(new Keyframe("Translate", t2, t3, new float[] { 0, 50 }, new float[] { -50, 0 }));
            timeline.add(new Keyframe("Translate", t3, t4, new float[] { -50, 0 }, new float[] { 0, -50 }));

            // This segment starts from (0, 0), not from the (0, -50) the previous one ended at, so
            // the offset jumps when it begins.
            timeline.add(new Keyframe("Translate", t4 , t5, new float[] { 0, 0 }, new float[] { -10, 10 }));
            timeline.add(new Keyframe("Translate", t5 , t6, new float[] { -10, 10 }, new float[] { -30.000002f, 0 }));
            timeline.add(new Keyframe("Translate", t6 , t7, new float[] { -30.000002f, 0 }, new float[] { 0, -50 }));
            timeline.add(new Keyframe("Translate", t7 , t8, new float[] { 0, -50 }, new float[] { 50, 0 }));
            timeline.add(new Keyframe("Translate", t8 , t9, new float[] { 50, 0 }, new float[] { 0, 50 }));
            timeline.add(new Keyframe("Translate", t9 , t10, new float[] { 0, 50 }, new float[] { -30.000002f, 0 }));
            timeline.add(new Keyframe("Translate", t10 , t11, new float[] { -30.000002f, 0 }, new float[] { 0, -15.000001f }));
            // t0 is moved past the shake here; the keyframes below read this later value, not the
            // end of the zoom blur ramp.
            t0 = t11 + 0.03f;
            timeline.add(new Keyframe("Translate", t11 , t0, new float[] { 0, -15.000001f }, new float[] { 10, 0 }));
            // A zero-length keyframe that returns the offset to (0, 0) once time passes t0,
            // because interpolate gives its end values.
            timeline.add(new Keyframe("Translate", t0 , t0, new float[] { 10, 0 }, new float[] { 0, 0 }));
        }

        // The split fades out over the last 0.03 s of the shake, mirroring its fade-in, so it is
        // back to 0 when the shake ends.
        timeline.add(new Keyframe("ColorSplit", t0 - 0.03f, t0, new float[] { 0, 8 }, new float[] { 0, 0 }));
        timeline.add(new Keyframe("ZoomBlurSize", t0, t0 + 0.1f, new float[] { s }, new float[] { 0 }));
        // Scale returns to 1 only after the zoom blur has reached 0, 0.1 s later.
        timeline.add(new Keyframe("Scale", t0 + 0.1f, t0 + 0.1f + 0.1f, new float[] { e }, new float[] { 1.00f }));

        // Every rebuild also restarts the clock and the animated values, so a setter call restarts
        // the effect.
        reset();
    }

    public void markDirty() {
        dirty = true;
    }

    @Override
    public void load(VgxResourceManager resourceManager) {
        this.resourceManager = resourceManager;
        this.passFilter.load(this.resourceManager);
        this.translateFilter.load(this.resourceManager);
        this.zoomBlurFilter.load(this.resourceManager);
        this.colorSplitFilter.load(this.resourceManager);

        for (int i = 0; i < sprites.length; i++) {
            sprites[i].initFramebuffer(this.resourceManager, 1, 1);
        }
    }

    @Override
    public void drawSprites(@Nullable VgxSprite srcSprite, @NonNull Map<Integer, VgxSprite> previewSprites, @NonNull Rect drawArea) {
        VgxSprite sprite = previewSprites.get(0);

        if (dirty) {
            // The timeline is only appended to, never cleared, so each rebuild adds another full
            // set of keyframes next to the old ones.
            buildTimeline();
            dirty = false;
        }

        long currentTime = SystemClock.uptimeMillis();

        // lastTime is -1 after reset, so the first frame gets a delta of 0 rather than the whole
        // uptime.
        if (lastTime < 0)
            lastTime = currentTime;

        float delta = Math.abs(currentTime - lastTime);

        // Time stops advancing once it passes maxTime * speed; with speed 1 the effect holds its
        // last values after about 10 s.
        if (this.elapsedTime <= this.maxTime * speed) {
            this.elapsedTime += (delta * speed) / 1000.0f;
        }

        // Make sure the framebuffers are correct size
        int w = sprite.getTextureWidth();
        int h = sprite.getTextureHeight();

        for (int i = 0; i < sprites.length; i++) {
            // The framebuffers are made 1x1 in load and only get the source size on the first
            // draw.
            if (sprites[i].getTextureWidth() != sprite.getTextureWidth() || sprites[i].getTextureHeight() != sprite.getTextureHeight()) {
                sprites[i].release();
                sprites[i].initFramebuffer(resourceManager, w, h);
            }
        }

        // Interpolate the values into one float array
        for (Keyframe trans : timeline.getActive(elapsedTime)) {
            String name = trans.getName();
            float[] adj = trans.interpolate(elapsedTime);

            if ("Scale".equals(name)) {
                scale = adj[0];
            } else if ("Translate".equals(name)) {
                // Offsets are in pixels and are divided by the texture size here; a 50 px shift on
                // a 1000 px wide texture becomes 0.05.
                translateX = adj[0] / (float) sprite.getTextureWidth();
                translateY = adj[1] / (float) sprite.getTextureHeight();
            } else if ("ZoomBlurSize".equals(name)) {
                zoomBlurSize = adj[0];
            } else if ("ColorSplit".equals(name)) {
                colorSplitX = adj[0];
                colorSplitY = adj[1];
            }
        }

        // Pan
        translateFilter.setScale(scale);
        translateFilter.setShift(translateX, translateY);
        translateFilter.drawSprite(sprites[0], sprite, sprites[0].getBounds());

        // Zoom Blur
        VgxFilter zoomBlur = zoomBlurSize == 0 ? passFilter : zoomBlurFilter;
        if (zoomBlurSize != 0) {
            zoomBlurFilter.setBlurSize(zoomBlurSize);
        }
        zoomBlur.drawSprite(sprites[1], sprites[0], sprites[1].getBounds());

        // RGB Color Split
        if (colorSplitX != 0 || colorSplitY != 0) {
            colorSplitFilter.setCyanOffset(colorSplitX, colorSplitY);
            colorSplitFilter.setMagentaOffset(-colorSplitX, -colorSplitY);
        }

        // Actually draw the thing
        VgxFilter filter = (colorSplitX == 0 && colorSplitY == 0) ? passFilter : colorSplitFilter;
        // The result is written into srcSprite, which may be null, at drawArea.
        filter.drawSprite(srcSprite, sprites[1], drawArea);

        lastTime = currentTime;
    }

    @Override
    public void release() {
        resourceManager = null;
        this.passFilter.release();
        this.translateFilter.release();
        this.zoomBlurFilter.release();
        this.colorSplitFilter.release();

        for (int i = 0; i < sprites.length; i++) {
            sprites[i].release();
        }
    }

    public void reset() {
        lastTime = -1;
        elapsedTime = 0;
        scale = 1;
        translateX = 0;
        translateY = 0;
        zoomBlurSize = 0;
        colorSplitX = 0;
        colorSplitY = 0;

        timeline.reset();
    }

    /**
     * Rebuilds take effect on the next draw; minScale sets where the zoom blur ramp starts.
     */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
        markDirty();
    }

    public void setMaxScale(float maxScale) {
        // Values below 1 are raised to 1, so the scale keyframes never zoom out.
        if (maxScale < 1.0f) {
            maxScale = 1.0f;
        }

        this.maxScale = maxScale;
        markDirty();
    }

    /**
     * Speed scales both how fast time passes and the time limit; it also marks the timeline for a
     * rebuild and restart.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
        markDirty();
    }

    public class Timeline2 {
        private List<Keyframe> keyframes;

        public Timeline2() {
            keyframes = new ArrayList<>();
        }

        /**
         * Returns the keyframes whose window contains time, plus each one already passed that has
         * not yet been applied. That makes its end value land once even if a frame jumps past the
         * whole window, and then it drops out.
         */
        public List<Keyframe> getActive(float time) {
            Iterator<Keyframe> iter = keyframes.iterator();
            List<Keyframe> list = new LinkedList<>();

            while (iter.hasNext()) {
                Keyframe trans = iter.next();

                if ((trans.getStart() <= time && trans.getEnd() >= time) || (trans.getEnd() < time && !trans.isFinished())) {
                    // Marked finished here, so a passed keyframe is returned only on this call.
                    if (trans.getEnd() <= time) {
                        trans.setFinished(true);
                    }

                    list.add(trans);
                }
            }

            return list;
        }

        public void reset() {
            Iterator<Keyframe> iter = keyframes.iterator();

            while (iter.hasNext()) {
                Keyframe trans = iter.next();
                trans.reset();
            }
        }

        public void add(Keyframe lvk) {
            keyframes.add(lvk);
        }
    }

    public class Keyframe {
        private String name;
        private float start;
        private float end;
        private float startValues[];
        private float endValues[];
        private boolean finished;

        public Keyframe(String name, float start, float end, float startValues[], float endValues[]) {
            this.name = name;
            this.start = start;
            this.end = end;
            this.startValues = startValues;
            this.endValues = endValues;
            reset();
        }

        public String getName() {
            return name;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }

        /**
         * Linear blend between start and end values; time is clamped to end. Example: start 0.1,
         * end 0.18, values 1 to 1.25, t 0.14 gives 1.125.
         */
        public float[] interpolate(float t) {
            float adj[] = new float[startValues.length];

            // Time is clamped only from above; a time before start would extrapolate, but
            // getActive never passes one.
            t = Math.min(t, end);

            float totalT = end - start;
            // A zero-length keyframe jumps straight to its end values
            float wa = 0;
            float wb = 1;

            if (totalT != 0) {
                wa = (end - t) / totalT;
                wb = (t - start) / totalT;
            }

            for (int i = 0; i < startValues.length; i++) {
                adj[i] = startValues[i] * wa + endValues[i] * wb;
            }

            return adj;
        }

        public float getStart() {
            return start;
        }

        public float getEnd() {
            return end;
        }

        public boolean isFinished() {
            return finished;
        }

        public void reset() {
            finished = false;
        }
    }
}
