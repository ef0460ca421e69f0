package com.naver.gfpsdk.retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Named replacement in a URL path segment. Values are converted to string using
 * {@link String#valueOf(Object)} and URL encoded.
 * <p>
 * Simple example:
 * <pre><code>
 * &#64;GET("/image/{id}")
 * Call&lt;ResponseBody&gt; example(@Path("id") int id);
 * </code></pre>
 * Calling {@code foo.example(1)} yields {@code /image/1}.
 * <p>
 * Values are URL encoded by default. To disable this, set {@code encoded} to {@code true}. Keep in
 * mind that {@code null} values are still not allowed. For example,
 * <pre><code>
 * &#64;GET("/user/{name}")
 * Call&lt;ResponseBody&gt; encoded(@Path(value="name", encoded=true) String name);
 * </code></pre>
 * Calling {@code foo.encoded("John+Doe")} yields {@code /user/John+Doe}.
 * <p>
 * Path resolution is relative in much the same way as {@code <a href="">} resolves.
 * An implication of this is that if your path does not end in {@code /} and your path does not
 * contain a query string, you will lose intermediate path components when adding path segments To
 * work around this, either end your base URL in {@code /} or include a trailing {@code /} in your
 * path.
 *
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface Path {
  /** The path segment name. */
  String value();
  /**
   * Specifies whether the argument value to the annotated method parameter is already URL encoded.
   */
  boolean encoded() default false;
}
