package com.navercorp.vtech.broadcast.record.filter;

import android.content.Context;

public class ShaderFilterUtil {
    public static final float[] BOOLEAN_TRUE = new float[]{1.0f};
    public static final float[] BOOLEAN_FALSE = new float[]{0.0f};

    /**
     * The cast to RadioFilterInfo runs before the switch, so a non-RadioFilterInfo argument throws
     * even for None; None and any unlisted type fall through to a plain ShaderFilter.
     */
    public static com.navercorp.vtech.broadcast.record.filter.ShaderFilter createFilter(Context targetContext, ShaderFilterInfo.ShaderTypes type, int textureWidth, int textureHeight, Object additionalInformation, Object additionalValue) {
        RadioFilterInfo structure = (RadioFilterInfo)additionalInformation;
        switch (type) {
            case None: {
                break;
            }
            case Radio: {
                // additionalValue must be an Integer here; unboxing a null throws.
                return new RadioShaderFilter(targetContext, structure, (Integer)additionalValue);
            }
        }
        return new ShaderFilter(targetContext);
    }
}
