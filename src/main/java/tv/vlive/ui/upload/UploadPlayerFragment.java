package tv.vlive.ui.upload;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.pm.ActivityInfo;
import android.database.ContentObserver;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import com.google.android.exoplayer2.ui.TimeBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.media.nplayer.source.Source;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentUploadPlayerBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import app.player.event.NPlayerEventDispatcher;
import tv.vlive.ui.model.UploadVideo;
import tv.vlive.util.gson.GsonUtil;

/**
 * Plays one video passed as JSON under "VIDEO", with a seek bar and a play/pause/retry button; it
 * follows the system auto-rotate setting while open.
 */
public class UploadPlayerFragment extends UploadFragment implements NPlayer.EventListener {
    private FragmentUploadPlayerBinding binding;
    private UploadVideo video;
    private ViewModel viewModel;
    private CompositeDisposable disposables;
    private ContentObserver rotationObserver;

    /**
     * Binding model for the controls; the drawables load from getActivity() when it is created, so
     * it must be built after attach.
     */
    public class ViewModel implements TimeBar.OnScrubListener {
        private final Drawable playDrawable =
                ContextCompat.getDrawable(getActivity(), R.drawable.play_seeking_play);
        private final Drawable pauseDrawable =
                ContextCompat.getDrawable(getActivity(), R.drawable.play_seeking_pause);
        private final Drawable retryDrawable =
                ContextCompat.getDrawable(getActivity(), R.drawable.play_seeking_retry);

        public ObservableLong position = new ObservableLong(0);
        public ObservableLong duration = new ObservableLong(0);
        public ObservableField<Drawable> icon = new ObservableField<>(playDrawable);

        @Override
        public void onScrubStart(TimeBar timeBar, long position) {

        }

        @Override
        public void onScrubMove(TimeBar timeBar, long position) {
            // Only the shown position moves while scrubbing; the seek happens once, on release.
            this.position.set(position);
        }

        @Override
        public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
            if (!canceled) {
                binding.player.seekTo(position);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            video = GsonUtil.fromJson(getArguments().getString("VIDEO"), UploadVideo.class);
        }

        disposables = new CompositeDisposable();
        viewModel = new ViewModel();

        // Reapplies orientation whenever the user toggles system auto-rotate while the player is
        // open.
        rotationObserver = new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);

                updateOrientation();
            }
        };

        ContentResolver contentResolver = getActivity().getContentResolver();
        contentResolver.registerContentObserver(Settings.System.getUriFor(
                Settings.System.ACCELEROMETER_ROTATION),
                true,
                rotationObserver);

        // Applies the current setting once, since the observer fires only on later changes.
        updateOrientation();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentUploadPlayerBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        binding.player.release();
        getActivity().getContentResolver().unregisterContentObserver(rotationObserver);
        // Returns the activity to portrait on exit, undoing any rotation allowed here.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onDestroy();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        viewModel.position.set(0L);
        viewModel.duration.set(video.duration);

        // Polls the player every 500ms for the seek bar; stops when the fragment is destroyed.
        disposables.add(Observable.interval(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .takeUntil(lifecycle().destroyed())
                .subscribe(aLong -> viewModel.position.set(binding.player.getCurrentPosition())));

        RxView.clicks(binding.closeButton)
                .subscribe(o -> {
                    getActivity().onBackPressed();
                });

        RxView.clicks(binding.thumbnailView)
                .subscribe(o -> {
                    if (binding.player.getPlayWhenReady()) {
                        binding.player.setPlayWhenReady(false);
                    } else {
                        // After the end, play restarts from zero instead of staying at the last
                        // frame.
                        if (binding.player.getPlaybackState() == NPlayer.State.ENDED) {
                            binding.player.seekTo(0);
                        }

                        binding.player.setPlayWhenReady(true);
                    }
                });

        RxView.clicks(binding.player)
                .subscribe(o -> {
                    if (binding.seekLayout.getVisibility() == View.VISIBLE) {
                        binding.seekLayout.setVisibility(View.INVISIBLE);
                    } else {
                        binding.seekLayout.setVisibility(View.VISIBLE);
                    }
                });

        // The source is set after 250ms, likely so the enter animation is not held up; a destroy
        // within that window still fires this callback.
        Observable.timer(250, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    binding.player.addEventListener(this);
                    binding.player.setSource(new Source(Uri.parse(video.url)));
                });
    }

    private void updateOrientation() {
        boolean portrait = Settings.System.getInt(getActivity().getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
        if (portrait) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, NPlayer.State playbackState) {
        // Transitional states are ignored so the icon does not flicker during buffering.
        if (!playbackState.isStable()) {
            return;
        }

        if (playWhenReady) {
            viewModel.icon.set(viewModel.pauseDrawable);
        } else {
            if (playbackState == NPlayer.State.ENDED) {
                viewModel.icon.set(viewModel.retryDrawable);
            } else {
                viewModel.icon.set(viewModel.playDrawable);
            }
        }
    }

    @Override
    public void onInfo(int type, Bundle extras) {

    }

    @Override
    public void onError(NPlayerException exception) {

    }

    @Override
    public void onCustomEvent(String s, Bundle bundle) {
        NPlayerEventDispatcher.notifyCustomEvent(this, s, bundle);
    }

    public void onSeekStarted() {

    }

    public void onSeekCompleted() {

    }

    @Override
    public void onRenderedFirstFrame() {

    }

    @Override
    public void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio) {

    }
}
