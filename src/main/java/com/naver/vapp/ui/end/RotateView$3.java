package com.naver.vapp.ui.end;

import android.view.View;
import android.view.animation.Animation;

class RotateView$3 implements Animation.AnimationListener {
    RotateView rotateView;

    RotateView$3(RotateView rotateView)
    {
        this.rotateView = rotateView;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        // Hides the view before the callback runs, so the callback sees it already gone; the
        // callback is kept and runs again on every later end.
        rotateView.setVisibility(View.GONE);
        if(rotateView.endCallback != null)
            rotateView.endCallback.run();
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
