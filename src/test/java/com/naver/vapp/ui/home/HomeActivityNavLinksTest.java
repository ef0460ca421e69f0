/*
 * Checks that deep links and a settings tap open the right screens under Robolectric with a paused
 * looper, signed in as the sample data's user. launch signs in and builds a new home, given an
 * ACTION_VIEW intent for the link or none. assertOpens launches one home per link and waits until
 * a chosen lookup returns the expected fragment class showing the expected text. That lookup is
 * either the main host's shown fragment or, through shownInTabs, the tab host's. The settings test
 * reaches the Version row through the More tab, its title bar and the settings list.
 */
package com.naver.vapp.ui.home;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.StartApp;
import com.naver.vapp.base.widget.BottomMenuView;
import com.naver.vapp.databinding.FragmentMoreBinding;
import com.naver.vapp.databinding.ViewGlobalTitleBarBinding;
import com.naver.vapp.ui.channeltab.celebstore.CelebStoreFragment;
import com.naver.vapp.ui.channeltab.my.ChannelMyFragment;
import com.naver.vapp.ui.globaltab.more.MoreFragment;
import com.naver.vapp.ui.globaltab.more.following.FollowingFragment;
import com.naver.vapp.ui.globaltab.more.setting.SettingsFragment;
import com.naver.vapp.ui.globaltab.more.store.fanship.FanshipDetailFragment;
import com.naver.vapp.ui.login.programinfo.ProgramAboutFragment;

import java.util.function.Function;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/**
 * Links and taps that navigate by the main graph's action ids (nav_graph_j.xml), signed in with the backend stand-in's
 * data (stubs/data/sample.json: channel F8EC9 "Aurora", member M1001 "Sample Fan", bundle 1 "Aurora membership").
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeActivityNavLinksTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.serve("../stubs/data/sample.json");
    }

    @Test
    public void linksOpenTheirScreens() throws Exception {
        // B9: the channel's store; IC: a member's page in the channel; Dl: a membership bundle
        assertOpens("globalv://levelchanged?channelcode=F8EC9", StartApp::shownInMain, CelebStoreFragment.class, "Aurora");
        assertOpens("globalv://channelmy?channelcode=F8EC9&memberid=M1001", StartApp::shownInMain, ChannelMyFragment.class, "Sample Fan");
        assertOpens("globalv://chplusdetail?channelcode=F8EC9&bundleseq=1", StartApp::shownInMain, FanshipDetailFragment.class, "Aurora membership");
        // Nm, an action of the tab graph, posted with the feed tab
        assertOpens("globalv://joinedchannels", HomeActivityNavLinksTest::shownInTabs, FollowingFragment.class, "Following 1");
    }

    @Test
    public void settingsVersionRowOpensAbout() throws Exception {
        // the More tab's profile button (miniProfileFragment) opens the settings, their version row (wK) About
        HomeActivity home = launch(null);
        ((BottomMenuView) home.findViewById(R.id.i6)).findItemViewById(R.id.MC).performClick();
        // Waiting for the tab page to be a MoreFragment makes sure its view exists before its
        // binding is read.
        StartApp.idleUntil(() -> shownInTabs(home) instanceof MoreFragment, 100);
        FragmentMoreBinding more = DataBindingUtil.getBinding(shownInTabs(home).getView());
        // The title bar's binding belongs to the first child of globalTitleBar, not to
        // globalTitleBar itself, so it is read from getChildAt(0).
        ViewGlobalTitleBarBinding titleBar = DataBindingUtil.getBinding(more.globalTitleBar.getChildAt(0));
        titleBar.rightHolder.performClick();
        StartApp.idleUntil(() -> shownInTabs(home) instanceof SettingsFragment, 100);
        RecyclerView list = find(shownInTabs(home).getView(), RecyclerView.class);
        // rowOf sees only attached children, so the list is scrolled to its last position and
        // idled before the Version row is searched.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StartApp.idle(5);
        rowOf(list, "Version").performClick();
        StartApp.idleUntil(() -> StartApp.shownInMain(home) instanceof ProgramAboutFragment, 100);
        assertTrue(String.valueOf(StartApp.shownInMain(home)), StartApp.shownInMain(home) instanceof ProgramAboutFragment);
    }

    private static void assertOpens(String link, Function<HomeActivity, Fragment> shown, Class<?> screen, String text)
            throws Exception {
        HomeActivity home = launch(link);
        // shown.apply(home) is re-evaluated on every check because the shown fragment changes
        // while navigation settles. The asserts after the wait report the link and the fragment
        // that was found if the condition never held.
        StartApp.idleUntil(() -> screen.isInstance(shown.apply(home)) && StartApp.shows(shown.apply(home).getView(), text), 300);
        assertTrue(link + ": " + shown.apply(home), screen.isInstance(shown.apply(home)));
        assertTrue(link, StartApp.shows(shown.apply(home).getView(), text));
    }

    private static HomeActivity launch(String link) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartApp.signIn(app);
        // A null link gives a null intent, and Robolectric then builds the home with its default
        // launch intent. setPackage limits the view intent to this app.
        Intent intent = link == null ? null : new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        StartApp.idle(40);
        return home;
    }

    private static Fragment shownInTabs(HomeActivity home) {
        // The lookup goes two levels down. The main host's shown fragment holds a child host at
        // R.id.OC, whose primary navigation fragment is the tab page.
        return StartApp.shownInMain(home).getChildFragmentManager().findFragmentById(R.id.OC).getChildFragmentManager()
                .getPrimaryNavigationFragment();
    }

    /** The list's row that shows the text. */
    private static View rowOf(RecyclerView list, String text) {
        // Attached rows are checked in child order and the first one showing the text is returned.
        // If no row shows it, the test fails with an AssertionError rather than getting null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StartApp.shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Depth-first and parent before children, this returns the first view of the type, or null. In
     * the settings test that is the page's first RecyclerView.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
