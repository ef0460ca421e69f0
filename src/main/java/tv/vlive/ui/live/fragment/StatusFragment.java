package tv.vlive.ui.live.fragment;

import android.animation.Animator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.support.util.ButteredLong;
import com.naver.support.util.ObservableValue;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentLiveStatusBinding;
import com.naver.vapp.model.v.LiveStart;
import com.naver.vapp.shared.util.AnimationUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

import com.naver.vapp.shared.V;
import tv.vlive.model.Stick;
import tv.vlive.ui.live.LiveEvent;
import tv.vlive.ui.live.LiveFragment;

/**
 * Shows live status counters and plays a queued Lottie celebration each time a light stick's like
 * count crosses a milestone; it listens to its own Lottie view so the next queued request starts
 * only after the current one ends.
 */
public class StatusFragment extends LiveFragment implements Animator.AnimatorListener {
    private FragmentLiveStatusBinding binding;

    /**
     * Pending celebrations, played first in first out; "animating" is true from an animation's
     * start until its end or cancel finds the queue empty.
     */
    private LinkedList<LottieRequest> lottieQueue;
    private boolean animating = false;

    private ButteredLong likeCounter;
    private ButteredLong commentCounter;
    private ButteredLong viewCounter;
    private ButteredLong viewerCounter;
    private Map<Stick, ButteredLong> stickCounters;

    /**
     * Every counter eases toward new targets over 1000 ms, so displayed numbers roll up instead of
     * jumping.
     */
    private ButteredLong createCounter() {
        return new ButteredLong().withDuration(1000);
    }

    /**
     * Restores the on-air layout and zeroes the visible texts when broadcasting starts; the
     * counters keep their values and overwrite these texts on their next emission.
     */
    private void resetCounts() {
        binding.liveLayout.setVisibility(View.VISIBLE);
        binding.standbyLayout.setVisibility(View.GONE);
        binding.durationText.setText("00:00");    // timer text
        binding.subDurationText.setText("00:00");
        binding.likeCountText.setText("0");    // heart count
        binding.viewCountText.setText("0");    // view count
        binding.repostCountText.setText("0");    // comment count
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Queue, flag and counters are recreated with each view, so state from an earlier view
        // never carries over.
        binding = FragmentLiveStatusBinding.inflate(inflater, container, false);
        lottieQueue = new LinkedList<>();
        animating = false;
        likeCounter = createCounter();
        commentCounter = createCounter();
        viewCounter = createCounter();
        viewerCounter = createCounter();
        stickCounters = new HashMap<>();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Without a live context nothing is bound, and the view stays at its inflated defaults.
        if (liveContext == null) {
            return;
        }

        binding.setLifecycle(lifecycle());
        binding.debugToggle.setVisibility(V.Build.DEBUG | V.Build.DEBUG ? View.VISIBLE : View.GONE);
        binding.debugToggle.setText(liveContext.isRecording ? "DEBUG ON" : "DEBUG OFF");
        binding.debugToggle.setBackgroundColor(Color.parseColor(liveContext.isRecording ? "#4dff0000" : "#4d000000"));
        binding.statusIcon.setImageResource(liveContext.isRehearsal ? R.drawable.rehearsal_off : R.drawable.live_off);
        binding.countIcon.setImageResource(liveContext.isRehearsal ? R.drawable.live_rehearsal : R.drawable.play_live);

        // Registers this fragment as the animator listener, which drives the queue through
        // onAnimationStart, onAnimationEnd and onAnimationCancel.
        binding.lottieView.addAnimatorListener(this);

        // refresh views
        binding.setIsChannelPlusPublic(liveContext.channelPlusPublic.getValue());

        // bind observables
        disposeOnDestroy(
                // reset all counts on broadcasting.
                liveContext.getEventSubject()
                        .filter((event) -> event == LiveEvent.BROADCASTING)
                        .subscribe((broadcasting) -> resetCounts()),

                liveContext.selectedIndex
                        .subscribe(this::showElapsedTime),

                // bandwidth/network warning
                liveContext.getEventSubject()
                        .filter((event) -> event == LiveEvent.SHOW_MESSAGE_BANDWIDTH || event == LiveEvent.SHOW_MESSAGE_UNSTABLE || event == LiveEvent.HIDE_MESSAGE)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                event -> {
                                    if (event == LiveEvent.SHOW_MESSAGE_BANDWIDTH) {
                                        binding.messageLayout.setVisibility(View.VISIBLE);
                                        binding.messageText.setText(R.string.video_quality_optimize);
                                    } else if (event == LiveEvent.SHOW_MESSAGE_UNSTABLE) {
                                        binding.messageLayout.setVisibility(View.VISIBLE);
                                        binding.messageText.setText(R.string.error_network_connect_new);
                                    } else {
                                        binding.messageLayout.setVisibility(View.GONE);
                                        binding.messageText.setText("");
                                    }
                                },
                                throwable -> {
                                }
                        ),

                // voice guide
                liveContext.getEventSubject()
                        .filter((event) -> event == LiveEvent.SHOW_VOICE_GUIDE || event == LiveEvent.HIDE_VOICE_GUIDE)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                event -> {
                                    if (event == LiveEvent.SHOW_VOICE_GUIDE) {
                                        binding.voiceGuideLayout.setVisibility(View.VISIBLE);
                                        binding.voiceGuideView.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.voiceGuideLayout.setVisibility(View.GONE);
                                        binding.voiceGuideView.setVisibility(View.GONE);
                                    }
                                },
                                throwable -> {
                                }
                        ),

