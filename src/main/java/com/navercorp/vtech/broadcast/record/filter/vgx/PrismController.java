package com.navercorp.vtech.broadcast.record.filter.vgx;

import androidx.annotation.NonNull;

import com.navercorp.android.vgx.lib.filter.VgxColorDodgeBlendFilter;
import com.navercorp.android.vgx.lib.filter.VgxPrismFilter;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

/**
 * Only prismFilter is added to the adapter; colorDodgeFilter is created and released but not
 * configured here.
 */
public class PrismController extends FilterController {
    private VgxColorDodgeBlendFilter colorDodgeFilter;
    private VgxPrismFilter prismFilter;

    public PrismController(@NonNull EffectRendererAdapter vgxAdapter) {
        super(vgxAdapter);

        colorDodgeFilter = new VgxColorDodgeBlendFilter();
        prismFilter = new VgxPrismFilter();
    }

    @Override
    public void release() {
        prismFilter.u();
        colorDodgeFilter.u();
    }

    public void apply() {
        if (adapter == null || prismFilter == null || colorDodgeFilter == null) {
            return;
        }

        adapter.stopRendering();

        // Resources 10004 and 10002 are loaded through the asset or file methods, depending on the
        // resource map.
        if (VgxResourceManager.getVgxResourceMap().getFromAsset()) {
            prismFilter.A(VgxResourceManager.getVgxResourceMap().getResourcePath(10004));
            prismFilter.w(VgxResourceManager.getVgxResourceMap().getResourcePath(10002));
        } else {
            prismFilter.C(VgxResourceManager.getVgxResourceMap().getResourcePath(10004));
            prismFilter.y(VgxResourceManager.getVgxResourceMap().getResourcePath(10002));
        }

        adapter.addFilter(prismFilter);
    }
}
