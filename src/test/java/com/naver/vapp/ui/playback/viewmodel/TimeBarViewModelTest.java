/*
 * Drives TimeBarViewModel through a bare PlaybackContext: each test sets player state and position
 * fields on the context, then reads the bar's observable fields or a TimeBarData snapshot. Seeks
 * leave the view model as SEEK_TO actions on the context's action stream, which the tests collect
 * into a list. Tests that read the live fields first idle Robolectric's main looper so that posted
 * updates run. The last test calls createTimeBarData directly and does not idle.
 */
package com.naver.vapp.ui.playback.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.naver.vapp.ui.playback.PlaybackContext;
import com.naver.zentemex.player.ZenteMex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The player's time bar: it shows the position the player reports, a finished drag seeks there, and the values it
 * shows follow the time-machine window and the player's idle/finished states.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeBarViewModelTest {

    @Test
    public void barFollowsThePlayerAndADragSeeksWhereItEnds() {
        PlaybackContext context = new PlaybackContext();
        TimeBarViewModel timeBar = new TimeBarViewModel(context);
        List<PlaybackContext.Action> seeks = new ArrayList<>();
        // The subscription is made before any scrub, so the list holds every SEEK_TO the bar sends
        // and the size checks can count on it.
        context.actions(PlaybackContext.Action.SEEK_TO).subscribe(seeks::add);

        context.playerState.set(ZenteMex.State.PLAYING);
        context.playbackPosition.set(new PlaybackContext.PlaybackPosition(30_000, 40_000, 60_000));
        // idleFor advances the main looper's clock by two seconds and runs delayed tasks that fall
        // due, which idle() alone would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Outside time-machine mode the values 30000, 40000 and 60000 come through unchanged.
        assertEquals(30_000, timeBar.getCurrentPosition().get());
        assertEquals(40_000, timeBar.getBufferedPosition().get());
        assertEquals(60_000, timeBar.getDuration().get());

        timeBar.onScrubStart();
        // false marks the drag as finished rather than canceled, so 45000 is sent as the seek
        // target.
        timeBar.onScrubEnd(45_000, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, seeks.size());
        assertEquals(45_000, seeks.get(0).getArg1());
        // The bar shows the dragged-to 45000 before the player reports any new position.
        assertEquals(45_000, timeBar.getCurrentPosition().get());
    }

    @Test
    public void aPausedPlayerStillShowsItsGrowingBufferAndNewDuration() {
        PlaybackContext context = new PlaybackContext();
        TimeBarViewModel timeBar = new TimeBarViewModel(context);
        context.playerState.set(ZenteMex.State.PAUSED);
        context.playbackPosition.set(new PlaybackContext.PlaybackPosition(30_000, 40_000, 60_000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The current position stays the same while the buffer grows to 50000 and the duration to
        // 61000, and the paused bar must still pick up both.
        context.playbackPosition.set(new PlaybackContext.PlaybackPosition(30_000, 50_000, 61_000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(30_000, timeBar.getCurrentPosition().get());
        assertEquals(50_000, timeBar.getBufferedPosition().get());
        assertEquals(61_000, timeBar.getDuration().get());
    }

    @Test
    public void aCanceledDragDoesNotSeek() {
        PlaybackContext context = new PlaybackContext();
        TimeBarViewModel timeBar = new TimeBarViewModel(context);
        List<PlaybackContext.Action> seeks = new ArrayList<>();
        context.actions(PlaybackContext.Action.SEEK_TO).subscribe(seeks::add);

        timeBar.onScrubStart();
        // true marks the drag as canceled.
        timeBar.onScrubEnd(45_000, true);

        assertEquals(0, seeks.size());
    }

    @Test
    public void shownValuesFollowTheTimeMachineWindowAndTheIdleOrFinishedPlayer() {
        PlaybackContext context = new PlaybackContext();
        TimeBarViewModel timeBar = new TimeBarViewModel(context);
        context.playerState.set(ZenteMex.State.PLAYING);
        context.isTimeMachine.set(true);
        context.maxTimeMachineDuration.set(3_600_000L);
        // With a 3,600,000 window and a duration of 5,400,000, the window starts at 1,800,000, so
        // position 5,000,000 is expected to show as 3,200,000 and the duration as 3,600,000.
        context.playbackPosition.set(new PlaybackContext.PlaybackPosition(5_000_000, 5_100_000, 5_400_000));

        // A direct call reflects the context fields that were just set without waiting on the
        // looper.
        TimeBarViewModel.TimeBarData window = timeBar.createTimeBarData();
        assertEquals(3_200_000, window.getCurrentPosition());
        assertEquals(3_600_000, window.getDuration());

        // FINISHED pins both the current and the buffered value at the window's end, 3,600,000.
        context.playerState.set(ZenteMex.State.FINISHED);
        TimeBarViewModel.TimeBarData finished = timeBar.createTimeBarData();
        assertEquals(3_600_000, finished.getCurrentPosition());
        assertEquals(3_600_000, finished.getBufferedPosition());

        // IDLE shows zero for both, whatever position the context still holds.
        context.playerState.set(ZenteMex.State.IDLE);
        TimeBarViewModel.TimeBarData idle = timeBar.createTimeBarData();
        assertEquals(0, idle.getCurrentPosition());
        assertEquals(0, idle.getBufferedPosition());
    }
}
