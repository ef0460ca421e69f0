package com.naver.vapp.shared.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxAnimation {

    public static Observable<ObjectAnimator> fadeOut(final View target, final int durationMs) {
        return animateProperty(target, durationMs, "alpha", 1f, 0f);
    }

    public static Observable<ObjectAnimator> slideInFromTop(final View target,
                                                            final int durationMs) {
        // Starts one measured height above the final position. The view must already be measured,
        // or it starts at 0 and does not move.
        return animateProperty(target, durationMs, "translationY", -target.getMeasuredHeight(), 0f);
    }

    public static Observable<ObjectAnimator> translateY(final View target,
                                                        final int from,
                                                        final int to,
                                                        final int durationMs) {
        return animateProperty(target, durationMs, "translationY", from, to);
    }

    public static Observable<ObjectAnimator> animateProperty(final View target,
                                                             final int durationMs,
                                                             final String propertyName,
                                                             final float... values) {
        // Emits the animator once when it ends and completes. A cancel emits an error instead.
        return Observable.create(new ObservableOnSubscribe<ObjectAnimator>() {
            @Override public void subscribe(final ObservableEmitter<ObjectAnimator> emitter)
                    throws Exception {
                final ObjectAnimator animator = ObjectAnimator.ofFloat(target, propertyName, values)
                                                              .setDuration(durationMs);
                // After cancel, Android also calls onAnimationEnd. The IfActive helpers keep that
                // second call from emitting after the error.
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override public void onAnimationCancel(final Animator animation) {
                        RxUtil.emitErrorIfActive(emitter, new Exception());
                    }

                    @Override public void onAnimationEnd(final Animator animation) {
                        RxUtil.emitNextAndCompleteIfActive(emitter, animator);
                    }
                });
                // This must run on a thread with a Looper, normally the main thread, because
                // ObjectAnimator requires one.
                animator.start();
            }
        });
    }
}
