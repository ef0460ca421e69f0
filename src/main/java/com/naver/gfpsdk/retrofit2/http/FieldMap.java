package com.naver.gfpsdk.retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Named key/value pairs for a form-encoded request.
 *
 * <p>Request method must be annotated with {@link FormUrlEncoded @FormUrlEncoded}. Key/value pairs
 * may not be null.
 * The method parameter should be a {@link java.util.Map Map} with strings
 * for both keys and values.
 * <p>
 * This value may be {@code null}.
 *
 * <p>For example,
 * <pre><code>
 * &#64;FormUrlEncoded
 * &#64;POST("/things")
 * Call&lt;ResponseBody&gt; things(@FieldMap Map&lt;String, String&gt; fields);
 * </code></pre>
 * Calling with {@code foo.things(ImmutableMap.of("foo", "bar", "kit", "kat")} yields
 * {@code foo=bar&kit=kat}.
 * <p>
 * The keys and values will be URL form encoded by default. To disable this, set {@code encoded}
 * to {@code true}. For example,
 * <pre><code>
 * &#64;FormUrlEncoded
 * &#64;POST("/things")
 * Call&lt;ResponseBody&gt; things(@FieldMap(encoded=true) Map&lt;String, String&gt; fields);
 * </code></pre>
 *
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldMap {
  /**
   * Specifies whether the parameter names and values are already URL encoded.
   */
  boolean encoded() default false;
}
