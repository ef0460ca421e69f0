package com.naver.vapp.ui.end;

/**
 * Posted task that starts the same rotation on the second image.
 */
class RotateView$2 implements Runnable {

    RotateView rotateView;

    RotateView$2(RotateView rotateView)
    {
        this.rotateView = rotateView;
    }

    @Override
    public void run()
    {
        rotateView.secondImage.startAnimation(rotateView.rotateAnimation);
    }
}
