package com.naver.vapp.ui.playback.viewmodel;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.naver.vapp.R;
import com.naver.vapp.base.util.Null;
import com.naver.vapp.model.common.VideoModel;
import com.naver.vapp.shared.RxLifecycle;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.extension.VideoModelExKt;
import com.naver.vapp.shared.playback.model.IVideoModel;
import com.naver.vapp.shared.playback.zentemex.PlaybackDebug;
import com.naver.support.util.ButteredLong;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.support.util.Clock;
import com.naver.vapp.shared.util.Logger;
import com.naver.vapp.ui.playback.PlaybackContext;

import tv.vlive.log.analytics.AnalyticsLogger;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.concurrent.TimeUnit;

/**
 * View model for the count bar, which shows four counters (buckets 1 to 4) and a light-stick
 * state.
 */
public class CountBarViewModelDeprecated extends BaseViewModel {
    /**
     * In release builds the duration is 0; in debug builds it is 1 second.
     */
    public static final long DEFAULT_DURATION = V.Config.DEBUG ? TimeUnit.SECONDS.toMillis(1) : 0;
    public static final long ONE_MILLION = 1000 * 1000L;
    public final ObservableBoolean visible = new ObservableBoolean(false);
    public final ObservableField<String> count1 = new ObservableField<>("1");
    public final ObservableBoolean countEnabled = new ObservableBoolean(false);
    public final ObservableField<String> count2 = new ObservableField<>("0");
    public final ObservableBoolean enabled = new ObservableBoolean(false);
    public final ObservableField<String> count3 = new ObservableField<>("0");
    public final ObservableBoolean showEffect = new ObservableBoolean(true);
    public final ObservableField<String> count4 = new ObservableField<>();
    public final ObservableBoolean lightStickAvailable = new ObservableBoolean(true);
    public final ObservableInt iconRes = new ObservableInt(R.drawable.icon_count_stick_1);
    private final Logger logger2 = Logger.forTag("CountBarViewModel");
    private final ButteredLong bucket1;
    private final ButteredLong bucket2;
    private final ButteredLong bucket3;
    private final ButteredLong bucket4;
    private final CompositeDisposable subscriptions;
    public boolean started;

    public CountBarViewModelDeprecated(Activity activity, RxLifecycle lifecycle) {
        super(activity, lifecycle);
        logger2.unmute();
        count4.set(activity.getString(R.string.count_bar_stick_zero));

        subscriptions = new CompositeDisposable();
        // Each counter animates through ButteredLong with the same duration and step settings.
        bucket1 = new ButteredLong().withDuration(DEFAULT_DURATION).withJump(2500L, 5);
        bucket2 = new ButteredLong().withDuration(DEFAULT_DURATION).withJump(2500L, 5);
        bucket3 = new ButteredLong().withDuration(DEFAULT_DURATION).withJump(2500L, 5);
        bucket4 = new ButteredLong().withDuration(DEFAULT_DURATION).withJump(2500L, 5);

        // reset() runs before the bucket subscriptions exist, so their first emission comes after
        // the values are seeded.
        reset();

        // The debug multiplier can overflow long: format(count * multiplier) wraps silently once
        // count is above about 92 million.
        final long multiplier = PlaybackDebug.largeCounts ? 100000000000L : 1L;

        addDisposables(
            bucket1.subscribe((count) -> updateCount1(multiplier, count)),
            bucket2.subscribe((count) -> updateCount2(multiplier, count)),
            bucket3.subscribe((count) -> updateCount3(multiplier, count)),
            bucket4.subscribe((count) -> updateCount4(activity, multiplier, count))
        );
        addDisposables(
            Observable.merge(playbackContext.timeline.changes(), playbackContext.maximized.changes()).subscribe((event) -> {
                onTimelineUpdate(event);
            })
        );
    }

    @BindingAdapter(value = {"textShadow"})
    public static void setTextShadow(final TextView view, final boolean show) {
        if (show) {
            view.setShadowLayer(1.0f, 0.0f, 2f, Color.parseColor("#33000000"));
        } else {
            view.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        }
    }

    private void showEffectIfActive(PlaybackContext.CountEffect effect) throws Exception {
        if (effect.isActive()) {
            showEffect.set(true);
        }
    }

    private void updateCount1(final long multiplier, final Long count) throws Exception {
        count1.set(NumberFormat.getInstance().format(count * multiplier));
    }

    private void updateCount2(final long multiplier, final Long count) throws Exception {
        count2.set(NumberFormat.getInstance().format(count * multiplier));
    }

    private void updateCount3(final long multiplier, final Long count) throws Exception {
        count3.set(NumberFormat.getInstance().format(count * multiplier));
    }

