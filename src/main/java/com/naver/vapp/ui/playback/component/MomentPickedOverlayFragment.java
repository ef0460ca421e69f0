package com.naver.vapp.ui.playback.component;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.analytics.tracking.GaTracker;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.zentemex.player.ZenteMex;
import com.naver.vapp.VApplication;
import com.naver.vapp.base.playback.utils.PlaybackUtils;
import com.naver.vapp.base.util.permission.PermissionGroup;
import com.naver.vapp.base.util.permission.PermissionManager;
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder;
import com.naver.vapp.base.widget.alertdialog.VDialogHelper;
import com.naver.vapp.base.widget.dialog.SimpleDialog;
import com.naver.vapp.databinding.FragmentMomentPickedOverlayBinding;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.rx.ObservableValue;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.RxBus;
import com.naver.vapp.ui.common.ImageChooserUtil;
import com.naver.vapp.ui.common.ImageChooserUtil2;
import com.naver.vapp.ui.moment.MomentEvent;
import com.naver.vapp.ui.moment.viewmodel.MomentPickedViewModel;
import com.naver.vapp.ui.playback.PlaybackBaseFragment;
import com.naver.vapp.ui.playback.PlaybackContext;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

public class MomentPickedOverlayFragment extends PlaybackBaseFragment {
    private static final String TAG = "MomentPickedOverlayFragment";
    private FragmentMomentPickedOverlayBinding binding;
    private MomentPickedViewModel viewModel;
    private boolean playbackFinished = false;
    public final ObservableValue<Boolean> pickingActive = ObservableValue.create(Boolean.valueOf(false));
    private ObservableValue<Long> pickTime = new ObservableValue<>(Long.valueOf(0L));
    private long pickStartTime = -1;
    private long pickEndTime = -1;
    private Bitmap capturedFrame = null;
    private boolean discarded = false;

    public MomentPickedOverlayFragment() {
        super(com.naver.vapp.R.layout.fragment_moment_picked_overlay);
    }

    private void onMomentPick(Object visible) throws Exception {
        if (this.getPlaybackContext().isVisible(PlaybackContext.UiComponent.ERROR)) {
            return;
        } else {
            GaTracker.sendCurrentScreenIf("Moment_pick"::equals);
            this.getPlaybackContext().uiLocked.setValue(Boolean.valueOf(false));
            this.getPlaybackContext().hideUiComponent(PlaybackContext.UiComponent.VOD_OVERLAY);
            this.getPlaybackContext().hideUiComponent(PlaybackContext.UiComponent.LIKE);
            this.getPlaybackContext().hideUiComponent(PlaybackContext.UiComponent.SEEK_OVERLAY);
            return;
        }
    }

    public static ZenteMex.State toState(ZenteMex.State state) throws Exception {
        return state;
    }

    private void onPlayerStateChanged(ZenteMex.State state) throws Exception {
        // playbackFinished keeps this from firing more than once per pick; resetOverlay clears it
        // for the next one.
        if (state == ZenteMex.State.FINISHED && !this.playbackFinished) {
            this.playbackFinished = true;
            if (this.getPlaybackContext().currentSource() != null) {
                this.getPlaybackContext().currentSource().withMakeMomentMode(false);
            }
            this.getPlaybackContext().momentPickMode.setValue(Boolean.valueOf(false));
        }
    }

    private void onPickingChanged(Boolean enable) throws Exception {
        if (enable.booleanValue()) {
            // When picking starts, frames are captured at the video's size.
            this.getPlaybackContext().startRecording(this.getPlaybackContext().videoSize.getValue().getWidth(), this.getPlaybackContext().videoSize.getValue().getHeight());
        }
    }

    private void onDiscardConfirmed(DialogInterface dialog, int id) {
        this.getPlaybackContext().play();
        // Set before previewMode changes so onPreviewModeChanged skips resetOverlay after a
        // discard.
        this.discarded = true;
        // Only writes previewMode when it is set, since a write to false triggers
        // onPreviewModeChanged, which removes the preview and, unless discarded, resets the
        // overlay.
        if (this.getPlaybackContext().momentPreviewing.getValue().booleanValue()) {
            this.getPlaybackContext().momentPreviewing.setValue(Boolean.valueOf(false));
        }
        if (this.getPlaybackContext().currentSource() != null) {
            this.getPlaybackContext().playerSource.setValue(this.getPlaybackContext().currentSource().withMakeMomentMode(false));
        }
        GaTracker.getEvent().momentNewClickMomentclose(this.getPlaybackContext().video.getValue());
        this.removeTutorialFragment();
        // Drops image files saved for the discarded pick.
        ImageChooserUtil.clearMomentFolder();
        this.getPlaybackContext().momentPickMode.setValue(Boolean.valueOf(false));
        dialog.dismiss();
    }

