package tv.vlive.ui.playback.component;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.FragmentActivity;

import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.TrackInfo;
import com.naver.media.nplayer.background.BackgroundPlayer;
import com.naver.media.nplayer.cast.CastManager;
import com.naver.media.nplayer.extension.StereoModeExtension;
import com.naver.media.nplayer.rx.RxPlayer;
import com.naver.media.nplayer.ui.ScalableFrameLayout;
import com.naver.support.util.ColorUtils;
import com.naver.support.util.DimensionUtils;
import com.naver.support.util.ListUtils;
import com.naver.support.util.ObjectUtils;
import com.naver.support.util.PaletteUtils;
import com.naver.support.util.ViewUtils;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.databinding.FragmentPlaybackVideoBinding;
import com.naver.vapp.databinding.ViewPlaybackCastBinding;
import com.naver.vapp.databinding.ViewPlaybackDebugBinding;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.setting.Language;
import com.naver.vapp.setting.VSettings;
import com.naver.vapp.utils.AbTest;
import com.naver.vapp.utils.ImageUtil;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.naver.vapp.shared.V;
import tv.vlive.application.PlaybackManager;
import tv.vlive.application.StickManager;
import tv.vlive.feature.playback.PlaybackDebug;
import tv.vlive.feature.playback.PlaybackError;
import tv.vlive.feature.playback.PlaybackPreferences;
import tv.vlive.feature.playback.model.SubtitleTrack;
import tv.vlive.feature.playback.model.VideoTrack;
import tv.vlive.feature.playback.player.VLivePlayer;
import tv.vlive.feature.playback.player.log.FieldTestLogUtils;
import tv.vlive.feature.playback.source.PlaybackSource;
import tv.vlive.feature.playback.source.VideoSource;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.ModelComparators;
import tv.vlive.model.Null;
import tv.vlive.model.Stick;
import app.stick.util.StickUtils;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.playback.AbTestPlaybackLogManager;
import tv.vlive.ui.playback.PlaybackActivity;
import tv.vlive.ui.playback.PlaybackContext;
import tv.vlive.ui.playback.VideoInfoManager;
import tv.vlive.ui.playback.log.GoogleAnalyticsLog;
import tv.vlive.ui.playback.viewmodel.GradationViewModel;
import tv.vlive.ui.playback.widget.PlaybackView;
import tv.vlive.util.Logger;
import com.naver.vapp.shared.util.ToastUtil;

public class VideoFragment extends PlaybackBaseFragment {

    private static final Logger logger = Logger.create("VideoFragment");

    // #14141a
    @ColorInt private static final int defaultBackgroundColor = Color.parseColor("#14141a");

    // #66000000
    @ColorInt private static final int scrimColor = Color.parseColor("#66000000");
    private static final ObservableBoolean overlayVisible = new ObservableBoolean(true);

    private CompositeDisposable disposables;
    private GradationViewModel gradationViewModel;
    private FragmentPlaybackVideoBinding binding;
    private PlaybackView playerView;
    private ViewPlaybackDebugBinding debugBinding;
    private ViewPlaybackCastBinding castBinding;
    private Dialog networkDialog;

    private int pendingIndex;
    private Boolean pendingPlayWhenReady;
    private boolean resumeFromBackground;
    private boolean movingToBackground;
    private boolean started;
    private Float lastAlpha;

