package com.navercorp.android.vgx.lib;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.view.MotionEvent;
import android.view.View;

import com.navercorp.android.vgx.lib.animation.TimeListener;
import com.navercorp.android.vgx.lib.filter.VgxFilter;
import com.navercorp.android.vgx.lib.io.input.VgxInputManager;
import com.navercorp.android.vgx.lib.io.output.OutputTarget;
import com.navercorp.android.vgx.lib.io.output.ScaledOutput;
import com.navercorp.android.vgx.lib.io.output.VgxOutputManager;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import javax.microedition.khronos.opengles.GL10;

/**
 * Runs the filter chain. Calls from other threads only enqueue tasks in pendingTasks, which draw
 * and drawFrame run first under the lock on this. Changes are therefore visible only from the next
 * frame.
 */
public class VgxRenderer {

    private int width;
    private int height;

    private VgxInputManager inputManager;
    private VgxOutputManager outputManager;

    private VgxResourceManager resourceManager;

    /**
     * Shared limits object filled in by initGl through queryLimits.
     */
    private GlCapabilities glInfo = GlCapabilities.getInstance();

    /* 그리기 작업을 위한 변수들 */
    private boolean initialized = false;
    private boolean inputSpriteReady = false;
    private VgxSprite outputSprite;
    private VgxSprite inputSprite;

    private VgxGLTextureView.ScaleType scaleType = VgxGLTextureView.ScaleType.FIT_XY;

    private List<TimeListener> frameListeners = null;
    private long lastFrameTime = 0;

    private Queue<Runnable> pendingTasks = new LinkedList<Runnable>();
    private Queue<Runnable> afterDrawTasks = new LinkedList<Runnable>();

    private List<VgxFilter> filters = new ArrayList<VgxFilter>();

    public VgxRenderer(AssetManager assetManager) {
        resourceManager = new VgxResourceManager(assetManager);
        inputManager = new VgxInputManager();
        outputManager = new VgxOutputManager();
        frameListeners = new ArrayList<TimeListener>();
    }

    public VgxRenderer(VgxResourceManager resourceManager, VgxInputManager inputManager, VgxOutputManager outputManager) {
        this.resourceManager = resourceManager;
        this.inputManager = inputManager;
        this.outputManager = outputManager;
        frameListeners = new ArrayList<TimeListener>();
    }


    private VgxSprite createQuadSprite(int textureUnit, int texWidth, int texHeight) {
        VgxSprite quadSprite = new VgxSprite();
        quadSprite.initBlankRetained(resourceManager, textureUnit, texWidth, texHeight, "quad", false);
        return quadSprite;
    }

    public static VgxInputManager getInputManager(VgxRenderer renderer) {
        return renderer.inputManager;
    }

    /**
     * Drains the queue in FIFO order while holding the queue's own lock. A task that enqueues onto
     * the same queue is run in the same pass.
     */
    private void runQueue(Queue<Runnable> queue) {
        synchronized (queue) {
            if (queue.size() > 0) {
                while (!queue.isEmpty()) {
                    queue.poll().run();
                }
            }
        }
    }

    public static VgxOutputManager getOutputManager(VgxRenderer renderer) {
        return renderer.outputManager;
    }

    public static VgxResourceManager getResourceManager(VgxRenderer renderer) {
        return renderer.resourceManager;
    }

    /**
     * The list is returned as a raw type, so callers cast it to List<VgxFilter>.
     */
    public static List getFilters(VgxRenderer renderer) {
        return renderer.filters;
    }

    public void setScaleType(VgxGLTextureView.ScaleType scaleType) {
        this.scaleType = scaleType;
        outputManager.getOutputList();
        // Only ScaledOutput targets take a scale type. Outputs created later in setSize get the
        // current value there.
        for (OutputTarget outputTarget : outputManager.getOutputList()) {
            if (outputTarget instanceof ScaledOutput) {
                ((ScaledOutput) outputTarget).setScaleType(this.scaleType);
            }
        }
    }

    public void loadAssetTextureQueued(final AssetManager assetManager, final String assetPath) {
        synchronized (this) {
            pendingTasks.add(
                    new Runnable() {
                        @Override
                        public void run() {
                            getInputManager(VgxRenderer.this).loadAssetTexture(assetManager, assetPath);
                        }
                    }
            );
        }
    }

    public void loadFileTextureQueued(final String filePath) {
        synchronized (this) {
            pendingTasks.add(
                    new Runnable() {
                        @Override
                        public void run() {
                            getInputManager(VgxRenderer.this).loadFileTexture(filePath);
                        }
                    }
            );
        }
    }

    public void addFrameListener(TimeListener frameListener) {

        synchronized (this) {
            frameListeners.add(frameListener);
        }
    }

