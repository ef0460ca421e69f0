package tv.vlive.ui.live.fragment;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.naver.support.util.DimensionUtils;
import com.naver.vapp.databinding.FragmentLiveCameraBinding;

import io.reactivex.disposables.CompositeDisposable;

import tv.vlive.ui.live.LiveEvent;
import tv.vlive.ui.live.LiveFragment;
import tv.vlive.ui.live.model.ScreenOrientation;

public class CameraFragment extends LiveFragment {
    private FragmentLiveCameraBinding binding;
    private CompositeDisposable disposables;

    private void hideOverlay() {
        binding.gradationLayout.setVisibility(View.GONE);
    }

    /**
     * Derives the activity orientation, preview resize mode and aspect ratio from the requested
     * ScreenOrientation and the screen shape. Example: 1080x2340 px gives 1080 / 0.5625 = 1920 <
     * 2340, so landscape is true.
     */
    public void updateOrientation(Configuration newConfiguration) {
        int width = DimensionUtils.dpToPx(requireContext(), newConfiguration.screenWidthDp);
        int height = DimensionUtils.dpToPx(requireContext(), newConfiguration.screenHeightDp);
        // true when the screen is taller than a 9:16 frame
        boolean landscape = width / 0.5625f < height;
        int activityOrientation = SCREEN_ORIENTATION_PORTRAIT;
        // Portrait targets keep 0.5625 (9/16); landscape targets use 1.77777 (about 16/9). The
        // resize mode swaps between 1 and 2 depending on the screen shape.
        int resizeMode = 1;
        float aspectRatio = 0.5625f;
        final ScreenOrientation targetOrientation = liveContext.screenOrientation.getValue();
        switch (targetOrientation) {
            case Portrait:
                resizeMode = landscape ? 2 : 1;
                activityOrientation = SCREEN_ORIENTATION_PORTRAIT;
                break;
            case Landscape:
                resizeMode = landscape ? 1 : 2;
                aspectRatio = 1.77777f;
                activityOrientation = SCREEN_ORIENTATION_LANDSCAPE;
                break;
            case ReversePortrait:
                resizeMode = landscape ? 2 : 1;
                activityOrientation = SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                break;
            // Every value other than the three named cases is handled as reverse landscape.
            default:
                resizeMode = landscape ? 1 : 2;
                aspectRatio = 1.77777f;
                activityOrientation = SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                break;
        }
        // When nothing would change, returning here avoids notifying resizeMode and aspectRatio
        // subscribers again.
        if (liveContext.activity.getRequestedOrientation() == activityOrientation
            && liveContext.resizeMode.getValue() == resizeMode
            && liveContext.aspectRatio.getValue() == aspectRatio) {
            return;
        }
        liveContext.activity.setRequestedOrientation(activityOrientation);
        liveContext.resizeMode.setValue(resizeMode);
        liveContext.aspectRatio.setValue(aspectRatio);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLiveCameraBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (liveContext == null) {
            return;
        }

        disposables = new CompositeDisposable();

        liveContext.resizeMode.subscribe(
                mode -> binding.cameraLayout.setResizeMode(mode));

        liveContext.aspectRatio.subscribe(
                ratio -> binding.cameraLayout.setAspectRatio(ratio));

        // Publishes the preview layout through the LiveContext.
        liveContext.previewView.setValue(binding.cameraLayout);
        binding.rehearsalWatermark.setVisibility(liveContext.isRehearsal ? View.VISIBLE : View.GONE);

        // The overlay is hidden on BROADCASTING and nothing here shows it again.
        disposables.add(liveContext.getEventSubject()
                .filter(liveEvent -> liveEvent == LiveEvent.BROADCASTING)
                .subscribe(liveEvent -> hideOverlay()));
    }
}
