package com.naver.media.nplayer.util;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.TextureView.SurfaceTextureListener;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.naver.media.nplayer.Debug;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Tracks the Surface of a SurfaceView or TextureView and relays its lifecycle to registered
 * Callbacks.
 */
@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class SurfaceViewHolder {
    private static final String TAG = "SurfaceViewHolder";

    private final View view;
    private Surface surface;
    private int format;
    private int width;
    private int height;
    /**
     * A copy-on-write set, so callbacks may add or remove themselves while being notified.
     */
    private final CopyOnWriteArraySet<Callback> callbacks = new CopyOnWriteArraySet<>();
    // TextureView support
    private TextureView textureView;
    /**
     * The listener the TextureView had before this holder replaced it; events are forwarded to it
     * and it is restored in reset2.
     */
    private SurfaceTextureListener textureListener;
    private final SurfaceListener surfaceListener = new SurfaceListener();
    // SurfaceView support
    private SurfaceView surfaceView;
    private final DebugListener debugListener = new DebugListener();

    public interface Callback {
        void onSurfaceCreated(SurfaceViewHolder holder);

        void onSurfaceDestroyed(SurfaceViewHolder holder);

        void onSurfaceChanged(SurfaceViewHolder holder, int format, int width, int height);
    }

    public class SurfaceListener implements SurfaceHolder.Callback2, SurfaceTextureListener {
        private SurfaceListener() {
        }

        // SurfaceTextureListener

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            Debug.info(TAG, "onSurfaceTextureAvailable(" + width + "x" + height + ")");

            // A TextureView has no pixel format, so callbacks receive 0 as the format.
            SurfaceViewHolder.this.surface = new Surface(surface);
            SurfaceViewHolder.this.width = width;
            SurfaceViewHolder.this.height = height;
            for (Callback callback : callbacks) {
                callback.onSurfaceCreated(SurfaceViewHolder.this);
                callback.onSurfaceChanged(SurfaceViewHolder.this, 0, width, height);
            }

            if (textureListener != null) {
                textureListener.onSurfaceTextureAvailable(surface, width, height);
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            Debug.info(TAG, "onSurfaceTextureDestroyed()");

            SurfaceViewHolder.this.surface = null;
            for (Callback callback : callbacks) {
                callback.onSurfaceDestroyed(SurfaceViewHolder.this);
            }

            if (textureListener != null) {
                textureListener.onSurfaceTextureDestroyed(surface);
            }
            // Returning true lets the TextureView release its SurfaceTexture. The Surface wrapping
            // it is not released here.
            return true;
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            Debug.info(TAG, "onSurfaceTextureSizeChanged(" + width + "x" + height + ")");

            SurfaceViewHolder.this.width = width;
            SurfaceViewHolder.this.height = height;
            for (Callback callback : callbacks) {
                callback.onSurfaceChanged(SurfaceViewHolder.this, 0, width, height);
            }

            if (textureListener != null) {
                textureListener.onSurfaceTextureSizeChanged(surface, width, height);
            }
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            if (textureListener != null) {
                textureListener.onSurfaceTextureUpdated(surface);
            }
        }

        // SurfaceHolder.Callback

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Debug.info(TAG, "surfaceChanged(format=" + format + ", " + width + "x" + height + ")");

            SurfaceViewHolder.this.format = format;
            SurfaceViewHolder.this.width = width;
            SurfaceViewHolder.this.height = height;
            for (Callback callback : callbacks) {
                callback.onSurfaceChanged(SurfaceViewHolder.this, format, width, height);
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            Debug.info(TAG, "surfaceCreated()");

            // The SurfaceView path keeps the holder's own Surface, so reset2 does not release it.
            SurfaceViewHolder.this.surface = holder.getSurface();
            for (Callback callback : callbacks) {
                callback.onSurfaceCreated(SurfaceViewHolder.this);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            Debug.info(TAG, "surfaceDestroyed()");

            SurfaceViewHolder.this.surface = null;
            for (Callback callback : callbacks) {
                callback.onSurfaceDestroyed(SurfaceViewHolder.this);
            }
        }

        @Override
        public void surfaceRedrawNeeded(SurfaceHolder holder) {
        }
    }

    public class DebugListener
            implements View.OnAttachStateChangeListener, View.OnLayoutChangeListener {
        private DebugListener() {
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            Debug.verbose(TAG, "onViewAttachedToWindow(" + v + ")");
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            Debug.verbose(TAG, "onViewDetachedFromWindow(" + v + ")");
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            Debug.verbose(TAG, "onLayoutChange(" + left + "," + top +
                    ", size=" + (right - left) + "x" + (bottom - top) + ")");
        }
    }

    public SurfaceViewHolder(View view) {
        Debug.info(TAG, "SurfaceViewHolder(" + view + ")");
        this.view = view;
        // Debug listeners are registered only when debug is enabled, and reset2 removes them under
        // the same check.
        if (Debug.isLoggable(Debug.LEVEL_DEBUG)) {
            view.addOnAttachStateChangeListener(debugListener);
            view.addOnLayoutChangeListener(debugListener);
        }
        if (view instanceof SurfaceView) {
            // Try SurfaceView
            this.surfaceView = (SurfaceView) view;
            // Read right away because the SurfaceView may already have a surface before the
            // callback is added.
            this.surface = surfaceView.getHolder().getSurface();
            surfaceView.getHolder().addCallback(surfaceListener);
            return;
        }
        if (view instanceof TextureView) {
            // Try TextureView
            this.textureView = (TextureView) view;
            // Saved so events still reach the earlier listener after surfaceListener takes over.
            this.textureListener = textureView.getSurfaceTextureListener();
            if (textureView.isAvailable()) {
                SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
                // If the TextureView is already available, onSurfaceTextureAvailable will not fire
                // for it, so the Surface is made here.
                this.surface = new Surface(surfaceTexture);
            }
            textureView.setSurfaceTextureListener(surfaceListener);
            return;
        }
        // If it is neither SurfaceView nor TextureView, the constructor will throw an exception.
        throw new IllegalArgumentException();
    }

    public static SurfaceViewHolder ofSurfaceView(SurfaceView surfaceView) {
        return new SurfaceViewHolder(surfaceView);
    }

    public static SurfaceViewHolder ofTextureView(TextureView textureView) {
        return new SurfaceViewHolder(textureView);
    }

    /**
     * A callback added after the surface exists gets only onSurfaceCreated, not onSurfaceChanged.
     */
    public void addCallback(final Callback callback) {
        callbacks.add(callback);
        if (hasSurface()) {
            // A surface already exists, so notify the new callback asynchronously.
            view.post(new Runnable() {
                @Override
                public void run() {
                    Debug.debug(TAG, "dispatch 'onSurfaceCreated' now!");
                    // Skips the call if the callback was removed before the posted runnable ran.
                    if (callbacks.contains(callback)) {
                        callback.onSurfaceCreated(SurfaceViewHolder.this);
                    }
                }
            });
        }
    }

    /**
     * Checks if the surface is ready to draw contents and the surface is a
     * TextureView.
     *
     * @return true if the surface is ready to draw contents and the surface is
     * a TextureView.
     */
    public boolean isTextureAvailable() {
        return this.textureView != null && textureView.isAvailable();
    }

    /**
     * Retrieves a {@link Bitmap} representation of the content of the TextureView
     * in the size of the View.
     *
     * @return the bitmap, or null if the TextureView is not available.
     */
    public Bitmap getBitmap() {
        if (isTextureAvailable()) {
            return textureView.getBitmap();
        }
        return null;
    }

    /**
     * Retrieves a {@link Bitmap} representation of the content of the TextureView
     * in a specific size.
     *
     * @param width  the width of the bitmap to return.
     * @param height the height of the bitmap to return.
     * @return the bitmap, or null if the TextureView is not available.
     */
    public Bitmap getBitmapOfSize(int width, int height) {
        if (isTextureAvailable()) {
            return textureView.getBitmap(width, height);
        }
        return null;
    }

    /**
     * Retrieves a {@link Bitmap} representation of the content of the TextureView
     * into the given bitmap.
     *
     * @param bitmap A {@link Bitmap} used to draw the content of the TextureView.
     * @return the bitmap, or null if the TextureView is not available.
     */
    public Bitmap getBitmapInto(Bitmap bitmap) {
        if (isTextureAvailable()) {
            return textureView.getBitmap(bitmap);
        }
        return null;
    }

    public Surface getSurface() {
        return surface;
    }

    public int getFormat() {
        return format;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public View getView() {
        return view;
    }

    public boolean hasSurface() {
        return surface != null;
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /**
     * Restores the TextureView's earlier listener and releases the Surface this holder made. It
     * clears the callbacks but keeps the surface field, so hasSurface may still return true.
     */
    public void reset() {
        Debug.info(TAG, "reset(" + view + ")");

        if (Debug.isLoggable(Debug.LEVEL_DEBUG)) {
            view.removeOnAttachStateChangeListener(debugListener);
            view.removeOnLayoutChangeListener(debugListener);
        }
        if (surfaceView != null) {
            surfaceView.getHolder().removeCallback(surfaceListener);
        } else if (textureView != null) {
            textureView.setSurfaceTextureListener(textureListener);
            if (surface != null) {
                surface.release();
            }
        }
        callbacks.clear();
    }
}
