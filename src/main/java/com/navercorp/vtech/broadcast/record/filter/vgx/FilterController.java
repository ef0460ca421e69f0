package com.navercorp.vtech.broadcast.record.filter.vgx;

import androidx.annotation.NonNull;

/**
 * Base class for one effect; subclasses build their filters in the constructor and free them in
 * release.
 */
public abstract class FilterController {
    public EffectRendererAdapter adapter;

    public FilterController(@NonNull EffectRendererAdapter vgxRendererAdapter) {
        adapter = vgxRendererAdapter;
    }

    public abstract void release();

    /**
     * Returns -1 when a controller has no adjustable value.
     */
    public int getValue() {
        return -1;
    }

    public void setValue(int value) {

    }
}
