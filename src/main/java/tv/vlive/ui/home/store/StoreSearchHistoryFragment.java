package tv.vlive.ui.home.store;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentSearchHistoryBinding;
import com.navercorp.vlive.uisupport.base.RxFragment;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.home.search.SearchHistoryDB;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.model.SearchClear;
import tv.vlive.ui.model.SearchKeyword;
import tv.vlive.ui.presenter.EmptySpacePresenter;

/**
 * Keyword history shown under the store search bar. Picking or clearing a keyword calls back into
 * the parent StoreSearchFragment.
 */
public class StoreSearchHistoryFragment extends RxFragment implements SearchClear.OnSearchClearListener, SearchKeyword.OnSearchKeywordListener {

    private StoreSearchFragment searchFragment;
    private FragmentSearchHistoryBinding binding;
    private PresenterAdapter presenterAdapter;
    private SearchHistoryDB historyDB;

    private void refreshHistory() {
        presenterAdapter.clear();
        // With no history, the list stays empty, with no spacers and no clear row. Otherwise the
        // rows are a 12dp space, the keywords, a 12dp space, then the clear row.
        if (historyDB.getHistory().size() > 0) {
            presenterAdapter.addObject(new EmptySpace(12.0F));
            presenterAdapter.addAll(historyDB.getHistory());
            presenterAdapter.addObject(new EmptySpace(12.0F));
            presenterAdapter.addObject(new SearchClear());
        }
    }

    public void saveKeyword(String keyword) {
        // History is kept only when getDisplayId returns a non-empty id, which is stored along
        // with the keyword. This needs onCreate and onViewCreated to have run, since both
        // historyDB and presenterAdapter are used.
        String displayId = LoginManager.getDisplayId();
        if (TextUtils.isEmpty(displayId)) {
            return;
        }
        SearchKeyword searchKeyword = new SearchKeyword();
        searchKeyword.setText(displayId);
        searchKeyword.setKeyword(keyword);
        searchKeyword.setTimestamp(System.currentTimeMillis());
        historyDB.updateKeyword(searchKeyword);
        refreshHistory();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Store search uses its own database file for history.
        historyDB = new SearchHistoryDB(getActivity(), "store_history_keyword.db");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSearchHistoryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The parent must be a StoreSearchFragment, or this cast throws ClassCastException.
        searchFragment = (StoreSearchFragment) getParentFragment();
        presenterAdapter = new PresenterAdapter();
        presenterAdapter.addPresenter(new EmptySpacePresenter());
        presenterAdapter.addPresenter(new BindingPresenter(SearchKeyword.class, R.layout.view_search_keyword, this));
        presenterAdapter.addPresenter(new BindingPresenter(SearchClear.class, R.layout.view_search_clear, this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(presenterAdapter);
        binding.recyclerView.setOnTouchListener((v, event) -> {
            searchFragment.hideKeyboard();
            return false;
        });
        refreshHistory();
    }

    @Override
    public void onKeywordChanged(SearchKeyword searchKeyword) {
        String keyword = searchKeyword.getKeyword();
        // Picking a keyword runs the search as if it had been typed, which also saves it again
        // with a new timestamp. It then shows the keyword in the search bar.
        searchFragment.onSearch(keyword);
        searchFragment.trackScreen().setQuery(keyword);
        searchFragment.hideKeyboard();

        AnalyticsLogger.getInstance().sendHistoryKeywordClick(keyword);

    }

    @Override
    public void onClear() {
        // Removes all stored history, then refreshHistory empties the list.
        historyDB.deleteHistory();
        refreshHistory();
        AnalyticsLogger.getInstance().sendHistoryClear();
    }
}
