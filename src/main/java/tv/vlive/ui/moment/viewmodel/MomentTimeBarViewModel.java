package tv.vlive.ui.moment.viewmodel;

import android.app.Activity;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableLong;

import com.naver.zentemex.player.ZenteMex;
import com.naver.support.util.ButteredLong;
import com.naver.vapp.ui.end.SeekBar;
import com.navercorp.vlive.uisupport.base.RxLifecycle;

import io.reactivex.Observable;

import com.naver.vapp.shared.V;
import tv.vlive.ui.model.MomentModel;
import tv.vlive.ui.moment.MomentContext;
import tv.vlive.ui.moment.MomentSharedContext;
import tv.vlive.ui.v2Playback.V2PlaybackContext;

/**
 * Drives the moment seek bar from playback position and player state; progress and duration are in
 * milliseconds relative to the moment start.
 */
public class MomentTimeBarViewModel extends MomentBaseViewModel {

    /**
     * The same offset is used as the animation duration and is subtracted from the total, so
     * animated progress ends on the bar's end.
     */
    private static final long PLAYBACK_OFFSET_MS = V.Config.ANIMATE_PROGRESS ? 500L : 0L;

    private ButteredLong startBuffer;
    private ButteredLong endBuffer;

    public final ObservableLong progress;
    public final ObservableLong secondaryProgress;
    public final ObservableLong duration;

    private MomentModel momentModel;

    @BindingAdapter("momentDuration")
    public static void bindMomentDuration(SeekBar seekBar, long value) {
        seekBar.setMax((int) value);
    }

    public int getDuration() {
        return (int) duration.get();
    }

    @BindingAdapter("momentCurrentPosition")
    public static void bindMomentPosition(SeekBar seekBar, long value) {
        seekBar.setProgress((int) value);
    }

    public MomentTimeBarViewModel(Activity activity,
                                  int momentIndex,
                                  RxLifecycle lifecycle) {
        super(activity, momentIndex, lifecycle);

        progress = new ObservableLong(0L);
        secondaryProgress = new ObservableLong(0L);
        // -1 marks an unknown duration until the first progress update.
        duration = new ObservableLong(-1L);
        startBuffer = new ButteredLong();
        endBuffer = new ButteredLong();

        momentModel = MomentSharedContext.getMoment(momentIndex);
        // Without a moment model nothing is subscribed, and the bar stays at its initial values.
        if(null == momentModel ) {
            return;
        }

        reset();
        lifecycle.onDestroy(this::reset);
        addDisposables(
                startBuffer.subscribe(progress::set),
                endBuffer.subscribe(secondaryProgress::set),
                Observable.merge(
                                momentContext.playbackPosition,
                                momentContext.playerState,
                                lifecycle.startEvents())
                        .filter(any -> lifecycle.isActive())
                        .subscribe(any -> {
                            MomentContext.PlaybackPosition position
                                    = MomentContext.getInstance(activity, momentIndex).
                                    playbackPosition.getValue();
                            ZenteMex.State state = MomentContext.getInstance(activity, momentIndex).
                                    playerState.getValue();
                            long currentPos = position.position;
                            long bufferedPos = position.bufferedPosition;
                            // Seconds are widened to long before multiplying to avoid int
                            // overflow; for example 10 to 40 s with the offset gives 30000 - 500 =
                            // 29500 ms.
                            long totalDurationMs =
                                    (long)momentModel.momentEndSec * 1000 -
                                            (long)momentModel.momentStartSec * 1000
                                            - PLAYBACK_OFFSET_MS;

                            if (state == ZenteMex.State.IDLE) {
                                currentPos = 0L;
                                bufferedPos = 0L;
                            } else if (state == ZenteMex.State.FINISHED || state == ZenteMex.State.STOPPED) {
                                currentPos = totalDurationMs;
                                bufferedPos = totalDurationMs;
                            }
                            updateProgress(currentPos, bufferedPos, totalDurationMs);
                        }),
                momentContext.getEvents()
                        .filter(V2PlaybackContext.Event.PLAYER_RESET::equals)
                        .subscribe(any -> reset()));
    }

    public void reset() {
        // A zero duration jumps straight to -1 without animating.
        startBuffer.animateTo(-1L, 0L);
        endBuffer.animateTo(-1L, 0L);
        duration.set(-1L);
    }

    public void updateProgress(long playbackMs, long bufferedMs, long durationMs) {
        // Starts an animation only when the target changes, so repeated events do not restart it.
        if (playbackMs != startBuffer.getTargetValue())
            startBuffer.animateTo(playbackMs, PLAYBACK_OFFSET_MS);
        if (bufferedMs != endBuffer.getTargetValue())
            endBuffer.animateTo(bufferedMs, PLAYBACK_OFFSET_MS);
        duration.set(durationMs);
    }

}
