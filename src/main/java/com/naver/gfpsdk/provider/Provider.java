package com.naver.gfpsdk.provider;

import com.naver.gfpsdk.model.type.CreativeType;
import com.naver.gfpsdk.model.type.RenderType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Read by reflection at runtime, so the RUNTIME retention must stay.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(value = ElementType.TYPE)
public @interface Provider {
    /**
     * Render types the annotated adapter supports.
     */
    RenderType[] value();

    CreativeType type();
}
