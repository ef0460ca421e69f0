package com.naver.vapp.ui.live.ui.fragment;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.naver.vapp.databinding.FragmentLiveCameraBinding;
import com.naver.vapp.shared.util.DimensionUtils;
import com.naver.vapp.ui.live.LiveEvent;
import com.naver.vapp.ui.live.filter.fragment.LiveFragment;

import io.reactivex.annotations.Nullable;

/**
 * Holds the camera preview layout and keeps its resize mode and aspect ratio in step with the live
 * context.
 */
public class CameraFragment extends LiveFragment {

    private FragmentLiveCameraBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLiveCameraBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the preview container so the live context does not keep a layout whose view is
        // gone. Skipped when no live context was set, as in onViewCreated.
        if (liveContext != null) {
            liveContext.previewContainer.takeValue();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (liveContext == null) {
            return;
        }

        disposeOnDestroy(liveContext.resizeMode.subscribe(mode -> applyResizeMode(mode)));
        disposeOnDestroy(liveContext.aspectRatio.subscribe(v -> applyAspectRatio(v)));
        // Publishes this layout as the preview target.
        liveContext.previewContainer.setValue(binding.cameraLayout);
        binding.rehearsalWatermark.setVisibility(liveContext.isCameraFront ? View.VISIBLE : View.GONE);
        disposeOnDestroy(
                liveContext.getEventSubject()
                        .filter(e -> e == LiveEvent.BROADCASTING)
                        .subscribe(e -> onBroadcasting(e))
        );
    }

    private void applyResizeMode(Integer mode) throws Exception {
        binding.cameraLayout.setResizeMode(mode);
    }

    private void applyAspectRatio(Float aspectRatio) throws Exception {
        binding.cameraLayout.setAspectRatio(aspectRatio);
    }

    private void onBroadcasting(LiveEvent _e) throws Exception {
        hideOverlay();
    }

    private void hideOverlay() {
        binding.gradationLayout.setVisibility(View.GONE);
    }

    /**
     * Picks the requested orientation, resize mode and aspect ratio for the current screen
     * orientation, and writes them only if one of them differs. This avoids re-requesting the same
     * orientation.
     */
    public void updateOrientation(Configuration newConfig) {
        int resizeMode;
        int screenOrientation;
        float aspectRatio = 9f / 16f;

        int screenWidth = DimensionUtils.dpToPx(requireContext(), newConfig.screenWidthDp);
        int screenHeight = DimensionUtils.dpToPx(requireContext(), newConfig.screenHeightDp);
        // true when the screen is taller than a 9:16 frame at full width
        boolean isHeightOverflow = screenWidth / aspectRatio < screenHeight;
        switch (liveContext.screenOrientation.getValue()) {
            case Landscape:
                screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                // Landscape uses 16:9, so it takes the opposite resize mode to portrait for the
                // same overflow result.
                aspectRatio = 1.77777f;
                resizeMode = isHeightOverflow ? 1 : 2;
                break;
            case Portrait:
                screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                resizeMode = isHeightOverflow ? 2 : 1;
                break;
            case ReversePortrait:
                screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                resizeMode = isHeightOverflow ? 2 : 1;
                break;
            // Any other orientation value is treated as reverse landscape.
            default:
                screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                aspectRatio = 1.77777f;
                resizeMode = isHeightOverflow ? 1 : 2;
                break;
        }

        // Compares boxed values with != on the getters' results. An unchanged value may still be
        // counted as a change, which only causes a redundant write.
        boolean needToUpdate = liveContext.activity.getRequestedOrientation() != screenOrientation ||
                liveContext.resizeMode.getValue() != resizeMode ||
                liveContext.aspectRatio.getValue() != aspectRatio;
        if (needToUpdate) {
            liveContext.activity.setRequestedOrientation(screenOrientation);
            liveContext.resizeMode.setValue(resizeMode);
            liveContext.aspectRatio.setValue(aspectRatio);
        }
    }
}
