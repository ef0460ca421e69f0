package tv.vlive.ui.presenter.uke;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.naver.vapp.ui.uke.UkeLegacyPresenter;
import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.support.presenteradapter.Filter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.zenrorex.UkeConditionFactory;
import com.naver.support.zenrorex.UkeEvent;
import com.naver.support.zenrorex.UkeHolder;
import com.naver.support.zenrorex.UkePipe;
import com.naver.support.zenrorex.UkePresenter;
import com.naver.support.util.DimensionUtils;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.databinding.StubDailyChartBinding;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.chart.RankingModel;
import com.navercorp.vlive.uisupport.base.RxLifecycle;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.naver.vapp.shared.V;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.Recent;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.viewmodel.RankingChannelViewModel;
import tv.vlive.ui.viewmodel.RankingVideoViewModel;
import tv.vlive.util.Logger;

/**
 * Renders a daily chart card with a Videos tab and a Channels tab. Each holder plays a one-time
 * entrance animation and switches itself from Videos to Channels. Every holder created by this
 * presenter shares one SharedContext, so once one holder disarms the entrance animation, it stays
 * disarmed for all of them.
 */
public class DailyChartPresenter extends UkePresenter<DailyChartPresenter.Model> {
    private static final Logger logger = Logger.create(DailyChartPresenter.class);

    public static final String PARENT_RELOAD_EVENT = "dailychart.parent.reload";
    public static final String PARENT_VISIBLE_EVENT = "dailychart.parent.visible";
    public static final String PARENT_INVISIBLE_EVENT = "dailychart.parent.invisible";

    /**
     * Holders are held weakly so this list never keeps recycled views alive. Entries whose holder
     * has been collected are skipped, not removed.
     */
    private final List<WeakReference<ViewHolder>> holders = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final SharedContext sharedContext = new SharedContext();

    private boolean subscribed;

    public DailyChartPresenter(@NonNull RxLifecycle lifecycle) {
        super(UkeConditionFactory.forClass(DailyChartPresenter.Model.class));

        // Armed from construction, so item views created before the first animation start fully
        // transparent (see onCreateViewHolder in the video presenter below).
        sharedContext.entranceArmed = true;
        // All three parent-event subscriptions are dropped together when the lifecycle ends.
        lifecycle.onDestroy(disposables::clear);
    }

    private void onParentReload() {
        logger.debug("onParentReload");

        for (WeakReference<ViewHolder> weak : holders) {
            ViewHolder holder = weak.get();
            if (holder != null) {
                holder.resetTab();
            }
        }
    }

    /**
     * Subscribes lazily, on the first view holder creation, and only once per presenter. The flag
     * is never reset, so a clear() on destroy does not resubscribe.
     */
    private void subscribeParentEvents() {
        if (subscribed) {
            return;
        }

        subscribed = true;
        disposables.add(getEvent().filter(msg -> PARENT_RELOAD_EVENT.equals(msg))
            .subscribe(msg -> onParentReload()));
        disposables.add(getEvent().filter(msg -> PARENT_VISIBLE_EVENT.equals(msg))
            .subscribe(msg -> onParentVisibilityChanged(true)));
        disposables.add(getEvent().filter(msg -> PARENT_INVISIBLE_EVENT.equals(msg))
            .subscribe(msg -> onParentVisibilityChanged(false)));
    }

    private void onParentVisibilityChanged(boolean visible) {
        logger.debug("onParentVisibilityChanged: " + visible);

        for (WeakReference<ViewHolder> weak : holders) {
            ViewHolder holder = weak.get();
            if (holder != null) {
                holder.onParentVisibilityChanged(visible);
            }
        }
    }

    @Override
    public void attach(UkeHolder holder) {
        ViewHolder h = (ViewHolder) holder;
        h.onAttachedChanged(true);
    }

    @Override
    public void detach(UkeHolder holder) {
        ViewHolder h = (ViewHolder) holder;
        h.onAttachedChanged(false);
    }

    @Override
    public UkeHolder createHolder(ViewGroup parent) {
        // Must run before any holder exists, so that later parent events reach every holder in the
        // holders list.
        subscribeParentEvents();
        logger.debug("onCreateViewHolder");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        StubDailyChartBinding binding = DataBindingUtil.inflate(inflater, R.layout.stub_daily_chart, parent, false);
        ViewHolder holder = new ViewHolder(sharedContext, parent, binding, getPipe(), getEvent());
        holders.add(new WeakReference<>(holder));
        return holder;
    }

