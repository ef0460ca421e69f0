/*
 * Checks that the picture-in-picture countdown view does not mark its ui context as replaying when
 * the finish behavior changes from next video to replay view part way through the countdown. The
 * steps mirror the full-size view's test: attach, start the countdown, run its first frame, then
 * switch.
 */
package com.naver.zentemex.ui.pip.component;

import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import com.naver.zentemex.ui.PrismUiContext;
import com.naver.zentemex.ui.VideoFinishBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The picture-in-picture next-video countdown: a countdown cut short does not move on. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class PipCircleProgressImageViewTest {

    @Test
    public void switchingToReplayViewMidCountdownDoesNotAdvance() {
        Application app = RuntimeEnvironment.getApplication();
        // The view is built from the application context, so the AppCompat theme is set on it
        // before construction.
        app.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        PipCircleProgressImageView view = new PipCircleProgressImageView(app);
        PrismUiContext uiContext = new PrismUiContext();
        view.onAttach(uiContext);

        // Next video sets the countdown going; the test then steps its animation by hand.
        uiContext.getFinishBehavior().setValue(VideoFinishBehavior.NEXT_VIDEO);
        // The first frame of the countdown has run.
        view.getAnimation().getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation());

        // The switch comes after the first frame, so the countdown has started but must not reach
        // its end.
        uiContext.getFinishBehavior().setValue(VideoFinishBehavior.REPLAY_VIEW);

        assertFalse(uiContext.getReplaying().getValue());
    }
}
