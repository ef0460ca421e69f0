package tv.vlive.ui.channelhome.tab;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldatia.vfan.helper.ProgressDialogHelper;
import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.util.DimensionUtils;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.databinding.ChhomeVideoTabFragmentBinding;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.ui.common.model.SearchListModel;
import com.naver.vapp.utils.NetworkUtil;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.api.VApi;
import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.log.ace.VAce;
import tv.vlive.ui.channelhome.ChannelHome;
import tv.vlive.ui.channelhome.search.ChannelSearchType;
import tv.vlive.ui.dialog.SelectorFragment;
import tv.vlive.ui.error.SearchNoResultException;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.model.More;
import tv.vlive.ui.presenter.uke.PlaylistPresenter;
import com.naver.vapp.ui.uke.UkeLegacyPresenter;
import tv.vlive.ui.support.PaginatedLoader;
import tv.vlive.ui.viewmodel.VideoViewModel;
import tv.vlive.ui.widget.PullToRefresh;

public class VideoTabFragment extends TabFragment {
    private ChannelHome.Arguments arguments;
    private ChannelModel channel;
    // Sort orders selectable in the video tab, each mapped to a ChannelSearchType.
    public enum VideoMinSortType {
        NEWEST(ChannelSearchType.ONAIR_DESC), OLDEST(ChannelSearchType.ONAIR_ASC),
        PLAY_COUNT(ChannelSearchType.PLAY), LIKE_COUNT(ChannelSearchType.LIKE);

        private final ChannelSearchType searchType;

        VideoMinSortType(ChannelSearchType searchType) {
            this.searchType = searchType;
        }

        @Nullable
        public String getSortKey() {
            switch (this) {
                case NEWEST:
                case OLDEST:
                case PLAY_COUNT:
                case LIKE_COUNT:
                    return searchType.name();
                default:
                    return null;
            }
        }

        public String getLabel() {
            return searchType.getLabel(VApplication.getAppContext());
        }
    }

    public ObservableInt selectedYear = new ObservableInt(0);
    public ObservableField<VideoMinSortType> sortType = new ObservableField<>(VideoMinSortType.NEWEST);

    private LinearLayoutManager layoutManager;

    private boolean loaded = false;

    private ZenroRex adapter;
    private PaginatedLoader<VideoModel> loader;
    private RxContent contentService;

    private boolean lastPage;

    private static class Sort {

    }

    private SelectorFragment selector;