    private void updateCount4(Activity activity, final long multiplier, final Long count) throws Exception {
        final String text;
        // A zero stick count shows the localized zero string instead of "0".
        if (count == 0) {
            text = activity.getString(R.string.count_bar_stick_zero);
        } else {
            text = NumberFormat.getInstance().format(count * multiplier);
        }
        count4.set(text);
    }

    private void onBucket1Tick(Long value) throws Exception {
        // autoHideDelay is 0 until the first start2() call, which sets it to 4000 ms.
        updateBucket1(value, autoHideDelay);
    }

    private void onBucket2Tick(Long value) throws Exception {
        updateBucket2(value, autoHideDelay);
    }

    private void onBucket3Tick(Long value) throws Exception {
        updateBucket3(value, autoHideDelay);
    }

    private void onBucket4Tick(Long value) throws Exception {
        updateBucket4(value, autoHideDelay);
    }

    private void cycleIcon(int[] iconResList, Long value) throws Exception {
        for (int index = 0; index < iconResList.length; index++) {
            if (iconResList[index] == iconRes.get()) {
                // Wraps to the first icon after the last. If the current icon is not in the list,
                // nothing changes.
                int nextIndex = (index + 1) % iconResList.length;
                iconRes.set(iconResList[nextIndex]);
                break;
            }
        }
    }

    private void updateCountEnabled(IVideoModel model) throws Exception {
        countEnabled.set(!model.isPaidVideo() && !model.getChannelPlusPublicYn());
    }

    private void updateLightStickState(Object event) throws Exception {
        IVideoModel model = playbackContext.getVideoModel();
        // A null model is treated as having a light stick. The stick stays available while an
        // effect is active or not yet done.
        if (model == null || model.hasLightStick()) {
            PlaybackContext.CountEffect effect = playbackContext.countEffect.get();
            if (effect.isActive() || !effect.isFinished()) {
                lightStickAvailable.set(true);
            } else {
                lightStickAvailable.set(false);
            }
        } else {
            lightStickAvailable.set(false);
        }
    }

    private void onEffectEnded(PlaybackContext.CountEffect effect) throws Exception {
        showEffect.set(false);
        // In count-bar mode the light stick stays available after the effect ends.
        if (!playbackContext.isMaximized()) {
            lightStickAvailable.set(false);
        }
    }

    private void onEvent(Serializable event) throws Exception {
        updateCountBarVisibility();
    }

    private void onTimelineUpdate(Serializable event) throws Exception {
        // Active timelines refresh the bar, NONE fully resets it, and any other timeline only
        // stops it.
        switch (playbackContext.timeline.get()) {
            case AD:
            case LIVE:
            case COMING_SOON:
            case VOD:
                refresh();
                break;
            case NONE:
                reset();
                break;
            default:
                stop2();
                break;
        }
    }

    public void reset() {
        logger2.verbose("reset");
        stop2();
        visible.set(false);
        resetBuckets();
        countEnabled.set(true);
        showEffect.set(true);
        enabled.set(false);
        lightStickAvailable.set(false);
        // Also drops the start2 subscriptions even when stop2 returned early because the bar was
        // not started.
        subscriptions.clear();
    }

    public void resetBuckets() {
        bucket2.animateTo(0L, 0L);
        bucket3.animateTo(0L, 0L);
        // Bucket 1 is seeded with 1, matching count1's initial "1"; the others start at 0.
        bucket1.animateTo(1L, 0L);
        bucket4.animateTo(0L, 0L);
    }

    public void updateBucket1WithDefault(long value) {
        updateBucket1(value, DEFAULT_DURATION);
    }

    public void updateBucket1(long value, long delay) {
        // Counters only move upward, so stale lower values from the stream are ignored.
        if (bucket1.getValue() < value) {
            bucket1.animateTo(value, delay);
        }
    }

    public void updateBucket3WithDefault(long value) {
        updateBucket3(value, DEFAULT_DURATION);
    }

    public void updateBucket3(long value, long delay) {
        long diff = value - bucket3.getValue();
        if (diff > 0) {
            // Increases of 1 or 2 are applied at once without animation; for example, 10 to 12
            // jumps, while 10 to 13 animates.
            if (diff < 3) {
                delay = 0;
            }
            bucket3.animateTo(value, delay);
        }
    }

    public void updateBucket4(long value, long delay) {
        long diff = value - bucket4.getValue();
        if (diff > 0) {
            if (diff < 3) {
                delay = 0;
            }
            bucket4.animateTo(value, delay);
        }
    }

    public void updateBucket2WithDefault(long value) {
        updateBucket2(value, DEFAULT_DURATION);
    }

    public void updateBucket2(long value, long delay) {
        if (bucket2.getValue() < value) {
            bucket2.animateTo(value, delay);
        }
    }

    public void updateFromVideoModelWithDefault(VideoModel model) {
        updateFromVideoModel(model, DEFAULT_DURATION);
    }

