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
import com.naver.support.util.ObservableValue;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentSearchHistoryBinding;

import java.util.List;

import tv.vlive.log.analytics.AnalyticsLogger;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.model.SearchClear;
import tv.vlive.ui.model.SearchKeyword;
import tv.vlive.ui.presenter.EmptySpacePresenter;
import com.naver.vapp.base.util.ExtensionsKt;

/**
 * 검색 히스토리를 보여주는 화면
 */
public class SearchHistoryFragment extends SearchChildFragment
        implements SearchClear.OnSearchClearListener, SearchKeyword.OnSearchKeywordListener {
    private FragmentSearchHistoryBinding binding;

    private PresenterAdapter adapter;

    private SearchHistoryDB historyDb;

    /**
     * History shows while the typed text is empty and hides as soon as there is text.
     */
    private void updateVisibility(String query) {
        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return;
        }
        FragmentTransaction transaction;
        if (TextUtils.isEmpty(query)) {
            transaction = fm.beginTransaction().show(this);
        } else {
            transaction = fm.beginTransaction().hide(this);
        }
        ExtensionsKt.commitSafety(fm, transaction);
    }

    /**
     * Only saves when a user is logged in and the query is non-empty, then reloads so the new
     * keyword appears at the top.
     */
    private void saveKeyword(String query) {
        String id = LoginManager.getDisplayId();
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(query)) {
            return;
        }
        SearchKeyword keyword = new SearchKeyword();
        keyword.setText(id);
        keyword.setKeyword(query);
        keyword.setTimestamp(System.currentTimeMillis());
        historyDb.updateKeyword(keyword);
        reloadHistory();
    }

    /**
     * Focus only ever shows the history; losing focus leaves its visibility unchanged.
     */
    private void applyVisibility(boolean visible) {
        if (!visible) {
            return;
        }
        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return;
        }
        FragmentTransaction transaction;
        transaction = fm.beginTransaction().show(this);
        ExtensionsKt.commitSafety(fm, transaction);
    }

    private void subscribeContext() {
        // bind disposable
        disposables.add(searchContext.query.subscribe(this::saveKeyword));
        disposables.add(searchContext.hint.subscribe(this::updateVisibility));
        disposables.add(searchContext.visible.subscribe(this::applyVisibility));
    }

    private void reloadHistory() {
        // Cleared first so a reload never duplicates rows; when history is empty no spacers or
        // clear button are shown.
        adapter.clear();
        List<SearchKeyword> history = historyDb.getHistory();
        if (history.size() > 0) {
            adapter.addObject(new EmptySpace(12f));
            adapter.addAll(history);
            adapter.addObject(new EmptySpace(12f));
            adapter.addObject(new SearchClear());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSearchHistoryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Without a search context no adapter or database is created, and the other handlers here
        // would then fail on null.
        if (searchContext == null) {
            return;
        }
        historyDb = new SearchHistoryDB(getContext(), "history_keyword.db");
        adapter = new PresenterAdapter();
        adapter.addPresenter(new EmptySpacePresenter());
        adapter.addPresenter(new BindingPresenter(SearchKeyword.class,
                R.layout.view_search_keyword,
                this));
        adapter.addPresenter(new BindingPresenter(SearchClear.class,
                R.layout.view_search_clear,
                this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnTouchListener((v, e) -> {
            searchContext.sendEvent(SearchContext.Event.HIDE_KEYBOARD);
            return false;
        });
        subscribeContext();
        reloadHistory();
    }

    /**
     * Picking a history entry pushes its text as a new query, which runs the same path as a typed
     * search.
     */
    @Override
    public void onKeywordChanged(SearchKeyword keyword) {
        String text = keyword.getKeyword();
        ((ObservableValue) searchContext.query).getAndSet(text);
        AnalyticsLogger.getInstance().logHistoryKeywordClick(text);
    }

    @Override
    public void onClear() {
        historyDb.deleteHistory();
        reloadHistory();
        AnalyticsLogger.getInstance().logHistoryClear();
    }

}