    @SuppressLint(value="CheckResult") private void goToPreview() {
        // No frame has been captured yet, so the preview cannot be built; turning previewing off
        // returns to the pick screen.
        if (this.capturedFrame == null) {
            Toast.makeText(V.getContext(), com.naver.vapp.R.string.moment_error, Toast.LENGTH_SHORT).show();
            LogManager.d(MomentPickedOverlayFragment.class.getSimpleName(), "goToPreview capturedFrame is null");
            this.getPlaybackContext().momentPreviewing.setValue(Boolean.valueOf(false));
            return;
        } else {
            // Saving runs off the main thread; the file path becomes the Uri for the preview, and
            // any failure resets the overlay through onPreviewError.
            this.disposeOnDestroy(Observable.just(this.capturedFrame).doOnNext(this::setCapturedFrame).flatMap(this::saveBitmapToFile).map(file -> Uri.parse(file.getPath())).doOnNext(this::hidePreviewProgress).subscribe(this::passToPreview, this::onPreviewError));
            return;
        }
    }

    private void removeTutorialFragment() {
        if (this.getActivity() == null) {
            return;
        } else {
            FragmentTransaction transaction = this.getActivity().getSupportFragmentManager().beginTransaction();
            Fragment fragment = this.getActivity().getSupportFragmentManager().findFragmentByTag("LAUNCH_TUTORIAL_MOMENT");
            if (fragment == null) {
                return;
            } else {
                transaction.remove(fragment);
                // Commits now, allowing state loss, so the tutorial is gone even when this runs
                // after state is saved, such as from a permission callback.
                transaction.commitNowAllowingStateLoss();
                return;
            }
        }
    }

    /**
     * Returns the overlay to its idle state: pick button shown, stop layout hidden, times cleared
     * and playbackFinished reset.
     */
    private void resetOverlay() {
        if (this.binding != null) {
            this.fadeView(this.binding.momentRecordUiLayer, true);
            this.binding.pick.setVisibility(View.VISIBLE);
            this.binding.pick.setAlpha(1.0F);
            this.fadeView(this.binding.stopPickLayout, false);
        }
        this.pickStartTime = 0;
        this.pickEndTime = 0;
        this.pickTime.setValue(Long.valueOf(0));
        this.playbackFinished = false;
        this.getPlaybackContext().hideUiComponent(PlaybackContext.UiComponent.VOD_OVERLAY);
        this.getPlaybackContext().hideUiComponent(PlaybackContext.UiComponent.SEEK_OVERLAY);
        // Uses binding outside the null check above, so this needs the view to exist.
        this.animateView(this.binding.loadingView, false, 0);
    }

    private void onMomentUploadDone(MomentEvent.MomentUploadDoneEvent event) {
        this.getPlaybackContext().showUiComponent(PlaybackContext.UiComponent.MOMENT_PICK);
        this.getPlaybackContext().momentPickMode.setValue(Boolean.valueOf(false));
        this.getPlaybackContext().momentPreviewing.setValue(Boolean.valueOf(false));
        this.getPlaybackContext().play();
    }

    public static MomentPickedOverlayFragment newInstance() {
        return new MomentPickedOverlayFragment();
    }

    @SuppressLint(value="CheckResult") private void passToPreview(Uri imageUri) {
        this.animateView(this.binding.loadingView, false, 300);
        this.getPlaybackContext().showUiComponent(PlaybackContext.UiComponent.VOD_OVERLAY);
        try {
            // Start and end times are passed with the image so the preview shows the chosen range;
            // a failed commit falls back to the idle overlay.
            this.getChildFragmentManager().beginTransaction().replace(com.naver.vapp.R.id.moment_preview_container, MomentPreviewOverlayFragment.newInstance(MomentPreviewOverlayFragment.createArgumentsWithUri(this.pickStartTime, this.pickEndTime, imageUri)), "PARAM_MOMENT_PREVIEW").commitAllowingStateLoss();
        }
        catch(Exception e) {
            Toast.makeText(VApplication.getContext(), com.naver.vapp.R.string.moment_error, Toast.LENGTH_SHORT).show();
            this.resetOverlay();
            LogManager.e("FragmentTransactionError", "MomentPickedOverlayFragment.passToPreview", e);
        }
    }

