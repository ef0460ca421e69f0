package tv.vlive.ui.playback.viewmodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.naver.zentemex.player.cast.CastOn;
import com.naver.zentemex.player.cast.CastProvider;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.navercorp.vlive.uisupport.base.RxLifecycle;

import io.reactivex.Observable;

import java.util.List;

import com.naver.vapp.shared.V;
import tv.vlive.feature.playback.CaptionTextFormatter;
import tv.vlive.feature.playback.zentemex.PlayerManager;
import tv.vlive.model.Null;
import tv.vlive.model.VideoList;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.v2Playback.V2PlaybackContext;

public class MenuViewModel extends BaseViewModel {

    public final ObservableBoolean playerReady = new ObservableBoolean(false);

    public final ObservableBoolean menuEnabled = new ObservableBoolean(false);

    public final ObservableBoolean playlistVisible = new ObservableBoolean(false);

    public final ObservableInt playlistIcon = new ObservableInt(R.drawable.ic_playback_playlist);

    public final ObservableBoolean controlsEnabled = new ObservableBoolean(true);

    public final ObservableBoolean pipVisible = new ObservableBoolean(false);

    public final ObservableBoolean castVisible = new ObservableBoolean(false);

    public final ObservableInt castIcon = new ObservableInt(R.drawable.play_cast);

    private CastProvider.CastEventListener castListener;

    public MenuViewModel(
        Activity activity,
        final RxLifecycle lifecycle
    ) {
        super(activity, lifecycle);
        if (V.Config.CAST_ENABLED) {
            // The cast button needs devices, a video that is not 360 and has no
            // CaptionTextFormatter.lookupVideo entry, and player cast support. A null device list
            // counts as no devices.
            Runnable updateCastVisible = () -> {
                List<CastProvider.CastDevice> devices = CastOn.getDevices();
                boolean hasDevices = devices != null ? !devices.isEmpty() : false;
                VideoModel v = playbackContext.getVideo();
                boolean visible = hasDevices &&
                    v != null &&
                    !VideoModelKt.is360Video(v) &&
                    CaptionTextFormatter.lookupVideo(activity, v.getVideoSeq()) == null &&
                    PlayerManager.isMediaCastEnabled();
                castVisible.set(visible);
                // The icon is refreshed only while the button is visible; a hidden button keeps
                // its last icon.
                if (visible) {
                    castIcon.set(CastOn.isConnected() ?
                        R.drawable.play_cast_active : R.drawable.play_cast);
                }
            };
            // Visibility is recomputed on cast events, cast preference changes and video changes.
            castListener = event -> updateCastVisible.run();
            CastOn.addListener(castListener);
            addDisposables(
                V.Preference.CAST_PREFERENCE.observe()
                    .subscribe(n -> updateCastVisible.run())
            );
            addDisposables(playbackContext.video.observeWithCurrent().subscribe(model ->
                updateCastVisible.run()));
        }
        addDisposables(playbackContext.video.observeWithCurrent().subscribe(model ->
            pipVisible.set(activity instanceof HomeActivity &&
                PlayerManager.isPipEligible(model, false))));
        // Set once here so the state is right before the merged streams first emit.
        playerReady.set(playbackContext.isMaximized());
        addDisposables(
            Observable.merge(
                playbackContext.timeline.observeWithCurrent(),
                playbackContext.maximized,
                playbackContext.watchMode,
                playbackContext.pendingCount
            ).subscribe(o -> updateState()),
            playbackContext.observeVisibility(
                V2PlaybackContext.UiComponent.CARDBOARD_OVERLAY,
                V2PlaybackContext.UiComponent.MOMENT_PICK
            ).subscribe(o -> updateState())
        );
        // A placeholder video or an empty list hides the playlist button; list type 3 gets its own
        // icon.
        addDisposables(playbackContext.video.observeWithCurrent().subscribe(v -> {
            if (v != Null.VIDEO) {
                VideoList videoList = VideoList.from(v);
                if (videoList.isEmpty()) {
                    playlistVisible.set(false);
                } else {
                    playlistVisible.set(true);
                    playlistIcon.set(videoList.type == 3 ?
                        R.drawable.playlist_02 : R.drawable.playlist_01);
                }
            } else {
                playlistVisible.set(false);
            }
        }));
        // Controls are disabled while in full screen.
        addDisposables(
            playbackContext.fullScreen
                .observeWithCurrent()
                .subscribe(fullscreen -> controlsEnabled.set(!fullscreen)));
    }

