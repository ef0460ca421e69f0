package tv.vlive.ui.playback.component;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentPlaybackDoubleTapSeekBinding;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import com.naver.vapp.shared.V;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.v2Playback.V2PlaybackBaseFragment;
import tv.vlive.ui.v2Playback.V2PlaybackContext;
import tv.vlive.util.Logger;

/**
 * Overlay that turns a double tap on the touch area into a seek by the preference interval: the
 * left half seeks backward and the right half forward. Repeated seeks in the same direction add up
 * into a streak shown on the label.
 */
public class DoubleTapSeekFragment extends V2PlaybackBaseFragment {

    private static final Logger LOGGER = Logger.create(DoubleTapSeekFragment.class);

    private static final int DOUBLE_TAP_TIMEOUT;
    static {
        DOUBLE_TAP_TIMEOUT = ViewConfiguration.getDoubleTapTimeout();
    }

    /**
     * A second ACTION_DOWN less than 40 ms after the first is dropped without clearing
     * firstTapTime, so the first tap stays pending.
     */
    private static final int MIN_TAP_INTERVAL = 40;

    private ValueAnimator forwardBackgroundAnimator;
    private ValueAnimator backwardBackgroundAnimator;
    private ValueAnimator forwardIconAnimator;
    private ValueAnimator backwardIconAnimator;
    private ValueAnimator forwardRippleAnimator;
    private ValueAnimator backwardRippleAnimator;
    private ValueAnimator forwardLabelAnimator;
    private ValueAnimator backwardLabelAnimator;
    /**
     * Set 500 ms after feedback starts; seek() continues a streak only within 700 ms of it.
     */
    private long lastSeekTime;
    private long lastSeekDirection;
    private int seekStreak;
    private final Rect seekArea = new Rect();
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Zero means no first tap is pending.
     */
    private long firstTapTime;

    /**
     * True after a double-tap seek; the next ACTION_UP publishes CANCEL and then NORMAL.
     */
    private boolean holding;

    private FragmentPlaybackDoubleTapSeekBinding binding;

    private boolean playing = false;

    private boolean streakStarted = false;

