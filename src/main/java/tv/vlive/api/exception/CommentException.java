package tv.vlive.api.exception;

import androidx.annotation.Nullable;

/**
 * 댓글 API 전용 Exception
 */

public class CommentException extends ServiceException {
  private final int code;


  public CommentException(final int resultCode) {
    this(resultCode, null, null);
  }

  public int getCode() {
    return code;
  }

  public CommentException(final int resultCode, @Nullable final String message) {
    this(resultCode, message, null);
  }

  public CommentException(final int resultCode, @Nullable final Throwable cause) {
    this(resultCode, null, cause);
  }

  /**
   * All constructors end here, so the source is always API and the code is kept as given.
   */
  public CommentException(final int resultCode, @Nullable final String message, @Nullable final Throwable cause) {
    super(API, message, cause);
    this.code = resultCode;
  }

}
