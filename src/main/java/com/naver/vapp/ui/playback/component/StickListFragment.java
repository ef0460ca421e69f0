package com.naver.vapp.ui.playback.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.stick.util.StickUtils;
import app.analytics.tracking.GaTracker;

import com.naver.support.zenrorex.ZenroRex;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentPlaybackStickListBinding;
import com.naver.vapp.model.store.main.Stick;
import com.naver.vapp.shared.util.AnimationUtils;
import com.naver.vapp.shared.util.DeviceInfoUtil;
import com.naver.vapp.shared.util.Logger;
import com.naver.vapp.shared.util.ModelComparators;
import com.naver.vapp.ui.playback.PlaybackBaseFragment;
import com.naver.vapp.ui.playback.PlaybackContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Bottom sheet of sticks ranked by like count; slides the panel in on start and out on stop, and
 * queued actions run only once the slide-out has finished.
 */
public class StickListFragment extends PlaybackBaseFragment {
    private static final Logger logger = Logger.forClass(StickListFragment.class);

    private ObjectAnimator animator;
    private FragmentPlaybackStickListBinding binding;
    /**
     * Actions waiting for the hide to finish. They run in FIFO order when the slide-out ends, at
     * once on stop if the panel was already hidden without animation, and finally on destroy.
     */
    private final Queue<Runnable> pendingActions = new LinkedList();
    private ZenroRex adapter;
    private boolean shown;

    public StickListFragment() {
        super(R.layout.fragment_playback_stick_list);
    }

    private void loadStickDetail(Stick stick) {
        // Fetch errors are dropped, so a failed fetch leaves the list open and opens no detail.
        disposeOnStop(getPlaybackApi().observeStick(stick).subscribe(result -> onStickSelected(stick, result),
                error -> {}));
    }

    private void hideAfter(Runnable action) {
        pendingActions.add(action);
        hide();
    }

    private void hideNowAfter(Runnable action) {
        pendingActions.add(action);
        hideNow();
    }

    private void onStickSelected(final Stick stick, Stick result) throws Exception {
        GaTracker.getEvent().sendStickClick(stick.productId);

        // This is an identity check: an equal but separate instance still replaces the current
        // stick.
        if (stick != result) {
            // a different stick instance came back, so it replaces the previous one
            getPlaybackContext().updateStick(result);
        }

        getPlaybackContext().show(PlaybackContext.UiComponent.STICK_DETAIL, result);
        hide();
    }

    private void onPipStateChanged(PlaybackContext.PictureInPictureState pictureInPictureState) throws Exception {
        hideNow();
    }

    private void onSheetOpened(Boolean opened) throws Exception {
        hideNow();
    }

    private void hide() {
        getPlaybackContext().hideComponent(PlaybackContext.UiComponent.STICK_LIST);
    }

    private void hideNow() {
        // Clearing the flag first makes onStop skip the slide-out and run pending actions at once.
        shown = false;
        getPlaybackContext().hideNow(PlaybackContext.UiComponent.STICK_LIST);
    }

    private void onCloseClicked(View v) {
        hide();
    }

    private void onStickItemClicked(StickHolder stick) throws Exception {
        loadStickDetail(stick.stick);
    }

    public static StickListFragment newInstance() {
        return new StickListFragment();
    }

    /**
     * Each action is polled before it runs, so an action that queues another still gets it run in
     * the same pass.
     */
    private void runPendingActions() {
        while (!pendingActions.isEmpty()) {
            pendingActions.poll().run();
        }
    }

