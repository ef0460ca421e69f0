package com.naver.gfpsdk.retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Named key/value pairs for a request header.
 * <p>
 * A {@link java.util.Map Map} with {@code null} values will result in a {@link NullPointerException}.
 *
 * <p>
 * Simple Example:
 * <pre><code>
 * &#64;GET("/")
 * Call&lt;ResponseBody&gt; foo(@HeaderMap Map&lt;String, String&gt; headers);
 * </code></pre>
 *
 * <p>
 * Calling {@code foo(ImmutableMap.of("kit", "kat")} yields
 * {@code kit: kat}.
 *
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface HeaderMap {
}
