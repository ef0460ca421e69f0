package tv.vlive.ui.playback.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.transition.TransitionManager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.naver.support.util.ListUtils;
import com.naver.support.util.ObservableValue;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentPlaybackLikeOverlayBinding;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.AbTest;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import com.naver.vapp.shared.V;
import tv.vlive.application.StickManager;
import tv.vlive.feature.playback.PlaybackApi;
import tv.vlive.feature.playback.PlaybackDebug;
import com.naver.vapp.shared.analytics.google.GA;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.LightStickCounter;
import tv.vlive.model.Stick;
import tv.vlive.ui.playback.widget.CompositeHeartView;
import com.naver.vapp.ui.playback.widget.StickButton;
import tv.vlive.ui.v2Playback.V2PlaybackBaseFragment;
import tv.vlive.ui.v2Playback.V2PlaybackContext;
import tv.vlive.util.Logger;
import tv.vlive.util.LottieUtils;
import com.naver.vapp.base.log.analytics.TuneManager;

@SuppressLint("CheckResult")
public class LikeOverlayFragment extends V2PlaybackBaseFragment {
    private static final Logger LOG = Logger.forTag("LikeOverlay");

    private FragmentPlaybackLikeOverlayBinding binding;
    private PlaybackApi playbackApi2;

    private boolean likeEnabled;
    private ObservableValue<Boolean> setupDone = ObservableValue.of(false);
    private ObservableValue<Boolean> likeInProgress = ObservableValue.of(false);
    private ObservableValue<Boolean> specialInProgress = ObservableValue.of(false);

    private SparseArray<String> stickLikeCounts;

    private Map<String, LottieComposition> compositionCache;

    private static final EffectPack HEART_EFFECTS = new EffectPack();
    private static final EffectPack LONG_PRESS_EFFECTS = new EffectPack();
    private static final EffectPack SPECIAL_EFFECTS = new EffectPack();
    private EffectPack stickHeartPack;
    private EffectPack stickSpecialPack;

    private static final EffectPack HEART_EFFECTS_LARGE = new EffectPack();
    private static final EffectPack LONG_PRESS_EFFECTS_LARGE = new EffectPack();
    private static final EffectPack SPECIAL_EFFECTS_LARGE = new EffectPack();
    private EffectPack stickHeartPackLarge;
    private EffectPack stickSpecialPackLarge;

    private long lastLikeMillis;
    private long likeWindowMillis;
    private int likeStreak;

    private StickButton.OnPressedListener pressedListener;
    private boolean stickMode;
    private CompositeHeartView heartView;
    private ClickHandler clickHandler;

    private int pendingStickCount;
    private int pendingHeartCount;

    private Handler handler;
    private CompositeDisposable disposables = new CompositeDisposable();
    private static final int MSG_FLUSH = 1;
    private static final long FLUSH_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(5);
    private static final int MAX_STICK_BATCH = 100;
    private static final int MAX_HEART_BATCH = 50;

    private boolean getContextValue() {
        if (getPlaybackContext().loggedIn.getValue()) return true;
        return AbTest.INSTANCE.canPlayLogoutPlayback();
    }

    public static class EffectPack {
        /**
         * Shared by every pack, including the static ones, so picks are drawn from one random
         * sequence.
         */
        private static Random random = new Random();
        private SparseArray<List<String>> effectsByIndex = new SparseArray<>();
        private int lastPickedIndex = Integer.MIN_VALUE;
        private LinkedList<Integer> indexQueue = new LinkedList<>();

        EffectPack() {
        }

        public EffectPack addEffects(String... effects) {
            return addEffects(0, Arrays.asList(effects));
        }

        public EffectPack addEffects(List<String> effects) {
            return addEffects(0, effects);
        }

        public EffectPack addEffects(int index, String... effects) {
            return addEffects(index, Arrays.asList(effects));
        }

