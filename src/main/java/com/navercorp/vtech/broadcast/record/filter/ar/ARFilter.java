package com.navercorp.vtech.broadcast.record.filter.ar;

import android.content.Context;
import android.hardware.SensorEvent;
import android.opengl.GLES20;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.navercorp.vtech.broadcast.record.filter.Filter2;
import com.navercorp.vtech.broadcast.record.filter.FilterRegistry;
import com.navercorp.vtech.broadcast.record.filter.ar.particle.BatchBillboardRenderer;
import com.navercorp.vtech.broadcast.record.filter.ar.particle.BillboardParticleRenderer;
import com.navercorp.vtech.broadcast.record.filter.ar.particle.CubeEmissionHelper;
import com.navercorp.vtech.broadcast.record.filter.ar.particle.CubeEmitterController;
import com.navercorp.vtech.broadcast.record.filter.ar.particle.EmissionEnergy;
import com.navercorp.vtech.broadcast.record.filter.ar.particle.EmissionHelper;
import com.navercorp.vtech.broadcast.record.filter.ar.particle.EmitterController;
import com.navercorp.vtech.broadcast.record.filter.ar.particle.ParticleEffect;
import com.navercorp.vtech.broadcast.record.filter.ar.particle.ParticleEmitter;
import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.loader.ParticleFilterLoader;
import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property.CubeEmitterProperty;
import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property.EllipsoidEmitterProperty;
import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property.EmitterProperty;
import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property.ParticleSpriteProperty;
import com.navercorp.vtech.broadcast.record.gles.GLCamera;
import com.navercorp.vtech.broadcast.util.ExifRotation;
import com.navercorp.vtech.util.ElapsedTimer;
import com.navercorp.vtech.util.opengl.GLFrameBuffer;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Particle overlay filter: builds one ParticleEffect per emitter of the loaded content, then
 * updates and draws them on the GL thread once a camera exists and setup has succeeded.
 */
public class ARFilter implements Filter2 {

    private Context context;
    private int width;
    private int height;
    private GLCamera camera;

    /**
     * Guards camera and setup; sensor, orientation and release callbacks can arrive off the GL
     * thread.
     */
    private final Object lock = new Object();

    private ParticleFilterLoader particleSystem;
    private boolean ready = false;
    private boolean released = false;
    private final ElapsedTimer timer = new ElapsedTimer();
    private ExifRotation displayRotation = ExifRotation.R0;
    private boolean frontCamera = true;
    private List<ParticleEffect> filters;

    public ARFilter(final Context context, final ARFilterContentList metaInfo, final int width, final int height, final boolean frontCamera, final ExifRotation displayRotation) {
        setConfig(context, width, height);
        filters = new ArrayList<>();
        particleSystem = new ParticleFilterLoader(this.context, metaInfo);
        this.frontCamera = frontCamera;
        this.displayRotation = displayRotation;
        // Runs after setConfig so initGl sees the stored width and height, and after the camera
        // flags so the camera built there gets them.
        initGl(this.width, this.height);
    }

    public static boolean tryInit(final ARFilter filter) {
        return filter.trySetup();
    }

    /**
     * Returns false without touching state when the loader or camera is missing, so a later initGl
     * call can retry.
     */
    private boolean setupFilters() {
        if (particleSystem == null) {
            return false;
        }
        if (camera == null) {
            return false;
        }
        timer.restart();
        // The first successful call builds effects; later calls only restart the existing ones.
        if (!(this.filters != null && this.filters.size() > 0)) {
            final List<? extends EmitterProperty> emitters = particleSystem.getEmitters();
            for (final EmitterProperty e : emitters) {
                final EmitterController controller;
                final EmissionHelper emissionHelper;
                switch (e.getEmissionType()) {
                    case CUBE: {
                        final CubeEmitterProperty ce = (CubeEmitterProperty) e;
                        controller = new CubeEmitterController(ce, new EmissionEnergy());
                        emissionHelper = new CubeEmissionHelper(ce);
                        // Emits once at creation so particles appear on the first frame instead of
                        // after the first energy refill.
                        controller.emit(emissionHelper, camera.getMatrices().m);
                        break;
                    }
                    case ELLIPSOID: {
                        final EllipsoidEmitterProperty ee = (EllipsoidEmitterProperty) e;
                        controller = new EmitterController(ee, new EmissionEnergy());
                        emissionHelper = new EmissionHelper(ee);
                        controller.emit(emissionHelper, camera.getMatrices().m);
                        break;
                    }
                    default:
                        throw new IllegalStateException("Current type : " + e.getEmissionType() + ", ARFilter supports CUBE and ELLIPSOID.");
                }
                final ParticleEffect effect;
                if (e.getSprite().getResourceType().equals(ParticleSpriteProperty.ResourceType.SPRITE)) {
                    effect = new BatchBillboardRenderer(context, e, controller, emissionHelper, camera);
                } else {
                    effect = new BillboardParticleRenderer(context, e, controller, emissionHelper, camera);
                }
                this.filters.add(effect);
            }
        } else {
            for (final ParticleEffect effect : this.filters) {
                effect.start();
            }
        }

        return true;
    }

