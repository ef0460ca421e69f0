package tv.vlive.ui.playback.viewmodel;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.naver.support.util.ButteredLong;
import com.naver.support.util.Clock;
import com.naver.vapp.R;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.navercorp.vlive.uisupport.base.RxLifecycle;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.text.NumberFormat;
import java.util.concurrent.TimeUnit;

import com.naver.vapp.shared.V;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.Null;
import tv.vlive.ui.playback.PlaybackContext;
import tv.vlive.ui.v2Playback.V2PlaybackContext;
import tv.vlive.util.Logger;

/**
 * Drives the count bar from the shared playback context. Constructor subscriptions live as long as
 * the view model; everything added to disposables2 exists only between startTracking and
 * stopTracking.
 */
public class CountBarViewModel extends BaseViewModel {

    /**
     * One second per count animation when count animation is configured on, otherwise 0 so values
     * are set with no animation.
     */
    public static final long tickMillis = V.Config.COUNT_ANIMATION ? TimeUnit.SECONDS.toMillis(1): 0;

    public final ObservableBoolean countBarVisible = new ObservableBoolean(false);

    public final ObservableField<String> firstCountText = new ObservableField<>("1");  // 재생수

    public final ObservableBoolean countBarEnabled = new ObservableBoolean(false);

    public final ObservableField<String> secondCountText = new ObservableField<>("0"); // 댓글수

    public final ObservableBoolean cheerPending = new ObservableBoolean(false);

    // 좋아요수
    public final ObservableField<String> thirdCountText = new ObservableField<>("0");

    public final ObservableBoolean effectVisible = new ObservableBoolean(true);

    public final ObservableField<String> cheerLabel = new ObservableField<>();

    public final ObservableBoolean stickEnabled = new ObservableBoolean(true);

    public final ObservableInt cheerIcon = new ObservableInt(R.drawable.cheer_icon_1);

    private final Logger log = Logger.forTag("CountBarViewModel");

    private final ButteredLong firstCounter;

    private final ButteredLong secondCounter;

    private final ButteredLong thirdCounter;

    private final ButteredLong cheerCounter;

    /**
     * Guards startTracking and stopTracking so neither subscribes nor clears twice.
     */
    protected boolean started;

    private final CompositeDisposable disposables2;

    private long delayMillis;

    public CountBarViewModel(Activity activity, RxLifecycle lifecycle) {
        super(activity, lifecycle);
        log.enable();
        cheerLabel.set(activity.getString(R.string.cheering));
        disposables2 = new CompositeDisposable();
        firstCounter = new ButteredLong().withDuration(tickMillis).withJump(2500L, 5);
        secondCounter = new ButteredLong().withDuration(tickMillis).withJump(2500L, 5);
        thirdCounter = new ButteredLong().withDuration(tickMillis).withJump(2500L, 5);
        cheerCounter = new ButteredLong().withDuration(tickMillis).withJump(2500L, 5);
        // Puts the counters and flags into their idle state before any subscription emits,
        // matching the initial texts "1" and "0".
        reset();
        final long mult = 1;
        addDisposables(
            firstCounter.subscribe(count ->
                firstCountText.set(NumberFormat.getInstance().format(count * mult))),
            secondCounter.subscribe(count ->
                secondCountText.set(NumberFormat.getInstance().format(count * mult))),
            thirdCounter.subscribe(count ->
                thirdCountText.set(NumberFormat.getInstance().format(count * mult))),
            cheerCounter.subscribe(count ->
                cheerLabel.set(count == 0 ?
                    activity.getString(R.string.cheering) : NumberFormat.getInstance().format(count * mult)))
        );
        // timeline
        addDisposables(Observable.merge(
            playbackContext.timeline.observeWithCurrent(),
            playbackContext.maximized.observeWithCurrent()
        ).subscribe(ignored -> {
            // Runs on both timeline and maximize changes, so tracking follows whichever changed.
            // NONE resets everything; any timeline not listed only stops tracking.
            switch (playbackContext.timeline.getValue()) {
                case AD:
                case LIVE:
                case COMING_SOON:
                case VOD:
                    onTimelineChanged();
                    break;
                case NONE:
                    reset();
                    break;
                default:
                    stopTracking();
                    break;
            }
        }));
    }

    /**
     * The update methods only move counters upward, so this is the only way to lower them. The
     * first counter rests at 1, matching its initial text.
     */
    protected void resetCounters() {
        secondCounter.animateTo(0L, 0);
        thirdCounter.animateTo(0L, 0);
        firstCounter.animateTo(1L, 0);
        cheerCounter.animateTo(0L, 0);
    }

