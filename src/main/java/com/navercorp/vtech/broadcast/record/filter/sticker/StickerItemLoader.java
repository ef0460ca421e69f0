package com.navercorp.vtech.broadcast.record.filter.sticker;

import android.content.Context;
import android.opengl.EGL14;
import android.util.Log;

import com.navercorp.vtech.broadcast.record.filter.ColorFilterFactory;
import com.navercorp.vtech.broadcast.record.filter.texture.TextureItem;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Loads sticker resources on a background thread that owns a pbuffer context shared with the
 * caller's context, so textures it creates can be used by the renderer.
 */
public class StickerItemLoader {

    private StickerMetaInfo pendingSticker;
    private boolean loadFromAsset;

    private EGL10 egl;
    private EGLConfig eglConfig;
    private EGLContext eglContext;
    private EGLDisplay eglDisplay;
    private final StickerFilter2 listener;
    private Context androidContext;

    private Thread loadThread = null;
    private boolean stopRequested = false;

    public StickerItemLoader(EGL10 egl, EGLContext sharedContext, EGLDisplay eglDisplay, EGLConfig eglConfig, Context androidContext, StickerFilter2 listener) {
        this.egl = egl;
        this.eglDisplay = eglDisplay;
        this.eglConfig = eglConfig;
        this.androidContext = androidContext;
        this.listener = listener;

        // The shared context is what lets the loader thread's textures be visible to the rendering
        // context.
        eglContext = egl.eglCreateContext(eglDisplay, eglConfig, sharedContext, new int[]{
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                EGL10.EGL_NONE});

        startLoadThread();
    }

    /**
     * cancelRequested is set first so a load in progress stops at its next item check. The thread
     * is then woken from loadLock.wait, and the caller waits until the thread has torn down its
     * EGL objects.
     */
    private void stopLoadThread() {
        if (loadThread != null) {
            cancelRequested = true;
            synchronized (loadLock) {
                stopRequested = true;
                loadLock.notify();
            }

            try {
                loadThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            loadThread = null;
        }
    }

    private void startLoadThread() {
        loadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // A 1x1 pbuffer is enough, since the thread only needs a current context to create
                // textures and never draws to the surface.
                int[] attribute_list = {
                        EGL10.EGL_WIDTH, 1,
                        EGL10.EGL_HEIGHT, 1,
                        EGL14.EGL_TEXTURE_TARGET, EGL14.EGL_NO_TEXTURE,
                        EGL14.EGL_TEXTURE_FORMAT, EGL14.EGL_NO_TEXTURE,
                        EGL10.EGL_NONE
                };

                EGLSurface eglSurface = egl.eglCreatePbufferSurface(eglDisplay, eglConfig, attribute_list);
                if (!egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
                    Log.e("StickerItemLoader", "failed to eglMakeCurrent");
                    return;
                }

                StickerMetaInfo stickerItem = null;
                while (true) {
                    // wake up a caller waiting for the current load to be cancelled
                    synchronized (stateLock) {
                        if (cancelRequested) {
                            stateLock.notify();
                        }
                    }

                    if (stopRequested)
                        break;

                    synchronized (loadLock) {
                        try {
                            // The thread sleeps until requestLoad or stopLoadThread notifies. A
                            // request made while it is not waiting is kept in loadRequested.
                            while (!stopRequested && !loadRequested)
                                loadLock.wait();

                            if (stopRequested)
                                break;

                            loadRequested = false;
                            stickerItem = pendingSticker;
                            loadState = LoadState.STATE_LOADING;

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    // Runs outside loadLock, so the load can be cancelled while it is working.
                    prepareStickerItems(stickerItem);
                }

                egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                egl.eglDestroySurface(eglDisplay, eglSurface);
                egl.eglDestroyContext(eglDisplay, eglContext);
                eglContext = EGL10.EGL_NO_CONTEXT;
            }
        });

        loadThread.start();
    }

    public void release() {
        stopLoadThread();
    }

    public enum LoadState {
        STATE_INIT,
        STATE_LOADING,
        STATE_CANCELLED,
        STATE_COMPLETE
    }

