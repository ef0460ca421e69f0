package com.naver.vapp.ui.end;

/**
 * Posted task that starts the rotation on the first image.
 */
class RotateView$1 implements Runnable {
    RotateView rotateView;

    RotateView$1(RotateView rotateView)
    {
        this.rotateView = rotateView;
    }

    @Override
    public void run()
    {
        rotateView.firstImage.startAnimation(rotateView.rotateAnimation);
    }
}
