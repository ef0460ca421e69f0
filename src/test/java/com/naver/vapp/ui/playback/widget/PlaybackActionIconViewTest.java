/*
 * Builds the icon's ViewModel on a context that is already FINISHED and checks that it shows
 * replay with no animation.
 */
package com.naver.vapp.ui.playback.widget;

import static org.junit.Assert.assertEquals;

import com.naver.vapp.ui.playback.PlaybackContext;
import com.naver.zentemex.player.ZenteMex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The play/pause icon's view model follows the playback state, including the state the context already holds.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackActionIconViewTest {

    @Test
    public void aViewModelMadeAfterTheVideoFinishedShowsReplay() {
        PlaybackContext context = new PlaybackContext();
        // The state is set before the view model exists, so the result depends on the view model
        // reading the current state when it is constructed, not only on later changes.
        context.playerState.set(ZenteMex.State.FINISHED);
        PlaybackActionIconView.ViewModel viewModel =
                new PlaybackActionIconView.ViewModel(context, PlaybackActionIconView.ResourceType.END);
        assertEquals(Boolean.TRUE, viewModel.getReplayVisible().getValue());
        // A state that was already in place when the view model was built is expected to give no
        // animation.
        assertEquals(PlaybackActionIconView.AnimationType.NONE, viewModel.getAnimationType().getValue());
    }
}
