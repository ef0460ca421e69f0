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
        return new Triple(getPlaybackContext5().screenMode.getValue(), getPlaybackContext5().screenOrientation.getValue(), uiVisibilitySubject.l());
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
        binding.unpublishedView.setVisibility(View.GONE);
        binding.infoLayout.setVisibility(View.VISIBLE);

        final String noInfo = requireContext().getResources().getString(R.string.no_schedule_info);
        // The formatted text may still come back empty; the date row is hidden then.
        final String dateTime = TimeUtils.formatDateWithTime(TimeConverter.Companion.getGMT9formatStr(dataModel.getOnAirStartAt()), false, noInfo);

        if (TextUtils.isEmpty(dateTime)) {
            binding.dateText.setVisibility(View.GONE);
        } else {
            binding.dateText.setVisibility(View.VISIBLE);
            binding.dateText.setText(dateTime);
        }

        if (dataModel.getAdvertisement() == null
                || ListUtils.isEmptyOrNull(dataModel.getAdvertisement().getBrands())) {
            binding.brandText.setVisibility(View.GONE);
        } else {
            binding.brandText.setVisibility(View.VISIBLE);
            // One brand is named in the text; two or more get a generic label.
            if (dataModel.getAdvertisement().getBrands().size() == 1) {
                binding.brandText.setText(String.format(getString(R.string.upcoming_brand_format), dataModel.getAdvertisement().getBrands().get(0)));
            } else {
                binding.brandText.setText(R.string.upcoming_brands);
            }
        }
    }

    private void showUnpublished() {
        binding.unpublishedView.setVisibility(View.VISIBLE);
        binding.infoLayout.setVisibility(View.GONE);
    }

    private void forceLayoutViews() {
        binding.dateText.forceLayout();
        binding.titleText.forceLayout();
        binding.brandText.forceLayout();
        binding.infoLayout.requestLayout();
    }

    private void updateLayout() {
        IVideoModel media = this.getPlaybackContext5().getVideoModel();
        // No layout is possible until a video model exists; a later input change retries.
        if (media == null) {
            return;
        }

        ConstraintLayout.LayoutParams frameLayoutParams = (ConstraintLayout.LayoutParams) binding.contentFrame.getLayoutParams();
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.rootLayout);

        if (getPlaybackContext5().isLandscape()) {
            if (media.isLive()) {
                // Compact landscape live: the frame is detached from the bottom, kept square and
                // pushed 60dp down.
                if (getPlaybackContext5().isCompactLayout()) {
                    constraintSet.clear(binding.contentFrame.getId(), ConstraintSet.BOTTOM);
                    constraintSet.applyTo(binding.rootLayout);
                    frameLayoutParams.dimensionRatio = "W,360:360";
                    binding.contentFrame.setPadding(0, ResourcesExtentionsKt.dpToPxInt(60), 0, 0);
                } else {
                    constraintSet.connect(binding.contentFrame.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                    constraintSet.applyTo(binding.rootLayout);

                    // Leaves a left gap of 200/760 of the screen width. A 1520px-wide screen gives
                    // a 400px inset. The multiply runs before the divide to keep integer
                    // precision.
                    int maxWidth = ResourcesExtentionsKt.getScreenWidth() * 200 / 760;
                    frameLayoutParams.dimensionRatio = null;
                    binding.contentFrame.setPadding(maxWidth, 0, 0, 0);
                }
            } else {
                constraintSet.connect(binding.contentFrame.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                constraintSet.applyTo(binding.rootLayout);

                frameLayoutParams.dimensionRatio = null;
                binding.contentFrame.setPadding(0, 0, 0, 0);
            }
        } else {
            constraintSet.connect(binding.contentFrame.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            constraintSet.applyTo(binding.rootLayout);

            frameLayoutParams.dimensionRatio = null;
            binding.contentFrame.setPadding(0, 0, 0, 0);

        }
        // Reassigning the params makes the ratio and padding changes take effect.
        binding.contentFrame.setLayoutParams(frameLayoutParams);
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
                .merge(getPlaybackContext5().screenMode.observe(), uiVisibilitySubject)
                .map(state -> combineInputs(state))
                .distinctUntilChanged()
                .observeOn(RxSchedulers.getMainScheduler())
                .subscribe(state -> onInputsChanged(state)));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding = (FragmentPlaybackUpcomingOverlayBinding) getBinding();

        disposeOnDestroy(getPlaybackContext5().videoModel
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
