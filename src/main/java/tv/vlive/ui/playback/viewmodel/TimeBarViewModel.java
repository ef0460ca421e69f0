package tv.vlive.ui.playback.viewmodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;
import com.naver.zentemex.player.ZenteMex;
import com.naver.zentemex.video.DisplayMode;
import com.naver.support.util.ButteredLong;
import com.naver.vapp.R;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.navercorp.vlive.uisupport.base.RxLifecycle;

import io.reactivex.Observable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.naver.vapp.shared.V;
import tv.vlive.model.Null;
import tv.vlive.ui.playback.thumbnailseek.PlaybackTimeBar;
import tv.vlive.ui.playback.thumbnailseek.TimeBarScrubbingInfo;
import tv.vlive.ui.v2Playback.V2PlaybackContext;
import tv.vlive.ui.v2Playback.V2PlaybackContext.PlaybackPosition;
import tv.vlive.util.Logger;

public class TimeBarViewModel extends BaseViewModel implements TimeBar.OnScrubListener
{
    /**
     * When smoothTimeBar is off this is 0, so every tracker move takes effect without delay.
     */
    private static final long SEEK_DELAY_MS = V.Config.smoothTimeBar ? 500 : 0;
    private final Logger logger8 = Logger.create(TimeBarViewModel.class);
    private ButteredLong positionTracker;
    private ButteredLong bufferedTracker;

    public final ObservableLong currentPosition = new ObservableLong(0);
    public final ObservableLong scrubPosition = new ObservableLong(0);
    public final ObservableLong bufferedPosition = new ObservableLong(0);
    public final ObservableLong duration = new ObservableLong(-1);
    public final ObservableBoolean scrubbing = new ObservableBoolean(false);
    public final ObservableInt playIcon = new ObservableInt(R.drawable.play_seeking_pause);
    public final ObservableBoolean is360 = new ObservableBoolean(false);
    public final ObservableBoolean enabled = new ObservableBoolean(false);
    /** Time texts of the preview overlay: time passed, or (when showTimeRemaining) the time left. */
    public final ObservableBoolean showTimeRemaining = new ObservableBoolean(false);
    public final ObservableLong timePassed = new ObservableLong(0);
    public final ObservableLong timeRemaining = new ObservableLong(0);
    /** True while the player is maximized: the vod overlay's time text makes room on the right and its resize toggle hides. */
    public final ObservableBoolean expanded = new ObservableBoolean(false);
    /** Image (drawable id) of the vod overlay's resize button. */
    public final ObservableInt resizeState = new ObservableInt(R.drawable.ic_playback_ratio_original);

    public TimeBarViewModel(Activity activity, RxLifecycle lifecycle)
    {
        this(activity, lifecycle, null);
    }

    public void onActionClick()
    {
        ZenteMex.State state = playbackContext.playerState.getValue();
        logger8.info("onActionClick: state=" + state);
        // BUFFERING pauses just like PLAYING. IDLE ignores the tap.
        switch (state) {
            case IDLE:
                break;
            case FINISHED:
                playbackContext.replay();
                break;
            case BUFFERING:
                playbackContext.pause();
                break;
            case PAUSED:
                playbackContext.play();
                break;
            case PLAYING:
                playbackContext.pause();
                break;
        }
    }

    public void onCardboardClick()
    {
        logger8.info("onCardboardButtonClick");
        playbackContext.setDisplayMode(DisplayMode.VR);
    }

    public void reset2()
    {
        logger8.verbose("reset()");
        // Position and buffered trackers go to -1 with 0 delay, and duration goes back to its -1
        // starting value, so the bar shows no progress until the next update.
        positionTracker.animateTo(-1, 0);
        bufferedTracker.animateTo(-1, 0);
        duration.set(-1);
        scrubPosition.set(0);
        is360.set(false);
    }

