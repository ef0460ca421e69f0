package com.navercorp.livestreamerv2and.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * UI에 표시할 필드 설명을 선언하기 위해 사용됩니다.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface LV2FieldDesc {
    /**
     * Label shown next to the field. Only public fields carrying this annotation appear in the
     * editors.
     */
    String value();
}
