package com.naver.vapp.ui.globaltab.discover;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.tracking.GaTracker;
import app.zenrorex.UkeConditions;

import com.google.android.material.tabs.TabLayout;
import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.support.presenteradapter.Filter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.zenrorex.UkeEvent;
import com.naver.support.zenrorex.UkeHolder;
import com.naver.support.zenrorex.UkePipe;
import com.naver.support.zenrorex.UkePresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.StubDailyChartBinding;
import com.naver.vapp.model.ChannelModel;
import com.naver.vapp.model.Recent;
import com.naver.vapp.model.common.RankingModel;
import com.naver.vapp.model.common.VideoModel;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.extension.VideoModelExKt;
import com.naver.vapp.shared.playback.model.IVideoModel;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.DimensionUtils;
import com.naver.vapp.shared.util.ListUtils;
import com.naver.vapp.shared.util.Logger;
import com.naver.vapp.ui.uke.UkeLegacyPresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Shows a two-tab chart (top videos and top channels) inside a parent RecyclerView. It plays a
 * one-time entrance animation when the chart header first scrolls fully into view. After that it
 * may switch to the channels tab on its own.
 */
public class DailyChartPresenter extends UkePresenter<DailyChartPresenter.Model> {
    private static final Logger LOG = Logger.forClass(DailyChartPresenter.class);

    public static final String PARENT_RELOAD_EVENT = "dailychart.parent.reload";
    public static final String PARENT_VISIBLE_EVENT = "dailychart.parent.visible";
    public static final String PARENT_INVISIBLE_EVENT = "dailychart.parent.invisible";

    private boolean subscribed;
    private final List<WeakReference<ViewHolder>> viewHolders = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public DailyChartPresenter(@NonNull LifecycleOwner lifecycleOwner) {
        super(UkeConditions.instanceOf(Model.class));

        // Set before any holder exists, so that video rows created for the first bind start
        // invisible and wait for the entrance animation. It is cleared by the first entrance or by
        // any user action.
        sharedContext.pendingEntrance = true;

        final Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        // Only a LifecycleRegistry gets the observer. With any other Lifecycle, the presenter's
        // disposables are never cleared on destroy.
        if (lifecycle instanceof LifecycleRegistry) {
            ((LifecycleRegistry) lifecycle).addObserver((LifecycleEventObserver) (source, event) -> {
                onLifecycleEvent(source, event);
            });
        }
    }

