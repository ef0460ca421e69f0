package com.naver.support.util;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Static helpers for fading views and animating layout height; every public entry point treats a
 * null view as a no-op.
 */
public final class AnimationUtils {

    /**
     * Tag key for the running height animator, derived from the class name's hash so each call
     * site shares one key without a resource id.
     */
    private static final int animatorTagKey = ValueAnimator.class.getSimpleName().hashCode();

    /**
     * Removes the target view with fade out animation.
     *
     * @param view  View to remove
     */
    public static void fadeOut(final View view) {
        fadeOut(view, 250L);
    }

    /**
     * Sets the visibility of the target view with fade in/out animation.
     *
     * @param view      View to show/hide
     * @param visible   if true, view will be visible with fade in animation.
     *                  else, view will gone with fade out animation.
     */
    public static void setFadeVisible(final View view, final boolean visible) {
        setFadeVisible(view, visible, 250L);
    }

    /**
     * Removes the target view with fade out animation.
     *
     * @param view      View to remove
     * @param duration  duration to show animation
     */
    public static void fadeOut(final View view, long duration) {
        if (view == null) {
            return;
        }

        // Cancelling first means a fade in that is still running cannot overwrite this fade out,
        // and the reverse holds for fadeIn.
        view.animate().cancel();

        // A view that is already GONE is left as it is, even if its alpha is not 0.
        if (view.getVisibility() == View.GONE) {
            return;
        }

        // A zero or negative duration applies the end state at once and skips the animator.
        if (duration <= 0L) {
            view.setAlpha(0);
            view.setVisibility(View.GONE);
            return;
        }

        view.animate()
            .alpha(0)
            .setDuration(duration)
            .withEndAction(new Runnable() {
                @Override
                public void run() {
                    // The view becomes GONE only when the fade completes, so it keeps its layout
                    // space while it fades.
                    view.setVisibility(View.GONE);
                }
            }).start();
    }

    /**
     * Sets the visibility of the target view with fade in/out animation.
     *
     * @param view      View to show/hide
     * @param visible   if true, view will be visible with fade in animation.
     *                  else, view will gone with fade out animation.
     * @param duration  duration to show animation
     */
    public static void setFadeVisible(final View view, final boolean visible, long duration) {
        if (visible) {
            fadeIn(view, duration);
        } else {
            fadeOut(view, duration);
        }
    }

    /**
     * Shows the target view with fade in animation.
     *
     * @param view      View to show
     */
    public static void fadeIn(View view) {
        fadeIn(view, 250L);
    }

    /**
     * Shows the target view with fade in animation.
     *
     * @param view      View to show
     * @param duration  duration to show animation
     */
    public static void fadeIn(final View view, long duration) {
        if (view == null) {
            return;
        }

        view.animate().cancel();

        // A view counts as already shown only if it is VISIBLE and fully opaque; a visible view at
        // alpha 0.5 still fades up to 1.
        if (view.getVisibility() == View.VISIBLE && view.getAlpha() == 1f) {
            return;
        }

        if (duration <= 0L) {
            view.setAlpha(1f);
            view.setVisibility(View.VISIBLE);
            return;
        }

        // The view must be VISIBLE before the alpha animation starts, or the fade in would not be
        // seen.
        view.setVisibility(View.VISIBLE);
        view.animate()
            .alpha(1.f)
            .setDuration(duration)
            .start();
    }

    /**
     * Stops the target Animator's animation.
     *
     * @param animator  Animator to be stopped
     */
    public static void cancelAnimator(Animator animator) {
        // Only a started animator is cancelled, so cancel listeners never fire for one that never
        // ran.
        if (animator != null && animator.isStarted()) {
            animator.cancel();
        }
    }

    /**
     * Sets the alpha of of the target view with animation.
     *
     * @param view      View to change alpha value
     * @param alpha     alpha value to be changed
     * @param duration  duration to show animation
     */
    public static void fadeToAlpha(final View view, final float alpha, long duration) {
        if (view == null) {
            return;
        }
        view.animate().cancel();

        // This is an exact float comparison, so a value that is only nearly equal still animates.
        if (view.getAlpha() == alpha) {
            return;
        }

        if (duration <= 0L) {
            view.setAlpha(alpha);
            return;
        }

        view.animate()
            .alpha(alpha)
            .setDuration(duration)
            .start();
    }

    /**
     * Animates the layout height of the target view; a running height animation is kept
     * in the view's tag so that it can be cancelled by the next call.
     *
     * @param view      View to resize
     * @param height    target height in pixels
     * @param duration  duration to show animation
     */
    public static void animateHeight(final View view, final int height, long duration) {
        // A negative height is rejected, which also rules out the MATCH_PARENT and WRAP_CONTENT
        // constants.
        if (view == null || height < 0) {
            return;
        }

        // Any earlier height animation on this view is stopped, so two animators never write the
        // same layout params.
        ValueAnimator animator = (ValueAnimator) view.getTag(animatorTagKey);
        if (animator != null) {
            animator.cancel();
        }

        // The check uses the current measured height, so a pending layout params change that is
        // not yet laid out is not seen here.
        if (view.getHeight() == height) {
            return;
        }

        if (duration <= 0L) {
            // The immediate path sets the params and requests a layout, so the new height shows
            // at once.
            view.getLayoutParams().height = height;
            view.requestLayout();
            return;
        }

        // The animation runs from the current measured height; for example, 100 to 300 over 250 ms
        // decelerates toward 300.
        animator = ValueAnimator.ofInt(view.getHeight(), height);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.getLayoutParams().height = (int) animation.getAnimatedValue();
                view.requestLayout();
            }
        });
        // The listener overrides only the two-argument onAnimationEnd, which the platform also
        // calls after a cancel.
        animator.addListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                super.onAnimationEnd(animation, isReverse);
                // The tag is cleared on end so a later call does not cancel a finished animator.
                view.setTag(animatorTagKey, null);
            }
        });
        view.setTag(animatorTagKey, animator);
        animator.start();
    }

    /**
     * An empty AnimatorListener so that callers can override only the callbacks they need.
     */
    private static class SimpleAnimationListener implements Animator.AnimatorListener {
        @Override public void onAnimationStart(Animator animator) {}
        @Override public void onAnimationEnd(Animator animator) {}
        @Override public void onAnimationCancel(Animator animator) {}
        @Override public void onAnimationRepeat(Animator animator) {}
        @Override public void onAnimationStart(Animator animator, boolean isReverse) {}
        @Override public void onAnimationEnd(Animator animator, boolean isReverse) {}
    }
}
