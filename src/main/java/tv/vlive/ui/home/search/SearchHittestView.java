package tv.vlive.ui.home.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class SearchHittestView extends View {

  private View relayView;

  public SearchHittestView(Context context) {
    super(context);
  }

  public SearchHittestView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public SearchHittestView(Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Each event is copied with obtain and passed to relayView as well, and this view still handles
   * the original itself.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    if (relayView != null) {
      relayView.dispatchTouchEvent(MotionEvent.obtain(event));
    }
    return super.dispatchTouchEvent(event);
  }


  public void setRelayView(View relayView) {
    this.relayView = relayView;
  }
}
