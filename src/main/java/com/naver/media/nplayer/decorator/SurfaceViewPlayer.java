package com.naver.media.nplayer.decorator;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.util.SurfaceViewHolder;

@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class SurfaceViewPlayer extends ViewHolderPlayer {
    private static final String TAG = "SurfaceViewPlayer";
    private SurfaceViewHolder surfaceHolder;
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

    public SurfaceViewPlayer(NPlayer player) {
        super(player);
    }

    /**
     * Reuses the given view if it already backs the holder; a non-SurfaceView argument is ignored
     * and the existing or a new SurfaceView is returned.
     */
    @Override
    public View createView(@NonNull Context context, @Nullable  View view) {
        if (view != null) {
            if (surfaceHolder != null && surfaceHolder.getView() == view) {
                return view;
            }
            SurfaceViewHolder newHolder = null;
            if (view instanceof SurfaceView) {
                newHolder = new SurfaceViewHolder(view);
            }
            if (newHolder != null) {
                if (surfaceHolder != null) {
                    // Resets the previous holder before it is replaced.
                    surfaceHolder.reset();
                }
                surfaceHolder = newHolder;
                surfaceHolder.addCallback(surfaceCallback);
            }
        }
        if (surfaceHolder == null) {
            // Creates a SurfaceView only when no usable holder exists yet.
            surfaceHolder = new SurfaceViewHolder(new SurfaceView(context));
            surfaceHolder.addCallback(surfaceCallback);
        }
        return surfaceHolder.getView();
    }

    @Override
    public boolean isPrepared() {
        return false;
    }

    @Override
    public android.graphics.Bitmap captureFrame(Bitmap out) {
        return null;
    }

    /**
     * Null is passed on when the surface is destroyed so the player stops drawing to it.
     */
    public void setSurfaceToPlayer(Surface surface) {
        if (getPlayer() != null) {
            getPlayer().setSurface(surface);
        }
    }

    /**
     * Does nothing here; subclasses override it to react to surface size changes.
     */
    public void onSurfaceSizeChanged(int format, int width, int height) {

    }

    @Override
    public void release() {
        // The holder is reset before the wrapped player is released.
        if (surfaceHolder != null) {
            surfaceHolder.reset();
        }
        super.release();
    }
}
