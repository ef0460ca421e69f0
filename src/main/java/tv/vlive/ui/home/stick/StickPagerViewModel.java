package tv.vlive.ui.home.stick;

import androidx.annotation.Keep;

import com.naver.vapp.ui.globaltab.more.store.stick.StickPagerUkeBinder;

/**
 * View model for the pager row; both overrides only call super.
 */
@Keep
public class StickPagerViewModel extends StickPagerUkeBinder {

  @Override
  public void onBind() {
    super.onBind();
  }

  @Override
  public void onCreate() {
    super.onCreate();
  }

}
