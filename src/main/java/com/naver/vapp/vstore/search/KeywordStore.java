package com.naver.vapp.vstore.search;

import android.content.Context;

import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.vstore.common.model.search.VStoreSearchKeywordModel;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.ui.home.search.SearchHistoryDB;
import tv.vlive.ui.model.SearchKeyword;

/**
 * Saved V Store search keywords: the store search history of this version (SearchHistoryDB,
 * kept per signed-in user). Without a key nothing is saved and the list is empty.
 */
public class KeywordStore {
    private static final int MAX_COUNT = 10;

    private final SearchHistoryDB historyDB;

    public KeywordStore(Context context) {
        this.historyDB = new SearchHistoryDB(context.getApplicationContext(), "store_history_keyword.db");
    }

    /**
     * Newest first, at most MAX_COUNT keywords.
     */
    public List<VStoreSearchKeywordModel> load(String key) {
        List<VStoreSearchKeywordModel> keywords = new ArrayList<>();
        if (key == null) {
            return keywords;
        }
        for (SearchKeyword history : historyDB.getHistory()) {
            if (keywords.size() >= MAX_COUNT) {
                break;
            }
            VStoreSearchKeywordModel model = new VStoreSearchKeywordModel();
            model.userId = key;
            model.keyword = history.getKeyword();
            model.timestamp = history.getTimestamp();
            keywords.add(model);
        }
        return keywords;
    }

    /**
     * A keyword already saved moves to the top.
     */
    public void add(String key, String keyword) {
        if (key == null) {
            return;
        }
        SearchKeyword searchKeyword = new SearchKeyword();
        searchKeyword.setText(LoginManager.getDisplayId());
        searchKeyword.setKeyword(keyword);
        searchKeyword.setTimestamp(System.currentTimeMillis());
        historyDB.updateKeyword(searchKeyword);
    }

    public void clear(String key) {
        if (key == null) {
            return;
        }
        historyDB.deleteHistory();
    }
}
