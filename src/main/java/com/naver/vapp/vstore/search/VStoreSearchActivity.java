package com.naver.vapp.vstore.search;

import android.os.Bundle;
import android.widget.Toast;

import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.NetworkUtil;
import com.naver.vapp.vstore.common.constant.VStoreTabCode;
import com.naver.vapp.vstore.common.model.search.VStoreSearchModel;
import com.naver.vapp.vstore.search.ui.VStoreSearchView;

import tv.vlive.log.analytics.AnalyticsLogger;

/**
 * Search screen. The activity is the loader's default callback, which drives the loading bar and
 * error toasts, and it is also the view listener for close, search and keyword-clear actions.
 */
public class VStoreSearchActivity extends BaseActivity implements SearchLoader.SearchLoaderCallback, VStoreSearchView.VStoreSearchViewListener {
    private SearchLoader searchLoader;
    private KeywordStore keywordStore;
    private VStoreSearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.searchLoader = new SearchLoader(this);
        this.searchLoader.setCallback(this);
        this.keywordStore = new KeywordStore(this);
        this.searchView = new VStoreSearchView(this);
        this.searchView.setLoader(this.searchLoader);
        this.searchView.setListener(this);

        setContentView(this.searchView);

        // Runs after searchView exists, so saved keywords are in place before the initial state is
        // shown.
        restoreKeywords();
        this.searchView.showInitialState();
    }

    @Override
    protected void onResume() {
        super.onResume();

        AnalyticsLogger.screens().logStore("vstore_search");
    }

    private void restoreKeywords() {
        String key = LoginManager.getUserId();
        // With no search key, no saved keywords are shown.
        if (key != null) {
            this.searchView.setKeywords(this.keywordStore.load(key));
        }
    }

    @Override
    public void onCloseRequested() {
        finish();
    }

    @Override
    public void onSearch(VStoreTabCode tabCode, String keyword) {
        // The key, tab and keyword are captured when the search starts. The result is then shown
        // and saved under these values even if they change before the response arrives.
        final String key = LoginManager.getUserId();
        final VStoreTabCode tabCodeForResult = tabCode;
        final String keywordForResult = keyword;

        this.searchLoader.search(tabCode, keyword, new SearchLoader.SearchLoaderCallback() {
            @Override
            public void onLoadStarted() {
            }

            @Override
            public void onLoadSucceeded(VStoreSearchModel result) {
                /**
                 * 결과 표시
                 */
                VStoreSearchActivity.this.searchView.showResult(tabCodeForResult, keywordForResult, result);

                /**
                 * 로딩 바 숨기기
                 */
                VStoreSearchActivity.this.searchView.hideLoading();

                /**
                 * 키워드 저장
                 */
                VStoreSearchActivity.this.keywordStore.add(key, keywordForResult);
                // Reloads from the store after adding, so the view shows the store's own list
                // rather than appending locally.
                VStoreSearchActivity.this.searchView.setKeywords(VStoreSearchActivity.this.keywordStore.load(key));

                /**
                 * 검색 결과 영역 표시
                 */
                VStoreSearchActivity.this.searchView.showSearchResult();
            }

            @Override
            public void onLoadFailed() {
                // When the device is still connected, the failure is treated as a temporary server
                // error. Otherwise it is a network error.
                if (NetworkUtil.isNetworkAvailable()) {
                    VStoreSearchActivity.this.searchView.showTemporaryError();
                } else {
                    VStoreSearchActivity.this.searchView.showNetworkError();
                }
            }
        });
    }

    @Override
    public void onKeywordsCleared() {
        String key = LoginManager.getUserId();
        this.keywordStore.clear(key);
        this.searchView.setKeywords(this.keywordStore.load(key));
    }

    @Override
    public void onLoadStarted() {
        this.searchView.showLoading();
    }

    @Override
    public void onLoadSucceeded(VStoreSearchModel result) {
        /**
         * 로딩 바 숨기기
         */
        this.searchView.hideLoading();
    }

    @Override
    public void onLoadFailed() {
        // The loading bar is hidden before the toast so the two are not shown together.
        this.searchView.hideLoading();

        if (NetworkUtil.isNetworkAvailable()) {
            Toast.makeText(this, R.string.error_temporary, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.error_network, Toast.LENGTH_SHORT).show();
        }
    }
}