    private boolean cancelRequested = false;
    private boolean loadRequested = false;
    private LoadState loadState = LoadState.STATE_INIT;
    private final Object stateLock = new Object();
    private final Object loadLock = new Object();

    /**
     * Returns false for a null or released sticker, or for one that needs face detection when
     * detection is off. On the GL thread it loads synchronously; otherwise it queues the load for
     * the loader thread and returns at once.
     */
    public boolean load(final StickerMetaInfo stickerItem, final boolean loadFromAsset, boolean onGLThread, boolean useFaceDetection) {
        if (stickerItem == null || stickerItem.isReleased()) {
            Log.e("StickerItemLoader", "stickerItem is null or released : " + stickerItem);
            return false;
        }

        if (!useFaceDetection && stickerItem.needFaceDetection()) {
            Log.e("StickerItemLoader", "loaded stickerItem need face detection");
            return false;
        }

        if (onGLThread) {
            synchronized (loadLock) {
                pendingSticker = stickerItem;
                this.loadFromAsset = loadFromAsset;
                prepareStickerItems(stickerItem);
            }

        } else {
            requestLoad(stickerItem, loadFromAsset);
        }

        return true;
    }

    private void requestLoad(final StickerMetaInfo stickerItem, final boolean loadFromAsset) {
        if (loadThread == null)
            return;

        // If a load is in progress, the caller blocks until the loader thread acknowledges the
        // cancel before replacing the pending sticker.
        synchronized (stateLock) {
            if (!stopRequested && loadState == LoadState.STATE_LOADING) {
                try {
                    cancelRequested = true;
                    stateLock.wait();
                    cancelRequested = false;
                    loadState = LoadState.STATE_CANCELLED;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        synchronized (loadLock) {
            pendingSticker = stickerItem;
            this.loadFromAsset = loadFromAsset;
            loadRequested = true;
            loadLock.notify();
        }
    }

    /**
     * Off the GL thread, a null load is queued as well, which cancels any running load. The
     * listener is then cleared synchronously on the caller's thread either way.
     */
    public void clearSticker(boolean onGLThread) {
        if (!onGLThread) {
            requestLoad(null, loadFromAsset);
        }

        synchronized (loadLock) {
            pendingSticker = null;
            prepareStickerItems(null);
        }
    }

    private void prepareStickerItems(StickerMetaInfo stickerItem) {
        if (stickerItem == null) {
            listener.setSticker(null);
            loadState = LoadState.STATE_COMPLETE;
            return;
        }

        for (int i = 0; i < stickerItem.getSizeOfItems(); ++i) {
            // A cancelled sticker is released and never passed to the listener, so loadState stays
            // STATE_LOADING until requestLoad marks it STATE_CANCELLED.
            if (cancelRequested) {

                Log.d("StickerItemLoader", "cancelToLoadSticker");

                stickerItem.release();
                stickerItem = null;
                break;
            }

            StickerItemMetaInfo sticker = stickerItem.getItem(i);
            if (sticker.requireImageResource()) {
                if (sticker.getDrawType() == StickerItemMetaInfo.DRAW_TYPE.COLOR) {
                    // A colour-filter item uses only its first resource file name.
                    String resourceFileName = sticker.getResourceFileNames().get(0);
                    if (loadFromAsset) {
                        sticker.setColorFilter(ColorFilterFactory.createFilter(
                                androidContext,
                                sticker.getColorFilterType(),
                                resourceFileName));
                    } else {
                        sticker.setColorFilter(ColorFilterFactory.createFilter(
                                sticker.getColorFilterType(),
                                resourceFileName));
                    }
                    sticker.getColorFilter().setAlpha(sticker.getColorFilterOpacity());
                    sticker.getColorFilter().prepare();

                } else {
                    List<TextureItem> textureItems = new ArrayList<>();
                    for (String textureFileName : sticker.getResourceFileNames()) {
                        textureItems.add(sticker.createTextureItem(textureFileName, loadFromAsset));
                    }
                    sticker.setTextureItems(textureItems);
                }
            }
        }

        if (stickerItem != null) {
            listener.setSticker(stickerItem);
            loadState = LoadState.STATE_COMPLETE;
        }

    }

    public boolean isLoadFromAsset() {
        return loadFromAsset;
    }
}
