package com.navercorp.vtech.broadcast.record.filter.ar.particle;

import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.motion.OrbitPath;
import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property.EmitterProperty;
import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property.ParticleSpriteProperty;
import com.navercorp.vtech.util.opengl.math.Vector3;

/**
 * One pooled particle; reset() reinitialises it so the emitter can reuse dead slots without
 * allocating.
 */
public class Particle {
    private final boolean enabled = true;
    private boolean longPressActive;
    private float frameInterval;

    private int frameStart;
    private int frameEnd;

    // Particle's data
    private float[] position = new float[4];
    private float[] positionOut = new float[4];
    private float[] velocity = new float[4];
    private float[] acceleration = new float[4];
    private float[] colorStep = new float[4];
    private float[] color = new float[4];

    private float size;
    private float elapsed;
    private int frameIndex;
    private long frameTimer;

    // Initial properties
    private boolean attached = false;
    private ParticleEmitter.EmitterType type;
    private final float lifetime;
    private final float halfLifetime;

    private final float startSize;
    private final float endSize;
    private final float middleSize;
    private float sizeStep;
    private final boolean spinning;
    private final float[] startColor;
    private final float[] endColor;

    private OrbitPath motion;

    // Animation data
    private final int frameCount;
    private final float frameDuration;
    private final boolean looping;
    private final int randomFrameOffset;

    public Particle(final EmitterProperty property, final ParticleEmitHelper helper) {
        type = property.getEmissionType();
        lifetime = property.randomEnergy();
        halfLifetime = lifetime / 2;

        startSize = property.randomSizeStart();
        middleSize = property.randomSizeMiddle();
        endSize = property.randomSizeEnd();
        // The transparency flag drives colour fading in update(), despite the field name.
        spinning = property.hasTransparency();
        startColor = property.randomColorStart();
        endColor = property.randomColorEnd();

        final ParticleSpriteProperty spriteProperty = property.getSprite();
        frameCount = spriteProperty.getFrameCount();
        frameDuration = spriteProperty.getFrameDuration();
        looping = ParticleSpriteProperty.LoopMode.LOOP.equals(spriteProperty.getLoopMode());
        // Random start frame in [0, frame random offset).
        randomFrameOffset = (int) (Math.random() * property.getSprite().getFrameRandomOffset());
        frameStart = spriteProperty.getRepeatStartOffset();
        frameEnd = spriteProperty.getRepeatEndOffset();

        attached = helper.isFollowing();
        motion = helper.getMotion();

        init(helper);
    }

    private void init(final ParticleEmitHelper helper) {
        helper.transformPosition(position);
        helper.transformVelocity(velocity);
        helper.transformAcceleration(acceleration);

        size = startSize;
        // Size grows linearly to middleSize over the first half of life; e.g. 10 to 20 over a 1000
        // life gives a step of 0.02 per time unit.
        sizeStep = (middleSize - startSize) / halfLifetime;
        computeStep(endColor, startColor, colorStep, 4, lifetime);
        elapsed = 0;

        // animation
        frameIndex = randomFrameOffset;
        frameTimer = 0;
        // Long-press particles advance at the sprite's frame rate and loop between the repeat
        // offsets until endLongPress().
        if (type == ParticleEmitter.EmitterType.TOUCH_LONG_PRESS) {
            this.frameInterval = frameDuration;
            this.longPressActive = true;
        } else if (!looping) {
            // Non-looping sprites spread all frames over the lifetime, e.g. 1000 over 10 frames
            // shows each frame for 100.
            frameInterval = lifetime / frameCount;
        } else {
            this.frameInterval = frameDuration;
        }

        for (int i = 0; i < 4; i++) {
            color[i] = startColor[i];
        }
    }

    public void reset(final ParticleEmitHelper helper) {
        init(helper);
    }

    public float[] getColor() {
        return color;
    }

    /**
     * Also true once updateFrame forces elapsed to lifetime when a non-looping animation ends.
     */
    public boolean isDead() {
        return lifetime <= elapsed;
    }

    public int getFrameIndex() {
        return frameIndex;
    }

    public void endLongPress() {
        longPressActive = false;
    }

    /**
     * Following particles are offset by the orbit path; the returned array is reused and
     * overwritten on every call.
     */
    public float[] getPosition() {
        if (attached) {
            final Vector3 outPos = motion.getPosition();
            positionOut[0] = (outPos.x + position[0]);
            positionOut[1] = (outPos.y + position[1]);
            positionOut[2] = (outPos.z + position[2]);
            return positionOut;
        }
        return position;
    }

    /**
     * The velocity and position integration uses delta, while lifetime, size, colour and frame
     * timing use interval.
     */
    public void update(boolean printInfo, long interval, float delta) {
        velocity[0] += acceleration[0] * delta;
        velocity[1] += acceleration[1] * delta;
        velocity[2] += acceleration[2] * delta;
        position[0] += velocity[0] * delta;
        position[1] += velocity[1] * delta;
        position[2] += velocity[2] * delta;

        elapsed += interval;

        // Lifecycle scaling of size.
        if (elapsed < halfLifetime) {
            size += sizeStep * interval;
        } else {
            // The second half of life interpolates from middleSize to endSize instead of stepping,
            // so the size ends exactly at endSize.
            final float fraction = (elapsed - halfLifetime) / halfLifetime;
            size = (endSize - middleSize) * fraction + middleSize;
        }

        // Move to next frame.
        frameTimer += interval;
        // Lifecycle fading of colors.
        if (spinning) {
            for (int i = 0; i < color.length; i++) {
                color[i] += colorStep[i] * interval;
            }
        }
        if (attached) {
            motion.update(interval);
        }
        updateFrame(printInfo);
    }

    public float getSize() {
        return size;
    }

    private void updateFrame(final boolean printInfo) {
        if (type == ParticleEmitter.EmitterType.TOUCH_LONG_PRESS) {
            // Only one frame advances per update, even if frameTimer exceeds several frame
            // intervals.
            if (frameTimer > frameInterval) {
                frameTimer -= frameInterval;
                frameIndex++;

                if (longPressActive) {
                    // Uses == rather than >=, so a start index already past frameEnd never wraps
                    // during the press.
                    if (frameIndex == frameEnd) {
                        frameIndex = frameStart;
                    }
                } else {
                    // After the press ends, the animation plays to the last frame and the particle
                    // then dies.
                    if (frameIndex == frameCount) {
                        frameIndex = 0;
                        elapsed = lifetime;
                    }
                }
            }
        } else {
            if (frameTimer > frameInterval) {
                frameTimer -= frameInterval;
                frameIndex++;

                if (frameIndex == frameCount) {
                    frameIndex = 0;
                    if (!looping) {
                        elapsed = lifetime;
                    }
                }
            }
        }
    }

    /**
     * Per-unit-time step from start to end; the results are written into stepValues, which is also
     * returned.
     */
    private float[] computeStep(final float[] endValue, final float[] startValue, final float[] stepValues, final int numInterpValues, final float life) {
        for (int i = 0; i < numInterpValues; i++) {
            stepValues[i] = (endValue[i] - startValue[i]) / life;
        }

        return stepValues;
    }
}