    private List<Integer> years;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            arguments = ChannelHome.Arguments.fromBundle(getArguments());
            channel = arguments.getChannel();
            if (channel == null)
                throw new IllegalArgumentException();
        } catch (Exception e) {
            showError(e);
        }
    }

    private ChhomeVideoTabFragmentBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ChhomeVideoTabFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initViews();
        // Loading waits until this tab is current; onVisibilityChanged covers the case where the
        // tab becomes visible later, and the loaded flag keeps the first load from running twice.
        if (!loaded && isCurrentTab()) {
            loaded = true;
            reload();
        }
    }

    private void initViews() {
        contentService = ApiManager.from(getActivity()).getContentService();

        VideoTabFragment f = this;
        adapter = new ZenroRex.Builder()
                .setPipeName("channelhome.videotab")
                .addPresenter(UkeLegacyPresenter.of(
                        new ViewModelPresenter(VideoModel.class, R.layout.view_videotab_video, VideoViewModel.class, f)))
                .addPresenter(UkeLegacyPresenter.of(
                        new BindingPresenter(Sort.class, R.layout.view_videotab_sort, f)))
                .addBindingOfType(More.class, R.layout.view_more)
                .addPresenter(new PlaylistPresenter())
                .addPresenter(UkeLegacyPresenter.of(new BindingPresenter(HomeTabFragment.MessageWithRetry.class, R.layout.chhome_message_with_retry, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        f.reload();
                    }
                })))
                .addBindingOfType(HomeTabFragment.MessageWithoutRetry.class, R.layout.chhome_message_without_retry)
                .build();
        layoutManager = new LinearLayoutManager(getActivity());
        loader = new PaginatedLoader.Builder<VideoModel>(layoutManager, 5)
                .paging(PaginatedLoader.DEFAULT_PAGING)
                .pageLoader(p -> f.requestPage(p))
                .onPageLoaded(l -> f.appendVideos(l))
                .onLoadingStart(() -> f.addMoreFooter())
                .onLoadingEnd(() -> f.removeMoreFooter())
                .build();

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(loader);

        final int offset = DimensionUtils.dpToPx(getActivity(), 8.0F);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemPosition = parent.getChildLayoutPosition(view);

                // Only the first row gets top spacing; applyTranslation relies on the same offset.
                if (itemPosition == 0) {
                    outRect.top = offset;
                }
            }
        });

        binding.pullToRefresh.attachRefreshView((PullToRefresh.RefreshView) getView().findViewById(R.id.refresh_view), null);
        binding.pullToRefresh.setOnRefreshListener(() -> f.onRefresh());
        binding.pullToRefresh.setOnHeightListener(h -> f.applyTranslation(offset, h));
        binding.pullToRefresh.setEnabled(true);
    }

    // requesting page

    private ObservableSource requestPage(PaginatedLoader.Page p) throws Exception {
        // A selected year of 0 means "all years" and is sent as a null year filter, so the request
        // carries no year restriction.
        final Integer year = selectedYear.get() != 0 ? selectedYear.get() : null;
        final String sortParam;
        if (sortType.get() != null) {
            sortParam = sortType.get().getSortKey();
        } else {
            sortParam = null;
        }
        final int page = p.pageNo;
        int offset = p.offset;
        // Results are observed on the main thread because storeYears, checkResult and later the
        // adapter callbacks touch UI state; storeYears runs before checkResult, so the years list
        // is saved even when the page then fails as "no result".
        return contentService.searchVideoV3(channel.getChannelSeq(), null, year, null, sortParam, page, offset).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(r -> storeYears(r))
                .doOnNext(r -> checkResult(r))
                .map(r -> extractList(r));
    }

    private void storeYears(VApi.Response<SearchListModel> r) throws Exception {
        // The year list is replaced only while no year is selected (or none is stored yet), so
        // filtering to one year does not shrink the selector to that single year.
        if (r.result != null && (years == null || selectedYear.get() == 0)) {
            years = r.result.years;
        }
    }

    private static void checkResult(VApi.Response<SearchListModel> r) throws Exception {
        // A missing result or item list becomes SearchNoResultException, which showError turns
        // into the "no upload" message instead of the retry message.
        if (r.result == null || r.result.getItems() == null) {
            throw new SearchNoResultException();
        }
    }

    private static List extractList(VApi.Response<SearchListModel> r) throws Exception {
        return r.result.getItems();
    }

    private void appendVideos(List l) throws Exception {
        // lastPage ends up as the isLast flag of the final model in the page; an empty page leaves
        // it unchanged.
        for (VideoModel model : (List<VideoModel>) l) {
            lastPage = model.isLast;
            adapter.add(model);
        }
    }

    private void addMoreFooter() {
        // No "more" footer is shown once the last loaded item was marked as last.
        if (!lastPage) {
            adapter.add(new More());
        }
    }

    private void removeMoreFooter() {
        adapter.removeByClass(More.class);
    }

    private void applyTranslation(int offset, int height) {
        // The list moves down only by the pull height beyond the 8dp top offset; for example, with
        // an offset of 24px and a height of 60px it moves 36px, and any height under 24px moves it
        // 0.
        int translationY = height < offset ? 0 : height - offset;
        binding.recyclerView.setTranslationY(translationY);
    }

    private void onRefresh() {
        refreshRequested = true;
        reload();
    }

    private boolean refreshRequested;

    /**
     * The loader is reset before loading the first page so that paging starts again under the
     * current year and sort filters.
     */
    private void reload() {
        loader.reset();
        // A pull-to-refresh already shows its own indicator, so the progress dialog appears only
        // for other reloads; the flag is cleared at once so the next reload shows it again.
        if (!refreshRequested) ProgressDialogHelper.show(getActivity());
        refreshRequested = false;
        VideoTabFragment f = this;
        addDisposables(new Disposable[]{
                loader.loadFirstPage().subscribe(
                        list -> f.onVideosLoaded(list),
                        e -> f.onLoadError(e))});
    }

    private boolean errorShown, noResultShown;

    private void onVideosLoaded(List list) throws Exception {
        if (ProgressDialogHelper.isShowing()) ProgressDialogHelper.dismiss();

        // After a network-type error the list holds only the retry message, so it is rebuilt from
        // scratch with a new Sort header.
        if (errorShown && !noResultShown) {
            adapter.clear();
            adapter.add(new Sort());
            errorShown = false;
        } else {
            noResultShown = false;
            // Otherwise the adapter is empty on first load, or it still holds the Sort header at
            // position 0, which is kept while old items and the no-result message are dropped.
            if (adapter.size() == 0) {
                adapter.add(new Sort());
            } else {
                // keep only the sort header at position 0
                adapter.removeAllMatching((item,position,count)->position!=0);
            }
        }
        adapter.addAll(list);
        binding.pullToRefresh.setRefreshing(false);
    }

    private void onLoadError(Throwable error) throws Exception {
        if (ProgressDialogHelper.isShowing()) ProgressDialogHelper.dismiss();
        binding.pullToRefresh.setRefreshing(false);
        showError(error);
    }

    private void showError(Throwable error) {
        if (loader == null || adapter == null) return;
        // This flag, together with noResultShown, tells onVideosLoaded how to rebuild the list on
        // the next successful load.
        errorShown = true;
        loader.reset();

        adapter.clear();
        // The no-result state keeps the Sort header so the user can still change year or sort;
        // other errors show only a retry message, chosen by whether the network is available.
        if (error instanceof SearchNoResultException) {
            noResultShown = true;
            adapter.add(new Sort());
            adapter.add(new HomeTabFragment.MessageWithoutRetry(getString(R.string.no_upload)));
        } else {
            adapter.add(new HomeTabFragment.MessageWithRetry(getString(NetworkUtil.isNetworkAvailable() ? R.string.error_temporary : R.string.no_network_connection)));
        }
    }

    @Override
    protected void onRefreshEnabledChanged(boolean enabled) {
        super.onRefreshEnabledChanged(enabled);
        binding.pullToRefresh.setEnabled(enabled);
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        if (!loaded && visible) {
            loaded = true;
            reload();
        }
    }

    @Override
    protected void scrollToTop() {
        binding.recyclerView.smoothScrollToPosition(0);
    }

    public void showYearSelector() {
        List<CharSequence> items = buildYearLabels();
        // Index 0 is "all years", so a chosen year maps to its list index plus one, matching the
        // labels from buildYearLabels.
        selector = SelectorFragment.newInstance(
                (years == null || years.size() == 0) || selectedYear.get() == 0
                        ? 0 : years.indexOf(selectedYear.get()) + 1, items);
        SelectorFragment.show((HomeActivity) getActivity(), selector);

        VideoTabFragment f = this;
        selector.outsideTouches().subscribe(e -> f.hideYearSelector(e));
        selector.selects().subscribe(p -> f.onYearSelected((Integer)p));
    }

    private void hideYearSelector(Object e) throws Exception {
        selector.hide();
        selector = null;
    }

    private void onYearSelected(Integer p) throws Exception {
        selector.hide();
        selector = null;
        if (p == 0) {
            selectedYear.set(0);
        } else {
            // Index p-1 lines up with buildYearLabels, which puts the "all years" entry ahead of
            // the years list.
            selectedYear.set(years.get(p - 1));
        }
        reload();
    }

    public void showSortSelector() {
        List<CharSequence> items = buildSortLabels();
        selector = SelectorFragment.newInstance(sortType.get().ordinal(), items);
        SelectorFragment.show((HomeActivity) getActivity(), selector);

        VideoTabFragment f = this;
        selector.outsideTouches().subscribe(e -> f.hideSortSelector(e));
        selector.selects().subscribe(p -> f.onSortSelected((Integer)p));
    }

    private void hideSortSelector(Object e) throws Exception {
        selector.hide();
        selector = null;
    }

    private void onSortSelected(Integer p) throws Exception {
        selector.hide();
        selector = null;
        for (VideoMinSortType type : VideoMinSortType.values()) {
            // The selector index equals the enum ordinal, because buildSortLabels lists values()
            // in declaration order.
            if (type.ordinal() == p) sortType.set(type);
        }
        reload();
    }

    public void onVideoClicked(VideoViewModel video) {
        VideoModel videoModel = video.getModel();
        // A click opens another channel's home only when the video belongs to a different channel;
        // a click on a video of the current channel does nothing here.
        if (channel.getChannelSeq() != videoModel.getChannelSeq()) {
            Screen.ChannelHome.pushWithBundle(getContext(), ChannelHome.createArguments(videoModel.getChannelSeq(), "VideoViewModel"));
            VAce.Event.CHANNEL_HOME_VIDEO_CLICK.send(videoModel.getVideoSeq());
        }
    }

    private List<CharSequence> buildYearLabels() {
        List<CharSequence> items = new ArrayList<>();
        items.add(getString(R.string.s_ch_browse_allyears));
        if (years != null) {
            for (Integer year : years) {
                items.add(String.valueOf(year));
            }
        }
        return items;
    }

    private List<CharSequence> buildSortLabels() {
        List<CharSequence> items = new ArrayList<>();
        for (VideoMinSortType type : VideoMinSortType.values()) {
            items.add(type.getLabel());
        }
        return items;
    }
}
