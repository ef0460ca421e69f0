package com.navercorp.vtech.broadcast.record.filter.ar.particle;

import android.opengl.Matrix;

import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.motion.OrbitPath;
import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property.EllipsoidEmitterProperty;

/**
 * Helper for {@link EmitterController#emit(EmissionHelper, float[])}
 *
 */
public class EmissionHelper implements ParticleEmitHelper {
    private EllipsoidEmitterProperty property;
    private float[] cameraRotation;
    private final float[] rotatedVec = new float[4];

    private final boolean applyToPosition;
    private final boolean applyToVelocity;
    private final boolean applyToAcceleration;

    public EmissionHelper(final EllipsoidEmitterProperty property) {
        this.property = property;
        applyToPosition = property.isOrbitPosition();
        applyToVelocity = property.isOrbitVelocity();
        applyToAcceleration = property.isOrbitAcceleration();
    }

    @Override
    public float[] transformPosition(float[] position) {
        property.randomPosition(position);
        if (cameraRotation != null && applyToPosition) {
            // Before the first setCameraRotation the rotation array is null, so values are left
            // unrotated.
            Matrix.multiplyMV(rotatedVec, 0, cameraRotation, 0, position, 0);
            System.arraycopy(rotatedVec, 0, position, 0, 4);
        }
        return position;
    }

    @Override
    public float[] transformVelocity(float[] velocity) {
        property.randomVelocity(velocity);
        if (cameraRotation != null && applyToVelocity) {
            Matrix.multiplyMV(rotatedVec, 0, cameraRotation, 0, velocity, 0);
            System.arraycopy(rotatedVec, 0, velocity, 0, 4);
        }
        return velocity;
    }

    @Override
    public float[] transformAcceleration(float[] acceleration) {
        property.randomAcceleration(acceleration);
        if (cameraRotation != null && applyToAcceleration) {
            Matrix.multiplyMV(rotatedVec, 0, cameraRotation, 0, acceleration, 0);
            System.arraycopy(rotatedVec, 0, acceleration, 0, 4);
        }
        return acceleration;
    }

    /**
     * @param rotation camera rotation matrix
     */
    public void setCameraRotation(final float[] rotation) {
        // Stores the reference, not a copy, so later camera updates to the array show through.
        cameraRotation = rotation;
    }

    /**
     * Particles from this helper never follow an orbit path.
     */
    @Override
    public boolean isFollowing() {
        return false;
    }

    @Override
    public OrbitPath getMotion() {
        return null;
    }
}
