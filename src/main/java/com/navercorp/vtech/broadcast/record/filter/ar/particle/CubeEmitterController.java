package com.navercorp.vtech.broadcast.record.filter.ar.particle;

import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property.EllipsoidEmitterProperty;

/**
 * Particle controller for cube emitters
 *
 */
public class CubeEmitterController extends EmitterController {

    public CubeEmitterController(final EllipsoidEmitterProperty property, final EmissionEnergy energy) {
        super(property, energy);
    }
}
