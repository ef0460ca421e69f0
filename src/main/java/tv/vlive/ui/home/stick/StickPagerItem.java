package tv.vlive.ui.home.stick;

import androidx.annotation.Keep;

/**
 * A single image page in the header pager.
 */
@Keep
public class StickPagerItem {
  public final String imageUrl;

  public StickPagerItem(String imageUrl) {
    this.imageUrl = imageUrl;
  }
}