    public static VideoFragment newInstance() {
        return new VideoFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disposables = new CompositeDisposable();
        gradationViewModel = new GradationViewModel(getActivity(), lifecycle());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_playback_video, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.clear();
        if (playerView != null) {
            if (playerView.getPlaybackState().isPlaying()) {
                GoogleAnalyticsLog.VIDEO_END.send(getActivity());
            }
            playerView.reset();
            playerView.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        playerView.sendAction("com.naver.media.nplayer.ACTION_LIFECYCLE_ON_PAUSE");
    }

    @Override
    public void onResume() {
        super.onResume();
        // A finished live stream is not resumed.
        if (context().currentVideo() != null && VideoModelKt.isLive(context().currentVideo())
                && context().playbackState.get().state == NPlayer.State.ENDED) {
            return;
        }
        if (context().timeline.get() == VLivePlayer.Timeline.AD
                && (PlaybackManager.from(getActivity()).isInPictureInPicture()
                || PlaybackManager.from(getActivity()).isInBackgroundPlayback()
                || PlaybackManager.from(getActivity()).isInPopupPlayback())) {
            // The first check repeats the outer condition, so in this branch only the else part
            // runs.
            if (context().timeline.get() != VLivePlayer.Timeline.AD && context().isContentPlaying()) {
                context().reloadPlayback();
            } else {
                playerView.sendAction("com.naver.media.nplayer.ACTION_LIFECYCLE_ON_RESUME", context().timeline.get());
            }
        } else {
            if (!isCasting() && !context().casting.get()) {
                playerView.sendAction("com.naver.media.nplayer.ACTION_LIFECYCLE_ON_RESUME", context().timeline.get());
            }
        }
        syncCastUi();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The flag is consumed right away so that only one onStart restores background playback.
        boolean restoreBackground = resumeFromBackground
                || PlaybackManager.from(getActivity()).isInBackgroundPlayback();
        resumeFromBackground = false;
        if (restoreBackground) {
            VideoSource backgroundSource = PlaybackManager.from(getActivity()).getPlaybackSource();
            if (backgroundSource != null) {
                logger.info("restore background playback: " + backgroundSource);
                VideoSource currentSource = context().currentSource();
                // While casting a castable source that differs from the background one, the cast
                // source wins. A different source forces a reset in restartPlayback.
                VideoSource sourceToRestore = (CastManager.isConnected(getActivity())
                        && PlaybackSource.isCastable(currentSource)
                        && currentSource != backgroundSource) ? currentSource : backgroundSource;
                context().restartPlayback(sourceToRestore, sourceToRestore != backgroundSource);

                return;
            }
        }

        VideoSource source = context().currentSource();
        // Playback starts from onStart only the first time and only with a source; later starts
        // just resume a pending pause.
        if (started || source == null) {
            if (playerView.getPlaybackState().isPlaying()) {
                if (isPlayableNow(context().currentSource())) {
                    resumePendingPlayback();
                } else {
                    disposeOnDestroy(showNetworkAlertDialog("onStart()")
                        .subscribe(changed -> {
                            if (changed) {
                                VSettings.setMobileNetworkAllowed(true);
                                resumePendingPlayback();
                            } else {
                                context().finish();
                            }
                        })
                    );
                }
            }
        } else {
            logger.info("start playback: " + source);
            context().startPlayback(source);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Going to the background is turned off for ads and blocked or restricted states, but
        // casting always turns it back on. In PiP the background support of the video decides.
        boolean goBackground = isPlaybackActive() && isBackgroundAllowed();
        if (context().isInPictureInPicture()) {
            goBackground = PlaybackManager.from(getActivity()).isSupportBackgroundPlayback(context().currentVideo());
        }
        movingToBackground = false;

        if (context().timeline.get() == VLivePlayer.Timeline.AD) {
            goBackground = false;
        }

        if (context().backgroundBlocked.get() || context().backgroundRestricted.get()) {
            goBackground = false;
        }

        boolean isCasting = isCasting();
        if (isCasting) {
            goBackground = true;
        }

        boolean supportPictureInPicture = PlaybackManager.from(getActivity())
                .isSupportPictureInPicture(context().currentVideo());
        boolean supportBackgroundPlayback = PlaybackManager.from(getActivity())
                .isSupportBackgroundPlayback(context().currentVideo());

        // Even when going to the background, the player is still stopped in PiP without background
        // support, on COMING_SOON, or when nothing can keep it running.
        if (goBackground) {
            if ((context().isInPictureInPicture() && !supportBackgroundPlayback)
                    || context().timeline.get() == VLivePlayer.Timeline.COMING_SOON
                    || ((!supportPictureInPicture
                    && !supportBackgroundPlayback
                    && !isCasting))
                    ) {
                playerView.sendAction("com.naver.media.nplayer.ACTION_LIFECYCLE_ON_STOP", context().timeline.get());
            }
        } else {
            playerView.sendAction("com.naver.media.nplayer.ACTION_LIFECYCLE_ON_STOP", context().timeline.get());
        }

        // An open network dialog is dismissed here, and neither power saving nor background
        // handoff runs on that stop.
        if (networkDialog != null && networkDialog.isShowing()) {
            networkDialog.dismiss();
            networkDialog = null;
        } else if (VLivePlayer.isPowerSavingMode(playerView)) {
            logger.info("onStop(). POWER_SAVING_MODE: stopPlayback");
            PlaybackManager.from(getActivity()).stopPlayback();
        } else {
            // If background handoff fails or is not allowed, the play state is stored and the
            // player paused, so onStart or a network change can resume it.
            if (goBackground && (CastManager.isConnected(getActivity()) || supportBackgroundPlayback)
                    && BackgroundPlayer.start(playerView, true)) {
                resumeFromBackground = true;
            } else {
                pendingPlayWhenReady = playerView.getPlayWhenReady();
                playerView.setPlayWhenReady(false);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        playerView = binding.playerView;
        binding.gradation.setViewModel(gradationViewModel);
        if (PlaybackDebug.SHOW_INFO.isEnabled(getActivity())) {
            binding.debugStub.setOnInflateListener((stub, inflated) -> {
                debugBinding = (ViewPlaybackDebugBinding) binding.debugStub.getBinding();
                bindDebugViews();
            });
            binding.debugStub.getViewStub().setVisibility(View.VISIBLE);
        }
        binding.castStub.setOnInflateListener((stub, inflated) -> {
            castBinding = (ViewPlaybackCastBinding) binding.castStub.getBinding();
            updateCastUi();
        });
        subscribeToPlayer();
    }

    private void syncCastUi() {
        if (isCasting()) {
            updateCastUi();
        } else if (binding != null && castBinding != null) {
            // A fully opaque cast overlay with no cast in progress is taken as stale, and casting
            // is reset.
            if (castBinding.castLayout.getAlpha() == 1f) {
                context().casting.set(false);
                updateCastUi();
            }
        }
    }

    private void bindDebugViews() {
        disposeOnDestroy(Observable.merge(
                context().playbackState,
                context().uiState,
                context().fullScreen.changes(),
                context().expandRatio
        ).subscribe(it -> {
            boolean show = context().isPrepared()
                    && !context().hasError()
                    && context().isVisible()
                    && context().expandRatio.get() == 1f;
            setVisible(debugBinding.debugText, show);
        }));

        disposeOnDestroy(Observable.merge(
                context().bandwidth,
                context().downstreamTrack
        ).subscribe(it -> {
            long bitrate = context().bandwidth.get();
            long avgBitrate = context().averageBandwidth.get();
            TrackInfo downstreamTrack = context().downstreamTrack.get();
            StringBuilder info = new StringBuilder();
            info.append("Bitrate: ").append(bitrate / 1000d)
                    .append("\nAvg Bitrate ").append(avgBitrate / 1000d)
                    .append("\nDownstream: ").append(VideoTrack.describe(downstreamTrack))
                    .append("\nABR Policy: ").append(
                    V.Preference.BUFFER_ABR_POLICY.get(getActivity()) || AbTest.INSTANCE.isBufferAdaptivePolicy() ? "buffer" : "bandwidth"
            )   .append("\n");
            List<TrackInfo> tracks = playerView.getTracks(1);
            if (!ListUtils.isEmpty(tracks)) {
                info.append("\n");
                int pos = 0;
                for (TrackInfo track : TrackInfo.sorted(tracks)) {
                    if (track.isAuto()) {
                        continue;
                    }
                    info.append("#").append(pos++).append(" ").append(VideoTrack.describe(track)).append("\n");
                }
            }
            debugBinding.debugText.setText(info.toString());
        }));
    }

   private boolean isCasting() {
        return PlaybackSource.isCastable(context().currentSource())
                && CastManager.isConnected(getContext());
   }

    private boolean isPlaybackLocked() {
        return context().unmeteredNetwork.get();
    }

    private boolean isPortraitPopupAllowed() {
        return context().currentVideo() != null
                && context().currentVideo().getScreenOrientation() != null
                && !PlaybackManager.from(getActivity()).isInBackgroundPlayback()
                && !PlaybackManager.from(getActivity()).isInPopupPlayback()
                && !PlaybackManager.from(getActivity()).isInPictureInPicture()
                && !V.Preference.ROTATION_LOCKED.get(getActivity())
                && !VideoModelKt.isPortrait(context().currentVideo())
                && isPortrait()
                && !context().isShowing(PlaybackContext.UiComponent.CONNECT_REAL_LIGHT_STICK);
    }

    private void onNetworkChanged() {
        // Does nothing while disconnected. The dialog is shown only after playback has started and
        // only when none is open.
        if (!context().networkConnected.get()) {
            return;
        }
        if (isPlayableNow(context().currentSource())) {
            if (networkDialog != null && networkDialog.isShowing()) {
                networkDialog.dismiss();
                networkDialog = null;
            }
            resumePendingPlayback();
        } else if (started) {
            if (networkDialog == null || !networkDialog.isShowing()) {
                if (playerView.getPlaybackState().isPlaying()) {
                    // Pauses before asking, keeping the play state so OK can resume it.
                    pendingPlayWhenReady = playerView.getPlayWhenReady();
                    playerView.setPlayWhenReady(false);
                }
                disposeOnDestroy(showNetworkAlertDialog("onCheckNetwork")
                    .subscribe(changed -> {
                        if (changed) {
                            VSettings.setMobileNetworkAllowed(true);
                            resumePendingPlayback();
                        } else {
                            context().finish();
                        }
                    })
                );
            }
        }
    }

    private void replayCurrentSource() {
        VideoSource currentSource = context().currentSource();
        if (currentSource != null) {
            currentSource.setReplay(true);
            startPlayback2(currentSource, true);
        }
    }

    private boolean resumePendingPlayback() {
        logger.debug("resumeIfPending: pendingPlayWhenReady=" + pendingPlayWhenReady);

        boolean resumed = false;
        // Resumes only when a pause was recorded with playWhenReady true. The pending value is
        // cleared either way, so a second call does nothing.
        if (Boolean.TRUE.equals(pendingPlayWhenReady)) {
            playerView.setPlayWhenReady(pendingPlayWhenReady);
            // Live playback jumps to the buffered edge so it does not resume behind the live
            // point.
            if (context().timeline.get() == VLivePlayer.Timeline.LIVE) {
                playerView.seekTo(playerView.getBufferedPosition());
            }
            resumed = true;
        }
        pendingPlayWhenReady = null;
        return resumed;
    }

    private Observable<Boolean> showNetworkAlertDialog(String caller) {
        // Returns an empty stream while a dialog is already open or PiP is showing, so callers
        // neither resume nor finish.
        if ((networkDialog != null && networkDialog.isShowing())
                || context().pictureInPictureState.get() == PlaybackContext.PictureInPictureState.SHOWING) {
            logger.warn("showNetworkAlertDialog: already shown..., caller=" + caller);

            return Observable.empty();
        }
        logger.warn("showNetworkAlertDialog!, caller=" + caller);

        // Emits true for OK and false for Cancel or back, and completes on dismiss. Dismiss also
        // clears networkDialog so a new dialog can open.
        return Observable.create(emitter ->
            networkDialog = new VDialogBuilder(getActivity())
                .setMessage(R.string.alert_changed_network)
                .setPositiveButton2(R.string.ok, (d, w) -> {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(true);
                    }
                    d.dismiss();
                })
                .setNegativeButton(R.string.cancel, (d, w) -> {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(false);
                    }
                    d.dismiss();
                })
                .setOnCancelListener((DialogInterface.OnCancelListener)  d -> {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(false);
                    }
                }).setOnDismissListener((DialogInterface.OnDismissListener) d -> {
                    logger.warn("showNetworkAlertDialog dismissed!");
                    networkDialog = null;
                    if (!emitter.isDisposed()) {
                        emitter.onComplete();
                    }
                }).show()
        );
    }

    private Observable<VideoSource> resolveLightStick(VideoSource source) {
        VideoModel video = source.getVideo();
        // With no light sticks the source passes through untouched. With sticks but none activated
        // or downloaded, the list is published unchanged and nothing is downloaded.
        if (ListUtils.isEmpty(video.getLightSticks())) {
            return Observable.just(source);
        }

        StickManager stickManager = StickManager.from(applicationContext());
        Stick activeStick = stickManager.getActivatedStick(video.getLightSticks());
        if (activeStick == null) {
            logger.debug("no activated stick!");
            activeStick = stickManager.getLastDownloadStick(video.getLightSticks());
            if (activeStick == null) {
                logger.debug("no download stick!");
                PlaybackContext.StickList sticks = new PlaybackContext.StickList();
                sticks.addAll(video.getLightSticks());
                context().sticks.update(sticks);
                return Observable.just(source);
            }
        }

        return stickDownloader()
            .download(activeStick)
            .map(stick -> {
                PlaybackContext.StickList sticks = new PlaybackContext.StickList();
                sticks.addAll(video.getLightSticks());
                // Swaps in the downloaded stick at its seq position. It is auto-selected only
                // once, only if usable, and only while nothing is selected yet.
                int index = ListUtils.indexOf(sticks, it -> it.stickSeq == stick.stickSeq);
                if (index >= 0) {
                    sticks.set(index, stick);
                }
                context().sticks.update(sticks);

                if (StickUtils.isUsable(stick)
                        && !context().stickAutoSelected.get()
                        && context().selectedStick.get() == Null.STICK) {
                    context().selectedStick.update(stick);
                    context().stickAutoSelected.update(true);
                }

                return source;
            });
    }

    private void updateCastUi() {
        boolean isCasting = context().casting.get();
        logger.debug("updateCastUi: casting=" + isCasting + ", castBinding=" + castBinding);
        if (!isCasting) {
            if (castBinding == null) {
                return;
            }
            setVisible(castBinding.getRoot(), false);
            return;
        }

        // The first call only inflates the stub; the inflate listener calls back here to fill the
        // views.
        if (castBinding == null) {
            ViewStub stub = binding.castStub.getViewStub();
            if (stub == null) {
                return;
            }
            stub.setVisibility(View.VISIBLE);
        } else {
            setVisible(castBinding.getRoot(), true);
            castBinding.getRoot().setAlpha(1f);
            VideoModel video = context().currentVideo();
            if (video != null) {
                ImageUtil.load(castBinding.thumbnail, video.getThumb(), "HALF", null, null, false, null);
            }
            CastManager.DeviceInfo deviceInfo = CastManager.getInstance(getActivity()).getConnectedDevice();
            String deviceName = "";
            if (deviceInfo != null) {
                deviceName = String.format(getString(R.string.playing_on), deviceInfo.getName());
            }
            castBinding.deviceName.setText(deviceName);
        }
    }

    private void setOverlayVisible(boolean visible) {
        overlayVisible.set(visible);
    }

    private boolean isPlayableNow(VideoSource source) {
        // Offline sources can always play; otherwise playback needs the unmetered network flag or
        // the mobile-data permission.
        if (source != null && source.isOffline()) {
            return true;
        }

        return isPlaybackLocked() || VSettings.isMobileNetworkAllowed();
    }

    private void selectSubtitle(String trackId) {
        String categoryId = null;
        String categoryName;
        // A null id turns subtitles off and clears the saved language.
        if (trackId == null) {
            playerView.selectTrack(2, null);
            context().selectedSubtitleTrack.set("");
            categoryName = "Off";
        } else {
            TrackInfo selectedTrack = TrackInfo.find(context().subtitleTracks.get(), trackId);
            if (selectedTrack == null) {
                return;
            }
            SubtitleTrack selectedSubtitle = new SubtitleTrack(selectedTrack);
            playerView.selectTrack(2, selectedTrack.getId());
            context().selectedSubtitleTrack.set(selectedTrack.getId());
            categoryName = selectedSubtitle.getLabel();

            Locale locale = selectedSubtitle.getLocale();
            if (locale != null) {
                categoryId = locale.toString();
            }
        }
        AnalyticsLogger.getInstance().logSubtitleSelected(categoryName, context().currentVideo());
        PlaybackPreferences.setSubtitleLanguage(getActivity(), categoryId);
    }

    private void onPlaybackError(Throwable e) {
        logger.info("Playback.onError: " + e);

        setLoading(true);
        context().error.set(e);

        if (NetworkUtil.isNetworkAvailable()) {
            PlaybackError error = context().getError();
            if (error != null && error.reason == PlaybackError.Reason.BAD_BROADCAST) {
                Toast.makeText(getActivity(), getString(R.string.vod_https_toast), Toast.LENGTH_SHORT).show();
            }
        }

        PlaybackError error = context().getError();
        // An internal player error is retried once per video while restart and retry are allowed,
        // skipping the pre-roll ad. The error cache marks the attempt and is cleared two seconds
        // after the first rendered frame.
        if (error != null
                && error.reason == PlaybackError.Reason.EXO_INTERNAL_ERROR
                && PlaybackManager.canRestart(getActivity(), context().video.get().getVideoSeq())
                && context().canRetry()
                && context().currentSource() != null) {
            logger.error(error.reason + " resetAndRePrepare Playback");
            PlaybackManager.setErrorCache(getActivity(), context().video.get().getVideoSeq());
            context().show(PlaybackContext.UiComponent.BUFFERING);
            context().currentSource().setSkipPreAd(true);
            context().startPlayback(context().currentSource());

            return;
        }

        // Any other error resets the context and shows the error UI.
        context().reset();
        context().show(PlaybackContext.UiComponent.ERROR);
    }

    private void setLoading(boolean isLoading) {
        setVisible(binding.loading, isLoading);
    }

    private void selectVideoTrack(String selectedTrackId) {
        for (TrackInfo track : context().videoTracks.get()) {
            if (!track.getId().equals(selectedTrackId)) {
                continue;
            }
            boolean isAutoTrack = track.isAuto();
            // The height is saved as the width and the bitrate as the height; auto selection saves
            // 0 for both. These two values are read back later as the preferred height and
            // bitrate.
            int selectedWidth = isAutoTrack ? 0 : track.getHeight();
            int selectedHeight = isAutoTrack ? 0 : track.getBitrate();
            PlaybackPreferences.setPreferredVideoTrack(getActivity(), selectedWidth, selectedHeight);
            playerView.selectTrack(1, track.getId());
            context().selectedVideoTrack.set(track.getId());
            AnalyticsLogger.getInstance().logResolutionSelected(isAutoTrack ? "Auto" : VideoTrack.getLabel(track), context().currentVideo());
        }
    }

    private void startVerifiedPlayback(VideoSource source) {
        VideoModel videoModel = source.getVideo();

        Pair<Integer,Integer> userPreferredTrack = PlaybackPreferences.getPreferredVideoTrack(getActivity(), videoModel);
        PlaybackManager playbackManager = PlaybackManager.from(getActivity());
        source.setPreferredVideoHeight(userPreferredTrack.first).setPreferredBitrate(userPreferredTrack.second);
        source.extra("source.metadata.title", "#" + videoModel.getVideoSeq());

        boolean playWhenReady = true;
        // When taking over a running background player, keep its play state and low latency (flag
        // 8) if the context is still at normal latency.
        if (playbackManager.isInBackgroundPlaybackWith(source)) {
            playWhenReady = playbackManager.getPlayWhenReady();
            // flag 8: low latency
            if (playbackManager.getPlaybackSource().hasFlags(8)
                    && context().latency.get() == PlaybackContext.Latency.NORMAL) {
                context().latency.set(PlaybackContext.Latency.LOW);
            }
        }
        // Flag 8 is added only if low latency is both chosen and supported for this video.
        if (context().latency.get().isLow() && playbackManager.isSupportLowLatency(getActivity(), videoModel)) {
            source.addFlags(8);
        }

        logger.warn("startPlaybackWithVerifiedSource: playWhenReady=" + playWhenReady + ", source=" + source);

        if (isPlayableNow(source)) {
            playerView.setSource(source, playbackManager.getFactory());
            playerView.setPlayWhenReady(playWhenReady);
        } else {
            boolean oldPlayWhenReady = playWhenReady;
            disposeOnDestroy(showNetworkAlertDialog("startPlayback()")
                .subscribe(changed -> {
                    if (changed) {
                        VSettings.setMobileNetworkAllowed(true);
                        playerView.setSource(context().currentSource(), PlaybackManager.from(getActivity())
                                .getFactory());
                        playerView.setPlayWhenReady(oldPlayWhenReady);
                    } else {
                        context().finish();
                    }
                })
            );
        }
    }

    private void subscribeToPlayer() {
        binding.setOverlayVisible(overlayVisible);
        playerView.setKeepScreenOnWhilePlaying(true);

        disposeOnDestroy(Observable.merge(context().networkConnected.changes(), context().unmeteredNetwork)
            .subscribe(it -> onNetworkChanged())
        );

        disposeOnDestroy(RxPlayer.stateChanges(playerView)
            .subscribe(pair -> {
                // The previous state must be saved before the new one is set, because the
                // buffering-time step below reads it.
                context().previousPlaybackState.set(context().playbackState.get());
                context().playbackState.set(new PlaybackContext.PlaybackState(pair.state, pair.playWhenReady));
                NPlayer.State state = pair.state;
                if (state == NPlayer.State.BUFFERING) {
                    context().bufferingStartTime.set(System.currentTimeMillis());
                    setLoading(false);
                } else if (state == NPlayer.State.ENDED) {
                    setLoading(true);
                } else {
                    if (context().previousPlaybackState.get().state == NPlayer.State.BUFFERING) {
                        long bufferingStartedTime = context().bufferingStartTime.get();
                        // Adds this buffering stretch to the running total, so bufferingDuration
                        // holds the sum of all stalls and not just the last one.
                        long bufferingTime = System.currentTimeMillis() - bufferingStartedTime + context().bufferingDuration.get();
                        context().bufferingDuration.set(bufferingTime);
                    }
                    setLoading(false);
                }
            })
        );

        disposeOnDestroy(RxPlayer.subtitles(playerView)
                .subscribe(binding.subtitleView::setSubtitle)
        );

        binding.subtitleView.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        final int normalSizePadding = DimensionUtils.dpToPx(getActivity(), 15.0F);
        final int smallSizePadding = DimensionUtils.dpToPx(getActivity(), 8.0F);
        disposeOnDestroy(context().fullScreen.changes()
                .subscribe(it -> {
                    if (it) {
                        binding.subtitleView.setTextSize(1, 15.5f);
                        binding.subtitleView.setPadding(0, 0, 0, normalSizePadding);
                    } else {
                        binding.subtitleView.setTextSize(1, 13.5f);
                        binding.subtitleView.setPadding(0, 0, 0, smallSizePadding);
                    }
                })
        );

        disposeOnDestroy(RxPlayer.actionEvents(playerView)
            .subscribe(event -> {
                if ("com.naver.media.nplayer.ACTION_PLAYBACK_SPEED".equals(event.action)) {
                    float speed = 1;
                    if (event.extras != null) {
                        speed = event.extras.getFloat("speed", 1);
                    }
                    context().playbackSpeed.set(speed);
                } else if (PlaybackManager.from(getActivity()).isSupportMediaCast()) {
                    if (CastManager.ACTION_CONNECTED.equals(event.action)) {
                        context().casting.set(true);
                        updateCastUi();
                    } else if (CastManager.ACTION_DISCONNECTED.equals(event.action)) {
                        context().casting.set(false);
                        updateCastUi();
                    } else if (CastManager.isConnected(getActivity()) && context().isContentPlaying()) {
                        context().casting.set(true);
                        updateCastUi();
                    }
                } else {
                    context().casting.set(false);
                    updateCastUi();
                }
            })
        );

        // event type 1: prepared
        disposeOnDestroy(Observable.merge(
                RxPlayer.events(playerView)
                        .filter(it -> it.type == 1)
                        .map(it -> "Prepared"),
                RxPlayer.actionEvents(playerView)
                        .filter(it -> BackgroundPlayer.ACTION_RESTORED.equals(it.action))
                        .filter(it -> context().videoTracks.get().isEmpty())
                        .observeOn(RxSchedulers.mainThread())
        ).map(it -> "Restored").subscribe(it -> {
                logger.info("setup tracks: '" + it + "'");
                List<TrackInfo> tracks = TrackInfo.sorted(playerView.getTracks(1));
                int preferredHeight = PlaybackPreferences.getMaxVideoHeight(getActivity());

                // Repeatedly drops the first non-auto track whose shorter side exceeds the
                // preferred height, always keeping at least one track; paid videos keep every
                // track.
                while (tracks.size() > 1 && !VideoModelKt.isPaidVideo(context().video.get())) {
                    int popupPos = -1;
                    for (int i = 0; i < tracks.size(); ++i) {
                        TrackInfo track = tracks.get(i);
                        // Uses the shorter side so portrait and landscape tracks compare the same
                        // way, e.g. 1080x1920 counts as 1080.
                        int size = track.getHeight() > track.getWidth() ? track.getWidth() : track.getHeight();
                        if (!track.isAuto() && size > preferredHeight) {
                            popupPos = i;
                            break;
                        }
                    }

                    if (popupPos < 0) {
                        break;
                    }

                    tracks.remove(popupPos);
                }
                context().videoTracks.set(tracks);
                List<TrackInfo> subtitles = playerView.getTracks(2);
                context().subtitleTracks.set(subtitles);

                TrackInfo selectedTrack = playerView.getSelectedTrack(1);
                logger.debug("selected video track: " + selectedTrack);
                context().selectedVideoTrack.set(selectedTrack == null ? "" : selectedTrack.getId());

                selectedTrack = playerView.getSelectedTrack(2);
                logger.debug("selected subtitle track: " + selectedTrack);
                context().selectedSubtitleTrack.set(selectedTrack == null ? "" : selectedTrack.getId());

                String language = PlaybackPreferences.getSubtitleLanguage(getActivity());
                // Reselects the saved subtitle language by locale; the first match wins.
                if (language != null) {
                    Locale oldLocale = new Language(language).toLocale();
                    for (TrackInfo sub : subtitles) {
                        SubtitleTrack st = new SubtitleTrack(sub);
                        if (ObjectUtils.equals(oldLocale, st.getLocale())) {
                            playerView.selectTrack(2, st.getId());
                            context().selectedSubtitleTrack.set(st.getId());

                            break;
                        }
                    }
                }
        }));

        disposeOnDestroy(RxPlayer.errors(playerView)
            .subscribe(e -> onPlaybackError(e), e -> onPlaybackError(e))
        );
        disposeOnDestroy(RxPlayer.infos(playerView)
            .subscribe(rxNPlayerEvent -> {
                switch (rxNPlayerEvent.what) {
                    // track changed
                    case 12:
                        Bundle data = rxNPlayerEvent.extras;
                        if (data != null) {
                            try {
                                data.setClassLoader(TrackInfo.class.getClassLoader());
                                TrackInfo trackInfo = data.getParcelable("trackInfo");
                                if (trackInfo != null) {
                                    context().downstreamTrack.set(trackInfo);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                        int bitrateJumpCount = context().trackChangeCount.get() + 1;
                        context().trackChangeCount.set(bitrateJumpCount);
                        break;
                    // bandwidth estimate
                    case 13:
                        data = rxNPlayerEvent.extras;
                        if (data != null) {
                            try {
                                long bitrate = data.getLong("bandwidthBps", 0L);
                                context().bandwidth.set(bitrate);
                                // A start time of zero or less means no sample yet, so the first
                                // estimate seeds the average directly.
                                if (context().bandwidthStartTime.get() <= 0L) {
                                    context().bandwidthStartTime.set(System.currentTimeMillis());
                                    context().averageBandwidth.set(bitrate);
                                } else {
                                    long avgBitrate = context().averageBandwidth.get();
                                    long originDate = context().bandwidthStartTime.get();
                                    avgBitrate = FieldTestLogUtils.averageBandwidth(bitrate, avgBitrate, originDate);

                                    context().averageBandwidth.set(avgBitrate);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                        break;
                    // timed out
                    case 108:
                        if (!lifecycle().isForeground()) {
                            logger.info("INFO_TIMED_OUT. POWER_SAVING_MODE: stopPlayback");
                            PlaybackManager.from(getActivity()).stopPlayback();
                        }
                        break;
                    // preparing
                    case 101:
                        context().dispatch(PlaybackContext.Event.PLAYER_PREPARING);
                        break;
                    default:
                        break;
                }
            })
        );

        disposeOnDestroy(playerView.playInfoUpdates().subscribe(context().playInfo::set));

        disposeOnDestroy(playerView.positionUpdates()
            .subscribe(it -> context().position.set(
                    PlaybackContext.PlaybackPosition.of(it.position, it.bufferedPosition, it.duration)))
        );
        disposeOnDestroy(playerView.statusChanges().subscribe(context().playerStatus::set));

        disposeOnDestroy(playerView.metadataUpdates()
            .subscribe(vMetadata -> {
                if (vMetadata.status != null) {
                    context().liveStatus.set(vMetadata.status);
                }
                if (vMetadata.event != null) {
                    context().liveEvent.set(vMetadata.event);
                }
                // View count is only raised, never lowered, so stale metadata cannot move it back.
                if (vMetadata.viewCount != null && context().viewCount.get() < vMetadata.viewCount) {
                    context().viewCount.set(vMetadata.viewCount);
                }
                if (vMetadata.adDuration != null || vMetadata.adData != null) {
                    context().adInfo.set(new PlaybackContext.AdInfo(vMetadata.adDuration == null ? 0 : vMetadata.adDuration, vMetadata.adData));
                }
                if (vMetadata.liveInfo != null) {
                    context().liveInfo.set(vMetadata.liveInfo);
                }
                if (vMetadata.extraInfo != null) {
                    context().extraInfo.set(vMetadata.extraInfo);
                }
                if (vMetadata.sticks != null && VideoModelKt.hasLightStick(context().currentVideo())) {
                    PlaybackContext.StickList sticks = (PlaybackContext.StickList) context().sticks.get();
                    boolean changed = false;
                    // Like counts only ever grow; the list is pushed again only when one of them
                    // rose.
                    for (Stick oldStick : sticks) {
                        for (Stick newStick : vMetadata.sticks) {
                            if (oldStick.stickSeq == newStick.stickSeq) {
                                if (oldStick.likeCount < newStick.likeCount) {
                                    oldStick.likeCount = newStick.likeCount;
                                    changed = true;
                                }
                                break;
                            }
                        }
                    }
                    if (changed) {
                        context().sticks.update(sticks);
                    }
                }
                if (vMetadata.timeSync != null) {
                    context().timeSyncEnabled.set(vMetadata.timeSync.enable);
                    context().timeCorrectionMillis.set(vMetadata.timeSync.correctionMillis);
                }
            })
        );

        disposeOnDestroy(playerView.analyticsEvents().subscribe(it ->
                AnalyticsLogger.getInstance().logPlayerEvent(it, context().video.get()), e -> {})
        );

        disposeOnDestroy(RxPlayer.videoSizeChanges(playerView)
                .subscribe(rxNPlayerEvent -> {
                    context().videoSize.set(
                        new PlaybackContext.VideoSize(rxNPlayerEvent.width, rxNPlayerEvent.height, rxNPlayerEvent.pixelRatio)
                    );
                })
        );

        // event type 5: first frame rendered
        disposeOnDestroy(RxPlayer.events(playerView)
            .filter(event -> event.type == 5)
            .subscribe(event -> {
                context().dispatch(PlaybackContext.Event.PLAYER_RENDERED_1ST_FRAME);
                if (context().timeline.get() == VLivePlayer.Timeline.AD) {
                    // Inside the ad timeline, a first frame before the content is prepared
                    // triggers a playback reload.
                    if (!context().isPrepared()) {
                        context().reloadPlayback();
                    }
                }
                // Goes full screen after the first frame only when portrait popup rules allow it
                // and the state is still IDLE.
                if (isPortraitPopupAllowed()
                        && context().isVisible()
                        && context().playbackState.get().state == NPlayer.State.IDLE) {
                    context().setFullScreen(true);
                }
                // The entered time is set once, on the first VOD or LIVE frame.
                if (context().enteredTime.get() == 0
                        && (context().timeline.get() == VLivePlayer.Timeline.VOD
                        || context().timeline.get() == VLivePlayer.Timeline.LIVE)) {
                    context().enteredTime.set(System.currentTimeMillis());
                }
            })
        );

        // Waits two seconds after the first frame before clearing the restart cache.
        disposeOnDestroy(RxPlayer.events(playerView)
            .filter(event -> event.type == 5)
            .delay(2, TimeUnit.SECONDS, RxSchedulers.mainThread())
            .subscribe(event -> PlaybackManager.clearErrorCache(getActivity()))
        );

        disposeOnDestroy(playerView.timelineUpdates().subscribe(it -> context().timeline.set(it)));
        disposeOnDestroy(context().timeline.changes().subscribe(it -> {
            boolean isAd = it == VLivePlayer.Timeline.AD;
            setOverlayVisible(!isAd);

            switch (it) {
                case LIVE:
                case VOD:
                case COMING_SOON:
                case NONE:
                    PlaybackContext.PlaybackState state = context().playbackState.get();
                    if (state == null || state.state == NPlayer.State.IDLE) {
                        setLoading(true);
                    } else {
                        setLoading(false);
                    }
                    break;
                case PREVIEW:
                case REHEARSAL:
                case AD:
                    setLoading(false);
                    break;
            }
        }));

        disposeOnDestroy(playerView.resets()
                .map(it -> PlaybackContext.Event.PLAYER_RESET)
                .subscribe(context()::dispatch)
        );

        disposeOnDestroy(playerView.closeRequests().subscribe(it -> context().finish()));
        disposeOnDestroy(playerView.taps().subscribe(it ->
                context().dispatch(PlaybackContext.Event.TAP)
        ));
        disposeOnDestroy(context().events()
            .filter(PlaybackContext.Event.AD_LINK_CLICK::equals)
            .subscribe(it -> playerView.sendAction(VLivePlayer.ACTION_AD_CLICK))
        );

        disposeOnDestroy(context().actions()
            .filter(event -> playerView != null)
            .subscribe(event -> {
                switch (event.type) {
                    // start playback
                    case 1:
                        startPlayback2((VideoSource) event.data, event.arg1 > 0);
                        break;
                    // play
                    case 3:
                        playerView.setPlayWhenReady(true);
                        break;
                    // pause
                    case 4:
                        playerView.setPlayWhenReady(false);
                        break;
                    // toggle play / pause
                    case 8:
                        playerView.togglePlayPause();
                        break;
                    // seek to position
                    case 6: {
                        playerView.seekTo(event.arg1);
                        break;
                    }
                    // seek by offset
                    case 7: {
                        // Clamps the offset seek to the range from 0 to the duration, e.g.
                        // position 3000, offset -5000 seeks to 0.
                        long position = playerView.getCurrentPosition() + event.arg1;
                        playerView.seekTo(Math.min(Math.max(0, position), playerView.getDuration()));
                        break;
                    }
                    // replay
                    case 5: {
                        replayCurrentSource();
                        break;
                    }
                    // update ui
                    case 10: {
                        pendingIndex = (int) event.arg1;
                        updateUi(context().expandRatio.get());
                        break;
                    }
                    // select subtitle
                    case 14: {
                        selectSubtitle((String) event.data);
                        break;
                    }
                    // go home
                    case 18: {
                        moveToBack();
                        break;
                    }
                    // capture frame
                    case 19: {
                        captureFrame((int) event.arg1, (int) event.arg2);
                        break;
                    }
                    // playback speed
                    case 20: {
                        setPlaybackSpeed((float) event.data);
                        break;
                    }
                    // select video track
                    case 13: {
                        selectVideoTrack((String) event.data);
                        break;
                    }
                    // stereo mode
                    case 21: {
                        setStereoMode((int) event.arg1);
                        break;
                    }
                    // latency mode
                    case 22: {
                        onLatencyChanged((PlaybackContext.Latency) event.data);
                        break;
                    }
                    // update position
                    case 23: {
                        context().position.set(new PlaybackContext.PlaybackPosition(
                                playerView.getCurrentPosition(),
                                playerView.getBufferedPosition(),
                                playerView.getDuration()
                        ));
                        break;
                    }
                }
            })
        );

        disposeOnDestroy(Observable.merge(
                context().expandRatio.changes(),
                context().videoSize,
                context().pictureInPictureState
        ).map(it -> context().expandRatio.get()).subscribe(this::updateUi));
        disposeOnDestroy(context().scaleMode.subscribe(index -> this.pendingIndex = index));
        disposeOnDestroy(
                context().enteredTime.subscribe(enteredTime -> {
                    // The manager may be null, so it is checked on every update.
                    if (AbTestPlaybackLogManager.from(getActivity()) != null) {
                        AbTestPlaybackLogManager.from(getActivity()).setEnteredTime((long) enteredTime);
                    }
                }, e -> {}),
                context().position.subscribe(position -> {
                    VLivePlayer.Timeline timeline = context().timeline.get();
                    if (AbTestPlaybackLogManager.from(getActivity()) != null
                            && timeline == VLivePlayer.Timeline.VOD) {
                        AbTestPlaybackLogManager.from(getActivity()).setDurationTime((long) position.duration);
                    }
                }, e -> {}));

        disposeOnDestroy(context().events()
            .filter(event -> event == PlaybackContext.Event.USER_INTERACTION
                    || event == PlaybackContext.Event.USER_LEAVE_HINT)
            .subscribe(it -> playerView.sendAction(PlaybackContext.Event.USER_INTERACTION.name(),
                    context().playbackState.get().playWhenReady))
        );

        if ((getActivity() instanceof HomeActivity)
                && PlaybackManager.from(getActivity())
                .isSupportPopupPlayer(context().currentVideo())) {
            disposeOnDestroy(context().expandRatio
                    .subscribe(alpha -> {
                        // In the home popup, reaching full expand while content plays in portrait
                        // switches to full screen.
                        if (alpha >= 1f
                                && context().isVisible()
                                && context().isContentPlaying()
                                && isPortraitPopupAllowed()) {
                            context().setFullScreen(true);
                        }
                    })
            );
        }
    }

    private Observable<VideoSource> asObservable(VideoSource source) {
        return Observable.just(source);
    }

    private void startPlayback2(VideoSource source, boolean newVideo) {
        logger.warn("startPlayback: reset=" + newVideo + ", source=" + source);

        if (started) {
            GoogleAnalyticsLog.VIDEO_END.send(getActivity());
        }
        // Any pause left pending from the earlier source must not resume the new one.
        pendingPlayWhenReady = null;
        started = true;
        // Clears the earlier verify chain so a late result from a previous source cannot start
        // playback over this one.
        disposables.clear();

        if (newVideo) {
            VideoInfoManager.from(getActivity()).removeInfo(source.getVideo());
            playerView.reset();
        }
        binding.subtitleView.setSubtitle(null);

        VideoSource oldVideo = context().currentSource();
        // The source is replaced only for a new video, when there is none yet, or when the video
        // seq differs. A replay keeps the earlier replayVideoSeq, because setSource changes it.
        if (newVideo || oldVideo == null || ModelComparators.VIDEO_SEQ.compare(source.getVideo(), oldVideo.getVideo()) != 0) {
            String replayVideoSeq = context().replayVideoSeq.get();
            context().setSource(source);
            if (source.isReplay()) {
                context().replayVideoSeq.set(replayVideoSeq);
            }
        }

        disposables.add(
            source.verify(applicationContext(), true)
                .doOnNext(it -> {
                    VideoModel videoModel = it.getVideo();
                    context().video.update(videoModel);
                })
                .flatMap(this::resolveLightStick)
                .flatMap(this::asObservable)
                .subscribe(
                        source1 -> startVerifiedPlayback(source1),
                        e -> onPlaybackError(e)
                )
        );
    }

    private void onLatencyChanged(PlaybackContext.Latency latency) {
        // Null or the current latency is ignored.
        if (latency == null || context().latency.get() == latency) {
            return;
        }
        boolean oldLatency = context().latency.get().isLow();
        context().latency.set(latency);

        VideoModel video = context().currentVideo();
        switch (latency) {
            case NORMAL:
                V.Preference.LATENCY_GUIDE.set(applicationContext(), false);
                if (video != null) {
                    AnalyticsLogger.getInstance().logNormalLatency(video.getChannelName(),
                            VideoModelKt.isChannelPlusChannel(video), video.getTitle(), video.getType());
                }
                break;
            case LOW:
                V.Preference.LATENCY_GUIDE.set(applicationContext(), false);
                ToastUtil.showShortResourceToast(getContext(), R.string.ull_toast);
                if (video != null) {
                    AnalyticsLogger.getInstance().logLowLatency(video.getChannelName(),
                            VideoModelKt.isChannelPlusChannel(video), video.getTitle(), video.getType());
                }
                break;
        }

        // A restart, skipping ads and keeping the screen on, is needed only when the low or normal
        // state really flips.
        if (oldLatency != latency.isLow()) {
            VideoSource source = context().currentSource();
            if (source != null) {
                source.setSkipPreAd(true).setSkipPostAd(true);
                source.setKeepScreen(true);
                if (latency.isLow()) {
                    source.addFlags(8);
                } else {
                    source.removeFlags(8);
                }

                context().restartPlayback(source, false);
            }
        }
    }

    private void captureFrame(int width, int height) {
        Bitmap bitmap = playerView.capture(width, height);
        if (bitmap != null) {
            context().capture.update(bitmap);

        } else if ((!TextUtils.isEmpty(context().playInfo.get().getMaxResolutionPlayInfoUrl()))
                && context().isVodPlayback() && context().isContentPlaying()
                && context().playInfo.get().getMaxResolutionPlayInfoUrl().contains(".mp4")) {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(context().playInfo.get().getMaxResolutionPlayInfoUrl(), new HashMap<>());
                Bitmap bit = mediaMetadataRetriever.getFrameAtTime(context().position.get().position * 1000L);
                if (bit != null) {
                    context().capture.update(bit);
                }
            } catch (Exception e) {
                logger.error("take Capture Error : " + e);
            }
        }
    }

    private void setStereoMode(int stereoMode) {
        if (StereoModeExtension.getStereoMode(playerView) == stereoMode) {
            return;
        }
        StereoModeExtension.setStereoMode(playerView, stereoMode);
        // mode 2: cardboard
        if (stereoMode == 2) {
            context().setFullScreen(true);
            context().show(PlaybackContext.UiComponent.CARDBOARD_OVERLAY);
        }
    }

    private void setPlaybackSpeed(float speed) {
        playerView.sendAction("com.naver.media.nplayer.ACTION_PLAYBACK_SPEED", speed);
    }

    /**
     * The flag is set before the null check, so it stays set even when there is no activity.
     */
    private void moveToBack() {
        movingToBackground = true;
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity instanceof PlaybackActivity) {
            ((PlaybackActivity) activity).minimize();
        } else {
            getActivity().moveTaskToBack(false);
        }
    }

    /**
     * Scales the player between the mini popup (alpha 0) and full layout (alpha 1). Alpha is
     * forced to 1 unless this is a portrait HomeActivity with popup support, and the visible
     * layers go to 0 in picture-in-picture while the cast overlay keeps the unforced alpha.
     */
    private void updateUi(float alpha) {
        logger.debug("updateUi: " + alpha + ", isPortrait=" + isPortrait() + ", pictureInPicture=" + context().isInPictureInPicture()
                + ", size=" + binding.container.getWidth() + "x" + binding.container.getHeight());
        VideoModel video = context().video.get();
        float finalAlpha = alpha;
        if (!isPortrait()
                || video == null
                || !PlaybackManager.from(getActivity())
                .isSupportPopupPlayer(video)
                || !(getActivity() instanceof HomeActivity)) {
            alpha = finalAlpha = 1;
        }

        if (context().isInPictureInPicture()) {
            finalAlpha = 0f;
        }

        binding.subtitleView.setAlpha(finalAlpha);
        binding.playerView.sendAction(VLivePlayer.ACTION_SET_ALPHA, finalAlpha);
        binding.gradation.getRoot().setAlpha(finalAlpha);
        if (debugBinding != null) {
            debugBinding.getRoot().setAlpha(finalAlpha);
        }
        if (castBinding != null) {
            castBinding.getRoot().setAlpha(alpha);
        }

        int width = binding.container.getWidth();
        int height = binding.container.getHeight();
        // Layout sizes are unknown before the first measure, so sizing is skipped until the
        // container has a positive width and height.
        if (width <= 0 || height <= 0) {
            return;
        }

        int verticalInset = dp(56);
        int horizontalInset = dp(105);
        // Starts the background colour work only on the first call or on the first step down from
        // full size, so the palette is not recomputed on every frame of a drag.
        if (lastAlpha == null
                || (lastAlpha == 1f && alpha < 1f)) {
            // Takes the first capture within two seconds and falls back to the default colour on
            // timeout or error; the muted colour is then blended half and half with the scrim.
            disposeOnDestroy(context().capture
                .filter(it -> !(context().backgroundBlocked.get() || context().backgroundRestricted.get()))
                .timeout(2, TimeUnit.SECONDS)
                .take(1)
                .flatMap(PaletteUtils::generate)
                .map(palette -> palette.getMutedColor(defaultBackgroundColor))
                .onErrorReturn(it -> defaultBackgroundColor)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(color -> {
                    binding.background.setBackgroundColor(ColorUtils.blend(color, scrimColor, 0.5f));
                })
            );
            boolean wideSize = context().isWideScreen();
            if (context().capture.get() == null
                    && V.Version.IS_DEBUG)
                context().requestCapture(wideSize ? 360 : 640, wideSize ? 640 : 360);
        }
        if (lastAlpha == null) {
            lastAlpha = alpha;
        }

        binding.background.setAlpha(1 - alpha);

        // Ads always use scale mode 0, whatever the user picked.
        int pos = context().timeline.get() == VLivePlayer.Timeline.AD ? 0 : pendingIndex;

        boolean wideSize = context().isWideScreen();
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.playerFrame.getLayoutParams();
        ViewGroup.MarginLayoutParams playerLp = (ViewGroup.MarginLayoutParams) binding.playerView.getLayoutParams();
        binding.playerFrame.setAlpha(1 - alpha);
        if (alpha == 1f) {
            ViewUtils.reset(playerLp);
            ViewUtils.reset(lp);
            playerView.setScaleMode(pos, V.Config.ANIMATE_SCALE ? 250 : 0);
        } else {
            // Interpolates the size between the fixed insets and the container, e.g. width 1080,
            // inset 105, alpha 0.5 gives (975*0.5)+105 = 592.
            ViewUtils.setSize(playerLp, (int) ((width - horizontalInset) * alpha) + horizontalInset,
                    (int) ((height - verticalInset) * alpha) + verticalInset);
            ViewUtils.setSize(lp, playerLp.width, playerLp.height);
            float sourceAspectRatio = playerView.getAspectRatio();
            float mini = ScalableFrameLayout.computeScale(horizontalInset, verticalInset, sourceAspectRatio, wideSize ? 5 : 4, 1f);
            float big = ScalableFrameLayout.computeScale(binding.playerView.getWidth(), binding.playerView.getHeight(), sourceAspectRatio, pendingIndex, 1f);

            // Blends the scale linearly from the full-size scale at alpha 1 to the mini scale at
            // alpha 0, e.g. big 1.0, mini 0.4, alpha 0.25 gives 1.0 + (-0.6*0.75) = 0.55.
            playerView.setScale(big + (mini - big) * (1 - alpha));
        }
        lastAlpha = alpha;
        binding.container.requestLayout();
    }
}
