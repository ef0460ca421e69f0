package tv.vlive.ui.moment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.naver.zentemex.MediaText;
import com.naver.support.util.Flags;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.databinding.FragmentEntryMomentBinding;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxActivity;
import com.navercorp.vlive.uisupport.base.RxFragment;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.naver.vapp.shared.V;
import tv.vlive.api.VApi;
import tv.vlive.application.ApiManager;
import tv.vlive.feature.playback.CaptionTextFormatter;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.dialog.SelectorFragment;
import tv.vlive.ui.model.MomentListModel;
import tv.vlive.ui.model.MomentModel;
import tv.vlive.util.gson.GsonUtil;

/**
 * Hosts the vertical ViewPager2 of moments, pages in more moments as the user nears the end, and
 * routes the popup, caption and navigation events arriving on RxBus.
 */
public class MomentEntryFragment extends RxFragment implements MomentBaseFragment.Moment {

    private static final String TAG = "MomentEntryFragment";

    private OnViewerPageChangeListener pageChangeListener;

    // data
    private List<MomentModel> moments = new ArrayList<>();
    private MomentActivity.MomentCacheItem cacheItem;
    private MomentActivity.MomentMode mode;
    private MomentListModel initModels;

    // disposables
    private Disposable loadDisposable;
    private Disposable nextPageDisposable;

    // adapter
    private MomentPagerAdapter pagerAdapter;

    // views
    private FragmentEntryMomentBinding binding;
    private SparseArray<String> captionLabels;

    // system UI visibility restored on destroy
    private int savedUiVisibility;

    @Override
    public int getFirstIndex() {
        // Before the pager is set up there is no listener, so the first index falls back to 0.
        return null == pageChangeListener ? 0 : pageChangeListener.getSelectedPosition();
    }

    @Override
    public int getPageSize() {
        // Reports the last raw scroll position from onPageScrolled, not a count of pages.
        return null == pageChangeListener ? 0 : pageChangeListener.getScrollPosition();
    }

    /**
     * Every argument bundle stores the mode by enum name because onCreate reads it back with
     * MomentMode.valueOf.
     */
    public static Bundle createArguments(MomentActivity.MomentMode momentMode) {
        Bundle args = new Bundle();
        args.putString("PARAM_MOMENT_MODE", momentMode.name());
        return args;
    }

    private void disposeLoad() {
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        loadDisposable = null;
    }

    /**
     * Looks the page up by the "f" + item id tag, the same tag used by findFragmentAt.
     */
    private MomentPlaybackFragment getCurrentPlaybackFragment() {
        int position = pageChangeListener.getSelectedPosition();
        return (MomentPlaybackFragment) getChildFragmentManager().findFragmentByTag(pagerAdapter.getFragmentTag(position));
    }

    public static Bundle createArgumentsWithModels(MomentActivity.MomentMode mode, MomentListModel models) {
        Bundle args = new Bundle();
        args.putString("PARAM_MOMENT_MODE", mode.name());
        args.putString("PARAM_MOMENT_INIT_MODELS", GsonUtil.toJson(models));
        return args;
    }

    public static Bundle createArgumentsWithModelsAndNumber(MomentActivity.MomentMode mode, MomentListModel models, int momentId) {
        Bundle args = new Bundle();
        args.putString("PARAM_MOMENT_MODE", mode.name());
        args.putString("PARAM_MOMENT_INIT_MODELS", GsonUtil.toJson(models));
        args.putInt("PARAM_MOMENT_NUMBER", momentId);
        return args;
    }

    public static Bundle createArgumentsWithCacheData(MomentActivity.MomentMode mode, String cacheDataJson) {
        Bundle args = new Bundle();
        args.putString("PARAM_MOMENT_MODE", mode.name());
        args.putString("PARAM_MOMENT_CACHE_DATA", cacheDataJson);
        return args;
    }

