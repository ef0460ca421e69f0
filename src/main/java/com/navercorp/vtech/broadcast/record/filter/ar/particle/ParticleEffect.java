package com.navercorp.vtech.broadcast.record.filter.ar.particle;

import com.navercorp.vtech.broadcast.record.gles.GLCamera;
import com.navercorp.vtech.util.opengl.GLFrameBuffer;

/**
 * One renderable particle system; ARFilter calls update, then draw, each frame.
 */
public interface ParticleEffect {
    ParticleEmitter getEmitter();

    void update(long interval, GLCamera camera);

    void draw(float[] matrix, GLFrameBuffer framebuffer);

    ParticleEmitHelper getHelper();

    /**
     * Particle effect started
     *
     */
    void start();

    /**
     * Particle effect released
     *
     */
    void release();
}