    private void updateFilters() {
        if (ready && camera != null) {
            final long interval = timer.elapsed();
            for (final ParticleEffect effect : filters) {
                effect.update(interval, camera);
                // Casts assume every effect was built in setupFilters with an EmitterController
                // and EmissionHelper; any other implementation fails here.
                final ParticleEmitter controller = (EmitterController) effect.getEmitter();
                final EmissionHelper emissionHelper = (EmissionHelper) effect.getHelper();
                emissionHelper.setCameraRotation(camera.getMatrices().m);
                // The elapsed interval is scaled by 1000 before it is added as energy, matching
                // the units of the consume cost set in EmitterController.
                controller.getEnergy().replenishByTime(controller, (interval * 1000));
                controller.emit(emissionHelper, camera.getMatrices().m);
            }
        }
    }

    @Override
    public void release() {
        pause();
        // The camera is cleared under the lock so sensor and orientation callbacks stop using it.
        synchronized (lock) {
            if (camera != null) {
                try {
                    camera.finalize();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                camera = null;
            }
        }
        if (filters != null) {
            synchronized (filters) {
                try {
                    // Waits up to 100 ms for draw() to finish a frame and notify, so the effects
                    // are not released mid-draw; after the timeout it releases anyway.
                    filters.wait(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                for (ParticleEffect filter : filters) {
                    filter.release();
                }
                filters = null;
            }
        }
    }

    @Override
    public void pause() {
        ready = false;
        // Also tells draw() to notify a waiting release().
        released = true;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onTouch(View v, MotionEvent event) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        synchronized (lock) {
            if (camera != null) {
                camera.onSensorChanged(event);
            }
        }
    }

    @Override
    public void setFrontCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
        synchronized (lock) {
            if (camera != null) {
                camera.setOrientation(this.frontCamera, this.displayRotation);
            }
        }
    }

    @Override
    public void setDisplayRotation(ExifRotation displayRotation) {
        this.displayRotation = displayRotation;
        synchronized (lock) {
            if (camera != null) {
                camera.setOrientation(this.frontCamera, this.displayRotation);
            }
        }
    }

    @Override
    public void onSurfaceCreated(final GL10 gl, final EGLConfig config) {
        initGl(width, height);
    }

    @Override
    public void onSurfaceChanged(final GL10 gl, final int width, final int height) {
        // A zero height gives an infinite aspect ratio. Replaces the camera without taking the
        // lock.
        camera = GLCamera.create(50, width / (float) height, 0.1f, 10000f, frontCamera, displayRotation);
    }

    @Override
    public void draw(final GLFrameBuffer framebuffer) {
        if (ready && camera != null) {
            updateFilters();
            final float[] matrix = camera.getMatrices().m;
            GLES20.glViewport(0, 0, framebuffer.getWidth(), framebuffer.getHeight());
            // draw filters
            for (final ParticleEffect filter : filters) {
                filter.draw(matrix, framebuffer);
            }
            GLES20.glUseProgram(0);
            GLES20.glDisable(GLES20.GL_BLEND);
            // Reached only while ready is true, yet pause() clears ready when it sets released, so
            // this branch depends on the ordering between threads.
            if (true == released) {
                // wakes release() waiting on the filter list
                synchronized (filters) {
                    filters.notify();
                }
            }
        }
    }

    private void setConfig(final Context context, final int width, final int height) {
        this.context = context;
        this.width = width;
        this.height = height;
    }

    private void initGl(final int w, final int h) {
        // Skips setup once it has succeeded, so a second surface creation keeps the existing
        // effects.
        if (true == ready) {
            return;
        }
        try {
            // Builds the camera first; without it setupFilters returns false and ready stays
            // false.
            onSurfaceChanged(null, w, h);

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (ARFilter.tryInit(ARFilter.this)) {
                        ready = true;
                    }
                }
            };

            // Blocks the caller until setup has run on the GL thread, because the renderers need a
            // current GL context.
            FilterRegistry.getInstance().getGLThread().runAndWait(runnable);
        } catch (final RuntimeException e) {
            // Failures are only logged; ready stays false and draw() does nothing.
            e.printStackTrace();
        } catch (InterruptedException e) {
            Log.e("ARFilter", "initAfterSurfaceCreated() failed : " + e.getMessage());
            e.printStackTrace();
        }
    }

    private boolean trySetup() {
        synchronized (lock) {
            final boolean success = setupFilters();
            if (success) {
                return true;
            }
        }
        return false;
    }

}
