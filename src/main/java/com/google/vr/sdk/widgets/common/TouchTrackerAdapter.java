package com.google.vr.sdk.widgets.common;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Routes touch events from a view to a TouchTracker; subclasses supply the panning callback and
 * event listener that the tracker calls back into.
 */
public abstract class TouchTrackerAdapter
    implements TouchTracker.TouchEnabledVrView, View.OnTouchListener {
  private final TouchTracker mTouchTracker;

  public TouchTrackerAdapter(Context context) {
    mTouchTracker = new TouchTracker(context, this);
  }

  public void setVerticalTrackingEnabled(boolean enabled) {
    mTouchTracker.setVerticalTrackingEnabled(enabled);
  }

  public void setTouchTrackingEnabled(boolean enabled) {
    mTouchTracker.setTouchTrackingEnabled(enabled);
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    return mTouchTracker.onTouch(view, motionEvent);
  }
}
