package com.naver.vapp.shared.rx;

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
 * 부드러운 상태-값(Long) 변화를 위한 클래스. Butter.
 */
public final class ButteredLong extends Observable<Long> {

    /**
     * Interpolates longs between start and end; the fraction multiplies the difference before it
     * is truncated.
     */
    private static final TypeEvaluator<Long> LONG_EVALUATOR = (fraction, startValue, endValue) -> startValue + (long) ((endValue - startValue) * fraction);

    public static final long DEFAULT_DURATION_MS = 500;

    private long defaultDurationMs;
    private long currentValue;
    private long targetValue;

    /**
     * Jumping is off while either the jump duration or the jump threshold is zero or less.
     */
    private long jumpDurationMs;
    private long jumpThreshold;

    private TimeInterpolator interpolator;

    private ValueAnimator animator;
    private Runnable pendingAction;
    /**
     * Emits only changes to the current value; new subscribers get no replay.
     */
    private PublishSubject<Long> subject;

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
        // A null interpolator means AccelerateDecelerateInterpolator is used.
        subject = PublishSubject.create();
    }

    private ValueAnimator createAnimator(long fromValue, long toValue, long durationMs, @Nullable TimeInterpolator interpolator, @Nullable ValueAnimator.AnimatorUpdateListener listener, @Nullable Runnable onEnd) {
        final ValueAnimator animator = ValueAnimator.ofObject(LONG_EVALUATOR, fromValue, toValue);
        animator.setDuration(durationMs);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        if (listener != null) {
            animator.addUpdateListener(listener);
        }
        if (onEnd != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The listener removes itself so that onEnd runs at most once for this
                    // animator.
                    animation.removeListener(this);
                    onEnd.run();
                }
            });
        }
        return animator;
    }

    /**
     * Finishes the last jumpThreshold units quickly with a decelerating curve, then clears the
     * pending jump.
     */
    private void jumpTo(final long target) {
        animator = createAnimator(currentValue, target, jumpDurationMs, new DecelerateInterpolator(), animation -> onAnimationUpdate(animation), null);
        animator.start();
        pendingAction = null;
    }

    private void runPendingAction() {
        if (pendingAction != null) {
            pendingAction.run();
        }
    }

    private void setCurrentValue(long currentValue) {
        // Equal values are not re-emitted, so subscribers see each change only once.
        if (this.currentValue == currentValue)
            return;
        this.currentValue = currentValue;
        subject.onNext(this.currentValue);
    }

    private void onAnimationUpdate(ValueAnimator valueAnimator) {
        setCurrentValue((long) valueAnimator.getAnimatedValue());
    }

    public void addToTarget(long delta) {
        // The delta is added to the target, not the current value, so quick calls add up, e.g.
        // target 10 plus 5 plus 5 ends at 20.
        setTargetValue(targetValue + delta);
    }

    public void addToTargetOver(long delta, long durationMs) {
        animateTo(targetValue + delta, durationMs);
    }

    /**
     * Stops animating and completes the stream; later changes no longer reach subscribers.
     */
    public void finish() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        subject.onComplete();
    }

    public long getCurrentValue() {
        return currentValue;
    }

    public long getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(long targetValue) {
        animateTo(targetValue, defaultDurationMs);
    }

    public void animateTo(long targetValue, long durationMs) {
        // Cancelling fires onAnimationEnd, so the pending jump is cleared first to stop it
        // running.
        if (animator != null && animator.isRunning()) {
            pendingAction = null;
            animator.cancel();
        }

        this.targetValue = targetValue;
        // A duration of zero or less sets the value at once with no animation.
        if (durationMs <= 0) {
            setCurrentValue(targetValue);
            return;
        }

        // Example: from 0 to 1000 over 500 ms with jump (100 ms, 200): animate to 800 in 400 ms,
        // then jump to 1000 in 100 ms. Only upward changes jump.
        if (jumpThreshold > 0 && jumpDurationMs > 0 && durationMs > jumpDurationMs && targetValue - currentValue > jumpThreshold) {
            pendingAction = () -> jumpTo(targetValue);
            animator = createAnimator(currentValue, targetValue - jumpThreshold, durationMs - jumpDurationMs, interpolator, animation -> onAnimationUpdate(animation), () -> runPendingAction());
            animator.start();
        } else {
            animator = createAnimator(currentValue, targetValue, durationMs, interpolator, animation -> onAnimationUpdate(animation), null);
            animator.start();
        }
    }

    public ButteredLong setDefaultDuration(long durationMs) {
        this.defaultDurationMs = durationMs;
        return this;
    }

    public ButteredLong setInterpolator(@NonNull TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    @Override
    public void subscribeActual(Observer<? super Long> observer) {
        subject.subscribe(observer);
    }

    /**
     * The jump duration must be shorter than the animation duration for a jump to take place.
     */
    public ButteredLong setJump(long durationMs, long threshold) {
        this.jumpThreshold = threshold;
        this.jumpDurationMs = durationMs;
        return this;
    }

}