    @SuppressLint("CheckResult")
    public TimeBarViewModel(Activity activity, RxLifecycle lifecycle, String logPrefix)
    {
        super(activity, lifecycle);

        if (logPrefix != null) {
            logger8.setPrefix(logPrefix);
        }

        // Both trackers must exist before reset2() runs below, because reset2() drives them.
        positionTracker = new ButteredLong();
        bufferedTracker = new ButteredLong();

        reset2();

        lifecycle.onDestroy(this::reset2);

        // data -> play button
        // data -> time bar
        addDisposables(positionTracker.subscribe(currentPosition::set),
                positionTracker.subscribe(position -> {
                    timePassed.set(Math.max(0, position));
                    timeRemaining.set(Math.max(0, duration.get() - position));
                }),
                bufferedTracker.subscribe(bufferedPosition::set),
                Observable.merge(playbackContext.playbackPosition.observeWithCurrent(),
                        playbackContext.playerState,
                        lifecycle.startEvents())
                        .filter(ignored -> lifecycle.isActive())
                        .subscribe(ignored -> {
                            // IDLE shows an empty bar. FINISHED pins position and buffer to the
                            // duration, so the bar stays full after the end.
                            PlaybackPosition positionInfo = playbackContext.playbackPosition.getValue();
                            ZenteMex.State state = playbackContext.playerState.getValue();
                            long position = positionInfo.getPosition();
                            long bufferedPosition = positionInfo.getBufferedPosition();
                            long duration = positionInfo.getDuration();
                            if (state == ZenteMex.State.IDLE) {
                                position = 0;
                                bufferedPosition = 0;
                            } else if (state == ZenteMex.State.FINISHED) {
                                position = duration;
                                bufferedPosition = duration;
                            }
                            updatePlaybackState(position, bufferedPosition, duration);
                        }),
                playbackContext.observeEvents()
                        .filter(V2PlaybackContext.Event.PLAYER_RESET::equals)
                        .subscribe(event -> reset2()),
                playbackContext.playerState.observeWithCurrent()
                        .filter(
                                it -> it != ZenteMex.State.IDLE
                                        && it != ZenteMex.State.BUFFERING)
                        .map(state -> {
                            if (state == ZenteMex.State.FINISHED) {
                                return R.drawable.play_seeking_retry;
                            } else if (state == ZenteMex.State.PLAYING) {
                                return R.drawable.play_seeking_pause;
                            }
                            return R.drawable.play_seeking_play;
                        })
                        .subscribe(playIcon::set),
                playbackContext.video.observeWithCurrent()
                        .filter(it -> it != Null.VIDEO)
                        .map(VideoModelKt::is360Video)
                        .subscribe(is360::set),
                playbackContext.momentPickMode.observeWithCurrent().subscribe(enabled::set),
                playbackContext.maximized.observeWithCurrent().subscribe(expanded::set));
    }

    /** The vod overlay's rewind button: back by the double-tap seek step. */
    public void rewind()
    {
        seekBy(-1);
    }

    /** The vod overlay's forward button: ahead by the double-tap seek step. */
    public void forward()
    {
        seekBy(1);
    }

    private void seekBy(long direction)
    {
        // The step is the double-tap seek interval setting, in seconds.
        playbackContext.seekBy(TimeUnit.SECONDS.toMillis(V.Preference.SEEK_INTERVAL.get(activity) * direction));
    }

    @Override
    public void onScrubStart(TimeBar timeBar, long position)
    {
        // adPlaying stays set for the whole drag. onScrubStop clears it whether or not the scrub
        // was canceled.
        scrubbing.set(true);
        playbackContext.adPlaying.setValue(true);
        // Each tracker is re-targeted to its own target with 0 delay, so no delayed move lands
        // under the thumb while the user drags.
        positionTracker.animateTo(positionTracker.getTargetValue(), 0);
        bufferedTracker.animateTo(bufferedTracker.getTargetValue(), 0);
    }

    @BindingAdapter("currentPosition")
    public static void bindCurrentPosition(DefaultTimeBar dtb, long currentPosition)
    {
        dtb.setPosition(currentPosition);
    }

