package tv.vlive.ui.playback.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.zentemex.player.ZenteMex;
import com.naver.support.util.ObservableValue;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.databinding.FragmentMomentPickedOverlayBinding;
import com.naver.vapp.utils.ImageChooserUtil;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.permission.PermissionGroup;
import com.naver.vapp.utils.permission.PermissionManager;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import com.naver.vapp.shared.V;
import tv.vlive.feature.playback.PlaybackSettings;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.dialog.SimpleDialog;
import tv.vlive.ui.moment.MomentEvent;
import tv.vlive.ui.moment.MomentTutorialFragment;
import tv.vlive.ui.playback.viewmodel.MomentPickedViewModel;
import tv.vlive.ui.v2Playback.V2PlaybackBaseFragment;
import tv.vlive.ui.v2Playback.V2PlaybackContext;

public class MomentPickedOverlayFragment extends V2PlaybackBaseFragment {
    private static final String TAG = "MomentPickedOverlayFragment";

    private MomentPickedViewModel viewModel;
    private FragmentMomentPickedOverlayBinding binding;

    private boolean playbackFinished = false;

    public final ObservableValue<Boolean> momentPicking = ObservableValue.of(false);
    private ObservableValue<Long> seekPosition = new ObservableValue<>(0L);
    private long startPosition = -1;
    private long endPosition = -1;
    private Bitmap capturedFrame = null;
    private boolean dialogClosed = false;

    public static MomentPickedOverlayFragment newInstance() {
        return new MomentPickedOverlayFragment();
    }