    private void setCapturedFrame(Bitmap bm) throws Exception {
        this.capturedFrame = bm;
    }

    /**
     * Writes a full-quality PNG to a new moment image file; an error is emitted if the file cannot
     * be created.
     */
    private Observable<File> saveBitmapToFile(Bitmap capturedFram) {
        File file = ImageChooserUtil2.createImageFile();
        if (file == null) {
            return Observable.error(new FileNotFoundException());
        }
        else {
            return Observable.just(Pair.create(capturedFram, file)).flatMap(pair -> {
                FileOutputStream stream = new FileOutputStream(pair.second);
                pair.first.compress(Bitmap.CompressFormat.PNG, 100, stream);
                // The stream is closed only when compress returns normally.
                stream.close();
                return Observable.just(pair.second);
            }).subscribeOn(RxSchedulers.getComputationScheduler()).observeOn(RxSchedulers.getMainScheduler());
        }
    }

    private void showDiscardDialog() {
        this.addDialog(new VDialogBuilder(this.getActivity()).setTitleRes(com.naver.vapp.R.string.moment_discard_title).setMessageWrapperRes(com.naver.vapp.R.string.moment_discard_message).setPositiveButton(com.naver.vapp.R.string.moment_discard, this::onDiscardConfirmed).setNegativeButton(com.naver.vapp.R.string.cancel, (dialog, which) -> dialog.dismiss()).show());
    }

    private void showMomentTutorial() {
        if (this.getActivity() == null) {
        }
    }

    private void hidePreviewProgress(Uri uri) throws Exception {
        this.fadeView(this.binding.stopPickLayout, false);
    }

    private void onPreviewError(Throwable err) throws Exception {
        Toast.makeText(V.getContext(), com.naver.vapp.R.string.moment_error, Toast.LENGTH_SHORT).show();
        LogManager.e(MomentPickedOverlayFragment.class.getSimpleName(), "goToPreview error:" + err.getMessage(), err);
        this.resetOverlay();
    }

    private void onAutoPlayTick(Long signal) throws Exception {
        // Playback is paused until the moment tutorial preference is set and resumed once it is.
        if (!V.Preference.momentTutorial.get(this.getActivity())) {
            this.getPlaybackContext().pause();
        } else {
            this.getPlaybackContext().play();
        }
    }

    private void pauseOnTimer(Long signal) throws Exception {
        this.getPlaybackContext().pause();
    }

    private void onBitmapCaptured(Bitmap bitmap) throws Exception {
        // Frames arriving before playback is ready, or null, are ignored so a stale frame is kept
        // instead.
        if (bitmap == null || !this.getPlaybackContext().isPlaybackReady()) {
        }
        else {
            this.capturedFrame = bitmap;
        }
    }

    private void onPickClicked(Object test) throws Exception {
        if (!this.getPlaybackContext().timeBarScrubbing.getValue().booleanValue()) {
            if (PlaybackUtils.INSTANCE.isActiveState(this.getPlaybackContext().playerState.getValue())) {
                PlaybackContext.PlaybackPosition position = this.getPlaybackContext().getPlaybackPosition();
                // Refuses to start a pick within 5 s of the end, e.g. at 58,000 ms of a 60,000 ms
                // video, since the stop button only enables after 5 s.
                if (position.getCurrent() + 5000 > position.getDuration()) {
                    Toast.makeText(V.getContext(), com.naver.vapp.R.string.moment_pick_not_enough_time, Toast.LENGTH_SHORT).show();
                    return;
                }
                else {
                    if (!this.getPlaybackContext().isPlaying()) {
                        this.getPlaybackContext().play();
                    }
                    this.animateView(this.binding.pick, false, 100);
                    this.animateView(this.binding.stopPickLayout, true, 500);
                    this.getPlaybackContext().showUiComponent(PlaybackContext.UiComponent.VOD_OVERLAY);
                    this.getPlaybackContext().showUiComponent(PlaybackContext.UiComponent.SEEK_OVERLAY);
                    // pickStartTime and the first pickTime value are set together, so
                    // onPickTimeChanged sees an offset of 0 and resets the progress bar.
                    this.pickTime.setValue(Long.valueOf((this.pickStartTime = position.getCurrent())));
                    this.pickingActive.setValue(Boolean.valueOf(true));
                    GaTracker.getEvent().momentNewClickPick(this.getPlaybackContext().channel.getValue().getName(), this.getPlaybackContext().channel.getValue().getChannelSeq(), this.getPlaybackContext().video.getValue().getTitle(), this.getPlaybackContext().video.getValue().getVideoSeq(), (int) this.pickStartTime / 1000);
                }
            }
        }
    }

