package com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property;

import com.navercorp.vtech.broadcast.record.filter.ar.particle.ParticleEmitter;

/**
 * 이미터의 기본 속성을 저장한다. (각 파티클의 개별 속성값에 해당하는 범위값을 정의한다.)
 */
public class EmitterProperty {
    /**
     * Base class for emitter settings. Each random* method samples one particle's value from the
     * range stored here.
     */
    private float particleCountMax;
    private float sizeStartMin, sizeStartMax, sizeMiddleMin, sizeMiddleMax, sizeEndMin, sizeEndMax;
    private float energyMin, energyMax;

    private float[] colorStart, colorStartVar;
    private float[] colorEnd, colorEndVar;
    private float[] velocity, velocityVar;
    private float[] acceleration, accelerationVar;
    private boolean fromAsset = false;
    private String resourcePath = null;

    private ParticleSpriteProperty sprite;

    /**
     * Subclass constructors overwrite this. NONE remains only for a bare EmitterProperty.
     */
    public ParticleEmitter.EmitterType emissionType;

    public EmitterProperty(boolean fromAsset, String resourcePath) {
        this.fromAsset = fromAsset;
        this.resourcePath = resourcePath;
        this.emissionType = ParticleEmitter.EmitterType.NONE;
    }

    public ParticleEmitter.EmitterType getEmissionType() {
        return emissionType;
    }

    public float getParticleCountMax() {
        return particleCountMax;
    }

    /**
     * Uniform in [min, max). If min is greater than max, the range just runs the other way.
     */
    public float randomSizeStart() {
        return sizeStartMin + (sizeStartMax - sizeStartMin) * (float) Math.random();
    }

    public float randomSizeMiddle() {
        return sizeMiddleMin + (sizeMiddleMax - sizeMiddleMin) * (float) Math.random();
    }

    public float randomSizeEnd() {
        return sizeEndMin + (sizeEndMax - sizeEndMin) * (float) Math.random();
    }

    public float randomEnergy() {
        return energyMin + (energyMax - energyMin) * (float) Math.random();
    }

    /**
     * Returns true if any component of colorStart or colorEnd, alpha included, is below 1.0. Both
     * arrays must be set, and colorEnd must be at least as long as colorStart.
     */
    public boolean hasTransparency() {
        for (int i = 0; i < colorStart.length; i++) {
            if (colorStart[i] < 1.0f) {
                return true; // 하나라도 1.0 미만이면 투명 계산 수행
            }
            if (colorEnd[i] < 1.0f) {
                return true;
            }
        }

        return false;
    }

    public float[] randomColorStart() {
        return randomizeColor(colorStart, colorStartVar);
    }

    public float[] randomColorEnd() {
        return randomizeColor(colorEnd, colorEndVar);
    }

    public ParticleSpriteProperty getSprite() {
        return sprite;
    }

    /**
     * Each component is source plus or minus var, uniform. Results are clamped only at the top, to
     * 1.0, so they can still go negative. For example, source 0.9 with var 0.2 gives a value in
     * [0.7, 1.0].
     */
    private float[] randomizeColor(float[] source, float[] colorVar) {
        // A new array is made each call, so callers may keep the result.
        float[] dest = new float[4];
        dest[0] = source[0] + colorVar[0] * (float)(Math.random()-0.5f)*2.0f;
        dest[1] = source[1] + colorVar[1] * (float)(Math.random()-0.5f)*2.0f;
        dest[2] = source[2] + colorVar[2] * (float)(Math.random()-0.5f)*2.0f;
        dest[3] = source[3] + colorVar[3] * (float)(Math.random()-0.5f)*2.0f;
        for (int i = 0; i<4; i++) {
           if (dest[i] > 1.0f) {
               dest[i] = 1.0f;
           }
        }
        return dest;
    }

    public EmitterProperty setParticleCountMax(int particleMax) {
        this.particleCountMax = particleMax;
        return this;
    }

    public EmitterProperty setSizeMiddle(int sizeMin, int sizeMax) {
        this.sizeMiddleMin = sizeMin;
        this.sizeMiddleMax = sizeMax;
        return this;
    }

    public EmitterProperty setSizeEnd(int sizeMin, int sizeMax) {
        this.sizeEndMin = sizeMin;
        this.sizeEndMax = sizeMax;
        return this;
    }

    public EmitterProperty setEnergy(int energyMin, int energyMax) {
        this.energyMin = energyMin;
        this.energyMax = energyMax;
        return this;
    }

    public EmitterProperty setSizeStart(int sizeMin, int sizeMax) {
        this.sizeStartMin = sizeMin;
        this.sizeStartMax = sizeMax;
        return this;
    }

    public EmitterProperty setColorEnd(float[] color, float[] colorVar) {
        this.colorEnd = color;
        this.colorEndVar = colorVar;
        return this;
    }

    public EmitterProperty setVelocity(float[] vector, float[] vectorVar) {
        this.velocity = vector;
        this.velocityVar = vectorVar;
        return this;
    }

    public EmitterProperty setAcceleration(float[] vector, float[] vectorVar) {
        this.acceleration = vector;
        this.accelerationVar = vectorVar;
        return this;
    }

    public EmitterProperty setColorStart(float[] color, float[] colorVar) {
        this.colorStart = color;
        this.colorStartVar = colorVar;
        return this;
    }

    /**
     * Fills the caller's array in place and returns it. Each axis is mean plus or minus var,
     * uniform. The array must hold at least three elements.
     */
    public float[] randomAcceleration(float[] acc_var) {
        acc_var[0] = acceleration[0] + accelerationVar[0] * (float)(Math.random()-0.5f)*2.0f;
        acc_var[1] = acceleration[1] + accelerationVar[1] * (float)(Math.random()-0.5f)*2.0f;
        acc_var[2] = acceleration[2] + accelerationVar[2] * (float)(Math.random()-0.5f)*2.0f;
        return acc_var;
    }

    /**
     * Fills the caller's array in place like randomAcceleration. Reusing one buffer avoids
     * creating a new array for each particle.
     */
    public float[] randomVelocity(float[] vel_var) {
        vel_var[0] = velocity[0] + velocityVar[0] * (float)(Math.random()-0.5f)*2.0f;
        vel_var[1] = velocity[1] + velocityVar[1] * (float)(Math.random()-0.5f)*2.0f;
        vel_var[2] = velocity[2] + velocityVar[2] * (float)(Math.random()-0.5f)*2.0f;
        return vel_var;
    }

    /**
     * The sprite is tied to this emitter's source location here. A null sprite throws
     * NullPointerException.
     */
    public void setSprite(ParticleSpriteProperty sprite) {
        sprite.setSource(fromAsset, resourcePath);
        this.sprite = sprite;

    }



}