    /**
     * A second call while started does nothing, so streams are never subscribed twice.
     */
    protected final void startTracking() {
        if (started) {
            return;
        }
        started = true;
        log.verbose("start()");

        disposables2.add(Observable.merge(
            playbackContext.timeline.observeWithCurrent(),
            playbackContext.watchMode,
            playbackContext.pendingCount,
            playbackContext.observeVisibility(
                V2PlaybackContext.UiComponent.CARDBOARD_OVERLAY,
                V2PlaybackContext.UiComponent.MOMENT_PICK)
        ).subscribe(o -> updateCountBarVisibility()));

        // Placeholder videos are skipped so they do not flip the enabled state. Paid and
        // channel-plus-public videos disable the bar.
        disposables2.add(
            playbackContext.video.observeWithCurrent()
                .filter(v -> v != Null.VIDEO)
                .subscribe(v ->
                    countBarEnabled.set(!VideoModelKt.isPaidVideo(v) && !v.getChannelPlusPublicYn()))
        );

        // Live updates animate over 4 seconds rather than tickMillis.
        delayMillis = TimeUnit.SECONDS.toMillis(4);

        disposables2.addAll(playbackContext.playtime.observeWithCurrent()
            .subscribe(playtime ->
                updateFirstCounter(playtime, delayMillis)),
            playbackContext.elapsedTime.observeWithCurrent()
                .subscribe(elapsedTime ->
                    updateSecondCounter(elapsedTime, delayMillis)),
            playbackContext.latencyOffset.observeWithCurrent()
                .subscribe(latencyOffset ->
                    updateThirdCounterWithDelay(latencyOffset, delayMillis)),
            playbackContext.sticks.observeWithCurrent()
                .map(V2PlaybackContext.StickList::getTotalDuration)
                .subscribe(totalDuration -> updateCheerCounter(totalDuration, delayMillis))
        );

        // An empty effect shows the effect again at once. A non-stick effect whose count equals
        // PlaybackContext.toMicros(1L) hides it 1.3 seconds later and also disables the stick when
        // not maximized.
        disposables2.add(playbackContext.countEffect
            .doOnNext(v -> {
                if (v.isEmpty()) {
                    effectVisible.set(true);
                }
            })
            .filter(effect -> effect.getCount() == PlaybackContext.toMicros(1L) && !effect.isStickEffect())
            .delay(1300, TimeUnit.MILLISECONDS, RxSchedulers.mainThreadScheduler())
            .subscribe(effect -> {
                effectVisible.set(false);
                if (!playbackContext.isMaximized()) {
                    stickEnabled.set(false);
                }
            })
        );

        // The stick stays disabled for videos without a light stick and while a stick effect is
        // active; a null video falls through to the effect check.
        disposables2.add(
            Observable.merge(playbackContext.countEffect, playbackContext.video.observeWithCurrent())
            .subscribe(ignored -> {
                VideoModel videoModel = playbackContext.getVideo();
                if (videoModel != null && !VideoModelKt.hasLightStick(videoModel)) {
                    stickEnabled.set(false);
                    return;
                }
                V2PlaybackContext.CountEffect effect =
                    playbackContext.countEffect.getValue();
                if (!effect.isEmpty() && effect.isStickEffect()) {
                    stickEnabled.set(false);
                } else {
                    stickEnabled.set(true);
                }
        }));

        // Cycles the three cheer icons on each tick; (i + 1) % 3 wraps icon 3 back to icon 1. An
        // icon not in the list stays as it is.
        if (V.Config.COUNT_ANIMATION) {
            disposables2.add(Clock.ticks(100).subscribe(o -> {
                int[] icons = new int[]{
                        R.drawable.cheer_icon_1,
                        R.drawable.cheer_icon_2,
                        R.drawable.cheer_icon_3
                };
                for (int i = 0; i < icons.length; i++) {
                    if (icons[i] == cheerIcon.get()) {
                        cheerIcon.set(icons[(i + 1) % icons.length]);
                        break;
                    }
                }
            }));
        }
    }

    protected void onTimelineChanged() {
        if (timelineChanged) {
            stopTracking();
            resetCounters();
            started = false;
        }
        if (playbackContext.isMaximized()) {
            startTracking();
        } else {
            stopTracking();
        }
    }

