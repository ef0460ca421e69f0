package com.navercorp.vtech.broadcast.record.filter.vgx;

import androidx.annotation.NonNull;

import com.navercorp.android.vgx.lib.filter.VgxDelayColorEffectFilter;
import com.navercorp.android.vgx.lib.filter.VgxDelayedFilter;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

public class DelayColorEffectController extends FilterController {
    private VgxDelayColorEffectFilter filter;

    private static int delay = 10;

    public DelayColorEffectController(@NonNull EffectRendererAdapter vgxRendererAdapter) {
        super(vgxRendererAdapter);

        filter = new VgxDelayColorEffectFilter();
    }

    /**
     * The YELLOW_BLUE type uses resource 10010; every other type uses 10009.
     */
    public void applyEffect(VgxDelayedFilter.MOVIE_EFFECT_TYPE colorEffectType) {
        if (adapter == null || filter == null) {
            return;
        }

        adapter.stopRendering();

        filter.w(colorEffectType);
        filter.x(delay);

        if (colorEffectType == VgxDelayedFilter.MOVIE_EFFECT_TYPE.YELLOW_BLUE) {
            if (VgxResourceManager.getVgxResourceMap().getFromAsset()) {
                filter.y(VgxResourceManager.getVgxResourceMap().getResourcePath(10010));
            } else {
                filter.setLutFile(VgxResourceManager.getVgxResourceMap().getResourcePath(10010));
            }
        } else {
            if (VgxResourceManager.getVgxResourceMap().getFromAsset()) {
                filter.y(VgxResourceManager.getVgxResourceMap().getResourcePath(10009));
            } else {
                filter.setLutFile(VgxResourceManager.getVgxResourceMap().getResourcePath(10009));
            }
        }

        adapter.addFilter(filter);
    }

    @Override
    public void release() {
        filter.u();
    }
}
