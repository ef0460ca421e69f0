package com.navercorp.vtech.broadcast.record.filter.touch.particle;

import com.navercorp.vtech.broadcast.record.filter.ar.particle.ParticleEmitHelper;
import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.motion.OrbitPath;
import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property.TouchPressEmitterProperty;
import com.navercorp.vtech.util.opengl.math.Vector3;

/**
 * Places particles at a fixed press position with random velocity and acceleration and no inertia.
 */
public class PositionParticleModel implements ParticleEmitHelper {

    private TouchPressEmitterProperty particleProperty;

    private Vector3 position;

    public PositionParticleModel(TouchPressEmitterProperty particleProperty) {
        this.particleProperty = particleProperty;
        position = new Vector3();
    }

    @Override
    public float[] transformPosition(float[] position) {
        // Only x and y get the random offset; z stays at the press depth.
        float[] emissionPos = this.particleProperty.randomEmissionOffset();
        position[0] = this.position.x + emissionPos[0];
        position[1] = this.position.y + emissionPos[1];
        position[2] = this.position.z;
        return position;
    }

    @Override
    public float[] transformVelocity(float[] velocity) {
        this.particleProperty.randomVelocity(velocity);
        return velocity;
    }

    @Override
    public float[] transformAcceleration(float[] acceleration) {
        this.particleProperty.randomAcceleration(acceleration);
        return acceleration;
    }

    @Override
    public OrbitPath getMotion() {
        // Components are drawn from 0 to 10, so after normalizing the orbit axis always points
        // into the positive octant.
        Vector3 orbitDirection = new Vector3((float) Math.random() * 10.0f, (float) Math.random() * 10.0f, (float) Math.random() * 10.0f);
        orbitDirection.normalize();
        int orbitRadius = particleProperty.getCircularMove().randomRadius();
        int orbitPeriod = particleProperty.getCircularMove().randomAngularVelocity();
        return new OrbitPath(orbitDirection, orbitRadius, orbitPeriod);
    }

    @Override
    public boolean isFollowing() {
        return true;
    }

    /**
     * Keeps a reference to currentPos rather than a copy.
     */
    synchronized public void setPosition(Vector3 currentPos) {
        position = currentPos;
    }
}