        public EffectPack addEffects(int index, List<String> effects) {
            List<String> items = effectsByIndex.get(index);
            // The list passed in is stored as is, not copied; a later call for the same index
            // appends to it, so it must be a growable list, not the fixed-size one Arrays.asList
            // returns.
            if (items == null) {
                effectsByIndex.put(index, effects);
            } else {
                items.addAll(effects);
            }
            return this;
        }

        // Picks the next group in shuffled order, avoiding the same group twice in a row
        private int nextIndex() {
            // With zero or one group there is nothing to rotate, so group 0 is used; a pack filled
            // only through an explicit non-zero index would then find no list and pickEffect
            // returns null.
            if (effectsByIndex.size() <= 1) return 0;
            // The queue holds every group key once per round; when it runs dry it is refilled and
            // reshuffled, so each group is drawn once per round in random order.
            if (indexQueue.isEmpty()) {
                for (int i = 0; i < effectsByIndex.size(); ++i) {
                    int index = effectsByIndex.keyAt(i);
                    indexQueue.add(index);
                }
                Collections.shuffle(indexQueue);
            }
            int index = indexQueue.poll();
            // A fresh shuffle can put the last round's final group first; in that case this draw
            // is skipped and the next one taken, and since a round holds each key once, the next
            // key always differs.
            if (index == lastPickedIndex) {
                index = nextIndex();
            }
            lastPickedIndex = index;
            return index;
        }

        public List<String> getAllEffects() {
            List<String> result = new ArrayList<>();
            for (int i = 0; i < effectsByIndex.size(); ++i) {
                List<String> list = effectsByIndex.valueAt(i);
                if (!ListUtils.isEmpty(list)) {
                    result.addAll(list);
                }
            }
            return result;
        }

        /**
         * Returns null when the chosen group has no list; an empty list would make nextInt throw,
         * so every registered group must hold at least one effect.
         */
        public String pickEffect() {
            int index = nextIndex();
            List<String> items = effectsByIndex.get(index);
            if (items == null) return null;
            return items.get(random.nextInt(items.size()));
        }
    }

    static {
        // Each colour is its own group, so successive taps never show the same colour twice in a
        // row; within a colour one of the two variants is chosen at random.
        HEART_EFFECTS.addEffects(0,
                "lottie/like/heartOrange1.json",
                "lottie/like/heartOrange2.json"
        );
        HEART_EFFECTS.addEffects(1,
                "lottie/like/heartPurple1.json",
                "lottie/like/heartPurple2.json"
        );
        HEART_EFFECTS.addEffects(2,
                "lottie/like/heartRed1.json",
                "lottie/like/heartRed2.json"
        );
        HEART_EFFECTS.addEffects(3,
                "lottie/like/heartSkyblue1.json",
                "lottie/like/heartSkyblue2.json"
        );
        LONG_PRESS_EFFECTS.addEffects(0,
                "lottie/like/heartLongPressOrange.json"
        );
        LONG_PRESS_EFFECTS.addEffects(1,
                "lottie/like/heartLongPressPurple.json"
        );
        LONG_PRESS_EFFECTS.addEffects(2,
                "lottie/like/heartLongPressRed.json"
        );
        LONG_PRESS_EFFECTS.addEffects(3,
                "lottie/like/heartLongPressSkyblue.json"
        );
        SPECIAL_EFFECTS.addEffects("lottie/like/heartSpecial.json");

        // The _L packs mirror the compact ones and are used when the player is not in compact
        // mode; keep both sets' groups in step.
        HEART_EFFECTS_LARGE.addEffects(0,
                "lottie/like/heartOrange1_L.json",
                "lottie/like/heartOrange2_L.json"
        );
        HEART_EFFECTS_LARGE.addEffects(1,
                "lottie/like/heartPurple1_L.json",
                "lottie/like/heartPurple2_L.json"
        );
        HEART_EFFECTS_LARGE.addEffects(2,
                "lottie/like/heartRed1_L.json",
                "lottie/like/heartRed2_L.json"
        );
        HEART_EFFECTS_LARGE.addEffects(3,
                "lottie/like/heartSkyblue1_L.json",
                "lottie/like/heartSkyblue2_L.json"
        );
        LONG_PRESS_EFFECTS_LARGE.addEffects(0,
                "lottie/like/heartLongPressOrange_L.json"
        );
        LONG_PRESS_EFFECTS_LARGE.addEffects(1,
                "lottie/like/heartLongPressPurple_L.json"
        );
        LONG_PRESS_EFFECTS_LARGE.addEffects(2,
                "lottie/like/heartLongPressRed_L.json"
        );
        LONG_PRESS_EFFECTS_LARGE.addEffects(3,
                "lottie/like/heartLongPressSkyblue_L.json"
        );
        SPECIAL_EFFECTS_LARGE.addEffects("lottie/like/heartSpecial_L.json");
    }

