package tv.vlive.api.exception;

import androidx.annotation.Nullable;

/**
 * 패킷은 정상적으로 왔지만 어플에서 사용할 수 있는 형식이 아닌 경우에 발생합니다.
 */

public class InvalidResponseException extends ServiceException {

  public InvalidResponseException() {
    this(null, null);
  }

  public InvalidResponseException(@Nullable final String message) {
    this(message, null);
  }

  public InvalidResponseException(@Nullable final Throwable cause) {
    this(null, cause);
  }

  public InvalidResponseException(@Nullable final String message, @Nullable final Throwable cause) {
    super(INVALID_RESPONSE, message, cause);
  }

  /**
   * Calls this() first, so the message and cause stay null; only the public fields hold the
   * response details.
   */
  public InvalidResponseException(final int responseCode, final String responseMessage) {
    this();
    this.responseCode = responseCode;
    this.responseMessage = responseMessage;
  }

  /**
   * Public and mutable, left 0 and null unless the two-argument int constructor sets them.
   */
  public int responseCode;
  public String responseMessage;
}
