package com.naver.gfpsdk.retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Query parameter appended to the URL.
 * <p>
 * Values are converted to strings using {@link String#valueOf(Object)} and then URL
 * encoded. {@code null} values are ignored. Passing a {@link java.util.List List} or array will result
 * in a query parameter for each non-{@code null} item.
 * <p>
 * This value may be {@code null}.
 *
 * <p>Simple example:
 * <pre><code>
 * &#64;GET("/friends")
 * Call&lt;ResponseBody&gt; friends(@QueryName String filter);
 * </code></pre>
 * Calling {@code foo.friends("contains(searchterm)")} yields
 * {@code /friends?contains%28searchterm%29}.
 * <p>
 * Query names are URL encoded by default. To disable this, set {@code encoded} to {@code true}.
 * For example,
 * <pre><code>
 * &#64;GET("/friends")
 * Call&lt;ResponseBody&gt; friends(@QueryName(encoded=true) String filter);
 * </code></pre>
 * Calling {@code foo.friends("contains(searchterm)")} yields
 * {@code /friends?contains(searchterm)}.
 *
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface QueryName {
  /**
   * Specifies whether the parameter name is already URL encoded.
   */
  boolean encoded() default false;
}
