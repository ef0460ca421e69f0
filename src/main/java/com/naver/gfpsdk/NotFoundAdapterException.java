package com.naver.gfpsdk;

import com.naver.gfpsdk.model.type.CreativeType;
import com.naver.gfpsdk.model.type.RenderType;

/**
 * Thrown when no adapter matches a render type and creative type pair. Both values stay available
 * to the catcher.
 */
public class NotFoundAdapterException extends Exception {
    private final RenderType renderType;
    private final CreativeType creativeType;

    public NotFoundAdapterException(RenderType renderType, CreativeType creativeType) {
        // Either value may be null; String.format then prints "null" rather than throwing.
        super(String.format("Not found adapter: %s, %s", renderType, creativeType));
        this.renderType = renderType;
        this.creativeType = creativeType;
    }

    public CreativeType getCreativeType() {
        return creativeType;
    }

    public RenderType getRenderType() {
        return renderType;
    }
}
