package tv.vlive.ui.playback.component;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.naver.zentemex.video.DisplayMode;
import com.naver.vapp.databinding.FragmentPlaybackCardboardOverlayBinding;

import tv.vlive.ui.v2Playback.V2PlaybackBaseFragment;
import tv.vlive.ui.v2Playback.V2PlaybackContext;
import tv.vlive.ui.v2Playback.model.Timeline;
import tv.vlive.util.Logger;

public class CardboardOverlayFragment extends V2PlaybackBaseFragment {
    private static final Logger LOG = Logger.forTag("CardboardOverlay");

    private FragmentPlaybackCardboardOverlayBinding binding;
    private Timeline timeline;

    public static CardboardOverlayFragment newInstance() {
        return new CardboardOverlayFragment();
    }

    @Override
    public boolean isPlaybackAllowed() {
        // If the cardboard overlay is visible, it is hidden and playback is allowed at once.
        // Otherwise the base rule decides.
        if (getPlaybackContext().isAnyVisible(new V2PlaybackContext.UiComponent[]{V2PlaybackContext.UiComponent.CARDBOARD_OVERLAY})) {
            getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.CARDBOARD_OVERLAY);
            return true;
        }
        return super.isPlaybackAllowed();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,  com.naver.vapp.R.layout.fragment_playback_cardboard_overlay, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the cardboard screen always returns the player to the normal display mode.
        getPlaybackContext().setDisplayMode(DisplayMode.NORMAL);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping the fragment hides the overlay, so the observer above restores the other
        // components.
        getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.CARDBOARD_OVERLAY);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The timeline is read once here. Which components come back when the overlay hides
        // depends on this value, not on later timeline changes.
        timeline = getPlaybackContext().timeline.getValue();
        binding.backButton.setOnClickListener(v -> {
            getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.CARDBOARD_OVERLAY);
        });

        disposeOnDestroy(getPlaybackContext().observeVisibility(new V2PlaybackContext.UiComponent[]{V2PlaybackContext.UiComponent.CARDBOARD_OVERLAY}).subscribe(visible -> {
            if (visible) {
                return;
            } else {
                // Closing the overlay leaves watch mode and brings back the components hidden
                // below. VOD also gets the seek overlay and LIVE does not. Any other timeline gets
                // nothing back.
                if (timeline == Timeline.VOD){
                    getPlaybackContext().watchMode.setValue(false);
                    getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.VOD_OVERLAY);
                    getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.CHAT);
                    getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.LIKE);
                    getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.SEEK_OVERLAY);
                    if (CoachMarkOverlayFragment.isCoachMarkPending(getActivity())) {
                        getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.COACH_MARK_OVERLAY);
                    }
                } else if(timeline == Timeline.LIVE){
                    getPlaybackContext().watchMode.setValue(false);
                    getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.LIVE_OVERLAY);
                    getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.CHAT);
                    getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.LIKE);
                    if (CoachMarkOverlayFragment.isCoachMarkPending(getActivity())) {
                        getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.COACH_MARK_OVERLAY);
                    }
                }
            }
        }));

        // The overlay has the screen to itself. These components are hidden when it opens and are
        // shown again by the visibility observer above.
        getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.LIVE_OVERLAY);
        getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.VOD_OVERLAY);
        getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.CHAT);
        getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.LIKE);
        getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.SEEK_OVERLAY);
        getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.COACH_MARK_OVERLAY);
    }
}
