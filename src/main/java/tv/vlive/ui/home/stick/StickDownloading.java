package tv.vlive.ui.home.stick;

import android.graphics.Color;

import androidx.annotation.Keep;

@Keep
public class StickDownloading {

  public StickDownloading() {
  }

  /**
   * Fixed progress colour for the downloading row.
   */
  public int getProgressColor() {
    return Color.parseColor("#00eefa");
  }
}
