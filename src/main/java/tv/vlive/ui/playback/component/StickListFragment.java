package tv.vlive.ui.playback.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.zenrorex.ZenroRex;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentPlaybackStickListBinding;
import com.naver.vapp.utils.DeviceInfoUtil;
import com.navercorp.vlive.uisupport.utils.AnimationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.LightStickCounter;
import tv.vlive.model.ModelComparators;
import tv.vlive.model.Stick;
import tv.vlive.ui.v2Playback.V2PlaybackBaseFragment;
import tv.vlive.ui.v2Playback.V2PlaybackContext;
import tv.vlive.util.Logger;

/**
 * Bottom panel listing light sticks. It slides up in onStart and down in onStop, and queued
 * actions run once the slide-down ends.
 */
public class StickListFragment extends V2PlaybackBaseFragment {
	private static final Logger logger = Logger.create(StickListFragment.class);

	private FragmentPlaybackStickListBinding binding;
	/**
	 * Drained by buildIntentFilter after the hide animation, or in onDestroy if they are still
	 * waiting.
	 */
	private final Queue<Runnable> pendingActions = new LinkedList<>();
	private ZenroRex adapter;
	private ObjectAnimator slideAnimator;
	private boolean shown;

	public static StickListFragment newInstance() {
		return new StickListFragment();
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_playback_stick_list, container, false);
		return binding.getRoot();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Runs whatever is still queued, for example when buildIntentFilter returned early, so no
		// queued action is lost.
		while(!pendingActions.isEmpty()) {
			pendingActions.poll().run();
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		AnalyticsLogger.screenStart("Watch_lightstick");

		int layoutHeight = binding.panel.getHeight();
		// Height is 0 before the first layout, so a third of the screen is used as the start
		// offset. For example, 1920 px gives 640 px.
		if (layoutHeight <= 0) {
			layoutHeight = DeviceInfoUtil.getScreenHeightPixels() / 3;
		}

		// Cancels any running slide so two animators never drive translationY at once.
		AnimationUtils.cancelAnimator(slideAnimator);
		slideAnimator = ObjectAnimator.ofFloat(binding.panel, "translationY", layoutHeight, 0.0f).setDuration(250L);
		slideAnimator.start();

		AnimationUtils.animateAlpha(binding.background, 1.0f, 250L);
		shown = true;
	}

