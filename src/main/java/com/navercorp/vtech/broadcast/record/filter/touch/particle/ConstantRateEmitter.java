package com.navercorp.vtech.broadcast.record.filter.touch.particle;

import com.navercorp.vtech.broadcast.record.filter.ar.particle.EmissionEnergy;
import com.navercorp.vtech.broadcast.record.filter.ar.particle.ParticleEmitter;
import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property.TouchDragEmitterProperty;

/**
 * Emits particles at a steady rate for the whole time a drag lasts.
 */
public class ConstantRateEmitter extends ParticleEmitter {
    public ConstantRateEmitter(TouchDragEmitterProperty particleProperty, EmissionEnergy emissionEnergy) {
        super(particleProperty, emissionEnergy);

        // (int)(1000000 / emissionRate)
        emissionTimer.setInterval((int) (1000f * 1000f / particleProperty.getEmissionRate()), 0);
    }
}
