package tv.vlive.ui.moment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.TrackInfo;
import com.naver.media.nplayer.background.BackgroundPlayer;
import com.naver.media.nplayer.decorator.ClippingPlayer;
import com.naver.media.nplayer.factory.FactoryAdapter;
import com.naver.media.nplayer.rx.RxPlayer;
import com.naver.support.util.DimensionUtils;
import com.naver.support.util.ListUtils;
import com.naver.support.util.ObjectUtils;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.databinding.FragmentMomentVideoBinding;
import com.naver.vapp.model.v.common.ScreenOrientationType;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.setting.Language;
import com.naver.vapp.setting.VSettings;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import tv.vlive.feature.playback.PlaybackError;
import tv.vlive.feature.playback.PlaybackPreferences;
import tv.vlive.feature.playback.model.SubtitleTrack;
import tv.vlive.feature.playback.player.BasePlayer;
import tv.vlive.feature.playback.source.VideoSource;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.Null;
import tv.vlive.ui.error.DeletedMomentException;
import tv.vlive.ui.model.MomentModel;
import tv.vlive.ui.playback.PlaybackContext;
import tv.vlive.ui.playback.widget.PlaybackView;
import tv.vlive.util.GlideUtils;

public class MomentVideoFragment extends MomentBaseFragment implements NPlayer.EventListener {
    /**
     * Every player is a ClippingPlayer wrapping a BasePlayer.
     */
    private static final NPlayer.Factory PLAYER_FACTORY = FactoryAdapter.create((context, source) -> new ClippingPlayer(new BasePlayer(context)));
    private FragmentMomentVideoBinding binding;
    private PlaybackView playerView;
    private boolean started;
    private Dialog networkDialog;
    private Boolean savedPlayWhenReady;
    private VideoSource videoSource;
    private boolean thumbnailLoaded;
    private boolean overlayDebounced;
    private boolean firstFrameRendered;

