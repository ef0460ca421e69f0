/*
 * Checks that a PlaybackBaseFragment still receives user interaction events after detach and
 * attach have destroyed and recreated its view. CountingFragment supplies a bare view, so no
 * layout is needed, and counts each onUserInteraction call.
 */
package com.naver.vapp.ui.playback;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.naver.vapp.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaybackBaseFragmentTest {

    public static class CountingFragment extends PlaybackBaseFragment {
        int interactions;

        public CountingFragment() {
            super(0);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new View(requireContext());
        }

        @Override
        public void onUserInteraction() {
            interactions++;
        }
    }

    @Test
    public void userInteractionStillArrivesAfterTheViewIsRecreated() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentManager manager = home.getSupportFragmentManager();
        CountingFragment fragment = new CountingFragment();
        manager.beginTransaction().add(fragment, "counting").commitNow();
        manager.beginTransaction().detach(fragment).commitNow();
        // Detach destroys the view and attach creates it again, each committed at once with
        // commitNow.
        manager.beginTransaction().attach(fragment).commitNow();

        fragment.obtainPlaybackContext().sendEvent(PlaybackContext.Event.USER_INTERACTION);

        // The count must be exactly 1. None would mean the event was lost with the recreated view,
        // and 2 that the fragment was reached twice.
        assertEquals(1, fragment.interactions);
    }
}
