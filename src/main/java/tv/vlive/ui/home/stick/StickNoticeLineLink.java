package tv.vlive.ui.home.stick;

import androidx.annotation.Keep;

/**
 * Notice line that runs click when tapped.
 */
@Keep
public class StickNoticeLineLink {

  public final String content;
  public final Runnable click;

  public StickNoticeLineLink(String content, Runnable click) {
    this.content = content;
    this.click = click;
  }
}