    /**
     * Must run after the binding exists. Each animator's first keyframe is the view's alpha at
     * build time and never changes. Four-value animators (start, 1, 1, 0) have three equal
     * segments: rise, hold, fade.
     */
    private void buildIntentFilter() {
        forwardBackgroundAnimator = ValueAnimator.ofFloat(binding.forwardBackground.getAlpha(), 1.0f,
                0.0f);
        forwardBackgroundAnimator.setDuration(600);
        forwardBackgroundAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                binding.forwardBackground.setAlpha(((float)animation.getAnimatedValue()));
            }
        });
        forwardBackgroundAnimator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {

            }

            @Override public void onAnimationEnd(Animator animation) {

            }

            // A cancelled animation leaves the view at 70% of the alpha it had reached.
            @Override public void onAnimationCancel(Animator animation) {
                binding.forwardBackground.setAlpha(binding.forwardBackground.getAlpha() * 0.7f);
            }

            @Override public void onAnimationRepeat(Animator animation) {

            }
        });

        backwardBackgroundAnimator = ValueAnimator.ofFloat(binding.backwardBackground.getAlpha(), 1.0f,
                0.0f);
        backwardBackgroundAnimator.setDuration(600);
        backwardBackgroundAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                binding.backwardBackground.setAlpha(((float)animation.getAnimatedValue()));
            }
        });
        backwardBackgroundAnimator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {

            }

            @Override public void onAnimationEnd(Animator animation) {

            }

            @Override public void onAnimationCancel(Animator animation) {
                binding.backwardBackground.setAlpha(binding.backwardBackground.getAlpha() * 0.7f);
            }

            @Override public void onAnimationRepeat(Animator animation) {

            }
        });

        forwardIconAnimator = ValueAnimator.ofFloat(binding.forwardIcon.getAlpha(), 1.0f, 1.0f,
                0.0f);
        // The icon appears 200 ms after the background, so it ends at 800 ms against the
        // background's 600 ms.
        forwardIconAnimator.setStartDelay(200);
        forwardIconAnimator.setDuration(600);
        forwardIconAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                binding.forwardIcon.setAlpha(((float)animation.getAnimatedValue()));
            }
        });
        forwardIconAnimator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {

            }

            @Override public void onAnimationEnd(Animator animation) {

            }

            @Override public void onAnimationCancel(Animator animation) {
                binding.forwardIcon.setAlpha(binding.forwardIcon.getAlpha() * 0.7f);
            }

            @Override public void onAnimationRepeat(Animator animation) {

            }
        });

        backwardIconAnimator = ValueAnimator.ofFloat(binding.backwardIcon.getAlpha(), 1.0f, 1.0f,
                0.0f);
        backwardIconAnimator.setStartDelay(200);
        backwardIconAnimator.setDuration(600);
        backwardIconAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                binding.backwardIcon.setAlpha(((float)animation.getAnimatedValue()));
            }
        });
        backwardIconAnimator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {

            }

            @Override public void onAnimationEnd(Animator animation) {

            }

            @Override public void onAnimationCancel(Animator animation) {
                binding.backwardIcon.setAlpha(binding.backwardIcon.getAlpha() * 0.7f);
            }

            @Override public void onAnimationRepeat(Animator animation) {

            }
        });

        forwardRippleAnimator = ValueAnimator.ofFloat(binding.forwardRipple.getAlpha(), 1.0f, 1.0f,
                0.0f);
        forwardRippleAnimator.setDuration(1000);
        forwardRippleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                binding.forwardRipple.setAlpha((float)animation.getAnimatedValue());
            }
        });

        backwardRippleAnimator = ValueAnimator.ofFloat(binding.backwardRipple.getAlpha(), 1.0f,
                0.0f);
        backwardRippleAnimator.setDuration(1000);
        backwardRippleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                binding.backwardRipple.setAlpha((float)animation.getAnimatedValue());
            }
        });

        forwardLabelAnimator = ValueAnimator.ofFloat(binding.forwardLabel.getAlpha(), 1.0f, 1.0f,
                0.0f);
        forwardLabelAnimator.setDuration(1300);
        forwardLabelAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                binding.forwardLabel.setAlpha((float)animation.getAnimatedValue());
            }
        });
        forwardLabelAnimator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {

            }

            @Override public void onAnimationEnd(Animator animation) {

            }

            @Override public void onAnimationCancel(Animator animation) {
                // On cancel the label is reset to fully opaque so the new streak text is readable.
                binding.forwardLabel.setAlpha(1.0f);
            }

            @Override public void onAnimationRepeat(Animator animation) {

            }
        });

        backwardLabelAnimator = ValueAnimator.ofFloat(binding.backwardLabel.getAlpha(), 1.0f, 1.0f,
                0.0f);
        backwardLabelAnimator.setDuration(1300);
        backwardLabelAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                binding.backwardLabel.setAlpha((float)animation.getAnimatedValue());
            }
        });
        backwardLabelAnimator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {

            }

            @Override public void onAnimationEnd(Animator animation) {

            }

            @Override public void onAnimationCancel(Animator animation) {
                binding.backwardLabel.setAlpha(1.0f);
            }

            @Override public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Clears holding and publishes CANCEL; callers follow with setNormalState().
     */
    private void getContextValue() {
        holding = false;
        getPlaybackContext().tapState.setValue(V2PlaybackContext.TapState.CANCEL);
    }

    private void setHoldState() {
        getPlaybackContext().tapState.setValue(V2PlaybackContext.TapState.HOLD);
    }

    private void setNormalState() {
        getPlaybackContext().tapState.setValue(V2PlaybackContext.TapState.NORMAL);
    }

    public static DoubleTapSeekFragment newInstance() {
        return new DoubleTapSeekFragment();
    }

    @Nullable
    @Override public View onCreateView(final LayoutInflater inflater,
                                       @Nullable final ViewGroup container,
                                       @Nullable final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_playback_double_tap_seek,
                container, false);
        return binding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // receives it.
        binding.touchArea.setOnTouchListener((v, event) -> {
            handleTouch(event);
            return false;
        });
        // playing turns true on state 4 and false on state 3; it only gates the boundary checks in
        // seekOnDoubleTap.
        disposeOnDestroy(getPlaybackContext()
                .actions(V2PlaybackContext.Action.PLAY)
                .subscribe(state -> {
                    playing = true;
                }));
        disposeOnDestroy(getPlaybackContext()
                .actions(V2PlaybackContext.Action.PAUSE)
                .subscribe(state -> {
                    playing = false;
                }));
        // Built last because the animators read the inflated views' alpha.
        buildIntentFilter();
    }

    /**
     * The guards run in order. The holding release is handled before the active check, so a hold
     * ends even after playback stops being active. Only ACTION_DOWN goes on to tap detection.
     */
    private void handleTouch(MotionEvent event) {
        if (getPlaybackContext().hasPending()) {
            return;
        }
        if (holding && event.getAction() == MotionEvent.ACTION_UP) {
            getContextValue();
            setNormalState();
            return;
        }
        if (!getPlaybackContext().isActive()) {
            setNormalState();
            return;
        }
        if(!getPlaybackContext().timeline.getValue().isVod()) {
            return;
        }
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return;
        }

        long current = System.currentTimeMillis();
        disposables.clear();
        long last = firstTapTime;
        if (last == 0L) {
            firstTapTime = current;
            setHoldState();
            // The timer runs on the main thread. If a second tap cleared firstTapTime before it
            // fires, the filter drops it; otherwise the pending tap expires and the state returns
            // to NORMAL.
            disposables.add(Observable.timer(DOUBLE_TAP_TIMEOUT, TimeUnit.MILLISECONDS)
                    .observeOn(RxSchedulers.mainThread())
                    .filter((v) -> firstTapTime != 0L)
                    .subscribe((v) -> {
                        firstTapTime = 0L;
                        if (holding) {
                            getContextValue();
                        }
                        setNormalState();
                    }));
            return;
        }
        // Example with a 300 ms timeout: first tap at 1000 and second at 1030 gives delta 30,
        // which is ignored. A second tap at 1200 gives 200 and seeks; one at 1400 gives 400, which
        // resets to NORMAL and is not taken as a new first tap.
        long delta = current - last;
        if (delta < MIN_TAP_INTERVAL) {
            return;
        }
        firstTapTime = 0L;
        if (delta > DOUBLE_TAP_TIMEOUT) {
            setNormalState();
            return;
        }

        seekOnDoubleTap((int) event.getX(), (int) event.getY());

        // Set after the seek so the release of this second tap ends the hold.
        holding = true;
    }

    /**
     * Running animators are cancelled first so start() replays each one from its first keyframe.
     * lastSeekTime is stamped 500 ms later, so a same-direction seek before 1200 ms continues the
     * streak.
     */
    private void showForwardFeedback(long delta) {
        if (forwardBackgroundAnimator.getAnimatedFraction() > 0.0f) {
            forwardBackgroundAnimator.cancel();
        }

        if (forwardIconAnimator.getAnimatedFraction() > 0.0f) {
            forwardIconAnimator.cancel();
        }


        if (forwardLabelAnimator.getAnimatedFraction() > 0.0f) {
            forwardLabelAnimator.cancel();
        }

        if (forwardRippleAnimator.getAnimatedFraction() > 0.0f) {
            forwardRippleAnimator.cancel();
        }

        forwardBackgroundAnimator.start();
        forwardIconAnimator.start();
        forwardLabelAnimator.start();
        forwardRippleAnimator.start();
        binding.forwardLabel.setText(String.valueOf(Math.abs(delta)) + "s");
        binding.forwardRipple.postDelayed(new Runnable () {
            @Override public void run() {
                lastSeekTime = System.currentTimeMillis();
            }
        }, 500);
    }

    private void seekOnDoubleTap(int x, int y) {
        View v = binding.touchArea;
        // getWidth() / 2 rounds down, so for odd widths the backward half gets the extra pixel.
        int w = v.getWidth() / 2;
        // taps on the left half seek backward, on the right half forward
        seekArea.set(v.getLeft(), v.getTop(), v.getRight() - w, v.getBottom());
        long direction;
        if (seekArea.contains(x + seekArea.left, y + seekArea.top)) {
            direction = -1;
        }
        else {
            direction = 1;
        }

        // Interval in seconds; 10 with direction -1 becomes seekBy(-10000).
        long delta = V.Preference.SEEK_INTERVAL.get(getActivity());
        // Only while playing: backward is ignored in the first 1000 ms, and forward is ignored if
        // it would land past duration minus 1000 ms. Example: duration 60000, position 52000,
        // interval 10 gives 62000 > 59000, so the tap is ignored.
        if (playing && ((getPlaybackContext().playbackPosition.getValue().getPosition() < 1000L) && (direction < 0)))  {
            return;
        } else if (playing && (direction > 0) && (((getPlaybackContext().playbackPosition.getValue().getPosition() + TimeUnit.SECONDS.toMillis(delta * direction))) > (getPlaybackContext().playbackPosition.getValue().getDuration() - 1000))) {
            return;
        }

        getPlaybackContext().seekBy(TimeUnit.SECONDS.toMillis(delta * direction));
        seek(delta, direction);
    }

    private void seek(long delta, long direction) {
        // The streak continues only within 700 ms of lastSeekTime, in the same direction, and past
        // 5000 ms of position (read after seekBy). The label shows interval × streak, so a third
        // 10 s tap shows "30s".
        if ((System.currentTimeMillis() - lastSeekTime < 700) && (direction == lastSeekDirection) && (getPlaybackContext().playbackPosition.getValue().getPosition() > 5000)) {
            seekStreak += 1;
            streakStarted = false;
        } else {
            seekStreak = 1;
            streakStarted = true;
        }
        if (direction > 0) {
            showForwardFeedback(delta * seekStreak);

            // Only forward seeks are reported.
            AnalyticsLogger.getInstance().sendDoubleTapForward();
        } else {
            showBackwardFeedback(delta * seekStreak);
        }
        // lastSeekDirection starts at 0, which matches neither direction, so the first seek always
        // starts a streak of 1.
        lastSeekDirection = direction;
    }

    /**
     * Mirror of showForwardFeedback for the backward views.
     */
    private void showBackwardFeedback(long delta) {
        if (backwardBackgroundAnimator.getAnimatedFraction() > 0.0f) {
            backwardBackgroundAnimator.cancel();
        }

        if (backwardIconAnimator.getAnimatedFraction() > 0.0f) {
            backwardIconAnimator.cancel();
        }

        if (backwardLabelAnimator.getAnimatedFraction() > 0.0f) {
            backwardLabelAnimator.cancel();
        }

        if (backwardRippleAnimator.getAnimatedFraction() > 0.0f) {
            backwardRippleAnimator.cancel();
        }

        backwardBackgroundAnimator.start();
        backwardIconAnimator.start();
        backwardLabelAnimator.start();
        backwardRippleAnimator.start();
        binding.backwardLabel.setText(String.valueOf(Math.abs(delta)) + "s");
        binding.backwardRipple.postDelayed(new Runnable () {
            @Override public void run() {
                lastSeekTime = System.currentTimeMillis();
            }
        }, 500);
    }
}
