package com.naver.gfpsdk.retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Named pair for a form-encoded request.
 *
 * <p>Simple example:
 * <pre><code>
 * &#64;FormUrlEncoded
 * &#64;POST("/foo")
 * Call&lt;ResponseBody&gt; example(@Field("name") String name, @Field("occupation") String occupation);
 * </code></pre>
 * Calling with {@code foo.example("Bob Smith", "President")} yields a request body of
 * {@code name=Bob+Smith&occupation=President}.
 * <p>
 * The names and values will be URL form encoded by default. To disable this, set {@code encoded}
 * to {@code true}. For example,
 *
 * <pre><code>
 * &#64;FormUrlEncoded
 * &#64;POST("/foo")
 * Call&lt;ResponseBody&gt; example(@Field(value="na%20me", encoded=true) String name, @Field("occupation") String occupation);
 * </code></pre>
 * Calling with {@code foo.example("Bob+Smith", "President")} yields a request body of
 * {@code na%20me=Bob+Smith&occupation=President}.
 *
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface Field {
  /** The field name. */
  String value();
  /**
   * Specifies whether the parameter {@linkplain #value() name} and value are already URL encoded.
   */
  boolean encoded() default false;
}
