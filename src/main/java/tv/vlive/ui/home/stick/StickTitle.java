package tv.vlive.ui.home.stick;

import androidx.annotation.Keep;

import tv.vlive.model.Stick;

/**
 * Title row model built by copying the loaded stick.
 */
@Keep
public class StickTitle extends Stick {

  public StickTitle(Stick stick) {
    super(stick);
  }
}
