package tv.vlive.ui.playback.component;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;

import com.naver.support.util.ViewUtils;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.LimitedLottieAnimationView;
import com.naver.vapp.databinding.FragmentPlaybackCountEffectBinding;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;

import java.util.LinkedList;
import java.util.PriorityQueue;
import java.util.concurrent.TimeUnit;

import com.naver.vapp.shared.V;
import tv.vlive.feature.playback.PlaybackDebug;
import tv.vlive.model.Stick;
import tv.vlive.ui.v2Playback.V2PlaybackBaseFragment;
import tv.vlive.ui.v2Playback.V2PlaybackContext.CountEffect;
import tv.vlive.util.Logger;
import tv.vlive.util.LottieUtils;

import static tv.vlive.ui.playback.PlaybackContext.toMicros;

/*
좋아요 카운트가 아래 숫자에 도달할 떄마다 카운트 이펙트를 표시함

1, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100백만

어떤 카운트 이펙트를 보여줄지 결정
- 좋아요가 처음으로 목표 값에 도달할 때 (실제 도달은 1, 10, 100백만)
- 응원봉 목표 좋아요 이펙트

한번에 여러 개를 보여줄 수 없으므로, 2개 이상일 때에는 pending 시킴.

 */
public class CountEffectOverlayFragment extends V2PlaybackBaseFragment {
    private static final Logger logger = Logger.forTag("CountEffectOverlay");

    private FragmentPlaybackCountEffectBinding binding;

    private SparseArray<LinkedList<Long>> milestonesByStick;
    private long lastCount;
    private LinkedList<Long> pendingThresholds = new LinkedList<>();
    /**
     * Pending effects without a stick sort ahead of stick effects, since Boolean.compare puts
     * false (stick present) first only when negated; here a null stick compares as true and so
     * sorts after. Within each group, the earliest enqueued effect is polled first.
     */
    private PriorityQueue<PendingEffect> pendingEffects = new PriorityQueue<>(5, (l, r) -> {
        int c = Boolean.compare(l.stick == null, r.stick == null);
        if (c != 0) {
            return c;
        }
        return Long.compare(l.timestamp, r.timestamp);
    });

    /**
     * Effects are shown only while the timeline is VOD, LIVE, PREVIEW or COMING_SOON; every other
     * state returns false and suppresses both new and pending effects.
     */
    private boolean buildIntentFilter() {
        switch (getPlaybackContext().timeline.getValue()) {
            case VOD:
            case LIVE:
            case PREVIEW:
            case COMING_SOON:
                return true;
        }
        return false;
    }

