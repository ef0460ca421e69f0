package com.navercorp.vtech.broadcast.record.filter.vgx;

import androidx.annotation.NonNull;

import com.navercorp.android.vgx.lib.filter.VgxLutToneFilter;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

public class ToneController extends FilterController{
    /**
     * Defaults to 10 and is reapplied on every apply call.
     */
    private int value = 10;
    private VgxLutToneFilter filter;

    public ToneController(@NonNull EffectRendererAdapter vgxAdapter) {
        super(vgxAdapter);

        filter = new VgxLutToneFilter();
    }

    @Override
    public void release() {
        filter.u();
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
        filter.z(value);
    }

    /**
     * Order is value, then tone color, then LUT resource 10005, then add to the adapter.
     */
    public void apply(ToneColor toneColor) {
        if (adapter == null || filter == null) {
            return;
        }

        adapter.stopRendering();

        filter.z(this.value);

        applyTone(filter, toneColor);

        if (VgxResourceManager.getVgxResourceMap().getFromAsset()) {
            filter.A(VgxResourceManager.getVgxResourceMap().getResourcePath(10005));
        } else {
            filter.C(VgxResourceManager.getVgxResourceMap().getResourcePath(10005));
        }

        adapter.addFilter(filter);
    }

    private void applyTone(VgxLutToneFilter lutToneFilter, ToneColor toneColor) {

        switch (toneColor) {
            case BLACK:
                lutToneFilter.y(0.0f, 0.0f, 0.0f);
                break;
            case RED:
                lutToneFilter.y(1.0f, 0.0f, 0.0f);
                break;
            case GREEN:
                lutToneFilter.y(0.0f, 1.0f, 0.0f);
                break;
            case BLUE:
            // Any color without its own case falls back to blue.
            default:
                lutToneFilter.y(0.0f, 0.0f, 1.0f);
                break;

        }
    }

    public enum ToneColor {
        BLACK,
        RED,
        GREEN,
        BLUE;
    }

}
