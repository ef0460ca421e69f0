package tv.vlive.ui.home.stick;

import androidx.annotation.Keep;

/**
 * Notice line shown with the number no.
 */
@Keep
public class StickNoticeLineNumber {
  public final int no;
  public final String content;

  public StickNoticeLineNumber(int no, String content) {
    this.no = no;
    this.content = content;
  }
}
