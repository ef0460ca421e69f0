package tv.vlive.api.exception;

import androidx.annotation.Nullable;

/**
 * 일반 API 전용 Exception
 */

public class VApiException extends ServiceException {
  private final int code;

  public VApiException(final int resultCode) {
    this(resultCode, null, null);
  }

  public int getCode() {
    return code;
  }

  /**
   * Returns the same value as getCode().
   */
  public int getJustCode() {
    return code;
  }

  public VApiException(final int resultCode, @Nullable final String message) {
    this(resultCode, message, null);
  }

  public VApiException(final int resultCode, @Nullable final Throwable cause) {
    this(resultCode, null, cause);
  }

  /**
   * All constructors end here, so the source is always API.
   */
  public VApiException(final int resultCode, @Nullable final String message, @Nullable final Throwable cause) {
    super(API, message, cause);
    this.code = resultCode;
  }
}
