package tv.vlive.ui.home.stick;

import androidx.annotation.Keep;

import tv.vlive.feature.store.Market;

@Keep
public class StickCoin {

  /**
   * Shared with the fragment, so the coin row reads whatever the market currently holds.
   */
  public final Market market;

  public StickCoin(Market market) {
    this.market = market;
  }
}
