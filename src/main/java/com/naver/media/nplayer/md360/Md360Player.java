package com.naver.media.nplayer.md360;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.asha.vrlib.MDVRLibrary;
import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.decorator.ViewHolderPlayer;
import com.naver.media.nplayer.extension.VrExtension;
import com.naver.media.nplayer.source.PlaybackParams;
import com.naver.media.nplayer.source.Source;

public class Md360Player extends ViewHolderPlayer implements VrExtension {
    private static final String TAG = Debug.getTagName(Md360Player.class);

    private Context context;
    private GLSurfaceView surfaceView;
    private MDVRLibrary vrLibrary;
    private Source source;
    private boolean resumed;

    private int inputType = 0;
    private int displayMode = 1;
    private Handler handler;

    public Md360Player(Context context, NPlayer player) {
        super(player);

        this.context = context;
        handler = new Handler();
    }

    private void initVrLibrary(String tag) {
        // Needs both a source and a view, and runs only once. It is called from createView and
        // from setSource, whichever one provides the second of the two.
        if (source == null || surfaceView == null || vrLibrary != null) return;

        PlaybackParams params = source.getPlaybackParams();
        Debug.verbose(TAG, "init(" + tag + ") + " + params);

        // These are the settings for display mode 1; mode 2 overrides them below. setDisplayMode
        // switches between the same value pairs at runtime.
        int displayMode = 101;
        int interactiveMode = 201;
        int pinchEnabled = 3;
        boolean touchTilt = false;
        if (this.displayMode == 2) {
            displayMode = 102;
            interactiveMode = 201;
            pinchEnabled = 5;
            touchTilt = true;
        }

        // The input type also changes the aspect ratio reported in onVideoSizeChanged. reset and
        // release set it back to 0.
        inputType = params.getVrInputType();
        switch (inputType) {
            case 1:
                interactiveMode = 212;
                break;

            case 2:
                interactiveMode = 213;
                break;
        }

        vrLibrary = MDVRLibrary.b0(context)
                .H(displayMode)
                .N(pinchEnabled)
                .V(interactiveMode)
                .R(1)
                .P(new MDVRLibrary.IGestureListener() {
                    @Override
                    public void a(MotionEvent e) {
                        getEventDispatcher().dispatchMessage("com.naver.media.nplayer.EVENT_CLICK", null);
                    }
                })
                .z(new MDVRLibrary.IOnSurfaceReadyCallback() {
                    @Override
                    public void a(Surface surface) {
                        Debug.verbose(TAG, "onSurfaceReady: " + source);
                        // The VR library hands over its own surface here. The outer setSurface is
                        // ignored, so this is the only path a surface reaches the player.
                        if (getPlayer() != null) {
                            getPlayer().setSurface(surface);
                        }

                        if (source != null) {
                            // Posted rather than called directly, so setSource runs on the handler
                            // thread. Re-entering setSource removes any run still pending.
                            handler.post(prepareRunnable);
                        }
                    }
                })
                .B(surfaceView);


        if (touchTilt) {
            vrLibrary.J(true);
        }

        // Brings the library up to a resume that happened before it existed.
        if (resumed) {
            vrLibrary.C(context);
        }
    }

    private final Runnable prepareRunnable = () -> prepareCurrentSource();

    private void prepareCurrentSource() {
        if (source == null) return;
        setSource(source);
    }

    @Override
    public boolean onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio) {
        // Input types 1 and 2 report a pixel ratio of 1, whatever ratio the decoder gives.
        if (inputType == 1) {
            getEventDispatcher().dispatchVideoSizeChanged(width, height, 1.f);
            return true;
        } else if (inputType == 2) {
            getEventDispatcher().dispatchVideoSizeChanged(width, height, 1.f);
            return true;
        }

        return super.onVideoSizeChanged(width, height, pixelWidthHeightRatio);
    }

    @Override
    public int getDisplayMode() {
        return displayMode;
    }

    @Override
    public void setDisplayMode(int mode) {
        if (displayMode == mode) return;

        displayMode = mode;
        if (vrLibrary == null) return;

        Debug.info(TAG, "setDisplayMode: " + mode);

        switch (displayMode) {
            case 1:
                vrLibrary.W(context, 101);
                vrLibrary.Y(context, 3);
                vrLibrary.J(false);
                break;
            case 2:
                vrLibrary.W(context, 102);
                vrLibrary.Y(context, 5);
                vrLibrary.J(true);
                break;
        }
    }

    @Override
    public View createView(@NonNull Context context, @Nullable View previousView) {
        // Returns the same view if it is asked for again. A new view is created only the first
        // time.
        if (surfaceView != null && surfaceView == previousView) return previousView;

        if (surfaceView == null) {
            surfaceView = new GLSurfaceView(context);
            initVrLibrary("getView");
        }
        return surfaceView;
    }

    @Override
    public void setSource(Source source) {
        this.source = source;

        handler.removeCallbacks(prepareRunnable);
        // Without a view or library, the source is only stored. The actual prepare happens after
        // the surface-ready callback posts prepareRunnable.
        if (surfaceView == null) {
            // check later
            notifyViewHolderChanged();
        } else {
            if (vrLibrary == null) {
                // check later
                initVrLibrary("prepare");
            } else {
                Debug.verbose(TAG, "prepare...");
                super.setSource(source);
            }
        }
    }

    @Override
    public void setSurface(Object surface) {
        // skip
    }

    @Override
    public Bitmap captureFrame(Bitmap bitmap) {
        return null;
    }

    @Override
    public boolean isPrepared() {
        return false;
    }

    @Override
    public Object invoke(String extension, Object... data) {
        if ("com.naver.media.nplayer.ACTION_LIFECYCLE_ON_PAUSE".equals(extension)) {
            onPause();
            return null;
        } else if ("com.naver.media.nplayer.ACTION_LIFECYCLE_ON_RESUME".equals(extension)) {
            onResume();
            return null;
        } else if ("nplayerx.vr.ACTION_DISPLAY_MODE".equals(extension)) {
            // With no argument this returns the current mode. With a numeric argument it sets the
            // mode, then falls through to super.invoke.
            if (data.length == 0) {
                return getDisplayMode();
            } else if (data[0] instanceof Number) {
                setDisplayMode(((Number) data[0]).intValue());
            }
        }

        return super.invoke(extension, data);
    }

    @Override
    public void release() {
        this.source = null;
        this.inputType = 0;

        // Removes the pending prepare so it cannot run after source has been cleared and the
        // library has been torn down.
        handler.removeCallbacks(prepareRunnable);
        if (vrLibrary != null) {
            vrLibrary.B(context);
            vrLibrary.z();
            vrLibrary = null;
            surfaceView = null;
        }
        context = null;

        super.release();
    }

    @Override
    public void reset() {
        this.source = null;
        this.inputType = 0;

        if (vrLibrary != null) {
            // Calls the same library method as onPause, but leaves the resumed flag unchanged.
            vrLibrary.B(context);
        }
        handler.removeCallbacks(prepareRunnable);

        super.reset();
    }

    public void onPause() {
        // Guarded by a flag, so repeated lifecycle calls reach the library only once per
        // transition.
        if (!resumed) return;
        resumed = false;

        if (vrLibrary != null) {
            vrLibrary.B(context);
        }
    }

    public void onResume() {
        if (resumed) return;
        resumed = true;

        if (vrLibrary != null) {
            vrLibrary.C(context);
        }
    }
}