    @BindingAdapter("duration")
    public static void bindDuration(DefaultTimeBar dtb, long duration)
    {
        dtb.setDuration(duration);
    }

    public void seekTo(long ms)
    {
        positionTracker.animateTo(ms, 0);
    }

    public void updatePlaybackState(long position, long bufferedPosition, long duration)
    {
        // A position that has not changed is not animated again; the buffered value and duration
        // are still updated below.
        // Within the last second the bar jumps without SEEK_DELAY_MS. For example, with duration
        // 60000 and position 59500 the difference is 500, so the move is immediate and the end is
        // reached on time.
        if (position != positionTracker.getValue() && position != positionTracker.getTargetValue()) {
            if (duration - position < 1000) {
                positionTracker.animateTo(position, 0);
            } else {
                positionTracker.animateTo(position, SEEK_DELAY_MS);
            }
        }

        if (bufferedPosition != positionTracker.getTargetValue()) {
            bufferedTracker.animateTo(bufferedPosition, SEEK_DELAY_MS);
        }

        // Duration is written on every update, so a duration of -1 from the player reaches the bar
        // as-is.
        this.duration.set(duration);
    }

    @Override
    public void onScrubMove(TimeBar timeBar, long position)
    {
        scrubPosition.set(position);
        // Only PlaybackTimeBar publishes scrubbingInfo. Its x range is the bar's left and right
        // edges in parent coordinates, minus padding.
        if (timeBar instanceof PlaybackTimeBar) {
            final PlaybackTimeBar ptb = (PlaybackTimeBar) timeBar;
            TimeBarScrubbingInfo scrubbingInfo = new TimeBarScrubbingInfo(
                    ptb.getLeft() + ptb.getPaddingLeft(),
                    ptb.getRight() - ptb.getPaddingRight(),
                    position,
                    duration.get(),
                    currentPosition.get());
            playbackContext.scrubbingInfo.setValue(scrubbingInfo);
        }
    }

    @Override
    public void onScrubStop(TimeBar timeBar, long position, boolean canceled)
    {
        scrubbing.set(false);
        if (!canceled) {
            scrubPosition.set(position);
            // The local tracker is moved before the player seek so the bar does not snap back
            // while the seek is pending.
            seekTo(position);
            playbackContext.seekTo(position);
            PlaybackPosition playbackPosition = playbackContext.playbackPosition.getValue();
            // The new position is written into playbackPosition at once, keeping the old buffered
            // position and duration, so observers see the seek target without waiting for the
            // player.
            playbackContext.playbackPosition.setValue(new PlaybackPosition(position,
                    playbackPosition.getBufferedPosition(), playbackPosition.getDuration()));
        }
        playbackContext.adPlaying.setValue(false);
        // Posted even when the scrub was canceled.
        playbackContext.postEvent(V2PlaybackContext.Event.USER_INTERACTION);
    }

    @BindingAdapter("onScrub")
    public static void bindOnScrub(DefaultTimeBar dtb, TimeBar.OnScrubListener listener)
    {
        // A null view is ignored rather than failing the binding.
        if (dtb == null) {
            return;
        }
        dtb.addListener(listener);
    }

    @BindingAdapter("bufferedPosition")
    public static void bindBufferedPosition(DefaultTimeBar dtb, long value)
    {
        dtb.setBufferedPosition(value);
    }

    @BindingAdapter("playbackTime")
    public static void bindPlaybackTime(TextView textView, long ms)
    {
        // Whole seconds only; the hour field appears only when it is non-zero. For example,
        // 3725000 ms gives "1:02:05" and 65000 ms gives "1:05". The initial -1 duration gives
        // "0:00".
        long s = ms / 1000;
        int h = (int)(s / (60 * 60));
        int m = (int)((s / 60) % 60);
        int r = (int)(s % 60);
        String value;
        if (h > 0) {
            value = String.format(Locale.US, "%d:%02d:%02d", h, m, r).trim();
        } else {
            value = String.format(Locale.US, "%d:%02d", m, r).trim();
        }
        textView.setText(value);
    }
}
