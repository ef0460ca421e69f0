package tv.vlive.api.exception;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ServiceException extends Exception {
  /**
   * flag = true lets lint accept OR-ed combinations of these values.
   */
  @IntDef(
      value = { TRANSPORT, API, INVALID_RESPONSE, UNKNOWN },
      flag = true)
  @Retention(RetentionPolicy.SOURCE)
  public @interface Source {

  }

  /**
   * Sources are plain ints; use getSource() to tell exceptions apart instead of checking the
   * subclass.
   */
  public static final int TRANSPORT = 1, API = 3, INVALID_RESPONSE = 5, UNKNOWN = 6;

  private final int source;

  public ServiceException() {
    this(UNKNOWN, "Unknown", null);
  }

  public int getSource() {
    return source;
  }

  public ServiceException(@Source final int source, @Nullable final String message, @Nullable final Throwable cause) {
    super(message, cause);
    this.source = source;
  }
}
