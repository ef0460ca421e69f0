/*
 * Builds the store search screen in code: a bar with the query field and a close text, over a body
 * where keyword list, result list, error text and progress bar sit on top of each other. The
 * caller switches these layers with the show and hide methods and fills them with setKeywords and
 * showResult. Submitting the field or touching a saved keyword goes through search, which trims
 * the text and asks the listener to search all tabs; the view starts no request itself.
 */
package com.naver.vapp.vstore.search.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.vstore.common.constant.VStoreSearchSectionCode;
import com.naver.vapp.vstore.common.constant.VStoreTabCode;
import com.naver.vapp.vstore.common.model.common.VStoreStickerModel;
import com.naver.vapp.vstore.common.model.search.VStoreSearchKeywordModel;
import com.naver.vapp.vstore.common.model.search.VStoreSearchModel;
import com.naver.vapp.vstore.common.model.search.VStoreSearchProductModel;
import com.naver.vapp.vstore.common.model.search.VStoreSearchSectionModel;
import com.naver.vapp.vstore.search.SearchLoader;

import java.util.List;

/**
 * Whole V Store search screen: a bar with close and the query field, the saved keywords, and the
 * result sections with their item names. Loading and errors show over the body.
 */
public class VStoreSearchView extends LinearLayout {
    private final EditText queryView;
    private final ScrollView keywordArea;
    private final LinearLayout keywordList;
    private final ScrollView resultArea;
    private final LinearLayout resultList;
    private final TextView errorView;
    private final ProgressBar loadingView;
    private SearchLoader loader;
    private VStoreSearchViewListener listener;

    public interface VStoreSearchViewListener {
        void onCloseRequested();
        void onSearch(VStoreTabCode tabCode, String keyword);
        void onKeywordsCleared();
    }

    public VStoreSearchView(Context context) {
        super(context);
        setOrientation(VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView closeView = new TextView(context);
        closeView.setText(R.string.cancel);
        closeView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCloseRequested();
            }
        });
        queryView = new EditText(context);
        queryView.setHint(R.string.store_search_hint);
        queryView.setSingleLine(true);
        queryView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Any editor action, not only the search key, submits the field, and returning true
        // consumes it.
        queryView.setOnEditorActionListener((v, actionId, event) -> {
            search(queryView.getText().toString());
            return true;
        });
        // Zero width with weight 1 gives the field all the width the close text does not take.
        bar.addView(queryView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Children of the body are stacked in the order added, so the progress bar draws above the
        // keyword, result and error layers.
        FrameLayout body = new FrameLayout(context);
        keywordArea = new ScrollView(context);
        keywordList = new LinearLayout(context);
        keywordList.setOrientation(VERTICAL);
        keywordArea.addView(keywordList);
        body.addView(keywordArea, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        resultArea = new ScrollView(context);
        resultList = new LinearLayout(context);
        resultList.setOrientation(VERTICAL);
        resultArea.addView(resultList);
        body.addView(resultArea, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        errorView = new TextView(context);
        errorView.setGravity(Gravity.CENTER);
        body.addView(errorView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        loadingView = new ProgressBar(context);
        body.addView(loadingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Nothing here hides a layer, so all four start visible until showInitialState or another
        // show method sets them.
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void setLoader(SearchLoader loader) {
        this.loader = loader;
    }

    public void setListener(VStoreSearchViewListener listener) {
        this.listener = listener;
    }

    /**
     * Back to the saved keywords, with results, error and progress hidden.
     */
    public void showInitialState() {
        keywordArea.setVisibility(VISIBLE);
        resultArea.setVisibility(GONE);
        errorView.setVisibility(GONE);
        loadingView.setVisibility(GONE);
    }

    /**
     * Lists the keywords newest first under a row that clears them; a touched keyword is searched
     * again.
     */
    public void setKeywords(List<VStoreSearchKeywordModel> keywords) {
        keywordList.removeAllViews();
        // A null or empty list leaves the area blank, without the clear row.
        if (keywords == null || keywords.isEmpty()) {
            return;
        }
        TextView clearView = addRow(keywordList, getContext().getString(R.string.delete));
        clearView.setGravity(Gravity.END);
        // Clearing is left to the listener; the rows stay until setKeywords is called again.
        clearView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onKeywordsCleared();
            }
        });
        for (final VStoreSearchKeywordModel keyword : keywords) {
            // A touched keyword is put into the field and searched, going through the same trim
            // and empty check as typed text.
            addRow(keywordList, keyword.keyword).setOnClickListener(v -> {
                queryView.setText(keyword.keyword);
                search(keyword.keyword);
            });
        }
    }

    /**
     * Fills the result list only; showSearchResult makes it visible, and result must be non-null.
     */
    public void showResult(VStoreTabCode tabCode, String keyword, VStoreSearchModel result) {
        resultList.removeAllViews();
        if (result.sections == null || result.sections.isEmpty()) {
            addRow(resultList, getContext().getString(R.string.search_no_result));
            return;
        }
        for (VStoreSearchSectionModel section : result.sections) {
            // Each section gets a heading of its name, or the code's own name when that is empty,
            // plus the count: a section named Episode with 12 results shows "Episode (12)".
            String name = TextUtils.isEmpty(section.name) ? section.code.getName(getContext()) : section.name;
            addRow(resultList, name + " (" + section.resultCount + ")");
            // Sticker sections list pack titles and others list product names, falling back to the
            // package name; both lists must be non-null, as SearchLoader builds them.
            if (section.code == VStoreSearchSectionCode.STICKER) {
                for (VStoreStickerModel sticker : section.stickers) {
                    addRow(resultList, sticker.packTitle);
                }
            } else {
                for (VStoreSearchProductModel product : section.products) {
                    addRow(resultList, TextUtils.isEmpty(product.name) ? product.packageName : product.name);
                }
            }
        }
    }

    public void showSearchResult() {
        // Loading is left as is; hideLoading turns the progress bar off.
        keywordArea.setVisibility(GONE);
        errorView.setVisibility(GONE);
        resultArea.setVisibility(VISIBLE);
    }

    public void showLoading() {
        loadingView.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        loadingView.setVisibility(GONE);
    }

    public void showTemporaryError() {
        showError(R.string.error_temporary);
    }

    public void showNetworkError() {
        showError(R.string.no_network_connection);
    }

    private void showError(int resId) {
        // The progress bar keeps its state; only the keyword and result layers give way to the
        // message.
        keywordArea.setVisibility(GONE);
        resultArea.setVisibility(GONE);
        errorView.setText(resId);
        errorView.setVisibility(VISIBLE);
    }

    private void search(String keyword) {
        // Whitespace-only text is ignored, and the trimmed text is searched on the All tab: "  abc
        // " searches "abc".
        if (listener != null && !TextUtils.isEmpty(keyword.trim())) {
            listener.onSearch(VStoreTabCode.All, keyword.trim());
        }
    }

    /**
     * Returns the new full-width row so callers can add a click listener or gravity.
     */
    private TextView addRow(LinearLayout list, String text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        list.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }
}
