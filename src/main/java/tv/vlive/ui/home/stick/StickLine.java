package tv.vlive.ui.home.stick;

import androidx.annotation.Keep;

import com.naver.vapp.utils.DimenCalculator;

/**
 * Divider row. The default margin is 15dp converted to px.
 */
@Keep
public class StickLine {

  public final int margin;

  public StickLine() {
    this(DimenCalculator.dpToPxCached(15f));
  }

  public StickLine(int margin) {
    this.margin = margin;
  }
}
