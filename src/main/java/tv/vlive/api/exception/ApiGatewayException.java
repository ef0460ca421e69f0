package tv.vlive.api.exception;

import androidx.annotation.Nullable;

/**
 * Carries the gateway's code as a String, unlike the int codes of the other API exceptions, yet
 * reports TRANSPORT as its source.
 */
public class ApiGatewayException extends ServiceException {
  private final String code;


  public ApiGatewayException(final String code) {
    this(code, null, null);
  }

  public String getCode() {
    return code;
  }

  public ApiGatewayException(final String code, @Nullable final String message) {
    this(code, message, null);
  }

  public ApiGatewayException(final String code, @Nullable final Throwable cause) {
    this(code, null, cause);
  }

  /**
   * Every other constructor chains here, so the source is always TRANSPORT.
   */
  public ApiGatewayException(final String code, @Nullable final String message, @Nullable final Throwable cause) {
    super(TRANSPORT, message, cause);
    this.code = code;
  }
}
