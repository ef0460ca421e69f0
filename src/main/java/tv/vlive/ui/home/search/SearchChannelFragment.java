package tv.vlive.ui.home.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentSearchChannelBinding;
import com.naver.vapp.model.v.common.ChannelModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.ui.home.navigation.Screen;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.model.More;
import tv.vlive.ui.presenter.EmptySpacePresenter;
import tv.vlive.ui.viewmodel.ChannelViewModel;
import com.naver.vapp.base.util.ExtensionsKt;

/**
 * Shows up to six channel matches for the text in searchContext.hint, hiding itself while that
 * text is empty.
 */
public class SearchChannelFragment extends SearchChildFragment {
    private FragmentSearchChannelBinding binding;

    private PresenterAdapter adapter;
    private LinearLayoutManager layoutManager;
    private Disposable pendingSearch;

    private String query;

    @SuppressLint("ClickableViewAccessibility")
    private void setupList() {
        adapter = new PresenterAdapter();
        adapter.addPresenter(new EmptySpacePresenter());
        adapter.addPresenter(new ViewModelPresenter(ChannelModel.class,
                R.layout.view_search_simple_channel, ChannelViewModel.class, this));
        adapter.addPresenter(new BindingPresenter(More.class, R.layout.view_more));
        layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnTouchListener((v, event) -> {
            searchContext.sendEvent(SearchContext.Event.HIDE_KEYBOARD);
            return false;
        });
    }

    /**
     * Each call cancels the previous request, so only the latest query can fill the list.
     */
    private void performSearch() {
        if (pendingSearch != null && !pendingSearch.isDisposed()) {
            pendingSearch.dispose();
        }

        final RxContent contentService = ApiManager.from(getActivity()).getContentService();
        // we need some delay for oservables synchronization to prevent fast typing
        // and old search pushing new
        pendingSearch = Observable.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(aLong -> contentService
                        .searchChannel(URLEncoder.encode(query, "utf-8"), 1, 6)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeUntil(lifecycle().destroyEvents()))
                .subscribe(channelModelListResultApi -> {
                    // Results replace the list entirely; an empty or null channel list leaves it
                    // blank, otherwise the matches are wrapped in 6.0 spacers top and bottom.
                    adapter.clear();
                    if (channelModelListResultApi.result != null
                            && channelModelListResultApi.result.getChannelList() != null) {
                        if (channelModelListResultApi.result.getChannelList().size() > 0) {
                            adapter.addObject(new EmptySpace(6.0f));
                            adapter.addAll(channelModelListResultApi.result.getChannelList());
                            adapter.addObject(new EmptySpace(6.0f));
                        }
                    }
                    // Cleared on success and on error so the next call sees no live request.
                    pendingSearch = null;
                }, error -> {
                    adapter.clear();
                    pendingSearch = null;
                });
    }

    /**
     * Records the query before the FragmentManager check, so getQuery reflects it even when the
     * fragment is detached.
     */
    private void updateVisibility(String query) {
        this.query = query;

        final FragmentManager manager = getFragmentManager();
        if (manager == null) return;

        final FragmentTransaction transaction;
        // Empty text clears the list and hides the fragment; a search still runs afterwards for
        // the empty string.
        if (TextUtils.isEmpty(query)) {
            adapter.clear();
            transaction = manager.beginTransaction().hide(this);
        } else {
            transaction = manager.beginTransaction().show(this);
        }
        ExtensionsKt.commitSafety(manager, transaction);

        performSearch();
    }

    private void hideFragment(String query) {
        final FragmentManager manager = getFragmentManager();
        if (manager == null) return;

        ExtensionsKt.commitSafety(manager,
                manager.beginTransaction().hide(this));
    }

    /**
     * Both streams emit their current value right away; any change to query hides this fragment,
     * while hint changes drive the search.
     */
    private void bindEvents() {
        disposeOnDestroy(
                searchContext.query.observeWithCurrent()
                        .subscribe(this::hideFragment),
                searchContext.hint.observeWithCurrent()
                        .subscribe(this::updateVisibility)
        );
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSearchChannelBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // searchContext may already be set by SearchChildFragment.onCreate; it is fetched here
        // only when missing and the parent is a SearchFragment.
        if (searchContext == null && getParentFragment() instanceof SearchFragment) {
            searchContext = ((SearchFragment) getParentFragment()).getSearchContext();
        }

        // Without a context there is nothing to bind to, so the list and event subscriptions are
        // skipped.
        if (searchContext == null) return;

        setupList();
        bindEvents();
    }

    public String getQuery() {
        return query;
    }

    public void onChannelClick(ChannelModel channelModel) {
        searchContext.sendEvent(SearchContext.Event.HIDE_KEYBOARD);
        Screen.ChannelHome.pushWithBundle(getActivity(), tv.vlive.ui.channelhome.ChannelHome.createArguments(channelModel.getChannelSeq(), "SearchChannelFragment"));
    }
}
