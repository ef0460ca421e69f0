package com.navercorp.vtech.broadcast.record.filter.particle.system.sprite.gl;

import android.util.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Runs queued GL tasks on one worker thread that owns a context sharing objects with the caller's
 * context.
 */
public class GLRunnableHandler {
    private EGLConfig eglConfig;
    private EGLContext eglContext;
    private EGLDisplay eglDisplay;
    private EGL10 egl;
    private boolean stopRequested = false;
    /**
     * Bounded to 10 tasks; enqueue blocks when the queue is full.
     */
    private BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>(10);
    private Thread thread = null;

    private void startThread() {
        this.thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // 1x1 pbuffer surface so the shared context can be made current on this thread
                EGLSurface surface = GLRunnableHandler.this.egl.eglCreatePbufferSurface(GLRunnableHandler.this.eglDisplay, GLRunnableHandler.this.eglConfig, new int[]{12375, 1, 12374, 1, 12417, 12380, 12416, 12380, 12344});
                Log.i("GLRunnableHandler", "gl runnable handler thread is started!");
                // If the context cannot be made current, the thread logs and exits without running
                // any tasks and without destroying the surface or the context.
                if (GLRunnableHandler.this.egl.eglMakeCurrent(GLRunnableHandler.this.eglDisplay, surface, surface, GLRunnableHandler.this.eglContext)) {
                    while (!GLRunnableHandler.this.stopRequested) {
                        try {
                            // take() blocks until a task arrives. A throwing task is logged and
                            // the loop continues.
                            GLRunnableHandler.this.taskQueue.take().run();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    GLRunnableHandler.this.egl.eglMakeCurrent(GLRunnableHandler.this.eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                    GLRunnableHandler.this.egl.eglDestroySurface(GLRunnableHandler.this.eglDisplay, surface);
                    GLRunnableHandler.this.egl.eglDestroyContext(GLRunnableHandler.this.eglDisplay, GLRunnableHandler.this.eglContext);
                    GLRunnableHandler.this.eglContext = EGL10.EGL_NO_CONTEXT;
                    Log.i("GLRunnableHandler", "gl runnable handler thread is finished!");
                    return;
                }
                Log.e("GLRunnableHandler", "failed to bind shared render context.");
            }
        });
        this.thread.start();
    }

    private void stopThread() {
        // Setting the flag alone cannot wake take(); the interrupt that follows breaks it out, and
        // the thrown exception is caught by the loop.
        this.stopRequested = true;
        Thread thread = this.thread;
        if (thread != null) {
            thread.interrupt();
            try {
                this.thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            this.thread = null;
        }
    }

    public void init(int eglContextClientVersion, EGL10 egl10, EGLContext sharedGlContext, EGLDisplay eglDisplay, EGLConfig eglConfig) {
        this.stopRequested = false;
        this.egl = egl10;
        this.eglDisplay = eglDisplay;
        this.eglConfig = eglConfig;
        // eglContextClientVersion is placed as an attribute key, followed by 2 and the list
        // terminator, so the caller must pass that key here.
        this.eglContext = egl10.eglCreateContext(eglDisplay, eglConfig, sharedGlContext, new int[]{eglContextClientVersion, 2, 12344});
        startThread();
    }

    public synchronized void shutdown() {
        // Pending tasks are dropped and never run.
        this.taskQueue.clear();
        stopThread();
    }

    public void enqueue(Runnable task) throws InterruptedException {
        this.taskQueue.put(task);
    }
}
