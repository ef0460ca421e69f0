package com.naver.vapp.ui.playback.component;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.naver.vapp.R;
import com.naver.vapp.base.util.Null;
import com.naver.vapp.databinding.FragmentPlaybackUpcomingOverlayBinding;
import com.naver.vapp.model.converter.TimeConverter;
import com.naver.vapp.model.vfan.post.PublishStatus;
import com.naver.vapp.shared.extension.ResourcesExtentionsKt;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.playback.model.IVideoModel;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.ListUtils;
import com.naver.vapp.shared.util.Logger;
import com.naver.vapp.shared.util.TimeUtils;
import com.naver.vapp.ui.playback.PlaybackBaseFragment;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.io.Serializable;

import kotlin.Triple;

/**
 * Overlay for a video that is not live yet. It shows the scheduled start and sponsor brands, or an
 * unpublished notice, and repositions itself for screen mode, orientation and system UI changes.
 */
public class UpcomingOverlayFragment extends PlaybackBaseFragment {
    private static final Logger logger = Logger.forTag("UpcomingOverlay");

    private FragmentPlaybackUpcomingOverlayBinding binding;
    /**
     * Starts with a value so the merged stream in onStart emits before any system UI change
     * arrives.
     */
    private final BehaviorSubject<Integer> uiVisibilitySubject = BehaviorSubject.createDefault(View.SYSTEM_UI_FLAG_VISIBLE);

    public UpcomingOverlayFragment() {
        super(R.layout.fragment_playback_upcoming_overlay);
    }

    /**
     * The emitted item is ignored. The current screen mode, orientation and UI flags are read
     * fresh, so any trigger yields the full state.
     */
    private Triple combineInputs(Serializable o) throws Exception {
        return new Triple(getPlaybackContext().maximized.getValue(), getPlaybackContext().orientation.getValue(), uiVisibilitySubject.getValue());
    }

    private void onInputsChanged(Triple state) throws Exception {
        updateLayout();
    }

    private void onModelChanged(IVideoModel videoModel) throws Exception {
        if (videoModel.getPublishStatus() == PublishStatus.NOT_PUBLISHED) {
            showUnpublished();
        } else {
            showScheduledInfo(videoModel);
        }
    }

    public static UpcomingOverlayFragment newInstance() {
        return new UpcomingOverlayFragment();
    }

    private void showScheduledInfo(@NonNull final IVideoModel<?> dataModel) {
        binding.vodComingSoonText.setVisibility(View.GONE);
        binding.liveComingSoonHolder.setVisibility(View.VISIBLE);

        final String noInfo = requireContext().getResources().getString(R.string.no_schedule_info);
        // The formatted text may still come back empty; the date row is hidden then.
        final String dateTime = TimeUtils.formatDateWithTime(dataModel.getOnAirStartAt(), false, noInfo);

        if (TextUtils.isEmpty(dateTime)) {
            binding.comingSoonAt.setVisibility(View.GONE);
        } else {
            binding.comingSoonAt.setVisibility(View.VISIBLE);
            binding.comingSoonAt.setText(dateTime);
        }

        if (dataModel.getAdvertisement() == null
                || ListUtils.isEmptyOrNull(dataModel.getAdvertisement().getBrands())) {
            binding.comingSoonMessage.setVisibility(View.GONE);
        } else {
            binding.comingSoonMessage.setVisibility(View.VISIBLE);
            // One brand is named in the text; two or more get a generic label.
            if (dataModel.getAdvertisement().getBrands().size() == 1) {
                binding.comingSoonMessage.setText(String.format(getString(R.string.upcoming_brand_format), dataModel.getAdvertisement().getBrands().get(0)));
            } else {
                binding.comingSoonMessage.setText(R.string.upcoming_brands);
            }
        }
    }

    private void showUnpublished() {
        binding.vodComingSoonText.setVisibility(View.VISIBLE);
        binding.liveComingSoonHolder.setVisibility(View.GONE);
    }

