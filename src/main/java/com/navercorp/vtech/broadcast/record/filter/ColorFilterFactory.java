package com.navercorp.vtech.broadcast.record.filter;

import android.content.Context;

/**
 * Holds at most one active ColorFilter and owns it: replacing or clearing it calls release() on
 * the previous one.
 */
public class ColorFilterFactory {
    private ColorFilter mCurrentFilter;
    private int mFrameWidth;
    private int mFrameHeight;

    public void releaseFilter() {
        if (mCurrentFilter != null) {
            mCurrentFilter.release();
            mCurrentFilter = null;
        }
    }

    public ColorFilter getFilter() {
        return mCurrentFilter;
    }

    /**
     * Order matters: the old filter is released before the new one is prepared. Passing the filter
     * already held releases it before preparing it again. The frame buffer uses the last
     * setFrameSize values, both 0 until that is called. A null argument just clears the current
     * filter.
     */
    public void setFilter(final ColorFilter filter) {
        releaseFilter();
        if (filter != null) {
            filter.prepare();
            filter.createFrameBuffer(mFrameWidth, mFrameHeight);
        }
        mCurrentFilter = filter;
    }

    /**
     * Only stored here. It affects filters passed to setFilter afterwards, not the current one.
     */
    public void setFrameSize(final int width, final int height) {
        mFrameWidth = width;
        mFrameHeight = height;
    }

    /**
     * Returns null for a type not listed. A null type throws NullPointerException from the switch.
     */
    public static ColorFilter createFilter(Context context, ShaderFilterInfo.ShaderTypes type, String shaderData, boolean fromAsset) {
        switch (type) {
            case Table:
                return new TableColorFilter(context, shaderData, fromAsset);
            case Remap:
                return new RemapColorFilter(context, shaderData, fromAsset);
            case Lookup:
                return new LookupColorFilter(context, shaderData, fromAsset);
        }
        return null;
    }

    public static ColorFilter createFilter(Context context, ShaderFilterInfo.ShaderTypes type, String assetName) {
        switch (type) {
            case Table:
                return new TableColorFilter(context, assetName, true);
            case Remap:
                return new RemapColorFilter(context, assetName, true);
            case Lookup:
                return new LookupColorFilter(context, assetName, true);
        }
        return null;
    }

    /**
     * Loads from a path, not an asset, so no Context is passed.
     */
    public static ColorFilter createFilter(ShaderFilterInfo.ShaderTypes type, String path) {
        switch (type) {
            case Table:
                return new TableColorFilter(null, path, false);
            case Remap:
                return new RemapColorFilter(null, path, false);
            case Lookup:
                return new LookupColorFilter(null, path, false);
        }
        return null;
    }
}