    /**
     * Overlays disable the menu before the timeline is checked. PREVIEW enables the menu here,
     * unlike the count bar; watch mode and pending input disable it.
     */
    private void updateState() {
        playerReady.set(playbackContext.isMaximized());
        pipVisible.set(activity instanceof HomeActivity &&
            PlayerManager.isPipEligible(playbackContext.getVideo(), false));
        if (playbackContext.isAnyVisible(
            V2PlaybackContext.UiComponent.CARDBOARD_OVERLAY,
            V2PlaybackContext.UiComponent.MOMENT_PICK)) {

            menuEnabled.set(false);
            return;
        }
        switch (playbackContext.timeline.getValue()) {
            case LIVE:
            case VOD:
            case COMING_SOON:
            case PREVIEW:
                menuEnabled.set(!playbackContext.isWatchMode() &&
                    !playbackContext.hasPending());
                break;
            default:
                menuEnabled.set(false);
                break;
        }
    }

    public void onCastDeviceClick() {
        playbackContext.showComponent(V2PlaybackContext.UiComponent.CAST_DEVICE_DIALOG);
    }

    /**
     * The overlay-permission explanation is offered at most once, since either button sets
     * PIP_EXPLAIN_SHOWN. Every other path closes the player directly.
     */
    @SuppressLint("NewApi")
    public void onPipClick() {
        if (!V.Preference.PIP_EXPLAIN_SHOWN.get(activity, false)) {
            if (PlayerManager.isPipEligible(playbackContext.getVideo(), false)) {
                if (activity instanceof HomeActivity) {
                    if (V.Config.GLOBAL_PIP_ENABLED &&
                        !CaptionTextFormatter.canDrawOverlays(activity)) {

                        // Playback stays paused while the dialog is up; cancel resumes it before
                        // closing.
                        playbackContext.pause();

                        ((HomeActivity)activity).addDialog(new VDialogBuilder(activity)
                            .setMessage(R.string.global_pip_explain)
                            .setTitle(R.string.global_pip)
                            .setPositiveButton2(R.string.ok, (dialog, which) -> {
                                V.Preference.PIP_EXPLAIN_SHOWN.set(activity, true);

                                // 설정 화면으로 이동하기.

                                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                                    Uri.parse("package:" + activity.getPackageName()));
                                activity.startActivityForResult(intent, 65);
                                dialog.dismiss();
                                playbackContext.close();
                            })
                            .setNegativeButton(R.string.cancel, (dialog, which) -> {
                                V.Preference.PIP_EXPLAIN_SHOWN.set(activity, true);
                                dialog.dismiss();
                                playbackContext.play();
                                playbackContext.close();
                            })
                            .show());

                        return;
                    }
                }
            }
        }
        playbackContext.close();
    }

    public void onMoreClick() {
        playbackContext.showComponent(V2PlaybackContext.UiComponent.MORE);
    }

    public void onVideoListClick() {
        playbackContext.showComponent(V2PlaybackContext.UiComponent.VIDEO_LIST);
    }

    /**
     * CastOn holds the listener, which reaches this view model; without removing it, cast events
     * keep updating it after release.
     */
    @Override
    protected void onRelease() {
        if (castListener != null) {
            CastOn.removeListener(castListener);
        }
    }
}
