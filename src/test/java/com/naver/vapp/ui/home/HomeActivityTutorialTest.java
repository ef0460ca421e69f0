package com.naver.vapp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.naver.vapp.R;
import com.naver.vapp.StartApp;
import com.naver.vapp.databinding.FragmentTutorialBinding;
import com.naver.vapp.shared.V;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/**
 * A fresh install stops at the tutorial after init (NEED_TUTORIAL): the home opens it over itself; its find-star
 * button marks the tutorial passed, and the home is shown with the state moved on.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeActivityTutorialTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.serve("../stubs/data/sample.json");
    }

    @Test
    public void freshInstallPassesTheTutorialToTheHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Holds because Robolectric gives each test a fresh application with fresh preferences.
        assertFalse(V.Preference.HOME_TUTORIAL_PASSED.get(app));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Polled rather than idled for a fixed amount, because the tutorial is reached only once
        // init has run.
        StartApp.idleUntil(() -> home.getNavigator().getMainController().getCurrentDestination().getId()
                == R.id.tutorialFragment, 300);
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.RC);
        NavController main = host.getNavController();
        assertEquals(R.id.tutorialFragment, main.getCurrentDestination().getId());
        assertEquals(GlobalViewModel.InitState.NEED_TUTORIAL, home.getGlobalViewModel().getInitState().getValue());

        // The primary navigation fragment is the one shown for the current destination.
        Fragment tutorial = host.getChildFragmentManager().getPrimaryNavigationFragment();
        FragmentTutorialBinding binding = DataBindingUtil.getBinding(tutorial.requireView());
        binding.findStarButton.performClick();
        // Under the paused looper, the click's queued navigation runs only when the looper is
        // idled.
        StartApp.idle(10);

        assertTrue(V.Preference.HOME_TUTORIAL_PASSED.get(app));
        assertEquals(R.id.Kn, main.getCurrentDestination().getId());
        assertNotEquals(GlobalViewModel.InitState.NEED_TUTORIAL, home.getGlobalViewModel().getInitState().getValue());
    }
}