    public void updateFromVideoModel(VideoModel model, long delay) {
        updateBucket1(model.getPlayCount(), delay);
        updateBucket2(model.getCommentCount(), delay);
        updateBucket3(model.getLikeCount(), delay);
        updateBucket4(VideoModelExKt.getLightStickCount(model), delay);
    }

    public void showStickList() {
        AnalyticsLogger.getInstance().logStickListClick();
        playbackContext.showComponent(PlaybackContext.UiComponent.STICK_LIST);
    }

    /**
     * Multiplies by 1,000,000. For example, toMicros(1) gives 1,000,000, the count that marks a
     * full effect below.
     */
    public static long toMicros(long millis) {
        return millis * ONE_MILLION;
    }

    private long autoHideDelay;

    public final void start2() {
        // Idempotent, so repeated refresh() calls do not stack subscriptions.
        if (started) {
            return;
        }

        started = true;

        logger2.verbose("start()");

        subscriptions.add(Observable.merge(playbackContext.timeline.changes(), playbackContext.keyboardHeight, playbackContext.watchMode,
            playbackContext.observeComponents(PlaybackContext.UiComponent.CARDBOARD_OVERLAY, PlaybackContext.UiComponent.MOMENT_PICK))
            .subscribe((o) -> onEvent(o)));
        subscriptions.add(
                playbackContext.video.just().filter((model) -> {
                    return model != Null.nullVideoModel;
                }).subscribe(this::updateCountEnabled));

        final boolean debug = PlaybackDebug.largeCounts;
        autoHideDelay = TimeUnit.SECONDS.toMillis(4);
        subscriptions.addAll(
            playbackContext.playCount.changes().subscribe(this::onBucket1Tick),
            playbackContext.commentCount.changes().subscribe(this::onBucket2Tick),
            playbackContext.likeCount.changes().subscribe(this::onBucket3Tick),
            playbackContext.stickList.changes().map(PlaybackContext.StickList::getTotalCount).subscribe(this::onBucket4Tick)
        );
        subscriptions.add(playbackContext.countEffect
            .doOnNext(this::showEffectIfActive)
            .filter(new Predicate<PlaybackContext.CountEffect>() {
                @Override
                public boolean test(PlaybackContext.CountEffect countEffect) throws Exception {
                    // Only a completed (full count) but not yet done effect schedules
                    // onEffectEnded, 1.3 s later on the main thread.
                    return countEffect.getCount() == toMicros(1) && !countEffect.isFinished();
                }
            })
            .delay(1300L, TimeUnit.MILLISECONDS, RxSchedulers.mainThread())
            .subscribe(this::onEffectEnded));
        subscriptions.add(Observable.merge(playbackContext.countEffect, playbackContext.video.changes())
            .subscribe(this::updateLightStickState));
        if (V.Config.DEBUG) {
            subscriptions.add(Clock.ticks(100).subscribe(new Consumer<Long>() {
                final int[] iconResList = {R.drawable.icon_count_stick_1, R.drawable.icon_count_stick_2, R.drawable.icon_count_stick_3};

                @Override
                public void accept(Long value) throws Exception {
                    cycleIcon(iconResList, value);
                }
            }));
        }
    }

    public final void stop2() {
        if (!started) {
            return;
        }
        // The flag is cleared before disposing. Subscriptions are cleared only here and in reset,
        // not the lifecycle disposables.
        started = false;
        logger2.verbose("stop()");
        subscriptions.clear();
        visible.set(false);
    }

    public void refresh() {
        // A timeline switch resets the counters so values from the previous timeline do not carry
        // over; resetting must precede start2.
        if (timelineChanged) {
            stop2();
            resetBuckets();
            started = false;
        }

        if (playbackContext.isMaximized()) {
            start2();
        } else {
            stop2();
        }
    }

    public void updateCountBarVisibility() {
        switch (playbackContext.timeline.get()) {
            case AD:
                visible.set(false);
                break;
            case LIVE:
            case COMING_SOON:
                visible.set(!playbackContext.isKeyboardShown());
                break;
            case VOD:
                visible.set(!playbackContext.isWatchMode() && !playbackContext.isKeyboardShown());
                break;
            default:
                visible.set(false);
                break;
        }
        // These overlays hide the bar whatever the timeline decided above.
        if (playbackContext.isAnyComponentShown(PlaybackContext.UiComponent.CARDBOARD_OVERLAY, PlaybackContext.UiComponent.MOMENT_PICK))
            visible.set(false);
        logger2.verbose("countBarVisibility: " + visible.get() + ", timeline: " + playbackContext.timeline.get() + ", watch-mode: " + playbackContext.isWatchMode() + ", keyboard: " + playbackContext.isKeyboardShown());
    }

    @Override
    public void onCleanup() {
        stop2();
    }
}
