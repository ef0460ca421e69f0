package com.naver.vapp.shared.util;

import android.animation.Animator;
import android.view.View;

/**
 * View animation helpers of the app: the fades, alpha and height animations of
 * {@link com.navercorp.vlive.uisupport.utils.AnimationUtils}, plus the toggle and slide forms
 * the app's screens and binding adapters call.
 */
public final class AnimationUtils {

    public static final long defaultDuration = com.navercorp.vlive.uisupport.utils.AnimationUtils.defaultDuration;

    private AnimationUtils() {
    }

    public static void fadeIn(View view, long duration) {
        com.navercorp.vlive.uisupport.utils.AnimationUtils.fadeIn(view, duration);
    }

    public static void fadeOut(View view, long duration) {
        com.navercorp.vlive.uisupport.utils.AnimationUtils.fadeOut(view, duration);
    }

    public static void showFade(View view) {
        fadeIn(view, defaultDuration);
    }

    public static void hideFade(View view) {
        fadeOut(view, defaultDuration);
    }

    public static void toggleFade(View view, boolean visible) {
        toggleFadeDuration(view, visible, defaultDuration);
    }

    public static void toggleFadeDuration(View view, boolean visible, long duration) {
        if (visible) {
            fadeIn(view, duration);
        } else {
            fadeOut(view, duration);
        }
    }

    /**
     * Fades the view in or out; a non-zero translation (2 toward the bottom, other values toward
     * the top) also slides it by translationValue pixels as it hides, and back as it shows.
     */
    public static void toggleFadeTranslate(View view, boolean visible, long duration, int translation, int translationValue) {
        if (view == null) {
            return;
        }
        float offset = translation == 0 ? 0f : (translation == 2 ? translationValue : -translationValue);
        toggleFadeDuration(view, visible, duration);
        view.animate().translationY(visible ? 0f : offset).setDuration(Math.max(duration, 0L)).start();
    }

    public static void setVisibleWithFade(View view, boolean visible) {
        toggleFade(view, visible);
    }

    public static void setVisibleAnimated(View view, boolean visible) {
        toggleFade(view, visible);
    }

    public static void setAlphaAnimated(View view, float alpha, long duration) {
        com.navercorp.vlive.uisupport.utils.AnimationUtils.animateAlpha(view, alpha, duration);
    }

    public static void fadeTo(View view, float alpha, long duration) {
        setAlphaAnimated(view, alpha, duration);
    }

    public static void animateHeight(View view, int height, long duration) {
        com.navercorp.vlive.uisupport.utils.AnimationUtils.animateHeight(view, height, duration);
    }

    public static void cancelAnimator(Animator animator) {
        com.navercorp.vlive.uisupport.utils.AnimationUtils.cancelAnimator(animator);
    }

    public static void cancel(Animator animator) {
        cancelAnimator(animator);
    }

    /**
     * Moves the view's y from fromY to toY; when show is true the view is made visible first,
     * otherwise it is hidden when the move ends.
     */
    public static void moveYAndHide(View view, int fromY, int toY, boolean show) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.setY(fromY);
        if (show) {
            view.setVisibility(View.VISIBLE);
        }
        view.animate()
            .y(toY)
            .setDuration(defaultDuration)
            .withEndAction(() -> {
                if (!show) {
                    view.setVisibility(View.GONE);
                }
            })
            .start();
    }
}