    @Override
    public void bind(UkeHolder holder, Model item) {
        ViewHolder h = (ViewHolder) holder;
        h.bind(item);
    }

    public enum Page {
        VIDEOS(R.string.videos_eng),
        CHANNELS(R.string.channels_eng),;

        @StringRes
        public final int titleRes;

        Page(@StringRes int titleRes) {
            this.titleRes = titleRes;
        }

        /**
         * Throws ArrayIndexOutOfBoundsException for an index outside 0..values().length-1. Tab
         * positions map to ordinals, so tab order must follow enum order.
         */
        public static Page fromIndex(int i) {
            return values()[i];
        }
    }

    private static class SharedContext {
        boolean entranceArmed;
    }

    /**
     * Builds one custom tab view per Page, in enum order, and dims the unselected tabs to 40%
     * alpha.
     */
    private static class TabAdapter implements TabLayout.OnTabSelectedListener {
        TabLayout tabLayout;
        TextView[] tabViews;
        int selectedPosition;

        @SuppressLint("InflateParams")
        TabAdapter(Context context, TabLayout tabLayout) {
            this.tabLayout = tabLayout;

            LayoutInflater inflater = LayoutInflater.from(context);

            tabViews = new TextView[Page.values().length];
            int index = 0;
            for (Page page : Page.values()) {
                View tabHeader = inflater.inflate(R.layout.view_daily_chart_tab, null, false);
                tabViews[index] = tabHeader.findViewById(R.id.tab_name);
                tabViews[index].setText(page.titleRes);

                TabLayout.Tab tab = tabLayout.newTab();
                tab.setCustomView(tabHeader);
                tabLayout.addTab(tab);
                index++;
            }

            this.tabLayout.addOnTabSelectedListener(this);
            // Styles are applied explicitly, so the initial alpha is set whether or not selecting
            // tab 0 reaches onTabSelected.
            selectTab(0);
            updateTabStyles();
        }

        void updateTabStyles() {
            for (int i = 0; i < tabViews.length; i++) {
                float alpha = i == selectedPosition ? 1.0f : .4f;
                // Cancels any running alpha animation first, so rapid tab changes do not leave a
                // tab at an intermediate alpha.
                tabViews[i].animate().cancel();
                tabViews[i].animate().alpha(alpha).setDuration(150).start();
            }
        }

        public void selectTab(int i) {
            tabLayout.getTabAt(i).select();
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            selectedPosition = tab.getPosition();
            updateTabStyles();
            onPageSelected(selectedPosition);
        }

