/*
 * Checks DeepLinkActivity on three web video links. open builds an ACTION_VIEW intent limited to
 * the app's package, asserts that the package manager routes it to DeepLinkActivity, and only then
 * creates the activity with that intent. The tests read the next started activity and the latest
 * toast, and every case expects the activity to be finishing.
 */
package com.naver.vapp.ui.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.naver.vapp.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** A web link to a video, resolved through the manifest, opens home on the video's app link; an unsupported link is not kept. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkActivityTest {
    private static DeepLinkActivity open(String link) {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName());
        // resolveActivity returns null when no activity in the package accepts the link. That case
        // would show up here as a NullPointerException rather than an assertion message.
        String handler = app.getPackageManager().resolveActivity(view, 0).activityInfo.name;
        assertEquals(DeepLinkActivity.class.getName(), handler);
        // Only onCreate runs, so the start, toast and finish checked below all happen during
        // creation.
        return Robolectric.buildActivity(DeepLinkActivity.class, view).create().get();
    }

    @Test
    public void videoLinkOpensHomeOnTheVideo() {
        DeepLinkActivity activity = open("https://vapp.example/video/5001/playlist/77?begin=90");

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // begin=90 from the query comes out as 90000, a thousand times larger, next to videoseq
        // 5001 and playlistseq 77 taken from the path.
        assertEquals("globalv://deeplink?videoseq=5001&playlistseq=77&begin=90000", next.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoLinkWithNonNumericBeginOpensHomeWithoutBegin() {
        DeepLinkActivity activity = open("https://vapp.example/video/5001?begin=1m30s");

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // "1m30s" is not a number, so the begin parameter is left out entirely while the video
        // still opens.
        assertEquals("globalv://deeplink?videoseq=5001", next.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoLinkWithoutNumberIsNotOpenedHere() {
        DeepLinkActivity activity = open("https://vapp.example/video/abc");

        // A video path without a number starts nothing. A toast tells the user instead.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertEquals("Cannot handle this url", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
