package com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property;

import com.navercorp.vtech.broadcast.record.filter.ar.particle.ParticleEmitter;

public class EllipsoidEmitterProperty extends EmitterProperty {
    public float[] position;
    public float[] positionVar;
    private int emissionRate;
    private boolean orbitPosition;
    private boolean orbitVelocity;
    private boolean orbitAcceleration;

    public EllipsoidEmitterProperty(boolean fromAsset, String resourcePath) {
        super(fromAsset, resourcePath);
        emissionType = ParticleEmitter.EmitterType.ELLIPSOID;
    }

    /**
     * Squared length of the first three components, which avoids a square root in the rejection
     * test.
     */
    private float lengthSquared(float[] val) {
        float result = 0.0f;
        result = val[0] * val[0] + val[1] * val[1] + val[2] * val[2];

        return result;
    }

    public EllipsoidEmitterProperty setOrbitPosition(boolean orbitPosition) {
        this.orbitPosition = orbitPosition;
        return this;
    }

    public EllipsoidEmitterProperty setEmissionRate(int emissionRate) {
        this.emissionRate = emissionRate;
        return this;
    }

    public EllipsoidEmitterProperty setOrbitAcceleration(boolean orbitAcceleration) {
        this.orbitAcceleration = orbitAcceleration;
        return this;
    }

    public EllipsoidEmitterProperty setPosition(float[] position, float[] positionVar) {
        this.position = position;
        this.positionVar =positionVar;
        return this;
    }

    public int getEmissionRate() {
        return emissionRate;
    }

    public boolean isOrbitPosition() {
        return orbitPosition;
    }

    public boolean isOrbitVelocity() {
        return orbitVelocity;
    }


    public boolean isOrbitAcceleration() {
        return orbitAcceleration;
    }



    public EllipsoidEmitterProperty setOrbitVelocity(boolean orbitVelocity) {
        this.orbitVelocity = orbitVelocity;
        return this;
    }

    /**
     * Samples uniformly inside a unit sphere, stretches the result by positionVar per axis into an
     * ellipsoid, and offsets it by position. pos_var is filled in place.
     */
    public float[] randomPosition(float[] pos_var) {
        // Rejection sampling. A point in the cube [-1, 1]^3 is kept only if it lies inside the
        // unit sphere. About 52% of tries succeed, so on average fewer than two tries are needed.
        while(true) { // quick-and-dirty test to get points in a sphere
            pos_var[0] = (float) (Math.random() - 0.5f) * 2.0f;
            pos_var[1] = (float) (Math.random() - 0.5f) * 2.0f;
            pos_var[2] = (float) (Math.random() - 0.5f) * 2.0f;

            if (lengthSquared(pos_var) > 1.0f) {
                continue;
            }

            break;
        }

        // Scaling happens after the sphere test, so positionVar sets the semi-axes. For example,
        // var (2, 1, 1) gives an ellipsoid twice as long along X.
        pos_var[0] *= positionVar[0];
        pos_var[1] *= positionVar[1];
        pos_var[2] *= positionVar[2];

        pos_var[0] += position[0];
        pos_var[1] += position[1];
        pos_var[2] += position[2];
        return pos_var;
    }

}
