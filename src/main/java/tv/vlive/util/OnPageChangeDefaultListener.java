package tv.vlive.util;

import androidx.viewpager.widget.ViewPager;

/**
 * Empty implementation, so subclasses override only the callbacks they need.
 */
public class OnPageChangeDefaultListener implements ViewPager.OnPageChangeListener {
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {

  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }
}
