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

public class VfxZoomRGBFilter extends VgxFilter {
    /**
     * Reference frame size; offsets and split sizes are given for 720x1280 and scaled by actual
     * texture size over reference.
     */
    private final int refWidth = 720;
    private final int refHeight = 1280;
    private boolean dirty = true;
    private long lastTime;

    private float progress;
    private float maxTime = 10;
    private float scale, translateX, translateY, colorSplitX, colorSplitY;
    private float timelineStart = 0.12f, step = 0.03f, offsetX = 50, offsetY = 50, splitX = 0, splitY = 30, scaleAmount = 2;
    private float speed = 1.0f;

    private VgxFilter passFilter;
    private TransformFilter zoomFilter;
    private CyanMagentaSplitFilter colorSplitFilter;

    private VgxSprite frameSprite;
    private Timeline2 timeline;

    public VfxZoomRGBFilter() {
        this.filterName = "ZoomRGB";
        this.passFilter = new VgxFilter();
        this.zoomFilter = new TransformFilter();
        this.colorSplitFilter = new CyanMagentaSplitFilter();
        this.frameSprite = new VgxSprite();
        this.timeline = new Timeline2();
        reset();
    }

    public void setSpeed(final float speed) {
        this.speed = speed;
        markDirty();
    }

    public void skipToEnd() {
        // Pushes progress past maxTime so every keyframe counts as passed; each one not yet
        // finished applies its end value once on the next draw.
        this.progress = this.maxTime + 1;
    }
    
    public void markDirty() {
        dirty = true;
    }

    @Override
    public void load(VgxResourceManager resourceManager) {
        this.resourceManager = resourceManager;
        this.passFilter.load(resourceManager);
        this.zoomFilter.load(this.resourceManager);
        this.colorSplitFilter.load(this.resourceManager);
    }

    @Override
    public void drawSprites(@Nullable VgxSprite srcSprite, @NonNull Map<Integer, VgxSprite> previewSprites, @NonNull Rect drawArea) {
        VgxSprite sprite = previewSprites.get(0);

        if (dirty) {
            // The factor is actual over reference, so a 360 px wide texture gets factor 0.5 and a 50
            // px offset becomes 25 px.
            float scaleX = (float) sprite.getTextureWidth() / (float) refWidth;
            float scaleY = (float) sprite.getTextureHeight() / (float) refHeight;

            float t0 = timelineStart;
            float ox = offsetX * scaleX;
            float oy = offsetY * scaleY;
            float sx = splitX * scaleX;
            float sy = splitY * scaleY;

            // Clearing first keeps rebuilds from stacking duplicate keyframes.
            timeline.clear();

            // Zoom in over 0.1 to 0.18 s; it is undone by the Scale keyframe at 0.8 to 0.88 s.
            timeline.add(new Keyframe("Scale", 0.1f, 0.18f, new float[] { 1.00f }, new float[] { scaleAmount }));

            // RGB Color Split
            timeline.add(new Keyframe("ColorSplit", t0, t0 + step * 3, new float[] { 0, 0 }, new float[] { sx, sy }));

            float t1 = t0 + step;
            float t2 = t1 + step;
            float t3 = t2 + step;
            float t4 = t3 + step;
            float t5 = t4 + step;
            float t6 = t5 + step;
            float t7 = t6 + step;
            float t8 = t7 + step;

            timeline.add(new Keyframe("Translate", t0, t1, new float[] { 0, 0 }, new float[] { -ox * 0.2f, oy * 0.2f }));
            timeline.add(new Keyframe("Translate", t1, t2, new float[] { -ox * 0.2f, oy * 0.2f }, new float[] { -ox * 0.6f, 0 }));
            timeline.add(new Keyframe("Translate", t2, t3, new float[] { -ox * 0.6f, 0 }, new float[] { 0, -oy }));
            timeline.add(new Keyframe("Translate", t3, t4, new float[] { 0, -oy }, new float[] { ox, 0 }));
            timeline.add(new Keyframe("Translate", t4, t5, new float[] { ox, 0 }, new float[] { 0, oy }));
            timeline.add(new Keyframe("Translate", t5, t6, new float[] { 0, oy }, new float[] { -ox * 0.6f, 0 }));
            timeline.add(new Keyframe("Translate", t6, t7, new float[] { -ox * 0.6f, 0 }, new float[] { 0, -oy * 0.3f }));
            timeline.add(new Keyframe("Translate", t7, t8, new float[] { 0, -oy * 0.3f }, new float[] { ox * 0.2f, 0 }));
            // A zero-length keyframe that puts the offset back to (0, 0) at t8.
            timeline.add(new Keyframe("Translate", t8, t8, new float[] { ox * 0.2f, 0 }, new float[] { 0, 0 }));
            // The split fades out over the last three steps, from t5 to t8, which ends together
            // with the shake.
            timeline.add(new Keyframe("ColorSplit", t8 - step * 3, t8, new float[] { sx, sy }, new float[] { 0, 0 }));

            timeline.add(new Keyframe("Scale", 0.8f, 0.88f, new float[] { scaleAmount }, new float[] { 1.00f }));
            // Unlike the other filter, a rebuild here does not call reset, so changing a setting
            // mid-animation keeps the current progress.
            dirty = false;
        }

        long currentTime = SystemClock.uptimeMillis();

        if (lastTime < 0) {
            lastTime = currentTime;
        }

        float delta = Math.abs(currentTime - lastTime);

        // Progress stops growing once it passes maxTime * speed, which freezes the last values.
        if (this.progress <= this.maxTime * speed) {
            this.progress += (delta * speed) / 1000.0f;
        }

        // Make sure the framebuffer is ready and the correct size
        if (!frameSprite.isReady() || frameSprite.getTextureWidth() != sprite.getTextureWidth() || frameSprite.getTextureHeight() != sprite.getTextureHeight()) {
            frameSprite.release();
            frameSprite.initFramebuffer(resourceManager, sprite.getTextureWidth(), sprite.getTextureHeight());
        }

        // Interpolate the values into one float array
        for (Keyframe trans : timeline.getActive(this.progress)) {
            String name = trans.getName();
            float[] adj = trans.interpolate(this.progress);

            if ("Scale".equals(name)) {
                scale = adj[0];
            } else if ("Translate".equals(name)) {
                // Pixel offsets become fractions of the texture, which is the unit used in the
                // model matrix translate.
                translateX = adj[0] / (float) sprite.getTextureWidth();
                translateY = adj[1] / (float) sprite.getTextureHeight();
            } else if ("ColorSplit".equals(name)) {
                colorSplitX = adj[0];
                colorSplitY = adj[1];
            }
        }

        // The matrix is scaled first, then translated, so the shift is applied in the scaled space
        // and gets multiplied by scale.
        Matrix4f model = new Matrix4f();
        model.scale(scale, scale, 1.0f);
        model.translate(translateX, translateY, 0);

        float[] original = sprite.getModelMatrix();
        // The source sprite's matrix is swapped only for the zoom pass and restored after it, so
        // other users of the sprite see it unchanged.
        sprite.setModelMatrix(model.getArray());
        zoomFilter.drawSprite(frameSprite, sprite, frameSprite.getBounds());
        sprite.setModelMatrix(original);

        if (colorSplitX != 0 || colorSplitY != 0) {
            colorSplitFilter.setCyanOffset(colorSplitX, colorSplitY);
            colorSplitFilter.setMagentaOffset(-colorSplitX, -colorSplitY);
        }

        // When both split offsets are zero the pass filter is used, so no split pass is drawn.
        VgxFilter filter = (colorSplitX == 0 && colorSplitY == 0) ? passFilter : colorSplitFilter;
        filter.drawSprite(srcSprite, frameSprite, drawArea);

        lastTime = currentTime;
    }

