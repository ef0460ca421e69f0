package com.naver.vapp.ui.end;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the lens animation ends, drops the drawable and hides the whole view.
 */
class CameraLensView$1 implements Animation.AnimationListener {
        CameraLensView lensView;

        CameraLensView$1(CameraLensView lensView1)
        {
            lensView = lensView1;
        }

        @Override
        public void onAnimationEnd(Animation animation)
        {
            // Releasing the drawable lets its bitmap be freed while the view is gone.
            lensView.lensImage.setImageDrawable(null);
            lensView.setVisibility(View.GONE);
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