    /**
     * Clears only disposables2, so the constructor subscriptions keep running and can start
     * tracking again.
     */
    protected final void stopTracking() {
        if (!started) {
            return;
        }
        started = false;
        log.verbose("stop()");
        disposables2.clear();
        countBarVisible.set(false);
    }

    /**
     * Overlays override the timeline result, so their check must stay after the switch. VOD also
     * hides the bar in watch mode; LIVE and COMING_SOON hide it only while something is pending.
     */
    protected void updateCountBarVisibility() {
        switch (playbackContext.timeline.getValue()) {
            case AD:
                countBarVisible.set(false);
                break;
            case LIVE:
            case COMING_SOON:
                countBarVisible.set(!playbackContext.hasPending());
                break;
            case VOD:
                countBarVisible.set(!playbackContext.isWatchMode() &&
                    !playbackContext.hasPending());
                break;
            default:
                countBarVisible.set(false);
                break;
        }
        if (playbackContext.isAnyVisible(
            V2PlaybackContext.UiComponent.CARDBOARD_OVERLAY,
            V2PlaybackContext.UiComponent.MOMENT_PICK)) {

            countBarVisible.set(false);
        }
        log.verbose("countBarVisibility: " + countBarVisible.get() +
            ", timeline: " + playbackContext.timeline.getValue() +
            ", watch-mode: " + playbackContext.isWatchMode() +
            ", keyboard: " + playbackContext.hasPending());
    }

    @Override
    protected void onRelease() {
        stopTracking();
    }

    /**
     * stickEnabled ends false here; only the effect subscription set up in startTracking sets it
     * true again.
     */
    public void reset() {
        log.verbose("reset");
        stopTracking();
        countBarVisible.set(false);
        resetCounters();
        countBarEnabled.set(true);
        effectVisible.set(true);
        cheerPending.set(false);
        stickEnabled.set(false);
        disposables2.clear();
    }

    public void onStickListClick() {
        AnalyticsLogger.getInstance().logStickListClick();
        playbackContext.showComponent(V2PlaybackContext.UiComponent.STICK_LIST);
    }

    /**
     * Values not above the current target are ignored, so the count never goes back. Example: with
     * target 120, 100 is dropped and 150 animates.
     */
    public void updateFirstCounter(long newValue, long duration) {
        if (firstCounter.getTargetValue() < newValue) {
            firstCounter.animateTo(newValue, duration);
        }
    }

    public void updateFromVideo(VideoModel video) {
        updateCounts(video, tickMillis);
    }

    public void updateThirdCounter(long value) {
        updateThirdCounterWithDelay(value, tickMillis);
    }

    /**
     * Increases under 3 are applied with duration 0 instead of animating. Example: with target 10,
     * value 12 jumps at once and value 20 animates over the given duration. Decreases are ignored.
     */
    public void updateCheerCounter(long value, long duration) {
        long diff = value - cheerCounter.getTargetValue();
        if (diff > 0) {
            if (diff < 3) {
                duration = 0;
            }
            cheerCounter.animateTo(value, duration);
        }
    }

    public void updateFirstCounterDefault(long value) {
        updateFirstCounter(value, tickMillis);
    }

    public void updateThirdCounterWithDelay(long value, long duration) {
        long diff = value - thirdCounter.getTargetValue();
        if (diff > 0) {
            if (diff < 3) {
                duration = 0;
            }
            thirdCounter.animateTo(value, duration);
        }
    }

    /**
     * The cheer counter follows the video's total like count, separate from the like count shown
     * by the third counter.
     */
    public void updateCounts(VideoModel video, long duration) {
        updateFirstCounter(video.getPlayCount(), duration);
        updateSecondCounter(video.getCommentCount(), duration);
        updateThirdCounterWithDelay(video.getLikeCount(), duration);
        updateCheerCounter(VideoModelKt.getTotalLikeCount(video), duration);
    }

    public void updateSecondCounterDefault(long value) {
        updateSecondCounter(value, tickMillis);
    }

    public void updateSecondCounter(long newValue, long duration) {
        if (secondCounter.getTargetValue() < newValue) {
            secondCounter.animateTo(newValue, duration);
        }
    }

    @BindingAdapter("textShadow")
    public static void applyTextShadow(TextView view, boolean enable) {
        if (enable) {
            view.setShadowLayer(1f, 0  , 2, Color.parseColor("#33000000"));
        } else {
            view.setShadowLayer(0f, 0, 0, Color.TRANSPARENT);
        }
    }
}
