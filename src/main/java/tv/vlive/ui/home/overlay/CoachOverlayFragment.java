package tv.vlive.ui.home.overlay;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.vapp.databinding.FragmentCoachOverlayBinding;
import com.naver.vapp.utils.PreferenceManager;
import com.navercorp.vlive.uisupport.base.RxFragment;

import tv.vlive.application.Event;
import tv.vlive.util.gson.GsonUtil;

public class CoachOverlayFragment extends RxFragment {

    private FragmentCoachOverlayBinding binding;
    private CoachOverlay overlay;
    private boolean hidden = false;
    private PreferenceManager.BooleanPreference dismissPreference = null;

    /**
     * Idempotent: the dismiss preference is written and the hide event posted only on the first
     * call.
     */
    private void hide() {
        if (!hidden) {
            if (dismissPreference != null && getActivity() != null) {
                dismissPreference.set(getActivity(), true);
            }
            Event.postHideOverlay();
        }
        hidden = true;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupOverlay() {
        if (getActivity() == null) {
            return;
        }
        if (getArguments() == null) {
            hide();
            return;
        }
        String overlayJson = getArguments().getString("CoachOverlay");
        if (TextUtils.isEmpty(overlayJson)) {
            hide();
            return;
        }
        overlay = GsonUtil.fromJson(overlayJson, CoachOverlay.class);

        if (overlay == null) {
            hide();
            return;
        }

        // The dismissal is remembered only for persistent overlays with a key; others show again
        // every time.
        if (!TextUtils.isEmpty(overlay.preferenceKey) && overlay.persistent) {
            dismissPreference = new PreferenceManager.BooleanPreference(overlay.preferenceKey, false);
        }

        // An overlay already dismissed once is hidden straight away without binding any views.
        if (dismissPreference != null && dismissPreference.get(getActivity())) {
            hide();
            return;
        }

        binding.coachTextView.setText(overlay.message);

        // Positioning waits for the root layout callback because it needs the content and arrow
        // widths, which are zero before layout.
        binding.rootLayout.setListener(this::positionArrow);

        // hide on touch anywhere
        binding.getRoot().setOnTouchListener((view, motionEvent) -> {
            hide();
            // Returns false so the touch still reaches underlying views while the overlay hides.
            return false;
        });

        RxView.clicks(binding.closeImageView).subscribe((_v) -> hide());
    }

    private void positionArrow() {
        if (getActivity() == null) {
            return;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int displayWidth = metrics.widthPixels;

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.contentLayout.getLayoutParams();
        int tLeft = overlay.bounds.left;
        int tTop = overlay.bounds.top;
        int tWidth = overlay.bounds.right - tLeft;
        int tHeight = overlay.bounds.bottom - overlay.bounds.top;

        int layoutWidth = binding.contentLayout.getWidth();
        int layoutHeight = binding.contentLayout.getHeight();

        // Centers the content under the target, e.g. target left 100, width 40 and content 200
        // give margin 100+20-100 = 20.
        layoutParams.leftMargin = tLeft + tWidth / 2 - layoutWidth / 2;
        layoutParams.topMargin = overlay.bounds.bottom + overlay.verticalOffset;

        // keep content within screen width
        if (layoutParams.leftMargin + layoutWidth > displayWidth) {
            int diff = layoutParams.leftMargin + layoutWidth - displayWidth;
            layoutParams.leftMargin -= diff;
        }

        // adjust content position
        binding.contentLayout.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams arrowLayoutParams = (RelativeLayout.LayoutParams) binding.triangleView.getLayoutParams();
        int arrowWidth = binding.triangleView.getWidth();
        // Arrow x relative to the content: target center minus content margin minus half the
        // arrow. With the numbers above and arrow 20: 100-20-10+20 = 90.
        arrowLayoutParams.leftMargin = overlay.bounds.left - layoutParams.leftMargin - arrowWidth / 2 + tWidth / 2;

        // adjust arrow position
        binding.triangleView.setLayoutParams(arrowLayoutParams);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCoachOverlayBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupOverlay();
    }
}