    public static CountEffectOverlayFragment newInstance() {
        return new CountEffectOverlayFragment();
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_playback_count_effect, container, false);
        if (PlaybackDebug.likeCountDebug.isEnabled(getActivity())) {
            setupDebugButtons();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private static class PendingEffect {

        PendingEffect(long value, Stick stick) {
            this.value = value;
            this.stick = stick;
            timestamp = System.currentTimeMillis();
        }

        PendingEffect(long value) {
            this(value, null);
        }

        final long value;
        final Stick stick;
        final long timestamp;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ((LimitedLottieAnimationView) binding.effectView).setFrameRate(V.Config.getFrameRate(getActivity()));
        ((LimitedLottieAnimationView) binding.fullscreenEffectView).setFrameRate(V.Config.getFrameRate(getActivity()));

        ViewUtils.disableClick(binding.dim);

        disposeOnDestroy(Observable.merge(
                getPlaybackContext().actions(2),
                getPlaybackContext().actions(25))
                .subscribe(x -> {
                    // Actions 2 and 25 reset all tracking. lastCount of 0 makes the next positive
                    // count rebuild the thresholds, a null milestonesByStick makes the next
                    // non-empty stick list rebuild per-stick milestones, and the cached views are
                    // looked up again.
                    lastCount = 0;
                    milestonesByStick = null;
                    countBar = null;
                    countPane = null;
                })
        );

        disposeOnDestroy(getPlaybackContext().latencyOffset
                .filter(count -> buildIntentFilter())
                .doOnNext(count -> {
                    // Thresholds are seeded once, from the first positive count after a reset.
                    // Milestones the count has already passed are left out, so joining at 15
                    // million only queues 100 million.
                    if (lastCount == 0 && count > 0) {
                        lastCount = count;
                        pendingThresholds.clear();

                        long[] milestones = new long[]{ 1L, 10L, 100L };
                        for (int i = 0; i < milestones.length; i++) {
                            // toMicros turns the milestone list into counts. For example,
                            // toMicros(10) is the 10 million threshold that the "show 10 million"
                            // branch compares against.
                            long value = toMicros(milestones[i]);
                            if (lastCount < value) {
                                pendingThresholds.add(value);
                            }
                        }
                    }
                })
                .map(count -> {
                    // At most one threshold is removed per emission. If one update jumps past
                    // several, the rest are taken on later updates, and only while the count is
                    // still at or above them.
                    for (int i = 0; i < pendingThresholds.size(); i++) {
                        long value = pendingThresholds.get(i);
                        if (value <= count) {
                            pendingThresholds.remove(i);
                            return value;
                        }
                    }
                    // A return of 0 means no threshold was crossed, and the filter below drops it.
                    return 0L;
                })
                .filter(count -> count > 0)
                .delay(100, TimeUnit.MILLISECONDS, RxSchedulers.mainThreadScheduler())
                .subscribe(count -> showCountEffect(count))
        );

        disposeOnDestroy(getPlaybackContext().sticks
                .filter(sticks -> {
                    if (!buildIntentFilter()) {
                        return false;
                    }
                    return true;
                })
                .subscribe(sticks -> {

                    // Per-stick milestones are built once, from the first non-empty stick list,
                    // and skip values each stick had already reached. A stick that appears later
                    // gets no entry and never triggers an effect.
                    if (milestonesByStick == null && !sticks.isEmpty()) {

                        milestonesByStick = new SparseArray<>();
                        long[] milestones = new long[]{ 1l, 10l, 20l, 30l, 40l, 50l, 60l, 70l, 80l, 90l, 100l };

                        for (Stick stick : sticks) {
                            LinkedList<Long> values = null;
                            for (int i = 0; i < milestones.length; i++) {
                                long value = toMicros(milestones[i]);
                                if (stick.likeCount < value) {
                                    if (values == null) {
                                        values = new LinkedList<>();
                                    }
                                    values.add(value);
                                }
                            }

                            // A stick that has already passed every milestone gets no entry at
                            // all, so the loop below skips it.
                            if (values != null) {
                                milestonesByStick.put(stick.stickSeq, values);
                            }
                        }
                    }
                    if (milestonesByStick == null) {
                        return;
                    }

                    for (Stick stick : sticks) {
                        LinkedList<Long> values = milestonesByStick.get(stick.stickSeq);
                        if (values == null) {
                            continue;
                        }
                        // An exhausted list is dropped, so later passes skip that stick through
                        // the null check.
                        if (values.isEmpty()) {
                            milestonesByStick.remove(stick.stickSeq);
                            continue;
                        }
                        // Only the lowest remaining milestone is checked. A jump across several
                        // milestones shows one effect per update.
                        long value = values.peek();
                        if (value <= stick.likeCount) {
                            values.poll();
                            showStickEffect(stick, value);
                            // At most one stick effect starts per update. Other sticks wait until
                            // the next sticks change.
                            break;
                        }
                    }
                })
        );

        // 진행중인 이펙트가 끝나면 pending 중인 이펙트를 보여준다.
        disposeOnDestroy(getPlaybackContext().countEffect
                .filter(CountEffect::isEmpty)
                .subscribe(x -> {
                    // This runs each time countEffect becomes empty, meaning the current effect
                    // has finished. Outside a supported timeline the queue is discarded rather
                    // than replayed.
                    if (!buildIntentFilter()) {
                        pendingEffects.clear();
                        return;
                    }
                    if (pendingEffects.isEmpty()) {
                        return;
                    }
                    // Polling here sets countEffect again, so the next pending effect runs only
                    // after this one ends.
                    PendingEffect pending = pendingEffects.poll();
                    logger.info("show pending effect: " + pending.value);
                    if (pending.stick == null) {
                        showCountEffect(pending.value);
                    } else {
                        showStickEffect(pending.stick, pending.value);
                    }
                })
        );

        disposeOnDestroy(getPlaybackContext().fullScreen
                .subscribe(fullScreen -> {
                    // The params are changed in place without calling requestLayout, so the new
                    // margin takes effect on the next layout pass.
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.effectView.getLayoutParams();
                    if (params != null) {
                        params.topMargin = fullScreen ? dimensionToPixels(20) : 0;
                    }
                })
        );
    }

    /**
     * Shows the effect for the highest tier that count reaches: 100 million, 10 million or 1
     * million. A count below 1 million does nothing. countEffect must be set before any async work
     * so that a second effect arriving in the meantime is queued rather than overlapped.
     */
    private void showCountEffect(long count) {

        // A non-empty countEffect means another effect is playing, so this one waits in
        // pendingEffects.
        if (!getPlaybackContext().countEffect.getValue().isEmpty()) {
            logger.debug("enqueue " + count + " million");
            pendingEffects.add(new PendingEffect(count));
            return;
        }

        // In light-stick streams the assets come from a separate folder, and the 10m and 100m
        // tiers also show a still image 2500 ms into the animation.
        boolean lightStickStreaming = VideoModelKt.hasLightStick(getPlaybackContext().getVideo());

        String path = lightStickStreaming ? "lottie/stick/count/" : "lottie/count/";
        long duration = 0;
        int drawable = 0;

        if (count >= toMicros(100)) {
            logger.debug("show 100 million!");
            getPlaybackContext().countEffect.setValue(new CountEffect(count));
            if (lightStickStreaming) {
                duration = 2500;
                drawable = getPlaybackContext().isFullScreen() ? R.drawable.counting_100m_port : R.drawable.counting_100m_land;
            }
            playLottieEffect(path + (getPlaybackContext().isFullScreen() ? "cntAnim_100m.json" : "cntAnim_100m_land.json"), drawable, duration);
            return;
        }
        if (count >= toMicros(10)) {
            logger.debug("show 10 million!");
            getPlaybackContext().countEffect.setValue(new CountEffect(count));
            if (lightStickStreaming) {
                duration = 2500;
                drawable = getPlaybackContext().isFullScreen() ? R.drawable.counting_10m_port : R.drawable.counting_10m_land;
            }
            playLottieEffect(path + (getPlaybackContext().isFullScreen() ? "cntAnim_10m.json" : "cntAnim_10m_land.json"), drawable, duration);
            return;
        }
        if (count >= toMicros(1)) {
            logger.debug("show 1 million!");
            getPlaybackContext().countEffect.setValue(new CountEffect(count));

            animateView(binding.effectView, true);
            animateView(binding.dim, true);

            // The 1 million effect is anchored next to the like count view. When that view cannot
            // be found, it plays at its layout default position.
            disposeOnDestroy(LottieUtils.loadLottieFromUrl(getActivity(), path + "cntAnim_1m.json")
                            .flatMap(composition -> {
                                long compositionDuration = Float.valueOf(composition.getDuration()).longValue();
                                binding.effectView.setComposition(composition);

                                Rect rect = getLikeCountRect();
                                if (rect == null) {
                                    binding.effectView.playAnimation();
                                } else {
                                    Rect compositionRect = composition.getBounds();
                                    // yOffset vertically centres the composition on the like
                                    // count. For example, a 120 px composition over a 40 px view
                                    // gives (120 - 40) / 2 = 40, so the top is raised by 40 px.
                                    int yOffset = Math.abs(compositionRect.height() - rect.height()) / 2;
                                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.effectView.getLayoutParams();
                                    lp.leftMargin = rect.left - dimensionToPixels(35);
                                    lp.topMargin = rect.top - yOffset;
                                    lp.gravity = Gravity.START | Gravity.TOP;
                                    binding.effectView.requestLayout();
                                    binding.effectView.playAnimation();
                                }
                                // The timer waits for the composition's own length, so countEffect
                                // is reset only after the animation ends.
                                return Observable.timer(compositionDuration, TimeUnit.MILLISECONDS, RxSchedulers.mainThreadScheduler());
                            })
                            .subscribe(x -> {
                                        getPlaybackContext().countEffect.resend();

                                        animateView(binding.effectView, false);
                                        animateView(binding.dim, false);
                                    },
                                    e -> {
                                        getPlaybackContext().countEffect.resend();

                                        animateView(binding.effectView, false);
                                        animateView(binding.dim, false);
                                    })
            );
        }
    }

    /**
     * Returns the like count bounds relative to playback_content, or null when the view is absent.
     */
    private Rect getLikeCountRect() {
        View likeCountView = findLikeCountView();
        if (likeCountView == null) {
            return null;
        }
        View root = getRxActivity().findViewById(R.id.playback_content);
        Rect rect = new Rect();
        int x = ViewUtils.getLeftOffset(likeCountView, root);
        int y = ViewUtils.getTopOffset(likeCountView, root);
        rect.set(x, y, x + likeCountView.getWidth(), y + likeCountView.getHeight());
        return rect;
    }

    private View findLikeCountView() {
        View contextValue = getContextValue();
        if (contextValue == null) {
            return null;
        }
        return contextValue.findViewById(R.id.likeCount);
    }

    /**
     * The maximized layout holds the like count in the count bar; otherwise it sits in the count
     * pane.
     */
    private View getContextValue() {
        return getPlaybackContext().isMaximized() ? getCountBarView() : getCountPaneView();
    }

    /**
     * countBar and countPane are cached after their first lookup and are cleared on the reset
     * actions so they are found again.
     */
    private View countBar;

    private View getCountBarView() {
        if (countBar == null) {
            countBar = getRxActivity().findViewById(R.id.playback_count_bar);
        }
        return countBar;
    }

    private View countPane;

    private View getCountPaneView() {
        if (countPane == null) {
            countPane = getRxActivity().findViewById(R.id.count_pane);
        }
        return countPane;
    }

    /**
     * Shows the stick milestone effect. The asset name comes from count in whole millions; for
     * example, a 30 million count loads itemAnim_30m.json.
     */
    private void showStickEffect(Stick stick, long count) {

        if (!getPlaybackContext().countEffect.getValue().isEmpty()) {
            logger.debug("enqueue " + count + " for " + stick);
            pendingEffects.add(new PendingEffect(count, stick));
            return;
        }

        logger.debug("show " + count + " for " + stick);
        getPlaybackContext().countEffect.setValue(new CountEffect(count, stick.stickSeq));

        animateView(binding.effectView, true);
        animateView(binding.dim, true);

        long value = (count / toMicros(1));

        disposeOnDestroy(LottieUtils.loadLottieFromUrl(getRxActivity(), "lottie/stick/itemanim/itemAnim_" + value + "m.json")
                        .flatMap(composition -> {
                            long compositionDuration = Float.valueOf(composition.getDuration()).longValue();
                            binding.effectView.setComposition(composition);
                            binding.effectFandom.setText(stick.effectPhrase);

                            TextPaint paint = binding.effectFandom.getPaint();
                            int length = (int) paint.measureText(stick.effectPhrase == null ? "" : stick.effectPhrase);

                            FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) binding.effectView.getLayoutParams();
                            FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) binding.effectFandom.getLayoutParams();

                            // These are the default placements, used when the cheer count view
                            // cannot be located or the layout is maximized.
                            lp1.leftMargin = -dimensionToPixels(24);
                            lp1.topMargin = 0;
                            lp1.gravity = Gravity.START | Gravity.TOP;

                            lp2.leftMargin = dimensionToPixels(18);
                            lp2.topMargin = dimensionToPixels(68);
                            lp2.gravity = Gravity.START | Gravity.TOP;

                            Rect rect = null;
                            if (!getPlaybackContext().isMaximized()) {
                                View countPaneView = getCountPaneView();
                                if (countPaneView != null) {
                                    View cheerCountView = countPaneView.findViewById(R.id.cheerCount);
                                    if (cheerCountView != null) {
                                        View root = getRxActivity().findViewById(R.id.playback_content);
                                        rect = new Rect();
                                        int x = ViewUtils.getLeftOffset(cheerCountView, root);
                                        int y = ViewUtils.getTopOffset(cheerCountView, root);
                                        rect.set(x, y, x + cheerCountView.getWidth(), y + cheerCountView.getHeight());
                                    }
                                }
                            }
                            if (rect != null) {

                                Rect compositionRect = composition.getBounds();

                                // Centres the composition on the cheer count view horizontally and
                                // vertically. The phrase is then centred using its measured text
                                // width and placed 68 dp below.
                                int xOffset = Math.abs(compositionRect.width() - rect.width()) / 2;
                                int yOffset = Math.abs(compositionRect.height() - rect.height()) / 2;

                                lp1.leftMargin = rect.left - xOffset;
                                lp1.topMargin = rect.top - yOffset;
                                lp1.gravity = Gravity.START | Gravity.TOP;

                                xOffset = Math.abs(length - rect.width()) / 2;

                                lp2.leftMargin = rect.left - xOffset;
                                lp2.topMargin = rect.top - yOffset + dimensionToPixels(68);
                                lp2.gravity = Gravity.START | Gravity.TOP;
                            }

                            binding.effectFandom.requestLayout();
                            binding.effectView.requestLayout();
                            binding.effectView.playAnimation();

                            // Phrase timeline: it fades in from 900 ms, stays until 200 ms before
                            // the composition ends, then fades out over 200 ms. A composition
                            // shorter than 1100 ms gives a negative middle delay.
                            return Observable.timer(900, TimeUnit.MILLISECONDS, RxSchedulers.mainThreadScheduler())
                                    .flatMap(x -> {
                                        animateViewDuration(binding.effectFandom, true, 500);        // 0.9s ~ 1.4s
                                        return Observable.timer(compositionDuration - 900 - 200, TimeUnit.MILLISECONDS, RxSchedulers.mainThreadScheduler());
                                    })
                                    .flatMap(x -> {
                                        animateViewDuration(binding.effectFandom, false, 200);
                                        return Observable.timer(200, TimeUnit.MILLISECONDS, RxSchedulers.mainThreadScheduler());
                                    });
                        })
                        .subscribe(x -> {
                                    getPlaybackContext().countEffect.resend();

                                    animateView(binding.effectView, false);
                                    animateView(binding.effectFandom, false);
                                    animateView(binding.dim, false);
                                },
                                e -> {
                                    getPlaybackContext().countEffect.resend();

                                    animateView(binding.effectView, false);
                                    animateView(binding.effectFandom, false);
                                    animateView(binding.dim, false);
                                })
        );

    }

    /**
     * A drawableRef of 0 means no still image; the effect then lasts exactly the composition
     * length. Otherwise the image fades in after drawableDelayMillis and the total length stays
     * the same.
     */
    private void playLottieEffect(String path, @DrawableRes int drawableRef, final long drawableDelayMillis) {

        disposeOnDestroy(LottieUtils.loadLottieFromUrl(getActivity(), path)
                        .flatMap(composition -> {
                            animateView(binding.effectView, true);
                            animateView(binding.dim, true);

                            binding.effectView.setComposition(composition);
                            binding.effectView.playAnimation();

                            long duration = Float.valueOf(composition.getDuration()).longValue();

                            if (drawableRef == 0) {
                                return Observable.timer(duration, TimeUnit.MILLISECONDS, RxSchedulers.mainThreadScheduler());
                            }
                            else {
                                return Observable.timer(drawableDelayMillis, TimeUnit.MILLISECONDS, RxSchedulers.mainThreadScheduler())
                                        .flatMap(x -> {
                                            binding.fullscreenEffectOverlay.setImageResource(drawableRef);
                                            animateViewDuration(binding.fullscreenEffectOverlay, true, 500);
                                            return Observable.timer(duration - drawableDelayMillis, TimeUnit.MILLISECONDS, RxSchedulers.mainThreadScheduler());
                                        });
                            }
                        })
                        .subscribe(x -> {
                                    getPlaybackContext().countEffect.resend();

                                    animateView(binding.fullscreenEffectOverlay, false);
                                    animateView(binding.effectView, false);
                                    animateView(binding.dim, false);
                                },
                                e -> {
                                    getPlaybackContext().countEffect.resend();

                                    animateView(binding.fullscreenEffectOverlay, false);
                                    animateView(binding.effectView, false);
                                    animateView(binding.dim, false);
                                })
        );
    }

    private Button likeButton;
    private Button cheerButton;

    /**
     * These are debug-only controls that push the like count or the current stick's count to just
     * past the next milestone, so each effect can be triggered by hand.
     */
    private void setupDebugButtons() {
        // debug buttons

        likeButton = new AppCompatButton(getRxActivity());
        likeButton.setText("좋아요++");

        cheerButton = new AppCompatButton(getRxActivity());
        cheerButton.setText("응원봉++");

        LinearLayout animatorContainer = new LinearLayout(getRxActivity());
        animatorContainer.setOrientation(LinearLayout.VERTICAL);
        animatorContainer.addView(likeButton, new LinearLayout.LayoutParams(-2, -2));
        animatorContainer.addView(cheerButton, new LinearLayout.LayoutParams(-2, -2));

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2, Gravity.START | Gravity.TOP);
        lp.topMargin = dimensionToPixels(80);
        binding.countEffectOverlay.addView(animatorContainer, lp);

        likeButton.setOnClickListener(v -> {
            long latencyValue = getPlaybackContext().latencyOffset.getValue();
            if (latencyValue >= toMicros(100)) {
                return;
            }
            long nextLatencyValue = latencyValue >= toMicros(10) ? toMicros(100) :
                    latencyValue >= toMicros(1) ?
                            toMicros(10) :
                            toMicros(1);
            // The value is set 2 below the next milestone, which leaves it just under that
            // milestone.
            getPlaybackContext().latencyOffset.setValue(nextLatencyValue - 2L);
        });

        cheerButton.setOnClickListener(v -> {
            Stick stick = getPlaybackContext().getStick();
            if (stick == null) {
                return;
            }

            long likeCount = stick.likeCount;

            if (likeCount < toMicros(1)) {
                likeCount = toMicros(1);
            } else if (likeCount < toMicros(10)) {
                likeCount = toMicros(10);
            } else if (likeCount < toMicros(90)) {
                // Between 10 and 90 million, the count rounds up to the next 10 million step. For
                // example, 23 million plus 10 million is 33 million, and dropping the remainder
                // gives 30 million.
                likeCount = (likeCount + toMicros(10));
                likeCount = likeCount - likeCount % toMicros(10);
            } else if (likeCount < toMicros(100)) {
                likeCount = toMicros(100);
            }

            stick.likeCount = likeCount;
            getPlaybackContext().updateStick(stick);
        });

        likeButton.setVisibility(View.GONE);
        cheerButton.setVisibility(View.GONE);

        disposeOnDestroy(Observable.merge(
                getPlaybackContext().stick,
                getPlaybackContext().latencyOffset,
                getPlaybackContext().sticks,
                getPlaybackContext().timeline
                )
                .subscribe(x -> {
                    if (!buildIntentFilter()) {
                        animateView(likeButton, false);
                        animateView(cheerButton, false);
                        return;
                    }
                    Stick stick = getPlaybackContext().getStick();
                    // A button is shown only while its counter is below 100 million, the last
                    // milestone.
                    animateView(cheerButton, stick != null && stick.likeCount < toMicros(100));
                    animateView(likeButton, getPlaybackContext().latencyOffset.getValue() < toMicros(100));
                })
        );
    }
}