    public static MomentVideoFragment newInstance(Bundle bundle) {
        MomentVideoFragment fragment = new MomentVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMomentVideoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        playerView = binding.playerView;
        playerView.setKeepScreenOnWhilePlaying(true);
        binding.subtitleView.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        binding.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.5f);
        binding.subtitleView.setPadding(0, 0, 0, DimensionUtils.dpToPx(getActivity(), 15f));
        applyOrientation();
        subscribeToEvents();
    }

    @Override
    @SuppressLint("CheckResult")
    public void onResume() {
        super.onResume();
        // Nothing is done for an index without a moment, or while in moment mode, which drives
        // playback itself.
        if (null == MomentSharedContext.getMoment(momentIndex)) {
            return;
        }
        if (MomentSharedContext.momentMode.get()) {
            return;
        }
        // Clears any earlier error so the error subscriber removes the overlay before playback is
        // tried again.
        if (null != context().getError()) {
            context().error.set(Null.EXCEPTION);
        }
        // Only the current page plays. Other pages at most get prepared.
        if (momentIndex == MomentSharedContext.getCurrentIndex()) {
            if (null != playerView.getPlaybackSource()) {
                playerView.play();
            } else {
                setOverlayVisible(true);
                prepareSource();
                playerView.play();
            }
            started = true;
        } else {
            // At start-up, when index 0 is current, page 1 is prepared ahead because no index
            // change has fired yet to trigger the neighbour preload.
            if (MomentSharedContext.getCurrentIndex() == 0 && momentIndex == 1) {
                setOverlayVisible(true);
                prepareSource();
            }
        }
        restoreSubtitle();
    }

    protected void seekToMomentStart() {
        // Acts only while playing. A paused player keeps its position and the reported position is
        // not reset.
        if (playerView.isPlaying()) {
            playerView.pause();
            // Duration -1 marks the position as unknown until the next update after the seek.
            context().playbackPosition.set(PlaybackContext.PlaybackPosition.of(0, 0, -1));
            playerView.seekTo((long) MomentSharedContext.getMoment(momentIndex).momentStartSec * 1000L);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        playerView.release();
    }

    protected void onShow() {

        if (null == MomentSharedContext.getMoment(momentIndex)) {
            return;
        }

        // A network-type error whose connection has come back removes the error overlay before
        // retrying. Other error kinds keep it.
        if (null != context().getError() && (context().getError().reason == PlaybackError.Reason.NETWORK || context().getError().reason == PlaybackError.Reason.DISCONNECTED) && NetworkUtil.isNetworkAvailable()) {
            if (null != getChildFragmentManager().findFragmentByTag("ERROR_TAG")) {
                try {
                    getChildFragmentManager().beginTransaction()
                            .remove(getChildFragmentManager().findFragmentByTag("ERROR_TAG"))
                            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                            .commitAllowingStateLoss();
                } catch (Exception e) {
                    LogManager.error("FragmentTransactionError", "MomentVideoFragment.onShow", e);
                }
            }
        }

        if (null != playerView.getPlaybackSource() && null != videoSource) {
            playerView.play();
        } else {
            prepareSource();
            playerView.play();
        }

        started = true;
        MomentModel moment = MomentSharedContext.getMoment(MomentSharedContext.getCurrentIndex());
        if (null != moment) {
            // If the player is past the moment start, it seeks back so that every show begins at
            // the start. The check uses the current moment, not this page's own index.
            if ((float) playerView.getCurrentPosition() > (float) (moment.momentStartSec * 1000)) {
                playerView.seekTo((long) moment.momentStartSec * 1000L);
            }
        }
        restoreSubtitle();
    }

    /**
     * Clearing videoSource makes the next prepareSource build a fresh source.
     */
    public void resetSource() {
        videoSource = null;
        playerView.reset();
    }

    @SuppressLint("CheckResult")
    private void subscribeToEvents() {

        disposeOnDestroy(
                MomentSharedContext.indexChanges
                        .subscribe(index -> {
                                    // Preloads this page's source when the current index moves
                                    // next to it, so a swipe to a neighbour starts without
                                    // preparing from scratch. It skips the preload if a source
                                    // already exists.
                                    if (index == momentIndex - 1 || index == momentIndex + 1) {
                                        if (playerView.getPlaybackSource() == null && videoSource == null) {
                                            prepareSource();
                                        }
                                    }
                                    // Once the current index is two pages past this one, the
                                    // player is reset and the thumbnail shown, so that only pages
                                    // near the current one hold prepared players.
                                    if (index == momentIndex + 2) {
                                        setOverlayVisible(true);
                                        resetSource();
                                    }
                                }
                                , e -> MomentEvent.logError("MomentVideoFragment", e))
        );


        disposeOnDestroy(
                RxPlayer.stateChanges(playerView)
                        .subscribe(status -> {
                                    NPlayer.State state = status.state;
                                    if (state == NPlayer.State.IDLE) {
                                        // Returning to IDLE means the next source must render
                                        // again before the thumbnail may hide.
                                        firstFrameRendered = false;
                                    } else if (state == NPlayer.State.READY && status.playWhenReady) {
                                        onPlayerReady();
                                    }

                                    context().playbackState.set(new MomentContext.PlaybackState(status.state, status.playWhenReady));
                                }
                                , e -> MomentEvent.logError("MomentVideoFragment", e)));

        disposeOnDestroy(
                RxBus.get(VApplication.getContext())
                        .filter(e -> e instanceof MomentEvent.PlayPauseEvent)
                        .cast(MomentEvent.PlayPauseEvent.class)
                        .subscribe(this::handlePlayPause
                                , e -> MomentEvent.logError("MomentVideoFragment", e)));


        disposeOnDestroy(
                RxPlayer.errors(playerView)
                        .subscribe(this::onPlaybackError));

        disposeOnDestroy(
                context().error
                        .subscribe(e -> {
                                    try {
                                        if (e == Null.EXCEPTION) {
                                            if (null != getChildFragmentManager().findFragmentByTag("ERROR_TAG")) {
                                                getChildFragmentManager().beginTransaction()
                                                        .remove(getChildFragmentManager().findFragmentByTag("ERROR_TAG"))
                                                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                                                        .commitAllowingStateLoss();
                                            }
                                            return;
                                        }

                                        // Any real error pauses the player before the overlay is
                                        // shown.
                                        playerView.pause();

                                        if (e instanceof DeletedMomentException) {
                                            getChildFragmentManager().beginTransaction()
                                                    .replace(R.id.moment_error_layer, MomentErrorOverlayFragment.newDeletedInstance(getArguments(), true), "ERROR_TAG")
                                                    .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                                                    .commitAllowingStateLoss();

                                        } else {
                                            // The overlay is told whether a thumbnail is already
                                            // drawn behind it.
                                            if (binding.thumbnail.getDrawable() != null) {
                                                getChildFragmentManager().beginTransaction()
                                                        .replace(R.id.moment_error_layer, MomentErrorOverlayFragment.newErrorInstance(getArguments(), true), "ERROR_TAG")
                                                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                                                        .commitAllowingStateLoss();
                                            } else {
                                                getChildFragmentManager().beginTransaction()
                                                        .replace(R.id.moment_error_layer, MomentErrorOverlayFragment.newErrorInstance(getArguments(), false), "ERROR_TAG")
                                                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                                                        .commitAllowingStateLoss();
                                            }
                                        }
                                    } catch (Exception e1) {
                                        LogManager.error("FragmentTransactionError", "MomentVideoFragment.error", e1);
                                    }


                                }
                                , e -> MomentEvent.logError("MomentVideoFragment", e)));

        disposeOnDestroy(
                playerView.positionUpdates()
                        .subscribe(timeInfo -> {

                                    if (momentIndex == MomentSharedContext.getCurrentIndex()) {
                                        context().playbackPosition.set(PlaybackContext.PlaybackPosition.of(timeInfo.position, timeInfo.bufferedPosition, timeInfo.duration));

                                        MomentModel moment = MomentSharedContext.getCurrentMoment();
                                        if (null == moment) {
                                            return;
                                        }

                                        // moment 모드 일 경우 moment 끝 지점에 도달했는지 확인한다.
                                        if (MomentSharedContext.momentMode.get()) {
                                            // In moment mode the moment finishes 200 ms before its
                                            // end mark, so playback does not run past it between
                                            // position updates. For example, momentEndSec 12.5
                                            // finishes at position 12300 or later.
                                            if (timeInfo.position >= (long) (moment.momentEndSec * 1000.0F) - 200L) {
                                                context().finishMoment();
                                                return;
                                            }
                                        }

                                        // Outside moment mode the same 200 ms early threshold only
                                        // signals the end, and playback keeps going.
                                        if (momentIndex == MomentSharedContext.getCurrentIndex() && timeInfo.position > (moment.momentEndSec * 1000) - 200) {
                                            MomentEvent.notifyMomentEnd();
                                        }
                                        // 현재 재생중인 비디오가 로딩중인 상태에서 반드시 moment start 의 썸네일을 보여주기 위한 처리.
                                        if (momentIndex == MomentSharedContext.getCurrentIndex() && playerView.isPlaying() && binding.thumbnailLayer.getVisibility() == View.VISIBLE && timeInfo.position > (moment.momentStartSec * 1000)) {
                                            setOverlayVisible(false);
                                        }
                                    }
                                }
                                , e -> MomentEvent.logError("MomentVideoFragment", e))
        );

        disposeOnDestroy(
                context().actions()
                        .filter(e -> null != playerView)
                        .subscribe(playbackAction -> {
                                    MomentModel moment = MomentSharedContext.getMoment(momentIndex);

                                    // Action values are matched as plain numbers. Most cases only
                                    // act when this page is the current one or the target of the
                                    // action.
                                    switch (playbackAction.type) {
                                        case 1:
                                            onMomentActivated((int) playbackAction.value);
                                            break;
                                        case 3:
                                            if (momentIndex == MomentSharedContext.getCurrentIndex()) {
                                                playerView.setPlayWhenReady(true);
                                            }
                                            break;
                                        case 14:
                                            context().playbackPosition.set(new PlaybackContext.PlaybackPosition(playerView.getCurrentPosition(), playerView.getBufferedPosition(), playerView.getDuration()));
                                            break;
                                        case 15:
                                            selectSubtitle((String) playbackAction.extra);
                                            break;
                                        case 4:
                                            // Pauses only the page whose index equals the action
                                            // value.
                                            if (momentIndex == playbackAction.value) {
                                                playerView.setPlayWhenReady(false);
                                            }
                                            break;
                                        case 5:
                                            if (null != moment && momentIndex == MomentSharedContext.getCurrentIndex()) {
                                                playerView.seekTo((long) moment.momentStartSec * 1000L);
                                            }
                                            break;
                                        case 6:
                                            // Seeks to the action value, used as a position in
                                            // milliseconds, on every page that receives it.
                                            playerView.seekTo(playbackAction.value);
                                            break;
                                        case 16:
                                            // 현재 moment 의 시작 지점부터 원본 영상을 연다.
                                            if (null != moment) {
                                                // Only the current page opens the full video,
                                                // starting at the moment start in milliseconds.
                                                if (momentIndex == MomentSharedContext.getCurrentIndex()) {
                                                    context().notifyGoToVideo(momentIndex);
                                                    playerView.seekTo((long) moment.momentStartSec * 1000L);
                                                    ActivityUtils.openVideo(getActivity(), moment.video, (long) moment.momentStartSec * 1000L);
                                                }
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                , e -> MomentEvent.logError("MomentVideoFragment", e))
        );

        disposeOnDestroy(
                RxPlayer.infoEvents(playerView)
                        .filter(e -> e.what == 5)
                        .subscribe(status -> {
                                    // A rendered frame proves playback recovered, so any pending
                                    // error is cleared and its overlay removed.
                                    firstFrameRendered = true;
                                    context().notifyEvent(MomentContext.Event.PLAYER_RENDERED_1ST_FRAME);
                                    if (null != context().getError() && context().getError() != Null.EXCEPTION) {
                                        context().error.set(Null.EXCEPTION);
                                    }
                                    onPlayerReady();
                                }
                                , e -> MomentEvent.logError("MomentVideoFragment", e))
        );

        disposeOnDestroy(
                lifecycle()
                        .filter(e -> e == 5)
                        .subscribe(e -> {
                                    if (MomentSharedContext.momentMode.get()) {
                                        return;
                                    }
                                    // For lifecycle event 5 the play state is saved for a later
                                    // resume. The current page pauses, and other pages drop their
                                    // player so they do not hold resources.
                                    savedPlayWhenReady = playerView.getPlayWhenReady();
                                    if (momentIndex == MomentSharedContext.getCurrentIndex()) {
                                        playerView.pause();
                                    } else {
                                        setOverlayVisible(true);
                                        playerView.reset();
                                    }
                                }
                                , e -> MomentEvent.logError("MomentVideoFragment", e))
        );

        disposeOnDestroy(
                lifecycle()
                        .filter(e -> e == 6)
                        .subscribe(e -> playerView.release()
                                , e -> MomentEvent.logError("MomentVideoFragment", e))
        );

        disposeOnDestroy(
                RxPlayer.subtitles(playerView)
                        .subscribe(binding.subtitleView::setSubtitle
                                , e -> MomentEvent.logError("MomentVideoFragment", e))
        );

        // Any change in active state or in wifi state re-runs the network check.
        disposeOnDestroy(
                Observable.merge(context().active.changes(), context().wifiConnected)
                        .subscribe(o -> {
                                    onNetworkChanged();
                                }
                                , e -> MomentEvent.logError("MomentVideoFragment", e))
        );

        disposeOnDestroy(
                Observable.merge(
                        RxPlayer.infoEvents(playerView)
                                .filter(e -> e.what == 1)
                                .map(e -> {
                                    return "Prepared";
                                })
                        ,
                        RxPlayer.extraEvents(playerView)
                                .filter(status -> BackgroundPlayer.EVENT_RESTORED.equals(status.name))
                                .filter(state -> context().videoTracks.get().isEmpty())
                                .observeOn(RxSchedulers.mainThread())
                        ,
                        MomentSharedContext.playerRestored.filter(e -> e)
                )
                        .map(it -> {
                            return "Restored";
                        })
                        .subscribe(e -> {
                                    List<TrackInfo> tracks = TrackInfo.copyOf(playerView.getTracks(1));
                                    int bitrate = PlaybackPreferences.getMaxBitrate(getActivity());
                                    // Trims video tracks whose bitrate is above the user's
                                    // maximum. Each pass removes the first such non-auto track,
                                    // and the loop stops when none is left over the limit. It
                                    // never shrinks the list below one entry. For example, with
                                    // tracks [auto, 500, 1500, 3000] and a maximum of 1000, it
                                    // removes 1500 and then 3000, leaving [auto, 500].
                                    while (tracks.size() > 1) {
                                        TrackInfo trackInfo = null;
                                        for (int i = 0; i < tracks.size(); i++) {
                                            TrackInfo ti = tracks.get(i);
                                            if (!ti.isAuto() && ti.getBitrate() > bitrate) {
                                                trackInfo = ti;
                                                break;
                                            }
                                        }
                                        if (null == trackInfo) {
                                            break;
                                        }
                                        tracks.remove(trackInfo);
                                    }
                                    context().videoTracks.set(tracks);

                                    List<TrackInfo> subtitles = playerView.getTracks(2);
                                    context().subtitleTracks.set(subtitles);

                                    TrackInfo selectedSubtitle = playerView.getSelectedTrack(2);
                                    // An empty string, not null, stands for no selected subtitle.
                                    context().selectedSubtitleId.set(selectedSubtitle == null ? "" : selectedSubtitle.getId());

                                    String language = PlaybackPreferences.getSubtitleLanguage(getActivity());
                                    // The saved subtitle language is applied to the first track
                                    // whose locale matches. With no match, the player's own
                                    // selection stands.
                                    if (language != null) {
                                        Locale locale = new Language(language).toLocale();
                                        for (TrackInfo trackInfo : subtitles) {
                                            SubtitleTrack subtitleTrack = new SubtitleTrack(trackInfo);
                                            if (ObjectUtils.equals(locale, subtitleTrack.getLocale())) {
                                                playerView.selectTrack(2, subtitleTrack.getId());
                                                context().selectedSubtitleId.set(subtitleTrack.getId());
                                                break;
                                            }
                                        }
                                    }

                                }
                                , e -> MomentEvent.logError("MomentVideoFragment", e))
        );
    }

    private void onPlayerReady() {
        // The thumbnail hides only after both a rendered first frame and a READY state on the
        // current page. Either event alone calls this, so the order of the two does not matter.
        if (firstFrameRendered && playerView.getPlaybackState() == NPlayer.State.READY && momentIndex == MomentSharedContext.getCurrentIndex()) {
            setOverlayVisible(false);
        }
    }

    private void onPlaybackError(Throwable error) {
        // Errors bring back the thumbnail behind the error overlay.
        setOverlayVisible(true);
        context().error.set(error);

        if (NetworkUtil.isNetworkAvailable()) {
            PlaybackError playbackError = context().getError();
            // The toast is shown only for a bad broadcast error while the network is connected.
            if (null != playbackError && playbackError.reason == PlaybackError.Reason.BAD_BROADCAST) {
                Toast.makeText(getActivity(), getString(R.string.vod_https_toast), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private boolean isNetworkBlocked() {
        return isPlaybackRestricted() || VSettings.isMobileNetworkAllowed();
    }

    private boolean isPlaybackRestricted() {
        return context().wifiConnected.get();
    }

    private void applyOrientation() {
        if (null != MomentSharedContext.getMoment(momentIndex) && null != MomentSharedContext.getMoment(momentIndex).video && MomentSharedContext.getMoment(momentIndex).video.getScreenOrientation() == ScreenOrientationType.HORIZONTAL) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int videoWidth = metrics.heightPixels;
            int videoHeight = metrics.widthPixels;

            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(videoWidth, videoHeight);
            binding.subtitleView.setLayoutParams(lp);
            binding.subtitleView.setRotation(90F);
            // The subtitle view is sized with width and height swapped and rotated 90 degrees
            // about its centre, so it must be shifted back by half the size difference. For
            // example, a 1080x2340 display gives a 2340x1080 view and translation (1080-2340)/2 =
            // -630, so X moves by -630 and Y by +630.
            int translation = (videoHeight - videoWidth) / 2;
            binding.subtitleView.setTranslationX(translation);
            binding.subtitleView.setTranslationY(-translation);
        }
        updateOverlay(momentIndex, true);
    }

    private void onNetworkChanged() {
        // Inactive contexts ignore network changes. The check runs again when active changes.
        if (!context().active.get()) {
            return;
        }

        // When playback is allowed, any open network dialog is closed and play resumes only if it
        // was playing before.
        if (isNetworkBlocked()) {
            if (null != networkDialog && networkDialog.isShowing()) {
                networkDialog.dismiss();
                networkDialog = null;
            }
            resumePlayWhenReady();
        } else if (started) {
            if (null == networkDialog || !networkDialog.isShowing()) {
                // Play is paused only for an active player. Otherwise the saved state stays as it
                // was.
                if (playerView.getPlaybackState().isActive()) {
                    savedPlayWhenReady = playerView.getPlayWhenReady();
                    playerView.setPlayWhenReady(false);
                }

                disposeOnDestroy(
                        createNetworkDialog()
                                .subscribe(result -> {
                                    if (result) {
                                        VSettings.setMobileNetworkAllowed(true);
                                        resumePlayWhenReady();
                                    } else {
                                        // Declining the dialog closes the whole activity.
                                        getActivity().finish();
                                    }
                                }));
            }
        }
    }

    /**
     * Emits true for OK and false for cancel or back, then completes when the dialog is dismissed.
     * A back press therefore emits false and then completes. If a dialog is already showing it
     * returns empty, so no second dialog is built.
     */
    private Observable<Boolean> createNetworkDialog() {
        if (null != networkDialog && networkDialog.isShowing()) {
            return Observable.empty();
        }

        return Observable.create(emitter -> {
            networkDialog = new VDialogBuilder(getActivity())
                    .setMessage(R.string.alert_changed_network)
                    .setPositiveButton2(R.string.ok, (dialog, which) -> {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(true);
                        }
                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(false);
                        }
                        dialog.dismiss();
                    })
                    .setOnCancelListener((DialogInterface.OnCancelListener) dialog -> {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(false);
                        }
                    })
                    .setOnDismissListener((DialogInterface.OnDismissListener) dialog -> {
                        // Clearing the field here lets a later network change open a new dialog.
                        networkDialog = null;
                        if (!emitter.isDisposed()) {
                            emitter.onComplete();
                        }
                    })
                    .show();
        });
    }

    @SuppressLint("CheckResult")
    private void prepareSource() {
        MomentModel item = MomentSharedContext.getMoment(momentIndex);
        if (null == item) {
            return;
        }

        // A player that already has a source is not prepared again. This keeps repeated calls from
        // neighbour preloads, resume and show harmless.
        if (null != playerView.getPlaybackSource()) {
            return;
        }

        // The VideoSource is built once and reused after a player reset, until resetSource clears
        // it.
        if (null == videoSource) {
            videoSource = VideoSource.from(item.video);
            Pair bandwidth = PlaybackPreferences.getPreferredQuality(getActivity(), videoSource.getVideo());
            videoSource.setPreferredVideoHeight((Integer) bandwidth.first)
                    .setPreferredBitrate(0);

            videoSource.extra("source.metadata.title", "#" + videoSource.getVideo().getVideoSeq());

            videoSource.setSkipPreAd(true);
            videoSource.setSkipPostAd(true);
            videoSource.setPlayPremium(false);
            // Playback opens at the moment start, in milliseconds.
            videoSource.setPosition((long) item.momentStartSec * 1000L);
            videoSource.setLoggable(false);
            videoSource.setCastable(false);

            if (videoSource.getVideo().getScreenOrientation() == ScreenOrientationType.HORIZONTAL) {
                // Horizontal videos ask the player to lock to portrait with a 90 degree rotation,
                // matching the rotated subtitles and thumbnail.
                videoSource.extra("source.lock_portrait", 90);
            }
        }

        playerView.addEventListener(this);
        playerView.prepare(videoSource);
        // Preparing never starts playback. Callers that want playback call play afterwards.
        playerView.setPlayWhenReady(false);
    }

    /**
     * Resumes only if play was on when the state was saved. The saved state is cleared either way,
     * so it applies only once.
     */
    private boolean resumePlayWhenReady() {
        boolean resumed = false;
        if (Boolean.TRUE.equals(savedPlayWhenReady)) {
            playerView.setPlayWhenReady(savedPlayWhenReady);
            resumed = true;
        }

        savedPlayWhenReady = null;
        return resumed;
    }

    /**
     * With a saved language, the first matching track is reselected. With none, subtitles are
     * turned off and the stored preference is cleared. Nothing is done while the player has no
     * subtitle tracks or no selected one.
     */
    public void restoreSubtitle() {
        if (null == playerView) {
            return;
        }

        List<TrackInfo> tracks = playerView.getTracks(2);
        if (ListUtils.isEmpty(tracks)) {
            return;
        }

        TrackInfo selectedTrackInfo = playerView.getSelectedTrack(2);
        if (null == selectedTrackInfo) {
            return;
        }

        String language = PlaybackPreferences.getSubtitleLanguage(getActivity());
        if (!TextUtils.isEmpty(language)) {
            Locale locale = new Language(language).toLocale();

            SubtitleTrack selectedTrack = new SubtitleTrack(playerView.getSelectedTrack(2));
            for (TrackInfo trackInfo : tracks) {
                SubtitleTrack subtitleTrack = new SubtitleTrack(trackInfo);
                if (ObjectUtils.equals(locale, subtitleTrack.getLocale())) {
                    selectSubtitle(subtitleTrack.getId());
                    break;
                }
            }
        } else {
            playerView.selectTrack(2, null);
            context().selectedSubtitleId.set("");
            PlaybackPreferences.setSubtitleLanguage(getActivity(), (String) null);
        }
    }

    /**
     * A null id turns subtitles off. An id missing from the known tracks returns without any
     * selection, logging or saved preference. A track without a locale stores a null language.
     */
    private void selectSubtitle(String id) {
        String code = null;
        String name;
        if (null == id) {
            playerView.selectTrack(2, null);
            context().selectedSubtitleId.set("");
            name = "Off";
        } else {
            TrackInfo trackInfo = TrackInfo.find(context().subtitleTracks.get(), id);
            if (null == trackInfo) {
                return;
            }

            SubtitleTrack subtitleTrack = new SubtitleTrack(trackInfo);
            playerView.selectTrack(2, trackInfo.getId());
            context().selectedSubtitleId.set(trackInfo.getId());
            name = subtitleTrack.getName();
            Locale locale = subtitleTrack.getLocale();
            if (null != locale) {
                code = locale.toString();
            }
        }

        MomentModel moment = MomentSharedContext.getMoment(momentIndex);
        if (null != moment && null != moment.video) {
            AnalyticsLogger.getInstance().sendSubtitleChanged(name, moment.video.getChannelSeq(), moment.video.getChannelName());
        }
        // The stored language follows the last selection, so other pages restore the same
        // subtitle.
        PlaybackPreferences.setSubtitleLanguage(getActivity(), code);
    }

    private void setOverlayVisible(boolean visible) {
        updateOverlay(momentIndex, visible);
    }

    /**
     * Shows the thumbnail on page selection only if none has been loaded or drawn yet.
     */
    protected void onPageSelected(int position) {

        if (null == MomentSharedContext.getMoment(momentIndex)) {
            return;
        }

        if (binding.thumbnail.getDrawable() != null){
            return;
        }

        if (!thumbnailLoaded) {
            setOverlayVisible(true);
        }
    }

    private void handlePlayPause(MomentEvent.PlayPauseEvent e) {
        if (null == e) {
            return;
        }

        // Play applies only to the current page. Any other event, including play for a non-current
        // page, pauses.
        if (e.play && momentIndex == MomentSharedContext.getCurrentIndex()) {
            playerView.play();
        } else {
            playerView.pause();
        }
    }

    @SuppressLint("CheckResult")
    private void updateOverlay(int position, boolean visible) {
        // The overlay is left alone when its visibility already matches and a thumbnail is drawn.
        // With no drawable yet, the code goes on so the image can still be loaded.
        boolean changed = (binding.thumbnailLayer.getVisibility() == View.VISIBLE) != visible;

        if (!changed && binding.thumbnail.getDrawable() != null ) {
            return;
        }

        if (binding.thumbnail.getDrawable() != null) {

        }

        if (visible) {
            animateVisibility(binding.thumbnailLayer, visible, 0);
        } else {
            // Every hide request schedules its own 500 ms timer that clears the debounce flag. The
            // hide animation runs only on the first request in a window, so repeated hide calls
            // within 500 ms do not restart the fade.
            disposeOnDestroy(
                    Observable.timer(500, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(e -> {
                                overlayDebounced = false;

                            })
            );
            if (!overlayDebounced) {
                animateVisibility(binding.thumbnailLayer, visible, 500);
            }
            overlayDebounced = true;
        }

        // The flag is set before the load, so the thumbnail is requested at most once per
        // fragment. This holds even when the moment is null or has no thumb URL, and a later show
        // will not retry.
        if (!thumbnailLoaded && visible && binding.thumbnail.getDrawable() == null) {
            thumbnailLoaded = true;
            MomentModel moment = MomentSharedContext.getMoment(position);
            if (null != moment && !TextUtils.isEmpty(moment.thumb)) {
                RequestBuilder<Drawable> builder = Glide.with(this).load(moment.thumb);
                RequestOptions options = new RequestOptions();
                if (VideoModelKt.isPortrait(moment.video)) {

                } else {
                    options.transform(new GlideUtils.Rotate(90.0F));
                }
                builder
                        .apply(options)
                        .into(binding.thumbnail);
            }
        }
    }

    /**
     * Clears any state saved by a network pause so that a later resume cannot override this
     * explicit start.
     */
    private void onMomentActivated(int position) {
        if (momentIndex == position) {
            savedPlayWhenReady = null;
            started = true;
            prepareSource();
            playerView.play();
        }
    }

}
