package com.navercorp.vtech.broadcast.record.filter.vgx;

import androidx.annotation.NonNull;

import com.navercorp.android.vgx.lib.filter.VfxMultiLutFilter;

public class MultiLutController extends FilterController{

    private VfxMultiLutFilter filter;

    public MultiLutController(@NonNull EffectRendererAdapter vgxRendererAdapter) {
        super(vgxRendererAdapter);

        // The filter starts with the arguments 7, 4; apply swaps them to 4, 7 when the adapter is
        // rotated sideways.
        filter = new VfxMultiLutFilter(7, 4);
    }

    @Override
    public void release() {
        filter.release();
    }

    public void apply() {
        if (adapter == null || filter == null) {
            return;
        }

        adapter.stopRendering();

        if (adapter.isRotatedSideways()) {
            filter.setDimensions(4, 7);
        } else {
            // Upright orientation replaces the filter with a new 7, 4 instance, which undoes any
            // earlier swap.
            filter = new VfxMultiLutFilter(7, 4);
        }

        adapter.addFilter(filter);
    }
}