    private void onPickEndClicked(Object view) throws Exception {
        // Both checks are needed: the button may still be clickable while disabled, and a pick may
        // already have ended on its own.
        if (this.binding.stopButton.isEnabled() && this.pickingActive.getValue().booleanValue()) {
            this.pickEndTime = this.getPlaybackContext().playbackPosition.getValue().getCurrent();
            this.pickingActive.setValue(Boolean.valueOf(false));
            // The logged time is the start of the pick in seconds, as in logPickStart.
            GaTracker.getEvent().momentNewClickStop(this.getPlaybackContext().channel.getValue().getName(), this.getPlaybackContext().channel.getValue().getChannelSeq(), this.getPlaybackContext().video.getValue().getTitle(), this.getPlaybackContext().video.getValue().getVideoSeq(), (int) this.pickStartTime / 1000);
        }
    }

    private void onPlaybackPositionChanged(PlaybackContext.PlaybackPosition playbackPosition) throws Exception {
        // Positions earlier than the start (for example after a seek back) do not move the pick
        // timer.
        if (this.pickingActive.getValue().booleanValue() && playbackPosition.getCurrent() >= this.pickStartTime) {
            this.pickTime.setValue(Long.valueOf(playbackPosition.getCurrent()));
        }
        // Ends the pick 600 ms before the duration and pauses, so a pick running to the end still
        // gets an end time; skipped in preview mode where playback of the range is replayed.
        if (this.pickingActive.getValue().booleanValue() && (!this.getPlaybackContext().momentPreviewing.getValue().booleanValue() && playbackPosition.getCurrent() >= playbackPosition.getDuration() - 600)) {
            this.getPlaybackContext().pause();
            this.pickEndTime = this.getPlaybackContext().playbackPosition.getValue().getCurrent();
            this.pickingActive.setValue(Boolean.valueOf(false));
        }
    }

    private void onPreviewModeChanged(Boolean enabled) throws Exception {
        Fragment fragment;
        if (enabled.booleanValue()) {
            // The record layer fades out before the preview is built so the two do not overlap.
            this.animateView(this.binding.momentRecordUiLayer, false, this.fadeDurationMs);
            this.goToPreview();
        } else {
            fragment = this.getChildFragmentManager().findFragmentByTag("PARAM_MOMENT_PREVIEW");
            if (fragment != null) {
                try {
                    this.getChildFragmentManager().beginTransaction().remove(fragment).setCustomAnimations(com.naver.vapp.R.anim.moment_preview_enter, com.naver.vapp.R.anim.moment_preview_exit).commitAllowingStateLoss();
                }
                catch(Exception e) {
                    Toast.makeText(VApplication.getContext(), com.naver.vapp.R.string.moment_error, Toast.LENGTH_SHORT).show();
                    this.resetOverlay();
                    LogManager.e("FragmentTransactionError", "MomentPickedOverlayFragment goToPreview", e);
                }
            }
            // Leaving preview always resumes playback; the overlay resets only when the pick was
            // not discarded.
            this.getPlaybackContext().play();
            if (!this.discarded) {
                this.resetOverlay();
            }
        }
    }

    private void onPermissionResult(PermissionManager.Result result) throws Exception {
        // Code 0 is grant, 1 and 2 are denials with the second showing a settings dialog, anything
        // else is an error; every denial path clears the pick mode and the tutorial.
        if (result.type == 0) {
            Toast.makeText(this.getActivity(), com.naver.vapp.R.string.moment_permission_granted, Toast.LENGTH_SHORT).show();
            // Waits one second after the grant toast before deciding whether to resume playback.
            this.disposeOnDestroy(Observable.timer(1, TimeUnit.SECONDS, RxSchedulers.getMainScheduler()).subscribe(this::onAutoPlayTick));
        } else if (result.type == 1) {
            this.getPlaybackContext().momentPickMode.setValue(Boolean.valueOf(false));
            this.removeTutorialFragment();
        } else if (result.type == 2) {
            VDialogHelper.showPermissionDeniedDialog(this.requireActivity(), result.deniedPermissions, new VDialogHelper.OnDialogDeniedListener() {
                @Override
                public void onConfirm() {
                    MomentPickedOverlayFragment.this.getPlaybackContext().momentPickMode.setValue(Boolean.valueOf(false));
                    MomentPickedOverlayFragment.this.removeTutorialFragment();
                }

                @Override
                public void onDismiss() {
                    MomentPickedOverlayFragment.this.getPlaybackContext().momentPickMode.setValue(Boolean.valueOf(false));
                    MomentPickedOverlayFragment.this.removeTutorialFragment();
                }
            });
        }
        else {
            SimpleDialog.builder(this).setMessage(com.naver.vapp.R.string.permission_error).show().subscribe();
            this.getPlaybackContext().momentPickMode.setValue(Boolean.valueOf(false));
            this.removeTutorialFragment();
        }
    }

