/*
 * Checks that hideLiveEndOverlay turns off the LIVE_END_OVERLAY component of the shared
 * PlaybackContext after that component has been shown.
 */
package com.naver.vapp.ui.playback.component.liveend;

import static org.junit.Assert.assertFalse;

import com.naver.vapp.shared.api.service.RxFanship;
import com.naver.vapp.ui.playback.PlaybackContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class LiveEndOverlayViewModelTest {

    @Test
    public void hideLiveEndOverlayHidesTheShownOverlay() {
        PlaybackContext context = new PlaybackContext();
        // Every method of this RxFanship proxy returns null, which is enough to construct the view
        // model without a real service.
        RxFanship fanship = (RxFanship) Proxy.newProxyInstance(RxFanship.class.getClassLoader(),
                new Class<?>[]{RxFanship.class}, (proxy, method, args) -> null);
        LiveEndOverlayViewModel viewModel = new LiveEndOverlayViewModel(context, fanship);
        // The overlay is turned on through the context after the view model exists, so the hide
        // must act on state set from outside it.
        context.showUiComponent(PlaybackContext.UiComponent.LIVE_END_OVERLAY);

        viewModel.hideLiveEndOverlay();

        assertFalse(context.isUiComponentOn(PlaybackContext.UiComponent.LIVE_END_OVERLAY));
    }
}
