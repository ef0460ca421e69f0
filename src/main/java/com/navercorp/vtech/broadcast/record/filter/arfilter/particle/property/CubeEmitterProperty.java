package com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property;

import com.navercorp.vtech.broadcast.record.filter.ar.particle.ParticleEmitter;

/**
 * Shares the ellipsoid's settings and swaps the position sampling for a box.
 */
public class CubeEmitterProperty extends EllipsoidEmitterProperty {

    public CubeEmitterProperty(boolean fromAsset, String resourcePath) {
        super(fromAsset, resourcePath);
        emissionType = ParticleEmitter.EmitterType.CUBE;
    }

    @Override
    public float[] randomPosition(float[] pos_var) {
        pos_var[0] = position[0] + positionVar[0] * (float)(Math.random()-0.5f)*2.0f;
        pos_var[1] = position[1] + positionVar[1] * (float)(Math.random()-0.5f)*2.0f;
        pos_var[2] = position[2] + positionVar[2] * (float)(Math.random()-0.5f)*2.0f;
        return pos_var;
    }
}
