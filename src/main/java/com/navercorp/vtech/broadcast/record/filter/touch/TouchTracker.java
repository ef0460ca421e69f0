package com.navercorp.vtech.broadcast.record.filter.touch;

import android.view.MotionEvent;
import android.view.View;

import com.navercorp.vtech.util.opengl.math.Vector3;

/**
 * helper class to track pointer movement
 */
public class TouchTracker {

    /**
     * Guards the read-and-clear in consumeSteps.
     */
    private final Object lock = new Object();

    /**
     * accumulated drag time in microseconds, not yet consumed
     */
    private int pendingSteps = 0;

    /**
     * camera angle of view
     */
    private final double cameraAngle;

    /**
     * pointer position
     */
    private Vector3 current = new Vector3();

    /**
     * previous pointer position
     */
    private Vector3 previous = new Vector3();

    /**
     * moved time
     */
    private long deltaTime = 0;

    /**
     * moved vector
     */
    private Vector3 delta = new Vector3();

    /**
     * last updated time in milliseconds
     */
    private long lastTime = -1;

    public TouchTracker(double cameraAngle) {
        this.cameraAngle = cameraAngle;
    }

    /**
     * Returns the tracked vector itself, which later touches overwrite in place.
     */
    public Vector3 getCurrent() {
        return current;
    }

    public Vector3 getDelta() {
        return delta;
    }

    public long getDeltaTime() {
        return deltaTime;
    }

    /**
     * Fetch the accumulated drag time in microseconds and reset it.
     * @return the time
     */
    public int consumeSteps() {
        synchronized (lock) {
            int v = pendingSteps;
            pendingSteps = 0;
            return v;
        }
    }

    /**
     * Reset tracker state.
     */
    public void reset() {
        // -1 marks that no touch is in progress. Only onTouchDown sets a real start time.
        lastTime = -1;
        deltaTime = 0;
    }

    public void onTouchDown(View v, MotionEvent event) {
        int viewWidth = v.getWidth();
        int viewHeight = v.getHeight();
        Vector3 p = TouchProjection.unprojectTouch(cameraAngle, viewWidth, viewHeight, event.getX(), event.getY());
        // previous and current both start at the press point, so the first drag's delta is
        // measured from where the finger went down.
        previous.set(p);
        current.set(p);
        delta.set(0, 0, 0);
        lastTime = System.currentTimeMillis();

        // Clears drag time left from an earlier gesture so it is not emitted for this one.
        pendingSteps = 0;
        deltaTime = 0;
    }

    public void onTouchDrag(View v, MotionEvent event) {
        long time = System.currentTimeMillis();

        int viewWidth = v.getWidth();
        int viewHeight = v.getHeight();
        Vector3 p = TouchProjection.unprojectTouch(cameraAngle, viewWidth, viewHeight, event.getX(), event.getY());

        // previous must take current before current is overwritten; otherwise delta would always
        // be zero.
        previous.set(current);
        current.set(p);
        delta.set(current);
        delta.subtract(previous);

        // Uses the old lastTime before it is updated below. Example: a drag 16 ms after the last
        // event adds 16000 µs to pendingSteps.
        deltaTime = time - lastTime; // msec
        pendingSteps += deltaTime * 1000; // usec
        lastTime = time;
    }
}
