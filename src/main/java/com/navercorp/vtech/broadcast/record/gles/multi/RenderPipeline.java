package com.navercorp.vtech.broadcast.record.gles.multi;

import android.opengl.GLSurfaceView;
import android.os.ConditionVariable;

import java.util.HashSet;
import java.util.Set;

/**
 * Tracks ViewProjections and attaches them to the renderer while one is attached.
 */
public class RenderPipeline implements IViewProjectionMgr {
    private static final String TAG = "e";

    private FrameRectRenderer renderer;
    private GLSurfaceView glView;

    private final Set<ViewProjection> projections = new HashSet<>();
    private boolean rendererReady = false;
    private final Object lock = new Object();

    public static FrameRectRenderer getRenderer(RenderPipeline pipeline) {
        return pipeline.renderer;
    }

    /**
     * Detaches first so every projection is detached before being dropped.
     */
    public void reset() {
        synchronized (lock) {
            detach();
            projections.clear();
        }
    }

    @Override
    public void free(final ViewProjection projection) {
        synchronized (lock) {
            projections.remove(projection);
            if (rendererReady) {
                final ConditionVariable block = new ConditionVariable();
                glView.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        projection.detach(getRenderer(RenderPipeline.this));
                        block.open();
                    }
                });
                block.block();
            }
        }
    }

    @Override
    public int getCount() {
        synchronized (lock) {
            return projections.size();
        }
    }

    @Override
    public ViewProjection obtain() {
        synchronized (lock) {
            final ViewProjection o = new ViewProjection();
            projections.add(o);
            if (rendererReady) {
                final ConditionVariable block = new ConditionVariable();
                glView.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        o.attach(getRenderer(RenderPipeline.this));
                        block.open();
                    }
                });
                block.block();
            }
            return o;
        }
    }

    /**
     * Existing projections are attached here on the calling thread, not through queueEvent.
     */
    public void attach(GLSurfaceView glView, FrameRectRenderer renderer) {
        if (glView == null || renderer == null) {
            throw new IllegalArgumentException(TAG + " : Invalid target.");
        }

        synchronized (lock) {
            for(ViewProjection op : projections) {
                op.attach(renderer);
            }
            this.glView = glView;
            this.renderer = renderer;
            rendererReady = true;
        }
    }

    public void detach() {
        synchronized (lock) {
            // Detaching when nothing is attached is a no-op.
            if (!rendererReady) {
                return;
            }
            for (ViewProjection op : projections) {
                op.detach(renderer);
            }
            glView = null;
            renderer = null;
            rendererReady = false;
        }
    }
}