    /**
     * Expects sticks sorted by descending like count. An empty list closes the panel. The list is
     * rebuilt only when its length or stickSeq order changes; otherwise only the counts update in
     * place, so the rows are not redrawn.
     */
    private void bindSticks(List<Stick> sticks) {
        if (sticks.isEmpty()) {
            hide();
            return;
        }

        Stick activeStick = getPlaybackContext().currentStick();
        // Ranks only mean something with two or more sticks and at least one like; otherwise every
        // row gets rank 0.
        boolean rank = sticks.size() > 1 && StickUtils.sumLikeCounts(sticks) > 0;

        boolean redraw = adapter.size() != sticks.size();

        if (redraw == false) {
            for (int i = 0; i < sticks.size(); i++) {
                Stick stickIn = sticks.get(i);
                StickHolder stickHolder = (StickHolder) adapter.get(i);
                if (stickIn.stickSeq != stickHolder.stick.stickSeq) {
                    redraw = true;
                    break;
                }
            }
        }

        if (redraw) {
            List<StickHolder> list = new ArrayList<>();
            // Ties share a rank and the next distinct count skips past them. For likes 10, 10, 5
            // the ranks are 1, 1, 3.
            int ranked = rank ? 1 : 0;
            int equals = 1;

            // sticks with the same like count share a rank
            Stick prev = null;
            for (Stick stick : sticks) {
                if (rank && prev != null) {
                    if (prev.likeCount == stick.likeCount) {
                        equals++;
                    } else {
                        ranked += equals;
                        equals = 1;
                    }
                }
                StickHolder stickHolder = new StickHolder(ranked, stick);
                // Only the stick matching the current one is marked active, and only while sticks
                // are enabled.
                if (ModelComparators.STICK_EQUALITY.compare(stick, activeStick) == 0) {
                    if (getPlaybackContext().isActiveStickMode.getValue()) {
                        stickHolder.active.set(true);
                    }
                }
                list.add(stickHolder);
                prev = stick;
            }

            // Replace the contents, not append, so rows from an earlier list never stay behind.
            if (!adapter.isEmpty()) {
                adapter.clear();
            }
            adapter.addAll(list);

            // The title follows the ranking decision, so a single stick or one with no likes shows
            // the plain list title.
            if (rank == false) {
                binding.title.setText(R.string.stick_list_title);
            } else {
                binding.title.setText(R.string.stick_ranking_title);
            }
        } else {
            for (int i = 0; i < sticks.size(); i++) {
                Stick stickIn = sticks.get(i);
                StickHolder stickHolder = (StickHolder) adapter.get(i);
                stickHolder.updateCount(stickIn.likeCount);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        runPendingActions();
    }

    @Override
    public void onStart() {
        super.onStart();
        GaTracker.logScreenEvent("Watch_lightstick");

        int fromY = binding.panel.getHeight();
        if (fromY <= 0) {
            // before the view is laid out its height is 0, so fall back to a third of the screen height
            fromY = DeviceInfoUtil.getScreenHeightPixels(requireContext()) / 3;
        }

        AnimationUtils.cancelAnimator(animator);
        // Slides from below the panel up to its resting place, in step with the dim fade-in.
        animator = ObjectAnimator.ofFloat(binding.panel, "translationY", fromY, 0.f).setDuration(fadeDurationMs);
        animator.start();

        AnimationUtils.setAlphaAnimated(binding.background, 1.f, fadeDurationMs);

        shown = true;
    }

    @Override
    public void onStop() {
        super.onStop();

        GaTracker.sendCurrentScreenIf(screen -> "Watch_lightstick".equals(screen));

        // Slide out by the panel's own height so it ends just off its bottom edge.
        int toY = binding.panel.getHeight();
        AnimationUtils.cancelAnimator(animator);

        if (shown) {
            animator = ObjectAnimator.ofFloat(binding.panel, "translationY", 0.f, toY).setDuration(fadeDurationMs);
            // Pending actions wait until the panel is fully off screen.
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    onHideAnimationEnd(StickListFragment.this);
                }
            });
            animator.start();

            AnimationUtils.setAlphaAnimated(binding.background, 0.f, fadeDurationMs);
        } else {
            runPendingActions();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        StickListFragment self = this;

        binding = (FragmentPlaybackStickListBinding) getBinding();

        adapter = new ZenroRex.Builder()
                .addBindingOfType(StickHolder.class, R.layout.view_playback_stick_list_item)
                .build();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Returns NO_POSITION (negative) for a view being removed; no offsets are set
                // then.
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition < 0) {
                    return;
                }

                // The first row gets 20 and the others 15 between rows; only the last row gets the
                // bottom margin of 20, all passed through toPixels.
                if (itemPosition == 0) {
                    outRect.top = getFirstTopOffset(self, 20);
                } else {
                    outRect.top = getRegularTopOffset(self, 15);
                }

                int itemCount = getStickAdapter(self).getItemCount();
                if (itemPosition == itemCount - 1) {
                    outRect.bottom = getLastBottomOffset(self, 20);
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);

        // Entering any picture-in-picture state, or opening any sheet, closes the list at once
        // without animation.
        disposeOnDestroy(getPlaybackContext().getPictureInPictureState()
                .filter(pictureInPictureState -> pictureInPictureState != PlaybackContext.PictureInPictureState.NONE)
                .subscribe(pictureInPictureState -> onPipStateChanged(pictureInPictureState)));
        disposeOnDestroy(getPlaybackContext().keyboardHeight
                .observe()
                .map(n -> n > 0)
                .filter(h -> h)
                .subscribe(opened -> onSheetOpened(opened)));

        binding.background.setOnClickListener(view1 -> onCloseClicked(view1));

        disposeOnDestroy(adapter.ofType(StickHolder.class).subscribe(stick -> onStickItemClicked(stick)));

        disposeOnDestroy(getPlaybackContext().stickList.observe()
                .map(sticks -> {
                    // Sort a copy so the context's own list keeps its order; lists of zero or one
                    // need no sort.
                    List<Stick> sorted = new ArrayList<>(sticks);
                    if (sticks.size() > 1) {
                        Collections.sort(sorted, ModelComparators.STICK_BY_LIKE_COUNT);
                    }
                    return sorted;
                })
                .subscribe(sticks -> bindSticks(sticks), error -> {}));
    }

    public static int getFirstTopOffset(StickListFragment fragment, int n) {
        return fragment.toPixels(n);
    }

    public static int getRegularTopOffset(StickListFragment fragment, int n) {
        return fragment.toPixels(n);
    }

    public static ZenroRex getStickAdapter(StickListFragment fragment) {
        return fragment.adapter;
    }

    public static int getLastBottomOffset(StickListFragment fragment, int n) {
        return fragment.toPixels(n);
    }

    public static void onHideAnimationEnd(StickListFragment fragment) {
        fragment.runPendingActions();
    }

    /**
     * Kept so the item layout's binding can reach these fields by name.
     */
    @Keep
    public static class StickHolder {
        public Stick stick;
        public final ObservableInt rank;
        public final ObservableField<String> stickImageUrl;
        public final ObservableField<CharSequence> stickName;
        public final ObservableLong count;
        public final ObservableBoolean active;

        public StickHolder(int rank, Stick stick) {
            this.rank = new ObservableInt(0);
            this.stickImageUrl = new ObservableField<>();
            this.stickName = new ObservableField<>();
            this.count = new ObservableLong(0);
            this.active = new ObservableBoolean(false);
            this.rank.set(rank);
            this.stick = stick;
            this.stickImageUrl.set(stick.image);
            this.stickName.set(stick.title);
            this.count.set(stick.likeCount);
        }

        /**
         * Counts only go up: a lower incoming value is ignored, so a late or stale update cannot
         * shrink the shown number. The model's likeCount is kept in step.
         */
        public void updateCount(long count) {
            if (this.count.get() < count) {
                this.count.set(count);
                stick.likeCount = count;
            }
        }
    }
}
