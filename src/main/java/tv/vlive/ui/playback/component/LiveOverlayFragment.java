package tv.vlive.ui.playback.component;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.naver.zentemex.player.ZenteMex;
import com.naver.zentemex.video.DisplayMode;
import com.naver.support.util.ViewUtils;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentPlaybackLiveOverlayBinding;
import com.naver.vapp.model.v.common.VideoModelKt;

import tv.vlive.model.Null;
import tv.vlive.ui.v2Playback.V2PlaybackBaseFragment;
import tv.vlive.ui.v2Playback.V2PlaybackContext;
import tv.vlive.util.Logger;
import com.naver.vapp.base.log.analytics.TuneManager;

/**
 * Live playback controls. Also shows the live-end overlay when the player finishes or stops.
 */
public class LiveOverlayFragment extends V2PlaybackBaseFragment {
    private static final Logger LOGGER = Logger.forTag("LiveOverlay");
    private FragmentPlaybackLiveOverlayBinding binding;

    public static LiveOverlayFragment newInstance() {
        return new LiveOverlayFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_playback_live_overlay, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribed in onStart and disposed in onStop, so the end overlay is only triggered while
        // this fragment is started.
        disposeOnStop(getPlaybackContext().playerState.observeWithCurrent()
                .filter(state -> state == ZenteMex.State.FINISHED || state == ZenteMex.State.STOPPED)
                .subscribe(zenteMex -> {
                    getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.LIVE_END_OVERLAY);
                }));

    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the end overlay whenever this overlay stops, keeping the two in step.
        getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.LIVE_END_OVERLAY);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        disposeOnDestroy(getPlaybackContext().maximized.observeWithCurrent().subscribe(maximized ->
                binding.resizeButtonImage.setImageResource(
                        maximized ? R.drawable.play_minimize : R.drawable.play_maximize)
        ));
        // The resize button animates in only when watchMode is false.
        disposeOnDestroy(getPlaybackContext().watchMode.observeWithCurrent().subscribe(normal -> {
            boolean visible = !normal;
            animateView(binding.resizeButton, visible);
        }));
        // Toggles between maximized and minimized based on the current maximized value.
        binding.resizeButton.setOnClickListener(v -> getPlaybackContext().resizeScreen(!getPlaybackContext().maximized.getValue().booleanValue()));
        binding.cardboardButton.setOnClickListener(v-> getPlaybackContext().setDisplayMode(DisplayMode.VR));
        // Skips the Null.VIDEO placeholder, then tracks each real video and shows the VR button
        // only for 360 videos.
        disposeOnDestroy(getPlaybackContext().video.observeWithCurrent()
                .filter((video) -> video != Null.VIDEO)
                .doOnNext((video) -> TuneManager.trackWatchVideo(video.getVideoSeq(), video.getTitle()))
                .map(VideoModelKt::is360Video)
                .subscribe(is360 -> {
                    ViewUtils.setVisible(binding.cardboardButton, is360);
                }));

    }
}
