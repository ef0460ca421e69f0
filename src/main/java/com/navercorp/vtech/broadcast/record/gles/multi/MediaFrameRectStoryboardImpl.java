package com.navercorp.vtech.broadcast.record.gles.multi;

import android.view.animation.Interpolator;

import java.util.concurrent.CopyOnWriteArrayList;

public class MediaFrameRectStoryboardImpl implements IMediaFrameRectStoryboard {


    public enum PlayState {
        STOP,
        PLAYING
    }

    private CopyOnWriteArrayList<FrameRectAnimation> animations;
    private FrameRectProperties values;
    private Runnable endAction;
    private long elapsedTime;
    private PlayState state = PlayState.STOP;
    private long startTime;

    // The end action only runs when playback finished on its own, not on a user stop.
    private void finish(boolean isUserStop) {
        this.state = PlayState.STOP;
        this.startTime = -1;
        this.elapsedTime = -1;
        if (!isUserStop && this.endAction != null) {
            this.endAction.run();
        }
    }

    @Override
    public IMediaFrameRectAnimation addAnimation(PropertyTypes type, float from, float to, long beginTime, long duration) {
        FrameRectAnimation animation = new FrameRectAnimation(type, from, to, beginTime, duration);
        this.animations.add(animation);
        return animation;
    }

    @Override
    public void clearAnimation() {
        stopAnimation();
        this.animations.clear();
    }

    @Override
    public void setEndAction(Runnable endAction) {
        this.endAction = endAction;
    }

    @Override
    public void removeAnimation(IMediaFrameRectAnimation animation) {
        if (animation != null) {
            this.animations.remove(animation);
        }
    }

    @Override
    public void startAnimation() {
        for (FrameRectAnimation animation : this.animations) {
            animation.resetLastTime();
        }
        this.startTime = System.currentTimeMillis();
        this.elapsedTime = 0;
        this.state = PlayState.PLAYING;
    }

    @Override
    public void stopAnimation() {
        finish(true);
    }

    public MediaFrameRectStoryboardImpl() {
        this.startTime = -1;
        this.elapsedTime = 0;
        this.values = new FrameRectProperties();
        this.animations = new CopyOnWriteArrayList<>();
    }

    // Returns the changed properties for the current time, or null when nothing changed.
    public FrameRectProperties evaluate() {
        boolean allFinished;
        boolean changed = false;
        if (this.state == PlayState.PLAYING) {
            // Elapsed time is wall-clock milliseconds since startAnimation, so a system clock
            // change shifts every animation's progress.
            this.elapsedTime = System.currentTimeMillis() - this.startTime;
            // Cleared each frame so the result holds only properties that changed in this call;
            // untouched ones stay null.
            this.values.clear();
            allFinished = true;
            for (FrameRectAnimation frameRectAnimation : this.animations) {
                if (this.elapsedTime >= FrameRectAnimation.getBeginTime(frameRectAnimation)) {
                    long beginTime = this.elapsedTime - FrameRectAnimation.getBeginTime(frameRectAnimation);
                    Float valueAt = frameRectAnimation.valueAt(beginTime);
                    if (valueAt != null) {
                        this.values.set(FrameRectAnimation.getType(frameRectAnimation), valueAt.floatValue());
                        changed = true;
                    }
                    // An animation counts as finished only once the local time strictly passes its
                    // duration, so one extra evaluate runs after it reaches its end value.
                    if (FrameRectAnimation.getDuration(frameRectAnimation) < beginTime) {
                        continue;
                    }
                }
                // Reached by animations not yet begun or still running; either keeps the
                // storyboard playing.
                allFinished = false;
            }
            // With no animations the loop leaves this true, so the first evaluate after start
            // stops playback and runs the end action.
            if (allFinished) {
                finish(false);
            }
            if (changed) {
                return this.values;
            }
        }
        return null;
    }

    public class FrameRectProperties {
        public Float opacity;
        public Integer positionX;
        public Integer positionY;
        public Float scale;

        public FrameRectProperties() {
        }

        public void clear() {
            this.positionY = null;
            this.positionX = null;
            this.scale = null;
            this.opacity = null;
        }

        public void set(PropertyTypes propertyTypes, float value) {
            if (propertyTypes == PropertyTypes.OPACITY) {
                this.opacity = Float.valueOf(value);
            }
            if (propertyTypes == PropertyTypes.X) {
                // The float is truncated toward zero, so 12.9 becomes 12 and -0.5 becomes 0.
                this.positionX = Integer.valueOf((int) value);
            }
            if (propertyTypes == PropertyTypes.Y) {
                this.positionY = Integer.valueOf((int) value);
            }
            if (propertyTypes == PropertyTypes.SCALE) {
                this.scale = Float.valueOf(value);
            }
        }
    }

    public class FrameRectAnimation implements IMediaFrameRectAnimation {
        private final long beginTime;
        private final float from;
        private Interpolator interpolator;
        private long lastTime;
        private final long duration;
        private final float to;
        private final PropertyTypes type;

        public FrameRectAnimation(PropertyTypes type, float from, float to, long beginTime, long duration) {
            // lastTime of -1 never equals a clamped time of zero or more, so the first valueAt
            // always returns a value.
            this.lastTime = -1;
            this.type = type;
            this.from = from;
            this.to = to;
            this.duration = duration;
            this.beginTime = beginTime;
            this.lastTime = -1;
        }

        public static long getBeginTime(FrameRectAnimation animation) {
            return animation.beginTime;
        }

        public static PropertyTypes getType(FrameRectAnimation animation) {
            return animation.type;
        }

        public static long getDuration(FrameRectAnimation animation) {
            return animation.duration;
        }

        @Override
        public void setInterpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
        }

        public void resetLastTime() {
            this.lastTime = -1;
        }

        // Returns null when the value for this time was already produced.
        public Float valueAt(long time) {
            long total = this.duration;
            // Clamping to the duration means every call past the end maps to the same time, which
            // the lastTime check then reports as no change.
            if (time > total) {
                time = total;
            }
            // Skips repeated times so evaluate reports only real changes; resetLastTime clears
            // this on every start so the first value is produced again.
            if (this.lastTime == time) {
                return null;
            }
            this.lastTime = time;
            Interpolator interpolator = this.interpolator;
            // A zero duration yields "to" straight away.
            float fraction = total == 0 ? 1.0f : ((float) time) / ((float) total);
            if (interpolator == null) {
                // Linear mix from "from" to "to", e.g. from 0, to 100, time 250, duration 1000
                // gives 25.
                return Float.valueOf(((this.to - this.from) * fraction) + this.from);
            }
            return Float.valueOf(((this.to - this.from) * interpolator.getInterpolation(fraction)) + this.from);
        }
    }
}
