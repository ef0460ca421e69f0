package com.navercorp.vtech.broadcast.record.filter;

import android.content.Context;
import android.hardware.SensorEvent;
import android.opengl.GLES20;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.navercorp.vtech.broadcast.record.filter.ar.ARFilter;
import com.navercorp.vtech.broadcast.record.filter.ar.ARFilterContentList;
import com.navercorp.vtech.broadcast.record.filter.particle.system.sprite.gl.GLRunnableHandler;
import com.navercorp.vtech.broadcast.record.filter.imagesticker.StickerFilter;
import com.navercorp.vtech.broadcast.record.filter.parsor.ParticleLoader;
import com.navercorp.vtech.broadcast.record.filter.sticker.StickerItemMetaInfo;
import com.navercorp.vtech.broadcast.record.filter.sticker.StickerMetaInfo;
import com.navercorp.vtech.broadcast.record.filter.touch.TouchFilter;
import com.navercorp.vtech.broadcast.util.ExifRotation;
import com.navercorp.vtech.util.opengl.FullFrameRectOrig;
import com.navercorp.vtech.util.opengl.GLFrameBuffer;
import com.navercorp.vtech.util.opengl.GLUtil;
import com.navercorp.vtech.util.opengl.Texture2dProgram;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.opengles.GL10;

/**
 * Process-wide set of filter chains, at most one per FilterType, kept in a SparseArray keyed by
 * the type's ordinal. Every fan-out walks the chains in key order, which is also their draw order.
 */
public class FilterRegistry implements Filter2 {

    /**
     * Created lazily. release() does not clear it, so the same object is returned afterwards.
     */
    private static FilterRegistry instance;

    private int width;
    private int height;

    private ExifRotation displayRotation = ExifRotation.R0;
    private boolean isFrontCamera = true;

    private SparseArray<FilterChain> filterLists = new SparseArray<>(FilterType.values().length);

    private GLRunnableHandler arEglSession = new GLRunnableHandler();

    public static synchronized FilterRegistry getInstance() {
        if (instance == null) {
            instance = new FilterRegistry();
        }

        return instance;
    }

    private FilterRegistry() {}


    /**
     * Releases every chain, then the shared GL objects, then shuts down the AR session. Releasing
     * GL objects needs the GL context current.
     */
    @Override
    public void release() {
        FilterType[] filterTypes = FilterType.values();
        for (FilterType filterType : filterTypes) {
            removeFilters(filterType);
        }

        if (fullFrameRect != null) {
            fullFrameRect.release(true);
            fullFrameRect = null;
        }

        if (frameBuffer != null) {
            frameBuffer.release();
            frameBuffer = null;
        }

        if (arEglSession != null) {
            arEglSession.shutdown();
        }
    }

