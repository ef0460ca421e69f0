package com.navercorp.vtech.broadcast.record.filter.ar.particle;

import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property.EllipsoidEmitterProperty;

/**
 * Helper for {@link CubeEmitterController}
 * for {@link EmissionHelper#transformPosition(float[])} and
 * {@link EmissionHelper#transformVelocity(float[])}
 *
 */
public class CubeEmissionHelper extends EmissionHelper {
    public CubeEmissionHelper(final EllipsoidEmitterProperty property) {
        super(property);
    }
}
