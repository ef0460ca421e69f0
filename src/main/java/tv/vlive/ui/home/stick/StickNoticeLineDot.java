package tv.vlive.ui.home.stick;

import androidx.annotation.Keep;

/**
 * Notice line shown with a dot.
 */
@Keep
public class StickNoticeLineDot {

  public final String content;

  public StickNoticeLineDot(String content) {
    this.content = content;
  }
}