    /**
     * May return null when in stick mode before stick packs are set; callers pass the key straight
     * to loadComposition.
     */
    private String pickHeartEffect() {
        if (getPlaybackContext().multiWindow.getValue()) {
            if (stickMode) {
                return stickHeartPack == null ? null : stickHeartPack.pickEffect();
            } else {
                return HEART_EFFECTS.pickEffect();
            }
        } else {
            if (stickMode) {
                return stickHeartPackLarge == null ? null : stickHeartPackLarge.pickEffect();
            } else {
                return HEART_EFFECTS_LARGE.pickEffect();
            }
        }
    }

    private String pickLongPressEffect() {
        // Stick mode has no long-press animation; the caller then loads a null key.
        if (stickMode) return null;
        else {
            return getPlaybackContext().multiWindow.getValue() ?
                LONG_PRESS_EFFECTS.pickEffect() : LONG_PRESS_EFFECTS_LARGE.pickEffect();
        }
    }

    private String pickSpecialEffect() {
        if (getPlaybackContext().multiWindow.getValue()) {
            if (stickMode) {
                return stickSpecialPack == null ? null : stickSpecialPack.pickEffect();
            } else {
                return SPECIAL_EFFECTS.pickEffect();
            }
        } else {
            if (stickMode) {
                return stickSpecialPackLarge == null ? null : stickSpecialPackLarge.pickEffect();
            } else {
                return SPECIAL_EFFECTS_LARGE.pickEffect();
            }
        }

    }

