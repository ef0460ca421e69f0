package com.google.vr.sdk.widgets.video;

import android.content.Context;
import android.util.AttributeSet;

import com.google.vr.sdk.widgets.common.TouchTrackerAdapter;
import com.google.vr.sdk.widgets.common.VrEventListener;
import com.google.vr.sdk.widgets.common.VrWidgetRenderer;

/**
 * VR video widget without the default UI buttons, which handles touch panning with its own
 * tracker.
 */
public class CustomVrVideoView extends VrVideoView {

  /**
   * Captured when the base view creates its renderer; stays null until then, so panning events
   * before that are dropped.
   */
  private VrVideoRenderer mRenderer;

  /**
   * Kept so the touch tracker can report to the same listener the base view was given.
   */
  private VrVideoEventListener mEventListener;

  public CustomVrVideoView(Context context) {
    this(context, null);
  }

  public CustomVrVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The default UI buttons are turned off here so the widget shows only the video.
    setStereoModeButtonEnabled(false);
    setFullscreenButtonEnabled(false);
    setTransitionViewEnabled(false);
    setInfoButtonEnabled(false);
    // Set before updateTouchTracker so the tracker is created with tracking on.
    mTouchTrackingEnabled = true;
    updateTouchTracker();
  }

  @Override
  protected VrVideoRenderer createRenderer(
      Context context,
      VrWidgetRenderer.GLThreadScheduler scheduler,
      float zNear,
      float zFar,
      int defaultVideoDuration) {
    // Keeps a reference so this view's own tracker can forward panning to the renderer.
    mRenderer =
        super.createRenderer(context, scheduler, zNear, zFar, defaultVideoDuration);
    return mRenderer;
  }

  @Override
  public void setEventListener(VrVideoEventListener listener) {
    super.setEventListener(listener);
    this.mEventListener = listener;
  }

  private TouchTrackerAdapter mTouchTracker;
  private boolean mTouchTrackingEnabled;

  /**
   * Safe to call repeatedly: the tracker is built and registered once, later calls only reapply
   * the flag.
   */
  private void updateTouchTracker() {
    // Creates the tracker on first use and registers it as this view's touch listener,
    // then applies the current tracking setting to it.
    if (mTouchTracker == null) {
      mTouchTracker = new TouchTrackerAdapter(getContext()){
        @Override
        public void onPanningEvent(float pitchDegrees, float yawDegrees) {
          if (mRenderer != null) {
            mRenderer.onPanningEvent(pitchDegrees, yawDegrees);
          }
        }

        @Override
        public VrEventListener getEventListener() {
          return mEventListener;
        }
      };
      setOnTouchListener(mTouchTracker);
    }
    // Vertical tracking follows the same flag as touch tracking, so pitch panning is never on
    // while touch tracking is off.
    mTouchTracker.setTouchTrackingEnabled(mTouchTrackingEnabled);
    mTouchTracker.setVerticalTrackingEnabled(mTouchTrackingEnabled);
  }

  /**
   * Reapplies this view's tracking setting after every display mode change.
   */
  @Override
  public void setDisplayMode(int displayMode) {
    super.setDisplayMode(displayMode);
    updateTouchTracker();
  }

  /**
   * Keeps the base view's own tracking disabled and applies the setting to this view's tracker.
   */
  @Override
  public void setTouchTrackingEnabled(boolean enabled) {
    // The base tracking is always forced off so touches are handled only by this view's tracker.
    super.setTouchTrackingEnabled(false);
    mTouchTrackingEnabled = enabled;
    updateTouchTracker();
  }
}
