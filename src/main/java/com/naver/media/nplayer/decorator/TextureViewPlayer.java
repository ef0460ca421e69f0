package com.naver.media.nplayer.decorator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.source.Source;
import com.naver.media.nplayer.util.SurfaceViewHolder;

@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class TextureViewPlayer extends ViewHolderPlayer {
    private static final String TAG = "TextureViewPlayer";
    private SurfaceViewHolder surfaceHolder;

    private int rotation;

    private int videoWidth;
    private int videoHeight;
    private float videoAspect;

    /** displayed rect width */
    private int viewWidth;
    /** displayed rect height */
    private int viewHeight;
    /** displayed rect aspect ratio */
    private float viewAspect;

    /**
     * rotation requested by the source's lock-portrait extra, 0 if none
     */
    private int lockedOrientation;

    private final SurfaceViewHolder.Callback surfaceCallback = new SurfaceViewHolder.Callback() {
        @Override
        public void onSurfaceCreated(SurfaceViewHolder holder) {
            Debug.verbose(TAG, "onSurfaceCreated");
            setSurfaceToPlayer(holder.getSurface());
        }

        @Override
        public void onSurfaceDestroyed(SurfaceViewHolder holder) {
            Debug.verbose(TAG, "onSurfaceDestroyed");
            setSurfaceToPlayer(null);
        }

        @Override
        public void onSurfaceChanged(SurfaceViewHolder holder, int format, int width, int height) {
            Debug.verbose(TAG, "onSurfaceChanged: " + width + "x" + height);
            onSurfaceSizeChanged(format, width, height);
        }
    };

    private final View.OnLayoutChangeListener layoutChangeListener =
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                    onLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);

    public TextureViewPlayer(NPlayer player) {
        super(player);
    }

    /**
     * Same view handling as the SurfaceView player, but only a TextureView is accepted.
     */
    @Override
    public View createView(@NonNull Context context, @Nullable View view) {
        if (view != null) {
            if (surfaceHolder != null && surfaceHolder.getView() == view) {
                return view;
            }
            SurfaceViewHolder newHolder = null;
            if (view instanceof TextureView) {
                newHolder = new SurfaceViewHolder(view);
            }
            if (newHolder != null) {
                if (surfaceHolder != null) {
                    surfaceHolder.reset();
                }
                surfaceHolder = newHolder;
                surfaceHolder.addCallback(surfaceCallback);
            }
        }
        if (surfaceHolder == null) {
            surfaceHolder = new SurfaceViewHolder(new TextureView(context));
            surfaceHolder.addCallback(surfaceCallback);
        }
        return surfaceHolder.getView();
    }

    /**
     * Prepared only when a player exists, playback is not IDLE and the texture is available, which
     * captureFrame relies on before reading the bitmap.
     */
    @Override
    public boolean isPrepared() {
        return getPlayer() != null &&
                getPlaybackState() != State.IDLE &&
                surfaceHolder != null && surfaceHolder.isTextureAvailable();
    }

    @Override
    public android.graphics.Bitmap captureFrame(Bitmap out) {
        if (!isPrepared()) {
            return null;
        }
        return surfaceHolder.getBitmapInto(out);
    }

    @Override
    public void setRotation(int rotation) {
        if (this.rotation == rotation) {
            return;
        }

        this.rotation = rotation;
        updateTransform();
    }

    public void setSurfaceToPlayer(Surface surface) {
        if (getPlayer() != null) {
            getPlayer().setSurface(surface);
        }
        // Reapplies the transform to a new surface only when rotation matters and the video size
        // is known.
        if (surface != null && (lockedOrientation != 0 || rotation != 0) && videoWidth > 0 && videoHeight > 0) {
            updateTransform();
        }
    }

    @Override
    public boolean onVideoSizeChanged(int width, int height, float aspect) {
        videoWidth = width;
        videoHeight = height;
        videoAspect = aspect;

        // With no rotation or lock the size event is not consumed and false is returned.
        if (lockedOrientation != 0 || rotation != 0) {
            return updateTransform();
        }
        return false;
    }

    private boolean updateTransform() {
        TextureView textureView = getTextureView();
        if (textureView == null) {
            return false;
        }

        int r = getRotation();
        // Other angles such as 180 leave the view size fields unchanged.
        if (r == 0 || r == 360) {
            viewWidth = videoWidth;
            viewHeight = videoHeight;
            viewAspect = videoAspect;
        } else if (r == 90 || r == 270) {
            viewWidth = videoHeight;
            viewHeight = videoWidth;
            // A 90 or 270 turn swaps width and height and inverts the aspect, e.g. 1.78 becomes
            // about 0.56.
            viewAspect = 1 / videoAspect;
        }

        // The listener is removed and added again so it is registered exactly once.
        textureView.removeOnLayoutChangeListener(layoutChangeListener);
        applyRotation(textureView, r, "property changes");
        textureView.addOnLayoutChangeListener(layoutChangeListener);

        // Listeners receive the rotated size rather than the raw video size.
        getEventDispatcher().dispatchVideoSizeChanged(viewWidth, viewHeight, viewAspect);
        return true;
    }

    private TextureView getTextureView() {
        if (surfaceHolder == null) {
            return null;
        }
        View view = surfaceHolder.getView();
        if (view == null) {
            return null;
        }
        // The cast holds because createView only ever builds a holder around a TextureView.
        return (TextureView) view;
    }

    private void onLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        applyRotation((TextureView)v, getRotation(), "layout changes");
    }

    public void onSurfaceSizeChanged(int format, int width, int height) {
    }

    private void applyRotation(TextureView textureView, int rotation, String reason) {
        final float w = textureView.getWidth();
        final float h = textureView.getHeight();
        Debug.debug(TAG, "applyRotation=" + rotation + ", reason='" + reason + "', texture size=" + w + "x" + h);
        // A zero-size view or a multiple of 360 clears any transform instead of dividing by zero.
        if (w == 0 || h == 0 || rotation % 360 == 0) {
            textureView.setTransform(null);
        } else {
            Matrix matrix = new Matrix();
            final float cx = w / 2;
            final float cy = h / 2;
            // Rotates around the centre, then scales the rotated bounds back into the view; a
            // 1600x900 view at 90 maps to 900x1600, scaled by 1600/900 across and 900/1600 down.
            matrix.postRotate(rotation, cx, cy);

            RectF r = new RectF(0, 0, w, h);
            RectF tr = new RectF();
            matrix.mapRect(tr, r);
            /* scale to fit */
            matrix.postScale(w / tr.width(), h / tr.height(), cx, cy);

            textureView.setTransform(matrix);
        }
    }

    @Override
    public void onReset() {
        super.onReset();

        rotation = 0;

        videoWidth = 0;
        videoHeight = 0;
        videoAspect = 0;

        viewWidth = 0;
        viewHeight = 0;
        viewAspect = 0;

        lockedOrientation = 0;
    }

    /**
     * The locked orientation applies only to landscape video; for 1920x1080 at aspect 1 the ratio
     * is about 1.78, so the lock is returned.
     */
    @Override
    public int getRotation() {
        if (lockedOrientation != 0) {
            // Before the video size is known the ratio is taken as 1, so the lock does not apply.
            float aspect = videoWidth == 0 ? 1 : (videoWidth * videoAspect / videoHeight);
            if (aspect > 1.0F) {
                return lockedOrientation;
            }
        }
        return rotation;
    }

    @Override
    public void loadSource(Source source) {
        // The same extra may be an angle or a flag; true without an angle means 270.
        int orientation = source.getIntExtra("source.lock_portrait", 0);
        if (orientation == 0) {
            boolean lockPortrait = source.getBooleanExtra("source.lock_portrait", false);
            if (lockPortrait) {
                orientation = 270;
            }
        }

        super.loadSource(source);

        // Set after super.loadSource, so any rotation work during loading still uses the previous
        // lock value.
        this.lockedOrientation = orientation;
    }

    @Override
    public void release() {
        if (surfaceHolder != null) {
            surfaceHolder.reset();
        }
        super.release();
    }
}
