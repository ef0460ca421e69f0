// Stand-in for the MD360 VR rendering library (not served), plain stand-in: draws nothing, only hands the player a Surface.
package com.asha.vrlib;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.Surface;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MDVRLibrary {

    public interface IGestureListener {
        void a(MotionEvent e);
    }

    public interface IOnSurfaceReadyCallback {
        void a(Surface surface);
    }

    public static Builder b0(Context context) {
        return new Builder();
    }

    public void J(boolean enabled) {
    }

    public void C(Context context) {
    }

    public void B(Context context) {
    }

    public void z() {
    }

    public void W(Context context, int mode) {
    }

    public void Y(Context context, int mode) {
    }

    public static class Builder {
        private IOnSurfaceReadyCallback callback;

        public Builder H(int mode) {
            return this;
        }

        public Builder N(int mode) {
            return this;
        }

        public Builder V(int mode) {
            return this;
        }

        public Builder R(int mode) {
            return this;
        }

        public Builder P(IGestureListener listener) {
            return this;
        }

        public Builder z(IOnSurfaceReadyCallback callback) {
            this.callback = callback;
            return this;
        }

        // A GLSurfaceView needs a renderer once it is on screen. This one only takes each decoded
        // frame off the SurfaceTexture (so the decoder keeps going) and clears the view.
        public MDVRLibrary B(final GLSurfaceView view) {
            view.setEGLContextClientVersion(2);
            view.setRenderer(new GLSurfaceView.Renderer() {
                private SurfaceTexture texture;

                @Override
                public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                    int[] names = new int[1];
                    GLES20.glGenTextures(1, names, 0);
                    texture = new SurfaceTexture(names[0]);
                    final Surface surface = new Surface(texture);
                    view.post(() -> callback.a(surface));
                }

                @Override
                public void onSurfaceChanged(GL10 gl, int width, int height) {
                }

                @Override
                public void onDrawFrame(GL10 gl) {
                    texture.updateTexImage();
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                }
            });
            return new MDVRLibrary();
        }
    }
}
