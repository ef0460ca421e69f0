package com.navercorp.vtech.broadcast.record.filter.vgx;

import androidx.annotation.NonNull;

import com.navercorp.android.vgx.lib.filter.VgxLutMirrorFilter;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

public class MirrorController extends FilterController{
    private VgxLutMirrorFilter filter;

    public MirrorController(@NonNull EffectRendererAdapter vgxAdapter) {
        super(vgxAdapter);

        filter = new VgxLutMirrorFilter();
    }

    @Override
    public void release() {
        filter.u();
    }

    /**
     * Anything other than VERTICAL, including null, takes the horizontal branch.
     */
    public void apply(MirrorDirection mirrorDirection) {
        if (adapter == null || filter == null) {
            return;
        }

        adapter.stopRendering();

        filter.x(1.0F);

        if (VgxResourceManager.getVgxResourceMap().getFromAsset()) {
            filter.y(VgxResourceManager.getVgxResourceMap().getResourcePath(10006));
        } else {
            filter.A(VgxResourceManager.getVgxResourceMap().getResourcePath(10006));
        }

        // The two calls swap which axis gets 0.5 for each direction.
        if (mirrorDirection == MirrorDirection.VERTICAL) {
            filter.B(0.0f);
            filter.C(0.5f);
        } else {
            filter.B(0.5f);
            filter.C(0.0f);
        }

        adapter.addFilter(filter);
    }

    public enum MirrorDirection {
        VERTICAL,
        HORIZON
    }

}
