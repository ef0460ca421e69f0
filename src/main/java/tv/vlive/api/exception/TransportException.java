package tv.vlive.api.exception;

import androidx.annotation.Nullable;

/**
 * 기본적인 Transport 오류일 경우에 발생합니다.
 */

public class TransportException extends ServiceException {
  private final int httpCode;


  /**
   * A httpCode of 0 means no HTTP status was known when the exception was built.
   */
  public TransportException() {
    this(0, null, null);
  }

  public int getHttpCode() {
    return httpCode;
  }

  public TransportException(@Nullable final String message) {
    this(0, message, null);
  }

  public TransportException(@Nullable final Throwable cause) {
    this(0, null, cause);
  }

  public TransportException(final int httpCode) {
    this(httpCode, null, null);
  }

  public TransportException(final int httpCode, @Nullable final String message) {
    this(httpCode, message, null);
  }

  public TransportException(final int httpCode, @Nullable final Throwable cause) {
    this(httpCode, null, cause);
  }

  /**
   * All constructors end here, so the source is always TRANSPORT and httpCode defaults to 0.
   */
  public TransportException(final int httpCode, @Nullable final String message, @Nullable final Throwable cause) {
    super(TRANSPORT, message, cause);
    this.httpCode = httpCode;
  }
}
