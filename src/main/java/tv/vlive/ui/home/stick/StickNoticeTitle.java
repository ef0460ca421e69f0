package tv.vlive.ui.home.stick;

import androidx.annotation.Keep;

/**
 * Header row over the notice lines.
 */
@Keep
public class StickNoticeTitle {

  public StickNoticeTitle() {
  }
}
