package com.navercorp.vlive.uisupport.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.navercorp.vlive.uisupport.R;

/**
 * Static helpers that animate a View's alpha, visibility or height; each entry point cancels the
 * View's running animation first so a new call replaces rather than stacks.
 */
public final class AnimationUtils {

    public static final long defaultDuration = 250;

    private static final int animatorTagKey = R.id.animation__tag_key;

    public static void fadeOut(View view) {
        fadeOut(view, defaultDuration);
    }

    public static void animateVisibility(final View view, final boolean visible) {
        animateVisibility(view, visible, defaultDuration);
    }

    public static void fadeOut(View view, long duration) {
        fadeOutWithDelay(view, duration, 0L);
    }

    public static void animateVisibility(final View view, final boolean visible, long duration) {
        if (visible) {
            fadeIn(view, duration);
        } else {
            fadeOut(view, duration);
        }
    }

    public static void fadeOutWithDelay(final View view, long duration, long startDelay) {
        if (view == null) {
            return;
        }
        // Cancel before the GONE check, so a fade-in still running is stopped even when the view
        // needs no fade-out.
        view.animate().cancel();
        if (view.getVisibility() == View.GONE) {
            return;
        }
        // A zero or negative duration applies the end state at once with no animator.
        if (duration <= 0) {
            view.setAlpha(0f);
            view.setVisibility(View.GONE);
            return;
        }

        view.animate()
            .alpha(0f)
            .setDuration(duration)
            .setStartDelay(startDelay)
            .withEndAction(() -> {
                view.setVisibility(View.GONE);
            })
            .start();
    }

    public static void fadeIn(View view) {
        fadeIn(view, defaultDuration);
    }

    public static void fadeIn(View view, long duration) {
        fadeInWithDelay(view, duration, 0L);
    }

    public static void fadeInWithDelay(View view, long duration, long startDelay) {
        if (view == null) {
            return;
        }
        // Cancel first so a pending fade-out end action cannot hide the view after this fade-in
        // begins.
        view.animate().cancel();
        // Already fully shown: nothing to do. A visible view at partial alpha still animates up to
        // 1.
        if (view.getVisibility() == View.VISIBLE &&
                view.getAlpha() == 1.0f) {
            return;
        }
        if (duration <= 0) {
            view.setAlpha(1f);
            view.setVisibility(View.VISIBLE);
            return;
        }
        // Visibility must be VISIBLE before animating, or the alpha change would not be seen.
        view.setVisibility(View.VISIBLE);
        view.animate()
            .alpha(1f)
            .setStartDelay(startDelay)
            .setDuration(duration).start();
    }

    public static void cancelAnimator(Animator animator) {
        if (animator != null && animator.isStarted()) {
            animator.cancel();
        }
    }

    public static void cancelAnimators(Animator ...animators) {
        for (Animator animator : animators) {
            cancelAnimator(animator);
        }
    }

    /**
     * No-op listener so callers override only the callbacks they need.
     */
    private static class SimpleAnimationListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {

        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }

        @Override
        public void onAnimationStart(Animator animator, boolean isReverse) {
        }

        @Override
        public void onAnimationEnd(Animator animator, boolean isReverse) {
        }
    }

    public static void animateAlpha(View view, float alpha, long duration) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        // Exact float compare; an alpha only nearly equal still runs a short animation.
        if (view.getAlpha() == alpha) {
            return;
        }
        if (duration <= 0) {
            view.setAlpha(alpha);
            return;
        }
        view.animate()
            .alpha(alpha)
            .setDuration(duration).start();
    }

    /**
     * Animates View height, cancelling any height animation still running on the View
     * @param height new View height
     * @param duration animation duration
     */
    public static void animateHeight(View view, int height, long duration) {
        if (view == null || height < 0) {
            return;
        }
        // The running height animator is kept in the view tag under this key so a later call can
        // find and cancel it.
        ValueAnimator prevAnimator = (ValueAnimator) view.getTag(animatorTagKey);
        if (prevAnimator != null) {
            prevAnimator.cancel();
        }
        // Compared after cancelling, so the height the cancelled animator reached is the starting
        // point.
        if (view.getHeight() == height) {
            return;
        }
        if (duration <= 0) {
            // Sets the layout param without requestLayout, so the new height shows only on the
            // next layout pass.
            view.getLayoutParams().height = height;
            return;
        }
        // Starts from the current laid-out height, e.g. 120 to 300 px eased by a decelerate curve.
        ValueAnimator animator = ValueAnimator.ofInt(view.getHeight(), height);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            view.getLayoutParams().height = (int)animation.getAnimatedValue();
            view.requestLayout();
        });
        animator.addListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animator animator, boolean isReverse) {
                super.onAnimationEnd(animator, isReverse);
                // Clears the tag so a finished animator is not held by the view; cancel also ends
                // the animator and reaches here.
                view.setTag(animatorTagKey, null);
            }
        });
        // Stored before start so a call made during the first frame can still cancel it.
        view.setTag(animatorTagKey, animator);
        animator.start();
    }
}
