package com.navercorp.vtech.broadcast.record.filter.touch.particle;

import com.navercorp.vtech.broadcast.record.filter.ar.particle.EmissionEnergy;
import com.navercorp.vtech.broadcast.record.filter.ar.particle.ParticleEmitter;
import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property.TouchPressEmitterProperty;

/**
 * Spreads the per-press particle count evenly over one second.
 */
public class IntervalEmitter extends ParticleEmitter {

    private int interval;

    public IntervalEmitter(TouchPressEmitterProperty particleProperty, EmissionEnergy emissionEnergy) {
        super(particleProperty, emissionEnergy);
        // Despite the field name, this holds the per-press count, not a time.
        this.interval = particleProperty.getEmissionCountPerPress();

        // (int)(1*(1000*1000) / emissionNumberPerPress) = 1000000*1 / emissionNumberPerPress
        emissionTimer.setInterval((int)(1f*(1000f*1000f) / particleProperty.getEmissionCountPerPress()), 0);
    }

    public int getInterval() {
        return interval;
    }
}