    private void onLikeClicked() {
        if (LoginManager.isLoggedIn()) {
            long now = System.currentTimeMillis();
            // Taps closer together than likeWindowMillis (500 ms) extend the streak; a longer gap
            // starts a new streak at 1.
            if (now - lastLikeMillis > likeWindowMillis) {
                likeStreak = 1;
            } else {
                likeStreak += 1;
            }
            lastLikeMillis = now;

            if (!stickMode) {
                // Each tap turns the icon a further 30 degrees, wrapping at 360, e.g. 330 goes to
                // 0.
                int rotation = ((int) binding.heartAnimationView.getRotation() + 30) % 360;
                binding.heartAnimationView.setPivotX(binding.heartAnimationView.getWidth() / 2);
                binding.heartAnimationView.setPivotY(binding.heartAnimationView.getHeight() / 2);
                binding.heartAnimationView.setRotation(rotation);
                resetAnimation(binding.heartAnimationView);
                resetAnimation(binding.likeAnimationView);
                queueHeartLikes(1);
            } else {
                // A stick tap counts as two likes, a heart tap as one.
                queueStickLikes(2);
            }

            // The tenth tap inside the window plays the special effect instead of a normal heart,
            // unless one is already playing or effects are disabled.
            if (likeEnabled && !likeInProgress.getValue() && likeStreak >= 10) {
                likeStreak = 0;
                lastLikeMillis = 0;
                // The flag is set before the key is picked, so when no special effect exists it
                // stays true and blocks further special effects.
                likeInProgress.setValue(true);
                String key = pickSpecialEffect();
                if (key == null) return;
                disposeOnDestroy(Observable.just(key)
                    .observeOn(RxSchedulers.mainThread())
                    .flatMap(this::loadComposition)
                    .flatMap(this::playComposition)
                    .subscribe(result -> {
                        // Cleared only on success; the error consumer leaves likeInProgress set.
                        likeInProgress.setValue(false);
                        likeStreak = 0;
                        lastLikeMillis = 0;
                    }, Functions.emptyConsumer())
                );
            } else {
                disposeOnDestroy(loadComposition(pickHeartEffect())
                    .subscribe(this::showHeart, Functions.emptyConsumer())
                );
            }
        } else {
            addDialog(VDialogHelper.showLoginDialog(getContext(),
                (dialog, which) -> {
                    AnalyticsLogger.getInstance().sendLoginPopupOk(GA.LoginPopupType.Like);
                    dialog.dismiss();
                    LoginManager.loginThen(getActivity(), () -> {
                        if (LoginManager.isLoggedIn()) {
                            AnalyticsLogger.getInstance().sendLoginSuccess(GA.LoginPopupType.Like);
                            getPlaybackContext().loggedIn.setValue(true);
                            // After a successful login the tap is replayed, so the like the user
                            // first attempted is still counted.
                            onLikeClicked();
                        } else {
                            // The failure is logged under the Comment_Report popup type, not Like.
                            AnalyticsLogger.getInstance().sendLoginFail(GA.LoginPopupType.Comment_Report);
                        }
                    });
                },
                (dialog, which) -> {
                    AnalyticsLogger.getInstance().sendLoginPopupCancel(GA.LoginPopupType.Like);
                    dialog.dismiss();
                })
            );
        }
    }

