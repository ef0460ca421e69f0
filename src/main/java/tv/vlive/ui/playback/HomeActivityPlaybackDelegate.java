package tv.vlive.ui.playback;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.zentemex.player.PlayerFocus;
import com.naver.zentemex.player.cast.CastOn;
import com.naver.support.util.DimensionUtils;
import com.naver.support.util.ListUtils;
import com.naver.support.util.ObservableValue;
import com.naver.support.util.ViewUtils;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.utils.DeviceInfoUtil;
import com.naver.vapp.shared.util.CurrentScreen;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import com.naver.vapp.shared.V;
import tv.vlive.application.Event;
import tv.vlive.feature.playback.CaptionTextFormatter;
import tv.vlive.feature.playback.zentemex.PlayerManager;
import tv.vlive.feature.playback.zentemex.PlayerSource;
import tv.vlive.feature.scheme.util.VSchemeWrapper;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.home.HomeLazyRequest;
import tv.vlive.ui.v2Playback.V2PlaybackContext;

/**
 * Home Activity Playback Controller
 *
 */
public class HomeActivityPlaybackDelegate extends PlaybackActivityDelegate<HomeActivity>
    implements SlidingUpPanelLayout.PanelSlideListener {

    /**
     * Delay before re-applying a COLLAPSED target on phones in landscape, so the rotation back to
     * portrait can settle before the panel moves.
     */
    private static final long DELAY_MILLIS = 500L;

    private final String logTag = "PLAYBACK_TAG";

    private CompositeDisposable disposables;
    private CompositeDisposable anchorDisposables;
    private CompositeDisposable playbackDisposables;
    private CompositeDisposable uiDisposables;
    private CompositeDisposable chatDisposables;

    private tv.vlive.ui.widget.SlidingUpPanelLayout slidingPanel;
    private ViewGroup mainContent;
    private FrameLayout playbackPanel;
    private View bottomView;
    private View broadcastButton;
    private View broadcastImage;

    private ObjectAnimator broadcastAnimator;

    private ObservableValue<SlidingUpPanelLayout.PanelState> panelState;
    private ObservableValue<Float> panelOffset;
    private ObservableValue<Boolean> portraitMode;

    private PublishSubject<SlidingUpPanelLayout.PanelState> targetPanelState;
    private PlaybackFragment playbackFragment;

    private SlidingUpPanelLayout.PanelState savedPanelState;

    private boolean paused;

    public HomeActivityPlaybackDelegate(HomeActivity activity) {
        super(activity);
    }

    @Override
    protected void setUp(HomeActivity activity) {
        // Starts as paused, so a destroy that comes before any pause still resumes a player that
        // needs it.
        paused = true;

        disposables = new CompositeDisposable();
        anchorDisposables = new CompositeDisposable();
        playbackDisposables = new CompositeDisposable();
        chatDisposables = new CompositeDisposable();
        uiDisposables = new CompositeDisposable();
        // Every group is registered in the parent, so disposing disposables in release tears all
        // of them down, while each child can still be cleared alone when its own work restarts.
        disposables.addAll(anchorDisposables, playbackDisposables, chatDisposables, uiDisposables);

        slidingPanel = activity.findViewById(R.id.sliding_up_pannel_layout);
        slidingPanel.addPanelSlideListener(this);

        mainContent = activity.findViewById(R.id.main_content);
        playbackPanel = activity.findViewById(R.id.playback_panel);
        bottomView = activity.findViewById(R.id.bottom_view);
        broadcastButton = activity.findViewById(R.id.broadcast_button);
        broadcastImage = activity.findViewById(R.id.broadcast_image);

        slidingPanel.setEnabled(true);

        playbackPanel.setVisibility(View.VISIBLE);

        targetPanelState = PublishSubject.create();

        // Empty on purpose: the first real value only arrives from onPanelStateChanged, so
        // subscribers react to actual panel transitions rather than an assumed start state.
        panelState = ObservableValue.newEmpty();
        portraitMode = ObservableValue.of(activity.isPortrait());

        panelOffset = ObservableValue.of(0.0f);

        HomeLazyRequest.INSTANCE.request(VSchemeWrapper.getParsedClass(activity.getIntent()));

        // Keep the portrait state in sync with the activity.
        addDisposable(activity.observePortrait().subscribe(portraitMode::setValue));

        addDisposable(panelState
            .doOnNext(state -> logger.debug("panelState: " + state))
            .subscribe(state -> {
                // HIDDEN means playback is gone, so the fragment and its subscriptions are torn
                // down here instead of at the caller.
                if (state == SlidingUpPanelLayout.PanelState.HIDDEN) {
                    dispatchStart();
                } else if (state == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    VideoModel v = V2PlaybackContext.getInstance(activity).video.getValue();
                    // Collapse analytics are only sent for a real video; a missing model or a
                    // sequence of zero or less is skipped.
                    if (v != null && v.getVideoSeq() > 0) {
                        AnalyticsLogger.getInstance().sendCollapsed(V2PlaybackContext.getInstance(activity).video.getValue());
                    }
                    HomeLazyRequest.INSTANCE.consume();
                }

                // Padding follows the real state only when hiding or while a player is active, so
                // an idle panel never reserves the collapsed space.
                if (state == SlidingUpPanelLayout.PanelState.HIDDEN
                    || PlayerManager.getHasActivePlayers()) {
                    applyPanelPadding(state);
                }
            }));

        addDisposable(targetPanelState
            .doOnNext(state -> logger.debug("targetPanelState: " + state))
            .doOnNext(state -> {
                // Padding is set as soon as the target is requested, ahead of the slide, so
                // content does not jump after the animation ends.
                if (state == SlidingUpPanelLayout.PanelState.HIDDEN || state == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    applyPanelPadding(state);
                }
            })
            .flatMap(state -> {
                // A phone in landscape cannot show the collapsed bar, so the screen is first
                // forced back to portrait. The COLLAPSED state is applied only after the first
                // portrait signal plus DELAY_MILLIS, back on the main thread.
                if (!new CurrentScreen(activity).isTablet()
                    && !activity.isPortrait()
                    && state == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    return activity.observePortrait()
                        .filter(b -> b)
                        .take(1)
                        .doOnSubscribe(d -> V2PlaybackContext.getInstance(activity).resizeScreen(false))
                        .delay(DELAY_MILLIS, TimeUnit.MILLISECONDS)
                        .observeOn(RxSchedulers.mainThreadScheduler())
                        .map(b -> state);
                } else {
                    // Any other target goes straight to the panel.
                    return Observable.just(state);
                }
            })
            .subscribe(slidingPanel::setPanelState)
        );

        if (V.Config.SUPPORT_PIP) {
            addDisposable(V2PlaybackContext.getInstance(activity).pictureInPictureState.map(state -> state == V2PlaybackContext.PictureInPictureState.SHOWING)
                .filter(b -> b)
                .subscribe(b -> {
                    updatePanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                    Event.postHomeCoachMarkOverlay(false);
                }));
        }

        if (V.Config.SUPPORT_MOMENT_PICK && V.Preference.MOMENT_PICK_ENABLED.get(activity)) {
            addDisposable(V2PlaybackContext.getInstance(activity).momentPickMode
                .filter(b -> b)
                .subscribe(b -> updatePanelState(SlidingUpPanelLayout.PanelState.EXPANDED)));
        }

        // Any change in orientation, panel state, slide offset or multi-window mode lays out the
        // bottom bar and broadcast button again.
        addDisposable(Observable.merge(
            portraitMode.observeWithCurrent(),
            panelState,
            panelOffset,
            V2PlaybackContext.getInstance(activity).multiWindow
        ).subscribe(b -> updateLayout(false)));


        addDisposable(Observable.merge(
            V2PlaybackContext.getInstance(activity).actions(18),
            PlayerManager.observeEventsOfType(2))
            .subscribe(action -> stopPlayback2(false)));

        addDisposable(V2PlaybackContext.getInstance(activity).actions(17)
            .subscribe(action -> updatePanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)));

        addDisposable(Observable.merge(
            V2PlaybackContext.getInstance(activity).observeVisibility(V2PlaybackContext.UiComponent.CHAT),
            V2PlaybackContext.getInstance(activity).watchMode
        ).subscribe(b -> updateScrollableView()));

        // The initial target is HIDDEN. panelState is still empty here, so updatePanelState does
        // not drop it as a duplicate.
        updatePanelState(SlidingUpPanelLayout.PanelState.HIDDEN);

        // The home coach mark overlay is shown again whenever the panel reaches offset 0
        // (collapsed or hidden) or action 18 stops playback.
        addDisposable(
            Observable.merge(
                panelOffset.filter(f -> f == 0),
                V2PlaybackContext.getInstance(activity).actions(18)
            )
            .subscribe(o -> Event.postHomeCoachMarkOverlay(true))
        );
    }

    private void updateScrollableView() {
        boolean chatVisible = V2PlaybackContext.getInstance(activity).isAnyVisible(V2PlaybackContext.UiComponent.CHAT);
        boolean enabled = !V2PlaybackContext.getInstance(activity).isWatchMode() && chatVisible;

        // Any earlier lookup is dropped first, so a late result cannot install a stale scrollable
        // view.
        chatDisposables.clear();

        if (enabled) {
            // The chat list may not be inflated yet. The lookup is deferred to the main thread and
            // retried up to twice; if it still fails, the scrollable view is cleared so the panel
            // does not keep a stale reference.
            chatDisposables.add(Observable.defer(() -> Observable.just(ViewUtils.<View>findActivityView(activity, R.id.chat_view, R.id.chat_view_root, R.id.list)))
                .subscribeOn(RxSchedulers.mainThreadScheduler())
                .retry(2, e -> {
                    logger.debug("onRetry: " + e);
                    return true;
                })
                .subscribe(
                    v -> slidingPanel.setScrollableView(v),
                    e -> slidingPanel.setScrollableView(null)));
        } else {
            slidingPanel.setScrollableView(null);
        }
    }

    @Override
    protected void onActivityResumed(HomeActivity activity) {
        if (slidingPanel != null) {
            slidingPanel.enable();
        }
        CastOn.start();
    }

    @Override
    protected void onActivityPaused(HomeActivity activity) {
        CastOn.stop();
        if (slidingPanel != null) {
            slidingPanel.disable();
        }
        paused = true;
    }

    @Override
    protected void onActivityDestroyed(HomeActivity activity) {
        // Only the first destroy after a pause resumes the player; the flag is cleared so a
        // repeated call does nothing.
        if (paused) {
            paused = false;
            if (PlayerManager.needsResume()) {
                PlayerManager.resume();
            }
        }
    }

    @Override
    protected void onActivityReady(HomeActivity activity) {

    }

    private boolean isLandscapeVideo(PlayerSource source) {
        // In landscape this always answers false, whatever the video's own orientation is.
        if (!activity.isPortrait()) {
            return false;
        }

        return !VideoModelKt.isPortrait(source.getVideo());
    }

    private void updatePanelState(SlidingUpPanelLayout.PanelState state) {
        // Requests that match the current state are dropped, which also keeps savedPanelState
        // unchanged.
        if (state == panelState.getValue()) {
            return;
        }

        // Remembered as the state to go back to if the panel gets stuck in ANCHORED.
        savedPanelState = state;
        targetPanelState.onNext(state);
    }

    private void applyPanelPadding(SlidingUpPanelLayout.PanelState state) {
        int pb = mainContent.getPaddingBottom();
        switch (state) {
            case COLLAPSED:
                pb = DimensionUtils.dpToPx(activity,104);
                break;
            case HIDDEN:
                pb = DimensionUtils.dpToPx(activity,48);
                break;
        }

        // Padding is only written when it changes, to avoid needless layout passes. States other
        // than COLLAPSED and HIDDEN keep the current padding.
        if (pb != mainContent.getPaddingBottom()) {
            ViewUtils.setPadding(mainContent, null, null, null, pb);
        }
    }

    private void stopPlayback2(boolean dispatch) {
        logger.debug("stopPlayback()");
        // Pending playback work, such as a delayed fragment creation, is cancelled before the
        // player stops, so it cannot bring the UI back.
        playbackDisposables.clear();
        PlayerFocus focus = PlayerFocus.getCurrent();
        if (focus != null && focus.getPlayer() != null) {
            focus.getPlayer().stop();
        }
        updatePanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        // from() is called twice; the null check guards only the first result.
        if (AbTestPlaybackLogManager.from(activity) != null) {
            AbTestPlaybackLogManager.from(activity).requestGaPlaybackTotalTime(PlayerManager.getCurrentVideoSeq(), PlayerManager.getCurrentTitle(), PlayerManager.getCurrentChannelName(), PlayerManager.getCurrentVideoType(), PlayerManager.isEnteredSchemeVideo());
        }

        updateLayout(false);

        // When dispatch is false, the fragment is still torn down later, once panelState reaches
        // HIDDEN.
        if (dispatch) {
            dispatchStart();
        }
    }

    public SlidingUpPanelLayout.PanelState getSavedPanelState() {
        return savedPanelState;
    }

    @Override
    protected void onPlaybackFlagChanged(boolean start) {
        if (!start) {
            stopPlayback2(true);
        }
    }

    @Override
    protected void onPlayerEvent() {
        stopPlayback2(false);
    }

    private void updateDragEnabled(PlayerSource source) {
        // Drag is disabled only for a landscape video shown in a portrait activity. It is turned
        // back on by the next fullscreen change or action 9 below; action 9 is first delayed by 1
        // s and the pair is debounced by 500 ms.
        if (isLandscapeVideo(source)) {
            slidingPanel.setTouchEnabled(false);
        }

        // This subscription goes into the delegate-wide group, so a new one is added for every
        // fragment created.
        addDisposable(Observable.merge(
            V2PlaybackContext.getInstance(activity).fullScreen,
            V2PlaybackContext.getInstance(activity).actions(9)
                .delay(1000, TimeUnit.MILLISECONDS, RxSchedulers.backgroundScheduler()))
            .debounce(500, TimeUnit.MILLISECONDS, RxSchedulers.backgroundScheduler())
            .subscribe(fullscreen -> {
                slidingPanel.setTouchEnabled(true);
            })
        );
    }

    /**
     * Falls back to the player's current video when the playback context has none.
     */
    private VideoModel resolveVideo() {
        VideoModel v = V2PlaybackContext.getInstance(activity).getVideo();
        if (v == null) {
            v = PlayerManager.getCurrentVideo();
        }

        return v;
    }

    @Override
    @SuppressLint("NewApi")
    public boolean isBackHandled() {
        // A visible fragment that allows playback handles back itself.
        if (playbackFragment != null && playbackFragment.isVisible() && playbackFragment.isPlaybackAllowed()) {
            return true;
        }

        // Before the first panel transition, back is not handled here.
        if (panelState.getValue() == null) {
            return false;
        }

        logger.debug("onBackPressed: " + panelState.getValue());
        // update panel state
        switch (panelState.getValue()) {
            case COLLAPSED:
            case HIDDEN:
                return false;

            default:
                // Without PIP, back closes playback entirely. updateLayout(true) forces the bottom
                // bar fully visible before the stop.
                if (!PlayerManager.isPipEligible(resolveVideo(), false)) {
                    updateLayout(true);
                    stopPlayback2(true);
                } else {
                    // PIP를 첫 접근한 유저. 퍼미션을 요청한다.
                    if (!V.Preference.PIP_PERMISSION_ASKED.get(activity, false) && V.Config.SUPPORT_PIP && !CaptionTextFormatter.canDrawOverlays(activity)) {
                        // The panel is kept expanded and paused while the overlay-permission
                        // dialog is shown; each button records that the user was asked, so the
                        // dialog appears only once.
                        updatePanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                        V2PlaybackContext.getInstance(activity).pause();
                        activity.addDialog(new VDialogBuilder(activity)
                            .setMessage(R.string.global_pip_explain)
                            .setTitle(R.string.global_pip)
                            .setPositiveButton2(R.string.ok, (d, w) -> {
                                V.Preference.PIP_PERMISSION_ASKED.set(activity, true);
                                activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + activity.getPackageName())), 65);
                                d.dismiss();
                                updatePanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                            })
                            .setOnCancelListener((DialogInterface.OnCancelListener) d -> {
                                d.dismiss();
                                // Cancelling without a button choice resumes play but leaves the
                                // asked flag unset, so the dialog can appear again.
                                V2PlaybackContext.getInstance(activity).play();
                            })
                            .setNegativeButton(R.string.cancel, (d, w) -> {
                                V.Preference.PIP_PERMISSION_ASKED.set(activity, true);
                                d.dismiss();
                                V2PlaybackContext.getInstance(activity).play();
                                updatePanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                            }).show());
                    } else {
                        // PIP에 입장은 한 유저. 바로 PIP로 전환한다.
                        updatePanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                        return true;
                    }
                }
        }

        return true;
    }

    @Override
    protected void onSourceChanged(PlayerSource source) {
        // PlaybackFragment is not created yet or has been already freed.
        if (playbackFragment == null) {
            createPlaybackUi2(PlaybackFragment.createArguments(source));
        } else if (playbackDisposables.size() == 0) {
            FragmentTransaction t = activity.getSupportFragmentManager().beginTransaction();

            try {
                if (playbackFragment != null && !ListUtils.isEmpty(activity.getSupportFragmentManager().getFragments())) {
                    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                        if (f == playbackFragment) {
                            t.remove(playbackFragment).commitNowAllowingStateLoss();
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                LogManager.error("FragmentTransactionError", "remove" + HomeActivityPlaybackDelegate.class.getSimpleName() + ".onRequestPlayback", e);
            }

            playbackDisposables.add(
                Observable.timer(1, TimeUnit.SECONDS, RxSchedulers.mainThreadScheduler())
                    .subscribe(aLong -> createPlaybackUi2(PlaybackFragment.createArguments(source)))
            );
        } else {
            // A live fragment is reused and just switches to the new source.
            V2PlaybackContext.getInstance(activity).startPlayback(source);
        }

        if (source.isPopupPlay()) {
            updatePanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            updatePanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }

    private void createPlaybackUi2(Bundle args) {
        logger.debug("createPlaybackUi()");
        // The return value is ignored.
        activity.isOverlayShowing();

        playbackFragment = new PlaybackFragment();
        playbackFragment.setArguments(args);

        try {
            activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.playback_panel, playbackFragment)
                .commitAllowingStateLoss();
        } catch (Exception e) {
            LogManager.error("FragmentTransactionError", HomeActivityPlaybackDelegate.class.getSimpleName() + ".onRequestPlayback", e);
        }

        updateDragEnabled(PlaybackFragment.getPlayerSource(args));

        playbackDisposables.add(
            panelOffset.doOnNext(f -> PlayerManager.setMinimized(f == 0 && panelState.getValue() != SlidingUpPanelLayout.PanelState.HIDDEN))
                .subscribe(V2PlaybackContext.getInstance(activity).playbackSpeed::setValue));

        // The drag view is set once the fragment reaches lifecycle stage 2, after its video layer
        // view can exist.
        playbackDisposables.add(playbackFragment.lifecycle().startEvents()
            .take(1)
            .subscribe(integer -> applyVideoLayerDragView()));

        playbackDisposables.add(
                V2PlaybackContext.getInstance(activity).actions(15)
            .map(a -> SlidingUpPanelLayout.PanelState.EXPANDED)
            .doOnNext(panelState -> {
                VideoModel v = V2PlaybackContext.getInstance(activity).video.getValue();
                if (v != null && v.getVideoSeq() > 0) {
                    AnalyticsLogger.getInstance().sendExpanded(V2PlaybackContext.getInstance(activity).getVideo());
                }
            })
                .subscribe(this::updatePanelState));

        playbackDisposables.add(V2PlaybackContext.getInstance(activity).actions(16)
                .map(a -> SlidingUpPanelLayout.PanelState.COLLAPSED)
                .subscribe(this::updatePanelState));

        playbackDisposables.add(Observable.merge(
            V2PlaybackContext.getInstance(activity).fullScreen.observeWithCurrent(),
            V2PlaybackContext.getInstance(activity).pendingCount,
            V2PlaybackContext.getInstance(activity).getVisibilities())
            .map(e -> {
                boolean touchEnabled = true;

                V2PlaybackContext playbackContext = V2PlaybackContext.getInstance(activity);

                VideoModel video = playbackContext.getVideo();
                // Panel touch stays off for paid or channel-plus videos, outside fullscreen, while
                // a list or dialog is showing, in moment-pick or moment preview, and while
                // anything is pending.
                if (video != null && (VideoModelKt.isPaidVideo(video) || video.getChannelPlusPublicYn())) {
                    touchEnabled = false;
                } else if (!playbackContext.isFullScreen()) {
                    touchEnabled = false;
                } else if (playbackContext.getHasVisibleListOrDialog()) {
                    touchEnabled = false;
                } else if (playbackContext.momentPickMode.getValue() || playbackContext.momentPreviewing.getValue()) {
                    touchEnabled = false;
                } else {
                    touchEnabled = !playbackContext.hasPending();
                }

                return touchEnabled;
            })
            .subscribe(slidingPanel::setTouchEnabled));
    }

    private void dispatchStart() {
        logger.debug("destroyPlaybackUi()");

        // Reset even when there is no fragment, so the player is never left marked minimized.
        PlayerManager.setMinimized(false);

        playbackDisposables.clear();

        if (playbackFragment == null) {
            return;
        }

        slidingPanel.setDragView((View) null);

        // The field is nulled before the removal, so onSourceChanged creates a fresh fragment even
        // if the transaction fails.
        PlaybackFragment v = playbackFragment;
        playbackFragment = null;

        try {
            activity.getSupportFragmentManager().beginTransaction()
                .remove(v)
                .commitAllowingStateLoss();
        } catch (Exception e) {
            LogManager.error("FragmentTransactionError", HomeActivityPlaybackDelegate.class.getSimpleName() + ".HIDDEN", e);
        }
    }

    @Override
    public void onPanelSlide(View v, float offset) {
        // The offset is clamped to 0..1; the library can report values outside that range during
        // overshoot.
        panelOffset.setValue(Math.max(0, Math.min(offset, 1.0f)));
    }

    @Override
    public void onPanelStateChanged(View v, SlidingUpPanelLayout.PanelState prevState, SlidingUpPanelLayout.PanelState newState) {
        // Any pending ANCHORED recovery is cancelled on every state change.
        anchorDisposables.clear();

        switch (newState) {
            case ANCHORED:
                // ANCHORED is not a target state here; after 500 ms the panel goes back to the
                // last saved state.
                logger.debug("'ANCHORED' detected!! It'll be recovered after 500 milliseconds...");
                anchorDisposables.add(
                    Observable.timer(500, TimeUnit.MILLISECONDS)
                        .observeOn(RxSchedulers.mainThreadScheduler())
                        .subscribe(d -> {
                            logger.debug("'ANCHORED' detected!! Start recovering to " + savedPanelState);
                            updatePanelState(savedPanelState);
                        })
                );
                break;

            case COLLAPSED:
            case HIDDEN:
                panelOffset.setValue(0.0f);
                savedPanelState = newState;

                anchorDisposables.add(
                    Observable.timer(500, TimeUnit.MILLISECONDS)
                        .observeOn(RxSchedulers.mainThreadScheduler())
                        .subscribe(d -> {})
                );
                break;

            case EXPANDED:
                panelOffset.setValue(1.0f);
                savedPanelState = newState;
                break;
        }

        // Published last, so subscribers already see the updated offset and saved state.
        panelState.setValue(newState);
    }

    @Override
    public boolean handleNewIntent(Intent intent) {
        logger.debug("onNewIntent: " + intent);
        return false;
    }

    private void updateLayout(boolean dismissed) {
        // Any pending button animation or wait for layout from an earlier call is cancelled.
        uiDisposables.clear();

        // Before the bottom bar has been measured, the update waits for its first layout; with a
        // zero height the translation below would have no effect.
        if (bottomView.getHeight() <= 0) {
            uiDisposables.add(RxView.globalLayouts(bottomView)
                .take(1)
                .subscribe(o -> updateLayout(false)));
            return;
        }

        SlidingUpPanelLayout.PanelState state = panelState.getValue();
        boolean multiWindow = V2PlaybackContext.getInstance(activity).multiWindow.getValue();
        boolean portrait = portraitMode.getValue();
        float offset = panelOffset.getValue();

        logger.debug("updateUi: state=" + state + ", portrait=" + portrait + ", multi-window=" + multiWindow + ", offset=" + offset);

        float alpha = 1.0f - offset;

        // In landscape without multi-window, the bottom bar is always hidden. Otherwise it is
        // opaque when collapsed, hidden or dismissed, clear when expanded, and fades as 1 - offset
        // in between.
        if (portrait || multiWindow) {
            if (state == SlidingUpPanelLayout.PanelState.COLLAPSED ||
                state == SlidingUpPanelLayout.PanelState.HIDDEN ||
                dismissed) {
                alpha = 1.0f;
            } else if (state == SlidingUpPanelLayout.PanelState.EXPANDED) {
                alpha = 0.0f;
            }
        } else {
            alpha = 0.0f;
        }

        bottomView.setAlpha(alpha);
        bottomView.setTranslationY((1.0f - alpha) * bottomView.getHeight());

        // The broadcast image fades out over the first 4% of the slide. For example, offset 0.02
        // gives 1 - 0.02 × 25 = 0.5.
        if (offset < 0.04f) {
            alpha = 1.0f - (offset * 25.0f);
        } else {
            alpha = 0.0f;
        }

        broadcastImage.setAlpha(alpha);

        if (broadcastAnimator != null && broadcastAnimator.isStarted()) {
            broadcastAnimator.cancel();
        }

        float translationY = -DimensionUtils.dpToPx(activity,56);
        if (state == SlidingUpPanelLayout.PanelState.HIDDEN) {
            translationY = 0.0f;
        }

        // The button is clickable only at full opacity, that is at offset 0.
        broadcastButton.setEnabled(alpha == 1.0f);
        if (alpha == 1.0f) {
            // At rest, the button animates to its target after 250 ms: 0 when HIDDEN, or 56dp up
            // to clear the collapsed bar. When fully faded it jumps there directly.
            uiDisposables.add(Observable.just(translationY)
                .delay(250, TimeUnit.MILLISECONDS)
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribe(value -> {
                    broadcastAnimator = ObjectAnimator.ofFloat(broadcastButton, "translationY",
                        broadcastButton.getTranslationY(), value)
                        .setDuration(250);

                    broadcastAnimator.start();
                }));
        } else if (alpha == 0.0f) {
            broadcastButton.setTranslationY(translationY);
        }
    }

    private void applyVideoLayerDragView() {
        slidingPanel.setDragView(R.id.playback_video_layer);
    }

    @Override
    protected void release(HomeActivity activity) {
        super.release(activity);

        // HomeLazyRequest is a singleton, so its target is cleared here to avoid outliving this
        // activity.
        HomeLazyRequest.INSTANCE.reset();

        if (disposables != null) {
            disposables.dispose();
        }
        if (slidingPanel != null) {
            slidingPanel.removePanelSlideListener(this);
        }
        if (targetPanelState != null) {
            targetPanelState.onComplete();
        }
    }

}
