package tv.vlive.ui.home.search;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.vapp.R;
import com.naver.vapp.databinding.PageOnlyListBinding;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.utils.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;

import tv.vlive.ui.error.SearchNoResultException;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.model.More;
import tv.vlive.ui.support.PaginatedLoader;

/**
 * Paged video search tab of SearchResultFragment (the first tab), loaded on scroll and re-queried
 * whenever the query changes or the network comes back; built like SearchChannelsPage.
 */
public class SearchVideosPage extends SearchPage {
    private PaginatedLoader<VideoModel> loader;
    private SearchContext searchContext;

    public SearchVideosPage(SearchContext searchContext, FragmentManager fragmentManager) {
        super(searchContext.getContext(), fragmentManager);
        this.searchContext = searchContext;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupList() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(searchContext.getContext());
        loader = new PaginatedLoader.Builder<VideoModel>(layoutManager, 5)
                .setPageFunction(pageRequest ->
                        rxContent.searchVideo(URLEncoder.encode(query, "utf-8"), pageRequest.pageIndex, pageRequest.pageSize)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext(result -> {
                                    // A missing result or video list shows the no-result state.
                                    if (result.result == null || result.result.getVideoList() == null) {
                                        throw new SearchNoResultException();
                                    }
                                })
                                .map(result -> result.result.getVideoList()))
                .setOnResult(result -> {
                    if (result != null && result.size() > 0) {
                        adapter.addAll(result);
                    }
                })
                .setBeforeLoad(() -> adapter.addObject(new More()))
                .setAfterLoad(() -> {
                    int lastPosition = adapter.getItemCount() - 1;
                    if (adapter.getObject(lastPosition) instanceof More) {
                        adapter.remove(lastPosition);
                    }
                })
                .buildWithPageSize();

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(loader);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnTouchListener((v, event) -> {
            searchContext.sendEvent(SearchContext.Event.HIDE_KEYBOARD);
            return false;
        });
    }

    @Override
    public void onCreate(PageOnlyListBinding binding) {
        super.onCreate(binding);
        binding.pageOnlyErrorFragment.setId(R.id.search_videos_error_fragment);
        errorHandler = new UIExceptionExecutor(fragmentManager, binding.pageOnlyErrorFragment);
        setupList();
        if (!TextUtils.isEmpty(query)) {
            setQuery(query);
        }
    }

    @Override
    public String getTitle() {
        return searchContext.getString(R.string.videos_eng);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setQuery(String q) {
        super.setQuery(q);
        if (loader != null) {
            binding.loadingView.setVisibility(View.VISIBLE);
            loader.reset();
            NetworkUtil.observeNetworkAvailable()
                    .flatMap(tryReload -> loader.loadNextPage())
                    .takeUntil(searchContext.getLifecycle().destroyEvents())
                    .subscribe(videos -> {
                        adapter.clear();
                        adapter.addAll(videos);
                        errorHandler.clear();
                        binding.loadingView.setVisibility(View.GONE);
                    }, e -> {
                        errorHandler.handle(e);
                        binding.loadingView.setVisibility(View.GONE);
                    });
        }
    }

    @Override
    public void onDestory() {

    }
}