                liveContext.liveStart.observeWithCurrent()
                        .subscribe(this::subscribeLightSticks),

                liveContext.durationMillis
                        .observeWithCurrent()
                        .subscribe(duration -> likeCounter.animateTo(duration, 5000)),

                liveContext.bytesSent
                        .observeWithCurrent()
                        .subscribe(count -> commentCounter.animateTo(count, 5000)),

                liveContext.totalBytes
                        .observeWithCurrent()
                        .subscribe(count -> viewCounter.animateTo(count, 5000)),

                liveContext.lastUpdateMillis
                        .observeWithCurrent()
                        .subscribe(count -> viewerCounter.animateTo(count, 5000)),

                likeCounter.subscribe(this::showLikeCount),
                commentCounter.subscribe(this::showCommentCount),
                viewCounter.subscribe(this::showViewCount),
                viewerCounter.subscribe(this::showViewerCount),

                RxView.clicks(binding.debugToggle)
                        .subscribe(v -> toggleDebug())
        );
    }

    /**
     * Turning recording off also zeroes startTimeMillis; turning it on leaves it unchanged.
     */
    private void toggleDebug() {
        liveContext.isRecording = !liveContext.isRecording;
        if (!liveContext.isRecording) {
            liveContext.startTimeMillis = 0;
        }
        binding.debugToggle.setText(liveContext.isRecording ? "DEBUG ON" : "DEBUG OFF");
        binding.debugToggle.setBackgroundColor(Color.parseColor(liveContext.isRecording ? "#4dff0000" : "#4d000000"));
    }

    /**
     * The viewer row is hidden while the count is zero or negative, but its text is still updated
     * so it is current when the row shows.
     */
    private void showViewerCount(long count) {
        binding.shareCountLayout.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        binding.shareCountText.setText(NumberFormat.getInstance().format(count));
    }

    /**
     * Replaces the stick counters for each new LiveStart; a null start or null stick list keeps
     * the existing ones. Each stick gets a fresh ObservableValue starting at 0 in
     * liveContext.stickCounts, which overwrites any earlier entry for an equal stick.
     */
    private void subscribeLightSticks(LiveStart start) {
        if (start == null || start.lightSticks == null) {
            return;
        }
        stickCounters.clear();
        for (Stick stick : start.lightSticks) {
            ButteredLong counter = createCounter();
            stickCounters.put(stick, counter);
            ObservableValue<Long> value = ObservableValue.of(0L);
            liveContext.stickCounts.put(stick, value);
            disposeOnDestroy(
                    value.subscribe((count) -> counter.animateTo(count, 5000)),
                    counter.subscribe((count) -> onLikeCountChanged(stick, count))
            );
        }
    }

    private void showLikeCount(long count) {
        binding.likeCountText.setText(NumberFormat.getInstance().format(count));
    }

    /**
     * Formats whole seconds as m:ss or h:mm:ss; for example 3725 gives "1:02:05" and 125 gives
     * "02:05". A null seconds value would throw while unboxing.
     */
    private void showElapsedTime(Integer seconds) {
        long t = seconds;
        long h = t / 3600;
        long m = (t / 60) % 60;
        long s = t % 60;
        if (h > 0) {
            String elapsedTime = String.format(Locale.US, "%01d:%02d:%02d", h, m, s).trim();
            binding.durationText.setText(elapsedTime);    // timer text
            binding.subDurationText.setText(elapsedTime);
        } else {
            String elapsedTime = String.format(Locale.US, "%02d:%02d", m, s).trim();
            binding.durationText.setText(elapsedTime);    // timer text
            binding.subDurationText.setText(elapsedTime);
        }
    }

    private void showViewCount(long count) {
        binding.viewCountText.setText(NumberFormat.getInstance().format(count));
    }

    /**
     * stick.likeCount holds the last value seen, so each milestone fires only on the update that
     * crosses it. The chain is checked in ascending order and only one animation is queued per
     * update, so a jump from 0 to 25,000,000 queues only COUNT_1M.
     */
    private void onLikeCountChanged(Stick stick, long newCount) {
        Lottie lottie = null;
        if (stick.likeCount < 1000000L && newCount >= 1000000L) {
            lottie = Lottie.COUNT_1M;
        } else if (stick.likeCount < 10000000L && newCount >= 10000000L) {
            lottie = Lottie.COUNT_10M;
        } else if (stick.likeCount < 20000000L && newCount >= 20000000L) {
            lottie = Lottie.COUNT_20M;
        } else if (stick.likeCount < 30000000L && newCount >= 30000000L) {
            lottie = Lottie.COUNT_30M;
        } else if (stick.likeCount < 40000000L && newCount >= 40000000L) {
            lottie = Lottie.COUNT_40M;
        } else if (stick.likeCount < 50000000L && newCount >= 50000000L) {
            lottie = Lottie.COUNT_50M;
        } else if (stick.likeCount < 60000000L && newCount >= 60000000L) {
            lottie = Lottie.COUNT_60M;
        } else if (stick.likeCount < 70000000L && newCount >= 70000000L) {
            lottie = Lottie.COUNT_70M;
        } else if (stick.likeCount < 80000000L && newCount >= 80000000L) {
            lottie = Lottie.COUNT_80M;
        } else if (stick.likeCount < 90000000L && newCount >= 90000000L) {
            lottie = Lottie.COUNT_90M;
        } else if (stick.likeCount < 100000000L && newCount >= 100000000L) {
            lottie = Lottie.COUNT_100M;
        }
        if (lottie != null) {
            lottieQueue.offer(new LottieRequest(lottie, stick.effectPhrase));
            playNextLottie();
        }
        // The old value is updated only after the comparisons, because they need it.
        stick.likeCount = newCount;
    }

    private void showCommentCount(long count) {
        binding.repostCountText.setText(NumberFormat.getInstance().format(count));
    }

    /**
     * Starts playback only when nothing is playing; otherwise the request waits in the queue and
     * onAnimationEnd or onAnimationCancel plays it.
     */
    private void playNextLottie() {
        if (animating) {
            return;
        }
        playLottie(lottieQueue.poll());
    }

    /**
     * Expects a non-null request; playNextLottie calls this only right after an offer, so the
     * queue is not empty.
     */
    private void playLottie(LottieRequest lottieRequest) {
        AnimationUtils.showFade(binding.lottieLayout);
        binding.lottieText.setText(lottieRequest.phrase);
        binding.lottieView.setAnimation(lottieRequest.lottie.path);
        binding.lottieView.playAnimation();
    }

    private static class LottieRequest {
        private Lottie lottie;
        private String phrase;

        private LottieRequest(Lottie lottie, String phrase) {
            this.lottie = lottie;
            this.phrase = phrase;
        }
    }

    private enum Lottie {
        COUNT_1M("lottie/stick/itemanim/itemAnim_1m.json"),
        COUNT_10M("lottie/stick/itemanim/itemAnim_10m.json"),
        COUNT_20M("lottie/stick/itemanim/itemAnim_20m.json"),
        COUNT_30M("lottie/stick/itemanim/itemAnim_30m.json"),
        COUNT_40M("lottie/stick/itemanim/itemAnim_40m.json"),
        COUNT_50M("lottie/stick/itemanim/itemAnim_50m.json"),
        COUNT_60M("lottie/stick/itemanim/itemAnim_60m.json"),
        COUNT_70M("lottie/stick/itemanim/itemAnim_70m.json"),
        COUNT_80M("lottie/stick/itemanim/itemAnim_80m.json"),
        COUNT_90M("lottie/stick/itemanim/itemAnim_90m.json"),
        COUNT_100M("lottie/stick/itemanim/itemAnim_100m.json");

        String path;

        Lottie(String path) {
            this.path = path;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        animating = true;
    }

    /**
     * Plays queued requests back to back; "animating" is cleared only when the queue has been
     * drained.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        AnimationUtils.hideFade(binding.lottieLayout);
        if (lottieQueue.size() == 0) {
            animating = false;
        } else {
            playLottie(lottieQueue.poll());
        }
    }

    /**
     * Cancel is handled the same way as end, so a cancelled animation does not stall the queue.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        AnimationUtils.hideFade(binding.lottieLayout);
        if (lottieQueue.size() == 0) {
            animating = false;
        } else {
            playLottie(lottieQueue.poll());
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
