package com.navercorp.vtech.broadcast.record.filter.ar.particle;

import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.motion.OrbitPath;

/**
 * Helper for {@link ParticleEmitter#emit(ParticleEmitHelper, float[])}
 * <p> ParticleEmitter calls this method while emitting a new particle </p>
 * <p> when moving a new particle-position, velocity, acceleration</p>
 *
 */
public interface ParticleEmitHelper {

    /**
     * Is particle-motion made along with OrbitPath or not
     *
     * @return 'true' if particle-motion is made along with OrbitPath
     */
    public boolean isFollowing();

    /**
     * Set a new particle's position
     *
     * @param position source position
     * @return 'position' setting value
     */
    public float[] transformPosition(float[] position);

    /**
     * Path that a new particle follows
     *
     * @return {@link OrbitPath}
     */
    public OrbitPath getMotion();

    /**
     * Set particle's velocity on particle-movement
     *
     * @param velocity source velocity
     * @return 'velocity' setting value
     */
    public float[] transformVelocity(float[] velocity);

    /**
     * Set particle's acceleration on particle-movement
     *
     * @param acceleration source acceleration
     * @return 'acceleration' setting value
     */
    public float[] transformAcceleration(float[] acceleration);
}