	@Override
	public void onStop() {
		super.onStop();

		AnalyticsLogger.screenEnd("Watch_lightstick"::equals);

		int layoutHeight = binding.panel.getHeight();

		AnimationUtils.cancelAnimator(slideAnimator);
		// After hideNow, shown is false, so the slide-down is skipped and queued actions run at
		// once.
		if (shown) {
			slideAnimator = ObjectAnimator.ofFloat(binding.panel, "translationY", 0.0f, layoutHeight).setDuration(250L);
			slideAnimator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					buildIntentFilter();
				}
			});
			slideAnimator.start();
			AnimationUtils.animateAlpha(binding.background, 0.0f, 250L);
		} else {
			buildIntentFilter();
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		adapter = new ZenroRex.Builder()
				.addBindingOfType(StickHolder.class, R.layout.view_playback_stick_list_item)
				.build();

		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
				final int position = parent.getChildAdapterPosition(view);
				// A negative position means the view has no adapter position, for example while
				// being removed.
				if (position < 0) return;
				if (position == 0) {
					outRect.top = dimensionToPixels(20);
				} else {
					outRect.top = dimensionToPixels(15);
				}
				// A single item gets 20 dp both above and below.
				if (position == adapter.getItemCount() - 1) {
					outRect.bottom = dimensionToPixels(20);
				}
			}
		});
		binding.recyclerView.setAdapter(adapter);

		// Any picture-in-picture state other than NONE closes the list without animation.
		disposeOnDestroy(
				getPlaybackContext().pictureInPictureState
						.filter(state -> state != V2PlaybackContext.PictureInPictureState.NONE)
						.subscribe(state -> hideNow())
		);
		disposeOnDestroy(
				getPlaybackContext().pendingCount.observeWithCurrent()
						.map(count -> count > 0)
						.filter(hide -> hide)
						.subscribe(hide -> hideNow())
		);

		binding.background.setOnClickListener(v -> hide());

		disposeOnDestroy(
				adapter.ofType(StickHolder.class).subscribe(holder -> selectStick(holder.stick))
		);

		disposeOnDestroy(
				getPlaybackContext().sticks.observeWithCurrent()
						.map(sticks -> {
							// The list is copied so sorting never reorders the emitted list
							// itself. Lists of 0 or 1 are not sorted.
							final List<Stick> copy = new ArrayList<>(sticks);
							if (sticks.size() > 1) {
								Collections.sort(copy, ModelComparators.STICK_COUNT_AND_TITLE);
							}
							return copy;
						})
						.subscribe(this::updateStickList, t -> {
						})
		);
	}

	private void hide() {
		getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.STICK_LIST);
	}

	private void hideNow() {
		// Makes onStop skip the slide-down animation.
		shown = false;
		getPlaybackContext().hideComponent(V2PlaybackContext.UiComponent.STICK_LIST);
	}

	private void enqueueAndHide(final Runnable action) {
		pendingActions.add(action);
		hide();
	}

	private void enqueueAndHideNow(final Runnable action) {
		pendingActions.add(action);
		hideNow();
	}

	private void buildIntentFilter() {
		// In lifecycle state 6 the queue is kept, and onDestroy runs it later.
		if (lifecycle().getState() == 6) {
			return;
		}
		while (!pendingActions.isEmpty()) {
			pendingActions.poll().run();
		}
	}

	private void updateStickList(List<Stick> sticks) {
		// An empty list closes the panel and leaves the adapter's items as they are.
		if (sticks.isEmpty()) {
			hide();
			return;
		}
		final Stick current = getPlaybackContext().getStick();
		boolean rebuild = false;
		// Ranks are only shown with at least two sticks and a positive total like count. Otherwise
		// every holder gets rank 0.
		final boolean ranked = sticks.size() > 1 && LightStickCounter.totalLikeCount(sticks) > 0;
		// Rebuild when the size or the stickSeq order changes. Otherwise holders are kept, along
		// with their active flag, and only their counts change.
		if (adapter.size() != sticks.size()) {
			rebuild = true;
		} else {
			for (int i = 0; i < sticks.size(); ++i) {
				final Stick stick = sticks.get(i);
				final StickHolder holder = (StickHolder) adapter.get(i);
				if (stick.stickSeq != holder.stick.stickSeq) {
					rebuild = true;
					break;
				}
			}
		}
		if (rebuild) {
			int rank = ranked ? 1 : 0;
			int sameRankCount = 1; // 1 for no same rank, 1+ for several same rank
			Stick previous = null;
			final List<StickHolder> holders = new ArrayList<>();
			for (Stick stick : sticks) {
				// Equal counts share a rank and the next rank skips ahead. For example, counts 10,
				// 10, 5 give ranks 1, 1, 3. Ties are only caught between neighbours, so equal
				// counts must be adjacent after sorting.
				if (ranked && previous != null) {
					if (previous.likeCount == stick.likeCount) {
						sameRankCount++;
					} else {
						rank += sameRankCount;
						sameRankCount = 1;
					}
				}
				final StickHolder holder = new StickHolder(rank, stick);
				// A stick is only marked active once the playback context is initialized.
				if (ModelComparators.STICK_SEQ.compare(stick, current) == 0 && getPlaybackContext().initialized.getValue()) {
					holder.active.set(true);
				}
				holders.add(holder);
				previous = stick;
			}
			if (!adapter.isEmpty()) {
				adapter.clear();
			}
			adapter.addAll(holders);
			if (!ranked) {
				binding.title.setText(R.string.player_lightstick);
			} else {
				binding.title.setText(R.string.player_lightstick_rank);
			}
		} else {
			for (int i = 0; i < sticks.size(); ++i) {
				final Stick stick = sticks.get(i);
				final StickHolder holder = (StickHolder) adapter.get(i);
				holder.updateCount(stick.likeCount);
			}
		}
	}

	private void selectStick(final Stick stick) {
		// Disposed on stop. The detail view is only shown after loadStick succeeds.
		disposeOnStop(getPlaybackApi().checkStickRight(stick)
				.subscribe(refreshed -> {
					AnalyticsLogger.getInstance().logStickClick(stick.productId);
					// A new instance is pushed into the context before the detail view is opened
					// with it.
					if (stick != refreshed) {
						getPlaybackContext().updateStick(refreshed);
					}
					getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.STICK_DETAIL, refreshed);
					hide();
				}, error -> {

				}));
	}

	@Keep
	public static class StickHolder {
		public final ObservableInt rank = new ObservableInt(0);
		public final ObservableField<String> stickImageUrl = new ObservableField<>();
		public final ObservableField<CharSequence> stickName = new ObservableField<>();
		public final ObservableLong count = new ObservableLong(0);
		public final ObservableBoolean active = new ObservableBoolean(false);
		Stick stick;

		StickHolder(int rank, Stick stick) {
			this.rank.set(rank);
			this.stick = stick;
			stickImageUrl.set(stick.image);
			stickName.set(stick.title);
			count.set(stick.likeCount);
		}

		void updateCount(long count) {
			// Counts only go up, so a lower value arriving late is ignored. The Stick object
			// itself is updated too, and it is the same instance the emitted list holds.
			if (this.count.get() < count) {
				this.count.set(count);
				stick.likeCount = count;
			}
		}
	}
}