    /**
     * The filter is loaded and becomes part of the chain only on the render thread at the next
     * draw.
     */
    public void addFilter(final VgxFilter filter) {
        synchronized (this) {
            pendingTasks.add(
                    new Runnable() {
                        @Override
                        public void run() {
                            filter.load(getResourceManager(VgxRenderer.this));
                            getFilters(VgxRenderer.this).add(filter);
                        }
                    }
            );
        }
    }

    public void clearFrameListeners() {
        synchronized (this) {
            frameListeners.clear();
        }
    }

    /**
     * Every filter gets onReset before the list is emptied.
     */
    public void clearFilters() {
        synchronized (this) {
            pendingTasks.add(
                new Runnable() {
                    @Override
                    public void run() {
                        for (VgxFilter filter : (List<VgxFilter>) getFilters(VgxRenderer.this)) {
                            filter.onReset();
                        }
                        getFilters(VgxRenderer.this).clear();
                    }
                }
            );
        }
    }

    /**
     * Single-pass variant. Each filter draws the same inputSprite into outputSprite, so filters do
     * not chain here. Returns the output texture handle.
     */
    public int drawFrame(int bitmapTextureWidth, int bitmapTextureHeight, int textureUnit) {
        synchronized (this) {
            runQueue(pendingTasks);

            boolean hasFrameListeners = !frameListeners.isEmpty();

            if (hasFrameListeners) {
                // lastFrameTime is set only once here, and listeners are reset but never advanced
                // in this method.
                if (lastFrameTime == 0) {
                    lastFrameTime = System.currentTimeMillis();
                }

                for (int i = 0; i < frameListeners.size(); i++) {
                    frameListeners.get(i).reset();
                }
            }

            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

            // The input quad and output framebuffer are built once, at the size given on the first
            // call. Later sizes are ignored until reset().
            if (!inputSpriteReady) {
                inputSprite = createQuadSprite(textureUnit, bitmapTextureWidth, bitmapTextureHeight);

                inputSpriteReady = true;
            } else {
                inputSprite.setTextureUnit(textureUnit);
            }

            if (!initialized) {
                outputSprite = new VgxSprite();
                outputSprite.initFramebuffer(resourceManager, bitmapTextureWidth, bitmapTextureHeight);
                initialized = true;
            }

            // Apply filters.
            for (VgxFilter filter : filters) {
                filter.drawSprite(outputSprite, inputSprite, outputSprite.getBounds());
            }

            runQueue(afterDrawTasks);

            return outputSprite.getTextureHandle();
        }
    }

