package com.naver.vapp.ui.end;

import android.view.animation.Animation;

/**
 * Fade-in end listener: while looping it starts the fade-out, otherwise it moves on to the close
 * animation.
 */
class BroadcastLoadingProgressView$1 implements Animation.AnimationListener {
    BroadcastLoadingProgressView progressView;

    BroadcastLoadingProgressView$1(BroadcastLoadingProgressView view)
    {
        progressView = view;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        // Paired with the fade-out listener, this alternates fade-in and fade-out for as long as
        // looping stays true.
        if(progressView.looping)
            progressView.textView.startAnimation(progressView.fadeOutAnimation);
        else
            progressView.playCloseAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
    }
}
