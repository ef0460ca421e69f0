package com.naver.vapp.base.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavInflater;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.FragmentNavigator;

import com.naver.vapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The main graph (HomeActivity's R.navigation.j): it starts at the home (GlobalTabFragment), and every screen is a
 * fragment_keep destination, so that the splash, opened over the home while the app is not initialized, and any
 * other screen is added over the screens below it and popping it shows them again.
 */
@RunWith(RobolectricTestRunner.class)
public class MainGraphTest {
    private static NavGraph inflateMainGraph() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NavigatorProvider provider = new NavigatorProvider();
        provider.addNavigator(new NavGraphNavigator(provider));
        provider.addNavigator(new FragmentNavigator(activity, activity.getSupportFragmentManager(), android.R.id.content));
        provider.addNavigator(new DialogFragmentNavigator(activity, activity.getSupportFragmentManager()));
        provider.addNavigator(new FragmentKeepNavigator(activity, activity.getSupportFragmentManager(), android.R.id.content));
        return new NavInflater(activity, provider).inflate(R.navigation.j);
    }

    @Test
    public void startsAtTheHomeWithTheSplashAsAKeptScreen() {
        NavGraph graph = inflateMainGraph();
        assertEquals(R.id.Kn, graph.getStartDestination());
        NavDestination home = graph.findNode(R.id.Kn);
        assertTrue(home instanceof FragmentKeepNavigator.Destination);
        assertEquals("com.naver.vapp.ui.globaltab.GlobalTabFragment", ((FragmentKeepNavigator.Destination) home).className);
        NavDestination splash = graph.findNode(R.id.splashFragment);
        assertTrue(splash instanceof FragmentKeepNavigator.Destination);
        assertEquals("com.naver.vapp.ui.splash.SplashFragment", ((FragmentKeepNavigator.Destination) splash).className);
    }

    /** Navigator.openStore opens R.id.Jn: its screen must be a fragment class of this build (the store). */
    @Test
    public void theStoreDestinationIsAScreenOfTheBuild() throws Exception {
        NavDestination store = inflateMainGraph().findNode(R.id.Jn);
        assertTrue(store instanceof FragmentKeepNavigator.Destination);
        Class<?> screen = Class.forName(((FragmentKeepNavigator.Destination) store).className);
        assertTrue(androidx.fragment.app.Fragment.class.isAssignableFrom(screen));
    }

    @Test
    public void noScreenReplacesTheOnesBelowIt() {
        assertNoReplacingScreen(inflateMainGraph());
    }

    private static void assertNoReplacingScreen(NavGraph graph) {
        for (NavDestination destination : graph) {
            assertTrue(destination.getDisplayName(), !(destination instanceof FragmentNavigator.Destination));
            if (destination instanceof NavGraph) {
                assertNoReplacingScreen((NavGraph) destination);
            }
        }
    }
}