    public static LikeOverlayFragment newInstance() {
        return new LikeOverlayFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        likeEnabled = V.Config.isLikeEffectEnabled(activity);
        stickLikeCounts = new SparseArray<>();
        playbackApi2 = new PlaybackApi(activity, "LikeOverlay");
        // Runs on the thread that creates the fragment, so delayed flushes are delivered there.
        handler = new Handler(this::handleMessage);
        compositionCache = new HashMap<>();
        // Window in milliseconds within which taps build a streak toward the special effect.
        likeWindowMillis = 500;
        clickHandler = new ClickHandler(getActivity(), likeEnabled);
        // A playback reset drops cached compositions so they are reloaded for the next video.
        disposeOnDestroy(getPlaybackContext().actions(V2PlaybackContext.Action.RESET).subscribe(v -> compositionCache.clear()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_playback_like_overlay, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // disposables holds only button subscriptions; the ones registered through
        // disposeOnDestroy are not cleared here.
        compositionCache.clear();
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping sends queued likes at once instead of waiting for the five-second timer; only
        // one batch per kind is sent per flush.
        flushPendingLikes();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        disposeOnDestroy(Observable.merge(getPlaybackContext().video, getPlaybackContext().stick)
            .subscribe(s -> setupButton()));
        disposeOnDestroy(Observable.merge(getPlaybackContext().playerState, getPlaybackContext().fullScreen,
                getPlaybackContext().pictureInPictureState, getPlaybackContext().observeVisibility(V2PlaybackContext.UiComponent.LIKE))
            .map(o -> {
                // Visibility checks run in order: unavailable or blocked hides; before start or
                // outside full screen always shows; in full screen it hides only when both the
                // debug flag and the user preference hide it.
                if (!getPlaybackContext().isAnyVisible(V2PlaybackContext.UiComponent.LIKE)) return false;
                if (getPlaybackContext().isInPictureInPicture()) return false;
                if (!getPlaybackContext().isActive()) return true;
                if (!getPlaybackContext().isFullScreen()) return true;
                return !(PlaybackDebug.hideLikeButton.isEnabled(getActivity()) &&
                    V.Preference.likeButtonHidden.get(getActivity()));
            })
            .subscribe(visible -> animateView(binding.rootLayout, visible))
        );
        binding.heartAnimationView.playAnimation();
        disposeOnDestroy(getPlaybackContext().pictureInPictureState.subscribe(o -> moveButton(false)));
        disposeOnDestroy(getPlaybackContext().fullScreen.subscribe(o -> moveButton(true)));
    }

    private Observable<LottieComposition> loadComposition(String key) {
        // Compositions are cached by asset key for the fragment's lifetime or until a reset, so
        // repeated taps skip reloading.
        LottieComposition cached = compositionCache.get(key);
        if (cached != null) {
            return Observable.just(cached);
        }
        return LottieUtils.loadLottie(getActivity(), key)
            .doOnNext(composition -> {
                LottieComposition ret = compositionCache.put(key, composition);
            });
    }

    private void setupLikeButton(String reason) {
        LOG.verbose("setupLikeButton: reason='" + reason + "'");
        stickMode = false;
        binding.touchOverlay.setOnTouchListener(clickHandler);
        // Subscriptions go into disposables so the next setupButton can clear them before a new
        // mode subscribes; otherwise taps would be handled twice.
        disposables.add(clickHandler.events().subscribe(i -> {
            switch (i) {
                case ClickHandler.ACTION_LONG_PRESS_START:
                case ClickHandler.ACTION_LONG_PRESS_END:
                    startSpecialLike(i);
                    break;
                case ClickHandler.ACTION_DOWN:
                    onLikeClicked();
                    break;
            }
        }));
        animateView(binding.stickButton, false);
        animateView(binding.stickHeartContainer, false);
        animateView(binding.likeContainer, true);
        animateView(binding.likeButtonHighlight, true);
        animateView(binding.heartAnimationView, true);
        animateView(binding.likeIcon, true);
        setupDone.setValue(true);
        // The button is active only when logged in or logout playback is allowed, and no
        // long-press effect is playing.
        disposables.add(Observable.merge(getPlaybackContext().loggedIn, specialInProgress)
            .map(o -> getContextValue() && !specialInProgress.getValue())
            .subscribe(enabled -> {
                clickHandler.setLongPressEnabled(enabled);
                binding.likeIcon.animate().cancel();
                if (enabled) {
                    binding.likeIcon.animate()
                        .alpha(1F)
                        .scaleX(1F)
                        .scaleY(1F)
                        .setInterpolator(new FastOutSlowInInterpolator())
                        .setListener(null)
                        .setDuration(200)
                        .start();
                    animateViewDuration(binding.likeButtonHighlight, true, 200);
                } else {
                    animateViewDuration(binding.likeButtonHighlight, false, 300);
                    binding.likeIcon.animate()
                        .alpha(0.6F)
                        .scaleX(0.9F)
                        .scaleY(0.9F)
                        .setInterpolator(new FastOutSlowInInterpolator())
                        .setListener(null)
                        .setDuration(300)
                        .start();

                }

            })
        );
    }

    private void moveButton(boolean animate) {
        // The button moves to the centre only while playback has started and is not full screen;
        // otherwise it sits at the bottom.
        boolean toBottom = !(getPlaybackContext().isActive() && !getPlaybackContext().isFullScreen());
        LOG.info("move button to " + (toBottom ? "bottom" : "center "
            + (animate ? "with" : "without")) + " animation");
        ConstraintSet cs = new ConstraintSet();
        cs.clone(binding.rootLayout);
        // Margins are given in dp and converted; bottom uses 8 dp, centre 53 dp for the space and
        // 38 dp for the stick button.
        int endMargin = dimensionToPixels(toBottom ? 8 : 53);
        cs.clear(binding.spaceView.getId(), ConstraintSet.BOTTOM);
        cs.connect(binding.spaceView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, endMargin);
        cs.clear(binding.stickButton.getId(), ConstraintSet.BOTTOM);
        cs.connect(binding.stickButton.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, toBottom ? 0 : dimensionToPixels(38));
        if (V.Config.transitionEnabled && animate) {
            TransitionManager.beginDelayedTransition(binding.rootLayout);
        }
        cs.applyTo(binding.rootLayout);
    }

    private Observable<Object> playComposition(LottieComposition composition) {
        return playComposition(composition, 1);
    }

    // Shows the composition and completes once its duration has elapsed
    private Observable<Object> playComposition(LottieComposition composition, float scale) {
        return Observable.defer(() -> {
            showHeart(composition, scale);
            // The wait is the composition duration divided by scale, e.g. 3000 ms at scale 1.5
            // waits 2000 ms; the returned stream emits once when that ends.
            return Observable.timer((long) (composition.getDuration() / scale), TimeUnit.MILLISECONDS)
                .observeOn(RxSchedulers.mainThread())
                .cast(Object.class);
        });
    }

    private void startSpecialLike(int action) {
        switch (action) {
            case ClickHandler.ACTION_LONG_PRESS_START:
                disposeOnDestroy(loadComposition(pickLongPressEffect())
                    .doOnSubscribe(disposable -> {
                        specialInProgress.setValue(true);
                        queueHeartLikes(10);
                    })
                    .flatMap(composition -> playComposition(composition, 1.5F))
                    .subscribe(
                        result -> specialInProgress.setValue(false),
                        Functions.emptyConsumer()));
                break;
        }

    }

    private void showHeart(LottieComposition composition) {
        showHeart(composition, 1);
    }

    private void showHeart(LottieComposition composition, float scale) {
        // A single heart view is reused and moved between the stick and plain containers, so only
        // one container ever holds it.
        if (heartView == null) {
            heartView = new CompositeHeartView(getActivity());
            heartView.setFrameRate(V.Config.getFrameRate(getActivity()));
        }
        if (stickMode) {
            if (binding.stickHeartContainer.getChildCount() == 0) {
                if (binding.likeContainer.getChildCount() > 0) {
                    binding.likeContainer.removeAllViews();
                }
                binding.stickHeartContainer.addView(heartView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM
                ));
            }
        } else {
            if (binding.likeContainer.getChildCount() == 0) {
                if (binding.stickHeartContainer.getChildCount() > 0) {
                    binding.stickHeartContainer.removeAllViews();
                }
                binding.likeContainer.addView(heartView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM
                ));
            }
        }
        heartView.playCompositionAtScale(composition, scale);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupButton() {
        LOG.verbose("setupButton");
        // Clears subscriptions from the previous mode before choosing a new one, since this runs
        // on every video change and stick-prepared event.
        disposables.clear();
        VideoModel video = getPlaybackContext().getVideo();
        if (video == null) return;
        binding.touchOverlay.setOnTouchListener(null);
        binding.stickButton.setOnTouchListener(null);
        // Each failed check falls back to the plain like button with a logged reason; stick mode
        // needs a stick video, an active stick, downloaded effects for both sizes and a prepared
        // stick.
        if (!VideoModelKt.hasLightStick(video)) {
            setupLikeButton("Stick not supported");
            return;
        }
        Stick stick = getPlaybackContext().getStick();
        if (stick == null) {
            setupLikeButton("No active stick");
            return;
        }
        StickManager sm = StickManager.from(getActivity());
        File dir = sm.getDownloadedEffect(stick.stickSeq);
        if (dir == null) {
            setupLikeButton("No downloaded stick for #" + stick.stickSeq);
            return;
        }
        Pair<String[], String> stickInfo = sm.getStickEffects(dir, true);
        Pair<String[], String> stickInfoLarge = sm.getStickEffects(dir, false);
        if (stickInfo == null || stickInfoLarge == null) {
            setupLikeButton("Something wrong...");
            return;
        }
        if (getPlaybackContext().getStick() != null)
            setupStickEffects(stick, stickInfo, stickInfoLarge);
        else {
            setupLikeButton("Stick is not prepared");
        }
    }

    private void setupStickEffects(Stick stick, Pair<String[], String> stickInfo, Pair<String[], String> stickInfoLarge) {
        LOG.verbose("setupStickButton: #" + LightStickCounter.format(stick, 1));
        stickHeartPack = new EffectPack();
        // stickInfo.first is a String[], so the heart pack has a single group with every stick
        // effect, picked at random without colour rotation.
        stickHeartPack.addEffects(stickInfo.first);
        if (stickInfo.second != null) {
            stickSpecialPack = new EffectPack();
            stickSpecialPack.addEffects(stickInfo.second);
        } else {
            // A stick without a special effect leaves the pack null, so the streak bonus plays
            // nothing in stick mode.
            stickSpecialPack = null;
        }
        stickHeartPackLarge = new EffectPack();
        stickHeartPackLarge.addEffects(stickInfoLarge.first);
        if (stickInfoLarge.second != null) {
            stickSpecialPackLarge = new EffectPack();
            stickSpecialPackLarge.addEffects(stickInfoLarge.second);
        } else {
            stickSpecialPackLarge = null;
        }
        stickMode = true;
        binding.stickButton.setStickSeq(stick.stickSeq);
        pressedListener = pressed -> {
            if (pressed) {
                onLikeClicked();
            }
        };
        binding.stickButton.setOnPressedListener(pressedListener);
        animateView(binding.stickButton, true);
        animateView(binding.stickHeartContainer, true);
        animateView(binding.likeContainer, false);
        animateView(binding.likeButtonHighlight, false);
        animateView(binding.heartAnimationView, false);
        animateView(binding.likeIcon, false);
        setupDone.setValue(true);
        disposables.add(Observable.merge(getPlaybackContext().loggedIn, specialInProgress)
                .map(o -> getContextValue() && !specialInProgress.getValue())
                .subscribe(enabled -> {
                    // When disabled the listener is removed, so stick presses are ignored rather
                    // than queued.
                    binding.stickButton.setOnPressedListener(enabled ? pressedListener : null);
                    animateView(binding.stickButton, enabled);
                })
        );
    }

    private void queueStickLikes(int count) {
        pendingStickCount += count;
        // The shown like count rises at once; the server is told later in a batch.
        getPlaybackContext().likeCount.setValue(getPlaybackContext().likeCount.getValue() + count);
        Stick stick = getPlaybackContext().getStick();
        // Without an active stick the total is already raised and the count queued, but the
        // stick's own count is not updated.
        if (stick == null) return;
        stick.likeCount += count;
        getPlaybackContext().updateStick(stick);
        // Only one flush is scheduled at a time, so likes gathered in the next five seconds share
        // one request.
        if (!handler.hasMessages(MSG_FLUSH)) {
            handler.sendEmptyMessageDelayed(MSG_FLUSH, FLUSH_DELAY_MILLIS);
        }
    }

    private void queueHeartLikes(int count) {
        pendingHeartCount += count;
        getPlaybackContext().likeCount.setValue(getPlaybackContext().likeCount.getValue() + count);
        if (!handler.hasMessages(MSG_FLUSH)) {
            handler.sendEmptyMessageDelayed(MSG_FLUSH, FLUSH_DELAY_MILLIS);
        }
    }

    private static void resetAnimation(LottieAnimationView view) {
        // Stops a running animation first so every tap restarts it from frame zero at normal
        // speed.
        if (view.isAnimating()) {
            view.cancelAnimation();
        }
        view.setSpeed(1);
        view.setProgress(0);
        view.playAnimation();
    }

    // Sends queued likes in batches limited by MAX_HEART_BATCH / MAX_STICK_BATCH
    private void flushPendingLikes() {
        final VideoModel video = getPlaybackContext().getVideo();
        if (video == null) return;
        if (pendingHeartCount > 0) {
            // At most MAX_HEART_BATCH are sent per flush; e.g. 120 pending sends 50 and leaves 70,
            // which wait for the next tap's timer or onStop since no new flush is scheduled here.
            int count = Math.min(pendingHeartCount, MAX_HEART_BATCH);
            // The pending count is lowered before the request, so a failed post drops those likes.
            pendingHeartCount -= count;
            disposeOnDestroy(
                playbackApi2.sendLike(
                    video.getVideoSeq(),
                    video.getChannelSeq(),
                    count
                ).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
            AnalyticsLogger.getInstance().sendLike(getPlaybackContext().getVideo());
            TuneManager.trackLike(video.getVideoSeq(), video.getTitle());
        }
        if (pendingStickCount > 0) {
            Stick stick = getPlaybackContext().getStick();
            // Without an active stick the queued stick likes stay pending.
            if (stick == null) return;
            int count = Math.min(pendingStickCount, MAX_STICK_BATCH);
            pendingStickCount -= count;
            int stickSeq = stick.stickSeq;
            disposeOnDestroy(
                playbackApi2.sendStickLike(
                    video.getVideoSeq(),
                    video.getChannelSeq(),
                    stickSeq,
                    count,
                    stickLikeCounts.get(stickSeq)
                ).subscribe(likeCount -> stickLikeCounts.put(stickSeq, likeCount), Functions.emptyConsumer()));
            AnalyticsLogger.getInstance().sendStickLike(getPlaybackContext().getVideo());
        }
    }

    private boolean handleMessage(Message msg) {
        if (msg.what == MSG_FLUSH) {
            flushPendingLikes();
        }
        return true;
    }

    private static class ClickHandler extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
        public static final int ACTION_DOWN = 1;
        public static final int ACTION_UP = 2;
        public static final int ACTION_LONG_PRESS_START = 3;
        public static final int ACTION_LONG_PRESS_END = 5;
        private final PublishSubject<Integer> eventSubject;
        private GestureDetector gestureDetector;
        private boolean longPressEnabled;

        private long longPressStartMillis;

        private ClickHandler(Context context, boolean longPressEnabled) {
            gestureDetector = new GestureDetector(context, this);
            eventSubject = PublishSubject.create();
            // When built with long press disabled, the detector never reports it, whatever
            // setLongPressEnabled is later set to.
            gestureDetector.setIsLongpressEnabled(longPressEnabled);
        }

        public Observable<Integer> events() {
            return eventSubject;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            LOG.verbose("onDown");
            eventSubject.onNext(ACTION_DOWN);
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            LOG.info("onLongPress");
            if (longPressEnabled) {
                eventSubject.onNext(ACTION_LONG_PRESS_START);
                longPressStartMillis = System.currentTimeMillis();
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // A long-press end is emitted before the plain up event, and only if a long press
            // began.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (longPressStartMillis > 0) {
                    eventSubject.onNext(ACTION_LONG_PRESS_END);
                    longPressStartMillis = 0;
                    LOG.info("onLongPress DONE");
                }
                LOG.verbose("onUp");
                eventSubject.onNext(ACTION_UP);
            }
            // With long press disabled, touches are not passed to the detector, so onDown is not
            // reached and taps emit no ACTION_DOWN.
            if (longPressEnabled) {
                gestureDetector.onTouchEvent(event);

            }
            // Always consumes the touch so the gesture keeps its later events.
            return true;
        }

        public void setLongPressEnabled(boolean enabled) {
            this.longPressEnabled = enabled;
        }

        private static void logEvent(Integer event) throws Exception {
            String action;
            switch (event) {
                case ACTION_DOWN:
                    action = "DOWN";
                    break;
                case ACTION_UP:
                    action = "UP";
                    break;
                case ACTION_LONG_PRESS_START:
                    action = "LONG_PRESS_START";
                    break;
                case ACTION_LONG_PRESS_END:
                default:
                    action = "LONG_PRESS_END";
                    break;
            }
            LOG.verbose("ClickHandler: " + action);
        }
    }
}
