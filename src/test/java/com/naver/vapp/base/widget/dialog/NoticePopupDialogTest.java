/*
 * Shows a NoticePopupDialog under the tag "notice", commits it by idling the main looper,
 * recreates the activity and idles again. The recreated activity's fragment manager must no longer
 * find a fragment under that tag. Reaching the assertion also shows that restoring the popup does
 * not crash the activity.
 */
package com.naver.vapp.base.widget.dialog;

import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A notice popup on screen when its activity is recreated: the app goes on and the callback-less copy is closed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoticePopupDialogTest {
    @Test
    public void shownPopupSurvivesActivityRecreation() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The tag given here is the one the assertion looks up after recreation.
        NoticePopupDialog.create("Notice", "Service notice", "OK", null, null, null, false, true, null)
                .show(controller.get().getSupportFragmentManager(), "notice");
        // Idling commits the asynchronous show, so the popup is part of the state saved by
        // recreate.
        ShadowLooper.idleMainLooper();

        controller.recreate();
        // Lets the restored popup's pending work, including its closing, run on the new activity.
        ShadowLooper.idleMainLooper();

        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("notice"));
    }
}
