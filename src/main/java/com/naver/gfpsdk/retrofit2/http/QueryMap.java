package com.naver.gfpsdk.retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Query parameter keys and values appended to the URL.
 * <p>
 * Both keys and values are converted to strings using {@link String#valueOf(Object)} and then
 * URL encoded. {@code null} values are ignored. Passing a {@link java.util.Map Map} as the query
 * yields a query parameter for each {@code non-null} entry in the map.
 *
 * For example,
 * <pre><code>
 * &#64;GET("/search")
 * Call&lt;ResponseBody&gt; list(@QueryMap Map&lt;String, String&gt; filters);
 * </code></pre>
 * Calling {@code foo.list(ImmutableMap.of("a", "apple", "ignored", null, "b", "banana"))} yields
 * {@code /search?a=apple&b=banana}.
 * <p>
 * Map keys and values are URL encoded by default. Specify {@link #encoded() encoded=true}
 * to change this behavior.
 *
 * <pre><code>
 * &#64;GET("/search")
 * Call&lt;ResponseBody&gt; list(@QueryMap(encoded=true) Map&lt;String, String&gt; filters);
 * </code></pre>
 *
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface QueryMap {
  /**
   * Specifies whether the map keys and values are already URL encoded.
   */
  boolean encoded() default false;
}
