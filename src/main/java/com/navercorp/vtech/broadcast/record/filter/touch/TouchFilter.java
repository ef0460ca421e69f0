package com.navercorp.vtech.broadcast.record.filter.touch;

import android.content.Context;
import android.hardware.SensorEvent;
import android.opengl.GLES20;
import android.view.MotionEvent;
import android.view.View;

import com.navercorp.vtech.broadcast.record.filter.FilterRegistry;
import com.navercorp.vtech.broadcast.record.filter.Filter2;
import com.navercorp.vtech.broadcast.record.filter.ar.ARFilterContentList;
import com.navercorp.vtech.broadcast.record.filter.ar.particle.BatchBillboardRenderer;
import com.navercorp.vtech.broadcast.record.filter.ar.particle.BillboardParticleRenderer;
import com.navercorp.vtech.broadcast.record.filter.ar.particle.EmissionEnergy;
import com.navercorp.vtech.broadcast.record.filter.ar.particle.ParticleEffect;
import com.navercorp.vtech.broadcast.record.filter.ar.particle.ParticleEmitHelper;
import com.navercorp.vtech.broadcast.record.filter.ar.particle.ParticleEmitter;
import com.navercorp.vtech.broadcast.record.filter.ar.particle.ParticleEmitter.EmitterType;
import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.loader.ParticleFilterLoader;
import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property.EmitterProperty;
import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property.ParticleSpriteProperty.ResourceType;
import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property.TouchDragEmitterProperty;
import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property.TouchPressEmitterProperty;
import com.navercorp.vtech.broadcast.record.filter.touch.gesture.TouchGestureDetector;
import com.navercorp.vtech.broadcast.record.filter.touch.gesture.TouchListener;
import com.navercorp.vtech.broadcast.record.filter.touch.particle.ConstantRateEmitter;
import com.navercorp.vtech.broadcast.record.filter.touch.particle.IntervalEmitter;
import com.navercorp.vtech.broadcast.record.filter.touch.particle.PositionParticleModel;
import com.navercorp.vtech.broadcast.record.filter.touch.particle.VelocityParticleModel;
import com.navercorp.vtech.broadcast.record.gles.FixedCamera;
import com.navercorp.vtech.broadcast.record.gles.GLCamera;
import com.navercorp.vtech.broadcast.util.ExifRotation;
import com.navercorp.vtech.util.ElapsedTimer;
import com.navercorp.vtech.util.opengl.GLFrameBuffer;
import com.navercorp.vtech.util.opengl.math.Vector3;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class TouchFilter implements Filter2, TouchListener {

    /**
     * Static helpers so the anonymous Runnable in onViewSizeChanged can call the private build
     * method and write enabled.
     */
    private static boolean buildParticleRenderersOf(TouchFilter f) {
        return f.buildParticleRenderersSync();
    }

    /**
     * Returns the value just assigned.
     */
    private static boolean setEnabledOf(TouchFilter f, boolean v) { return f.enabled = v; }

    /**
     * camera field of view in GLES3D rendering
     */
    private final float cameraAngle = 50.0f;

    /**
     * lock for multi-threaded rendering
     */
    private final Object lock = new Object();

    /**
     * screen width. {@link #setup(Context,int,int)}
     */
    private int viewWidth;

    /**
     * screen height. {@link #setup(Context,int,int)}
     */
    private int viewHeight;

    /**
     * android system context
     */
    private Context context;

    /**
     * true once particle renderers are built and rendering is enabled
     */
    private boolean enabled = false;

    /**
     * camera used for 3D particle rendering
     */
    private GLCamera renderer;

    /**
     * animation interval timer
     */
    private final ElapsedTimer timer = new ElapsedTimer();

    /**
     * camera rotation state
     */
    private ExifRotation displayRotation = ExifRotation.R0;

    /**
     * front camera or back camera
     */
    private boolean frontCamera = true;

    /**
     * touch gesture helper
     */
    private TouchGestureDetector touchHandler;

    /**
     * touch motion tracker
     */
    private TouchTracker touchTracker;

    /**
     * visual effects controller that is holding particle emitters and renderers
     */
    private List<ParticleEffect> particleRenderers;

    /**
     * visual effects loader. it creates emitter properties from the given meta info
     */
    private ParticleFilterLoader particleSystem;

    /**
     * radian type camera field of view
     */
    private final double cameraAngleRadians;

    /**
     * Create a Touch Filter.
     *
     * @param context
     *      android system context
     * @param metaInfo
     *      visual effects meta-info
     * @param viewWidth
     *      screen width
     * @param viewHeight
     *      screen height
     * @param displayRotation
     *      camera rotation state
     */
    public TouchFilter(final Context context, ARFilterContentList metaInfo, int viewWidth, int viewHeight, ExifRotation displayRotation) {
        // instance reference
        setup(context, viewWidth, viewHeight);

        // build particle system
        this.particleRenderers = new ArrayList<>();
        // Uses this.context, so setup must run first.
        this.particleSystem = new ParticleFilterLoader(this.context, metaInfo);

        // camera angle of view in radians.
        cameraAngleRadians = Math.toRadians(cameraAngle);

        // assign camera rotation state
        this.displayRotation = displayRotation;

        // touch motion tracker
        touchTracker = new TouchTracker(cameraAngleRadians);

        // gesture event callback
        touchHandler = new TouchGestureDetector(this);

        // set up camera and build particle renderers
        onViewSizeChanged(viewWidth, viewHeight);
    }

    @Override
    public void onPause() { }

    @Override
    public void onResume() {
        // Clearing enabled stops drawing and lets the next onViewSizeChanged (for example from
        // onSurfaceCreated) rebuild instead of returning early.
        enabled = false;
    }

    @Override
    public boolean isAnimating() {
        return true;
    }

    /**
     * Update the model of each particle with FPS timer.
     */
    private void updateParticles() {
        // Skips updates until the posted build has succeeded, and after release has cleared the
        // camera.
        if (enabled && renderer != null) {
            final long timeDelta = timer.elapsed();

            for (final ParticleEffect particleEffect : particleRenderers) {
                particleEffect.update(timeDelta, renderer);
            }
        }
    }

    @Override
    public void release() {
        synchronized (lock) {
            releaseResources(); // release all filter resources
        }
    }

    @Override
    public void onDragStart(View v, MotionEvent e) {
        touchTracker.onTouchDown(v, e);
    }

    @Override
    public void onDragEnd(View v, MotionEvent e) {
        touchTracker.reset();
    }

    @Override
    public void onDrag(View v, MotionEvent e) {
        touchTracker.onTouchDrag(v, e);
        int steps = touchTracker.consumeSteps();
        // Zero when no time has passed since the previous drag event; nothing is emitted then.
        if (steps > 0) {
            // run particle renderers
            for (final ParticleEffect renderer : particleRenderers) {
                final ParticleEmitter emitter = renderer.getEmitter();
                EmitterType type = emitter.getMotionModel();
                if (EmitterType.TOUCH_DRAG == type) {
                    // This cast holds because buildParticleRenderers pairs every TOUCH_DRAG
                    // emitter with a VelocityParticleModel.
                    VelocityParticleModel velocityModel = (VelocityParticleModel) renderer.getHelper();
                    velocityModel.setMotion(touchTracker.getCurrent(), touchTracker.getDelta(), touchTracker.getDeltaTime());
                    // steps is the drag time in microseconds collected since the last consume.
                    emitter.getEnergy().replenishByTime(emitter, steps);
                    emitter.emit(velocityModel, null);
                }
            }
        }
    }

    @Override
    public void onUp(View v, MotionEvent e) {
        Vector3 p = TouchProjection.unprojectTouch(cameraAngleRadians, v.getWidth(), v.getHeight(), e.getX(), e.getY());

        // run particle renderers
        for (final ParticleEffect renderer : particleRenderers) {
            final ParticleEmitter emitter = renderer.getEmitter();
            EmitterType type = emitter.getMotionModel();
            // TOUCH_PRESS and TOUCH_LONG_PRESS emitters are always built as IntervalEmitter with a
            // PositionParticleModel, which makes the casts below hold.
            if (EmitterType.TOUCH_PRESS == type) {
                PositionParticleModel pressModel = (PositionParticleModel) renderer.getHelper();
                pressModel.setPosition(p);
                // Adds exactly one interval's worth of energy for a single burst per press.
                emitter.getEnergy().replenishByTime(emitter, ((IntervalEmitter) emitter).getInterval());
                emitter.emit(pressModel, null);
            }
        }
    }

    @Override
    public void onLongPress(View v, MotionEvent e) {
        Vector3 p = TouchProjection.unprojectTouch(cameraAngleRadians, v.getWidth(), v.getHeight(), e.getX(), e.getY());

        // run particle renderers
        for (final ParticleEffect renderer : particleRenderers) {
            final ParticleEmitter emitter = renderer.getEmitter();
            EmitterType type = emitter.getMotionModel();
            if (EmitterType.TOUCH_LONG_PRESS == type) {
                PositionParticleModel pressModel = (PositionParticleModel) renderer.getHelper();
                pressModel.setPosition(p);
                emitter.getEnergy().replenishByTime(emitter, ((IntervalEmitter) emitter).getInterval());
                emitter.emit(pressModel, null);
            }
        }
    }

    @Override
    public void onLongPressUp(View v, MotionEvent e) {
        // run particle renderers
        for (final ParticleEffect renderer : particleRenderers) {
            final ParticleEmitter emitter = renderer.getEmitter();
            EmitterType type = emitter.getMotionModel();
            if (EmitterType.TOUCH_LONG_PRESS == type) {
                emitter.updateParticles();
            }
        }
    }

    /**
     * Release the resource
     */
    private void releaseResources() {

        // Clears enabled first so onFrameBuffer and updateParticles stop using the camera and
        // effects released below.
        onResume(); // reset enabled

        if (renderer != null) {
            // A failure here is only printed, so the particle effects are still released.
            try {
                renderer.finalize();
            } catch (Throwable t) {
                t.printStackTrace();
            }
            renderer = null;
        }

        if (particleRenderers != null) {
            for (ParticleEffect effect : particleRenderers) {
                effect.release();
            }
            // After release the list is null; buildParticleRenderers throws on a null list.
            particleRenderers = null;
        }
    }

    /**
     * Load the resource
     */
    private boolean buildParticleRenderers() {
        if (particleSystem == null) return false;
        // The camera is created in onSurfaceChanged. Particle renderers receive it at
        // construction, so it must exist first.
        if (renderer == null) return false; // wait onSurfaceChanged

        List<EmitterProperty> emitters = particleSystem.getEmitters();
        // Restarted here so the first updateParticles after a build does not see time from before
        // it.
        timer.restart();

        if (particleRenderers == null) {
            throw new RuntimeException("ParticleRendererList should be not null");
        }
        // Effects already built are restarted rather than created again, so a rebuild after
        // onResume does not duplicate them.
        if (particleRenderers.size() > 0) {
            // restart emitters
            for (ParticleEffect renderer : particleRenderers) {
                renderer.start();
            }
        } else {
            // create emitters, models and renderers
            for (EmitterProperty emitter : emitters) {
                // particle renderer
                ParticleEffect p;

                // particle model
                ParticleEmitHelper h;

                // particle emitter
                ParticleEmitter e;

                EmissionEnergy energy = new EmissionEnergy();

                switch (emitter.getEmissionType()) {
                    case TOUCH_DRAG:
                        TouchDragEmitterProperty mv = (TouchDragEmitterProperty) emitter;
                        e = new ConstantRateEmitter(mv, energy);
                        h = new VelocityParticleModel(mv);
                        break;

                    // Press and long-press share construction; the touch callbacks tell them apart
                    // by getMotionModel.
                    case TOUCH_LONG_PRESS:
                    case TOUCH_PRESS:
                        TouchPressEmitterProperty tp = (TouchPressEmitterProperty) emitter;
                        e = new IntervalEmitter(tp, energy);
                        h = new PositionParticleModel(tp);
                        break;

                    default:
                        throw new IllegalStateException(
                                "Current type : " + emitter.getEmissionType() +
                                        ", TouchFilter supports TOUCH_DRAG and TOUCH_PRESS, TOUCH_LONG_PRESS."
                        );
                }

                // SEQUENCE sprites get their own renderer; every other resource type uses the
                // batched one.
                if (emitter.getSprite().getResourceType().equals(ResourceType.SEQUENCE))
                    p = new BillboardParticleRenderer(context, emitter, e, h, renderer);
                else
                    p = new BatchBillboardRenderer(context, emitter, e, h, renderer);

                particleRenderers.add(p);
            }
        }

        return true;
    }

    /**
     * Load the resource with synchronization
     */
    private boolean buildParticleRenderersSync() {
        synchronized (lock) {
            return buildParticleRenderers();
        }
    }

    /**
     * Store context and view size
     * @param context		android context
     * @param viewWidth		screen width
     * @param viewHeight	screen height
     */
    private void setup(Context context, int viewWidth, int viewHeight) {
        this.context = context;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Uses the size stored by setup, not the surface's actual size.
        onViewSizeChanged(viewWidth, viewHeight);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // perspective camera parameters
        final float far = 1000.0f;
        final float near = 0.1f;

        // Float division. A height of 0 gives an infinite or NaN ratio rather than an exception.
        final float aspectRatio = (float)width / (float)height;
        // Receives the angle in degrees; touch projection uses cameraAngleRadians.
        renderer = FixedCamera.createFixed(cameraAngle, aspectRatio, near, far, frontCamera, displayRotation);
    }

    @Override
    public void setDisplayRotation(ExifRotation displayRotation) {
        // Stored so a camera created later by onSurfaceChanged uses it; an existing camera is
        // updated in place.
        this.displayRotation = displayRotation;
        if (this.renderer != null)
            this.renderer.setCameraConfig(frontCamera, displayRotation);
    }

    @Override
    public void setFrontCamera(boolean frontCamera) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
    }

    /**
     * Setup of the emitters by the changed view size.
     */
    private void onViewSizeChanged(final int viewWidth, final int viewHeight) {
        // Once the build has succeeded, later calls leave the renderers as they are.
        if (true == enabled) {
            return;
        }

        try {
            // The camera is created on the calling thread. Building the renderers is posted to the
            // AR EGL session, and enabled is set only when that build returns true.
            onSurfaceChanged(null, viewWidth, viewHeight);
            FilterRegistry.getInstance().getArEglSession().post( new Runnable() {
                @Override
                public void run() {
                    if (buildParticleRenderersOf(TouchFilter.this))
                        setEnabledOf(TouchFilter.this, true);
                }
            });
        } catch (Throwable t) {
            // Any failure is only printed, and the filter stays disabled.
            t.printStackTrace();
        }
    }

    @Override
    public void onTouchEvent(View v, MotionEvent e) {
        touchHandler.onTouch(v, e);
    }

    @Override
    public void onFrameBuffer(GLFrameBuffer frameBuffer) {
        if (enabled) {
            // Can be null after release even if enabled has not yet been read as false.
            if (renderer == null) {
                return;
            }

            updateParticles();

            float[] vp = renderer.getProjectionView().m;
            // The particles are drawn over the whole target framebuffer.
            GLES20.glViewport(0, 0, frameBuffer.getWidth(), frameBuffer.getHeight());

            for (final ParticleEffect particleRenderer : particleRenderers) {
                particleRenderer.draw(vp, frameBuffer);
            }

            // reset utilized rendering pipeline
            GLES20.glUseProgram(0);
            // Leaves no program bound and blending off for whatever draws next.
            GLES20.glDisable(GLES20.GL_BLEND);
        }
    }
}
