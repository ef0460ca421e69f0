package tv.vlive.ui.home.stick;

import androidx.annotation.Keep;

import com.naver.support.zenrorex.UkeViewModel;

/**
 * View model for the pager row; both overrides only call super.
 */
@Keep
public class StickPagerViewModel extends UkeViewModel<StickPager> {

  @Override
  public void onBind() {
    super.onBind();
  }

  @Override
  public void onCreate() {
    super.onCreate();
  }

}
