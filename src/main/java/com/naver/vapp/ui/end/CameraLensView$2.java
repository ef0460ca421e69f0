package com.naver.vapp.ui.end;

/**
 * Posted task that starts the lens animation on the image.
 */
class CameraLensView$2 implements Runnable {
    CameraLensView lensView;

    CameraLensView$2(CameraLensView lensView1)
    {
        lensView = lensView1;
    }

    @Override
    public void run()
    {
        lensView.lensImage.startAnimation(lensView.lensAnimation);
    }
}
