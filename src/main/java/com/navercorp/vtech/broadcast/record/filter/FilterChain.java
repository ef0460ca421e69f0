package com.navercorp.vtech.broadcast.record.filter;

import android.hardware.SensorEvent;
import android.view.MotionEvent;
import android.view.View;

import com.navercorp.vtech.broadcast.util.ExifRotation;
import com.navercorp.vtech.util.opengl.GLFrameBuffer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Forwards every call to its filters in insertion order and skips null entries.
 */
public class FilterChain implements Filter2 {
    private FilterType filterType;
    private List<Filter2> filters = new ArrayList<>();

    public FilterChain(FilterType filterType) {
        this.filterType = filterType;
    }

    /**
     * Returns the live list, so changes to it change the chain.
     */
    public List<Filter2> getFilters() {
        return filters;
    }

    /**
     * Each non-null filter is released and removed. Null entries are left in the list, so a chain
     * holding a null throws here.
     */
    @Override
    public void release() {
        Iterator<Filter2> iterator = filters.iterator();
        while (iterator.hasNext()) {
            Filter2 filter = iterator.next();
            if (filter != null) {
                filter.release();
                iterator.remove();
            }
        }

        if (filters.size() != 0) {
            throw new RuntimeException("should be zero");
        }
    }

    @Override
    public boolean isAnimating() {
        // Stops at the first animating filter.
        Iterator<Filter2> iterator = filters.iterator();
        while (iterator.hasNext()) {
            Filter2 filter = iterator.next();
            if (filter != null) {
                if (filter.isAnimating()) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void onPause() {
        Iterator<Filter2> iterator = filters.iterator();
        while (iterator.hasNext()) {
            Filter2 filter = iterator.next();
            if (filter != null) {
                filter.onPause();
            }
        }
    }

    @Override
    public void onResume() {
        Iterator<Filter2> iterator = filters.iterator();
        while (iterator.hasNext()) {
            Filter2 filter = iterator.next();
            if (filter != null) {
                filter.onResume();
            }
        }
    }

    public void addFilter(Filter2 filter) {
        filters.add(filter);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Iterator<Filter2> iterator = filters.iterator();
        while (iterator.hasNext()) {
            Filter2 filter = iterator.next();
            if (filter != null) filter.onSensorChanged(event);
        }
    }

    @Override
    public void onTouchEvent(View v, MotionEvent ev) {
        Iterator<Filter2> iterator = filters.iterator();
        while (iterator.hasNext()) {
            Filter2 filter = iterator.next();
            if (filter != null) filter.onTouchEvent(v, ev);
        }

    }

    @Override
    public void setFrontCamera(boolean isFrontCamera) {
        Iterator<Filter2> iterator = filters.iterator();
        while (iterator.hasNext()) {
            Filter2 filter = iterator.next();
            if (filter != null) filter.setFrontCamera(isFrontCamera);
        }
    }

    @Override
    public void setDisplayRotation(ExifRotation rotation) {
        Iterator<Filter2> iterator = filters.iterator();
        while (iterator.hasNext()) {
            Filter2 filter = iterator.next();
            if (filter != null) filter.setDisplayRotation(rotation);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        Iterator<Filter2> iterator = filters.iterator();
        while (iterator.hasNext()) {
            Filter2 filter = iterator.next();
            if (filter != null) filter.onSurfaceCreated(unused, config);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        Iterator<Filter2> iterator = filters.iterator();
        while (iterator.hasNext()) {
            Filter2 filter = iterator.next();
            if (filter != null) filter.onSurfaceChanged(unused, width, height);
        }
    }

    @Override
    public void onFrameBuffer(GLFrameBuffer frameBuffer) {
        Iterator<Filter2> iterator = filters.iterator();
        while (iterator.hasNext()) {
            Filter2 filter = iterator.next();
            if (filter != null) filter.onFrameBuffer(frameBuffer);
        }
    }
}
