package com.naver.vapp.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.naver.vapp.R;

/**
 * The old player's like heart: start() plays one rising heart; when it ends the listener gets the
 * number of starts since the last report.
 */
public class LikeView extends ImageView {
    public interface OnLikeHeartFinishedListener {
        void onLikeHeartFinished(int count);
    }

    private OnLikeHeartFinishedListener listener;
    private AnimatorSet animator;
    private boolean minimized;
    private int count;

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.live_r_btn_like_heart);
        setVisibility(INVISIBLE);
    }

    public void setOnLikeHeartFinishedListener(OnLikeHeartFinishedListener listener) {
        this.listener = listener;
    }

    /** A minimized heart is drawn at half size. */
    public void setMinimized(boolean minimized) {
        this.minimized = minimized;
        float scale = minimized ? 0.5f : 1f;
        setScaleX(scale);
        setScaleY(scale);
    }

    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    public void start() {
        count++;
        if (isRunning()) {
            return;
        }
        setVisibility(VISIBLE);
        float rise = -(minimized ? 0.5f : 1f) * getResources().getDisplayMetrics().density * 80;
        animator = new AnimatorSet();
        animator.playTogether(ObjectAnimator.ofFloat(this, "translationY", 0f, rise),
                ObjectAnimator.ofFloat(this, "alpha", 1f, 0f));
        animator.setDuration(800);
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(INVISIBLE);
                setTranslationY(0f);
                setAlpha(1f);
                if (canceled) {
                    return;
                }
                int sent = count;
                count = 0;
                if (listener != null && sent > 0) {
                    listener.onLikeHeartFinished(sent);
                }
            }
        });
        animator.start();
    }

    /** Stops the heart without reporting the pending count. */
    public void reset() {
        count = 0;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        setVisibility(INVISIBLE);
    }
}
