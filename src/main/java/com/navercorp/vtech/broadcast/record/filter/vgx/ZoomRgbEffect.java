package com.navercorp.vtech.broadcast.record.filter.vgx;

import androidx.annotation.NonNull;

import com.navercorp.android.vgx.lib.filter.VfxZoomRGBFilter;

/**
 * Zoom RGB effect that takes no parameters beyond the filter's own setup.
 */
public class ZoomRgbEffect extends FilterController {
    private VfxZoomRGBFilter zoomFilter;

    public ZoomRgbEffect(@NonNull EffectRendererAdapter vgxRendererAdapter) {
        super(vgxRendererAdapter);
        zoomFilter = new VfxZoomRGBFilter();
    }

    @Override
    public void release() {
        zoomFilter.release();
    }

    public void applyEffect() {
        if (null == zoomFilter || null == adapter) {
            return;
        }
        // Rendering is stopped before the filter is added to the renderer.
        adapter.stopRendering();

        zoomFilter.reset();
        adapter.addFilter(zoomFilter);
    }
}
