package com.naver.vapp.shared.api.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import tv.vlive.api.core.ApiLogType;
import tv.vlive.api.core.Enabled;
import tv.vlive.api.core.GpopPath;
import tv.vlive.api.core.Header;
import tv.vlive.api.core.ParserClass;

/**
 * Request settings of an API service (on the interface) or of the client (on VApi); values left at
 * Inherit come from the client-wide one, see ConfigInfo. Runtime retention is required since the
 * client and its interceptors read it by reflection.
 */
@Retention(value = RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Config {
    Enabled debug() default Enabled.Inherit;
    Enabled defaultQuery() default Enabled.Inherit;
    Enabled appId() default Enabled.Inherit;
    // The Inherit marker anywhere in the array means the client-wide header set is used.
    Header[] defaultHeaders() default { Header.Inherit };
    Enabled hmac() default Enabled.Inherit;
    ParserClass parserClass() default ParserClass.Inherit;
    ParserType parserType() default ParserType.Inherit;
    Scheme scheme() default Scheme.Inherit;
    GpopPath retryPath() default GpopPath.Inherit;
    ApiLogType apiLogType() default ApiLogType.ApiRequest;
}
