package com.navercorp.vtech.broadcast.record.filter.ar.particle;

import java.security.InvalidParameterException;

/**
 * Particle-energy is used to configure emission
 *
 */
public class EmissionEnergy {
    private int consumingEnergy = 1;
    private int stockEnergy = 0;

    /**
     * Set emission settings
     *
     * @param newConsumingEnergy unit of energy needed to emit particle
     * @param newStockEnergy     initial stocked energy
     */
    public void configure(int newConsumingEnergy, int newStockEnergy) {
        // A zero or negative cost would let the emit loop run without spending energy.
        if (0 >= newConsumingEnergy) {
            throw new InvalidParameterException("Consuming-emission-energy should be more than zero");
        }

        consumingEnergy = newConsumingEnergy;
        stockEnergy = newStockEnergy;
    }

    /**
     * Is there enough energy to emit one particle or not
     *
     * @return 'true' if the stocked energy covers one emission
     */
    public boolean hasEnergy() {
        return stockEnergy >= consumingEnergy;
    }

    /**
     * Consume the energy of one emission
     */
    public void consume() {
        stockEnergy -= consumingEnergy;
    }

    /**
     * Re-fill emission energy while the emitter is not full
     *
     * @param emitter        {@link ParticleEmitter}
     * @param emissionEnergy amount of energy to add
     */
    public void replenishByTime(ParticleEmitter emitter, long emissionEnergy) {
        // No energy builds up while the pool is full, so a freed slot does not trigger a burst of
        // stored emissions.
        if (emitter.getCapacity() > emitter.getActiveCount()) {
            // Long amount is narrowed to int by +=, so very large refills can overflow.
            stockEnergy += emissionEnergy;
        }
    }

    /**
     * Re-fill emission energy amount after emit particle
     *
     * @param emitter           {@link ParticleEmitter}
     * @param consumedParticles count of particle emitted
     */
    public void replenishByCount(ParticleEmitter emitter, int consumedParticles) {
        if (emitter.getCapacity() > emitter.getActiveCount()) {
            stockEnergy += consumingEnergy * consumedParticles;
        }
    }

    /**
     * Clear the stocked energy
     */
    public void reset() {
        stockEnergy = 0;
    }
}
