package tv.vlive.ui.home.search;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PagerPage;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.PageOnlyListBinding;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.TagModel;
import com.naver.vapp.model.v.common.VideoModel;

import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.model.More;
import tv.vlive.ui.presenter.EmptySpacePresenter;
import tv.vlive.ui.viewmodel.ChannelViewModel;
import tv.vlive.ui.viewmodel.TagViewModel;
import tv.vlive.ui.viewmodel.VideoViewModel;

/**
 * Shared base for the result tabs: one adapter per page with presenters for videos, channels, tags
 * and a "more" row.
 */
public abstract class SearchPage implements PagerPage<PageOnlyListBinding> {

    protected PageOnlyListBinding binding;
    protected RxContent rxContent;
    protected PresenterAdapter adapter;
    protected String query;

    protected UIExceptionExecutor errorHandler;
    protected Context context;
    protected FragmentManager fragmentManager;

    public SearchPage(Context context, FragmentManager fm) {
        this.context = context;
        this.rxContent = ApiManager.from(context).getContentService();
        this.fragmentManager = fm;
        adapter = new PresenterAdapter();
        adapter.addPresenter(new EmptySpacePresenter());
        adapter.addPresenter(new ViewModelPresenter(VideoModel.class,
                R.layout.view_search_video,
                VideoViewModel.class));
        // The channel row reads the current query through this delegate each time it asks, so it
        // always gets the latest value.
        adapter.addPresenter(new ViewModelPresenter(ChannelModel.class,
                R.layout.view_search_channel,
                ChannelViewModel.class,
                (ChannelViewModel.QueryDelegate) () -> query));
        adapter.addPresenter(new ViewModelPresenter(TagModel.class,
                R.layout.view_search_tag,
                TagViewModel.class,
                this));
        adapter.addPresenter(new BindingPresenter(More.class, R.layout.view_more));
        // query is always null at this point in construction, so setQuery is not called here.
        if (!TextUtils.isEmpty(query)) {
            setQuery(query);
        }
    }

    @Override
    public void onCreate(PageOnlyListBinding binding) {
        this.binding = binding;
    }

    public int getScrollOffset() {
        return binding.recyclerView.computeVerticalScrollOffset();
    }

    /**
     * Returns true when the error handler holds an exception, not when there are results.
     */
    public boolean hasResults() {
        return errorHandler.getException() != null;
    }

    public void scrollToTop() {
        binding.recyclerView.stopScroll();
        binding.recyclerView.getLayoutManager().scrollToPosition(0);
    }

    /**
     * Only assigns when the value actually changed.
     */
    public void setQuery(String query) {
        if (!TextUtils.equals(this.query, query)) {
            this.query = query;
        }
    }

    public String getQuery() {
        return query;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.page_only_list;
    }
}
