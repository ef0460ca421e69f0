package com.navercorp.vtech.broadcast.record.filter.ar.particle;

import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property.EmitterProperty;

/**
 * Infinite particle emitter of which particle pool is fixed size
 *
 */
public class ParticleEmitter {
    public Particle[] particles;
    public final int capacity;
    public int activeCount;
    public EmissionEnergy energy;
    public EmitterProperty property;

    /**
     * Constructor
     *
     * @param property {@link EmitterProperty}
     * @param energy   {@link EmissionEnergy}
     */
    public ParticleEmitter(final EmitterProperty property, final EmissionEnergy energy) {
        this.property = property;
        capacity = (int) property.getParticleCountMax();
        particles = new Particle[capacity];
        activeCount = 0;
        this.energy = energy;
    }

    /**
     * {@link EmitterType}
     *
     * @return {@link EmitterType}
     */
    public EmitterType getMotionModel() {
        return property.getEmissionType();
    }

    /**
     * List of particles
     *
     * @return List of particle
     */
    public Particle[] getParticles() {
        return particles;
    }

    /**
     * {@link EmissionEnergy}
     *
     * @return {@link EmissionEnergy}
     */
    public EmissionEnergy getEnergy() {
        return energy;
    }

    /**
     * Maximum particle count
     *
     * @return 'capacity' value
     */
    public int getCapacity() {
        return capacity;
    }

    /**
     * Active particle count if lifetime is still positive
     *
     * @return 'activeCount' value
     */
    public int getActiveCount() {
        return activeCount;
    }

    /**
     * Remove all particle if lifetime is not positive,
     * it set inactive state of particle used
     */
    public void removeDead() {
        // Swaps dead particles to the tail and shrinks activeCount; the swapped-in particle is
        // checked again at the same index. Order is not preserved.
        for (int index = 0; index < activeCount - 1; ) {
            if (particles[index].isDead()) {
                swap(particles, index, activeCount - 1);
                activeCount--;
                continue;
            }
            index++;
        }
        // The loop never inspects the last slot, so it is checked here.
        if (1 <= activeCount) {
            if (particles[activeCount - 1].isDead()) {
                activeCount--;
            }
        }
    }

    /**
     * Despite its name, only ends the long press on every live particle.
     */
    public void updateParticles() {
        for (int i = 0; i < activeCount; i++) {
            if (!particles[i].isDead()) {
                particles[i].endLongPress();
            }
        }
    }

    /**
     * Reuse new particle by rolling(re-initialize) particle,
     * memory will not increased after all pool particles is made
     *
     * @param helper   {@link ParticleEmitHelper}
     * @return count of particle emitted
     */
    public synchronized int emit(final ParticleEmitHelper helper, final float[] rotation) {
        int emitCount = 0;
        while (energy.hasEnergy()) {
            // Stops at capacity while leftover energy stays stored for later calls.
            if (capacity <= activeCount + emitCount) {
                break;
            }
            // A slot past activeCount that still holds a live particle stops emission and drops
            // all stored energy.
            if (emitAt(helper, particles, activeCount + emitCount) == false) {
                energy.reset();
                break;
            }
            emitCount++;
            energy.consume();
        }
        activeCount += emitCount;
        return emitCount;
    }

    private boolean emitAt(final ParticleEmitHelper helper, final Particle[] particles, final int index) {
        if (particles[index] == null) {
            particles[index] = new Particle(property, helper);
        } else if (particles[index].isDead()) {
            particles[index].reset(helper);
        } else {
            return false;
        }
        return true;
    }

    private void swap(final Particle[] particles, final int a, final int b) {
        final Particle temp = particles[a];
        particles[a] = particles[b];
        particles[b] = temp;
    }

    public enum EmitterType {
        TOUCH_PRESS, TOUCH_LONG_PRESS, TOUCH_DRAG, CUBE, ELLIPSOID, NONE;

        /**
         * Unknown or null names map to NONE instead of throwing.
         */
        public static EmitterType fromName(final String name) {
            for (final EmitterType e : EmitterType.values()) {
                if (e.name().equals(name)) {
                    return e;
                }
            }
            return NONE;
        }
    }
}
