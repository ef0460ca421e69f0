package com.navercorp.vtech.broadcast.record.filter.ar.particle;

import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property.EllipsoidEmitterProperty;

/**
 * Particle controller
 *
 */
public class EmitterController extends ParticleEmitter {

    public EmitterController(final EllipsoidEmitterProperty property, final EmissionEnergy energy) {
        super(property, energy);
        // Cost per particle in energy units; e.g. a rate of 100 gives 10000, so one second's worth
        // (1,000,000) emits 100. Rate 0 or above 1,000,000 makes this non-positive and configure
        // throws.
        final int consumeEnergy = (int) (1000000F / property.getEmissionRate());
        energy.configure(consumeEnergy, 0);
    }

    public void emit(final EmissionHelper helper, final float[] rotation) {
        // Adds a large burst before every emit; since ARFilter also refills by time, the emission
        // rate is limited mostly by pool capacity.
        energy.replenishByTime(this, 3000000L);
        emit((ParticleEmitHelper) helper, rotation);
    }
}
