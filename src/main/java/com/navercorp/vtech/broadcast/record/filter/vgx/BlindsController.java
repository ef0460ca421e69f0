package com.navercorp.vtech.broadcast.record.filter.vgx;

import androidx.annotation.NonNull;

import com.navercorp.android.vgx.lib.filter.VgxBlindsFilter;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

public class BlindsController extends FilterController {
    private VgxBlindsFilter filter;

    public BlindsController(@NonNull EffectRendererAdapter vgxAdapter) {
        super(vgxAdapter);

        filter = new VgxBlindsFilter();
    }

    @Override
    public void release() {
        filter.u();
    }

    /**
     * Rendering is stopped before the filter is configured and added to the adapter.
     */
    public void apply() {
        if (adapter == null || filter == null) {
            return;
        }

        adapter.stopRendering();

        if (VgxResourceManager.getVgxResourceMap().getFromAsset()) {
            // Resource 10007 is loaded from assets or from a file path, depending on the resource
            // map.
            filter.x(VgxResourceManager.getVgxResourceMap().getResourcePath(10007));
        } else {
            filter.z(VgxResourceManager.getVgxResourceMap().getResourcePath(10007));
        }

        filter.A(18);

        adapter.addFilter(filter);
    }
}
