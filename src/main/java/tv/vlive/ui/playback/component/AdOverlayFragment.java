package tv.vlive.ui.playback.component;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.naver.zentemex.player.ZenteMex;
import com.naver.vapp.databinding.FragmentPlaybackAdOverlayBinding;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.utils.ImageUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import java.util.concurrent.TimeUnit;

import tv.vlive.ui.v2Playback.V2PlaybackBaseFragment;
import tv.vlive.util.Logger;

public class AdOverlayFragment extends V2PlaybackBaseFragment {
    /**
     * TAG is a compile-time constant, so it already holds its value here even though it is
     * declared below.
     */
    private static final Logger LOG = Logger.forTag(AdOverlayFragment.TAG);
    private static final String TAG = "AdOverlay";

    private FragmentPlaybackAdOverlayBinding binding;

    public static AdOverlayFragment newInstance() {
        return new AdOverlayFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,  com.naver.vapp.R.layout.fragment_playback_ad_overlay, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        VideoModel videoModel = getPlaybackContext().getVideo();
        // The thumbnail is requested only when the image view has no drawable yet.
        if (binding.thumbnail.getDrawable() == null) {
            ImageUtil.loadImageWithTransform(binding.thumbnail, videoModel.getThumb(), "HALF", null, null, false, null);
        }

        // Both views start hidden, with zero duration.
        animateViewDuration(binding.overlay, false, 0);
        animateViewDuration(binding.thumbnail, false, 0);

        disposeOnDestroy(getPlaybackContext().playerState.subscribe(ns -> {
            // The dim view is shown only while the player is IDLE and is hidden in every other
            // state.
            if (ns == ZenteMex.State.IDLE) {
                animateViewDuration(binding.dimView, true, 0);
            } else {
                animateViewDuration(binding.dimView, false, 0);
            }
        }));

        // Each PLAYING emission schedules one check 500 ms later. The check reads isSlowPlayback
        // at that moment, even if the player has left PLAYING by then, and it runs on the main
        // thread.
        disposeOnDestroy(getPlaybackContext().playerState.filter(ns -> ns == ZenteMex.State.PLAYING)
            // 재생 시작 500ms 후 재생이 원활하지 않으면 일시정지한다.
            .delay(500, TimeUnit.MILLISECONDS, RxSchedulers.backgroundScheduler())
            .observeOn(RxSchedulers.mainThreadScheduler())
            .subscribe(s -> {
                        if (getPlaybackContext().isSlowPlayback()) {
                            getPlaybackContext().pause();
                        }
                    }, e -> LOG.error("AFTER RENDERING AD, THERE IS A PROBLEM : " + e)
            ));
    }
}
