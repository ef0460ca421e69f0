/*
 * Checks that a second ui context still receives the scale mode when it is attached after the
 * first one is detached, even though the video size it reports is the same as before. Both
 * contexts must get the same position value.
 */
package com.naver.zentemex.ui.component.viewgroup;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.naver.zentemex.ui.PrismUiContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The scale mode chosen from the view and video ratios reaches each ui context the layout is bound to. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class AutoScaleLayoutTest {

    @Test
    public void newContextGetsScaleModeForUnchangedRatios() {
        Application app = RuntimeEnvironment.getApplication();
        AutoScaleLayout layout = new AutoScaleLayout(app);
        // A 450x300 layout has a ratio of 1.5, against 1.6 for the 1600x1000 video.
        layout.layout(0, 0, 450, 300);

        PrismUiContext first = new PrismUiContext();
        layout.onAttach(first);
        layout.onVideoSizeChanged(1600, 1000, 0, 1f);
        // 2 is the position published for these two ratios.
        assertEquals(2, (int) first.getPosition().getValue());
        layout.onDetach(first);

        PrismUiContext second = new PrismUiContext();
        layout.onAttach(second);
        // The same ratios again must still publish the mode to the newly attached context, rather
        // than being skipped as unchanged.
        layout.onVideoSizeChanged(1600, 1000, 0, 1f);
        assertEquals(2, (int) second.getPosition().getValue());
    }
}