    @Override
    public void release() {
        resourceManager = null;
        this.passFilter.release();
        this.zoomFilter.release();
        this.colorSplitFilter.release();
        this.frameSprite.release();
    }

    public void reset() {
        lastTime = -1;
        progress = 0;
        scale = 1;
        translateX = 0;
        translateY = 0;
        colorSplitX = 0;
        colorSplitY = 0;

        // Only the finished flags are cleared; the keyframes stay until the next rebuild.
        timeline.resetKeyframes();
    }
    
    public void setColorSplit(float x, float y) {
        splitX = x;
        splitY = y;
        markDirty();
    }

    public void setScale(float s) {
        scaleAmount = s;
        markDirty();
    }

    /**
     * One value sets both axes; each is still scaled separately by the reference width and height.
     */
    public void setOffset(float s) {
        offsetX = s;
        offsetY = s;
        markDirty();
    }

    public class Timeline2 {
        private List<Keyframe> keyframes;

        public Timeline2() {
            keyframes = new ArrayList<>();
        }

        public List<Keyframe> getActive(float t) {
            Iterator<Keyframe> iter = keyframes.iterator();
            List<Keyframe> list = new LinkedList<>();

            while (iter.hasNext()) {
                Keyframe lvk = iter.next();

                // Passed keyframes that are not finished are returned once, so their end values
                // still apply after a large time jump.
                if ((lvk.getStart() <= t && lvk.getEnd() >= t) || (lvk.getEnd() < t && !lvk.isFinished())) {
                    if (lvk.getEnd() <= t) {
                        lvk.setFinished(true);
                    }

                    list.add(lvk);
                }
            }

            return list;
        }

        public void clear() {
            keyframes.clear();
        }

        public void add(Keyframe lvk) {
            keyframes.add(lvk);
        }

        public void resetKeyframes() {
            Iterator<Keyframe> iter = keyframes.iterator();

            while (iter.hasNext()) {
                Keyframe lvk = iter.next();
                lvk.reset();
            }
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

        public float[] interpolate(float t) {
            float adj[] = new float[startValues.length];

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
