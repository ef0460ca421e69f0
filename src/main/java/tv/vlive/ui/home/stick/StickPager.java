package tv.vlive.ui.home.stick;

import androidx.annotation.Keep;

import tv.vlive.model.Stick;

/**
 * Header image row; position keeps the current page across rebinds.
 */
@Keep
public class StickPager extends Stick {

  public int position = 0;

  public StickPager(Stick stick) {
    super(stick);
  }
}
