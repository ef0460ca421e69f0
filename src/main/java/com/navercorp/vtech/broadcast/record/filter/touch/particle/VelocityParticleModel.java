package com.navercorp.vtech.broadcast.record.filter.touch.particle;

import com.navercorp.vtech.broadcast.record.filter.ar.particle.ParticleEmitHelper;
import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.motion.OrbitPath;
import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property.TouchDragEmitterProperty;
import com.navercorp.vtech.util.opengl.math.Vector3;

/**
 * Places particles at the latest drag point and adds inertia taken from how fast the finger moved.
 */
public class VelocityParticleModel implements ParticleEmitHelper {

    private TouchDragEmitterProperty particleProperty;

    private Vector3 position;
    private Vector3 velocityDelta;
    private long diffTime;

    public VelocityParticleModel(TouchDragEmitterProperty particleProperty) {
        this.particleProperty = particleProperty;
        position = new Vector3();
        velocityDelta = new Vector3();
    }

    @Override
    public float[] transformPosition(float[] position) {
        // Only x and y get the random offset; z stays at the touch depth.
        float[] emissionPos = this.particleProperty.randomEmissionOffset();
        position[0] = this.position.x + emissionPos[0];
        position[1] = this.position.y + emissionPos[1];
        position[2] = this.position.z;
        return position;
    }

    @Override
    public float[] transformVelocity(float[] velocity) {
        int velocityInertiaRatio = this.particleProperty.getLinearMove().randomValue();

        this.particleProperty.randomVelocity(velocity);

        // Inertia is skipped before the first motion update (diffTime 0) or when the ratio is 0,
        // which also avoids dividing by zero.
        if (0 != diffTime && 0 != velocityInertiaRatio) {
            Vector3 velocityInertia = new Vector3(velocityDelta);
            // The scale is 10 / diffTime * ratio, for example a 20 px move over 10 ms with ratio 2
            // adds 20 * (10 / 10 * 2) = 40 to velocity.
            velocityInertia.scale(10.0f / diffTime * velocityInertiaRatio);
            velocity[0] += velocityInertia.x;
            velocity[1] += velocityInertia.y;
            velocity[2] += velocityInertia.z;
        }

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
     * Keeps references to the given vectors rather than copies, so callers must not change them
     * afterwards.
     */
    synchronized public void setMotion(Vector3 currentPos, Vector3 diffPos, long diffTime) {
        this.diffTime = diffTime;
        velocityDelta = diffPos;
        position = currentPos;
    }

}
