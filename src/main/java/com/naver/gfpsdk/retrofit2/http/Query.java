package com.naver.gfpsdk.retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Query parameter appended to the URL.
 * <p>
 * Values are converted to strings using {@link String#valueOf(Object)} and then URL encoded.
 * {@code null} values are ignored. Passing a {@link java.util.List List} or array will result in a
 * query parameter for each non-{@code null} item.
 * <p>
 * Simple Example:
 *
 * <pre><code>
 * &#64;GET("/friends")
 * Call&lt;ResponseBody&gt; friends(@Query("page") int page);
 * </code></pre>
 *
 * <p>
 * Calling {@code friends(1)} will yield the URL {@code /friends?page=1}.
 * <p>
 * Example with {@code null}:
 *
 * <pre><code>
 * &#64;GET("/friends")
 * Call&lt;ResponseBody&gt; friends(@Query("group") String group);
 * </code></pre>
 *
 * <p>
 * Calling {@code friends(null)} will yield the URL {@code /friends}.
 * <p>
 * Array/Varargs Example:
 *
 * <pre><code>
 * &#64;GET("/friends")
 * Call&lt;ResponseBody&gt; friends(@Query("group_id") int... groupIds);
 * </code></pre>
 *
 * <p>
 * Calling {@code friends(1, 2)} will yield the URL {@code /friends?group_id=1&group_id=2}.
 * <p>
 * List Example:
 *
 * <pre><code>
 * &#64;GET("/friends")
 * Call&lt;ResponseBody&gt; friends(@Query("group_id") List&lt;Integer&gt; groupIds);
 * </code></pre>
 *
 * <p>
 * Calling {@code friends(Arrays.asList(1, 2))} will yield the URL
 * {@code /friends?group_id=1&group_id=2}.
 * <p>
 * Parameter names and values are URL encoded by default. Specify {@link #encoded() encoded=true}
 * to change this behavior.
 *
 * <pre><code>
 * &#64;GET("/friends")
 * Call&lt;ResponseBody&gt; friends(@Query(value="foo+bar", encoded=true) int foo);
 * </code></pre>
 *
 * <p>
 * Calling {@code friends(2)} will yield {@code /friends?foo+bar=2}.
 *
 * @see QueryName
 * @see QueryMap
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface Query {
  /** The query parameter name. */
  String value();
  /**
   * Specifies whether the argument value to the annotated method parameter is already URL encoded.
   */
  boolean encoded() default false;
}
