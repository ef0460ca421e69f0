/*
 * Checks that an image resource set on a SafeImageView before the view is attached is present as
 * its drawable after the activity lays the view out.
 */
package com.naver.vapp.ui.widget;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;

import com.naver.vapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SafeImageViewTest {

    @Test
    public void resourceSetBeforeLayoutIsShownAfterLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SafeImageView view = new SafeImageView(activity);

        // The resource is set while the view is detached and has no size.
        view.setImageResource(R.drawable.ic_flash_on);
        // The fixed 100 by 100 layout params give the view non-zero bounds in layout.
        activity.setContentView(view, new ViewGroup.LayoutParams(100, 100));
        // Idling the main looper runs the queued layout pass and any work posted during it.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(view.getDrawable());
    }
}