        /**
         * Hook for the holder. It is called only from onTabSelected, after selectedPosition has
         * been updated.
         */
        void onPageSelected(int selectedPosition) {
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    /**
     * Tracks how much of this card is visible inside the parent list. That fraction drives both
     * the entrance animation and the delayed switch to the Channels tab.
     */
    public static class ViewHolder extends UkeHolder {
        private final Logger logger = Logger.create(DailyChartPresenter.class);
        private final Context context;
        private final StubDailyChartBinding binding;
        private final Rect parentBounds = new Rect();
        private final Rect itemBounds = new Rect();
        private final Rect animBounds = new Rect();
        private final Rect visibleBounds = new Rect();
        private final CompositeDisposable disposables = new CompositeDisposable();
        private final LinkedList<Animator> runningAnimators = new LinkedList<>();
        private SharedContext sharedContext;
        private TabAdapter tabAdapter;
        private ZenroRex adapter;
        private Model model;
        private View attachedView;
        private RecyclerView recyclerView;
        private ViewGroup parent;
        /**
         * Cleared by user interaction (more button, Channels tab). Set again by a parent reload or
         * by the parent becoming visible.
         */
        private boolean autoSwitchEnabled;
        private int minVisibleHeight;
        private int previewHeight;
        private int scrollState = RecyclerView.SCROLL_STATE_IDLE;
        private float lastVisibleFraction;
        private int scrollDy = 0;

        public ViewHolder(SharedContext sharedContext, ViewGroup parent, StubDailyChartBinding binding, UkePipe pipe, UkeEvent event) {
            super(binding.getRoot(), event);
            logger.enable();
            this.sharedContext = sharedContext;
            this.context = binding.getRoot().getContext();
            this.parent = parent;
            this.binding = binding;
            this.autoSwitchEnabled = true;
            this.minVisibleHeight = DimensionUtils.dpToPx(context, 100);
            this.previewHeight = DimensionUtils.dpToPx(context, 310);

            // Visibility is recomputed only when the parent is a RecyclerView. Otherwise it
            // changes only on attach and detach.
            if (parent instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) parent;
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        scrollState = newState;
                        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                            // The last scroll delta is kept only while scrolling, so it reads 0
                            // once the list has settled.
                            scrollDy = 0;
                        }
                        updateVisibleFraction();
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        scrollDy = dy;
                        updateVisibleFraction();
                    }
                });
            }

            binding.seeAll.setOnClickListener(v -> {
                // Cancels animations before disabling auto-switch. Cancelling fires
                // onAnimationEnd, which can schedule a new timer when the last animator finishes,
                // and disableAutoSwitch then clears that timer.
                cancelAnimations();
                disableAutoSwitch();

                Bundle chartModelBundle = new Bundle();
                chartModelBundle.putInt("CHART", 0);
                chartModelBundle.putString("PERIOD", "Daily");
                Screen.DiscoverChart.pushWithBundle(context, chartModelBundle);

                switch (Page.fromIndex(tabAdapter.selectedPosition)) {
                    case VIDEOS:
                        AnalyticsLogger.getInstance().onDailyChartVideosMoreClick();
                        break;
                    case CHANNELS:
                        AnalyticsLogger.getInstance().onDailyChartChannelsMoreClick();
                        break;
                    default:
                }

                logSceneEnter();
            });

            tabAdapter = new TabAdapter(context, binding.chartTab) {
                @Override
                void onPageSelected(int selectedPosition) {
                    logger.verbose("onTabSelected: " + selectedPosition);
                    cancelAnimations();
                    // Selecting Channels, whether by the user or by the timer, turns auto-switch
                    // off, so the switch happens at most once until re-enabled.
                    if (Page.fromIndex(selectedPosition) == Page.CHANNELS) {
                        disableAutoSwitch();
                        AnalyticsLogger.getInstance().onDailyChartChannelsTabSelected();
                    } else {
                        AnalyticsLogger.getInstance().onDailyChartVideosTabSelected();
                    }
                    updateContents("tab selected");
                }
            };

            adapter = new ZenroRex.Builder()
                .setPipeName("dailychart")
                .setParentPipe(pipe)
                .addPresenter(UkeLegacyPresenter.of(
                    new ViewModelPresenter(Filter.cls(RankingModel.class).when(model -> model.getContentInfo() instanceof VideoModel).set(), R.layout.view_daily_chart_videos, DailyChartVideoViewModel.class) {
                        @Override
                        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
                            RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent);
                            // Views created while the entrance is armed start invisible and are
                            // revealed by playEntranceAnimation or cancelAnimations.
                            holder.itemView.setAlpha(sharedContext.entranceArmed ? 0.0f : 1.0f);
                            return holder;
                        }
                    }
                ))
                .addPresenter(UkeLegacyPresenter.of(new ViewModelPresenter(Filter.cls(RankingModel.class).when(model -> model.getContentInfo() instanceof ChannelModel).set(), R.layout.view_daily_chart_channels, DailyChartChannelViewModel.class)))
                .addBindingOfType(String.class, R.layout.view_daily_chart_description)
                .build();

            recyclerView = binding.chartContents;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int viewPosition = parent.getChildLayoutPosition(view);
                    // Top spacing is 24dp for the first row and 21dp for the others. A row
                    // directly above the String description row gets 20dp instead.
                    int top = viewPosition == 0 ? 24 : 21;
                    if (viewPosition + 1 < adapter.size() && adapter.get(viewPosition + 1) instanceof String) {
                        top = 20;
                    }
                    outRect.top = DimensionUtils.dpToPx((Context) V.getInstance(), top);
                }
            });
            recyclerView.setAdapter(adapter);
        }

        private void updateVisibleFraction() {
            // Every call drops any pending auto-switch timer. The 3-second timer therefore fires
            // only if no scroll or attach change happens during it.
            disposables.clear();

            if (parent == null || attachedView == null) {
                return;
            }

            parentBounds.set(0, 0, parent.getWidth(), parent.getHeight());
            itemBounds.set(attachedView.getLeft(), attachedView.getTop(), attachedView.getRight(), attachedView.getBottom());
            // Cards shorter than 100dp are ignored, and the previous lastVisibleFraction is kept.
            if (itemBounds.height() < minVisibleHeight) {
                return;
            }

            float visibleFraction;
            if (parentBounds.contains(itemBounds)) {
                visibleFraction = 1.0f;
            } else {
                visibleBounds.set(parentBounds);
                if (visibleBounds.intersect(itemBounds)) {
                    // Area ratio. For example, a 1080x600 item with 1080x300 visible gives 0.5,
                    // which does not pass the > 0.5 auto-switch check.
                    int itemSize = itemBounds.width() * itemBounds.height();
                    int visibleSize = visibleBounds.width() * visibleBounds.height();
                    visibleFraction = (float) visibleSize / itemSize;
                } else {
                    visibleFraction = 0;
                }
            }

            logger.isEnabled();

            lastVisibleFraction = visibleFraction;
            scheduleAutoSwitch(visibleFraction);

            // play the entrance animation once the top part of the chart is fully on screen
            if (sharedContext.entranceArmed && model != null) {
                // Only the top 310dp of the card has to be inside the parent. It does not have to
                // fit completely.
                animBounds.set(attachedView.getLeft(), attachedView.getTop(), attachedView.getRight(), attachedView.getTop() + previewHeight);
                if (parentBounds.contains(animBounds)) {
                    // Disarmed before playing, so the animation runs once across all holders
                    // sharing this context.
                    sharedContext.entranceArmed = false;
                    playEntranceAnimation();
                }
            }
        }

        private void disableAutoSwitch() {
            sharedContext.entranceArmed = false;
            autoSwitchEnabled = false;
            disposables.clear();
        }

        private void logSceneEnter() {
            new BALog()
                .setSceneId("discover_charts")
                .setAction(BAAction.SCENE_ENTER)
                .setClassifier("discover_charts")
                .send();
        }

        private void playEntranceAnimation() {
            logger.debug("show animation!!");
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            for (int i = 0; i < layoutManager.getChildCount(); i++) {
                View view = layoutManager.getChildAt(i);
                ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                alphaAnimator.addUpdateListener(animation -> view.setAlpha((float) animation.getAnimatedValue()));
                ValueAnimator translateYAnimator = ValueAnimator.ofFloat(view.getHeight() / 2, 0.0f);
                translateYAnimator.addUpdateListener(animation -> view.setTranslationY((float) animation.getAnimatedValue()));
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(alphaAnimator, translateYAnimator);
                animatorSet.setDuration(250);
                // Rows are staggered by 250ms minus 50ms after the first. For example, i=0 starts
                // at 0ms, i=1 at 200ms and i=2 at 450ms.
                animatorSet.setStartDelay(250 * i - (i == 0 ? 0 : 50));
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // This runs on cancel as well as on normal completion, so views always end
                        // fully visible and in place.
                        view.setAlpha(1.0f);
                        view.setTranslationY(0);
                        runningAnimators.remove(animation);
                        if (runningAnimators.isEmpty()) {
                            // Auto-switch waits until every entrance animator has ended, using the
                            // fraction from the last visibility update.
                            scheduleAutoSwitch(lastVisibleFraction);
                        }
                    }
                });
                animatorSet.start();
                runningAnimators.add(animatorSet);
            }
        }

        private void cancelAnimations() {
            if (recyclerView == null) {
                return;
            }

            // With nothing running, views created while armed may still be at alpha 0, so they are
            // made visible directly.
            if (runningAnimators.isEmpty()) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                for (int i = 0; i < layoutManager.getChildCount(); i++) {
                    View view = layoutManager.getChildAt(i);
                    view.setAlpha(1.0f);
                }
                return;
            }

            while (!runningAnimators.isEmpty()) {
                // Entries are polled off before being cancelled, so the end listener's remove does
                // nothing for them.
                runningAnimators.poll().cancel();
            }
        }

        void resetTab() {
            autoSwitchEnabled = true;
            tabAdapter.selectTab(0);
        }

        void onParentVisibilityChanged(boolean visible) {
            if (visible) {
                autoSwitchEnabled = true;
            } else {
                // Hiding the parent only stops the pending timer. Auto-switch stays enabled.
                disposables.clear();
            }
        }

        void onAttachedChanged(boolean attached) {
            logger.debug(attached ? "attached" : "detached");
            if (attached) {
                attachedView = itemView;
            } else {
                attachedView = null;
            }
            // Recomputes visibility on attach and detach. When detached, attachedView is null, so
            // the timer is cleared and the update returns early.
            updateVisibleFraction();
        }

        void bind(Model item) {
            model = item;
            updateContents("bind");
        }

        private void updateContents(String reason) {
            // Nothing is shown until bind has supplied a model. Tab changes before then are
            // ignored.
            if (model == null) {
                return;
            }

            logger.info("updateContents: " + Page.fromIndex(tabAdapter.selectedPosition) + ", reason='" + reason + "'");
            switch (Page.fromIndex(tabAdapter.selectedPosition)) {
                case VIDEOS:
                    adapter.clear();
                    adapter.addAll(model.videos);
                    break;
                case CHANNELS:
                    adapter.clear();
                    adapter.addAll(model.channels);
                    String explain = context.getString(R.string.chart_channel_explain);
                    // The Channels list ends with a String row, which is handled by the
                    // description layout and affects the item spacing above it.
                    adapter.add(explain);
                    break;
                default:
            }
        }

        // switches to the channels tab after the chart has stayed mostly visible for a while
        private void scheduleAutoSwitch(float visibleFraction) {
            // All of these must hold: not disabled, entrance already played, no animator running,
            // list idle, and more than half the card visible.
            if (autoSwitchEnabled && !sharedContext.entranceArmed && runningAnimators.isEmpty() && scrollState == RecyclerView.SCROLL_STATE_IDLE && visibleFraction > 0.5f) {
                disposables.add(
                    Observable.timer(3, TimeUnit.SECONDS, RxSchedulers.mainThreadScheduler())
                        .subscribe(i -> tabAdapter.selectTab(Page.CHANNELS.ordinal()))
                );
            }
        }
    }

    public static class Model {
        List<RankingModel<VideoModel>> videos;
        List<RankingModel<ChannelModel>> channels;

        public static Model fromRecent(Recent recent) {
            // Returns null unless both ranking lists are non-empty, so a Model always has videos
            // and channels to show.
            if (recent == null || ListUtils.isEmpty(recent.videoRankingList) || ListUtils.isEmpty(recent.channelRankingList)) {
                return null;
            }
            Model model = new Model();
            // Keeps at most the first 5 entries of each list.
            model.videos = ListUtils.head(recent.videoRankingList, 5);
            model.channels = ListUtils.head(recent.channelRankingList, 5);
            return model;
        }
    }

    static public class DailyChartVideoViewModel extends RankingVideoViewModel {
        @Override
        public CharSequence getTitle() {
            return model.getContentInfo().getTitle();
        }

        public CharSequence getChannelName3() {
            return model.getContentInfo().getChannelName();
        }

        public DailyChartVideoViewModel() {
            super();
        }

        public DailyChartVideoViewModel(RankingModel<VideoModel> videoModel) {
            this.model = videoModel;
        }

        @Override
        public void execute() {
            // Logging is skipped when no model is set, but the superclass execute still runs.
            if (model != null) {
                AnalyticsLogger.getInstance().onDailyChartVideoClick(model.getContentInfo());
                logVideoClick();
            }
            super.execute();
        }

        private void logVideoClick() {
            new BALog()
                .setSceneId("tab_discover")
                .setAction(BAAction.CLICK)
                .setClassifier("discover_charts_video")
                .putExtra("video_id", model.getContentInfo().getVideoSeq())
                .send();
        }
    }

    static public class DailyChartChannelViewModel extends RankingChannelViewModel {
        @Override
        public void execute() {
            // Logging is skipped when no model is set, but the superclass execute still runs.
            if (model != null) {
                AnalyticsLogger.getInstance().onDailyChartChannelClick(model.getContentInfo());
                logChannelClick();
            }
            super.execute();
        }

        private void logChannelClick() {
            new BALog()
                .setSceneId("tab_discover")
                .setAction(BAAction.CLICK)
                .setClassifier("discover_charts_channels")
                .putExtra("channel_id", model.getContentInfo().getChannelSeq())
                .send();
        }
    }
}
