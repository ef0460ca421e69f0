package com.naver.vapp.vscheme.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * VSchemeParser Annotation
 *
 * Annotate method that will be used to create parameter for VSchemeAction
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface VSchemeParser {
    /**
     * Only read by code outside the processor; the processor itself never inspects it.
     */
    ParameterCase parameterCase() default ParameterCase.Default;

    /**
     * Applied to the raw parameter text before it reaches the parser method.
     */
    enum ParameterCase {
        Default,     // Use origin case
        LowerCase,   // Convert to LowerCase
        UpperCase;   // Convert to UpperCase
    }
}
