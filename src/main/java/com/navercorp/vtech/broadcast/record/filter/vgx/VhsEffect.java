package com.navercorp.vtech.broadcast.record.filter.vgx;

import androidx.annotation.NonNull;

import com.navercorp.android.vgx.lib.filter.VgxVhsFilter;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

/**
 * VHS look built from an OSD blend image and a LUT, each read from a resource map entry.
 */
public class VhsEffect extends FilterController {
    private VgxVhsFilter vhsFilter;

    public VhsEffect(@NonNull EffectRendererAdapter vgxRendererAdapter) {
        super(vgxRendererAdapter);
        vhsFilter = new VgxVhsFilter();
    }

    @Override
    public void release() {
        vhsFilter.u();
    }

    public void applyEffect() {
        // Nothing is applied when the filter or adapter is null.
        if (null == vhsFilter || null == adapter) {
            return;
        }
        // Rendering is stopped before the filter is reconfigured and added again; applyEffect is
        // also rerun after an orientation flip.
        adapter.stopRendering();

        // Assets and file paths use different setters, chosen by the resource map's getFromAsset
        // flag.
        if (VgxResourceManager.getVgxResourceMap().getFromAsset()) {
            vhsFilter.F(VgxResourceManager.getVgxResourceMap().getResourcePath(10003));
        } else {
            vhsFilter.setOsdBlendFile(VgxResourceManager.getVgxResourceMap().getResourcePath(10003));
        }
        vhsFilter.G(1.0f);

        if (VgxResourceManager.getVgxResourceMap().getFromAsset()) {
            vhsFilter.B(VgxResourceManager.getVgxResourceMap().getResourcePath(10012));
        } else {
            vhsFilter.setLutFile(VgxResourceManager.getVgxResourceMap().getResourcePath(10012));
        }
        vhsFilter.w(1);
        vhsFilter.E(3.0f);

        vhsFilter.H(800);
        vhsFilter.J(0.45f);
        vhsFilter.z(0.1f);
        vhsFilter.L(0.0f);
        vhsFilter.K(0.0f);
        vhsFilter.A(0.5f);
        vhsFilter.y(0.8f);
        vhsFilter.I(0.3f);
        vhsFilter.D(0.05f);
        vhsFilter.x(0);
        vhsFilter.C(0.7f);

        adapter.addFilter(vhsFilter);
    }
}
