package com.naver.vapp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.naver.vapp.R;
import com.naver.vapp.StartApp;
import com.naver.vapp.base.navigation.PlaybackHostFragment;
import com.naver.vapp.databinding.FragmentPlaybackBinding;
import com.naver.vapp.shared.manager.LoginManager;
import com.naver.vapp.ui.channeltab.ChannelTabFragment;
import com.naver.vapp.ui.playback.PlaybackFragment;
import com.naver.vapp.ui.playback.component.ConnectRealLightStickFragment;
import com.naver.vapp.ui.playback.menu.MoreItem;
import com.naver.vapp.ui.playback.menu.PlaybackMoreItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/**
 * Deep links (globalv://) as the manifest routes them to HomeActivity: a channel link opens the channel's screen, a
 * video link the video's playback screen, with the backend stand-in's data (stubs/data/sample.json: channel F8EC9
 * "Aurora", video post 3001 "Studio session", free). Both schemes ask for a signed-in user (VLogin), so each test
 * starts as a device where the data's user signed in before: the sign-in SDK's stored token, restored as the app's
 * start does, and checked against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeActivityDeepLinkTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.serve("../stubs/data/sample.json");
    }

    @Test
    public void channelLinkOpensChannelHome() throws Exception {
        HomeActivity home = launch("globalv://channel?channelcode=F8EC9");
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.RC);
        StartApp.idleUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof ChannelTabFragment
                && StartApp.shows(host.getChildFragmentManager().getPrimaryNavigationFragment().getView(), "Aurora"), 300);

        assertEquals(R.id.Ca, host.getNavController().getCurrentDestination().getId());
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(String.valueOf(shown), shown instanceof ChannelTabFragment);
        assertTrue(StartApp.shows(shown.getView(), "Aurora"));
    }

    @Test
    public void videoLinkOpensPlayback() throws Exception {
        HomeActivity home = launch("globalv://view?postidv2=3001");
        StartApp.idleUntil(() -> home.playbackContext.video.get() != null, 300);

        Fragment playback = home.getSupportFragmentManager().findFragmentById(R.id.TC);
        assertTrue(String.valueOf(playback), playback instanceof PlaybackHostFragment);
        // The video that the playback screen plays: the post's official video, as the stand-in gave it.
        assertEquals("Studio session", home.playbackContext.video.get().getTitle());
    }

    @Test
    public void webVideoLinkOpensPlayback() throws Exception {
        // DeepLinkActivity's form of https://vapp.example/video/5001: the host Deeplink plays the video by its number.
        HomeActivity home = launch("globalv://deeplink?videoseq=5001");
        StartApp.idleUntil(() -> home.playbackContext.video.get() != null, 300);

        Fragment playback = home.getSupportFragmentManager().findFragmentById(R.id.TC);
        assertTrue(String.valueOf(playback), playback instanceof PlaybackHostFragment);
        assertEquals("Studio session", home.playbackContext.video.get().getTitle());
    }

    @Test
    public void lightStickMenuItemOpensConnectDialog() throws Exception {
        // The playback menu's real light stick item (R.string.gv) asks for CONNECT_REAL_LIGHT_STICK.
        HomeActivity home = launch("globalv://view?postidv2=3001");
        StartApp.idleUntil(() -> home.playbackContext.video.get() != null, 300);
        Fragment playback = find(home.getSupportFragmentManager().findFragmentById(R.id.TC), PlaybackFragment.class);
        FragmentPlaybackBinding binding = DataBindingUtil.getBinding(playback.getView());
        binding.getPlaybackViewModel().onBottomMenuSelected(
                new PlaybackMoreItem(new MoreItem(0, R.string.gv, "", false, "", false)));
        StartApp.idle(10);
        assertTrue(playback.getChildFragmentManager().findFragmentByTag("CONNECT_REAL_LIGHT_STICK")
                instanceof ConnectRealLightStickFragment);
    }

    /** The fragment of the given class in the tree below the given one. */
    private static Fragment find(Fragment fragment, Class<?> type) {
        if (type.isInstance(fragment)) {
            return fragment;
        }
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            Fragment found = find(child, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static HomeActivity launch(String link) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartApp.startProviders(app);
        StartApp.signIn(app);
        assertTrue(LoginManager.isLoggedIn());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName());
        assertEquals(HomeActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        StartApp.idle(60);
        return home;
    }
}
