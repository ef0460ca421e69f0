// Stand-in for the APNG library's drawable (net.ellerton.japng.android.api), written from
// this app's callers: a frame animation of decoded APNG frames that tells a listener when it
// starts, loops and ends.
package net.ellerton.japng.android.api;

import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;

public class ApngDrawable extends AnimationDrawable {

    public interface AnimationListener {
        void onAnimationStart(ApngDrawable drawable);

        void onAnimationRepeat(ApngDrawable drawable);

        void onAnimationEnd(ApngDrawable drawable);
    }

    private AnimationListener listener;
    private boolean running;
    private int lastFrame = -1;
    private final Runnable endRunnable = this::finish;

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    /** True from start until stop, or until a one-shot animation has shown its last frame. */
    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        lastFrame = -1;
        super.start();
        running = true;
        if (listener != null) {
            listener.onAnimationStart(this);
        }
        if (isOneShot() && getNumberOfFrames() <= 1) {
            scheduleEnd(0);
        }
    }

    @Override
    public void stop() {
        super.stop();
        unscheduleSelf(endRunnable);
        running = false;
    }

    @Override
    public boolean selectDrawable(int index) {
        boolean changed = super.selectDrawable(index);
        int last = getNumberOfFrames() - 1;
        if (running) {
            if (index == 0 && lastFrame == last && last > 0 && listener != null) {
                listener.onAnimationRepeat(this);
            }
            if (isOneShot() && index == last) {
                scheduleEnd(index);
            }
        }
        lastFrame = index;
        return changed;
    }

    private void scheduleEnd(int frame) {
        long duration = getNumberOfFrames() > frame ? getDuration(frame) : 0;
        scheduleSelf(endRunnable, SystemClock.uptimeMillis() + duration);
    }

    private void finish() {
        if (!running) {
            return;
        }
        running = false;
        if (listener != null) {
            listener.onAnimationEnd(this);
        }
    }
}
