package com.naver.support.util;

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
 * 숫자를 부드럽게 animate시켜주는 helper 클래스, SeekBar, 스코어등에 적용할수 있다.
 *
 * 음?? 이름이 왜 ButteredLong 이냐구요? ^^
 */
public final class ButteredLong extends Observable<Long> {
    public static final long DEFAULT_DURATION = 500;

    /**
     * Linear interpolation between longs, truncated toward zero. Example: 0 to 10 at fraction 0.55
     * gives 5.
     */
    private static final TypeEvaluator<Long> LONG_EVALUATOR =
        (fraction, startValue, endValue) ->
            startValue + (long) ((endValue - startValue) * fraction);

    private ValueAnimator animator;
    private TimeInterpolator interpolator;

    private PublishSubject<Long> subject;
    private long jumpDistance;
    private long jumpDuration;
    private long duration;
    private long value;
    private long targetValue;

    private Runnable pendingAction;

    public ButteredLong() {
        this(DEFAULT_DURATION, null);
    }

    /**
     * Emits only on a change, so repeated equal animator frames do not flood subscribers.
     */
    private void updateValue(long updatedValue) {
        if (value == updatedValue) {
            return;
        }
        value = updatedValue;
        subject.onNext(value);
    }

    public long getValue() {
        return value;
    }

    /**
     * When the distance to the target exceeds jumpDistance, first animates with the main interpolator up to
     * (target - jumpDistance) over (duration - jumpDuration), then covers the remaining jumpDistance over
     * jumpDuration with a decelerating interpolator.
     */
    public ButteredLong withJump(long duration, long jumpDistance) {
        // The first argument sets the jump duration, not the main duration.
        this.jumpDistance = jumpDistance;
        this.jumpDuration = duration;
        return this;
    }

    public ButteredLong withDuration(long duration) {
        this.duration = duration;
        return this;
    }

    @Override
    protected void subscribeActual(Observer<? super Long> observer) {
        // Every subscriber shares one PublishSubject and sees only values emitted after it
        // subscribes.
        subject.subscribe(observer);
    }

    public ButteredLong(long duration, @Nullable TimeInterpolator interpolator) {
        if (interpolator == null) {
            this.interpolator = new AccelerateDecelerateInterpolator();
        } else {
            this.interpolator = interpolator;
        }
        this.duration = duration;
        subject = PublishSubject.create();
    }

    /**
     * Listeners are removed before cancel so no further value is emitted after onComplete.
     */
    public void complete() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        subject.onComplete();
    }

    public void animateTo(final long value, final long duration) {
        // Clearing pendingAction first stops a cancelled first phase from starting the jump phase
        // when its end callback fires.
        if (animator != null && animator.isRunning()) {
            pendingAction = null;
            animator.cancel();
        }
        targetValue = value;
        // A zero or negative duration jumps straight to the value without animating.
        if (duration <= 0) {
            updateValue(value);
            return;
        }
        // Two phases are used only when moving upward by more than jumpDistance. Example: from 0
        // to 1000, duration 500, jump 100 over 200 animates to 900 over 300, then to 1000 over
        // 200.
        if (jumpDistance > 0 && jumpDuration > 0 && duration > jumpDuration && value - this.value > jumpDistance) {
            long target = value - jumpDistance;
            pendingAction = () -> {
                animator = createAnimator(this.value,
                    value, jumpDuration, new DecelerateInterpolator(), animator1 -> onAnimationUpdate(animator1), null);
                animator.start();
                pendingAction = null;
            };
            animator = createAnimator(this.value, target,
                duration - jumpDuration, interpolator, animator1 ->
                    onAnimationUpdate(animator1), () -> {
                    if (pendingAction != null) {
                        pendingAction.run();
                    }
                });
            animator.start();
            return;
        }

        animator = createAnimator(this.value, value, duration, interpolator, animator1 -> onAnimationUpdate(animator1), null);
        animator.start();
    }

    public long getTargetValue() {
        return targetValue;
    }

    public void animateToDefault(long value) {
        animateTo(value, duration);
    }

    public ButteredLong withInterpolator(@SuppressWarnings("NullableProblems") @NonNull TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    /**
     * Deltas add to the target, not the current value, so quick calls add up even while an
     * animation is still running.
     */
    public void animateBy(long delta) {
        animateToDefault(targetValue + delta);
    }

    public void animateByWithDuration(long delta, long duration) {
        animateTo(targetValue + delta, duration);
    }

    private ValueAnimator createAnimator(
        long from, long to, long duration, TimeInterpolator interpolator,
        ValueAnimator.AnimatorUpdateListener updateListener, Runnable action) {
        ValueAnimator animator = ValueAnimator.ofObject(LONG_EVALUATOR, from, to);
        animator.setDuration(duration);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        if (updateListener != null) {
            animator.addUpdateListener(updateListener);
        }

        if (action != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The end listener removes itself so the follow-up action runs once per
                    // animator.
                    animation.removeListener(this);
                    action.run();
                }
            });
        }
        return animator;
    }

    private void onAnimationUpdate(ValueAnimator animator) {
        long value = (Long) animator.getAnimatedValue();
        updateValue(value);
    }
}