    private void onPickTimeChanged(Long second) throws Exception {
        // Offsets are milliseconds measured from pickStartTime, so 12,000 ms current with start
        // 4,000 ms gives 8 s; times before the start give a negative value and leave the bar and
        // button untouched.
        int seconds = (int) (second.intValue() - this.pickStartTime) / 1000;
        if (seconds >= 0) {
            this.binding.progress.setProgress((int) (second.intValue() - this.pickStartTime));
            // A pick is capped at 30 s: once reached, the end time is fixed at the current
            // position and picking stops without a tap on stop.
            if (seconds >= 30) {
                this.pickEndTime = this.getPlaybackContext().playbackPosition.getValue().getCurrent();
                this.pickingActive.setValue(Boolean.valueOf(false));
                return;
            }

            try {
                // The stop button stays disabled for the first 5 s of a pick, so a moment is at
                // least 5 s long unless playback ends first.
                RxView.enabled(this.binding.stopButton).accept(seconds >= 5);
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean canShowPlaybackUi() {
        // While picking is shown, the back request opens the discard dialog and is consumed by
        // returning true.
        if (this.getPlaybackContext().isVisible(PlaybackContext.UiComponent.MOMENT_PICK)) {
            this.showDiscardDialog();
            return true;
        }
        else {
            return super.canShowPlaybackUi();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Picking runs in the full screen player.
        if (!this.getPlaybackContext().isFullScreen()) {
            this.getPlaybackContext().setFullScreen(true);
        }
        this.viewModel = new MomentPickedViewModel(this.getPlaybackContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!this.getPlaybackContext().momentPreviewing.getValue().booleanValue()) {
            // Returning without preview seeks back to where the unfinished pick began, then resets
            // it.
            if (this.pickStartTime > 0) {
                this.getPlaybackContext().seekTo(this.pickStartTime);
            }
            this.resetOverlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.getPlaybackContext().isPlaybackReady()) {
            this.getPlaybackContext().pause();
        }
        // A pick never continues across a stop; on return the overlay starts over.
        this.pickingActive.setValue(Boolean.valueOf(false));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        (this.binding = (FragmentMomentPickedOverlayBinding) this.getBinding()).setViewModel(this.viewModel);
        // Clears files left by earlier picks before a new one can be saved.
        ImageChooserUtil.clearMomentFolder();
        GaTracker.getScreen().showMomentPick(this.getPlaybackContext().channel.getValue().getName(), this.getPlaybackContext().channel.getValue().getChannelSeq(), this.getPlaybackContext().video.getValue().getTitle(), this.getPlaybackContext().video.getValue().getVideoSeq());
        FragmentActivity activity = this.requireActivity();
        PermissionGroup group = PermissionGroup.Album;
        if (!PermissionManager.isGroupGranted(activity, group)) {
            // Pauses shortly after the view appears while the album permission is requested, so
            // video does not run behind the prompt.
            this.disposeOnDestroy(Observable.timer(500, TimeUnit.MILLISECONDS, RxSchedulers.getMainScheduler()).subscribe(this::pauseOnTimer));
            this.disposeOnDestroy(PermissionManager.request(this.requireActivity(), group).subscribe(this::onPermissionResult, error -> MomentEvent.logError("MomentPickedOverlayFragment", error)));
        }
        this.resetOverlay();
        this.disposeOnDestroy(this.getPlaybackContext().observeUiComponents(PlaybackContext.UiComponent.MOMENT_PICK).subscribe(this::onMomentPick, error -> MomentEvent.logError("MomentPickedOverlayFragment", error)));
        // Picking plays at normal speed (100 percent).
        this.getPlaybackContext().playbackSpeed.setValue(100);
        this.getPlaybackContext().uiLocked.setValue(Boolean.valueOf(false));
        this.getPlaybackContext().showUiComponent(PlaybackContext.UiComponent.LIVE_OVERLAY);
        this.getPlaybackContext().showUiComponent(PlaybackContext.UiComponent.VOD_OVERLAY);
        this.getPlaybackContext().showUiComponent(PlaybackContext.UiComponent.LIKE);
        this.getPlaybackContext().showUiComponent(PlaybackContext.UiComponent.MOMENT_TAIL);
        // Starting with the current state lets a video that has already finished be handled at
        // once.
        this.disposeOnDestroy(this.getPlaybackContext().playerState.observeWithCurrent().map(MomentPickedOverlayFragment::toState).subscribe(this::onPlayerStateChanged, error -> MomentEvent.logError("MomentPickedOverlayFragment", error)));
        this.disposeOnDestroy(this.pickingActive.subscribe(this::onPickingChanged, error -> MomentEvent.logError("MomentPickedOverlayFragment", error)));
        this.disposeOnDestroy(this.getPlaybackContext().getCapturedFrame().subscribe(this::onBitmapCaptured, error -> MomentEvent.logError("MomentPickedOverlayFragment", error)));

        // Pivot type 1 is relative to self, so each scale centres on the button at 0.5, 0.5.
        ScaleAnimation scaleIn = new ScaleAnimation(0.9f, 1.f, 0.9f, 1.f, 1, 0.5f, 1, 0.5f);
        scaleIn.setInterpolator(new DecelerateInterpolator());
        scaleIn.setDuration(200);
        ScaleAnimation popOut = new ScaleAnimation(1.f, 1.1f, 1.f, 1.1f, 1, 0.5f, 1, 0.5f);
        // Offsets are relative to the set start: popOut starts at 200 ms, but popBack starts at
        // 100 ms, overlapping the earlier steps.
        popOut.setStartOffset(200);
        popOut.setInterpolator(new DecelerateInterpolator());
        popOut.setDuration(100);
        ScaleAnimation popBack = new ScaleAnimation(1.1f, 1.f, 1.1f, 1.f, 1, 0.5f, 1, 0.5f);
        popBack.setStartOffset(100);
        popBack.setInterpolator(new AccelerateInterpolator());
        popBack.setDuration(100);
        AlphaAnimation fadeIn = new AlphaAnimation(0.4f, 1.f);
        fadeIn.setInterpolator(new AccelerateInterpolator());
        fadeIn.setDuration(400);
        // true makes all four animations share the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(scaleIn);
        set.addAnimation(popOut);
        set.addAnimation(popBack);
        set.addAnimation(fadeIn);
        this.binding.pick.startAnimation(set);

        this.disposeOnDestroy(RxView.clicks(this.binding.pick).subscribe(this::onPickClicked, error -> MomentEvent.logError("MomentPickedOverlayFragment", error)));
        this.disposeOnDestroy(RxView.clicks(this.binding.stopButton).subscribe(this::onPickEndClicked, error -> MomentEvent.logError("MomentPickedOverlayFragment", error)));
        this.disposeOnDestroy(this.getPlaybackContext().playbackPosition.subscribe(this::onPlaybackPositionChanged, error -> MomentEvent.logError("MomentPickedOverlayFragment", error)));
        this.disposeOnDestroy(this.getPlaybackContext().momentPreviewing.subscribe(this::onPreviewModeChanged, error -> MomentEvent.logError("MomentPickedOverlayFragment", error)));
        this.disposeOnDestroy(this.pickTime.subscribe(this::onPickTimeChanged, error -> MomentEvent.logError("MomentPickedOverlayFragment", error)));
        // Upload completion returns the screen to picking mode and restarts playback.
        this.disposeOnDestroy(RxBus.forLifecycle(V.getContext()).filter(event -> event instanceof MomentEvent.MomentUploadDoneEvent).cast(MomentEvent.MomentUploadDoneEvent.class).subscribe(this::onMomentUploadDone, error -> MomentEvent.logError("MomentPickedOverlayFragment", error)));
        if (!V.Preference.momentTutorial.get(this.getActivity())) {
            try {
                this.showMomentTutorial();
            }
            catch(Exception e) {
                LogManager.e("FragmentTransactionError", "MomentPickedOverlayFragment.showMomentTutorial", e);
            }
        }
    }
}