    public static MomentEntryFragment newInstance(Bundle args) {
        MomentEntryFragment fragment = new MomentEntryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupPager() {
        // The adapter keeps this same list instance, so adding to moments later changes the
        // adapter's models too.
        pagerAdapter = new MomentPagerAdapter<>(getChildFragmentManager(), getLifecycle(), moments, mode);

        // Registers the cached moments in the shared context, skipping any already there, so the
        // shared count and the adapter stay in step.
        for (MomentModel moment : moments) {
            if (!MomentSharedContext.containsMoment(moment)) {
                MomentSharedContext.addMoment(getActivity(), moment);
            }
        }
        // The listener is built before the adapter is attached so the first callbacks are not
        // lost.
        pageChangeListener = new OnViewerPageChangeListener(getChildFragmentManager(), 0);
        binding.momentEntryViewPager.setAdapter(pagerAdapter);
        binding.momentEntryViewPager.registerOnPageChangeCallback(pageChangeListener);

        // A cache item restores the page index it was saved at; otherwise the pager starts on the
        // first page.
        if (cacheItem == null) {
            binding.momentEntryViewPager.setCurrentItem(0, true);
        } else {
            binding.momentEntryViewPager.setCurrentItem(cacheItem.index, true);
        }
    }

    /**
     * Each request asks for 12 moments older than the recentBefore cursor, and delivers its
     * results on the main thread.
     */
    private Observable<VApi.Response<MomentListModel>> requestMyOwnMoments() {
        return ApiManager.from(getActivity().getApplicationContext()).getContentService()
                .getMoreMyOwnMomentList(MomentSharedContext.getRecentBefore(), 12)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    private Observable<VApi.Response<MomentListModel>> requestMySavedMoments() {
        return ApiManager.from(getActivity().getApplicationContext()).getContentService()
                .getMoreMySavedMomentList(MomentSharedContext.getRecentBefore(), 12)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentEntryMomentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // valueOf throws if the mode argument is missing or unknown, so every bundle must come
            // from one of the createArguments methods.
            mode = MomentActivity.MomentMode.valueOf(getArguments().getString("PARAM_MOMENT_MODE"));
            cacheItem = GsonUtil.fromJson(getArguments().getString("PARAM_MOMENT_CACHE_DATA"), MomentActivity.MomentCacheItem.class);
            initModels = GsonUtil.fromJson(getArguments().getString("PARAM_MOMENT_INIT_MODELS"), MomentListModel.class);
        }
    }

    @Override
    public void onDestroy() {
        if (null != nextPageDisposable && !nextPageDisposable.isDisposed()) {
            nextPageDisposable.dispose();
            nextPageDisposable = null;
        }

        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
            loadDisposable = null;
        }

        // The system UI is restored only when a view was created, because savedUiVisibility is
        // captured in onViewCreated.
        if (binding != null) {
            binding.momentEntryViewPager.setSystemUiVisibility(savedUiVisibility);
            setFullScreenMode(false);
        }

        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The shared mode is set before any page reads it.
        MomentSharedContext.setMode(mode);
        captionLabels = new SparseArray<>();
        // With neither cached nor initial moments the pager is not set up here, and pagerAdapter
        // stays null until something else sets it up.
        if (null != cacheItem && !ListUtils.isEmpty(cacheItem.moments)) {
            MomentSharedContext.setRecentBefore(cacheItem.recentBefore);
            moments.addAll(cacheItem.moments);
            setupPager();
        } else if (null != initModels && !ListUtils.isEmpty(initModels.momentList)) {
            MomentSharedContext.setRecentBefore(initModels.recentBefore);
            moments.addAll(initModels.momentList);
            setupPager();
        }
        // The next-page subscription is also kept in a field so handleNextPageEvent can drop it
        // before finishing the activity.
        disposeOnDestroy(nextPageDisposable = RxBus.from(VApplication.getAppContext())
                .filter(o -> o instanceof MomentEvent.OnGoToNextPageEvent)
                .cast(MomentEvent.OnGoToNextPageEvent.class)
                .subscribe(
                        this::handleNextPageEvent,
                        e -> MomentEvent.logError(TAG, e))
        );
        disposeOnDestroy(RxBus.from(VApplication.getAppContext())
                .filter(o -> o instanceof MomentEvent.OnJumpToThePageEvent)
                .cast(MomentEvent.OnJumpToThePageEvent.class)
                .subscribe(
                        this::handleJumpToPageEvent,
                        e -> MomentEvent.logError(TAG, e))
        );
        disposeOnDestroy(RxBus.from(VApplication.getAppContext())
                .filter(o -> o instanceof MomentEvent.ShowMorePopupEvent)
                .cast(MomentEvent.ShowMorePopupEvent.class)
                .subscribe(
                        this::handleMorePopupEvent,
                        e -> MomentEvent.logError(TAG, e))
        );
        disposeOnDestroy(RxBus.from(VApplication.getAppContext())
                .filter(o -> o instanceof MomentEvent.ShowMomentPlayListEvent)
                .cast(MomentEvent.ShowMomentPlayListEvent.class)
                .subscribe(
                        this::handlePlayListEvent,
                        e -> MomentEvent.logError(TAG, e))
        );
        disposeOnDestroy(RxBus.from(VApplication.getAppContext())
                .filter(o -> o instanceof MomentEvent.ShowCaptionListEvent)
                .cast(MomentEvent.ShowCaptionListEvent.class)
                .subscribe(this::handleCaptionListEvent,
                        e -> MomentEvent.logError(TAG, e)));
        disposeOnDestroy(MomentSharedContext.moments.subscribe(
                moments -> {
                    // Appends only the moments added to the shared list since the last sync. For
                    // example, with 12 in the adapter and 15 shared, indices 12 to 14 are added
                    // and startPosition is 11.
                    if (pagerAdapter != null && MomentSharedContext.getMomentCount() > pagerAdapter.getModelCount()) {
                        int startPosition = pagerAdapter.getModelCount() - 1;
                        int notifyCount = 0;
                        for (int i = pagerAdapter.getModelCount(); i < MomentSharedContext.getMomentCount(); i++) {
                            // Null entries are skipped and not counted.
                            if (MomentSharedContext.getMoment(i) != null) {
                                pagerAdapter.addModel(MomentSharedContext.getMoment(i));
                                notifyCount++;
                            }
                        }
                        pagerAdapter.refreshAll(startPosition, notifyCount);
                    }
                },
                e -> MomentEvent.logError(TAG, e)
        ));
        // Reapplies full screen 200 ms after the context is enabled, which also coalesces bursts
        // of enable signals.
        disposeOnDestroy(MomentSharedContext.enabled.filter(b -> b)
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribe(enabled -> {
                    setFullScreenMode(true);
                }, e -> MomentEvent.logError(TAG, e)));
        // The visibility is saved before full screen is turned on, so onDestroy and
        // setFullScreenMode(false) can return to the state from before this screen.
        savedUiVisibility = binding.momentEntryViewPager.getSystemUiVisibility();
        setFullScreenMode(true);
    }

