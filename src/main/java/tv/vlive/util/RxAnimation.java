package tv.vlive.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import io.reactivex.Observable;

public class RxAnimation {

  public static Observable<ObjectAnimator> animateProperty(final View target, final int duration, final String property, final float... values) {
    // The sequence emits the animator on end; a cancel signals a plain Exception, and the end
    // callback that follows is ignored once the emitter is terminated.
    return Observable.create(emitter -> {
      ObjectAnimator animator = ObjectAnimator.ofFloat(target, property, values).setDuration(duration);
      animator.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          RxUtil.emitNextAndComplete(emitter, animator);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
          RxUtil.emitError(emitter, new Exception());
        }
      });
      animator.start();
    });
  }

  public static Observable<ObjectAnimator> fadeOut(View target, int duration) {
    return animateProperty(target, duration,"alpha", 1.0f, 0.0f);
  }

  public static Observable<ObjectAnimator> slideIn(View target, int duration) {
    // The view starts one measured height above its place, so it must already be measured or the
    // slide is zero.
    return animateProperty(target, duration,"translationY", -target.getMeasuredHeight(), 0);
  }

  public static Observable<ObjectAnimator> slideTranslationY(View target, int y, int offset, int duration) {
    return animateProperty(target, duration,"translationY", y, offset);
  }
}
