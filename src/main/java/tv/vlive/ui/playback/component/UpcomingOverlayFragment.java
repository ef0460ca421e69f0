package tv.vlive.ui.playback.component;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentPlaybackUpcomingOverlayBinding;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.utils.ImageUtil;
import com.naver.vapp.utils.TimeUtils;

import io.reactivex.Observable;

import tv.vlive.model.Null;
import tv.vlive.ui.v2Playback.V2PlaybackBaseFragment;
import tv.vlive.util.Logger;

/**
 * Overlay for a video that has not started yet. It shows the start date, an ad notice, the
 * thumbnail and the resize button.
 */
public class UpcomingOverlayFragment extends V2PlaybackBaseFragment {
	private final static Logger logger = Logger.forTag("UpcomingOverlay");

	private FragmentPlaybackUpcomingOverlayBinding binding;

	public static UpcomingOverlayFragment newInstance() {
		return new UpcomingOverlayFragment();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_playback_upcoming_overlay, container, false);
		return binding.getRoot();
	}

	@Override
	public void onStart() {
		super.onStart();

		// Repositions coming_soon_holder on every maximized or fullScreen emission while started.
		disposeOnStop(
				Observable.merge(
						getPlaybackContext().maximized.observeWithCurrent(),
						getPlaybackContext().fullScreen
				).subscribe(state -> buildIntentFilter())
		);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		disposeOnDestroy(
				getPlaybackContext().maximized.observeWithCurrent().subscribe(state -> {
					binding.resizeButton.setImageResource(state ? R.drawable.play_minimize : R.drawable.play_maximize);
					int marginBottom = state ? dimensionToPixels(6) : 0;
					int marginTop = state? dimensionToPixels(4) : 0;

					// Cloning the current constraints means only the resize button's connections
					// change and the rest of the layout is kept.
					ConstraintSet constraintSet = new ConstraintSet();
					constraintSet.clone(binding.upcomingLayout);
					constraintSet.connect(R.id.resize_button, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, marginBottom);
					constraintSet.connect(R.id.resize_button, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, marginTop);
					constraintSet.applyTo(binding.upcomingLayout);
				})
		);
		disposeOnDestroy(
				RxView.clicks(binding.resizeArea)
						.subscribe(x -> getPlaybackContext().resizeScreen(!getPlaybackContext().maximized.getValue()))
		);

		// Init data
		disposeOnDestroy(
				getPlaybackContext().video.observeWithCurrent()
						.filter(video -> video != Null.VIDEO)
						.subscribe(video -> {
							// A missing start time, or one that formats to an empty string, hides
							// the date.
							final String date = TextUtils.isEmpty(video.getOnAirStartAt()) ? ""
									: TimeUtils.formatDateWithTime(video.getOnAirStartAt(), false, "");
							if (TextUtils.isEmpty(date)) {
								binding.comingSoonAt.setVisibility(View.GONE);
							} else {
								binding.comingSoonAt.setVisibility(View.VISIBLE);
								binding.comingSoonAt.setText(date);
							}

							if (video.getAdvertisement() != null && !ListUtils.isEmpty(video.getAdvertisement().getBrands())) {
								binding.comingSoonMessage.setVisibility(View.VISIBLE);
								// Exactly one brand is named in the message. Two or more use the
								// message without a brand.
								if (video.getAdvertisement().getBrands().size() == 1) {
									binding.comingSoonMessage.setText(String.format(getString(R.string.ad_msg), video.getAdvertisement().getBrands().get(0)));
								} else {
									binding.comingSoonMessage.setText(R.string.ad_msg_no_brand);
								}
							} else {
								binding.comingSoonMessage.setVisibility(View.GONE);
							}

							if (!TextUtils.isEmpty(video.getThumb())) {
								// A failure to build or load the image is ignored, and the
								// thumbnail is still animated in.
								try {
									String imageUrl = ImageUtil.buildImageUrl(video.getThumb(), ImageUtil.ImageType.FULL);
									Glide.with(this)
											.load(imageUrl)
											.apply(new RequestOptions().centerCrop())
											.transition(DrawableTransitionOptions.withCrossFade())
											.into(binding.thumbnail);
								} catch (Exception ignored) {
								}
								animateView(binding.thumbnail, true);
							}
						})
		);
	}

	private void buildIntentFilter() {
		final ConstraintSet constraintSet = new ConstraintSet();
		constraintSet.clone(binding.upcomingLayout);
		// In interactive full screen the holder is placed at a fixed top offset. It is 120 dp when
		// brands exist and 143 dp when there are none.
		if (isScreenInteractive() && getPlaybackContext().isFullScreen()) {
			final VideoModel video = getPlaybackContext().getVideo();
			constraintSet.setMargin(binding.liveComingSoonHolder.getId(), ConstraintSet.TOP,
					dimensionToPixels(
							video != null
									&& video.getAdvertisement() != null
									&& ! ListUtils.isEmpty(video.getAdvertisement().getBrands()) ? 120 : 143)
			);

			// With the bottom constraint cleared, the position comes from the top margin alone.
			constraintSet.clear(binding.liveComingSoonHolder.getId(), ConstraintSet.BOTTOM);
		} else {
			// Otherwise the top margin is reset and the bottom is pinned to the parent again.
			constraintSet.setMargin(binding.liveComingSoonHolder.getId(), ConstraintSet.TOP, 0);
			constraintSet.connect(binding.liveComingSoonHolder.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
		}
		constraintSet.applyTo(binding.upcomingLayout);
	}
}
