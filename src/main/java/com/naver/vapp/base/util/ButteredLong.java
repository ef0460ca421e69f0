package com.naver.vapp.base.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;

/**
 * Convenience class to provide a buttered number animation which also allows quick update before the animation is settled.
 */
public final class ButteredLong extends Observable<Long> {

    static public final long DEFAULT_DURATION_MS = 500;

    @NonNull
    private TimeInterpolator interpolator;
    private ValueAnimator animator;
    private long currentValue;
    private long targetValue;
    private long defaultDurationMs;

    private long jumpThreshold;
    private long jumpDurationMs;
    private Runnable pendingAction;

    private PublishSubject<Long> subject;

    /**
     * Linear interpolation, truncated toward zero: from 0 to 10 at fraction 0.55 gives 5.
     */
    static private final TypeEvaluator<Long> LONG_EVALUATOR = (fraction, startValue, endValue) -> {
        return (startValue + (long) (fraction * (endValue - startValue)));
    };

    public ButteredLong() {
        this(DEFAULT_DURATION_MS, null);
    }

    public ButteredLong(long defaultDurationMs, @Nullable TimeInterpolator interpolator) {
        if (interpolator == null) {
            this.interpolator = new AccelerateDecelerateInterpolator();
        } else {
            this.interpolator = interpolator;
        }
        this.defaultDurationMs = defaultDurationMs;
        this.subject = PublishSubject.create();
    }

    private ValueAnimator createAnimator(long from, long to, long duration,
                                         TimeInterpolator interpolator,
                                         final ValueAnimator.AnimatorUpdateListener updateListener,
                                         final Runnable onEnd) {
        ValueAnimator animator = ValueAnimator.ofObject(LONG_EVALUATOR, from, to);
        animator.setDuration(duration);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        if (updateListener != null) {
            animator.addUpdateListener(updateListener);
        }
        if (onEnd != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    // The listener removes itself so onEnd runs only once, even if the animator is
                    // reused.
                    animation.removeListener(this);
                    onEnd.run();
                }
            });
        }
        return animator;
    }

    /**
     * Second stage of a jump: runs over the last jumpThreshold units using jumpDurationMs with
     * deceleration.
     */
    private void startDeferredAnimation(final long targetValue) {
        ButteredLong self = this;
        animator = createAnimator(currentValue, targetValue,
                jumpDurationMs, new DecelerateInterpolator(),
                animator -> self.onAnimatorUpdate(animator),
                null);
        animator.start();
        pendingAction = null;
    }

    private void runPending() {
        if (pendingAction != null) {
            pendingAction.run();
        }
    }

    private void updateValue(long value) {
        // Repeated identical values are not re-emitted.
        if (currentValue == value) {
            return;
        }
        currentValue = value;
        subject.onNext(currentValue);
    }

    private void onAnimatorUpdate(ValueAnimator animator) {
        Long value = (Long) animator.getAnimatedValue();
        updateValue(value);
    }

    public void add(long diff) {
        // Adds to the target, not the displayed value, so rapid calls accumulate: target 100, add
        // 5 twice, and the animation heads to 110.
        animateTo(targetValue + diff);
    }

    public void addWithDuration(long diff, long durationMs) {
        animateToWithDuration(targetValue + diff, durationMs);
    }

    /**
     * Update listeners are removed before cancel, so no value is emitted after onComplete.
     */
    public void complete() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        subject.onComplete();
    }

    public long getValue() {
        return currentValue;
    }

    public long getTarget() {
        return targetValue;
    }

    public void animateTo(long targetValue) {
        animateToWithDuration(targetValue, defaultDurationMs);
    }

    public void animateToWithDuration(long targetValue, long duration) {
        // pendingAction is cleared before cancel, so the canceled first stage cannot start a stale
        // second stage.
        if (animator != null && animator.isRunning()) {
            pendingAction = null;
            animator.cancel();
        }
        this.targetValue = targetValue;

        // A duration of zero or less jumps straight to the target with a single emission.
        if (duration <= 0) {
            updateValue(targetValue);
            return;
        }

        // Jump mode only applies to increases larger than the threshold. With threshold 100 and
        // jump 200 ms, going from 0 to 1000 in 500 ms animates 0 to 900 over 300 ms, then 900 to
        // 1000 over 200 ms.
        if (jumpThreshold > 0 && jumpDurationMs > 0 && duration > jumpDurationMs) {
            // Do the big jump animation first, and then the rest one.
            if (targetValue - currentValue > jumpThreshold) {
                pendingAction = () -> this.startDeferredAnimation(targetValue);
                ButteredLong self = this;
                animator = createAnimator(currentValue, targetValue - jumpThreshold,
                        duration - jumpDurationMs, interpolator,
                        animator -> self.onAnimatorUpdate(animator),
                        () -> this.runPending());
                animator.start();
                return;
            }
        }

        ButteredLong self = this;
        animator = createAnimator(currentValue, targetValue, duration, interpolator,
                animator -> self.onAnimatorUpdate(animator),
                null);
        animator.start();
    }

    /**
     * Builder-like functions
     */

    public ButteredLong setDefaultDuration(long duration) {
        this.defaultDurationMs = duration;
        return this;
    }

    public ButteredLong setInterpolator(@NonNull TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    @Override
    public void subscribeActual(final Observer<? super Long> observer) {
        subject.subscribe(observer);
    }

    /**
     * The first argument is the duration and the second is the amount; both must be positive to
     * enable jump mode.
     */
    public ButteredLong setJumpThreshold(long durationMs, long amount) {
        this.jumpThreshold = amount;
        this.jumpDurationMs = durationMs;
        return this;
    }
}