    @Override
    public boolean isAnimating() {
        for (int i = 0; i < filterLists.size(); i++) {
            FilterChain list = filterLists.valueAt(i);
            if (list != null && list.isAnimating()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onPause() {
        for (int i = 0; i < filterLists.size(); i++) {
            FilterChain list = filterLists.valueAt(i);
            if (list != null) {
                List<Filter2> filters = list.getFilters();
                if (filters != null) {
                    for (Filter2 filter : filters) {
                        if (filter != null) {
                            filter.onPause();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        for (int i = 0; i < filterLists.size(); i++) {
            FilterChain list = filterLists.valueAt(i);
            if (list != null) {
                list.onResume();
            }
        }
    }

    public GLRunnableHandler getArEglSession() {
        return arEglSession;
    }

    /**
     * Only stores the values for filters built later by applySticker. Existing chains are not
     * updated, unlike setFrontCamera and setDisplayRotation.
     */
    public void updateCameraState(boolean isFrontCamera, ExifRotation displayRotation) {
        this.isFrontCamera = isFrontCamera;
        this.displayRotation = displayRotation;
    }

    /**
     * A null metaInfo removes the chain for this type. Otherwise a new chain is built and replaces
     * the old one. New filters get the size from the last onSurfaceChanged, which is 0x0 before
     * it.
     */
    public void applySticker(Context context, FilterType filterType, StickerMetaInfo metaInfo, boolean isFromDefaultFilter) {

        if(metaInfo == null) {
            removeFilters(filterType);
            return;
        }

        FilterChain list = new FilterChain(filterType);
        StickerItemMetaInfo item;
        Filter2 ft;

        for (int i = 0; i < metaInfo.getSizeOfItems(); i++) {
            item = metaInfo.getItem(i);
            switch (item.getDrawType()) {
                case BACKGROUND:
                    ft = new StickerFilter(context, item, width, height);
                    list.addFilter(ft);
                    break;
                // AR and TOUCH_PARTICLE items share one loader. The filter class depends on the
                // chain's type, not the item's, and other types add nothing.
                case AR:
                case TOUCH_PARTICLE:
                    ParticleLoader loader = new ParticleLoader();
                    ARFilterContentList arc;
                    try {
                        arc = loader.loadParticles(context.getAssets(), isFromDefaultFilter, item.getResourceDirectory());
                    } catch (IOException e) {
                        // A load failure becomes an unchecked exception, and the existing chain
                        // for this type stays in place.
                        throw new IllegalArgumentException("FilterCombiner: Failed to load resources. (loadFromAssetDir : " + isFromDefaultFilter + ", ResDir : " + item.getResourceDirectory() + ")");
                    }

                    if(FilterType.AR_FILTER.equals(filterType)) {
                        ft = new ARFilter(context, arc, width, height, isFrontCamera, displayRotation);
                        list.addFilter(ft);
                    } else if (FilterType.TOUCH_FILTER.equals(filterType)) {
                        ft = new TouchFilter(context, arc, width, height, displayRotation);
                        list.addFilter(ft);
                    }

                    break;
            }
        }

        // Replaced only after the loop, so a throw above leaves the previous chain untouched.
        setFilterList(filterType, list);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        for (int i = 0; i < filterLists.size(); i++) {
            FilterChain list = filterLists.valueAt(i);
            if (list != null) {
                list.onSensorChanged(event);
            }
        }
    }

    @Override
    public void onTouchEvent(View v, MotionEvent ev) {
        for (int i = 0; i < filterLists.size(); i++) {
            FilterChain list = filterLists.valueAt(i);
            if (list != null) {
                list.onTouchEvent(v, ev);
            }
        }
    }

    @Override
    public void setFrontCamera(boolean isFrontCamera) {
        this.isFrontCamera = isFrontCamera;
        for (int i = 0; i < filterLists.size(); i++) {
            FilterChain list = filterLists.valueAt(i);
            if (list != null) {
                list.setFrontCamera(this.isFrontCamera);
            }
        }
    }

    @Override
    public void setDisplayRotation(ExifRotation displayRotation) {
        this.displayRotation = displayRotation;
        for (int i = 0; i < filterLists.size(); i++) {
            FilterChain list = filterLists.valueAt(i);
            if (list != null) {
                list.setDisplayRotation(this.displayRotation);
            }
        }
    }


    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        for (int i = 0; i < filterLists.size(); i++) {
            FilterChain list = filterLists.valueAt(i);
            if (list != null) {
                list.onSurfaceCreated(unused, config);
            }
        }
    }

    private FullFrameRectOrig fullFrameRect;
    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        this.width = width;
        this.height = height;

        fullFrameRect = new FullFrameRectOrig(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));

        for (int i = 0; i < filterLists.size(); i++) {
            FilterChain list = filterLists.valueAt(i);
            if (list != null) {
                list.onSurfaceChanged(unused, width, height);
            }
        }
    }

    private GLFrameBuffer frameBuffer;
    /**
     * Drops any earlier buffer first, so texture ids returned by drawFilters before this call no
     * longer refer to it.
     */
    public void setFrameBufferSize(int width, int height) {
        if (frameBuffer != null) {
            frameBuffer.release();
            frameBuffer = null;
        }

        frameBuffer = new GLFrameBuffer();
        frameBuffer.createFrameBuffer(width, height);
    }

    /**
     * Returns the input id unchanged unless a frame buffer, the full-frame rect and at least one
     * chain all exist. Otherwise the input is copied into the buffer, every chain draws onto it in
     * place, and the buffer's texture is returned. That texture is overwritten on the next call.
     * The viewport stays at the buffer size and framebuffer 0 is bound on return.
     */
    public int drawFilters(int textureId) {
        if(frameBuffer != null && fullFrameRect != null && filterLists.size() != 0) {
            GLES20.glViewport(0, 0, frameBuffer.getWidth(), frameBuffer.getHeight());
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer.getFrameBuffer());
            fullFrameRect.drawFrame(textureId, GLUtil.IDENTITY_MATRIX);

            onFrameBuffer(frameBuffer);

            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            textureId = frameBuffer.getFrameBufferTexture();
        }

        return textureId;
    }

    @Override
    public void onFrameBuffer(GLFrameBuffer frameBuffer) {
        Objects.requireNonNull(frameBuffer, "frame buffer is null");

        for (int i = 0; i < filterLists.size(); i++) {
            FilterChain list = filterLists.valueAt(i);
            if (list != null) {
                list.onFrameBuffer(frameBuffer);
            }
        }
    }

    public void initEgl(int version, EGL10 egl, EGLContext currentContext, EGLDisplay display, EGLConfig config) {
        arEglSession.init(version, egl, currentContext, display, config);
    }


    /**
     * A null list behaves as removal only.
     */
    private void setFilterList(FilterType filterType, FilterChain list) {
        removeFilters(filterType);

        if (list == null) return;

        filterLists.put(filterType.getIndex(), list);
    }

    /**
     * Does nothing when the type has no chain. Otherwise the chain is released before it is
     * removed.
     */
    private void removeFilters(FilterType filterType) {
        FilterChain list = filterLists.get(filterType.getIndex(), null);
        if (list != null) list.release();
        filterLists.remove(filterType.getIndex());
    }

}
