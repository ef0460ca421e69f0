package com.naver.gfpsdk.retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Denotes a single part of a multi-part request.
 * <p>
 * The type of the parameter this annotation is applied to depends upon which argument is present.
 * <ol>
 * <li>{@code MultipartBody.Part}: Value is used directly as the part.
 * Omit the {@linkplain #value() part name} when using this type.
 * <li><i>Any {@link Object}</i>: Value is used as the part body and combined with the
 * {@linkplain #value() part name} to build the {@code MultipartBody.Part}.
 * <li>{@link String}: Value is used as the part body and combined with the
 * {@linkplain #value() part name} to build the {@code MultipartBody.Part}.
 * The media type for the part will be specified as
 * {@code text/plain; charset=UTF-8}.
 * <li>{@code RequestBody}: Value is used as the part body directly and combined
 * with the {@linkplain #value() part name} to build the
 * {@code MultipartBody.Part}.
 * <li>{@code List<?>} or {@code ?[]}: Collection of values which are turned into siblings of
 * eachother with the same {@linkplain #value() part name}. Other rules of the above types are
 * applied to each value.
 * </ol>
 * <p>
 * Simple Example:
 * <pre><code>
 * &#64;Multipart
 * &#64;POST("/")
 * Call&lt;ResponseBody&gt; example(
 *     &#64;Part("description") String description,
 *     &#64;Part(value = "image", encoding = "base64") RequestBody image);
 * </code></pre>
 * Part parameters may not be {@code null}.
 *
 * @see Multipart
 * @see PartMap
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface Part {
  /**
   * The name of this part.
   * <p>
   * Required by default, but this value may be omitted if the part parameter is of type
   * {@code MultipartBody.Part}.
   */
  String value() default "";
  /** The {@code Content-Transfer-Encoding} of this part. */
  String encoding() default "binary";
}
