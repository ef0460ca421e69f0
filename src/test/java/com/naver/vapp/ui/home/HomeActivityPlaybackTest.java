package com.naver.vapp.ui.home;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.StartApp;
import com.naver.vapp.ui.playback.component.chat.PlaybackCommentFragment;
import com.naver.vapp.ui.playback.component.chat.PlaybackLiveChatFragment;
import com.naver.vapp.ui.playback.component.info.PlaybackInfoFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The playback screen that a video link opens: its container KC hosts the info graph (R.navigation.m), whose start
 * is the info page, filled with the video's title and channel once the player has loaded the stand-in's play info
 * (after the user agrees to play over mobile data, which Robolectric reports); for a live post (the stand-in's 3004,
 * on air) the info page moves on to the live chat.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeActivityPlaybackTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.serve("../stubs/data/sample.json");
    }

    @Test
    public void videoLinkShowsItsInfoAndComments() throws Exception {
        HomeActivity home = open("globalv://view?postidv2=3001");
        Fragment pane = infoPane(home);
        assertTrue(String.valueOf(pane), pane instanceof PlaybackInfoFragment && pane.getView().isShown());
        assertTrue(StartApp.shows(pane.getView(), "Studio session"));
        assertTrue(StartApp.shows(pane.getView(), "Aurora"));

        // The player meets a source error here (no media host): the info page then lists no comments, and its
        // comment bar opens the comments page.
        tap(pane.getView().findViewById(R.id.inputView));
        StartApp.idleUntil(() -> infoPane(home) instanceof PlaybackCommentFragment, 100);
        RecyclerView comments = infoPane(home).getView().findViewById(R.id.ex);
        StartApp.idleUntil(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() > 0, 100);
        for (int i = 0; i < 20 && !StartApp.shows(comments, "Love this song!"); i++) {
            comments.scrollBy(0, 300);
            StartApp.idle(1);
        }
        assertTrue(StartApp.shows(comments, "Love this song!"));
    }

    @Test
    public void liveLinkShowsItsTitleAndLiveChatPage() throws Exception {
        HomeActivity home = open("globalv://view?postidv2=3004");
        Fragment pane = infoPane(home);
        assertTrue(String.valueOf(pane), pane instanceof PlaybackLiveChatFragment && pane.getView().isShown());
        assertTrue(StartApp.shows(pane.getParentFragment().getParentFragment().getView(), "Live from the stage"));
    }

    /** The playback screen that the link opens, as the data's user, past the mobile-data alert if the app asks. */
    private static HomeActivity open(String link) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartApp.startProviders(app);
        StartApp.signIn(app);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName())).setup().get();
        StartApp.idleUntil(() -> home.findViewById(R.id.KC) != null && ShadowDialog.getLatestDialog() != null, 300);
        Dialog alert = ShadowDialog.getLatestDialog();
        if (alert != null && alert.isShowing()) {
            View play = find(alert.getWindow().getDecorView(), "Network alert play");
            assertTrue(play != null && play.isShown() && play.isEnabled());
            play.performClick();
        }
        StartApp.idle(30);
        return home;
    }

    /** The page shown in the info pane of the playback screen. */
    private static Fragment infoPane(HomeActivity home) {
        Fragment playback = FragmentManager.findFragment(home.findViewById(R.id.KC));
        Fragment host = playback.getChildFragmentManager().findFragmentById(R.id.KC);
        return ((NavHostFragment) host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** A user's tap on the view: the click goes to the view or the nearest clickable parent. */
    private static void tap(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        assertTrue(view.isShown() && view.isEnabled());
        view.performClick();
    }

    /** The shown view in the tree whose text is the given one. */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
