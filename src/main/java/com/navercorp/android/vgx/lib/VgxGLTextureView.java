package com.navercorp.android.vgx.lib;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.navercorp.android.vgx.lib.animation.TimeListener;
import com.navercorp.android.vgx.lib.filter.VgxFilter;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 이미지 필터링을 위한 GL 텍스처 뷰 설정 클래스
 *
 */
public class VgxGLTextureView extends GLSurfaceView implements View.OnTouchListener {
    /**
     * 사진 확대 방식
     */
    public static enum ScaleType {
        MATRIX,
        CENTER,
        CENTER_CROP,
        CENTER_INSIDE,
        FIT_START,
        FIT_CENTER,
        FIT_END,
        FIT_XY
    }

    /* renderer attribute */
    private VgxRenderer renderer = null;
    private ScaleType scaleType = ScaleType.FIT_XY;

    public VgxGLTextureView(Context context) {
        super(context);
        initView(context);
    }

    public VgxGLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // GLES 2.0 context with an RGBA 8-8-8-8 colour buffer, a 16-bit depth buffer and no
        // stencil.
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        renderer = new VgxRenderer(context.getAssets());
        // The scale type is pushed into the renderer before it is installed, so both start as
        // FIT_XY.
        renderer.setScaleType(scaleType);
        setRenderer(renderer);
        // The GL thread drives whichever VgxRenderer is stored: context set-up, size, and one
        // draw per frame.
        super.setRenderer(new GLSurfaceView.Renderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                VgxGLTextureView.this.renderer.initGl(gl);
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
                VgxGLTextureView.this.renderer.setSize(width, height);
            }

            @Override
            public void onDrawFrame(GL10 gl) {
                VgxGLTextureView.this.renderer.draw();
            }
        });
        setOnTouchListener(this);
        // Render mode 0 is set, and every setter below calls requestRender so its change gets
        // drawn.
        setRenderMode(0);
    }

    public void setImageAsset(AssetManager assetManager, String assetPath) {
        renderer.loadAssetImage(assetManager, assetPath);
        requestRender();
    }

    public void setImageBitmap(Bitmap bitmap, boolean shouldRecycle) {
        renderer.loadBitmap(bitmap, shouldRecycle);
        requestRender();
    }

    /**
     * The queued loaders only enqueue work. The texture loads on the next draw, which
     * requestRender triggers.
     */
    public void setImageAssetQueued(AssetManager assetManager, String assetPath) {
        renderer.loadAssetTextureQueued(assetManager, assetPath);
        requestRender();
    }

    public void setImageFileQueued(String filePath) {
        renderer.loadFileTextureQueued(filePath);
        requestRender();
    }

    public int getMaxTextureSize() {
        return renderer.getMaxTextureSize();
    }

    /**
     * Falls back to the view's own copy when no renderer is set.
     */
    public VgxGLTextureView.ScaleType getScaleType() {
        if (renderer != null) {
            return renderer.getScaleType();
        }

        return scaleType;
    }

    @Override
    public void onPause() {
        renderer.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // A frame is requested after resuming so inputs and outputs are redrawn at once.
        super.onResume();
        renderer.resume();
        requestRender();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The renderer always returns true, so every touch on this view is consumed.
        return renderer.dispatchTouch(v, event);
    }

    public void setDrawFrameListener(final TimeListener listener) {
        renderer.setFrameListener(listener);
    }

    public void setImageFile(String filePath) {
        renderer.loadFileImage(filePath);
        requestRender();

    }

    /**
     * Only stores the renderer that every delegating method here uses.
     */
    public void setRenderer(final VgxRenderer renderer) {
        this.renderer = renderer;
    }

    public void setScaleType(final ScaleType scaleType) {
        // The view keeps its own copy so getScaleType still answers when no renderer is set.
        this.scaleType = scaleType;
        if (renderer != null) {
            renderer.setScaleType(scaleType);
        }
        requestRender();
    }

    public void addFrameListener(final TimeListener listener) {
        renderer.addFrameListener(listener);
    }

    public void addFilter(final VgxFilter filter) {
        renderer.addFilter(filter);
    }

    public void clearFrameListeners() {
        renderer.clearFrameListeners();
    }

    public void clearFilters() {
        renderer.clearFilters();
    }

    public void removeFilter(final VgxFilter filter) {
        renderer.removeFilter(filter);
    }

    public void bindExternalTexture(final int textureId, final SurfaceTexture.OnFrameAvailableListener listener, final int textureUnit) {
        // Wraps the caller's listener so each new camera frame first schedules a redraw. The
        // caller's listener may be null.
        SurfaceTexture.OnFrameAvailableListener onFrameAvailableListener = new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                requestRender();
                if (listener != null) {
                    listener.onFrameAvailable(surfaceTexture);
                }
            }
        };
        renderer.bindExternalTexture(textureId, onFrameAvailableListener, textureUnit);
        requestRender();
    }
}