    /**
     * While the pick overlay is visible, a request to leave opens the close confirmation and
     * reports true, so the caller treats it as handled.
     */
    @Override
    public boolean isPlaybackAllowed() {
        if (getPlaybackContext().isAnyVisible(V2PlaybackContext.UiComponent.MOMENT_PICK)) {
            showCloseDialog();
            return true;
        }
        return super.isPlaybackAllowed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getPlaybackContext().isMaximized()) {
            getPlaybackContext().resizeScreen(true);
        }
        viewModel = new MomentPickedViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMomentPickedOverlayBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Coming back, unless a preview is showing, the player returns to the pick start and the
     * overlay resets, which discards any half-finished pick.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!getPlaybackContext().momentPreviewing.getValue()) {
            // A startPosition of 0 or -1 means no pick is in progress, so no seek happens.
            if (startPosition > 0) {
                getPlaybackContext().seekTo(startPosition);
            }
            resetOverlay();
        }
    }

    /**
     * Leaving the screen pauses the player and ends picking. Because momentPicking goes false, the
     * subscriber above also runs its stop path.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (getPlaybackContext().isMomentPickMode()) {
            getPlaybackContext().pause();
        }
        momentPicking.setValue(false);
    }

    private void onMomentUploaded(MomentEvent.MomentUploadDoneEvent event) {
        getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.MOMENT_PICK);
        getPlaybackContext().momentPickMode.setValue(false);
        getPlaybackContext().momentPreviewing.setValue(false);
        getPlaybackContext().play();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The binding is generated for the newer layout, whose variable is the newer view model,
        // so this fragment's record time reaches the recorded time text through the same binding
        // adapter. Its first pass runs now, so the click listeners set below are not replaced.
        binding.executePendingBindings();
        viewModel.recordTime.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                MomentPickedViewModel.bindRecordTime(binding.recordedTime, viewModel.recordTime.get());
            }
        });
        MomentPickedViewModel.bindRecordTime(binding.recordedTime, viewModel.recordTime.get());

        // Images saved by an earlier session are removed so previews only use this session's
        // frame.
        ImageChooserUtil.clearMomentDirectory();

        AnalyticsLogger.views().momentPickEntered(
                getPlaybackContext().channel.getValue().getName(),
                getPlaybackContext().channel.getValue().getChannelSeq(),
                getPlaybackContext().video.getValue().getTitle(),
                getPlaybackContext().video.getValue().getVideoSeq()
        );
        // Without album permission, the player pauses shortly after entry and the permission
        // result decides whether picking can continue. Every branch except result code 0 leaves
        // pick mode and removes the tutorial.
        if (!PermissionManager.isGranted((Context) getRxActivity(), PermissionGroup.Album)) {
            disposeOnDestroy(Observable.timer(500, TimeUnit.MILLISECONDS,RxSchedulers.mainThreadScheduler())
                    .subscribe(c -> {
                        getPlaybackContext().pause();
                    }));
            disposeOnDestroy(PermissionManager.observePermissions(getRxActivity(), PermissionGroup.Album)
                    .subscribe(result -> {
                        if (result.resultType == 0) {
                            Toast.makeText(getActivity(), R.string.moment_play_toast_pick, Toast.LENGTH_SHORT).show();
                            // Once permission is granted, playback stays paused if the tutorial
                            // has not been seen yet, since the tutorial is shown over it;
                            // otherwise playback resumes.
                            disposeOnDestroy(Observable.timer(1, TimeUnit.SECONDS, RxSchedulers.mainThreadScheduler())
                                    .subscribe(v -> {
                                        if (!V.Preference.momentTutorialShown.get(getActivity())) {
                                            getPlaybackContext().pause();
                                        } else {
                                            getPlaybackContext().play();
                                        }
                                    }));
                        } else if (result.resultType == 1) {
                            getPlaybackContext().momentPickMode.setValue(false);
                            getContextValue();
                        } else if (result.resultType == 2) {
                            VDialogHelper.showPermissionsDeniedDialog(getRxActivity(), result.permissions, new VDialogHelper.OnDialogDeniedListener() {
                                @Override
                                public void onDismiss() {
                                    getPlaybackContext().momentPickMode.setValue(false);
                                    getContextValue();
                                }

                                @Override
                                public void onConfirm() {
                                    getPlaybackContext().momentPickMode.setValue(false);
                                    getContextValue();
                                }
                            });
                        }else{
                            SimpleDialog.builder(getActivity())
                                    .setMessage(R.string.error_temporary)
                                    .show()
                                    .subscribe();
                            getPlaybackContext().momentPickMode.setValue(false);
                            getContextValue();
                        }
                    }, ex -> MomentEvent.logError(TAG, ex)));
        }
        resetOverlay();

        // Restores the playback UI once the moment pick overlay is hidden
        disposeOnDestroy(getPlaybackContext().observeHide(V2PlaybackContext.UiComponent.MOMENT_PICK)
                .subscribe(component -> {
                    if (getPlaybackContext().isAnyVisible(V2PlaybackContext.UiComponent.ERROR)) {
                        return;
                    }
                    String code = "Moment_pick";

                    AnalyticsLogger.logMatching(code::equals);
                    getPlaybackContext().watchMode.setValue(false);
                    getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.VOD_OVERLAY);
                    getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.CHAT);
                    getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.LIKE);
                    getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.SEEK_OVERLAY);

                    if (CoachMarkOverlayFragment.isCoachMarkPending(getActivity())) {
                        getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.COACH_MARK_OVERLAY);
                    }
                }, ex -> MomentEvent.logError(TAG, ex)));

        // Picking always runs at speed 100, and every overlay that could cover the pick controls
        // is hidden.
        getPlaybackContext().setPlaybackSpeed(100);
        getPlaybackContext().watchMode.setValue(false);
        getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.LIVE_OVERLAY);
        getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.VOD_OVERLAY);
        getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.CHAT);
        getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.LIKE);
        getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.COACH_MARK_OVERLAY);
        getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.MOMENT_TAIL);

        // FINISHED is acted on only once per session. playbackFinished is cleared again by
        // resetOverlay. Autoplay is switched off so the video does not restart, and pick mode is
        // left.
        disposeOnDestroy(getPlaybackContext().playerState.observeWithCurrent().map(state -> state)
                .subscribe(state -> {
                    if (state == ZenteMex.State.FINISHED && !playbackFinished) {
                        playbackFinished = true;

                        if (getPlaybackContext().getPlayerSource() != null) {
                            getPlaybackContext().getPlayerSource().setAutoPlay(false);
                        }

                        getPlaybackContext().momentPickMode.setValue(false);
                    }
                }, ex -> MomentEvent.logError(TAG, ex)));

        // Turning picking on moves the video into place for its current size. Turning it off,
        // whether by Done, the cap or the end of the video, seeks back to the start and begins the
        // preview. In the state-5 lifecycle case, when playback has not finished, only a toast is
        // shown.
        disposeOnDestroy(momentPicking.subscribe(picking -> {
            if (picking) {
                getPlaybackContext().resizeVideo(
                        getPlaybackContext().videoSize.getValue().getWidth(),
                        getPlaybackContext().videoSize.getValue().getHeight());
            } else {
                if (lifecycle().getState() == 5 && !playbackFinished) {
                    Toast.makeText(getActivity(), R.string.moment_play_toast_04, Toast.LENGTH_SHORT).show();
                } else {
                    getPlaybackContext().seekTo(startPosition);
                    animateView(binding.loadingView, true);
                    getPlaybackContext().momentPreviewing.setValue(true);
                }
            }
        }, ex -> MomentEvent.logError(TAG, ex)));

        // Only frames delivered during pick mode are kept. The last one becomes the preview image,
        // so it stays null until a thumbnail arrives in this mode.
        disposeOnDestroy(getPlaybackContext().thumbnail.subscribe(thumbnail -> {
            if (thumbnail != null && getPlaybackContext().isMomentPickMode()) {
                capturedFrame = thumbnail;
            }
        }, ex -> MomentEvent.logError(TAG, ex)));


        // Pop-in for the pick button. It grows from 0.9 to 1.0 over 200 ms, overshoots to 1.1,
        // then settles back, while fading from 0.4 to full opacity over 400 ms. The second and
        // third scales rely on their start offsets to run after the first.
        ScaleAnimation scale1 = new ScaleAnimation(
                0.9f, 1.0f, 0.9f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scale1.setInterpolator(new DecelerateInterpolator());
        scale1.setDuration(200);


        ScaleAnimation scale2 = new ScaleAnimation(
                1.0f, 1.1f, 1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scale2.setStartOffset(200);
        scale2.setInterpolator(new DecelerateInterpolator());
        scale2.setDuration(100);


        ScaleAnimation scale3 = new ScaleAnimation(
                1.1f, 1.0f, 1.1f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scale3.setStartOffset(100);
        scale3.setInterpolator(new AccelerateInterpolator());
        scale3.setDuration(100);

        AlphaAnimation aniAlpha = new AlphaAnimation(0.4f, 1.0f);
        aniAlpha.setInterpolator(new AccelerateInterpolator());
        aniAlpha.setDuration(400);

        AnimationSet set = new AnimationSet(true);
        set.addAnimation(scale1);
        set.addAnimation(scale2);
        set.addAnimation(scale3);
        set.addAnimation(aniAlpha);

        binding.pick.startAnimation(set);

        disposeOnDestroy(RxView.clicks(binding.pick).subscribe(
                v -> {
                    // A click is ignored during ads or while the player is in a non-playable
                    // state.
                    if (getPlaybackContext().adPlaying.getValue()) {
                        return;
                    }
                    if (!PlaybackSettings.isPlayable(getPlaybackContext().playerState.getValue())) {
                        return;
                    }
                    V2PlaybackContext.PlaybackPosition position = getPlaybackContext().getPlaybackPosition();
                    // Picking needs at least five seconds of video left, the minimum moment
                    // length. At 58000 ms into a 60000 ms video it is refused with a toast.
                    if (position.getPosition() + 5000L > position.getDuration()) {
                        Toast.makeText(V.context(), R.string.moment_play_toast_01, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (!getPlaybackContext().isPlaying()) {
                        getPlaybackContext().play();
                    }
                    animateViewDuration(binding.pick, false, 100);
                    animateViewDuration(binding.stopPickLayout, true, 500);
                    getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.VOD_OVERLAY);
                    getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.SEEK_OVERLAY);
                    // The pick starts at the current position. Seeding seekPosition with the same
                    // value resets the progress to zero before momentPicking turns on.
                    startPosition = position.getPosition();
                    seekPosition.setValue(startPosition);
                    momentPicking.setValue(true);
                    AnalyticsLogger.events().momentPickStarted(
                            getPlaybackContext().channel.getValue().getName(),
                            getPlaybackContext().channel.getValue().getChannelSeq(),
                            getPlaybackContext().video.getValue().getTitle(),
                            getPlaybackContext().video.getValue().getVideoSeq(),
                            (int) startPosition / 1000);
                }, ex -> MomentEvent.logError(TAG, ex)));

        disposeOnDestroy(RxView.clicks(binding.stopButton).subscribe(
                v -> {
                    // The enabled check enforces the five-second minimum, and the picking check
                    // ignores clicks after an automatic stop.
                    if (binding.stopButton.isEnabled() && momentPicking.getValue()) {
                        endPosition = getPlaybackContext().playbackPosition.getValue().getPosition();
                        momentPicking.setValue(false);
                        AnalyticsLogger.events().momentPickCompleted(
                                getPlaybackContext().channel.getValue().getName(),
                                getPlaybackContext().channel.getValue().getChannelSeq(),
                                getPlaybackContext().video.getValue().getTitle(),
                                getPlaybackContext().video.getValue().getVideoSeq(),
                                (int) startPosition / 1000);
                    }
                }, ex -> MomentEvent.logError(TAG, ex)));

        disposeOnDestroy(getPlaybackContext().playbackPosition.subscribe(position -> {
            // Positions behind the start are not forwarded, so the progress bar only moves forward
            // from startPosition.
            if (momentPicking.getValue() && position.getPosition() >= startPosition) {
                seekPosition.setValue(position.getPosition());
            }
            // Near the end of the video, picking stops automatically 600 ms before the duration,
            // so the end position is still inside the video. Previews are excluded, so replaying
            // the clip does not trigger this.
            if (momentPicking.getValue() && !getPlaybackContext().momentPreviewing.getValue() &&
                    position.getPosition() >= position.getDuration() - 600L) {
                getPlaybackContext().pause();

                endPosition = getPlaybackContext().playbackPosition.getValue().getPosition();
                momentPicking.setValue(false);
            }
        }, ex -> MomentEvent.logError(TAG, ex)));

        // Previewing true captures the current frame and opens the preview. Previewing false
        // removes the preview child, resumes playback and resets the overlay, unless the close
        // dialog already ended the session.
        disposeOnDestroy(getPlaybackContext().momentPreviewing.subscribe(previewing -> {
            if (previewing) {
                animateViewDuration(binding.momentRecordUiLayer, false, 250);
                buildIntentFilter();
            } else {
                // The preview child may already be gone, for example after a failed commit, so its
                // absence is allowed.
                Fragment preview = getChildFragmentManager().findFragmentByTag("PARAM_MOMENT_PREVIEW");
                if (preview != null) {
                    try {
                        getChildFragmentManager().beginTransaction()
                                .remove(preview)
                                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                                .commitAllowingStateLoss();
                    } catch (Exception e) {
                        Toast.makeText(VApplication.getAppContext(), R.string.moment_play_toast_02, Toast.LENGTH_SHORT).show();
                        resetOverlay();

                        LogManager.error("FragmentTransactionError", "MomentPickedOverlayFragment goToPreview", e);
                    }
                }

                getPlaybackContext().play();
                // When the close dialog confirmed, resetting here would show the VOD and seek
                // overlays again while the pick mode is being torn down.
                if (!dialogClosed) {
                    resetOverlay();
                }
            }
        }, ex -> MomentEvent.logError(TAG, ex)));

        disposeOnDestroy(seekPosition.subscribe(position -> {
            // Elapsed picking time in whole seconds, measured from the pick start. A seekPosition
            // of 12345 ms with startPosition 2000 gives 10 s; values before the start give a
            // negative result and are ignored.
            int durationSeconds = (int) (position.intValue() - startPosition) / 1000;
            if (durationSeconds >= 0) {
                binding.progress.setProgress((int) (position.intValue() - startPosition));
                viewModel.recordTime.set((binding.progress.getProgress() / 1000));
                // Thirty seconds is the hard cap: reaching it ends picking as if Done had been
                // pressed, recording the current player position as the end.
                if (durationSeconds >= 30) {
                    endPosition = getPlaybackContext().playbackPosition.getValue().getPosition();
                    momentPicking.setValue(false);
                } else {
                    try {
                        // The Done button becomes enabled only once at least five seconds have
                        // been picked, so a moment is always between 5 and 30 seconds long.
                        RxView.enabled(binding.stopButton).accept(durationSeconds >= 5);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, ex -> MomentEvent.logError(TAG, ex)));


        // A finished upload closes the whole pick session and resumes normal playback.
        disposeOnDestroy(RxBus.get(V.context()).filter(event -> event instanceof MomentEvent.MomentUploadDoneEvent)
                .cast(MomentEvent.MomentUploadDoneEvent.class)
                .subscribe(this::onMomentUploaded, ex -> MomentEvent.logError(TAG, ex)));

        // The tutorial is shown only until the momentTutorialShown preference is set. A failed
        // transaction is logged so the overlay still works.
        if (!V.Preference.momentTutorialShown.get(getActivity())) {
            try {
                showMomentTutorial();
            } catch (Exception e) {
                LogManager.error("FragmentTransactionError","MomentPickedOverlayFragment.showMomentTutorial", e);
            }
        }
    }

    @SuppressLint("CheckResult")
    private void buildIntentFilter() {
        // Without a captured frame there is nothing to save, so previewing is switched off again,
        // which returns the overlay to its idle state.
        if (capturedFrame == null) {
            Toast.makeText(V.context(), R.string.moment_play_toast_02, Toast.LENGTH_SHORT).show();
            LogManager.error(MomentPickedOverlayFragment.class.getSimpleName(), "goToPreview capturedFrame is null");
            getPlaybackContext().momentPreviewing.setValue(false);
            return;
        }

        // The frame is written to a file off the UI path, then the file path is handed to the
        // preview as a Uri. A save failure resets the overlay instead of leaving the loading view
        // up.
        disposeOnDestroy(Observable.just(capturedFrame)
                .doOnNext(frame -> capturedFrame = frame)
                .flatMap(ImageChooserUtil::saveBitmapAsync)
                .map(file -> Uri.parse(file.getPath()))
                .doOnNext(imageUri -> animateView(binding.stopPickLayout, false))
                .subscribe(imageUri -> {
            passToPreview(imageUri);
        }, ex -> {
            Toast.makeText(V.context(), R.string.moment_play_toast_02, Toast.LENGTH_SHORT).show();
            LogManager.error(MomentPickedOverlayFragment.class.getSimpleName(), "goToPreview error:" + ex.getMessage(), ex);
            resetOverlay();

        }));
    }

    /* Removes the moment tutorial fragment, if one is attached. */
    final void getContextValue() {
        if (getActivity() == null) return;

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment tutorialFragment = getActivity().getSupportFragmentManager().findFragmentByTag("LAUNCH_TUTORIAL_MOMENT");
        if (tutorialFragment != null) {
            transaction.remove(tutorialFragment);
            transaction.commitNowAllowingStateLoss();
        }
    }

    @SuppressLint("CheckResult")
    private void passToPreview(@NonNull Uri imageUri) {
        animateViewDuration(binding.loadingView, false, 300);
        getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.VOD_OVERLAY);
        try {
            getChildFragmentManager().beginTransaction()
                    .replace(binding.previewMomentOverlay.getId(),
                            MomentPreviewOverlayFragment.newInstance(
                                    MomentPreviewOverlayFragment.createArguments(this.startPosition, this.endPosition, imageUri)),
                            "PARAM_MOMENT_PREVIEW")
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            Toast.makeText(VApplication.getAppContext(), R.string.moment_play_toast_02, Toast.LENGTH_SHORT).show();
            resetOverlay();

            LogManager.error("FragmentTransactionError","MomentPickedOverlayFragment.passToPreview", e);
        }
    }

    /**
     * Returns to the idle state with a zeroed range. It can run before the view exists, so the
     * binding is checked first.
     */
    private void resetOverlay() {
        if (binding != null) {
            animateView(binding.momentRecordUiLayer, true);
            binding.pick.setVisibility(View.VISIBLE);
            binding.pick.setAlpha(1.0f);

            animateView(binding.stopPickLayout, false);
        }

        startPosition = 0;
        endPosition = 0;
        seekPosition.setValue(0L);
        viewModel.recordTime.set(0);

        playbackFinished = false;

        getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.VOD_OVERLAY);
        getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.SEEK_OVERLAY);

        animateViewDuration(binding.loadingView, false, 0);
    }

    /**
     * Confirming ends pick mode for good: it resumes playback, stops any preview, turns off
     * autoplay, removes the tutorial and clears the saved moment images.
     */
    private void showCloseDialog() {
        addDialog(new VDialogBuilder(getActivity())
                .setTitle(R.string.moment_play_dialogs_close_title)
                .setMessage(R.string.moment_play_dialogs_close)
                .setPositiveButton2(R.string.yes, (d, w) -> {

                    getPlaybackContext().play();
                    dialogClosed = true;
                    if (getPlaybackContext().momentPreviewing.getValue()) {
                        getPlaybackContext().momentPreviewing.setValue(false);
                    }
                    if (getPlaybackContext().getPlayerSource() != null) {
                        getPlaybackContext().playerSource.setValue(getPlaybackContext().getPlayerSource().setAutoPlay(false));
                    }
                    AnalyticsLogger.events().momentPickClosed(getPlaybackContext().getVideo());
                    getContextValue();
                    ImageChooserUtil.clearMomentDirectory();
                    getPlaybackContext().momentPickMode.setValue(false);
                    d.dismiss();
                })
                .setNegativeButton(R.string.no, (d, w) -> {
                    d.dismiss();
                })
                .show());
    }

    private void showMomentTutorial() {
        if (getActivity() == null) return;
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(binding.tutorialMomentOverlay.getId(),
                MomentTutorialFragment.newInstance(), "LAUNCH_TUTORIAL_MOMENT");
        transaction.commitNowAllowingStateLoss();
    }
}
