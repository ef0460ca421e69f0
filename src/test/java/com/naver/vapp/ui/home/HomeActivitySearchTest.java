package com.naver.vapp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.naver.vapp.R;
import com.naver.vapp.StartApp;
import com.naver.vapp.base.navigation.PlaybackHostFragment;
import com.naver.vapp.databinding.FragmentFeedBinding;
import com.naver.vapp.databinding.FragmentTagendBinding;
import com.naver.vapp.ui.channeltab.ChannelTabFragment;
import com.naver.vapp.ui.home.search.SearchFragment;
import com.naver.vapp.ui.home.search.result.SearchResultFragment;
import com.naver.vapp.ui.home.search.tagend.TagEndFragment;

import java.util.function.Supplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/**
 * The feed's search finds the backend stand-in's channels and videos, and a tag's page lists its videos
 * (stubs/data/sample.json: channel "Aurora", its video "Studio session", tag 7 "harbor" on it, tag 8 "quiet" on none).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeActivitySearchTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.serve("../stubs/data/sample.json");
    }

    @Test
    public void searchListsFoundVideoAndChannel() throws Exception {
        StartApp.signIn(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StartApp.idle(40);
        FragmentFeedBinding feed = DataBindingUtil.getBinding(shownInTabs(home).getView());
        feed.searchImageView.performClick();
        StartApp.idle(25);
        SearchFragment search = (SearchFragment) shownInTabs(home);
        SearchResultFragment result = search.result;

        // a video's title: the video on the videos page
        submit(search, "Studio");
        StartApp.idleUntil(() -> StartApp.shows(result.getView(), "Studio session"), 300);
        View videos = result.videosPage.binder.getRoot();
        assertTrue(StartApp.shows(videos, "Studio session"));

        // nothing matches: the no-result page
        submit(search, "Nothing like it");
        StartApp.idleUntil(() -> StartApp.shows(videos, "Search no result"), 300);
        assertTrue(StartApp.shows(videos, "Search no result"));
        assertFalse(StartApp.shows(videos, "Studio session"));

        // a channel's name: the channel on the channels page, whose row opens the channel's screen
        submit(search, "Aurora");
        View channels = result.channelsPage.binder.getRoot();
        StartApp.idleUntil(() -> StartApp.shows(channels, "Aurora"), 300);
        find(result.getView(), "CHANNELS ENG").performClick();
        StartApp.idle(10);
        find(channels, "Aurora").performClick();
        StartApp.idleUntil(() -> StartApp.shownInMain(home) instanceof ChannelTabFragment
                && StartApp.shows(StartApp.shownInMain(home).getView(), "Aurora"), 300);
        Fragment shown = StartApp.shownInMain(home);
        assertTrue(String.valueOf(shown), shown instanceof ChannelTabFragment);
        assertTrue(StartApp.shows(shown.getView(), "Aurora"));
    }

    @Test
    public void tagLinkListsTaggedVideo() throws Exception {
        // the data's tag 7 "harbor" tags the video "Studio session" of channel "Aurora"
        HomeActivity home = launch("globalv://tag?tagseq=7");
        Supplier<Fragment> shown = () -> StartApp.shownInMain(home);
        StartApp.idleUntil(() -> StartApp.shows(shown.get().getView(), "Studio session"), 300);
        assertTrue(String.valueOf(shown.get()), shown.get() instanceof TagEndFragment);
        FragmentTagendBinding tag = DataBindingUtil.getBinding(shown.get().getView());
        assertTrue(StartApp.shows(tag.titleTextView, "#harbor"));
        assertTrue(StartApp.shows(tag.recyclerView, "Aurora"));
        // its one video, listed once
        assertEquals(1, tag.recyclerView.getAdapter().getItemCount());

        // tapping the video plays it
        find(tag.recyclerView, "Studio session").performClick();
        StartApp.idleUntil(() -> home.playbackContext.video.get() != null
                && home.getSupportFragmentManager().findFragmentById(R.id.TC) instanceof PlaybackHostFragment, 300);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.TC) instanceof PlaybackHostFragment);
        assertEquals("Studio session", home.playbackContext.video.get().getTitle());

        // a tag with no videos: the page's empty state
        HomeActivity quiet = launch("globalv://tag?tagseq=8");
        View page = StartApp.shownInMain(quiet).getView();
        StartApp.idleUntil(() -> StartApp.shows(page, "No tagged videos yet."), 300);
        assertTrue(StartApp.shows(page, "#quiet"));
        assertTrue(StartApp.shows(page, "No tagged videos yet."));
    }

    /** The app as the data's user signed in before, opened by the link. */
    private static HomeActivity launch(String link) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartApp.signIn(app);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        StartApp.idle(60);
        return home;
    }

    /** Types the query into the search bar and presses the keyboard's search key. */
    private static void submit(SearchFragment search, String text) {
        EditText query = search.getView().findViewById(R.id.query_edit_text);
        query.setText(text);
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The shown and clickable view (or its clickable parent) whose text is the given one. */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            View clickable = view;
            while (!clickable.isClickable()) {
                clickable = (View) clickable.getParent();
            }
            return clickable;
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

    /** The screen shown in the home's tab host. */
    private static Fragment shownInTabs(HomeActivity home) {
        Fragment globalTab = StartApp.shownInMain(home);
        return globalTab.getChildFragmentManager().findFragmentById(R.id.OC).getChildFragmentManager()
                .getPrimaryNavigationFragment();
    }
}
