package com.navercorp.vtech.broadcast.record.filter.vgx;

import androidx.annotation.NonNull;

import com.navercorp.android.vgx.lib.filter.VgxScaleEffectFilter;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

public class ScaleController extends FilterController {
    private VgxScaleEffectFilter filter;

    public ScaleController(@NonNull EffectRendererAdapter vgxRendererAdapter) {
        super(vgxRendererAdapter);

        filter = new VgxScaleEffectFilter();
    }

    @Override
    public void release() {
        filter.u();
    }

    public void apply() {
        if (adapter == null || filter == null) {
            return;
        }

        adapter.stopRendering();

        filter.y(0.3f);

        // Resource 10011 is loaded from assets or from a file path, depending on the resource map.
        if (VgxResourceManager.getVgxResourceMap().getFromAsset()) {
            filter.x(VgxResourceManager.getVgxResourceMap().getResourcePath(10011));
        } else {
            filter.setLutFile(VgxResourceManager.getVgxResourceMap().getResourcePath(10011));
        }

        adapter.addFilter(filter);
    }
}
