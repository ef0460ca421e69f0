package com.navercorp.vtech.broadcast.record.filter.vgx;

import androidx.annotation.NonNull;

import com.navercorp.android.vgx.lib.filter.VfxShakeRGBEffectFilter;

public class ShakeRgbController extends FilterController {

    private VfxShakeRGBEffectFilter filter;

    public ShakeRgbController(@NonNull EffectRendererAdapter vgxRendererAdapter) {
        super(vgxRendererAdapter);

        filter = new VfxShakeRGBEffectFilter();
    }

    @Override
    public void release() {
        filter.release();
    }

    /**
     * Rendering is stopped before the filter is configured and added.
     */
    public void apply() {
        if (filter == null || adapter == null) {
            return;
        }

        adapter.stopRendering();

        filter.reset();

        adapter.addFilter(filter);
    }
}
