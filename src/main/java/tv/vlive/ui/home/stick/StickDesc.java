package tv.vlive.ui.home.stick;

import androidx.annotation.Keep;

import tv.vlive.model.Stick;

/**
 * Row model that reuses the loaded stick's fields through the copy constructor.
 */
@Keep
public class StickDesc extends Stick {

  public StickDesc(Stick stick) {
    super(stick);
  }
}
