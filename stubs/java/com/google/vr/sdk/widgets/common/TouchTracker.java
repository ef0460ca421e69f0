// Stand-in for the Google VR SDK widgets (com.google.vr.sdk.widgets): turns drags on a view
// into pitch and yaw panning, in degrees, for the view it serves.
package com.google.vr.sdk.widgets.common;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class TouchTracker {

    /** The view that panning is reported to. */
    public interface TouchEnabledVrView {
        void onPanningEvent(float pitchDegrees, float yawDegrees);

        VrEventListener getEventListener();
    }

    private static final float MAX_PITCH_DEGREES = 90f;

    private final TouchEnabledVrView view;
    private final float degreesPerPixel;
    private boolean touchTrackingEnabled = true;
    private boolean verticalTrackingEnabled = true;
    private float lastX;
    private float lastY;
    private float pitch;
    private float yaw;

    public TouchTracker(Context context, TouchEnabledVrView view) {
        this.view = view;
        // A drag of one inch turns the view by 90 degrees.
        this.degreesPerPixel = 90f / context.getResources().getDisplayMetrics().xdpi;
    }

    public void setTouchTrackingEnabled(boolean enabled) {
        touchTrackingEnabled = enabled;
    }

    public void setVerticalTrackingEnabled(boolean enabled) {
        verticalTrackingEnabled = enabled;
        if (!enabled) {
            pitch = 0;
        }
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (!touchTrackingEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                yaw += (event.getX() - lastX) * degreesPerPixel;
                if (verticalTrackingEnabled) {
                    pitch += (event.getY() - lastY) * degreesPerPixel;
                    pitch = Math.max(-MAX_PITCH_DEGREES, Math.min(MAX_PITCH_DEGREES, pitch));
                }
                lastX = event.getX();
                lastY = event.getY();
                view.onPanningEvent(pitch, yaw);
                return true;
            default:
                return true;
        }
    }
}
