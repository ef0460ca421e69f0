package com.naver.vapp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.naver.vapp.R;
import com.naver.vapp.StartApp;
import com.naver.vapp.ui.moment.MomentEntryFragment;
import com.naver.vapp.ui.moment.MomentSharedContext;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A moment link (globalv://moment, signed in) opens the moment screen on the channel's moments of the backend
 * stand-in's data (stubs/data/sample.json: moment 7001 "The chorus" of channel 101 "Aurora"), shown by its injected
 * entry fragment.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeActivityDeepLinkMomentTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.serve("../stubs/data/sample.json");
    }

    @Test
    public void momentLinkShowsTheMoment() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartApp.signIn(app);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("globalv://moment?momentSeq=7001&channelSeq=101"))
                .setPackage(app.getPackageName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // Off Wi-Fi the moment screen asks before it plays on mobile data: accepted.
        StartApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && StartApp.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.q1)), 300);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.GA));
        // The moment's title, as the moment's overlay writes it (followed by R.string.ou).
        String title = "The chorus " + app.getString(R.string.ou);
        MomentEntryFragment[] entry = new MomentEntryFragment[1];
        StartApp.idleUntil(() -> (entry[0] = find(home.getSupportFragmentManager().findFragmentById(R.id.RC))) != null
                && StartApp.shows(entry[0].getView(), title), 300);

        assertNotNull("no moment entry shown", entry[0]);
        assertNotNull(entry[0].getMomentBottomMenu());
        assertNotNull(entry[0].getRepository());
        assertEquals(7001, MomentSharedContext.getMoments().get(0).momentSeq);
        assertTrue(StartApp.shows(entry[0].getView(), title));
    }

    /** Clicks the shown view with the text in the view's tree. */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The moment entry fragment in the tree below the given one. */
    private static MomentEntryFragment find(Fragment fragment) {
        if (fragment instanceof MomentEntryFragment) {
            return (MomentEntryFragment) fragment;
        }
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            MomentEntryFragment found = find(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
