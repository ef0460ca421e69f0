/*
 * After setValue, the next measure and layout pass should center the view found by R.id.MG on the
 * horizontal middle of the view found by R.id.DK. The view is laid out once at 400 by 100 before
 * the value changes, so the check covers a change made after layout, not only the first pass.
 */
package com.naver.vapp.ui.channeltab.my.chemi.progress;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import com.naver.vapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The profile thumb of the chemi progress bar, as the next frame lays it out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChemiProgressViewTest {

    @Test
    public void thumbMovesWhenProgressChangesAfterLayout() {
        ChemiProgressView view = new ChemiProgressView(RuntimeEnvironment.getApplication());
        // Fixes the height of the view under R.id.U4 at 20 before the first measure pass.
        view.findViewById(R.id.U4).getLayoutParams().height = 20;
        int width = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        view.measure(width, height);
        view.layout(0, 0, 400, 100);

        view.setValue(0.5f);
        view.measure(width, height);
        view.layout(0, 0, 400, 100);

        View thumb = view.findViewById(R.id.MG);
        View track = view.findViewById(R.id.DK);
        // Worked example: a track with left 10 and width 300 and a thumb of width 20 gives 10 - 10
        // + 150 = 150 as the thumb's left.
        assertEquals(track.getLeft() - thumb.getWidth() / 2 + track.getWidth() / 2, thumb.getLeft());
    }
}
