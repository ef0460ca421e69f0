package com.naver.gfpsdk.retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Denotes a name and value part of a multi-part request.
 * <p>
 * Values of the map on which this annotation exists will be processed in one of two ways:
 * <ul>
 * <li>If the type is {@code RequestBody} the value will be used directly with
 * its content type.
 * <li>Other object types will be converted to an appropriate
 * representation by using converters.
 * </ul>
 * <p>
 * Simple Example:
 * <pre><code>
 * &#64;Multipart
 * &#64;POST("/upload")
 * Call&lt;ResponseBody&gt; upload(
 *     &#64;Part("file") RequestBody file,
 *     &#64;PartMap Map&lt;String, RequestBody&gt; params);
 * </code></pre>
 * <p>
 * The {@code file} parameter will be used as-is while other values will be passed through a
 * converter or have their {@link Object#toString() toString()}
 * called.
 * <p>
 * Values may be {@code null} which will omit them from the request body.
 * Map keys may not be {@code null}.
 *
 * @see Multipart
 * @see Part
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface PartMap {
  /** The {@code Content-Transfer-Encoding} of this part. */
  String encoding() default "binary";
}
