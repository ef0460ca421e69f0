/*
 * Checks that PlaybackVideoViewModel, built on a PlaybackContext, emits false as its latest Wi-Fi
 * event after the context's network flag turns from disconnected to connected.
 */
package com.naver.vapp.ui.playback.component;

import static org.junit.Assert.assertEquals;

import com.naver.vapp.shared.util.Event;
import com.naver.vapp.ui.playback.PlaybackContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlaybackVideoViewModelTest {

    @Test
    public void mobileDataIsNotReportedAsWifi() {
        PlaybackContext context = new PlaybackContext();
        // The flag starts false so that the set(true) below is a change.
        context.networkConnected.set(false);
        PlaybackVideoViewModel viewModel = new PlaybackVideoViewModel(context);
        List<Boolean> wifi = new ArrayList<>();
        // Every emitted event's value is collected in order through peekContent.
        viewModel.getWifiConnected().observeForever(event -> wifi.add(event.peekContent()));

        context.networkConnected.set(true);

        // Only the last value is checked, the one that follows the change to connected.
        assertEquals(Boolean.FALSE, wifi.get(wifi.size() - 1));
    }
}