    public void draw() {
        synchronized (this) {
            runQueue(pendingTasks);

            resourceManager.onContextLost();
            inputManager.updateAll();
            outputManager.clearState();

            boolean hasFrameListeners = !frameListeners.isEmpty();

            if (hasFrameListeners) {
                if (lastFrameTime == 0) {
                    lastFrameTime = System.currentTimeMillis();
                }

                for (int i = 0; i < frameListeners.size(); i++) {
                    frameListeners.get(i).reset();
                }
            }

            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);


            VgxSprite input = inputManager.getSprite();


            // Until an input sprite is ready only the clear happens, and afterDrawTasks wait for a
            // later frame.
            if (input != null && input.isReady()) {
                // Two framebuffers used alternately as source and target for the filter chain.
                VgxSprite[] buffer = new VgxSprite[2];

                // Both framebuffers match the input texture size. They are allocated each frame
                // and released below.
                for (int i = 0; i < buffer.length; i++) {
                    buffer[i] = new VgxSprite();
                    buffer[i].initFramebuffer(resourceManager, input.getTextureWidth(), input.getTextureHeight());
                }

                inputManager.render(buffer[0]);

                int ind = 0;

                for (VgxFilter filter : filters) {
                    // Ping-pong between the two buffers. With three filters the passes go 0→1,
                    // 1→0, 0→1, leaving ind = 1. With no filters ind stays 0 and the plain input
                    // copy is output.
                    int target = (ind + 1) % 2;
                    filter.drawSprite(buffer[target], buffer[ind], buffer[target].getBounds());
                    ind = target;
                }

                outputManager.renderAt(buffer[ind], 0);

                for (VgxSprite sprite : buffer) {
                    sprite.release();
                }

                inputManager.finishFrame();
                outputManager.updateAll();

                resourceManager.evictUnused();

                if (!frameListeners.isEmpty()) {
                    for (int i = 0; i < frameListeners.size(); i++) {
                        // Passes frames per second from the elapsed milliseconds, e.g. 20 ms gives
                        // 50.0. With 0 ms the double division yields Infinity. Math.abs turns a
                        // backwards clock step positive.
                        frameListeners.get(i).advance(Math.abs(1000.0 / (System.currentTimeMillis() - lastFrameTime)));
                    }

                    lastFrameTime = System.currentTimeMillis();
                }

                runQueue(afterDrawTasks);
            }
        }
    }

    public int getMaxTextureSize() {
        return glInfo.getMaxTextureSize();
    }

    public VgxGLTextureView.ScaleType getScaleType() {
        return scaleType;
    }

    public void pause() {
        synchronized (this) {
            inputManager.pauseAll();
            outputManager.finishAll();
        }
    }

    public void resume() {
        synchronized (this) {
            inputManager.restartAll();
            outputManager.onFrameAll();
        }
    }

    /**
     * Every call adds another ScaledOutput, so repeated calls accumulate outputs.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;

        outputManager.setSize(width, height);
        inputManager.setSize(width, height);

        ScaledOutput defaultOutput = new ScaledOutput(resourceManager, this.width, this.height, false);
        defaultOutput.setScaleType(scaleType);
        outputManager.addOutput(defaultOutput);
    }

    /**
     * Must run before drawing so both managers use this resource manager with the GL context set.
     */
    public void initGl(GL10 gl) {
        glInfo.queryLimits(gl);
        resourceManager.setGlContext(gl);
        inputManager.setResourceManager(resourceManager);
        outputManager.setResourceManager(resourceManager);
    }

    public boolean dispatchTouch(View v, MotionEvent event) {
        synchronized (this) {
            Iterator<VgxFilter> filterIter = filters.iterator();
            // Assumes the first output is a ScaledOutput such as the one setSize adds.
            ScaledOutput scaledOutput = ((ScaledOutput) outputManager.getFirst());

            while (filterIter.hasNext()) {
                filterIter.next().onTouch(v, event, width, height, scaledOutput.getMatrix());
            }

            return true;
        }
    }

    /**
     * Clears the drawFrame state so the next drawFrame call rebuilds the input quad and output
     * framebuffer at its sizes.
     */
    public void reset() {
        inputSpriteReady = false;
        if (inputSprite != null) {
            inputSprite.release();
            inputSprite = null;
        }


        initialized = false;
        if (outputSprite != null) {
            outputSprite.release();
            outputSprite = null;
        }
    }

    public void removeFilter(final VgxFilter filter) {
        synchronized (this) {
            pendingTasks.add(
                    new Runnable() {
                        @Override
                        public void run() {
                            filter.onReset();
                            VgxRenderer.getFilters(VgxRenderer.this).remove(filter);
                        }
                    }
            );
        }
    }

    public void bindExternalTexture(final int textureId, final SurfaceTexture.OnFrameAvailableListener listener, final int textureUnit) {
        synchronized (this) {
            pendingTasks.add(
                    new Runnable() {
                        @Override
                        public void run() {
                            // The input is swapped first. The first output's sprite is then
                            // released, which requires at least one output to exist when the task
                            // runs.
                            getInputManager(VgxRenderer.this).addCameraInput(textureId, listener, textureUnit);
                            VgxRenderer.getOutputManager(VgxRenderer.this).getFirst().getSprite().release();
                        }
                    }
            );
        }
    }

    /**
     * Replaces all existing listeners with this single one.
     */
    public void setFrameListener(final TimeListener frameListener) {
        synchronized (this) {
            // keep only the given frame listener
            frameListeners.clear();

            frameListeners.add(frameListener);
        }
    }

    public void loadAssetImage(final AssetManager assetManager, final String assetPath) {
        synchronized (this) {
            pendingTasks.add(
                    new Runnable() {
                        @Override
                        public void run() {
                            getInputManager(VgxRenderer.this).addAssetSource(assetManager, assetPath);
                            getOutputManager(VgxRenderer.this).getFirst().getSprite().release();
                        }
                    }
            );
        }
    }

    public void loadBitmap(final Bitmap bitmap, final boolean shouldRecycle) {
        if (bitmap != null) {
            bitmap.isRecycled();
        }

        synchronized (this) {
            pendingTasks.add(
                    new Runnable() {
                        @Override
                        public void run() {
                            getInputManager(VgxRenderer.this).addBitmapSource(bitmap, shouldRecycle);
                            getOutputManager(VgxRenderer.this).getFirst().getSprite().release();
                        }
                    }
            );
        }
    }

    public void loadFileImage(final String filePath) {
        synchronized (this) {
            pendingTasks.add(
                    new Runnable() {
                        @Override
                        public void run() {
                            getInputManager(VgxRenderer.this).addFileSource(filePath);
                            getOutputManager(VgxRenderer.this).getFirst().getSprite().release();
                        }
                    }
            );
        }
    }
}
