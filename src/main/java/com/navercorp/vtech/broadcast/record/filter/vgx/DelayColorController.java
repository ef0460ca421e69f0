package com.navercorp.vtech.broadcast.record.filter.vgx;

import androidx.annotation.NonNull;

import com.navercorp.android.vgx.lib.filter.VfxDelayColorEffectSeperateFilter;
import com.navercorp.android.vgx.lib.filter.VfxDelayedSeperateFilter;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

public class DelayColorController extends FilterController {

    private VfxDelayColorEffectSeperateFilter filter;

    /**
     * This field is never read in this class.
     */
    private static int frameCount = 6;
    private static int delay = 10;

    public DelayColorController(@NonNull EffectRendererAdapter vgxRendererAdapter) {
        super(vgxRendererAdapter);

        filter = new VfxDelayColorEffectSeperateFilter();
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

        // The effect type is fixed to CYAN_RED in this controller.
        filter.w(VfxDelayedSeperateFilter.MOVIE_EFFECT_TYPE.CYAN_RED);
        filter.x(delay);

        if (VgxResourceManager.getVgxResourceMap().getFromAsset()) {
            // Resource 10010 is loaded from assets or from a file path, depending on the resource
            // map.
            filter.y(VgxResourceManager.getVgxResourceMap().getResourcePath(10010));
        } else {
            filter.setLutFile(VgxResourceManager.getVgxResourceMap().getResourcePath(10010));
        }

        adapter.addFilter(filter);
    }
}