    /**
     * Returns true only when a popup was open and a removal was committed. Otherwise the caller
     * handles back itself.
     */
    public boolean handleBackPress() {

        if (MomentSharedContext.visible.get()) {
            // The visible flag is cleared first, so it is already false even if the transaction
            // below throws.
            MomentSharedContext.visible.set(false);
            try {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                if (getChildFragmentManager().findFragmentByTag(MomentConstant.momentMorePopup) != null) {
                    transaction.remove(getChildFragmentManager().findFragmentByTag(MomentConstant.momentMorePopup))
                            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                if (getChildFragmentManager().findFragmentByTag(MomentConstant.momentPlaylistPopup) != null) {
                    transaction.remove(getChildFragmentManager().findFragmentByTag(MomentConstant.momentPlaylistPopup))
                            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                    // Closing the playlist popup also resumes playback.
                    MomentEvent.playPause(true);
                }
                if (getChildFragmentManager().findFragmentByTag(MomentConstant.momentCaptionPopup) != null) {
                    transaction.remove(getChildFragmentManager().findFragmentByTag(MomentConstant.momentCaptionPopup))
                            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                commitAllowingStateLoss(transaction);
                return true;
            } catch (Exception e) {
                LogManager.error("FragmentTransactionError", "MomentEntryFragment.onBackPressed", e);
                return false;
            }

        } else {
            return false;
        }

    }

    private Observable<VApi.Response<MomentListModel>> requestVideoMomentsPage(int itemOffset) {
        return ApiManager.from(getActivity().getApplicationContext())
                .getContentService()
                .requestVideoMoments(itemOffset, MomentSharedContext.getRecentBefore(), 12)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Returns true only when the view's visibility flags actually changed. The window FULLSCREEN
     * flag is synced on every call, even when the flags do not change.
     */
    private boolean setFullScreenMode(boolean enable) {
        // When the immersive config is off, nothing is touched, including the restore on destroy.
        if (!V.Config.immersiveMode) {
            return false;
        }
        // The flags are set on the pager view rather than on the window decor view.
        View decor = binding.momentEntryViewPager;
        int oldUiVisibility = decor.getSystemUiVisibility();
        int newUiVisibility;
        if (enable) {
            newUiVisibility = Flags.setFlags(oldUiVisibility, View.SYSTEM_UI_FLAG_FULLSCREEN);
            newUiVisibility = Flags.setFlags(newUiVisibility, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            newUiVisibility = Flags.setFlags(newUiVisibility, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            // Disabling restores the saved flags wholesale instead of clearing the three bits one
            // by one.
            newUiVisibility = savedUiVisibility;
        }
        if (Flags.hasFlags(newUiVisibility, View.SYSTEM_UI_FLAG_FULLSCREEN)) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (newUiVisibility != oldUiVisibility) {
            decor.setSystemUiVisibility(newUiVisibility);
            return true;
        }
        return false;
    }

    private MomentPlaybackFragment getPlaybackFragment(int targetPosition) {
        return (MomentPlaybackFragment) getChildFragmentManager().findFragmentByTag(pagerAdapter.getFragmentTag(targetPosition));
    }

    /**
     * The channel request also sends the total count and the current page. forwardResponse
     * advances that page only in CELEB mode.
     */
    private Observable<VApi.Response<MomentListModel>> requestChannelMomentsPage(int total) {
        return ApiManager.from(getActivity().getApplicationContext())
                .getContentService()
                .requestChannelMoments(total, MomentSharedContext.getRecentBefore(), MomentSharedContext.getPage(), 12)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    private void handleCaptionListEvent(MomentEvent.ShowCaptionListEvent event) {
        try {
            if (event.show) {
                if (getActivity() != null) {
                    // Skipped once the fragment is detached. The visible flag is still set.
                    SelectorFragment.show((RxActivity) getActivity(), R.id.selector_layout, true, showCaptionSelector(event));
                }
                MomentSharedContext.visible.set(true);
            } else {
                MomentSharedContext.visible.set(false);
            }
        } catch (Exception e) {
            LogManager.error("FragmentTransactionError", "MomentEntryFragment.showPlayListEvent", e);
        }
    }

    /**
     * The page tag matches the one ViewPager2 itself gives fragments, "f" + item id.
     */
    private class MomentPagerAdapter<Moment extends MomentPlaybackFragment> extends FragmentStateAdapter {
        public List<MomentModel> models;
        private FragmentManager fragmentManager;
        private MomentActivity.MomentMode mode;
        private boolean flag = false;

        public MomentPagerAdapter(FragmentManager fm, Lifecycle lifecycle, List<MomentModel> models, MomentActivity.MomentMode mode) {
            super(fm, lifecycle);
            this.fragmentManager = fm;
            this.models = models;
            this.mode = mode;
        }

        public void addModel(MomentModel model) {
            models.add(model);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            Bundle args = new Bundle();
            // A page receives only its position and the mode, and reads its moment from the shared
            // context at that index. Positions must therefore match shared-context indices.
            args.putInt("PARAM_MOMENT_NUMBER", position);
            args.putString("PARAM_MOMENT_MODE", mode.name());
            return MomentPlaybackFragment.newInstance(args);
        }

        /**
         * The range arguments are ignored, and every item is rebound.
         */
        public void refreshAll(int startPosition, int count) {
            pagerAdapter.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // For any non-empty list this yields the list size. The branch for fewer than two only
            // ever returns 1 for a single item.
            if (ListUtils.isEmpty(models)) {
                return 0;
            }
            if (models.size() < 2) {
                return 1;
            }
            return models.size();
        }

        public void replaceModels(List<MomentModel> models) {
            // Swaps the list only when the new one is non-empty and has a different size. A list
            // of the same size is ignored.
            if (!ListUtils.isEmpty(models) && this.models.size() != models.size()) {
                this.models = models;
                pagerAdapter.notifyDataSetChanged();
            }
        }

        public String getFragmentTag(int position) {
            return "f" + getItemId(position);
        }

        public int getModelCount() {
            if (ListUtils.isEmpty(models)) {
                return 0;
            }
            return models.size();
        }
    }

    private class OnViewerPageChangeListener extends ViewPager2.OnPageChangeCallback {
        int scrollTarget;
        int scrollPosition;
        private FragmentManager fragmentManager;
        private int selectedPosition;

        public OnViewerPageChangeListener(FragmentManager fm, int position) {
            this.fragmentManager = fm;
            this.selectedPosition = position;
        }

        public void reportPageChange(int foundScrollPosition, int foundScrollTarget) {
            MomentSharedContext.setPosition(foundScrollPosition);
            MomentModel moment = MomentSharedContext.getMoment(foundScrollTarget);
            if (null != moment && null != moment.video) {
                // Seconds played since the moment's start, clamped to 0 to 30. For example, a
                // player position of 12500 ms with momentStartSec 10 gives 2.5 s.
                float playbackPosition = (MomentContext.getInstance(getActivity(), foundScrollTarget).playbackPosition.get().position - moment.momentStartSec * 1000.0F) / 1000.0F;
                playbackPosition = playbackPosition < 0 ? 0 : playbackPosition;
                playbackPosition = playbackPosition > 30 ? 30 : playbackPosition;
                AnalyticsLogger.getInstance().logMomentPlayTime(moment.video.getChannelSeq(), moment.video.getChannelName(), moment.title,
                        moment.momentSeq, moment.video.getTitle(), moment.video.getVideoSeq(), playbackPosition);
                // The page being entered is after the page being left, so this logs a swipe to the
                // next moment.
                if (foundScrollPosition - foundScrollTarget > 0) {
                    AnalyticsLogger.getInstance().logMomentSwipeNext(moment.video.getChannelSeq(), moment.video.getChannelName(), moment.title,
                            moment.momentSeq, moment.video.getTitle(), moment.video.getVideoSeq());
                } else {
                    AnalyticsLogger.getInstance().logMomentSwipePrevious(moment.video.getChannelSeq(), moment.video.getChannelName(), moment.title,
                            moment.momentSeq, moment.video.getTitle(), moment.video.getVideoSeq());
                }
            }
            // Pauses the page being left before resuming the page now in view.
            pausePlayback(foundScrollTarget);
            resumePlayback(foundScrollPosition);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // The drag hook fires only when there is more than one moment to swipe to.
            if (state == ViewPager2.SCROLL_STATE_DRAGGING && pagerAdapter.getModelCount() > 1 && getCurrentPlaybackFragment() != null) {
                getCurrentPlaybackFragment().onDragStarted();
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int foundScrollPosition;
            int foundScrollTarget;
            // Up to halfway through a swipe, the page at position still counts as current and the
            // next page is the target. At the last page there is no next, so the target is -1.
            // Past halfway, the next page becomes current.
            if (positionOffset <= 0.5F) {
                foundScrollPosition = position;
                foundScrollTarget = position + 1 == pagerAdapter.getItemCount() ? -1 : position + 1;
            } else {
                foundScrollPosition = position + 1;
                foundScrollTarget = position;
            }
            scrollPosition = position;
            // scrollTarget remembers the last page reported as current, so a change is reported
            // once per crossing of the midpoint, not on every scroll frame.
            if (scrollTarget != foundScrollPosition) {
                scrollTarget = foundScrollPosition;
                reportPageChange(foundScrollPosition, foundScrollTarget);
            }
        }

        @Override
        public void onPageSelected(int position) {

            if (this.selectedPosition != position) {
                this.selectedPosition = position;
            }

            // load more when fewer than four moments remain ahead
            if (loadDisposable == null && !MomentSharedContext.isLastReached()) {
                // Loads when the selected page is one of the last three. For example, with 20
                // moments, positions 17 to 19 trigger a load.
                if (position > MomentSharedContext.getMomentCount() - 4) {
                    switch (mode) {
                        case CELEB:
                            loadDisposable = requestChannelMomentsPage(MomentSharedContext.getTotalCount())
                                    .subscribe(
                                            (VApi.Response<MomentListModel> response) -> forwardResponse(response),
                                            (Throwable e) -> {
                                                // On error, clearing the disposable allows a later
                                                // page selection to retry.
                                                disposeLoad();
                                            }
                                    );
                            return;
                        case MY_OWN:
                            loadDisposable = requestMyOwnMoments()
                                    .subscribe(
                                            (VApi.Response<MomentListModel> response) -> forwardResponse(response),
                                            (Throwable e) -> {
                                                disposeLoad();
                                            }
                                    );
                            return;
                        case MY_SAVED:
                            loadDisposable = requestMySavedMoments()
                                    .subscribe(
                                            (VApi.Response<MomentListModel> response) -> forwardResponse(response),
                                            (Throwable e) -> {
                                                disposeLoad();
                                            }
                                    );
                            return;
                        case VIDEO:
                        case MORE:
                            loadDisposable = requestVideoMomentsPage(MomentSharedContext.getItemOffset())
                                    .subscribe(
                                            (VApi.Response<MomentListModel> response) -> forwardResponse(response),
                                            (Throwable e) -> {
                                                disposeLoad();
                                            }
                                    );
                            return;
                        default:
                            return;
                    }
                }
            }
        }

        private void pausePlayback(int position) {
            Fragment fragmentAt = findFragmentAt(position);
            if (fragmentAt != null && fragmentAt instanceof MomentPlaybackFragment) {
                ((MomentPlaybackFragment) fragmentAt).pause();
            }
        }

        private void resumePlayback(int position) {
            Fragment fragmentAt = findFragmentAt(position);
            if (null != fragmentAt && fragmentAt instanceof MomentPlaybackFragment) {
                ((MomentPlaybackFragment) fragmentAt).resume();
            }
        }

        public int getScrollPosition() {
            return scrollPosition;
        }

        private Fragment findFragmentAt(int position) {
            return fragmentManager.findFragmentByTag(pagerAdapter.getFragmentTag(position));
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }
    }

    private void forwardResponse(VApi.Response<MomentListModel> response) {
        List<MomentModel> moments = new ArrayList<>();
        if (response != null && response.result != null && !ListUtils.isEmpty(response.result.momentList)) {
            MomentSharedContext.setRecentBefore(response.result.recentBefore);
            if (mode == MomentActivity.MomentMode.CELEB) {
                // The channel page counter advances only after a non-empty response.
                MomentSharedContext.setPage(MomentSharedContext.getPage() + 1);
            }
            moments = response.result.momentList;
        }
        if (moments.size() > 0) {
            // New moments are shuffled before appending, so their order differs from the response
            // order.
            Collections.shuffle(moments);
            for (MomentModel moment : moments) {
                // Duplicates already in the shared context are dropped, so the shared list and the
                // adapter grow together.
                if (!MomentSharedContext.containsMoment(moment)) {
                    MomentSharedContext.addMoment(getActivity(), moment);
                    pagerAdapter.addModel(moment);
                }
            }
            for (int i = pagerAdapter.getModelCount(); i < MomentSharedContext.getMomentCount(); i++) {
                if (getPlaybackFragment(i) != null) {
                    getPlaybackFragment(i).setVideoState(i);
                } else {
                    break;
                }
            }
        }
        // Runs on every response, empty or not, so the next threshold crossing can request again.
        disposeLoad();
    }

    private void handleNextPageEvent(MomentEvent.OnGoToNextPageEvent event) {
        if (event != null && binding.momentEntryViewPager != null) {
            // Advances while a later moment exists. On the last moment the activity is finished
            // instead.
            if (MomentSharedContext.getMomentCount() > MomentSharedContext.getPosition() + 1) {
                binding.momentEntryViewPager.setCurrentItem(MomentSharedContext.getPosition() + 1, true);
            } else {
                if (getActivity() != null) {
                    // The subscription is dropped first so that no further next-page event reaches
                    // a finishing activity.
                    nextPageDisposable.dispose();
                    nextPageDisposable = null;
                    getActivity().finish();
                }
            }
        }
    }

    private void handleJumpToPageEvent(MomentEvent.OnJumpToThePageEvent event) {
        if (event != null
                && binding.momentEntryViewPager != null
                && MomentSharedContext.getCurrentMoment() != null
                && MomentSharedContext.getMoment(event.page) != null
                && MomentSharedContext.getCurrentMoment().momentSeq != MomentSharedContext.getMoment(event.page).momentSeq) {
            // A jump to a neighbouring page leaves the models as they are. Only a farther jump
            // whose size differs resyncs them from the shared context.
            boolean closeToCurrent = MomentSharedContext.getPosition() - 1 == event.page || MomentSharedContext.getPosition() + 1 == event.page;
            MomentSharedContext.setPosition(event.page);
            if (!closeToCurrent
                    && MomentSharedContext.getMoments().size() != moments.size()) {
                moments = MomentSharedContext.getMoments();
                pagerAdapter.replaceModels(moments);
            }
            // Jumps without animation, so the pages in between are not scrolled through.
            binding.momentEntryViewPager.setCurrentItem(event.page, false);
            // sReady stays true for one second after a jump and is then reset on the main thread.
            MomentSharedContext.sReady = true;
            disposeOnDestroy(Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    aLong -> MomentSharedContext.sReady = false
            ));
        }
    }

    private void handleMorePopupEvent(MomentEvent.ShowMorePopupEvent event) {
        try {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (event.show) {
                // The more popup and the playlist popup share one container, so replace shows only
                // one of them at a time.
                transaction.replace(R.id.moment_entry_more_layout,
                        MomentMorePopupFragment.newInstance(MomentSharedContext.getPosition(), mode), MomentConstant.momentMorePopup)
                        .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            } else {
                if (getChildFragmentManager().findFragmentByTag(MomentConstant.momentMorePopup) != null) {
                    transaction.remove(getChildFragmentManager().findFragmentByTag(MomentConstant.momentMorePopup))
                            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                MomentSharedContext.visible.set(false);
            }
            commitAllowingStateLoss(transaction);
        } catch (Exception e) {
            LogManager.error("FragmentTransactionError", "MomentEntryFragment.showMorePopupEvent", e);
        }
    }

    private void handlePlayListEvent(MomentEvent.ShowMomentPlayListEvent event) {
        try {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (event.show) {
                // The playlist is sized by the total count, not by the number of moments loaded.
                transaction.replace(R.id.moment_entry_more_layout, MomentPlaylistFragment.newInstance(MomentSharedContext.getTotalCount()), MomentConstant.momentPlaylistPopup);
            } else {
                if (getChildFragmentManager().findFragmentByTag(MomentConstant.momentPlaylistPopup) != null) {
                    transaction.remove(getChildFragmentManager().findFragmentByTag(MomentConstant.momentPlaylistPopup));
                }
                MomentSharedContext.visible.set(false);
            }
            commitAllowingStateLoss(transaction);
        } catch (Exception e) {
            LogManager.error("FragmentTransactionError", "MomentEntryFragment.showPlayListEvent", e);
        }
    }

    @SuppressLint("CheckResult")
    private SelectorFragment showCaptionSelector(MomentEvent.ShowCaptionListEvent event) {
        // Index 0 is the "off" entry with an empty caption and no tag in captionLabels. Each media
        // text then takes the next index, so the list index maps to its tag.
        captionLabels.clear();
        final List<CharSequence> labels = new ArrayList<CharSequence>();
        final List<CharSequence> captions = new ArrayList<CharSequence>();

        labels.add(getString(R.string.captions_off));
        captions.add("");
        String tag = MomentContext.getInstance(getActivity(), event.index).text.get();
        // Stays at 0, which is "off", when no media text matches the current tag.
        int selectedPosition = 0;
        int index = labels.size();
        List<MediaText> mediaTexts = MomentContext.getInstance(getActivity(), event.index).mediaTexts.get();
        for (MediaText item : mediaTexts) {
            if (null != tag && tag.equals(item.getTag())) {
                selectedPosition = index;
            }
            captionLabels.put(index, item.getTag());
            labels.add(CaptionTextFormatter.format(getActivity(), item, false));
            // Fan captions show the fan name in the second column, falling back to a no-id label
            // when the name is empty.
            if ("FAN".equalsIgnoreCase(item.getType())) {
                String role = item.getFanName();
                if (TextUtils.isEmpty(role)) {
                    role = getString(R.string.no_id);
                }
                captions.add(role);
            } else {
                captions.add("");
            }
            index++;
        }

        SelectorFragment fragment = SelectorFragment.newInstance(selectedPosition, labels, captions, R.layout.view_selector_caption_item);
        fragment.setHideOnTouchOutside(true);

        // However the selector closes, the visible flag is cleared and playback resumes.
        disposeOnDestroy(fragment.lifecycle()
                .destroys()
                .subscribe(event12 -> {
                    MomentSharedContext.visible.set(false);
                    MomentEvent.playPause(true);
                }, e -> MomentEvent.logError(TAG, e))
        );
        disposeOnDestroy(fragment.selects()
                .takeUntil(fragment.lifecycle().destroys())
                .subscribe(integer -> {
                    String tag1 = captionLabels.get(integer);
                    // Picking the caption already shown returns early, and the selector stays
                    // open. Picking "off" gives a null tag, which is still sent.
                    if (null != tag1 && tag1.equalsIgnoreCase(tag)) {
                        return;
                    }
                    MomentSharedContext.visible.set(false);
                    MomentEvent.playPause(true);
                    // The tag goes to the context of the currently selected page, not the page
                    // that opened the selector.
                    MomentContext.getInstance(getActivity(), getFirstIndex()).sendTag(tag1);
                    fragment.hideNow();
                }, e -> MomentEvent.logError(TAG, e)));
        return fragment;
    }
}