    private void forceLayoutViews() {
        binding.comingSoonAt.forceLayout();
        binding.comingSoon.forceLayout();
        binding.comingSoonMessage.forceLayout();
        binding.liveComingSoonHolder.requestLayout();
    }

    private void updateLayout() {
        IVideoModel media = this.getPlaybackContext().getVideoModel();
        // No layout is possible until a video model exists; a later input change retries.
        if (media == null) {
            return;
        }

        ConstraintLayout.LayoutParams frameLayoutParams = (ConstraintLayout.LayoutParams) binding.upcomingLayout.getLayoutParams();
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.upcomingContainer);

        if (getPlaybackContext().isLandscape()) {
            if (media.isLive()) {
                // Compact landscape live: the frame is detached from the bottom, kept square and
                // pushed 60dp down.
                if (!getPlaybackContext().isMaximized()) {
                    constraintSet.clear(binding.upcomingLayout.getId(), ConstraintSet.BOTTOM);
                    constraintSet.applyTo(binding.upcomingContainer);
                    frameLayoutParams.dimensionRatio = "W,360:360";
                    binding.upcomingLayout.setPadding(0, ResourcesExtentionsKt.dpToPxInt(60), 0, 0);
                } else {
                    constraintSet.connect(binding.upcomingLayout.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                    constraintSet.applyTo(binding.upcomingContainer);

                    // Leaves a left gap of 200/760 of the screen width. A 1520px-wide screen gives
                    // a 400px inset. The multiply runs before the divide to keep integer
                    // precision.
                    int maxWidth = ResourcesExtentionsKt.getScreenWidth() * 200 / 760;
                    frameLayoutParams.dimensionRatio = null;
                    binding.upcomingLayout.setPadding(maxWidth, 0, 0, 0);
                }
            } else {
                constraintSet.connect(binding.upcomingLayout.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                constraintSet.applyTo(binding.upcomingContainer);

                frameLayoutParams.dimensionRatio = null;
                binding.upcomingLayout.setPadding(0, 0, 0, 0);
            }
        } else {
            constraintSet.connect(binding.upcomingLayout.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            constraintSet.applyTo(binding.upcomingContainer);

            frameLayoutParams.dimensionRatio = null;
            binding.upcomingLayout.setPadding(0, 0, 0, 0);

        }
        // Reassigning the params makes the ratio and padding changes take effect.
        binding.upcomingLayout.setLayoutParams(frameLayoutParams);
        // Children are marked dirty so they measure again against the new frame bounds.
        forceLayoutViews();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // distinctUntilChanged compares the whole state, so repeated identical emissions do not
        // redo the layout. Layout runs on the main thread.
        disposeOnStop(Observable
                .merge(getPlaybackContext().maximized.observe(), getPlaybackContext().orientation.observe(), uiVisibilitySubject)
                .map(state -> combineInputs(state))
                .distinctUntilChanged()
                .observeOn(RxSchedulers.getMainScheduler())
                .subscribe(state -> onInputsChanged(state)));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding = (FragmentPlaybackUpcomingOverlayBinding) getBinding();

        disposeOnDestroy(getPlaybackContext().video
                .observe()
                .filter(videoModel -> videoModel != Null.nullVideoModel)
                .subscribe(
                        videoModel -> onModelChanged(videoModel),
                        error -> {
                            LogManager.e(UpcomingOverlayFragment.class.getSimpleName(), "error: " + error.getMessage(), error);
                        }));

        // The model subscription above stays active even when there is no activity to watch UI
        // flags on.
        if (getActivity() == null) {
            return;
        }

        final View activityRootView = getActivity().getWindow().getDecorView();

        // Seed with the current flags before listening, so the first layout uses the real
        // visibility.
        uiVisibilitySubject.onNext(activityRootView.getSystemUiVisibility());
        activityRootView.setOnSystemUiVisibilityChangeListener(uiVisibilitySubject::onNext);
    }
}
