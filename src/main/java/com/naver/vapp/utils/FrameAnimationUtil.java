package com.naver.vapp.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

public class FrameAnimationUtil {

    /**
     * AnimationDrawable 의 전체 duration 을 반환한다.
     */
    public static int getTotalDuration(AnimationDrawable drawable) {
        // A null drawable is rejected explicitly rather than treated as zero duration.
        if (drawable == null) {
            throw new NullPointerException("drawable is null");
        }
        int duration = 0;
        for (int i = 0, n = drawable.getNumberOfFrames(); i < n; i++) {
            duration += drawable.getDuration(i);
        }
        return duration;
    }

    /**
     * object animator 를 이용해서 페이드 아웃 처리한다.
     * @param duration ms
     */
    public static void fadeOut(final View view, long duration) {
    if (view == null || view.getVisibility() == View.GONE) {
        return;
    }
    // Starts from the current alpha so that an interrupted fade continues smoothly. The view
    // becomes GONE only once the animation ends.
    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 0.f);
    animator.setDuration(duration);
    // A later fadeIn of the view cancels this fade, so it does not hide the view again.
    animator.setAutoCancel(true);
    animator.addListener(new AnimatorListenerAdapter() {
        private boolean canceled;

        @Override
        public void onAnimationCancel(Animator animation) {
            canceled = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Removing the listener keeps a reused animator from hiding the view again.
            animation.removeListener(this);
            if (!canceled) {
                view.setVisibility(View.GONE);
            }
        }
    });
    animator.start();
}

    /**
     * object animator 를 이용해서 페이드 인 처리한다.
     * @param duration ms
     */
    public static void fadeIn(final View view, long duration) {
    if (view == null) {
        return;
    }
    // Does nothing when the view is already fully visible. Otherwise it becomes VISIBLE before
    // animating, so the fade is seen.
    if (view.getVisibility() == View.VISIBLE && view.getAlpha() == 1.f) {
        return;
    }
    view.setVisibility(View.VISIBLE);
    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 1.f);
    animator.setDuration(duration);
    animator.start();
}
}