    private void onLifecycleEvent(final LifecycleOwner source, final Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Ends the parent-event subscriptions made in subscribeParentEvents, so events stop
            // reaching holders after the owner is destroyed.
            disposables.clear();
        }
    }

    /**
     * One instance per presenter, shared by all of its holders. The entrance animation therefore
     * plays at most once across every holder this presenter creates.
     */
    public static class SharedContext {
        public boolean pendingEntrance;

        private SharedContext() {}
    }

    private final SharedContext sharedContext = new SharedContext();

    private void onReloadEvent(Object event) throws Exception {
        reloadViewHolders();
    }

    private void onVisibleEvent(Object event) throws Exception {
        dispatchParentVisibility(true);
    }

    private void onInvisibleEvent(Object event) throws Exception {
        dispatchParentVisibility(false);
    }

    private void reloadViewHolders() {
        LOG.info("onParentReload");
        // Holders are weakly held. Recycled or collected ones are skipped, and their references
        // are never pruned from the list.
        for (final WeakReference<ViewHolder> reference : viewHolders) {
            final ViewHolder viewHolder = reference.get();
            if (viewHolder != null) {
                viewHolder.resetToFirstTab();
            }
        }
    }

    private void dispatchParentVisibility(boolean visible) {
        LOG.info("onParentVisibilityChanged: " + visible);
        for (final WeakReference<ViewHolder> reference : viewHolders) {
            final ViewHolder viewHolder = reference.get();
            if (viewHolder != null) {
                viewHolder.onParentVisibilityChanged(visible);
            }
        }
    }

    private void subscribeParentEvents() {
        // createHolder runs once per holder. The guard keeps each parent event from being
        // subscribed more than once, which would run resets several times per event.
        if (subscribed) {
            return;
        }
        subscribed = true;

        disposables.add(getEvent().filter(name -> PARENT_RELOAD_EVENT.equals(name))
                .subscribe(this::onReloadEvent));

        disposables.add(getEvent().filter(name -> PARENT_VISIBLE_EVENT.equals(name))
                .subscribe(this::onVisibleEvent));

        disposables.add(getEvent().filter(name -> PARENT_INVISIBLE_EVENT.equals(name))
                .subscribe(this::onInvisibleEvent));
    }

    @Override
    public UkeHolder createHolder(ViewGroup parent) {
        // Subscribed lazily on first holder creation, not in the constructor.
        subscribeParentEvents();

        LOG.info("onCreateViewHolder");
        final StubDailyChartBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.Ac, parent, false);
        final ViewHolder viewHolder = new ViewHolder(
                sharedContext, parent, binding, getPipe(), getEvent());
        // Held weakly so that broadcasting parent events does not keep detached holders alive.
        viewHolders.add(new WeakReference<>(viewHolder));
        return viewHolder;
    }

    @Override
    public void attach(UkeHolder holder) {
        ((ViewHolder) holder).onAttachedChanged(true);
    }

    @Override
    public void detach(UkeHolder holder) {
        ((ViewHolder) holder).onAttachedChanged(false);
    }

    @Override
    public void bind(UkeHolder holder, Model model) {
        ((ViewHolder) holder).bind(model);
    }

    public enum Page {
        VIDEOS(R.string.vY),
        CHANNELS(R.string.w9);

        @StringRes
        public final int titleRes;
        Page(@StringRes int titleRes) {
            this.titleRes = titleRes;
        }

        /**
         * The index must be 0 or 1. Any other value throws ArrayIndexOutOfBoundsException.
         */
        public static Page at(int index) {
            return values()[index];
        }
    }

    public static class Model {
        public List<RankingModel<VideoModel>> videoRankings;
        public List<RankingModel<ChannelModel>> channelRankings;

        /**
         * Returns null unless both ranking lists are present and non-empty. Each list is capped at
         * its first 5 entries.
         */
        public static Model fromRecent(Recent recent) {
            if (recent == null
                    || ListUtils.isEmptyOrNull(recent.getVideoRankingList())
                    || ListUtils.isEmptyOrNull(recent.getChannelRankingList())) {
                return null;
            }

            final Model model = new Model();
            model.videoRankings = ListUtils.firstN(recent.getVideoRankingList(), 5);
            model.channelRankings = ListUtils.firstN(recent.getChannelRankingList(), 5);
            return model;
        }
    }

    public static class ViewHolder extends UkeHolder {
        private final Logger logger = Logger.forClass(DailyChartPresenter.class);
        private final Context context;
        private ViewGroup parent;
        private View attachedView;

        private ZenroRex adapter;
        private RecyclerView recyclerView;
        private TabAdapter tabAdapter;
        private boolean shouldAnimateOnShow;

        private final Rect parentBounds = new Rect();
        private final Rect itemBounds = new Rect();
        private final Rect headerBounds = new Rect();
        private final Rect visibleRect = new Rect();
        private int minVisibleHeight;
        private int headerHeight;
        private float lastVisibleFraction;
        private int scrollState = RecyclerView.SCROLL_STATE_IDLE;
        private int scrollDy = 0;

        private Model chartModel;
        private final StubDailyChartBinding binding;

        private final CompositeDisposable disposables = new CompositeDisposable();
        private final LinkedList<Animator> animators = new LinkedList<>();

        /**
         * Shared by all holders. It is only used to tag debug log lines.
         */
        private static int instanceCount = 0;

        private SharedContext sharedContext;

        public ViewHolder(SharedContext sharedContext, ViewGroup parent, StubDailyChartBinding binding, UkePipe pipe, UkeEvent event) {
            super(binding.getRoot(), event);

            if (V.Build.isDebug) {
                logger.setPrefix("#" + (instanceCount++) + " ");
            } else {
                logger.mute();
            }

            this.sharedContext = sharedContext;

            context = binding.getRoot().getContext();
            this.parent = parent;
            this.binding = binding;
            shouldAnimateOnShow = true;
            // An item shorter than 100dp is ignored by checkVisibility. The 310dp header height is
            // the band that must lie wholly inside the parent before the entrance animation
            // starts.
            minVisibleHeight = DimensionUtils.dpToPx(context, 100);
            headerHeight = DimensionUtils.dpToPx(context, 310);

            // Visibility is only tracked when the parent is a RecyclerView. Any other parent never
            // receives scroll callbacks.
            if (parent instanceof RecyclerView) {
                ((RecyclerView) parent).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                        scrollState = newState;
                        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                            scrollDy = 0;
                        }
                        checkVisibility();
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                        scrollDy = dy;
                        checkVisibility();
                    }
                });
            }

            binding.seeAll.setOnClickListener(this::onActionClick);

            tabAdapter = new TabAdapter(context, binding.chartTab) {
                @Override
                public void onPageSelected(int position) {
                    logger.verbose("onTabSelected: " + position);
                    // Cancels any running entrance animators and makes rows fully opaque before
                    // the list is replaced.
                    resetAnimations();

                    // Reaching the channels tab, by user or timer, ends all auto-behaviour for
                    // this holder: no entrance animation and no further automatic tab switch.
                    if (Page.at(position) == Page.CHANNELS) {
                        deactivate();
                        GaTracker.getEvent().sendDailyChartChannelsTab();
                    }
                    else {
                        GaTracker.getEvent().sendDailyChartVideosTab();
                    }

                    updateContents("tab selected");
                }
            };

            final ZenroRex.Builder builder = new ZenroRex.Builder();
            adapter = builder
                    .setPipeName("dailychart")
                    .setParentPipe(pipe)
                    .addPresenter(UkeLegacyPresenter.of(new ViewModelPresenter(
                            Filter.cls(RankingModel.class).when(model -> model.getContentInfo() instanceof VideoModel).set(),
                            R.layout.df, DailyChartVideoViewModel.class) {
                        @Override
                        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
                            RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent);
                            // Rows created while the entrance is still pending start fully
                            // transparent. playEntranceAnimation later fades them in to alpha 1.
                            holder.itemView.setAlpha(sharedContext.pendingEntrance ? 0f : 1f);
                            return holder;
                        }
                    }))
                    .addPresenter(UkeLegacyPresenter.of(new ViewModelPresenter(
                            Filter.cls(RankingModel.class).when(model -> model.getContentInfo() instanceof ChannelModel).set(),
                            R.layout.af, DailyChartChannelViewModel.class)))
                    .addBindingOfType(String.class, R.layout.bf)
                    .build();

            recyclerView = binding.chartContents;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    int position = parent.getChildLayoutPosition(view);
                    // Spacing in dp: the first row gets 24, other rows 21, and a row directly
                    // above a String footer row gets 20.
                    int top = position == 0 ? 24 : 21;

                    // Looks at the next position, so the spacing changes for the row before the
                    // footer, not the footer itself.
                    position += 1;
                    if (position < adapter.size()) {
                        final Object item = adapter.get(position);
                        if (item instanceof String) {
                            top = 20;
                        }
                    }

                    outRect.top = DimensionUtils.dpToPx(context, top);
                }
            });
            recyclerView.setAdapter(adapter);
        }

        private void selectChannelTabDelayed(Long time) throws Exception {
            tabAdapter.selectTab(Page.CHANNELS.ordinal());
        }

        /**
         * Arms a 3-second timer that selects the channels tab, provided all of the following hold:
         * the holder is still active, the entrance has finished, no animators are running,
         * scrolling is idle, and more than half of the item is visible. checkVisibility clears
         * this timer on every scroll or attach change.
         */
        private void onVisibilityFraction(float visibleFraction) {
            if (shouldAnimateOnShow && !sharedContext.pendingEntrance && animators.isEmpty() && scrollState == RecyclerView.SCROLL_STATE_IDLE && visibleFraction > 0.5f) {
                disposables.add(Observable.timer(3, TimeUnit.SECONDS, RxSchedulers.mainThread())
                        .subscribe(this::selectChannelTabDelayed));
            }
        }

        private void logSceneEnter() {
            final BALog log = new BALog();
            log.setSceneId("discover_charts");
            log.setAction(BAAction.SCENE_ENTER);
            log.setClassifier("discover_charts");

            log.saveAndSend();
        }

        private void playEntranceAnimation() {
            logger.info("show animation!!");

            // Animates only the rows currently laid out. Rows created later were made while
            // pendingEntrance was already false, so they appear at alpha 1.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            for (int i = 0; i < layoutManager.getChildCount(); i++) {
                final View child = layoutManager.getChildAt(i);

                final ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0f, 1f);
                alphaAnimator.addUpdateListener(animation -> child.setAlpha((float) animation.getAnimatedValue()));

                // Each row slides up from half its height while fading in. Delays are 0, 200, 450,
                // 700 ms (250*i minus 50 for i>0), so successive rows start 250 ms apart after the
                // first gap of 200.
                final ValueAnimator transAnimator = ValueAnimator.ofFloat(child.getHeight() / 2, 0f);
                transAnimator.addUpdateListener(animation -> child.setTranslationY((float) animation.getAnimatedValue()));

                final AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(alphaAnimator, transAnimator);
                animatorSet.setDuration(250);
                animatorSet.setStartDelay(250 * i - (i == 0 ? 0 : 50));

                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        child.setAlpha(1f);
                        child.setTranslationY(0f);
                        animators.remove(animation);

                        // Once the last animator ends, re-checks the auto tab switch using the
                        // most recent visibility, because no scroll event may follow.
                        if (animators.isEmpty()) {
                            onVisibilityFraction(lastVisibleFraction);
                        }
                    }
                });
                animatorSet.start();

                // Added after start(). If an animator ended synchronously during start(), remove()
                // would find nothing and the set would stay listed.
                animators.add(animatorSet);
            }
        }

        private void updateContents(String reason) {
            // Nothing to show before the first bind.
            if (chartModel == null) {
                return;
            }

            logger.debug("updateContents: " + Page.at(tabAdapter.selectedPosition) + ", reason='" + reason + "'");

            switch (Page.at(tabAdapter.selectedPosition)) {
                case VIDEOS: {
                    adapter.clear();
                    adapter.addAll(chartModel.videoRankings);
                    break;
                }
                case CHANNELS: {
                    adapter.clear();
                    adapter.addAll(chartModel.channelRankings);
                    // The channels tab gets a trailing String row, rendered by the String layout,
                    // after the rankings.
                    adapter.add(context.getString(R.string.D9));
                    break;
                }
            }
        }

        private void resetAnimations() {
            if (recyclerView == null) {
                return;
            }

            // With nothing running, forces rows to opaque in case they were created transparent.
            // Cancelling a running set triggers onAnimationEnd, which restores alpha and
            // translation.
            if (animators.isEmpty()) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                for (int i = 0; i < layoutManager.getChildCount(); i++) {
                    final View child = layoutManager.getChildAt(i);
                    child.setAlpha(1f);
                }
            } else {
                // poll empties the list before each cancel runs its end listener. The listener's
                // remove is then a no-op, and its isEmpty check may re-arm the timer.
                while (!animators.isEmpty()) {
                    final Animator animator = animators.poll();
                    animator.cancel();
                }
            }
        }

        private void checkVisibility() {
            // Any pending auto tab switch is dropped on every scroll or attach change.
            // onVisibilityFraction re-arms it only if the conditions still hold.
            disposables.clear();

            if (parent == null || attachedView == null)
                return;

            parentBounds.set(0, 0, parent.getWidth(), parent.getHeight());
            itemBounds.set(attachedView.getLeft(), attachedView.getTop(), attachedView.getRight(), attachedView.getBottom());

            if (itemBounds.height() < minVisibleHeight) {
                return;
            }

            float visibleFraction;
            // Example: a 1000x400 item with 300 rows of height inside the parent gives a visible
            // fraction of 0.75.
            if (parentBounds.contains(itemBounds)) {
                visibleFraction = 1f;
            } else {
                visibleRect.set(parentBounds);
                if (visibleRect.intersect(itemBounds)) {
                    int area = itemBounds.width() * itemBounds.height();
                    int visible = visibleRect.width() * visibleRect.height();
                    visibleFraction = visible / (float) area;
                } else {
                    visibleFraction = 0f;
                }
            }

            logger.isEnabled();
            lastVisibleFraction = visibleFraction;

            onVisibilityFraction(visibleFraction);

            // The entrance starts only once data is bound and the whole 310dp header band from the
            // item's top lies inside the parent.
            if (sharedContext.pendingEntrance && chartModel != null) {
                headerBounds.set(attachedView.getLeft(), attachedView.getTop(), attachedView.getRight(), attachedView.getTop() + headerHeight);
                if (parentBounds.contains(headerBounds)) {
                    sharedContext.pendingEntrance = false;
                    playEntranceAnimation();
                }
            }
        }

        public void resetToFirstTab() {
            // A parent reload re-enables the auto tab switch and returns to the videos tab. It
            // does not re-enable the entrance animation.
            shouldAnimateOnShow = true;
            tabAdapter.selectTab(0);
        }

        public void onAttachedChanged(boolean isAttached) {
            logger.info(isAttached ? "attached" : "detached");
            attachedView = isAttached ? itemView : null;
            checkVisibility();
        }

        public void onParentVisibilityChanged(boolean isVisible) {
            if (isVisible) {
                shouldAnimateOnShow = true;
            } else {
                // Cancels a pending auto tab switch while the parent is hidden. Visibility alone
                // does not restart it; the next checkVisibility does.
                disposables.clear();
            }
        }

        /**
         * Turns off both the entrance animation (for every holder, via the shared context) and the
         * auto tab switch for this holder.
         */
        private void deactivate() {
            sharedContext.pendingEntrance = false;
            shouldAnimateOnShow = false;
            disposables.clear();
        }

        private void onActionClick(View view) {
            resetAnimations();
            deactivate();

            Bundle params = new Bundle();
            switch (Page.at(tabAdapter.selectedPosition)) {
                case VIDEOS:
                    GaTracker.getEvent().sendDailyChartVideosMore();
                    break;
                case CHANNELS:
                    GaTracker.getEvent().sendDailyChartChannelsMore();
                    break;
            }

            logSceneEnter();
        }

        public void bind(Model model) {
            chartModel = model;
            updateContents("bind");
        }
    }

    public static class DailyChartVideoViewModel extends RankingVideoViewModel {
        public DailyChartVideoViewModel() {
        }

        public DailyChartVideoViewModel(RankingModel<VideoModel> model) {
            this.model = model;
        }

        private void logClick() {
            final BALog log = new BALog();
            log.setSceneId("tab_discover");
            log.setAction(BAAction.CLICK);
            log.setClassifier("discover_charts_video");
            // Assumes model is non-null. onItemClick checks for null before calling.
            log.putExtra("video_id", this.model.getContentInfo().getVideoSeq());

            log.saveAndSend();
        }

        @Override
        public void onItemClick() {
            if (this.model != null) {
                VideoModel videoModel = this.model.getContentInfo();

                GaTracker.getEvent().sendDailyChartVideoClick(VideoModelExKt.toVideo(videoModel));
                logClick();
            }
            super.onItemClick();
        }

        @Override
        public CharSequence getRankTitle() {
            return this.model.getContentInfo().getTitle();
        }

        public CharSequence getChannelNameText() {
            return this.model.getContentInfo().getChannelName();
        }

        public IVideoModel getVideoModel() {
            return VideoModelExKt.toVideo(this.model.getContentInfo());
        }
    }

    public static class DailyChartChannelViewModel extends RankingChannelViewModel {
        public DailyChartChannelViewModel() {
        }

        public DailyChartChannelViewModel(RankingModel<ChannelModel> model) {
            this.model = model;
        }

        private void logClick() {
            final BALog log = new BALog();
            log.setSceneId("tab_discover");
            log.setAction(BAAction.CLICK);
            log.setClassifier("discover_charts_channels");
            log.putExtra("channel_id", this.model.getContentInfo().getChannelSeq());

            log.saveAndSend();
        }

        @Override
        public void onItemClick() {
            if (this.model != null) {
                ChannelModel channelModel = this.model.getContentInfo();

                GaTracker.getEvent().discoverChartChannelstabChannelClick(channelModel);
                logClick();
            }
            super.onItemClick();
        }
    }

    /**
     * Builds one custom tab per Page in enum order, so tab positions equal Page ordinals.
     * selectedPosition mirrors the last selected tab.
     */
    public static class TabAdapter implements TabLayout.OnTabSelectedListener {
        public TextView[] pageTitles;
        public TabLayout tabLayout;
        public int selectedPosition;

        @SuppressLint("InflateParams")
        public TabAdapter(Context context, TabLayout tabLayout) {
            this.tabLayout = tabLayout;

            LayoutInflater inflater = LayoutInflater.from(context);

            pageTitles = new TextView[Page.values().length];
            int index = 0;
            for (Page page : Page.values()) {
                View customView = inflater.inflate(R.layout.cf, null, false);
                pageTitles[index] = customView.findViewById(R.id.qT);
                pageTitles[index].setText(page.titleRes);

                TabLayout.Tab tab = tabLayout.newTab();
                tab.setCustomView(customView);
                tabLayout.addTab(tab);

                index++;
            }

            tabLayout.addOnTabSelectedListener(this);

            // Called after the listener is registered. If TabLayout already auto-selected the
            // first tab, this is a reselect and onPageSelected does not run. Subclass state set up
            // by the outer constructor is not yet available here.
            selectTab(0);
            updateTabAppearance();
        }

        public void selectTab(int index) {
            tabLayout.getTabAt(index).select();
        }

        public void updateTabAppearance() {
            for (int i = 0; i < pageTitles.length; i++) {
                // The selected title is fully opaque and the others dim to 0.4, over a 150 ms
                // fade.
                float alpha = (i == selectedPosition) ? 1f : 0.4f;
                pageTitles[i].animate().cancel();
                pageTitles[i].animate().alpha(alpha).setDuration(150).start();
            }
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            selectedPosition = tab.getPosition();
            updateTabAppearance();

            onPageSelected(selectedPosition);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

        /**
         * Hook for subclasses. It runs after selectedPosition and the title appearance have been
         * updated.
         */
        public void onPageSelected(int index) {

        }
    }
}
