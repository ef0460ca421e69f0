package com.naver.vapp.ui.end;

import android.view.animation.Animation;

/**
 * Fade-out end listener: while looping it starts the fade-in again, otherwise it plays the close
 * animation.
 */
class BroadcastLoadingProgressView$2 implements Animation.AnimationListener {
    BroadcastLoadingProgressView progressView;

    BroadcastLoadingProgressView$2(BroadcastLoadingProgressView view)
    {
        progressView = view;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        // Clearing looping ends the cycle at the next fade end, whichever direction it was in.
        if(progressView.looping)
            progressView.textView.startAnimation(progressView.fadeInAnimation);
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
